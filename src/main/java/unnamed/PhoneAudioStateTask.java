/*
 * Task, run through provide, that turns a controller's phone audio state on or off by placing or
 * ending a self-managed Telecom call. With action 0 and call audio needed, it cancels any pending
 * recheck, registers a phone account and places a call. It then waits up to three seconds on a
 * latch and a connection shared under CropMath.lock. With action 0 and call audio not needed while
 * the state is on, it schedules an action-1 task two seconds later. Any other action clears the
 * recheck and, if audio is still not needed, takes the shared connection and ends it. The
 * controller's phoneAudioOn, recheck and lastRefusalTime fields carry state from one run to the
 * next.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Connection;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.Log;

import com.evvelin.xcertplay.telecom.PhoneAudioConnectionService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PhoneAudioStateTask implements ValueProvider3 {
    public final PhoneAudioController controller;
    public final int action;

    public PhoneAudioStateTask(PhoneAudioController controller, int i) {
        this.action = i;
        this.controller = controller;
    }

    @Override
    public final Object provide() {
        int i = this.action;
        PhoneAudioController controller = this.controller;
        switch (i) {
            case 0:
                // When call audio is needed, any scheduled turn-off recheck is cancelled first, so
                // it cannot later end the call that is kept or placed here.
                if (controller.isCallAudioNeeded()) {
                    ScheduledTask recheck = controller.recheck;
                    if (recheck != null) {
                        recheck.cancel();
                    }
                    controller.recheck = null;
                    // An already-on state with a live shared connection needs no further work.
                    // Otherwise the state is reset to off and a new call is attempted.
                    if (controller.phoneAudioOn) {
                        boolean connected;
                        synchronized (CropMath.lock) {
                            connected = CropMath.connection != null;
                        }
                        if (connected) {
                            return Unit.INSTANCE;
                        }
                    }
                    controller.phoneAudioOn = false;
                    FragmentCallback fragmentCallback = controller.callback;
                    boolean callConnected = false;
                    // Self-managed calls need API 26. On older releases the code skips the call
                    // and falls through to record a refusal.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Log.i("DiPlay-PhoneAudio", "self-managed calls need Android 8 or newer");
                    } else {
                        TelecomManager telecomManager = ((Context) fragmentCallback.context).getSystemService(TelecomManager.class);
                        // Without a TelecomManager no call is placed, and control falls through to
                        // record a refusal.
                        if (telecomManager != null) {
                            ComponentName componentName = new ComponentName((Context) fragmentCallback.context, PhoneAudioConnectionService.class);
                            PhoneAccountHandle phoneAccountHandle = new PhoneAccountHandle(componentName, "diplay-car-phone-audio");
                            try {
                                PhoneAccount build = PhoneAccount.builder(phoneAccountHandle, "DiPlay call audio").setCapabilities(2048).addSupportedUriScheme("sip").build();
                                telecomManager.registerPhoneAccount(build);
                                Object lock = CropMath.lock;
                                CountDownLatch countDownLatch;
                                // A fresh one-count latch is stored in CropMath under the shared
                                // lock before the call is placed. This method then waits on its
                                // own local reference to that latch.
                                synchronized (lock) {
                                    countDownLatch = CropMath.callLatch = new CountDownLatch(1);
                                }
                                Uri fromParts = Uri.fromParts("sip", "carplay@diplay", null);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandle);
                                telecomManager.placeCall(fromParts, bundle);
                                // Waits at most 3000 ms. Success needs both the latch released in
                                // time and a connection present under the lock; a timeout, or a
                                // release with no connection, leaves callConnected false.
                                if (countDownLatch.await(3000L, TimeUnit.MILLISECONDS)) {
                                    synchronized (lock) {
                                        if (CropMath.connection != null) {
                                            callConnected = true;
                                        }
                                    }
                                }
                            } catch (SecurityException e) {
                                Log.w("DiPlay-PhoneAudio", "Telecom call not allowed", e);
                            } catch (RuntimeException e2) {
                                Log.w("DiPlay-PhoneAudio", "Telecom call failed", e2);
                            } catch (InterruptedException e3) {
                                throw sneakyThrow(e3);
                            }
                            if (callConnected) {
                                controller.phoneAudioOn = true;
                                Log.i("DiPlay-PhoneAudio", "car phone audio state on");
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // Every path that ends without a connected call and without an interrupt
                    // stores the clock's current time as the last refusal.
                    controller.lastRefusalTime = ((Number) controller.clock.provide()).longValue();
                    Log.w("DiPlay-PhoneAudio", "Telecom refused the call that selects the car's phone audio state");
                } else if (controller.phoneAudioOn && controller.recheck == null) {
                    PhoneAudioStateTask task = new PhoneAudioStateTask(controller, 1);
                    VoipCallWatcher holder = VoipCallWatcher.INSTANCE;
                    ScheduledExecutorService executor = (ScheduledExecutorService) VoipCallWatcher.callbackExecutor.getValue();
                    ScheduledFuture future = executor.schedule(new TaskRunner(task, 17), 2000L, TimeUnit.MILLISECONDS);
                    controller.recheck = new ScheduledTask(future, 1);
                }
                return Unit.INSTANCE;
            default:
                // Clearing the handle first lets a later action-0 run schedule a fresh recheck.
                controller.recheck = null;
                // Audio is turned off only if it is still not needed when the delayed check runs.
                // The connection is read and nulled in one step under the lock, so no other reader
                // under that lock can take the same connection.
                if (!controller.isCallAudioNeeded()) {
                    Connection connection;
                    Object lock2 = CropMath.lock;
                    synchronized (lock2) {
                        connection = CropMath.connection;
                        CropMath.connection = null;
                    }
                    if (connection != null) {
                        // The connection is marked disconnected before destroy is called on it.
                        connection.setDisconnected(new DisconnectCause(2));
                        connection.destroy();
                        Log.i("DiPlay-PhoneAudio", "Telecom call ended");
                    }
                    // phoneAudioOn is cleared even when no connection was held.
                    controller.phoneAudioOn = false;
                    Log.i("DiPlay-PhoneAudio", "car phone audio state off");
                }
                return Unit.INSTANCE;
        }
    }

    /** Throws the given exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
