/*
 * Tracks one playback period by window index and, when it is an ad, by its ad period id. canReuse
 * decides from an event's window, sequence number, period position and ad indices whether that
 * event falls after this holder. updatePeriodIndex remaps the window index when the timeline
 * changes and reports whether the holder is still valid. The timeline tracker's shared window and
 * period objects are used as scratch space during remapping.
 */
package unnamed;

public final class PeriodHolder {
    /**
     * Checks run in order: sequence number first, then period index, then ad group and ad index.
     * Example: a holder built for ad group 1 index 0 gives true for an event at group 1 index 2 in
     * the same period, and false for one at group 0.
     */
    public boolean canReuse(EventTime event) {
        // An event with no period id is judged only by its window index, returning true when it
        // differs.
        if (event.mediaPeriodId == null) {
            return this.windowIndex != event.windowIndex;
        }
        // The value -1 means the holder was built without a period id, so no ordering can be
        // judged.
        if(this.bufferedPositionUs == -1L) {
            return false;
        }
        if(event.mediaPeriodId.windowSequenceNumber > this.bufferedPositionUs) {
            return true;
        }
        // Only a holder built for an ad period has periodId set; without it, events with a
        // sequence number not beyond the holder's stay unmatched.
        ExtraComponent extraComponent = this.periodId;
        if(extraComponent == null) {
            return false;
        }
        int groupIndex = extraComponent.adGroupIndex;
        int eventPeriodIndex = event.timeline.getIndexOfPeriod(event.mediaPeriodId.periodUid);
        int holderPeriodIndex = event.timeline.getIndexOfPeriod(extraComponent.periodUid);
        // An event earlier by sequence number or by period position never counts.
        if(event.mediaPeriodId.windowSequenceNumber < extraComponent.windowSequenceNumber || eventPeriodIndex < holderPeriodIndex) {
            return false;
        }
        if(eventPeriodIndex > holderPeriodIndex) {
            return true;
        }
        if(event.mediaPeriodId.isAd()) {
            int eventGroupIndex = event.mediaPeriodId.adGroupIndex;
            int eventIndexInGroup = event.mediaPeriodId.adIndexInAdGroup;
            if(eventGroupIndex <= groupIndex) {
                // A group before the holder's gives false; the same group gives true only for a
                // later ad index.
                return eventGroupIndex == groupIndex && eventIndexInGroup > extraComponent.adIndexInAdGroup;
            }
            return true;
        }
        // For content, -1 means no ad group follows, so the event counts; otherwise it must point
        // past the holder's group.
        int nextGroupIndex = event.mediaPeriodId.nextAdGroupIndex;
        return nextGroupIndex == -1 || nextGroupIndex > groupIndex;
    }

    public boolean isDone;
    public boolean isFinal;
    public final String uid;
    public final PlaybackSessionTracker timeline;

    public int windowIndex;
    public long bufferedPositionUs;
    public ExtraComponent periodId;
    public PeriodHolder(PlaybackSessionTracker timeline, String uid, int windowIndex, ExtraComponent extraComponent) {
        this.timeline = timeline;
        this.uid = uid;
        this.windowIndex = windowIndex;
        // Stores the period id's window sequence number, or -1 when there is none; canReuse relies
        // on that -1.
        this.bufferedPositionUs = extraComponent == null ? -1L : extraComponent.windowSequenceNumber;
        if(extraComponent != null && extraComponent.isAd()) {
            this.periodId = extraComponent;
        }
    }

    /**
     * Returns false when the window is gone, or when the stored ad period no longer appears in the
     * new timeline.
     */
    public boolean updatePeriodIndex(Timeline2 oldTimeline, Timeline2 newTimeline) {
        int index = this.windowIndex;
        // The new index is the window of the first old period found in the new timeline, or -1 if
        // none survives.
        if(index < oldTimeline.getWindowCount()) {
            oldTimeline.getWindowInto(index, this.timeline.window);
            WindowTimeline window = this.timeline.window;
            // the window resolves to the first of its periods still present in the new timeline
            int newIndex = -1;
            for(int periodIndex = window.firstPeriodIndex; periodIndex <= window.lastPeriodIndex; ++periodIndex) {
                int newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex));
                if(newPeriodIndex != -1) {
                    newIndex = newTimeline.getPeriod(newPeriodIndex, this.timeline.period, false).windowIndex;
                    break;
                }
            }
            index = newIndex;
        }
        else if(index >= newTimeline.getWindowCount()) {
            index = -1;
        }
        this.windowIndex = index;
        return index != -1 && (this.periodId == null || newTimeline.getIndexOfPeriod(this.periodId.periodUid) != -1);
    }
}
