package unnamed;

// Told of changes to a stream table.
public interface TableListener {
}
