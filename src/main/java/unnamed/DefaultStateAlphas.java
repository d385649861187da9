/*
 * Holds a static map from theme color roles to alpha values. Most roles are fully opaque at 1.0,
 * hovered and pressed use 0.4, and outline uses 0.01.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultStateAlphas {
    /**
     * Each EdgeDistance supplies one role key and its Float alpha to mapOf.
     */
    public static final Map defaultAlphas = MapUtils.mapOf(new EdgeDistance[]{new EdgeDistance(ThemeUtils.primary, Float.valueOf(1.0f)), new EdgeDistance(ThemeUtils.secondary, Float.valueOf(1.0f)), new EdgeDistance(ThemeUtils.tertiary, Float.valueOf(1.0f)), new EdgeDistance(ThemeUtils.outline, Float.valueOf(0.01f)), new EdgeDistance(ThemeUtils.surface, Float.valueOf(1.0f)), new EdgeDistance(ThemeUtils.background, Float.valueOf(1.0f)), new EdgeDistance(ThemeUtils.onSurface, Float.valueOf(1.0f)), new EdgeDistance(ThemeUtils.hovered, Float.valueOf(0.4f)), new EdgeDistance(ThemeUtils.pressed, Float.valueOf(0.4f))});
}
