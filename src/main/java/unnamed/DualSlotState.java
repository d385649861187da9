package unnamed;

import java.util.Objects;

/**
 * Tracks up to two renderers serving one track index, together with the
 * state of a transition between them.
 */
public final class DualSlotState {

    /**
     * Read as a BaseRenderer everywhere without a null check, so every method here assumes slot0
     * is always set.
     */
    public Object first;           // BaseRenderer
    public Object second;          // BaseRenderer, may be null
    public int trackIndex;
    /**
     * States 2 and 5 tie up slot0 and states 3 and 4 tie up slot1. handleSample leaves that
     * renderer alone and isSwapPending reports it. In states 0, 2 and 5, isRunning reads slot0.
     */
    public int state;

    // ── per-handoff bookkeeping ───────────────────────────────────────────────
    public boolean releaseSlot0OnNextFullSetup;
    /**
     * disableSlot clears each flag after its reset, so a flagged reset runs at most once.
     */
    public boolean releaseSlot1OnNextFullSetup;

    // ── lifecycle transitions ─────────────────────────────────────────────────

    public static boolean isActive(BaseRenderer r) {
        return r.o != 0 /* STATE_DISABLED */;
    }

    public static void setStreamOffset(BaseRenderer r, long offset) {
        r.u = true;
        if (r instanceof SeekableStream) {
            SeekableStream stream = (SeekableStream) r;
            AppUtils.checkStateNoArgs(stream.u);
            stream.finalStreamOffset = offset;
        }
    }
    /**
     * Acts only when o == 2: it moves o back to 1 and calls v(). Any other value is left as it is.
     */
    public static void finishStart(BaseRenderer r) {
        if (r.o == 2) {
            AppUtils.checkStateNoArgs(r.o == 2);
            r.o = 1;   // STATE_ENABLED
            r.v();
        }
    }
    /**
     * Starts at most one renderer per call. slot0 goes first, and slot1 is tried only when slot0
     * was not started. State 5 blocks slot0 and state 4 blocks slot1.
     */
    public void startIfReady() {
        // Try to start slot0
        BaseRenderer s0 = (BaseRenderer) first;
        if (s0.o == 1
                && state != 5) {
            AppUtils.checkStateNoArgs(s0.o == 1);
            s0.o = 2; // STATE_STARTED
            s0.u();
            return;
        }
        // Otherwise try to start slot1
        BaseRenderer s1 = (BaseRenderer) second;
        if (s1 != null
                && s1.o == 1
                && state != 4) {
            AppUtils.checkStateNoArgs(s1.o == 1);
            s1.o = 2;
            s1.u();
        }
    }
    /**
     * Precondition: r must be one of the two slots. A renderer with o == 0 returns at once, so a
     * repeated call changes nothing.
     */
    public void releaseSample(BaseRenderer r, MediaClockAggregator timeline) {
        AppUtils.checkStateNoArgs(first == r || second == r);
        if (!isActive(r)) return;
        // Releasing the renderer that feeds the clock hands timing back to the standalone clock,
        // so the aggregator stops referring to it.
        if (r == (BaseRenderer) timeline.rendererClockSource) {
            timeline.rendererClock = null;
            timeline.rendererClockSource  = null;
            timeline.usingStandaloneClock = true;
        }
        // Brings an o == 2 renderer down to 1 first, because the check on the next line requires o
        // == 1.
        finishStart(r);
        AppUtils.checkStateNoArgs(r.o == 1);
        r.formatHolder.clear();
        r.o = 0; // STATE_DISABLED
        r.p  = null;
        r.q  = null;
        r.u = false;
        r.p();
        r.x = null;
        r.y = -9223372036854775807L;
    }

    public int countActive() {
        return (isActive((BaseRenderer) first)       ? 1 : 0)
                + (second != null && isActive((BaseRenderer) second) ? 1 : 0);
    }

    /**
     * True only for the four states that tie up one slot. State 0 and any other value count as
     * idle.
     */
    public boolean isTransitioning() {
        return state == 2
                || state == 5
                || state == 3
                || state == 4;
    }

    /** Returns the renderer whose stream is the stream of {@code readingPeriod} for this track. */
    public BaseRenderer getSlotFor(Period readingPeriod) {
        if (readingPeriod == null) return null;
        // trackIndex must lie within the period's stream array. A null entry means the period has
        // no stream for this track.
        SampleStream stream = readingPeriod.c[trackIndex];
        if (stream == null) return null;
        BaseRenderer slot0 = (BaseRenderer) first;
        // Compared by identity, so only the same stream object matches.
        if (slot0.p == stream)               return slot0;
        BaseRenderer slot1 = (BaseRenderer) second;
        if (slot1 != null && slot1.p == stream) return slot1;
        return null;
    }

