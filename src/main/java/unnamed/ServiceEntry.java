package unnamed;

/** An announced service and its state lock. */
public final class ServiceEntry {
    public final String name;
    public final StateLock stats = new StateLock();

    public ServiceEntry(String name) {
        this.name = name;
    }
}
