package unnamed;

public final class WifiBtConfig {
    public static final RegexWrapper MAC_PATTERN =
            new RegexWrapper("^[0-9A-Fa-f]{2}(:[0-9A-Fa-f]{2}){5}$");

    public final String bluetoothMac;
    public final String ssid;
    public final byte[] macBytes;

    public WifiBtConfig(String mac, String s) {
        bluetoothMac = mac;
        ssid = s;
        if (!MAC_PATTERN.matches(mac)) {
            Logger3.logError("bluetoothMac must be six colon-separated hexadecimal bytes");
            throw null;
        }
        if (StringSearch.isBlank(s)) {
            Logger3.logError("Wireless SSID must not be blank");
            throw null;
        } else if (StringSearch.containsChar(s, '\u0000')) {
            Logger3.logError("Wireless SSID must not contain U+0000");
            throw null;
        }
        macBytes = new byte[6];
        for (int i = 0; i < 6; i++) {
            String c = bluetoothMac.substring(i * 3, i * 3 + 2);
            ProtocolUtils.checkRadix(16);
            macBytes[i] = (byte) Integer.parseInt(c, 16);
        }
    }
}
