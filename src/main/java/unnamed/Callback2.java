package unnamed;

/** A function of three arguments. */
public interface Callback2 {
    Object invoke(Object first, Object second, Object third);
}