    /**
     * Returns true if {@code r} needs nothing more from {@code period}: it has no stream,
     * its stream belongs to a later period, or it has read its stream far enough.
     */
    public boolean hasFinishedReading(Period period, BaseRenderer r) {
        int trackIndex = this.trackIndex;
        // A null renderer, or one with no stream, has nothing left to read, so both cases return
        // true.
        if (r != null) {
            SampleStream stream = period.c[trackIndex];
            SampleStream current = r.p;
            if (current != null) {
                if (current == stream) {
                    if (stream == null || r.l()) {
                        return true;
                    }
                    Period next = period.m;
                    // With period.g.f set and a next period whose e is set, the renderer may count
                    // as done early. SeekableStream and AuxiliaryRenderer need no position check;
                    // other renderers need t to have reached next.e().
                    if (period.g.f && next != null && next.e
                            && (r instanceof SeekableStream || r instanceof AuxiliaryRenderer || r.t >= next.e())) {
                        return true;
                    }
                }
                // If any later period owns r's stream, r has already moved past this period.
                for (Period next = period.m; next != null; next = next.m) {
                    if (Objects.equals(next.c[trackIndex], r.p)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /** Returns true if every active renderer of this track has ended. */
    public boolean isEnded() {
        BaseRenderer slot1 = (BaseRenderer) second;
        BaseRenderer slot0 = (BaseRenderer) first;
        boolean ended;
        if (isActive(slot0)) {
            ended = slot0.m();
        } else {
            ended = true;
        }
        // slot1 counts only while its o is nonzero. With neither renderer active, the track counts
        // as ended.
        return slot1 != null && slot1.o != 0 ? ended & slot1.m() : ended;
    }

    /** True if the current state involves the renderer assigned to {@code currentPeriod}. */
    public boolean isSwapPending(Period currentPeriod) {
        boolean swapSlot0 = (state == 2
                || state == 5)
                && getSlotFor(currentPeriod) == first;

        boolean swapSlot1 = (state == 3
                || state == 4)
                && getSlotFor(currentPeriod) == second;

        return swapSlot0 || swapSlot1;
    }

    /** Returns true if {@code period} has already been assigned a renderer. */
    public boolean isAssigned(Period period) {
        return getSlotFor(period) != null;
    }

    /**
     * In every state other than 0, 2 and 5, slot1 is read without a null check, so second must be
     * set then.
     */
    public boolean isRunning() {
        // We "are running" if the assigned playing renderer is not DISABLED.
        if (state == 0
                || state == 2
                || state == 5) {
            return isActive((BaseRenderer) first);
        }
        BaseRenderer slot1 = (BaseRenderer) second;
        return slot1.o != 0;
    }

    /** Resets slot0 or slot1 if it is flagged for reset. */
    public void disableSlot(boolean slot0) {
        // Precondition: a flagged renderer must already have o == 0, for example after
        // releaseSample.
        if (slot0) {
            if (releaseSlot0OnNextFullSetup) {
                BaseRenderer first = (BaseRenderer) this.first;
                AppUtils.checkStateNoArgs(first.o == 0);
                first.formatHolder.clear();
                first.t();
                releaseSlot0OnNextFullSetup = false;
            }
        } else {
            if (releaseSlot1OnNextFullSetup) {
                BaseRenderer slot1 = (BaseRenderer) second;
                AppUtils.checkStateNoArgs(slot1.o == 0);
                slot1.formatHolder.clear();
                slot1.t();
                releaseSlot1OnNextFullSetup = false;
            }
        }
    }

    /**
     * Moves {@code r} onto the stream of {@code window} for this track, or disables
     * it once it has ended when its stream or selection changed.
     *
     * @param r         the renderer to update
     * @param window    the period whose streams are checked
     * @param result    track selection results
     * @param call      the {@link MediaClockAggregator} passed on when the renderer is disabled
     * @return 0 if the renderer has not ended yet, 3 if its stream was replaced, else 1
     */
    public int handleSample(BaseRenderer r, Period window, SelectorState result, MediaClockAggregator call) {
        SampleStream[] streams = window.c;
        BaseRenderer slot0   = (BaseRenderer) first;

        // A null or disabled renderer needs nothing and reports 1.
        if (r != null && r.o != 0 /* DISABLED */) {

            // ── slot0 is part of the running transition → leave it alone ─────
            if (r == slot0
                    && (state == 2
                    || state == 5)) {
                return 1;
            }
            // ── slot1 is part of the running transition → leave it alone ─────
            if (r == second
                    && (state == 3
                    || state == 4)) {
                return 1;
            }
            // ── renderer is bound to a stale SampleStream or deselected ──────
            boolean streamChanged = r.p != streams[trackIndex];
            boolean trackEnabled  = result.isRendererEnabled(trackIndex);
            boolean mustRebind    = !trackEnabled || streamChanged;

            if (mustRebind) {
                // While u is false, the renderer takes the new formats and stream in place and
                // returns 3. Otherwise it must play to its end before it is released.
                if (!r.u) {
                    // Restart the renderer with the new stream.
                    MediaSink2 sink = ((MediaSink2[]) result.selections)[trackIndex];
                    // A null selection gives an empty format array.
                    int sinkLen = sink != null ? sink.length() : 0;
                    Clock2[] formats = new Clock2[sinkLen];
                    for (int i = 0; i < sinkLen; i++) {
                        formats[i] = sink.getTrack(i);
                    }
                    SampleStream newStream = streams[trackIndex];
                    r.A(
                            formats, newStream,
                            window.e(),
                            window.p,
                            window.g.a);
                    return 3;
                }

                // 0 tells the caller to try again later. Nothing has been changed at this point.
                if (!r.m()) {
                    return 0;
                }

                // Renderer is at end-of-stream; release it.
                releaseSample(r, call);

                // No reset is needed while the track stays enabled outside a transition.
                if (trackEnabled && !isTransitioning()) {
                    return 1;
                }

                // Otherwise reset the released renderer if it is flagged.
                boolean isSlot0 = (r == slot0);
                disableSlot(isSlot0);
                return 1;
            }
        }

        return 1;
    }

    /**
     * Resets any flagged renderer that is no longer active.
     */
    public void maybeReleaseSlots() {
        // Calls disableSlot only for renderers with o == 0, which meets its precondition.
        if (!isActive((BaseRenderer) first)) {
            disableSlot(true);
        }
        BaseRenderer slot1 = (BaseRenderer) second;
        if (slot1 != null && slot1.o == 0) {
            disableSlot(false);
        }
    }

}
