package unnamed;

/** The MFi coprocessor target chosen in the settings; the host keeps it until the settings close. */
public final class MfiTarget {
}
