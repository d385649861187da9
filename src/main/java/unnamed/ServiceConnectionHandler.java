/*
 * Serves four bound services from one ServiceConnection: kind picks the branch and target is cast
 * to that branch's type. On connect, kind 0 wraps the binder as an HFP client and registers the
 * controller's callback, 1 publishes a local service and releases a latch, 2 builds a Messenger
 * and sends message 901, and any other kind stores a local record binder. On disconnect only kinds
 * 1 and 2 clear state; the others just log.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;

public final class ServiceConnectionHandler
        implements ServiceConnection
{
    public final Object target;
    /**
     * Any value other than 0, 1 or 2 takes the default branches.
     */
    public final int kind;

    public ServiceConnectionHandler(Object object, int kind) {
        this.kind = kind;
        target = object;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        switch (kind) {
            case 0: {
                AppLog.debug("rr", "bind bt hfp service successfully,and regisiter callback");
                HfpController hfpController = ((HfpController) target);
                // read only; the value is not used
                int unusedFlag = HfpConstants.initFlag;
                HfpClient hfpClientProxy = null;
                // A null binder leaves the client null, so callback registration is skipped.
                if (service != null) {
                    IInterface queryLocalInterface = service
                            .queryLocalInterface("com.baidu.carlifevehicle.bluetooth.IHfpClient");
                    // A local object comes back only when the service runs in this process;
                    // otherwise the raw binder is wrapped in a proxy.
                    if ((queryLocalInterface == null) || !(queryLocalInterface instanceof HfpClient)) {
                        hfpClientProxy = new HfpClientProxy();
                        ((HfpClientProxy) hfpClientProxy).binder = service;
                    } else {
                        hfpClientProxy = (HfpClient) queryLocalInterface;
                    }
                }
                // The client is stored before registration, so it stays set even if registration
                // fails.
                hfpController.client = hfpClientProxy;
                if (hfpClientProxy != null) {
                    try {
                        HfpClientCallback hfpClientCallback = (HfpClientCallback) hfpController.callback;
                        if (hfpClientCallback != null) {
                            HfpClientProxy proxy = (HfpClientProxy) hfpClientProxy;
                            Parcel data = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            try {
                                // The interface token must precede the arguments so the remote
                                // side's interface check accepts transaction 1; readException
                                // rethrows a remote failure and the returned int is ignored.
                                data.writeInterfaceToken("com.baidu.carlifevehicle.bluetooth.IHfpClient");
                                data.writeStrongInterface(hfpClientCallback);
                                proxy.binder.transact(1, data, reply, 0);
                                reply.readException();
                                reply.readInt();
                            } finally {
                                // Recycling in finally returns both parcels to the pool even when
                                // transact throws.
                                reply.recycle();
                                data.recycle();
                            }
                        }
                    } catch (Exception e) {
                        // Failures are only printed; the controller keeps its client without a
                        // registered callback.
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                Connection2 connection = (Connection2) target;
                // The cast requires the VPN service's binder, so this branch works only for a service in the
                // same process.
                VpnServiceBinder localBinder = (VpnServiceBinder) service;
                connection.service = localBinder.service;
                // Counting down after the service is set lets waiting threads read it.
                connection.connectedLatch.countDown();
                break;
            }
            case 2: {
                AppLog.debug("ConnectClient", "onServiceConnected");
                ConnectClient connectClient = (ConnectClient) target;
                connectClient.messenger = new Messenger(service);
                connectClient.sendMessage(Message.obtain(null, 901));
                break;
            }
            default: {
                AppLog.debug("CarLifeVoice", "--recordservice-onServiceConnected----");
                ((VoiceController) target).binder = (RecordBinder) service;
                break;
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        switch (kind) {
            case 0: {
                AppLog.debug("rr", "onServiceDisconnected");
                break;
            }
            case 1: {
                Connection2 connection = (Connection2) target;
                // The service is cleared before fail, so code running inside fail no longer sees
                // it.
                connection.service = null;
                connection.fail(
                        new ConnectionStatus2(
                                "CarPlay VPN service disconnected", true, null),
                        null);
                break;
            }
            case 2: {
                AppLog.debug("ConnectClient", "onServiceDisconnected");
                ConnectClient connectClient = (ConnectClient) target;
                connectClient.messenger = null;
                break;
            }
            default: {
                AppLog.debug("CarLifeVoice", "--recordservice-onServiceDisconnected----");
                break;
            }
        }
    }
}
