package unnamed;

/** Computes a ruler's position from the placement scope, given the value to use when none is found. */
public interface LineCalculator {
    Object invoke(Object scope, Object defaultValue);
}
