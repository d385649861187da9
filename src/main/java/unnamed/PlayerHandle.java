package unnamed;

/** What the analytics side reads from a player about where playback is. */
public interface PlayerHandle {
    Timeline2 getCurrentTimeline();

    int getCurrentPeriodIndex();

    int getCurrentWindowIndex();

    /** Whether an ad is playing now. */
    boolean isPlayingAd();

    /** The ad group playing now, -1 when no ad plays. */
    int getCurrentAdGroupIndex();

    /** The playing ad's index in its group, -1 when no ad plays. */
    int getCurrentAdIndexInAdGroup();

    /** The playback position in the current period, in microseconds. */
    long getPositionUs();
}
