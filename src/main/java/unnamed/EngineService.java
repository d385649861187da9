/*
 * Base class for an engine run as a bound service, which clients reach through a Messenger on the
 * main looper; unbinding starts the stop sequence. stopEngine arms a 12-second timeout. It then
 * either reports a clean stop at once when no file lock is held, or passes an EngineCallback to
 * the subclass's stopInternal. markStopped reports the outcome through EngineEvents and a code-4
 * message to the reply Messenger, then schedules a task 100 ms later.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public abstract class EngineService extends Service {
  public final Messenger messenger;
  public final Handler mainHandler;
  public RandomAccessFile lockFile;
  public FileLock fileLock;
  public boolean stopping;
  public boolean stopped;

  public EngineService() {
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.messenger =
        new Messenger(new ServiceMessageHandler(
            this, Looper.getMainLooper(), 5));
  }

  /**
   * A null Messenger makes this do nothing. The Bundle carries the clean flag and this process's
   * pid, and a RemoteException from send is dropped.
   */
  public static void sendMessage(final Messenger messenger,
      final int code, final boolean clean) {
    if (messenger == null) return;
    final Message msg = Message.obtain(null, code);
    final Bundle bundle = new Bundle();
    bundle.putBoolean("clean", clean);
    bundle.putInt("pid", android.os.Process.myPid());
    msg.setData(bundle);
    try {
      messenger.send(msg);
    } catch (RemoteException ignored) {
    }
  }

  public abstract String getEngineName();

  public abstract void prepareStop();

  public abstract void stopInternal(final EngineCallback callback);

  public final void markStopped(final Messenger replyTo,
      final boolean clean) {
    // Later calls return here, so the stop is reported at most once even when more than one path
    // calls this method.
    if (this.stopped) return;
    this.stopped = true;
    final Bundle bundle = new Bundle();
    bundle.putBoolean("clean", clean);
    EngineEvents.callModeProvider(
        this, "stopped", this.getEngineName(), bundle);
    EngineService.sendMessage(
        replyTo, 4, clean);
    final DeadlineTask finishTask =
        new DeadlineTask(25);
    this.mainHandler.postDelayed(finishTask, 100L);
  }

  public final void stopEngine(final Messenger replyTo) {
    if (this.stopping) return;
    Log.i("RalbeTia", "engine stop ".concat(this.getEngineName()));
    this.stopping = true;
    // Clears the shared EngineEvents listener. If events were active, it also runs the pending
    // callback once before the engine stops.
    EngineEvents.listener = null;
    if (EngineEvents.active) {
      EngineEvents.active = false;
      final Callback3 pending = EngineEvents.callback;
      if (pending != null) pending.run();
    }
    // Forces the stop if the engine does not report back within 12 s.
    final BootRepairTask timeoutTask =
        new BootRepairTask(this, 23, replyTo);
    this.mainHandler.postDelayed(timeoutTask, 12000L);
    // With no file lock held, the timeout is cancelled so it cannot fire later, and the stop is
    // reported as clean at once.
    if (this.fileLock == null) {
      this.mainHandler.removeCallbacks(timeoutTask);
      this.markStopped(replyTo, true);
      return;
    }
    try {
      final EngineCallback callback =
          new EngineCallback(this, timeoutTask, replyTo);
      this.stopInternal(callback);
    } catch (final Exception ignored) {
      this.mainHandler.removeCallbacks(timeoutTask);
      this.markStopped(replyTo, false);
    }
  }

  @Override
  public final IBinder onBind(final Intent intent) {
    return this.messenger.getBinder();
  }

  @Override
  public final boolean onUnbind(final Intent intent) {
    Log.i("RalbeTia", "engine unbound ".concat(this.getEngineName()));
    this.stopEngine(null);
    return false;
  }
}
