package unnamed;

import android.content.Context;
import android.content.Intent;

import com.baidu.carlifevehicle.service.RecordService;

/**
 * State of the vehicle voice channel: the binder of the bound RecordService (null until the
 * service is connected), whether a wakeup is pending, and whether the microphone is taken. Its
 * handler (MessageDispatcher's VoiceController kind) takes the phone's voice messages: 65570
 * wakeup, 65571 stop, 65572 recognition, and 1002 the session's end.
 */
public final class VoiceController {
    public static VoiceController instance;

    public RecordBinder binder;
    public int wakeupState;
    public boolean busy;
    public MessageDispatcher handler;
    public ServiceConnectionHandler connection;
    private boolean bound;

    public static synchronized VoiceController getInstance() {
        if (instance == null) {
            VoiceController created = new VoiceController();
            created.handler = new MessageDispatcher(created, 6);
            created.connection = new ServiceConnectionHandler(created, 3);
            instance = created;
        }
        return instance;
    }

    /** Binds RecordService (once) and registers the handler with the message centre. */
    public final synchronized void start(Context context) {
        if (!bound) {
            Context app = context.getApplicationContext();
            bound = app.bindService(new Intent(app, RecordService.class), connection, Context.BIND_AUTO_CREATE);
        }
        ErrorReporter.register(handler);
    }
}
