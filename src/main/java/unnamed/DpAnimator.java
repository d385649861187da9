package unnamed;

/** Turns a DpValue into the numbers an animation moves (and back): KEY is the one for dp. */
public final class DpAnimator {
    public static final DpAnimator KEY = new DpAnimator();

    private DpAnimator() {
    }

    public final float[] toVector(Object value) {
        return new float[] {((DpValue) value).value};
    }

    public final Object fromVector(float[] vector) {
        return new DpValue(vector[0]);
    }
}
