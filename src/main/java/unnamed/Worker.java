package unnamed;

/** A unit of background work; c runs it and gives its result. */
public interface Worker {
    Object c();
}
