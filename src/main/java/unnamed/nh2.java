package unnamed;

/** A list of objects: the first b entries of a. */
public class nh2 {
    public Object[] a;
    public int b;

    public nh2(int capacity) {
        this.a = new Object[capacity];
    }

}
