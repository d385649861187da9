/*
 * Immutable holder of a list taken from a FragmentCallback builder. DEFAULT holds the list 2, 1,
 * 5.
 */
package unnamed;

import java.util.Objects;

public final class ScanConfig {
    public static final ScanConfig DEFAULT;
    public final AbstractImmutableList config;

    public ScanConfig(FragmentCallback builder) {
        this.config = (AbstractImmutableList) builder.values;
    }

    static {
        FragmentCallback builder = new FragmentCallback();
        builder.values = AbstractImmutableList.copyOf(new Object[]{2, 1, 5});
        DEFAULT = new ScanConfig(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScanConfig) {
            ScanConfig scanConfig = (ScanConfig)obj;
            return this.config.equals(scanConfig.config);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Apart from config, the hash mixes only fixed null and TRUE entries, so it varies with
        // config alone, as equals does.
        return Objects.hash(new Object[] {this.config, null, null, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE});
    }
}
