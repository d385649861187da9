package unnamed;

/** The scope handed to TaskDispatcher2 kinds 13 and 27, which pass it on with their entry. */
public final class b83 {
}
