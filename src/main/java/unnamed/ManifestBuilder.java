package unnamed;

/**
 * Builds a {@link ManifestRef}. Offsets start unset (-9223372036854775807) and speeds unset
 * (-3.4028235E38), so the player's defaults apply.
 */
public final class ManifestBuilder {
    public long targetOffsetMs = -9223372036854775807L;
    public long minOffsetMs = -9223372036854775807L;
    public long maxOffsetMs = -9223372036854775807L;
    public float minPlaybackSpeed = -3.4028235E38f;
    public float maxPlaybackSpeed = -3.4028235E38f;

    public final ManifestRef build() {
        return new ManifestRef(this);
    }
}
