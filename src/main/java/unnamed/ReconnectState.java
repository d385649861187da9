/*
 * Holds the mutable state for a reconnect: flags, a callback, a pending queue, a timeout starting
 * at 15000 ms and a state starting at HandlerFactory.INSTANCE.
 */
package unnamed;

import android.content.Context;

public final class ReconnectState {
   public final Context appContext;
   public final d54 settings;
   public boolean active;
   public boolean connected;
   public VideoGraphLoader callback;
   public final e54 pendingQueue;
   public long timeoutMs;
   public HandlerFactory state;

   public ReconnectState(Context context, d54 settings) {
      // Only the application context is kept, so holding this object does not keep a short-lived
      // context such as an Activity alive.
      context = context.getApplicationContext();
      this.appContext = context;
      this.settings = settings;
      this.timeoutMs = 15000L;
      this.pendingQueue = new e54();
      this.state = HandlerFactory.INSTANCE;
   }
}
