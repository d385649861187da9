package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The main thread's handler, and work queued for the next main-thread pass. */
public final class MainThread {
    public static final MainThread INSTANCE = new MainThread();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler HANDLER = handler;
    public static final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();
}
