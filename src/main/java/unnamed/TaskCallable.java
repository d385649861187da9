/*
 * Packs one of several small deferred actions into a single ValueProvider3. The kind chosen at
 * construction picks the branch that provide runs, and that branch casts the three operand fields
 * to its own types. The branches cover flag checks, a packed counter update, file-marker cleanup,
 * bringing pending bounds requests into view, saving a crop rectangle to preferences,
 * unregistering a network callback, building span lists and resetting a peer-to-peer link.
 * Operands of the wrong type make provide fail with ClassCastException. Any throwable from a
 * branch leaves provide unwrapped, checked ones included.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.p2p.WifiP2pManager;

import com.evvelin.xcertplay.DiPlayActivity;

import java.io.File;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskCallable implements ValueProvider3 {
    /**
     * Picks the branch that provide runs; a kind with no case of its own runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskCallable(BitWriter bitWriter, PipelineStage pipelineStage, ResetState request, Marker marker) {
        this.kind = 8;
        this.first = bitWriter;
        this.second = pipelineStage;
        this.third = request;
    }

    @Override
    public final Object provide() {
        try {
            switch (this.kind) {
                case 0: {
                    Context context = (Context) this.first;
                    Mapper predicate = (Mapper) this.second;
                    Integer value = (Integer) this.third;
                    // True only when ListUtils.isEnabled accepts the context and the mapper,
                    // applied to the integer, yields Boolean true; && skips the mapper when the
                    // first test fails.
                    return ListUtils.isEnabled(context) && ((Boolean) predicate.apply(value)).booleanValue();
                }
                case 1: {
                    Counter counter = (Counter) this.first;
                    BluetoothHeadsetManager manager = (BluetoothHeadsetManager) this.second;
                    MutableInt tokenHolder = (MutableInt) this.third;
                    // The counter is released first, and then the manager's packed atomic state is
                    // decremented unless its token field has changed.
                    counter.release();
                    AtomicInteger atomicInteger = (AtomicCounter) manager.counter;
                    int token = tokenHolder.value;
                    int n;
                    // Decrement only while bits 27-30 still hold the expected token
                    do {
                        n = atomicInteger.get();
                    } while (!atomicInteger.compareAndSet(n, (n >>> 27 & 0xF) == token ? n - 1 : n));
                    return Unit.INSTANCE;
                }
                case 2: {
                    BoundsHost host = (BoundsHost) this.first;
                    TextLayoutResultValue sibling = (TextLayoutResultValue) this.second;
                    ValueProvider3 target = (ValueProvider3) this.third;
                    TextBounds parentBounds = BoundsHost.findBounds(host, sibling, target);
                    // When findBounds gives no bounds there is nothing to bring into view, so the
                    // branch returns null.
                    if (parentBounds == null) {
                        return null;
                    }
                    RootNode root = host.root;
                    long size = root.position;
                    // A zero position is rejected through Preconditions.fail, because bounds
                    // cannot be mapped before the parents are placed.
                    if (OffsetUtils.isZero(size, 0L)) {
                        Preconditions.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The xor negates both packed coordinates
                    return parentBounds.translate(root.toLocal(parentBounds, size, 0L) ^ 0x8000000080000000L);
                }
                case 3: {
                    Future task2 = (ScheduledFuture) this.first;
                    ScheduledExecutorService chunkSize = (ScheduledExecutorService) this.second;
                    AdbBridge chunker = (AdbBridge) this.third;
                    // Cancels the scheduled task without interrupting it if it is running, queues
                    // one BatteryTask, then shuts the executor down; shutdown still lets already
                    // queued tasks run but refuses new ones.
                    task2.cancel(false);
                    chunkSize.execute(new BatteryTask(chunker, 0));
                    chunkSize.shutdown();
                    return Unit.INSTANCE;
                }
                case 4: {
                    MarkedFileStore job = (MarkedFileStore) this.first;
                    String host = (String) this.second;
                    ValueProvider3 callback = (ValueProvider3) this.third;
                    File f = job.resolve(host);
                    File marker = (File) job.currentFile;
                    // The file counts as active only when the text of the currentFile marker
                    // equals the file's path.
                    boolean wasActive = ObjectEquality.areEqual(MarkedFileStore.readMarker(marker), f.getPath());
                    if (wasActive) {
                        List lines = MarkedFileStore.readLines(f);
                        // Unless the file's last line is "prepared", the third line is appended
                        // after "cleanup 0 " (or nothing, when there are fewer than three lines)
                        // and the callback runs.
                        if (!ObjectEquality.areEqual(CollectionUtils.last(lines), "prepared")) {
                            String string = (String) CollectionUtils.getOrNull(2, lines);
                            FileLogger.appendLine(f, "cleanup 0 ".concat(string == null ? "" : string));
                            callback.provide();
                        }
                        // The currentFile marker is deleted only in the active case.
                        marker.delete();
                    }
                    // The file's own marker and the file itself are deleted whether or not the
                    // file was active.
                    MarkedFileStore.markerFile(f).delete();
                    f.delete();
                    // The autoboxed Boolean tells the caller whether cleanup ran on the active
                    // file.
                    return wasActive;
                }
                case 5: {
                    MarkedFileStore job = (MarkedFileStore) this.first;
                    String name = (String) this.second;
                    TaskDispatcher2 host = (TaskDispatcher2) this.third;
                    File f3 = job.resolve(name);
                    // host.a runs only for the file that currentFile names.
                    boolean active = ObjectEquality.areEqual(MarkedFileStore.readMarker((File) job.currentFile), f3.getPath());
                    if (active) {
                        host.a(f3);
                    }
                    // The autoboxed result tells the caller whether host.a ran.
                    return active;
                }
                case 6: {
                    MarkedFileStore job = (MarkedFileStore) this.first;
                    String host = (String) this.second;
                    String path = (String) this.third;
                    File f4 = job.resolve(host);
                    String string = MarkedFileStore.readMarker(MarkedFileStore.markerFile(f4));
                    // The marker text is trimmed and split on spaces, and its second token is
                    // taken as the owner; for the marker text " 12 job7 x" the owner is job7.
                    String owner = string != null
                            ? (String) CollectionUtils.getOrNull(1, StringSearch.split(StringSearch.trim(string).toString(), new char[]{' '}, 0, 6))
                            : null;
                    // The marker is deleted only when that owner matches the given path, so a
                    // marker naming another owner stays.
                    if (ObjectEquality.areEqual(owner, path)) {
                        MarkedFileStore.markerFile(f4).delete();
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    SessionTable registry = (SessionTable) this.first;
                    StreamKey key = (StreamKey) this.second;
                    Session session = (Session) this.third;
                    // Compares by identity, so an equal but distinct session stored under the key
                    // gives false.
                    if (registry.entries.get(key) == session) {
                        return true;
                    }
                    return false;
                }
                case 9: {
                    RootNode root2 = (RootNode) this.first;
                    DragState request3 = (DragState) this.second;
                    FeatureFlags featureFlags = (FeatureFlags) this.third;
                    Unit unit = Unit.INSTANCE;
                    RequestQueue queue = root2.requests;
                    // Resume the newest pending requests as long as their bounds are already in view
                    while (true) {
                        ItemVector items = queue.items;
                        int index = items.size;
                        // The loop stops once the queue is empty.
                        if (index == 0) {
                            break;
                        }
                        if (index == 0) {
                            throw new NoSuchElementException("MutableVector is empty.");
                        }
                        index--;
                        // Looks at the newest entry, the last element, and asks its provider for
                        // its current bounds.
                        TextBounds bounds = (TextBounds) ((Pending) items.content[index]).boundsProvider.provide();
                        // Null bounds do not stop the loop; such entries are resumed along with
                        // those already in view. The first entry still outside the view stops the
                        // loop and stays pending, together with every older entry.
                        if (bounds == null ? false : !RootNode.isInView(root2, bounds, 0L, 0L, 3)) {
                            break;
                        }
                        // Removes the last element, the one just checked, before resuming its
                        // continuation with Unit.
                        ItemVector remaining = queue.items;
                        ((Pending) remaining.removeAt(remaining.size - 1)).continuation.resumeWith(unit);
                    }
                    // Focus tracking turns off once the focused bounds are known and in view; null
                    // bounds leave it on.
                    if (root2.trackFocused) {
                        TextBounds focused = (TextBounds) root2.focusedBounds.provide();
                        if (focused != null && RootNode.isInView(root2, focused, 0L, 0L, 3)) {
                            root2.trackFocused = false;
                        }
                    }
                    // The offset is computed and stored only after the queue has been drained as
                    // far as it can be.
                    request3.value = root2.computeOffset(featureFlags, 0L);
                    return unit;
                }
                case 10: {
                    CropOverlayView scaleY = (CropOverlayView) this.first;
                    Dialog action = (Dialog) this.second;
                    DiPlayActivity playbackSpeed = (DiPlayActivity) this.third;
                    SafeAreaRect playerInfo = scaleY.getScaledCropRect();
                    if (playerInfo != null) {
                        PreferenceSet defaults = AppPreferences.DEFAULTS;
                        // Writes to the activity's private preferences file; nothing is stored
                        // when the crop view reports no rectangle.
                        SharedPreferences.Editor editor = playbackSpeed.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit();
                        Integer[] values = new Integer[4];
                        // The rectangle is scaled for a 1920 by 720 area and saved as
                        // left,top,right,bottom joined by commas, for example "0,40,1920,680".
                        SafeAreaRect scaled = playerInfo.fitToActivity(1920, 720);
                        values[0] = scaled.left;
                        values[1] = scaled.top;
                        values[2] = scaled.right;
                        values[3] = scaled.bottom;
                        editor.putString("cluster_safe_area_1920x720",
                                CollectionUtils.joinToString(ListUtils.toList(values), ",", null, null, null, 62)).apply();
                    }
                    // The dialog is dismissed and the settings are reapplied whether or not a
                    // rectangle was saved.
                    action.dismiss();
                    playbackSpeed.applyAirPlaySettings();
                    playbackSpeed.applyClusterLayout();
                    return Unit.INSTANCE;
                }
                case 12: {
                    BooleanHolder registered = (BooleanHolder) this.first;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                    ConstraintNetworkCallback networkCallback = (ConstraintNetworkCallback) this.third;
                    // Unregistering only when the flag is set avoids handing ConnectivityManager a
                    // callback it never registered, which it rejects with
                    // IllegalArgumentException.
                    if (registered.value) {
                        Logger2 logger2 = Logger2.get();
                        String tag = TaskFactory.TAG;
                        logger2.debug(tag, "NetworkRequestConstraintController unregister callback");
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    SourceLocation location = (SourceLocation) this.first;
                    ChannelSpec offset = (ChannelSpec) this.second;
                    Options options = (Options) this.third;
                    if (location != null) {
                        // Without a location the cursor stays at its current group; otherwise it
                        // moves by the gap between the location's anchor index and the current
                        // group.
                        offset.advanceBy(offset.anchorIndex(location) - offset.currentGroup);
                    }
                    List childSpans = AtomicQueueSynchronizer.collect(offset, null, offset.currentGroup, null);
                    Span firstChild = (Span) CollectionUtils.firstOrNull(childSpans);
                    // The first child span's parentIndex selects the parent spans; when there are
                    // no child spans it is null.
                    Integer parentIndex = firstChild != null ? firstChild.parentIndex : null;
                    List parentSpans = options.getOptions(parentIndex);
                    // Rotates the parent list: the head is dropped and a new span made from the
                    // head's index, a null and the parent index is appended, so [A, B, C] becomes
                    // [B, C, A'], and the child spans come after it.
                    if (parentIndex != null && !parentSpans.isEmpty()) {
                        Span head = (Span) CollectionUtils.first(parentSpans);
                        List rest = CollectionUtils.drop(1, parentSpans);
                        int index = head.index;
                        parentSpans = CollectionUtils.plus(rest, ListUtils.asList(new Span(index, null, parentIndex)));
                    }
                    return new SpanResult(CollectionUtils.plus(parentSpans, childSpans));
                }
                default: {
                    WifiDirectConnection connection = (WifiDirectConnection) this.first;
                    WifiPeer peer = (WifiPeer) this.second;
                    WifiP2pManager.Channel channel = (WifiP2pManager.Channel) this.third;
                    // Detaches the peer, waits under the connection lock with the given timeout,
                    // detaches again and resets to the current state before reconnecting.
                    connection.detach(peer);
                    synchronized (connection.lock) {
                        connection.awaitTimeout(500000000L);
                    }
                    connection.detach(peer);
                    connection.resetTo(connection.current());
                    // connectAndWait returning anything other than null counts as failure and is
                    // raised as WifiDirectResetException.
                    if (connection.connectAndWait(peer, channel, 500000000L, true) != null) {
                        throw new WifiDirectResetException();
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        catch (Throwable throwable) {
            // rethrow throws the original throwable itself, so checked exceptions leave provide
            // unwrapped; the throw keyword is only there because rethrow never returns.
            throw rethrow(throwable);
        }
    }

    /**
     * General constructor; the operands must have the types that the chosen kind's branch casts
     * them to.
     */
    public TaskCallable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
