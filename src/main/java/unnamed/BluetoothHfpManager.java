/*
 * A process-wide state machine on the main looper turns USB connect, USB disconnect and CarLife
 * authentication callbacks into events 3, 1 and 2 once it has been started. start binds the HFP
 * client service through the HfpController singleton, builds the headset pairing state and its
 * broadcast receiver once, and only then sets started. The on* callbacks are dropped with a
 * warning until start has run and again after stop. stop undoes start: it queues the stop message,
 * unregisters the monitor and receiver, releases the controller when idleState is on top of the
 * stack, and unbinds the service.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import com.baidu.carlifevehicle.CarlifeActivity;

public final class BluetoothHfpManager extends StateMachineBase {

  /**
   * Volatile so the double-checked locking in getInstance never hands out a partly constructed
   * instance.
   */
  public static volatile BluetoothHfpManager instance;
  public MonitorHandler monitor;

  public Context context;
  public boolean started;

  /**
   * Static, set only when bindService reports success, so stop unbinds only a connection that
   * start actually made.
   */
  public static boolean bound;

  public BluetoothState bluetoothState;
  public MultiEventReceiver pairingReceiver;

  public final IndexedTask lock = new IndexedTask(23);

  public final StateNode initialState = new StateNode(this, 4);

  public final StateNode usbDisconnectedState = new StateNode(this, 2);
  public final StateNode usbConnectedState = new StateNode(this, 1);
  public final StateNode authenticatedState = new StateNode(this, 3);
  public final StateNode idleState = new StateNode(this, 0);

  public BluetoothHfpManager() {
    super("nr", Looper.getMainLooper());
    this.monitor = null;
    this.context = null;
    this.started = false;
    // initialState is added with no parent, and each addTransition call below pairs another state
    // with initialState or usbConnectedState.
    EventHandlerHolder target = (EventHandlerHolder) this.target;
    target.addState(initialState, null);
    this.addTransition(usbDisconnectedState, initialState);
    this.addTransition(usbConnectedState, initialState);
    this.addTransition(authenticatedState, usbConnectedState);
    this.addTransition(idleState, usbConnectedState);
    // The monitor registered here is removed from ErrorReporter in stop.
    this.monitor = new MonitorHandler(this);
    ErrorReporter.register(monitor);
    ((EventHandlerHolder) this.target).initialState = initialState;
  }

  public static BluetoothHfpManager getInstance() {
    if (instance == null) {
      synchronized (BluetoothHfpManager.class) {
        if (instance == null) {
          instance = new BluetoothHfpManager();
        }
      }
    }
    return instance;
  }

  public final void start(final CarlifeActivity activity) {
    this.context = activity;
    Logger2.debug("nr", "BT device manager initialization");
    final HfpController controller = HfpController.getInstance();
    // Set before binding because the bind below reads the controller's context and package name.
    controller.context = this.context;
    boolean bluetooth;
    // Any exception thrown while binding counts as a failed bind, which leaves bound unchanged.
    try {
      final Intent intent = new Intent("com.baidu.carlifevehicle.bluetoothHfpClient");
      intent.setPackage(controller.context.getPackageName());
      bluetooth = controller.context.bindService(intent,
          controller.serviceConnection, Context.BIND_AUTO_CREATE);
    } catch (final Exception e) {
      e.printStackTrace();
      bluetooth = false;
    }
    if (bluetooth) {
      Logger2.debug("nr", "Bind to Bluetooth HFP serivce");
      bound = true;
    }
    if (bluetoothState == null) {
      // The phone's pairing requests, bond and headset changes go to the pairing state machine,
      // which confirms passkeys through the headset profile proxy.
      BluetoothHeadsetManager holder = new BluetoothHeadsetManager();
      // The holder and session point at each other, and the session holds the new state, so the
      // proxy listener and the receiver both reach the same pairing state.
      BluetoothSession session = new BluetoothSession(0);
      bluetoothState = new BluetoothState(Looper.getMainLooper(), holder);
      session.state = bluetoothState;
      holder.session = session;
      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      // getDefaultAdapter returns null on a device without Bluetooth; the profile proxy is then
      // skipped, but the receiver is still registered.
      if (adapter != null) {
        adapter.getProfileProxy(activity.getApplicationContext(), new HeadsetServiceListener(holder), BluetoothProfile.HEADSET);
      }
      pairingReceiver = new MultiEventReceiver(holder, 2);
      IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
      filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
      filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
      // From Android 13 on, the receiver is registered with an explicit export flag, since these
      // Bluetooth broadcasts come from outside the app.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        activity.getApplicationContext().registerReceiver(pairingReceiver, filter, Context.RECEIVER_EXPORTED);
      } else {
        activity.getApplicationContext().registerReceiver(pairingReceiver, filter);
      }
    }
    flushQueue();
    // Set last, so callbacks arriving during setup are still ignored.
    started = true;
  }

  public final void onCarlifeAuthenticated() {
    Logger2.debug("nr", "Carlife Authenticated");
    if (!started) {
      Logger2.warn("nr", "onCarlifeAuthenticated: not started, skip");
      return;
    }
    sendEvent(3);
  }

  public final void onUsbConnected() {
    Logger2.debug("nr", "USB connected");
    if (!started) {
      Logger2.warn("nr", "onUsbConnected: not started, skip");
      return;
    }
    sendEvent(1);
  }

  public final void onUsbDisconnected() {
    Logger2.debug("nr", "USB Disconnected");
    if (!started) {
      Logger2.warn("nr", "onUsbDisconnected: not started, skip");
      return;
    }
    sendEvent(2);
  }

  public final void stop() {
    // Cleared first so callbacks that arrive during teardown are dropped.
    started = false;
    final EventHandlerHolder target = (EventHandlerHolder) this.target;
    if (target != null) {
      target.sendMessage(target.obtainMessage(-1, EventHandlerHolder.stopToken));
    }
    if (monitor != null) {
      ErrorReporter.unregister(monitor);
    }
    // Clearing bluetoothState together with the receiver makes the next start rebuild the pairing
    // setup.
    if (pairingReceiver != null) {
      context.getApplicationContext().unregisterReceiver(pairingReceiver);
      pairingReceiver = null;
      bluetoothState = null;
    }
    StateNode currentState = null;
    if (target != null) {
      // Reads whichever state is on top of the handler's state stack at this point.
      currentState = (StateNode) target.stateStack[target.stateStackTop].state;
    }
    if (currentState == idleState) {
      HfpController.getInstance()
          .release();
    }
    // When start's bind failed, this whole block is skipped and nothing is unbound.
    if (bound) {
      final HfpController controller = HfpController.getInstance();
      final ServiceConnectionHandler connection = controller.serviceConnection;
      final HfpClientCallback callback = controller.callback;
      if (controller.context != null) {
        try {
          // The callback is unregistered before unbinding; a RemoteException is only logged, and
          // unbinding still goes ahead.
          if (controller.client != null && callback != null) {
            Logger2.debug("rr", "unregister bt hfp client callback");
            ((HfpClientProxy) controller.client).unregisterCallback(callback);
          }
        } catch (final RemoteException e) {
          e.printStackTrace();
        }
        if (connection != null) {
          try {
            Logger2.debug("rr", "unbind bt hfp service");
            controller.context.unbindService(connection);
          } catch (final IllegalArgumentException e) {
            // the service was not bound
          }
        }
      }
      // Reset so a repeated stop does not try to unbind again.
      bound = false;
    }
  }
}
