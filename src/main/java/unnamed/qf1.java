package unnamed;

/** A function without arguments. */
public interface qf1 {
    Object b();
}
