/*
 * One Handler class serves several owners, and kind chooses the behavior in handleMessage. Kind 0
 * drives a CodecWrapper's MediaCodec from queued-buffer messages and records the first failure in
 * its pendingException. Kind 1 reacts to cable and bind requests for a ConnectClient, and kind 2
 * forwards a ConnectService's messages to its proxy handler or buffers them. Kind 3 keeps a
 * NetworkStateResolver's list of reply messengers and writes protocol messages to the command
 * socket; kind 4 resumes an activity's fragments; any other kind starts or stops an EngineService.
 * The owner is cast to the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package unnamed;

import android.content.ContextWrapper;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.baidu.carlifevehicle.connect.ConnectService;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceMessageHandler extends Handler {
    /**
     * Chooses the branch in handleMessage and fixes the type that owner is cast to.
     */
    public final int kind;
    public final Object owner;

    /**
     * Uses the Handler no-argument constructor, which binds to the calling thread's Looper, so it
     * must run on a thread that has one.
     */
    public ServiceMessageHandler(ContextWrapper contextWrapper, int i) {
        this.kind = i;
        this.owner = contextWrapper;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        QueuedBuffer remove;
        // Holds the socket write result for kind 3; it stays -1 when no command socket exists.
        int i = -1;
        int i2;
        int i3;
        switch (this.kind) {
            case 0:
                CodecWrapper codecWrapper = (CodecWrapper) this.owner;
                int i4 = message.what;
                // Codec messages by what: 1 queues a plain input buffer, 2 queues a secure one
                // with crypto info, 3 opens the wrapper's condition and 4 applies a parameter
                // Bundle. Any other what is stored as an IllegalStateException carrying the
                // number.
                if (i4 != 1) {
                    if (i4 != 2) {
                        if (i4 != 3) {
                            if (i4 != 4) {
                                AtomicReference atomicReference = codecWrapper.pendingException;
                                IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(i4));
                                // Sets the error only if none is stored yet, so the first failure
                                // is kept and later ones are discarded.
                                while (!atomicReference.compareAndSet(null, illegalStateException) && atomicReference.get() == null) {
                                }
                                // No buffer holder goes back to the pool for this message.
                                remove = null;
                            } else {
                                Bundle bundle = (Bundle) message.obj;
                                try {
                                    codecWrapper.codec.setParameters(bundle);
                                } catch (RuntimeException e) {
                                    AtomicReference atomicReference2 = codecWrapper.pendingException;
                                    while (!atomicReference2.compareAndSet(null, e) && atomicReference2.get() == null) {
                                    }
                                }
                                remove = null;
                            }
                        } else {
                            codecWrapper.condition.open();
                            remove = null;
                        }
                    } else {
                        remove = (QueuedBuffer) message.obj;
                        i2 = remove.index;
                        MediaCodec.CryptoInfo cryptoInfo = remove.cryptoInfo;
                        long j = remove.presentationTimeUs;
                        i3 = remove.flags;
                        try {
                            // From API level S the call is made directly; below it, the call is
                            // serialized on the class-wide QUEUE_LOCK.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                codecWrapper.codec.queueSecureInputBuffer(i2, 0, cryptoInfo, j, i3);
                            } else {
                                synchronized (CodecWrapper.QUEUE_LOCK) {
                                    codecWrapper.codec.queueSecureInputBuffer(i2, 0, cryptoInfo, j, i3);
                                }
                            }
                        } catch (RuntimeException e2) {
                            AtomicReference atomicReference3 = codecWrapper.pendingException;
                            while (!atomicReference3.compareAndSet(null, e2) && atomicReference3.get() == null) {
                            }
                        }
                    }
                } else {
                    // The message object is a QueuedBuffer whose index, size, time and flags feed
                    // queueInputBuffer; the offset is always 0.
                    remove = (QueuedBuffer) message.obj;
                    i2 = remove.index;
                    int i5 = remove.size;
                    long j2 = remove.presentationTimeUs;
                    i3 = remove.flags;
                    try {
                        // Failures are not thrown on this thread; they are stored in
                        // pendingException instead.
                        codecWrapper.codec.queueInputBuffer(i2, 0, i5, j2, i3);
                    } catch (RuntimeException e3) {
                        AtomicReference atomicReference4 = codecWrapper.pendingException;
                        while (!atomicReference4.compareAndSet(null, e3) && atomicReference4.get() == null) {
                        }
                    }
                }
                // Return the buffer holder to the shared pool
                if (remove != null) {
                    // The holder is pooled even when the codec call threw, since each catch block
                    // falls through to here.
                    synchronized (CodecWrapper.BUFFER_POOL) {
                        CodecWrapper.BUFFER_POOL.add(remove);
                    }
                    return;
                }
                return;
            case 1:
                ConnectClient connectClient = (ConnectClient) this.owner;
                // A null message is ignored before any field is read.
                if (message == null) {
                    return;
                }
                int i6 = message.what;
                // What 1031 reports cable state through arg1 (1032 connected, 1033 disconnected)
                // and only logs it. What 1034 binds (arg1 1035) or unbinds (arg1 1036). Other
                // whats go to the base Handler.
                if (i6 != 1031) {
                    if (i6 != 1034) {
                        super.handleMessage(message);
                        return;
                    }
                    int i7 = message.arg1;
                    if (i7 == 1035) {
                        connectClient.getClass();
                        AppLog.debug("ConnectClient", "bind ConnectService");
                        // Binds unless bound and opens the channels, as the service's creation does.
                        connectClient.connect();
                        return;
                    }
                    if (i7 == 1036) {
                        connectClient.getClass();
                        AppLog.debug("ConnectClient", "unbind ConnectService");
                        connectClient.context.unbindService(connectClient.connection);
                        // After unbinding, a what-902 message with no reply target is sent through
                        // the client.
                        connectClient.sendMessage(Message.obtain((Handler) null, 902));
                        return;
                    }
                    return;
                }
                int i8 = message.arg1;
                if (i8 == 1032) {
                    connectClient.getClass();
                    AppLog.info("ConnectClient", "USB Cable is connected!");
                    return;
                } else {
                    if (i8 != 1033) {
                        return;
                    }
                    connectClient.getClass();
                    AppLog.info("ConnectClient", "USB Cable is disconnected!");
                    return;
                }
            case 2:
                // Relaxes this thread's StrictMode policy before any message handling runs.
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
                ConnectService connectService = (ConnectService) this.owner;
                LinkedList linkedList = connectService.pendingMessages;
                ServiceMessageHandler serviceMessageHandler = connectService.proxyHandler;
                // With a proxy present, the message is handled directly, and then the oldest
                // buffered message, if any, is re-posted through the service's handler.
                if (serviceMessageHandler != null) {
                    serviceMessageHandler.handleMessage(message);
                    if (linkedList.size() > 0) {
                        connectService.handler.sendMessage((Message) linkedList.remove(0));
                        return;
                    }
                    return;
                }
                // No proxy yet: queue the message, discarding the oldest when the queue is full
                if (linkedList.size() >= 100) {
                    Message message2 = (Message) linkedList.remove(0);
                    // The dropped message is wrapped as obj in a what -1 message and sent to its
                    // own replyTo. A null replyTo or a dead target lands in the catch and is only
                    // logged.
                    Message obtain = Message.obtain(null, -1, message2);
                    try {
                        AppLog.error("ConnectService", "Send MSG_SEND_DISCARD, oldMsg what = " + Integer.toString(message2.what));
                        message2.replyTo.send(obtain);
                    } catch (Throwable th) {
                        AppLog.error("ConnectService", "Send MSG_SEND_DISCARD Error");
                        th.printStackTrace();
                    }
                }
                // Message.obtain(message) queues a copy, because the Looper recycles the original
                // once dispatch returns.
                linkedList.add(Message.obtain(message));
                connectService.dispatchPendingMessages();
                return;
            case 3:
                ArrayList arrayList = ((NetworkStateResolver) this.owner).checkers;
                if (message == null) {
                    AppLog.error("ConnectServiceProxy", "handleMessage error: msg is null");
                    return;
                }
                int i9 = message.what;
                // What 901 registers the sender's replyTo and 902 removes it. Any other what with
                // arg1 1001 is a protocol message to write to the command socket, and every such
                // non-registration message also reaches the base Handler.
                if (i9 != 901) {
                    if (i9 == 902) {
                        arrayList.remove(message.replyTo);
                        return;
                    }
                    if (message.arg1 == 1001) {
                        AppLog.debug("ConnectServiceProxy", "Send Msg to Socket, what = 0x" + ArrayIteratorFactory.toHex(i9, 8));
                        boolean z = ConnectManager.getInstance().protocolVersionMatch;
                        int i10 = message.what;
                        // Until the protocol version matches, only what 98305 is written. Other
                        // messages are dropped, and drops of 98424 are logged.
                        if (i10 != 98305 && !z) {
                            if (i10 == 98424) {
                                AppLog.warn("ConnectServiceProxy", "[THEME] proxy DROPPED: protocolVersionMatch=false, 消息未写 socket\uff08等版本协商完成后再发\uff09");
                            }
                        } else {
                            ConnectManager connectManager = ConnectManager.getInstance();
                            ProtocolMessage protocolMessage = (ProtocolMessage) message.obj;
                            ConnectSocket connectSocket = connectManager.cmdSocket;
                            if (connectSocket == null) {
                                AppLog.error("ConnectManager", "write error: connectSocket is null");
                            } else {
                                // The value returned by sendMessage is logged for 98424 messages,
                                // where -1 means the write failed.
                                i = connectSocket.sendMessage(protocolMessage);
                            }
                            if (message.what == 98424) {
                                AppLog.warn("ConnectServiceProxy", "[THEME] proxy -> socket written=" + i + " (8+payload, -1 = fail)");
                            }
                        }
                    }
                    super.handleMessage(message);
                    return;
                }
                arrayList.add(message.replyTo);
                return;
            case 4:
                BluetoothSession bluetoothSession = ((FragmentActivity) this.owner).mFragments;
                // What 2 resumes fragments: the saved and stopped flags are cleared before state 4
                // is dispatched, and then the manager's pending actions run.
                if (message.what != 2) {
                    super.handleMessage(message);
                    return;
                }
                FragmentState fragmentState = ((FragmentHost) bluetoothSession.host).fragmentManager;
                fragmentState.stateSaved = false;
                fragmentState.stopped = false;
                fragmentState.dispatchState(4);
                ((FragmentHost) bluetoothSession.host).fragmentManager.executePendingActions();
                return;
            default:
                int i11 = message.what;
                // What 1 starts the engine and replies with what 3 and true on success, or with
                // what 5 and false on any exception. What 2 stops it for the sender. Other whats
                // are ignored.
                if (i11 != 1) {
                    if (i11 == 2) {
                        ((EngineService) this.owner).stopEngine(message.replyTo);
                        return;
                    }
                    return;
                }
                try {
                    EngineService engineService = (EngineService) this.owner;
                    if (engineService.stopping) {
                        throw new IllegalStateException("Protocol is stopping");
                    }
                    // The mode provider must report this engine's name under mode; a null bundle
                    // also fails.
                    BaseBundle b = EngineEvents.callModeProvider(engineService, "read", null, null);
                    if (b == null || !((EngineService) this.owner).getEngineName().equals(b.getString("mode"))) {
                        throw new IllegalStateException("Mode not selected");
                    }
                    EngineService engineService2 = (EngineService) this.owner;
                    // The file lock keeps two protocols from holding resources at once
                    if (engineService2.fileLock == null) {
                        // The lock file sits in the app's files directory and stays open while the
                        // lock is held. When a lock is already held, a repeated start skips all of
                        // this and just replies success.
                        engineService2.lockFile = new RandomAccessFile(new File(((EngineService) this.owner).getFilesDir(), "protocol.lock"), "rw");
                        try {
                            EngineService engineService3 = (EngineService) this.owner;
                            // tryLock returns null instead of blocking when another process holds
                            // the lock, and that null is turned into an exception below.
                            engineService3.fileLock = engineService3.lockFile.getChannel().tryLock();
                            EngineService engineService4 = (EngineService) this.owner;
                            if (engineService4.fileLock == null) {
                                throw new IllegalStateException("Another protocol still owns resources");
                            }
                            // The select call must come back accepted; otherwise the catch below
                            // gives the lock up again.
                            BaseBundle b2 = EngineEvents.callModeProvider(engineService4, "select", engineService4.getEngineName(), null);
                            if (b2 == null || !b2.getBoolean("accepted")) {
                                throw new IllegalStateException("Selection changed");
                            }
                        } catch (Exception e) {
                            // Closing the file also releases any lock taken on its channel
                            engineService2.fileLock = null;
                            engineService2.lockFile.close();
                            // Rethrown so the outer catch sends the failure reply.
                            throw e;
                        }
                        Log.i("RalbeTia", "engine enter " + ((EngineService) this.owner).getEngineName() + " pid=" + android.os.Process.myPid());
                        // Records the active mode in shared static state once both the lock and
                        // the selection have succeeded.
                        EngineEvents.currentMode = ((EngineService) this.owner).getEngineName();
                        ((EngineService) this.owner).prepareStop();
                    }
                    EngineService.sendMessage(message.replyTo, 3, true);
                    return;
                } catch (Exception unused) {
                    EngineService.sendMessage(message.replyTo, 5, false);
                    return;
                }
        }
    }

    /**
     * Binds to the given Looper instead of the calling thread's.
     */
    public ServiceMessageHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.kind = i;
        this.owner = obj;
    }
}
