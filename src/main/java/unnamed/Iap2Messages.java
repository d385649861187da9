package unnamed;

/** The iAP2 control-session messages the location feature sends. */
public final class Iap2Messages {
    /** Parameter 0 of LocationInformation: one or more NMEA sentences. */
    public static final int NMEA_SENTENCE = 0;

    public static final MessageType LOCATION_INFORMATION = new MessageType(0xFFFB, "LocationInformation", new int[]{NMEA_SENTENCE});

    private Iap2Messages() {
    }
}
