package unnamed;

import java.util.Base64;
import java.util.HashMap;
import java.util.Random;

/**
 * Gives each playback session (one window, or one ad of it) a generated id. window and period are
 * scratch holders its PeriodHolders fill while they follow timeline changes.
 */
public final class PlaybackSessionTracker {
    private static final Random RANDOM = new Random();

    public final WindowTimeline window = new WindowTimeline();
    public final Period2 period = new Period2();
    public final HashMap<String, PeriodHolder> sessions = new HashMap<>();

    /** The id of the session a media period of timeline belongs to; a new session when none does. */
    public final synchronized String sessionIdFor(Timeline2 timeline, ExtraComponent mediaPeriodId) {
        int windowIndex = timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).windowIndex;
        PeriodHolder best = null;
        long bestSequence = Long.MAX_VALUE;
        for (PeriodHolder session : this.sessions.values()) {
            // A session made before its window's sequence number was known takes it now.
            if (session.bufferedPositionUs == -1L && session.windowIndex == windowIndex) {
                session.bufferedPositionUs = mediaPeriodId.windowSequenceNumber;
            }
            if (!belongsTo(session, windowIndex, mediaPeriodId)) {
                continue;
            }
            long sequence = session.bufferedPositionUs;
            if (sequence == -1L || sequence < bestSequence) {
                best = session;
                bestSequence = sequence;
            } else if (sequence == bestSequence && best.periodId != null && session.periodId != null) {
                best = session;
            }
        }
        if (best == null) {
            byte[] bytes = new byte[12];
            RANDOM.nextBytes(bytes);
            String id = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
            best = new PeriodHolder(this, id, windowIndex, mediaPeriodId);
            this.sessions.put(id, best);
        }
        return best.uid;
    }

    private static boolean belongsTo(PeriodHolder session, int windowIndex, ExtraComponent mediaPeriodId) {
        ExtraComponent ad = session.periodId;
        if (ad == null) {
            return !mediaPeriodId.isAd() && mediaPeriodId.windowSequenceNumber == session.bufferedPositionUs;
        }
        return mediaPeriodId.windowSequenceNumber == ad.windowSequenceNumber
                && mediaPeriodId.adGroupIndex == ad.adGroupIndex
                && mediaPeriodId.adIndexInAdGroup == ad.adIndexInAdGroup;
    }
}
