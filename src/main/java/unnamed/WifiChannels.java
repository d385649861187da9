package unnamed;

public final class WifiChannels {
    /**
     * The Wi-Fi channel number of a centre frequency: 2412..2472 MHz gives 1..13, 2484 gives 14,
     * 5 GHz and 6 GHz use (f - base) / 5; anything else gives null.
     */
    public static Integer channelForFrequency(int frequencyMhz) {
        if (frequencyMhz == 2484) {
            return 14;
        }
        if (frequencyMhz >= 2412 && frequencyMhz <= 2472) {
            return (frequencyMhz - 2407) / 5;
        }
        if (frequencyMhz >= 5160 && frequencyMhz <= 5885) {
            return (frequencyMhz - 5000) / 5;
        }
        if (frequencyMhz >= 5955 && frequencyMhz <= 7115) {
            return (frequencyMhz - 5950) / 5;
        }
        return null;
    }
}
