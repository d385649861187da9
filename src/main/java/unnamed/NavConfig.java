package unnamed;

import java.util.List;

/**
 * A navigation adapter on the head unit that takes the cluster guidance broadcast: its package
 * and whether it understands the full set (preformatted texts and the HUD display modes).
 */
public final class NavConfig {
    /** The adapters looked for, in order of preference. */
    public static final List<NavConfig> KNOWN = ListUtils.listOf(new NavConfig[]{
            new NavConfig("com.byd.amapservice", true),
            new NavConfig("com.autonavi.amapauto", false)});

    public final String packageName;
    public final boolean enabled;

    public NavConfig(String packageName, boolean enabled) {
        this.packageName = packageName;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        return "NavConfig(packageName=" + packageName + ", enabled=" + enabled + ")";
    }
}
