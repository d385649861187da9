/*
 * Receives binder calls on the IHfpClientCallback interface and turns them into HFP events for the
 * rest of the program. Codes 1 and 2 carry a number string and post messages 13 and 12 to the
 * BluetoothHfpManager handler. Codes 3 and 4 send events 14 and 15 to that manager. Code 5 reads a
 * connection state and address, packs them into a protobuf message and queues it on ConnectClient
 * for the mobile device. Any other code falls through to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.carlife.protobuf.CarlifeBTHfpConnectionProto;

/**
 * Binder stub for the HFP client callback interface. Each handled call reaches the HFP state
 * machine or the mobile device only while delegate.client is set; otherwise the call is only
 * acknowledged.
 */
public final class HfpClientCallback extends Binder implements IInterface{
    /**
     * Attaching the descriptor makes queryLocalInterface with that name return this object for
     * callers in the same process.
     */
    public HfpClientCallback(HfpController hfpController){
        this.delegate = hfpController;
        attachInterface(this,"com.baidu.carlifevehicle.bluetooth.IHfpClientCallback");
    }
    @Override
    public IBinder asBinder() {
        return this;
    }
    /**
     * Read again on every transaction, so a client that is set or cleared later takes effect on
     * the next call.
     */
    public final HfpController delegate;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The descriptor check applies only to the user call range, so system codes such as
        // INTERFACE_TRANSACTION skip it; a caller that wrote a different token gets a
        // SecurityException.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.baidu.carlifevehicle.bluetooth.IHfpClientCallback");
        }

        // Replies with the descriptor only, with no exception header, as the Binder protocol
        // expects for this code.
        if(code == IBinder.INTERFACE_TRANSACTION){
            reply.writeString("com.baidu.carlifevehicle.bluetooth.IHfpClientCallback");
            return true;
        }

        else if(code == 1){
            String number = data.readString();
            // The second string is read only to move past it; reads must keep the order the caller
            // wrote them in.
            data.readString();
            HfpClient hfpClient = (HfpClient)(delegate.client);
            if(hfpClient != null){
                AppLog.debug("rr", "onIncomingCall,Number : "+number);
                StateMachineBase bluetoothHfpManager = BluetoothHfpManager.getInstance();
                AppLog.debug("nr", "Incoming call indication from Native BT module");
                // Builds message what=13 with the number as obj on the manager's handler; the
                // handler is null-checked before both obtain and send.
                Message msg = ((EventHandlerHolder)bluetoothHfpManager.target) != null ? Message.obtain((EventHandlerHolder)bluetoothHfpManager.target,13,number) : null;
                if (((EventHandlerHolder)bluetoothHfpManager.target) != null){
                    ((EventHandlerHolder)bluetoothHfpManager.target).sendMessage(msg);
                }
            }
            // The caller sees success even when no client is set and nothing was forwarded.
            reply.writeNoException();
            return true;
        }

        else if(code == 2){
            String number = data.readString();
            // Skipped string, read to keep the parcel in step with the caller.
            data.readString();
            HfpClient hfpClient = (HfpClient)(delegate.client);
            if(hfpClient != null){
                AppLog.debug("rr", "onOutgoingCall,Number : "+number);
                StateMachineBase bluetoothHfpManager = BluetoothHfpManager.getInstance();
                AppLog.debug("nr", "Outgoing call indication from Native BT module");
                // Same as the incoming case but with what=12.
                Message msg = ((EventHandlerHolder)bluetoothHfpManager.target) != null ? Message.obtain((EventHandlerHolder)bluetoothHfpManager.target,12,number) : null;
                if (((EventHandlerHolder)bluetoothHfpManager.target) != null){
                    ((EventHandlerHolder)bluetoothHfpManager.target).sendMessage(msg);
                }
            }
            reply.writeNoException();
            return true;
        }

        else if(code == 3){
            HfpClient hfpClient = (HfpClient)(delegate.client);
            if(hfpClient != null){
                AppLog.debug("rr", "onCallActive");
                StateMachineBase bluetoothHfpManager = BluetoothHfpManager.getInstance();
                AppLog.debug("nr", "Call Active indication from Native BT Module");
                // Event 14 carries no payload, unlike the call-number messages.
                bluetoothHfpManager.sendEvent(14);
            }
            reply.writeNoException();
            return true;
        }

        else if(code == 4){
            HfpClient hfpClient = (HfpClient)(delegate.client);
            if(hfpClient != null){
                AppLog.debug("rr", "onCallInactive");
                StateMachineBase bluetoothHfpManager = BluetoothHfpManager.getInstance();
                AppLog.debug("nr", "Call ");
                // Event 15 likewise carries no payload.
                bluetoothHfpManager.sendEvent(15);
            }
            reply.writeNoException();
            return true;
        }

        else if(code == 5){
            CarlifeBTHfpConnectionProto.CarlifeBTHfpConnection hfpConnection;

            // State is read before the address; this order must match the writer.
            int state = data.readInt();
            String address = data.readString();
            HfpClient hfpClient = (HfpClient)(delegate.client);
            if(hfpClient != null){
                // Only states 2, 0 and 1 are logged; any other value is still packed and forwarded
                // below.
                if(state == 2){
                    AppLog.debug("rr", "HFP Connected with device : "+address);
                }

                else if(state == 0){
                    AppLog.debug("rr", "HFP Disconnected with device : "+address);
                }

                else if(state == 1){
                    AppLog.debug("rr", "HFP Connecting with device : "+address);
                }

                CarlifeBTHfpConnectionProto.CarlifeBTHfpConnection.Builder builder = CarlifeBTHfpConnectionProto.CarlifeBTHfpConnection.newBuilder();
                if(builder == null){
                    hfpConnection = null;
                }

                else {
                    // A null or empty address becomes "", since generated protobuf setters reject
                    // null.
                    if (!TextUtils.isEmpty(address)) {
                        builder.setAddress(address);
                    } else {
                        builder.setAddress("");
                    }
                    builder.setState(state);
                    hfpConnection = builder.build();
                }

                if(hfpConnection != null){
                    // forward the connection state to the mobile device
                    ProtocolMessage message = Logger.createMessage(98370,true);
                    // The payload is the serialized proto, and the length is set to the same
                    // serialized size.
                    message.data = hfpConnection.toByteArray();
                    message.setLength(hfpConnection.getSerializedSize());
                    // No target handler is given; ConnectClient dispatches it, with what set to
                    // the message id, arg1 to 1001 and arg2 to 0.
                    Message msg = Message.obtain(null,message.messageId,1001,0,message);
                    ConnectClient.getInstance().sendMessage(msg);
                    AppLog.debug("sr","MD<---HU: HFP Connection Status Indication : "+state);

                }
            }

            // Success is reported whether or not a client was present to forward the state.
            reply.writeNoException();
            return true;
        }

        else return super.onTransact(code,data,reply,flags);
    }
}
