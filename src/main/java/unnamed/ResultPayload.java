package unnamed;

// The result a listener is told of.
public final class ResultPayload {
}
