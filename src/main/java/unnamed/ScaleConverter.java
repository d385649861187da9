package unnamed;

/** Converts between sp and dp for a font scale. */
public interface ScaleConverter {
    /** dp for a size in px-like units, back to sp. */
    float toSp(float pixel);

    /** dp for a size in sp. */
    float fromSp(float unit);
}
