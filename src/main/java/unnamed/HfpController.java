package unnamed;

import android.content.Context;
import android.os.RemoteException;

/**
 * The link to the hands-free (HFP) client service: its binding, the callback it calls back on,
 * and the client interface once bound (null before, and after release).
 */
public final class HfpController {
    public static HfpController instance;
    public Context context;
    public final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(this, 0);
    public final HfpClientCallback callback = new HfpClientCallback(this);
    public volatile Object client;

    public static synchronized HfpController getInstance() {
        if (instance == null) {
            instance = new HfpController();
        }
        return instance;
    }

    // Answers the ringing call; false without a client or when the service refuses or fails.
    public final boolean acceptCall() {
        Object current = this.client;
        if (current == null) {
            return false;
        }
        try {
            return ((HfpClientProxy) current).acceptCall();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Ends the current call; false without a client or when the service refuses or fails.
    public final boolean endCall() {
        Object current = this.client;
        if (current == null) {
            return false;
        }
        try {
            return ((HfpClientProxy) current).endCall();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Drops the client; the service connection itself is unbound by the manager.
    public final void release() {
        this.client = null;
    }
}
