/*
 * Holds playback session state built from a reconnect-parameter object. It copies the context,
 * callback, live flag, handler factory and queue, and builds a chunk store from the settings,
 * queue and factory. It also keeps a listener set and counters for requests, timing and state.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackController {
    public MessageDispatcher2 seekParameters;
    public Pair pendingVideoLayout;
    public int pendingRequests;
    public final Context context;
    public final long timeoutMs;
    public final boolean liveSession;
    public final ChunkStore chunkStore;
    public long startTimeMs;
    public TimestampMap subtitleProcessor;
    public final VideoGraphLoader callback;
    public int state;
    public final HandlerFactory handlerFactory;
    public final FrameDropListener handlerWrapper;
    public final CopyOnWriteArraySet eventListeners;
    public final SparseArray completedRequests;
    public int partialRequestBuffer;
    public AnalyticsCollector analytics;

    public PlaybackController(ReconnectState connectParams) {
        this.context = connectParams.appContext;
        TimestampMap timestampMap = new TimestampMap(4, (byte) 0);
        this.subtitleProcessor = timestampMap;
        VideoGraphLoader callback = connectParams.callback;
        callback.getClass();
        this.callback = callback;
        this.completedRequests = new SparseArray();
        Sentinel sentinel = AbstractImmutableList.SENTINEL;
        ConstantList emptyList = ConstantList.EMPTY;
        this.liveSession = connectParams.connected;
        this.handlerFactory = connectParams.state;
        long j = connectParams.timeoutMs;
        // -9223372036854775807 is kept as a marker; any other timeout is stored negated, e.g. 5000
        // becomes -5000.
        this.timeoutMs = j != -9223372036854775807L ? -j : -9223372036854775807L;
        this.handlerWrapper = connectParams.pendingQueue;
        // The chunk store gets the queue and handler factory assigned just above, so those fields
        // must be set first.
        this.chunkStore = new ChunkStore(connectParams.settings, this.handlerWrapper, this.handlerFactory);
        // A copy-on-write set lets listeners be added or removed while another thread iterates
        // over it.
        this.eventListeners = new CopyOnWriteArraySet();
        TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
        new TrackFormat(formatBuilder);
        this.startTimeMs = -9223372036854775807L;
        // State starts at -1 and the start time at the same marker value used for the timeout.
        this.state = -1;
        this.partialRequestBuffer = 0;
    }
}
