/*
 * Runs one small action, chosen by caseId, on a stored target and argument, and returns
 * Unit.INSTANCE for pure side effects or the value that case computes. provide() casts target and
 * argument to the types the chosen case expects, so a mismatched pair fails with
 * ClassCastException only when provide() runs, not at construction. The cases range from removing
 * preference listeners and queueing packets to accepting an encrypted event socket, starting a
 * worker session, and searching a slot table. Others shorten text for a feature call and handle
 * setup and key-learning steps of an activity. A given instance runs the same case each time
 * provide() is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.MainActivity;
import com.evvelin.xcertplay.network.CarPlayVpnService;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DispatchTask implements ValueProvider3 {
    /**
     * Selects the branch in provide(); any value without its own case, including 10, runs the
     * default branch, which expects a MainActivity and a ReadableState.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    public DispatchTask(Object target, int caseId, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override // unnamed.ValueProvider3
    public final Object provide() {
        Object target = this.target;
        Object argument = this.argument;
        // Only cases 14 and 28 return this flag; it stays true unless their checks clear it.
        boolean result = true;
        // Cases that only have a side effect return Unit.INSTANCE. The rest return a computed
        // value, a Boolean or null.
        switch (this.caseId) {
            case 0:
                ((SharedPreferences) target).unregisterOnSharedPreferenceChangeListener((SharedPreferenceListener) argument);
                return Unit.INSTANCE;
            case 1:
                ((SharedPreferences) target).unregisterOnSharedPreferenceChangeListener((PreferenceChangeHandler) argument);
                return Unit.INSTANCE;
            case 2: {
                AirPlayConnection airPlayConnection = (AirPlayConnection) target;
                ServerSocket serverSocket = (ServerSocket) argument;
                try {
                    // accept() blocks until a peer connects on the listening socket.
                    Socket socket = serverSocket.accept();
                    // The socket is stored first, so closing the connection closes it too, also
                    // when setting its options fails or it is rejected below.
                    airPlayConnection.eventSocket = socket;
                    // A linger time of zero makes close() reset the connection at once instead of
                    // draining unsent data.
                    socket.setSoLinger(true, 0);
                    socket.setTcpNoDelay(true);
                    SocketAddress remoteSocketAddress = socket.getRemoteSocketAddress();
                    boolean tcpNoDelay = socket.getTcpNoDelay();
                    airPlayConnection.log("airplay event connection accepted from " + remoteSocketAddress + " noDelay=" + tcpNoDelay, true);
                    byte[] sharedSecret = (byte[]) airPlayConnection.pairVerify.sharedSecret;
                    // Without a shared secret from pair verification no event keys can be derived,
                    // so the socket and the whole connection are closed.
                    if (sharedSecret == null) {
                        Log.e("xcertplay-usb", "airplay event rejected: pair-verify shared secret unavailable");
                        ObjectEquality.closeQuietly(socket);
                        airPlayConnection.close();
                    } else {
                        // Both keys come from the same secret and salt and differ only in their
                        // label; the codec takes the read key first and the write key second.
                        byte[] writeKey = CipherRegistry.deriveKey(sharedSecret, "Events-Salt".getBytes(Charsets.UTF_8), "Events-Write-Encryption-Key".getBytes(Charsets.UTF_8));
                        byte[] readKey = CipherRegistry.deriveKey(sharedSecret, "Events-Salt".getBytes(Charsets.UTF_8), "Events-Read-Encryption-Key".getBytes(Charsets.UTF_8));
                        airPlayConnection.eventCipher = new EncryptedSegmentCodec(readKey, writeKey);
                        // onEventReady() runs while holding the connection lock, before video is
                        // requested and before the socket is handed to handleEvents().
                        synchronized (airPlayConnection.lock) {
                            airPlayConnection.onEventReady();
                        }
                        airPlayConnection.log("airplay video event ready availability=" + airPlayConnection.availability.isAvailable(true), true);
                        airPlayConnection.requestVideo();
                        airPlayConnection.handleEvents(socket);
                    }
                } catch (Exception e) {
                    // A failure after the connection is already closed is dropped silently, so a
                    // socket closed during shutdown is not logged as an error.
                    if (!airPlayConnection.closed.get()) {
                        Log.e("xcertplay-usb", "airplay event accept failed", e);
                        airPlayConnection.close();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((ValueHolder) target).value = ((ValueProvider3) argument).provide();
                return Unit.INSTANCE;
            case 4:
                ((ChannelSender) target).completeWith(argument);
                return Unit.INSTANCE;
            case 5: {
                AudioTrack audioTrack = (AudioTrack) target;
                AudioRenderer audioPipeline = (AudioRenderer) argument;
                // Pairs the playback head position with a flag that is true only while the
                // renderer is running and the track is in state 3, AudioTrack.PLAYSTATE_PLAYING.
                return new EdgeDistance(Integer.valueOf(audioTrack.getPlaybackHeadPosition()), Boolean.valueOf(audioPipeline.running && audioTrack.getPlayState() == 3));
            }
            case 6:
                ((AudioRenderer) target).attachCodec((MediaCodec) argument);
                return Unit.INSTANCE;
            case 7: {
                LayoutBinder layoutBinder = (LayoutBinder) target;
                Disposable2 disposable2 = (Disposable2) argument;
                layoutBinder.binding = layoutBinder.factory.createOutline(disposable2.getSize(), disposable2.getLayoutDirection(), disposable2);
                return Unit.INSTANCE;
            }
            case 8: {
                SubscriptionSet subscriptionSet = (SubscriptionSet) target;
                Subscriber subscriber = (Subscriber) argument;
                SubscriptionStore subscriptionStore = subscriptionSet.store;
                synchronized (subscriptionStore.lock) {
                    // Notifies only when this call really removed the subscriber and left the set
                    // empty, so removing an absent or already removed subscriber never triggers a
                    // second notification.
                    if (subscriptionStore.subscribers.remove(subscriber) && subscriptionStore.subscribers.isEmpty()) {
                        subscriptionStore.notifyEmpty();
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Timeline timeline = (Timeline) target;
                ReadableState readableState = (ReadableState) argument;
                // The state is written only when selection or composition differs, so an unchanged value
                // causes no write.
                if (!LongValue.areEqual(timeline.selection, ((Timeline) readableState.getValue()).selection) || !ObjectEquality.equal(timeline.composition, ((Timeline) readableState.getValue()).composition)) {
                    readableState.setValue(timeline);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ColorSample colorSample = (ColorSample) target;
                WorkerClient workerSession = (WorkerClient) argument;
                // A null sample skips validation and starts the session with a bare "begin"
                // command.
                if (colorSample != null) {
                    int seedA = colorSample.frontColor;
                    int seedB = colorSample.backColor;
                    int seedC = colorSample.frontBrightness;
                    int seedD = colorSample.backBrightness;
                    int seedE = colorSample.area;
                    // Valid seeds have front and back colour in 1..31, front and back brightness
                    // in 1..6, and area in 1..3; one value outside its range rejects the whole
                    // restore and returns null.
                    if (seedA < 1 || seedA >= 32 || seedB < 1 || seedB >= 32 || seedC < 1 || seedC >= 7 || seedD < 1 || seedD >= 7 || seedE < 1 || seedE >= 4) {
                        Logger3.warn("invalid-restore-seed");
                        return null;
                    }
                }
                // A new session may start only from IDLE or FAILED; any other phase leaves the
                // running session alone and returns null.
                if (workerSession.status.phase != ConnectionState.IDLE && workerSession.status.phase != ConnectionState.FAILED) {
                    Logger3.info("session-already-active");
                    return null;
                }
                // Every attempt gets a fresh generation, so the heartbeat and the reportFailure() call
                // below act only on this attempt.
                long generation = workerSession.generation.incrementAndGet();
                workerSession.status = new SessionStatus(ConnectionState.STARTING, generation, null);
                try {
                    workerSession.prepare(generation);
                    // For a sample of 5, 7, 3, 2, 1 the command becomes "begin 5 7 3 2 1".
                    StringBuilder sb = new StringBuilder("begin");
                    if (colorSample != null) {
                        sb.append(" ");
                        sb.append(colorSample.frontColor);
                        sb.append(" ");
                        sb.append(colorSample.backColor);
                        sb.append(" ");
                        sb.append(colorSample.frontBrightness);
                        sb.append(" ");
                        sb.append(colorSample.backBrightness);
                        sb.append(" ");
                        sb.append(colorSample.area);
                    }
                    String reply = workerSession.sendCommand(5000, sb.toString());
                    // A null reply, or one that does not start with "begun=", falls through to the
                    // IllegalStateException below.
                    if (reply != null) {
                        if (!TextUtilsKt.startsWith(reply, "begun=", false)) {
                            reply = null;
                        }
                        if (reply != null) {
                            ColorSample begun = WorkerClient.parseSeed(StringSearch.substringAfter(reply, "begun="));
                            workerSession.status = new SessionStatus(ConnectionState.ACTIVE, generation, null);
                            // A heartbeat from an earlier attempt is cancelled without
                            // interrupting it before the new one is scheduled.
                            Future future = workerSession.heartbeat;
                            if (future != null) {
                                future.cancel(false);
                            }
                            // The new heartbeat first runs 5 seconds after activation and then 5
                            // seconds after each run ends, carrying this attempt's generation.
                            workerSession.heartbeat = workerSession.scheduler.scheduleWithFixedDelay(new GenerationTask(workerSession, generation, 0), 5L, 5L, TimeUnit.SECONDS);
                            return begun;
                        }
                    }
                    throw new IllegalStateException("worker-begin-failed");
                } catch (Throwable e) {
                    workerSession.reportFailure(generation, WorkerClient.describeError(e));
                    throw e;
                }
            }
            case 12: {
                BydFeatureSetter bydFeatureSetter = (BydFeatureSetter) target;
                String name = (String) argument;
                int length = name.length();
                Charset charset;
                // Shorten the text until its encoding fits in 60 bytes, never splitting a surrogate pair.
                while (true) {
                    String substring = name.substring(0, length);
                    charset = Charsets.UTF_8;
                    byte[] bytes = substring.getBytes(charset);
                    if (bytes.length <= 60) {
                        break;
                    }
                    int shorter = length - 1;
                    // Stepping back over a low surrogate removes its high surrogate too; for text
                    // ending in a four-byte emoji, 61 bytes long, length drops by two chars and
                    // the result is 57 bytes.
                    if (shorter <= 0 || !Character.isLowSurrogate(name.charAt(shorter))) {
                        length = shorter;
                    } else {
                        length -= 2;
                    }
                }
                // The loop also stops at length 0, where the empty string's zero bytes fit the
                // limit.
                byte[] bytes = name.substring(0, length).getBytes(charset);
                Integer featureId = BydFeatureSetter.lookupIntField("android.hardware.bydauto.BYDAutoFeatureIds", "INSTRUMENT_CALL_INFO_SET");
                // If the feature id cannot be found, nothing is sent and MISSING is returned.
                if (featureId == null) {
                    System.out.println((Object) "name=ERR no INSTRUMENT_CALL_INFO_SET");
                    return SendResult.MISSING;
                }
                Object outcome;
                try {
                    // A thrown error is wrapped in Failure, so reportResult() receives either the
                    // returned value or the failure and reports both under the "name" label.
                    outcome = bydFeatureSetter.setMediaInfoMethod.invoke(bydFeatureSetter.target, 1007, featureId, bytes);
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                return BydFeatureSetter.reportResult(outcome, "name");
            }
            case 13: {
                WorkManagerHandle workScheduler = (WorkManagerHandle) target;
                UUID uuid = (UUID) argument;
                // The DispatchRunnable4 for case 13 receives the same UUID and runs inside one
                // database transaction.
                workScheduler.database.runInTransaction(new DispatchRunnable4(workScheduler, 13, uuid));
                // The runnable runs first, and work is then scheduled from the database.
                SchedulerUtils.scheduleWork(workScheduler.configuration, workScheduler.database, workScheduler.schedulers);
                return Unit.INSTANCE;
            }
            case 14: {
                MarkedFileStore fileStore = (MarkedFileStore) target;
                File file = fileStore.resolve((String) argument);
                File root = (File) fileStore.currentFile;
                // Deletion is refused, returning false, when the file exists but its first line is
                // not "prepared", or when it is gone yet the root marker still names its path.
                if (file.exists() && !ObjectEquality.equal(CollectionUtils.firstOrNull(MarkedFileStore.readLines(file)), "prepared")
                        || !file.exists() && ObjectEquality.equal(MarkedFileStore.readMarker(root), file.getPath())) {
                    result = false;
                } else {
                    // The root marker is removed only when it points at this file, so markers
                    // naming other files survive.
                    if (ObjectEquality.equal(MarkedFileStore.readMarker(root), file.getPath())) {
                        root.delete();
                    }
                    MarkedFileStore.markerFile(file).delete();
                    file.delete();
                }
                return result;
            }
            case 15:
                Connection2.startTunnel((Connection2) target, (CarPlayVpnService) argument, null, 2);
                return Unit.INSTANCE;
            case 16: {
                CarPlayVpnService carPlayVpnService = (CarPlayVpnService) target;
                IdGenerator idGenerator = (IdGenerator) argument;
                synchronized (carPlayVpnService) {
                    VpnSession session = carPlayVpnService.session;
                    Object token = session != null ? session.token : null;
                    // The service is stopped only when the current session's token is this same
                    // generator object, so a callback from an older session cannot stop a newer
                    // one; the check and the stop both happen while holding the service's lock.
                    if (token == idGenerator) {
                        carPlayVpnService.stop();
                    }
                }
                return Unit.INSTANCE;
            }
            case 17:
                // Enqueues without the behaviour the true flag would select and returns whatever
                // enqueue() produces.
                return ((Connection2) target).enqueue((Request) argument, false);
            case 18:
                ((CopyOnWriteArraySet) target).remove((SessionManager) argument);
                return Unit.INSTANCE;
            case 19:
                ((SharedPreferences) target).unregisterOnSharedPreferenceChangeListener((PreferenceChangeHandler) argument);
                return Unit.INSTANCE;
            case 20: {
                GroupSearch groupSearch = (GroupSearch) target;
                Object wanted = argument;
                BitWriter bitWriter = groupSearch.writer;
                GroupTable table = bitWriter.table();
                GroupReader reader = table.openReader();
                SlotPosition position = null;
                // Find the first group whose node, or one of whose slots, holds the wanted value.
                try {
                    search:
                    for (int group = 0; group < table.size; group++) {
                        if (reader.isNode(group)) {
                            Object node = reader.nodeAt(group);
                            // A value matches when it is the wanted object itself or a ScopeRef
                            // whose owner is that object; a node match ends the whole search just
                            // like a slot match does.
                            if (node == wanted || (node instanceof ScopeRef ? ((ScopeRef) node).owner : null) == wanted) {
                                position = new SlotPosition(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.groups;
                        int dataStart = SortedListSearch.countLeaves(group, groups);
                        int next = group + 1;
                        // A group's slots run from its data start to the data start of the next
                        // group, or to dataEnd for the last group.
                        int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.dataEnd) - dataStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object slotValue = reader.slotAt(group, slot);
                            if (slotValue == wanted || (slotValue instanceof ScopeRef ? ((ScopeRef) slotValue).owner : null) == wanted) {
                                position = new SlotPosition(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    // The reader is closed in finally so an exception inside the search does not
                    // leave it open; a second reader is opened for collecting children.
                    reader.close();
                }
                List list;
                if (position != null) {
                    GroupReader childReader = table.openReader();
                    ArrayList children;
                    try {
                        children = AtomicQueueSynchronizer.collectChildren(childReader, position.group, position.slot);
                    } finally {
                        childReader.close();
                    }
                    // On a match the result holds the writer's list followed by the children found
                    // from that group and slot; when nothing matches it is empty.
                    list = CollectionUtils.plus(bitWriter.toList(), children);
                } else {
                    list = EmptyItems.INSTANCE;
                }
                return new SlotResult(list);
            }
            case 21: {
                // Reads the subscriber's current value for the key produced by the argument and
                // returns its packed long in a new PackedOffset.
                long packed = ((PackedOffset) ThemeUtils.currentValueOf((AbstractSubscriber) target, (LocalKey) ((ValueProvider3) argument).provide())).packed;
                return new PackedOffset(packed);
            }
            case 22: {
                EventPublisher eventPublisher = (EventPublisher) target;
                eventPublisher.bus.publish((EventMessage) argument);
                return Unit.INSTANCE;
            }
            case 23: {
                DiPlayActivity diPlayActivity = (DiPlayActivity) target;
                DilinkVersion dilinkGeneration = (DilinkVersion) argument;
                // The chosen generation is saved with apply(), which writes to disk
                // asynchronously, before setup is finished.
                diPlayActivity.getSharedPreferences("diplay", Context.MODE_PRIVATE).edit().putString("setup_dilink_generation", dilinkGeneration.generation).apply();
                diPlayActivity.finishSetup();
                return Unit.INSTANCE;
            }
            case 24: {
                ConnectMode connectMode = (ConnectMode) target;
                DiPlayActivity diPlayActivity = (DiPlayActivity) argument;
                // MANUAL finishes setup at once, EXISTING_WIFI starts Wi-Fi setup with a callback
                // that carries the mode, and every other mode is applied directly with manualSetup
                // cleared.
                if (connectMode == ConnectMode.MANUAL) {
                    diPlayActivity.manualSetup = true;
                    diPlayActivity.finishSetup();
                } else if (connectMode == ConnectMode.EXISTING_WIFI) {
                    diPlayActivity.startWifiSetup(true, new ComposeContentLambda(diPlayActivity, 4, connectMode));
                } else {
                    diPlayActivity.manualSetup = false;
                    diPlayActivity.applyMode(connectMode);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Activity activity = (DiPlayActivity) target;
                // ProjectionTask work is posted to the UI thread through DispatchRunnable2 case
                // 29.
                activity.runOnUiThread(new DispatchRunnable2((ProjectionTask) argument, 29));
                return Unit.INSTANCE;
            }
            case 26: {
                KeyResult keyResult = KeyResult.PASS;
                DiPlayActivity diPlayActivity = (DiPlayActivity) target;
                KeyEvent keyEvent = (KeyEvent) argument;
                KeyLearnRequest componentArgs = diPlayActivity.pendingKey;
                // With no key being learnt every event passes through untouched.
                if (componentArgs != null) {
                    ButtonSource wheelKey = componentArgs.value;
                    // The back key is always passed through, even while a key is being learnt.
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        return keyResult;
                    }
                    // When remapping is active or the wheel is disabled, learning is abandoned
                    // through resetKeys() and the key still passes.
                    if (KeyFactory2.isRemapping(diPlayActivity) || !WheelSettings.isWheelEnabled(diPlayActivity)) {
                        diPlayActivity.resetKeys();
                    } else {
                        // The learning timeout is cancelled and the pending request cleared before
                        // anything else, so the timeout cannot fire after this key has been
                        // handled.
                        diPlayActivity.handler.removeCallbacks(diPlayActivity.timeoutRunnable);
                        diPlayActivity.pendingKey = null;
                        int keyCode = keyEvent.getKeyCode();
                        int scanCode = keyEvent.getScanCode();
                        Object deviceName;
                        try {
                            InputDevice device = InputDevice.getDevice(keyEvent.getDeviceId());
                            if (device != null) {
                                deviceName = device.getName();
                            } else {
                                deviceName = null;
                            }
                        } catch (Throwable e) {
                            deviceName = new Failure(e);
                        }
                        // A device name that is unavailable or whose lookup threw is stored as
                        // "?".
                        String name = (String) (!(deviceName instanceof Failure) ? deviceName : null);
                        DeviceKey keyEventInfo = new DeviceKey(keyCode, scanCode, name == null ? "?" : name);
                        // A key already bound to another wheel button is refused and reported
                        // through the refused callback; otherwise it is saved and reported through
                        // learnt, and in both cases the event is consumed.
                        ButtonSource findConflict = WheelSettings.findConflict(diPlayActivity, wheelKey, keyEventInfo);
                        if (findConflict != null) {
                            Log.i("DiPlay-WheelKeys", wheelKey + " key " + keyEventInfo + " refused: it is the " + findConflict + " key (learnt without the service)");
                            componentArgs.refused.accept(findConflict);
                        } else {
                            WheelSettings.setBinding(diPlayActivity, wheelKey, keyEventInfo);
                            Log.i("DiPlay-WheelKeys", wheelKey + " key is now " + keyEventInfo + " (learnt without the service)");
                            componentArgs.learnt.accept(keyEventInfo);
                        }
                        keyResult = KeyResult.CONSUME;
                    }
                }
                return keyResult;
            }
            case 27:
                ((ValueHolder) target).value = ThemeUtils.currentValueOf((AbstractSubscriber) argument, Defaults3.Zero);
                return Unit.INSTANCE;
            case 28: {
                PacketQueue packetQueue = (PacketQueue) target;
                byte[] packet = (byte[]) argument;
                // A closed or stopped queue rejects every packet and returns false.
                if (!packetQueue.closed && !packetQueue.stopped) {
                    int length = packet.length;
                    // The queue holds at most 64 packets and 1048576 bytes; subtracting from the
                    // limit keeps the sum from overflowing, so with 1000000 bytes pending a
                    // 50000-byte packet is rejected because 50000 > 48576.
                    if (packetQueue.packets.size() >= 64 || length > 1048576 - packetQueue.pendingBytes) {
                        result = false;
                    } else {
                        packetQueue.packets.add(packet);
                        packetQueue.pendingBytes += length;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                ReadableState observableValue = (ReadableState) argument;
                String value = (String) observableValue.getValue();
                // The pending state is set before the work is queued, so the UI shows it before
                // the background task can report a result.
                mainActivity.uiState.setValue(PendingStatus.INSTANCE);
                mainActivity.executor.execute(new TaskRunnable(value, 14, mainActivity));
                return Unit.INSTANCE;
            }
        }
    }
}
