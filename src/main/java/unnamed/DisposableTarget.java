package unnamed;

/** Something holding resources that must be released when its owner goes away. */
public interface DisposableTarget {
    void dispose();
}
