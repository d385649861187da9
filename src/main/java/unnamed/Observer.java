package unnamed;

/** Told when what it observes changed. */
public interface Observer {
    void onChanged();
}
