package com.baidu.carlifevehicle.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadsetClient;
import android.bluetooth.BluetoothHeadsetClientCall;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The car's Bluetooth phone service, bound by "com.baidu.carlifevehicle.bluetoothHfpClient". It hears the
 * phone's calls on the platform's HFP client profile and passes them to the registered IHfpClientCallback
 * (1 incoming, 2 outgoing with the number; 3 active, 4 inactive), and the profile's connection to the phone
 * (5 with the state and the phone's address). IHfpClient: 1 registers the callback,
 * 2 unregisters it, 3 accepts and 4 ends the call on the profile, answering what the profile answers.
 */
public class HfpClientService extends Service {
    private static final String DESCRIPTOR = "com.baidu.carlifevehicle.bluetooth.IHfpClient";

    private IBinder callback;
    private BluetoothHeadsetClient profile;
    // The last call the profile reported and not yet ended, the one accept and end act on.
    private BluetoothHeadsetClientCall call;

    private final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int id, BluetoothProfile proxy) {
            profile = (BluetoothHeadsetClient) proxy;
        }

        @Override
        public void onServiceDisconnected(int id) {
            profile = null;
        }
    };

    private final BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int code;
            int state = 0;
            String text;
            if (BluetoothHeadsetClient.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                code = 5;
                state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                text = device != null ? device.getAddress() : null;
            } else {
                BluetoothHeadsetClientCall reported = intent.getParcelableExtra(BluetoothHeadsetClient.EXTRA_CALL);
                if (reported == null) {
                    return;
                }
                switch (reported.getState()) {
                    case BluetoothHeadsetClientCall.CALL_STATE_INCOMING:
                    case BluetoothHeadsetClientCall.CALL_STATE_WAITING:
                        code = 1;
                        break;
                    case BluetoothHeadsetClientCall.CALL_STATE_DIALING:
                    case BluetoothHeadsetClientCall.CALL_STATE_ALERTING:
                        code = 2;
                        break;
                    case BluetoothHeadsetClientCall.CALL_STATE_TERMINATED:
                        code = 4;
                        break;
                    default:
                        code = 3;
                }
                // A terminated call is forgotten: accept and end then ask the profile nothing.
                call = code == 4 ? null : reported;
                text = reported.getNumber();
            }
            IBinder target = callback;
            if (target == null) {
                return;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.baidu.carlifevehicle.bluetooth.IHfpClientCallback");
                if (code == 5) {
                    data.writeInt(state);
                    data.writeString(text);
                } else if (code <= 2) {
                    data.writeString(text);
                    data.writeString("");
                }
                target.transact(code, data, reply, 0);
                reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    };

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 4) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            boolean done = true;
            if (code == 1) {
                callback = data.readStrongBinder();
            } else if (code == 2) {
                callback = null;
            } else {
                BluetoothHeadsetClientCall current = call;
                done = profile != null && current != null && (code == 3
                        ? profile.acceptCall(current.getDevice(), BluetoothHeadsetClient.CALL_ACCEPT_NONE)
                        : profile.terminateCall(current.getDevice(), current));
            }
            reply.writeNoException();
            reply.writeInt(done ? 1 : 0);
            return true;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.getProfileProxy(this, profileListener, BluetoothProfile.HEADSET_CLIENT);
        }
        IntentFilter filter = new IntentFilter(BluetoothHeadsetClient.ACTION_CALL_CHANGED);
        filter.addAction(BluetoothHeadsetClient.ACTION_CONNECTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(callReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(callReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(callReceiver);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && profile != null) {
            adapter.closeProfileProxy(BluetoothProfile.HEADSET_CLIENT, profile);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
