/*
 * Four bus speeds, each pairing a code value from 0x60 to 0x63 with its frequency in hertz.
 */
package unnamed;

public enum I2cSpeed {
    KHZ_20(0x60, 20000),
    KHZ_100(0x61, 100000),
    KHZ_400(0x62, 400000),
    KHZ_750(0x63, 750000);

    public final int value;
    public final int hertz;

    I2cSpeed(final int value, final int hertz) {
        this.value = value;
        this.hertz = hertz;
    }
}
