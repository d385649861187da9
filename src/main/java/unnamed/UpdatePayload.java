package unnamed;

// An update a handler is told of.
public final class UpdatePayload {
}
