package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbEndpoint;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * One class for two helpers, picked by constructor. Kind 0 is the I2C transport to the MFi
 * coprocessor through the CH341 bridge of a USB session. Kind 7 runs a text field's IME actions:
 * the field's own action when it has one, else the default (next and previous move the focus,
 * done hides the keyboard).
 */
public final class DispatchHelper implements ProbeTransport {
    // The CH341's I2C stream commands: a stream, start, stop, output (a length of 0 sends one byte
    // and answers its acknowledge), input (a length of 0 reads one byte and does not acknowledge
    // it), speed and the end of a stream.
    private static final int CMD_I2C_STREAM = 0xAA;
    private static final int STM_STA = 0x74;
    private static final int STM_STO = 0x75;
    private static final int STM_OUT = 0x80;
    private static final int STM_IN = 0xC0;
    private static final int STM_SET = 0x60;
    private static final int STM_END = 0x00;
    // 100 kHz.
    private static final int SPEED_STANDARD = 1;
    private static final int TIMEOUT_MS = 1000;

    public final int kind;
    public final Object target;
    public final ActionRunner.KeyboardActions keyboardActions;
    private boolean speedSet;

    public DispatchHelper(Session session) {
        this.kind = 0;
        this.target = session;
        this.keyboardActions = null;
    }

    public DispatchHelper(KeyboardController keyboardController, int kind) {
        this.kind = kind;
        this.target = keyboardController;
        this.keyboardActions = new ActionRunner.KeyboardActions();
    }

    /**
     * Kind 7: runs the IME action imeAction (ImeOptions' codes); true when the field's own action
     * or a default one ran.
     */
    public final Object put(Object imeAction) {
        int action = ((Number) imeAction).intValue();
        if (this.keyboardActions.runAction(action)) {
            return Boolean.TRUE;
        }
        KeyboardController controller = (KeyboardController) this.target;
        switch (action) {
            case 5:
            case 6: {
                if (controller == null) {
                    return Boolean.FALSE;
                }
                View focused = controller.view.getRootView().findFocus();
                View from = focused != null ? focused : controller.view;
                View next = from.focusSearch(action == 6 ? View.FOCUS_FORWARD : View.FOCUS_BACKWARD);
                return Boolean.valueOf(next != null && next.requestFocus());
            }
            case 7:
                if (controller == null) {
                    return Boolean.FALSE;
                }
                controller.hide();
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }

    /**
     * Kind 0: writes data to the 7-bit address, or, with readLength above 0, reads that many
     * bytes from it, in one I2C transaction. A byte the device does not acknowledge fails it.
     */
    @Override
    public final synchronized byte[] exchange(byte[] data, int address, int readLength) throws TransportException {
        ConnectionSupport.UsbSession session = (ConnectionSupport.UsbSession) this.target;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(CMD_I2C_STREAM);
        if (!this.speedSet) {
            out.write(STM_SET | SPEED_STANDARD);
        }
        out.write(STM_STA);
        // Each byte is sent alone so its acknowledge comes back; the address byte first.
        out.write(STM_OUT);
        out.write((address << 1) | (readLength > 0 ? 1 : 0));
        int acks = 1;
        for (byte b : data) {
            out.write(STM_OUT);
            out.write(b);
            acks++;
        }
        if (readLength > 0) {
            // All bytes but the last are acknowledged; the last one is not, which ends the read.
            for (int left = readLength - 1; left > 0; left -= 0x3F) {
                out.write(STM_IN | Math.min(left, 0x3F));
            }
            out.write(STM_IN);
        }
        out.write(STM_STO);
        out.write(STM_END);
        byte[] command = out.toByteArray();
        UsbEndpoint outEndpoint = endpoint(session, UsbConstants.USB_DIR_OUT);
        UsbEndpoint inEndpoint = endpoint(session, UsbConstants.USB_DIR_IN);
        if (session.connection.bulkTransfer(outEndpoint, command, command.length, TIMEOUT_MS) != command.length) {
            throw new TransportException("CH341 write to 0x" + Integer.toHexString(address) + " failed");
        }
        this.speedSet = true;
        byte[] response = new byte[acks + readLength];
        int received = 0;
        while (received < response.length) {
            byte[] chunk = new byte[inEndpoint.getMaxPacketSize()];
            int n = session.connection.bulkTransfer(inEndpoint, chunk, chunk.length, TIMEOUT_MS);
            if (n <= 0) {
                throw new TransportException("CH341 read from 0x" + Integer.toHexString(address) + " timed out");
            }
            int take = Math.min(n, response.length - received);
            System.arraycopy(chunk, 0, response, received, take);
            received += take;
        }
        // Bit 7 of an acknowledge byte is set when the device did not acknowledge.
        for (int i = 0; i < acks; i++) {
            if ((response[i] & 0x80) != 0) {
                throw new TransportException((i == 0 ? "No acknowledge from 0x" : "Byte " + i + " not acknowledged by 0x")
                        + Integer.toHexString(address));
            }
        }
        byte[] result = new byte[readLength];
        System.arraycopy(response, acks, result, 0, readLength);
        return result;
    }

    /** The session's bulk endpoint in direction. */
    private static UsbEndpoint endpoint(ConnectionSupport.UsbSession session, int direction) throws TransportException {
        for (int i = 0; i < session.usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = session.usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == direction) {
                return endpoint;
            }
        }
        throw new TransportException("CH341 has no bulk endpoint");
    }
}
