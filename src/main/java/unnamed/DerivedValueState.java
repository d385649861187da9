package unnamed;

/** A state whose value is computed from other states. */
public interface DerivedValueState {
    Object getValue();
}
