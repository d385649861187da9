// Stands in for the head unit's Bluetooth phone (HFP client) service, a vendor service of the car served by no registry.
package com.baidu.carlifevehicle.bluetooth;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answers the bind of "com.baidu.carlifevehicle.bluetoothHfpClient" with the IHfpClient calls the
 * app makes: 1 registers its callback, 2 unregisters it, 3 accepts and 4 ends the call.
 */
public class HfpClientService extends Service {
    private static final String DESCRIPTOR = "com.baidu.carlifevehicle.bluetooth.IHfpClient";

    /** The app's IHfpClientCallback, through which the phone's calls are indicated; null when none. */
    public static volatile IBinder callback;
    /** The last call control asked for: 3 accept, 4 end; 0 none yet. */
    public static volatile int lastCallControl;

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 4) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == 1) {
                callback = data.readStrongBinder();
            } else if (code == 2) {
                callback = null;
            } else {
                lastCallControl = code;
            }
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
