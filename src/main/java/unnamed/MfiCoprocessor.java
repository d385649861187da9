package unnamed;

/**
 * The MFi authentication coprocessor found at a 7-bit I2C [address], read through [transport].
 */
public final class MfiCoprocessor {
    // Register holding the authentication protocol's major version.
    public static final int PROTOCOL_MAJOR_REGISTER = 2;
    public final ProbeTransport transport;
    public final int address;

    public MfiCoprocessor(ProbeTransport transport, int address) {
        this.transport = transport;
        this.address = address;
    }

    /**
     * Reads one register: writes its number, then reads one byte, as the probe does.
     */
    public final int readRegister(int register) throws TransportException {
        transport.exchange(new byte[]{(byte) register}, address, 0);
        byte[] value = transport.exchange(new byte[0], address, 1);
        if (value.length != 1) {
            throw new TransportException("register " + register + " returned " + value.length + " bytes");
        }
        return value[0] & 255;
    }

    public final int protocolMajor() throws TransportException {
        return readRegister(PROTOCOL_MAJOR_REGISTER);
    }
}
