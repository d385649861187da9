/*
 * Packs a set of one-argument operations into a single UnaryFunction type. The kind fixed at
 * construction chooses the branch in invoke that casts the argument and the stored receiver and
 * runs. Most kinds call a method on a Connection2 receiver. Others scan a slot table and launch
 * tasks, look up a map, release decoder streams, check whether a process exists, update a
 * validated flag, or start a tunneled link. Any throwable from a branch, including a
 * ClassCastException from a mismatched argument or receiver, leaves invoke unchanged.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.location.Location;
import android.net.Network;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.evvelin.xcertplay.hud.BydCarPlayCallTool;

import java.net.URL;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

// Bound method reference; kind selects which target is invoked on the receiver.
public final class FunctionReferenceAdapter extends MethodReference implements UnaryFunction {
    /**
     * Fixed at construction; together with the receiver's actual type, it must match a case in
     * invoke, or the casts there throw.
     */
    public final int kind;

    /**
     * Only kinds 22 to 25 have their own name; every other kind, including 21, falls back to the
     * tunnel-start name.
     */
    private static String nameFor(int kind) {
        switch (kind) {
            case 22: return "debugLog";
            case 23: return "onArtworkTransfer";
            case 24: return "onRouteFrame";
            case 25: return "connectionDiagnostic";
            default: return "startWirelessTunnelControl";
        }
    }
    
    /**
     * Kept in step with nameFor, case for case, so each name is paired with its matching
     * signature.
     */
    private static String signatureFor(int kind) {
        switch (kind) {
            case 22: return "debugLog(Ljava/lang/String;)V";
            case 23: return "onArtworkTransfer(Lcom/evvelin/xcertplay/transport/Iap2ArtworkTransfer;)V";
            case 24: return "onRouteFrame(Lcom/evvelin/xcertplay/iap2/wire/Iap2Frame;)V";
            case 25: return "connectionDiagnostic(Ljava/lang/String;)V";
            default: return "startWirelessTunnelControl(Lcom/evvelin/xcertplay/transport/BlockingDuplexByteStream;)Z";
        }
    }
    
    /**
     * Binds a Connection2 with arity 1 and flags 0; only name and signature depend on kind.
     */
    public FunctionReferenceAdapter(Connection2 receiver, int kind) {
        super(1, 0, Connection2.class, receiver, nameFor(kind), signatureFor(kind));
        this.kind = kind;
    }
    
    /**
     * General form for receivers of any type, where the caller supplies the owner class, name,
     * signature and flags directly.
     */
    public FunctionReferenceAdapter(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int kind) {
        super(arity, flags, ownerClass, receiver, name, signature);
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object arg) {
        try {
            // Starts true, and only the process check and the validated-flag branches clear it
            // before returning it.
            boolean result = true;
            switch (kind) {
                case 0:
                    {
                        // A null argument fails to unbox and throws NullPointerException, which is
                        // rethrown below.
                        boolean enabled = (Boolean) arg;
                        InteractionNode controller = (InteractionNode) this.receiver;
                        SlotSet pending = controller.pendingEntries;
                        if (enabled) {
                            controller.refreshIndication();
                        } else {
                            // Pending entries are passed to tasks only while activeKey is set. Each
                            // pending entry gets a task with mode 0 and the current entry gets one
                            // with mode 1. In both cases the entries are dropped afterwards.
                            if (controller.activeKey != null) {
                                Object[] elements = pending.elements;
                                long[] metadata = pending.metadata;
                                // Each metadata word covers a group of eight slots, one byte each;
                                // with fewer than two words, no group is scanned.
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long slots = metadata[group];
                                        // only groups with at least one occupied slot
                                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                            // The sign trick gives 8 for every group before
                                            // lastGroup and 7 for lastGroup itself: with lastGroup
                                            // 1, group 0 gives ~(-1)>>>31 = 0, so 8, and group 1
                                            // gives ~0>>>31 = 1, so 7.
                                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                // A slot byte whose high bit is clear, that is a
                                                // value below 128, counts as occupied.
                                                if ((0xffL & slots) < 128L) {
                                                    // Element index is group times eight plus slot, so
                                                    // group 2 slot 3 reads elements[19].
                                                    MarkerImpl entry = (MarkerImpl) elements[(group << 3) + slot];
                                                    AtomicQueueSynchronizer.launch(controller.coroutineScope(), null, null,
                                                            new ControllerTask(controller, entry, null, 0), 3);
                                                }
                                                // Moves the next slot's byte into the low eight
                                                // bits.
                                                slots >>= 8;
                                            }
                                            // Only the last group has fewer than eight slots, so
                                            // this ends the scan after it.
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                                MarkerImpl current = controller.press;
                                if (current != null) {
                                    AtomicQueueSynchronizer.launch(controller.coroutineScope(), null, null,
                                            new ControllerTask(controller, current, null, 1), 3);
                                }
                            }
                            // The pending set and the current entry are cleared whether or not
                            // activeKey was set.
                            pending.clear();
                            controller.press = null;
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        String key = (String) arg;
                        // ConcurrentHashMap rejects a null key with NullPointerException; a
                        // missing key returns null.
                        return (Location) ((ConcurrentHashMap) this.receiver).get(key);
                    }
                case 2:
                    {
                        VideoDecoder decoder = (VideoDecoder) arg;
                        SessionManager manager = (SessionManager) this.receiver;
                        Iterable actions;
                        // Stream removal and the release check happen under streamLock, but the
                        // actions run after the lock is released.
                        synchronized (manager.streamLock) {
                            ConcurrentHashMap.KeySetView keys = manager.idleStreams;
                            keys.remove(decoder);
                            Collection entries = manager.videoStreams.entrySet();
                            KeyMatcher matcher = new KeyMatcher(decoder, 6);
                            entries.removeIf(new PredicateAdapter(0, matcher));
                            if (manager.released && manager.videoStreams.isEmpty() && manager.idleStreams.isEmpty()) {
                                // The actions are copied and cleared only once released and nothing
                                // remains, so a later call finds the list empty.
                                actions = ListUtils.toList(manager.pendingReleases);
                                manager.pendingReleases.clear();
                            } else {
                                actions = EmptyItems.INSTANCE;
                            }
                        }
                        // A failing action is swallowed so that every other action still runs.
                        for (DispatchTask action : (Iterable<DispatchTask>) actions) {
                            try {
                                action.provide();
                            } catch (Throwable ignored) {}
                        }
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        URL url = (URL) arg;
                        // Opens the URL through the receiver network rather than the default
                        // route.
                        return ((Network) this.receiver).openConnection(url);
                    }
                case 4:
                case 5:
                case 10:
                    {
                        String query = (String) arg;
                        AdbConnection resolver = (AdbConnection) this.receiver;
                        // The same call serves three kinds, passing a fixed 5000 along with the
                        // query string.
                        return resolver.shell(5000, query);
                    }
                case 6:
                    {
                        String pid = (String) arg;
                        // signal 0 only checks whether the process exists
                        try {
                            Os.kill(Integer.parseInt(pid), 0);
                        } catch (ErrnoException e) {
                            // Only ESRCH, meaning no such process, yields false; other errno
                            // values, or a pid that fails to parse such as "abc", leave the result
                            // true.
                            if (e.errno == OsConstants.ESRCH) {
                                result = false;
                            }
                        } catch (Throwable ignored) {}
                        return result;
                    }
                case 7:
                case 8:
                    {
                        String value = (String) arg;
                        // Ignores the receiver and passes the string to a static probe, returning
                        // its result unchanged.
                        return BydCarPlayCallTool.probe(value);
                    }
                case 9:
                    {
                        Boolean requested = (Boolean) arg;
                        boolean requestedValue = requested;
                        GuardedFlag flag = (GuardedFlag) this.receiver;
                        // The validator sees the boxed request; only a true answer stores the
                        // value, and the result reports whether it was accepted.
                        if (!(Boolean) flag.validator.invoke(requested)) {
                            result = false;
                        } else {
                            flag.value = requestedValue;
                        }
                        return result;
                    }
                case 11:
                case 12:
                    {
                        boolean value = (Boolean) arg;
                        ((Connection2) this.receiver).setActive(value);
                        return Unit.INSTANCE;
                    }
                case 13:
                case 14:
                case 18:
                case 20:
                case 25:
                    {
                        String message = (String) arg;
                        ((Connection2) this.receiver).log(message);
                        return Unit.INSTANCE;
                    }
                case 15:
                case 16:
                case 22:
                    {
                        String line = (String) arg;
                        ((Connection2) this.receiver).log(line);
                        return Unit.INSTANCE;
                    }
                case 17:
                case 23:
                    {
                        Iap2ArtworkTransfer transfer = (Iap2ArtworkTransfer) arg;
                        ((Connection2) this.receiver).onArtworkTransfer(transfer);
                        return Unit.INSTANCE;
                    }
                case 19:
                case 24:
                    {
                        ConfigPacket frame = (ConfigPacket) arg;
                        ((Connection2) this.receiver).applyConfig(frame);
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        BlockingDuplexByteStream stream = (BlockingDuplexByteStream) arg;
                        Connection2 connection = (Connection2) this.receiver;
                        // Refuses the stream, returning false, when the connection is closed, not
                        // wireless, or lacks vehicle state, tunnel parameters or a session.
                        if (connection.closed || connection.mode != TransportType.WIRELESS) {
                            return false;
                        }
                        VehicleState vehicleState = connection.vehicleState;
                        TunnelParams tunnelParams = connection.tunnelParams;
                        if (vehicleState == null || tunnelParams == null) {
                            return false;
                        }
                        EdgeDistance session = connection.session;
                        if (session == null) {
                            return false;
                        }
                        SessionContext sessionContext = (SessionContext) session.first;
                        connection.log("wireless type-130 tunnel data stream accepted");
                        Iap2Link link;
                        try {
                            // The log and artwork callbacks are bound to this connection, so the
                            // link and reader report back through it.
                            CallbackReference logCallback = new CallbackReference(1, connection, Connection2.class,
                                    "debugLog", "debugLog(Ljava/lang/String;)V", 0, 3);
                            CallbackReference artworkCallback = new CallbackReference(1, connection, Connection2.class,
                                    "onArtworkTransfer",
                                    "onArtworkTransfer(Lcom/evvelin/xcertplay/transport/Iap2ArtworkTransfer;)V",
                                    0, 4);
                            TunnelStreamReader reader = new TunnelStreamReader(stream,
                                    TunnelStreamReader.DEFAULT_CONFIG, true, artworkCallback);
                            // The reader thread is started before the link is built around it; any
                            // failure up to here is reported and yields false.
                            reader.thread.start();
                            ReaderStream readerStream = new ReaderStream(reader);
                            link = new Iap2Link(readerStream, "wireless-tunnel", logCallback);
                        } catch (Throwable e) {
                            connection.reportFailure("Could not open the tunneled iAP2 link", e);
                            return false;
                        }
                        // The link is published on the connection before the task is submitted.
                        connection.tunnelLink = link;
                        // The generation is read once here and handed to the control task.
                        int generation = connection.generation.get();
                        connection.log("wireless iAP2 runtime tunnel control starting location=" + vehicleState.location
                                + " vehicleStatus=" + vehicleState.vehicleStatus);
                        try {
                            connection.tunnelExecutor.execute(new TunnelControlTask(link, sessionContext, vehicleState,
                                    tunnelParams, connection, generation));
                            return true;
                        } catch (Throwable e) {
                            // Clears tunnelLink only while it still refers to this link, leaving
                            // any newer link in place.
                            if (connection.tunnelLink == link) {
                                connection.tunnelLink = null;
                            }
                            // A rejected task leaves the link open, so it is closed here before
                            // the failure is reported.
                            connection.closeQuietly("tunneled iAP2 link", new CloseTask(link, 0));
                            connection.reportFailure("iAP2 tunnel executor rejected the link", e);
                            return false;
                        }
                    }
                case 26:
                    {
                        UsbFrame frame = (UsbFrame) arg;
                        ((Connection2) this.receiver).onUsbFrame(frame);
                        return Unit.INSTANCE;
                    }
                case 27:
                    {
                        UsbDevice device = (UsbDevice) arg;
                        Connection2 connection = (Connection2) this.receiver;
                        int ordinal = connection.state.ordinal();
                        // Only connection states with ordinal 3 or 4 accept the device; in any
                        // other state it is ignored.
                        if (ordinal == 3 || ordinal == 4) {
                            connection.pendingAttachments.incrementAndGet();
                            // The counter is raised before posting, and the device is then
                            // processed on the handler's thread.
                            connection.handler.post(new UsbDeviceTask(connection, device, 0));
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        // Any kind not listed, such as 28 or a negative value, reaches this
                        // branch.
                        ProbeDiagnostics diagnostics = (ProbeDiagnostics) arg;
                        ((Connection2) this.receiver).onProbeDiagnostics(diagnostics);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so the throw only ends the branch for flow analysis, and
            // the original throwable leaves invoke unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
