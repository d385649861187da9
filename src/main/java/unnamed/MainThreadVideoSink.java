package unnamed;

import android.os.Handler;
import android.os.Looper;

// A video sink whose work runs on the main thread through handler.
public class MainThreadVideoSink {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
