package unnamed;

/** A source of data read by a loader. */
public interface DataSource {
}
