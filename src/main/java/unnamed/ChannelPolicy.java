/*
 * Lists eight channel or band policy constants; no behaviour.
 */
package unnamed;

public enum ChannelPolicy {
    ALIGNED_5_GHZ,
    ALIGNED_2_GHZ,
    FIXED_5_GHZ,
    FIXED_2_GHZ,
    SYSTEM_DEFAULT,
    PREFERRED_CHANNEL,
    BAND_5_GHZ,
    BAND_2_GHZ;
}
