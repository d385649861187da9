package unnamed;

/**
 * A buffer slot of PlaybackInfo (primaryBuffer, secondaryBuffer). Nothing reads the slots yet,
 * so the type has no members.
 */
public final class DataBuffer {
}
