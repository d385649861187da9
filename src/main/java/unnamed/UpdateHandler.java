package unnamed;

import android.os.Looper;
import android.os.Message;

public final class UpdateHandler extends BaseHandler {
    @Override
    public final void handleMessage(Message msg) {
        int which = msg.what;
    }

    public UpdateHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void requestUpdate() {
        // Sends message code 1002 through the base handler to request an update.
        this.send(1002);
    }
}
