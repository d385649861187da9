package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class UpdateHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        int which = msg.what;
    }

    public UpdateHandler(Looper looper) {
        super(looper);
    }

    public final void requestUpdate() {
        // Sends message code 1002 through the handler to request an update.
        this.sendEmptyMessage(1002);
    }
}
