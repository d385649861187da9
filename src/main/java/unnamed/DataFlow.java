package unnamed;

// A cold stream of values, collected by the code that runs it.
public interface DataFlow {
}
