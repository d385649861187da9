/*
 * Wi-Fi security types, each paired with an integer code from 0 to 4.
 */
package unnamed;

public enum WifiSecurityType {
    NONE(0),
    WEP(1),
    WPA_WPA2(2),
    WPA3_TRANSITION(3),
    WPA3_ONLY(4);

    public final int code;

    WifiSecurityType(int code) {
        this.code = code;
    }
}
