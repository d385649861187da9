package unnamed;

// The outcome of waiting for a USB session: connected or failed.
public abstract class Result4 {
}
