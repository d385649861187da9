package unnamed;

/** A value that can be read and written; DEFAULT_POLICY (structural equality) decides what counts as a change. */
public interface ReadableState extends StateSource {
    StateObject DEFAULT_POLICY = VehicleDisplayHelper.policyFifteen;

    void setValue(Object value);
}
