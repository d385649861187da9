package unnamed;

/** The baseline shift of text as a fraction of the font's ascent (0.5 superscript, -0.5 subscript). */
public final class BaselineShiftValue {
    public final float value;

    public BaselineShiftValue(float value) {
        this.value = value;
    }
}
