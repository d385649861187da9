package unnamed;

/** Told the parsed result of a launched activity or permission request. */
public interface ResultCallback {
    void onResult(Object result);

    /**
     * The method a callback made from a method reference stands for (compared by equals and
     * hashCode); null for others.
     */
    default Provider getReference() {
        return null;
    }
}
