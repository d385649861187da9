package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.baidu.carlifevehicle.connect.ConnectService;

import java.util.LinkedList;

/**
 * The app's side of ConnectService: binds it, forwards messages to it (queued until it is
 * bound, each carrying this client's messenger as replyTo) and keeps the session flags. Codes
 * reported to the message centre: 1004 when all channels are up, 1002 when the session ends.
 */
public final class ConnectClient {
    private static volatile ConnectClient instance;
    /** The phone's address for a Wi-Fi connection. */
    public static volatile String targetHost;

    public final Context context;
    public final ServiceMessageHandler handler;
    public final Messenger clientMessenger;
    public final ServiceConnectionHandler connection;
    public volatile Messenger messenger;
    public volatile boolean connected;
    public volatile boolean sessionActive;
    public volatile boolean stopped;
    public volatile boolean available = true;
    private final LinkedList<Message> pending = new LinkedList<>();
    private boolean bound;

    private ConnectClient(Context context) {
        this.context = context;
        this.handler = new ServiceMessageHandler(this, Looper.getMainLooper(), 1);
        this.clientMessenger = new Messenger(handler);
        this.connection = new ServiceConnectionHandler(this, 2);
    }

    public static ConnectClient getInstance() {
        if (instance == null) {
            synchronized (ConnectClient.class) {
                if (instance == null) {
                    instance = new ConnectClient(AppContext.context);
                }
            }
        }
        return instance;
    }

    /** The link the next connection uses: 2 USB accessory, 5 Wi-Fi. */
    public static void setMode(int mode) {
        ConnectManager.connectMode = mode;
        ConnectManager.linkType = mode;
    }

    /** Binds ConnectService and starts the channels. */
    public final void connect() {
        stopped = false;
        available = true;
        synchronized (this) {
            if (!bound) {
                bound = context.bindService(new Intent(context, ConnectService.class), connection, Context.BIND_AUTO_CREATE);
            }
        }
        new Thread(() -> ConnectManager.getInstance().startConnection(), "ConnectStart").start();
    }

    /** Sends msg to ConnectService, or queues it until the service is bound. */
    public final void sendMessage(Message msg) {
        msg.replyTo = clientMessenger;
        Messenger service = messenger;
        if (service == null) {
            synchronized (pending) {
                pending.add(msg);
            }
            return;
        }
        try {
            synchronized (pending) {
                while (!pending.isEmpty()) {
                    service.send(pending.removeFirst());
                }
            }
            service.send(msg);
        } catch (RemoteException e) {
            AppLog.error("ConnectClient", "send to ConnectService fail: " + e.getMessage());
        }
    }

    /** As sendMessage; true once the message was handed over or queued. */
    public final boolean enqueue(Message msg) {
        sendMessage(msg);
        return true;
    }

    public final void setConnected(boolean value) {
        connected = value;
        sessionActive = value;
        if (value) {
            ErrorReporter.report(1004);
        }
    }

    public final void setAvailable(boolean value) {
        available = value;
    }

    public final void resetSession() {
        sessionActive = false;
    }

    /** Ends the session on request: no reset or reconnect follows until the next connect. */
    public final void disconnect() {
        stopped = true;
        disconnect(true);
    }

    /** Closes the channels; notify tells the screens the session ended. */
    public final void disconnect(boolean notify) {
        connected = false;
        sessionActive = false;
        ConnectManager.disconnect();
        if (notify) {
            ErrorReporter.report(1002);
        }
    }

    /** Drops a partial connection and opens the channels again. */
    public final void reset() {
        disconnect(false);
        if (!stopped) {
            ConnectManager.getInstance().startConnection();
        }
    }

    /** A relay channel died: reconnect, off the calling thread, unless stopped. */
    public final void triggerReconnect() {
        if (stopped) {
            return;
        }
        connected = false;
        new Thread(() -> ConnectManager.getInstance().reconnect(), "ConnectReconnect").start();
    }
}
