package unnamed;

/** One subscriber of a subscription registry or set; known by identity. */
public interface Subscriber {
}
