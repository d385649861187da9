package unnamed;

import java.util.Arrays;
import java.util.List;

/** The DiLink head-unit generations; generation is the digit stored in the setup preferences. */
public enum DilinkVersion {
    DILINK_3("3"),
    DILINK_4("4"),
    DILINK_5("5"),
    UNKNOWN("unknown");

    /** "DiLink" followed by the generation digit (group 1), in any case, with optional separators. */
    public static final RegexWrapper PATTERN = new RegexWrapper("dilink[ _-]?([345])", 2);
    public static final List<DilinkVersion> ALL = Arrays.asList(DILINK_3, DILINK_4, DILINK_5);

    public final String generation;

    DilinkVersion(String generation) {
        this.generation = generation;
    }
}
