// Stands in for the binder interface of the head unit's SOME/IP service (a vendor service of the car, served by no registry).
package com.ts.car.someip.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISomeIpService extends IInterface {
    /** Sends the HUD's navigation frame; returns the service's status (0 = accepted). */
    int setNaviInfo(int icon, int roundaboutExit, int distanceMeters, String road, int routeRemainingMeters, int routeRemainingSeconds) throws RemoteException;

    /** Ends the navigation view of the HUD. */
    int clearNaviInfo() throws RemoteException;

    /** Switches the HUD's display mode (command code and its value, -1 for none). */
    int setDisplayMode(int code, int value) throws RemoteException;

    /** Shows a short message on the HUD (icon -1 for none); an empty text hides it. */
    int showMessage(String text, int icon) throws RemoteException;

    abstract class Stub extends Binder implements ISomeIpService {
        static final String DESCRIPTOR = "com.ts.car.someip.service.ISomeIpService";

        public static ISomeIpService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISomeIpService) {
                return (ISomeIpService) local;
            }
            return new Proxy(binder);
        }

        /** Plain stand-in of the proxy: each call is one transaction carrying its arguments. */
        static final class Proxy implements ISomeIpService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private int call(int code, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof Integer) {
                            data.writeInt((Integer) arg);
                        } else {
                            data.writeString((String) arg);
                        }
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.dataAvail() >= 4 ? reply.readInt() : 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setNaviInfo(int icon, int roundaboutExit, int distanceMeters, String road, int routeRemainingMeters, int routeRemainingSeconds) throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION, icon, roundaboutExit, distanceMeters, road, routeRemainingMeters, routeRemainingSeconds);
            }

            @Override
            public int clearNaviInfo() throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION + 1);
            }

            @Override
            public int setDisplayMode(int code, int value) throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION + 2, code, value);
            }

            @Override
            public int showMessage(String text, int icon) throws RemoteException {
                return call(IBinder.FIRST_CALL_TRANSACTION + 3, text, icon);
            }
        }
    }
}
