// Stands in for the car-app library's callback through which the car host learns the result of a call.
package androidx.car.app;

import android.os.RemoteException;

import unnamed.SerializedPayload;

public interface IOnDoneCallback {
    void onSuccess(SerializedPayload response) throws RemoteException;

    void onFailure(SerializedPayload response) throws RemoteException;
}
