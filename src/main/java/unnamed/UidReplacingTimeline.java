/*
 * Timeline wrapper that hides one period uid and one window uid behind placeholders and forwards
 * everything else. getIndexOfPeriod maps the placeholder back to the hidden period uid, so lookups
 * round-trip. Period uids are replaced in getPeriod only when ids are requested, and also in
 * getUidOfPeriod. The window uid is replaced with WindowTimeline.PLACEHOLDER_UID.
 */
package unnamed;

import java.util.Objects;

public final class UidReplacingTimeline extends ForwardingTimeline {
    public final Object hiddenPeriodUid;
    public final Object hiddenWindowUid;
    public static final Object placeholderUid = new Object();

    public UidReplacingTimeline(Timeline2 timeline, Object uid, Object uid2) {
        super(timeline);
        this.hiddenWindowUid = uid;
        this.hiddenPeriodUid = uid2;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Reference comparison; with no hidden period uid the placeholder itself is looked up.
        if (placeholderUid == uid) {
            Object uid2 = this.hiddenPeriodUid;
            if (uid2 != null) {
                uid = uid2;
            }
        }
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final Period2 getPeriod(int periodIndex, Period2 period2, boolean setIds) {
        this.timeline.getPeriod(periodIndex, period2, setIds);
        // The wrapped timeline fills period2 in place, and the uid is only rewritten when setIds
        // asked for it.
        if (Objects.equals(period2.uid, this.hiddenPeriodUid) && setIds) {
            period2.uid = placeholderUid;
        }
        return period2;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object uidOfPeriod = this.timeline.getUidOfPeriod(periodIndex);
        return Objects.equals(uidOfPeriod, this.hiddenPeriodUid) ? placeholderUid : uidOfPeriod;
    }

    @Override
    public final WindowTimeline getWindow(int windowIndex, WindowTimeline window, long defaultPositionProjectionUs) {
        this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        if (Objects.equals(window.uid, this.hiddenWindowUid)) {
            window.uid = WindowTimeline.PLACEHOLDER_UID;
        }
        return window;
    }
}
