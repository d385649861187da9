package unnamed;

/** Markers of the hands-free binding. */
public final class HfpConstants {
    public static final int initFlag = 0;
}
