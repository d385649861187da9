package unnamed;

/** An animation vector (Vec1 to Vec4): a value, velocity or bound split into floats. */
public abstract class Node {
    /** Sets every component to 0, as a velocity starts. */
    public abstract void prepare();
}
