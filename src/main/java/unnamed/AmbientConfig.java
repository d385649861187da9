package unnamed;

import java.util.Objects;
import java.util.Set;

/**
 * The car's ambient light settings: on or off, following the music, the colour mode and speed,
 * the palette (selected colour numbers 1..31), brightness level, lit area and colour source.
 */
public final class AmbientConfig {
    public final boolean enabled;
    public final boolean musicSync;
    public final ColorMode colorMode;
    public final SpringConfig speed;
    public final Set palette;
    public final boolean reactive;
    public final int level;
    public final int brightness;
    public final int area;
    public final AmbientMode colorSource;
    /** The lit zones of the area: 1 the front, 2 the rear; area 3 lights both. */
    public final Set zones;

    public AmbientConfig(boolean enabled, boolean musicSync, ColorMode colorMode, SpringConfig speed, Set palette,
            boolean reactive, int level, int brightness, int area, AmbientMode colorSource) {
        this.enabled = enabled;
        this.musicSync = musicSync;
        this.colorMode = colorMode;
        this.speed = speed;
        this.palette = palette;
        this.reactive = reactive;
        this.level = level;
        this.brightness = brightness;
        this.area = area;
        this.colorSource = colorSource;
        this.zones = area == 3 ? new java.util.LinkedHashSet<>(java.util.Arrays.asList(1, 2)) : java.util.Collections.singleton(area);
    }

    /**
     * A copy with the given values; each set bit of mask (bit 0 for the first value) keeps the
     * value of config instead.
     */
    public static AmbientConfig copyWith(AmbientConfig config, boolean enabled, boolean musicSync, ColorMode colorMode,
            SpringConfig speed, Set palette, boolean reactive, int level, int brightness, int area,
            AmbientMode colorSource, int mask) {
        return new AmbientConfig(
                (mask & 1) != 0 ? config.enabled : enabled,
                (mask & 2) != 0 ? config.musicSync : musicSync,
                (mask & 4) != 0 ? config.colorMode : colorMode,
                (mask & 8) != 0 ? config.speed : speed,
                (mask & 16) != 0 ? config.palette : palette,
                (mask & 32) != 0 ? config.reactive : reactive,
                (mask & 64) != 0 ? config.level : level,
                (mask & 128) != 0 ? config.brightness : brightness,
                (mask & 256) != 0 ? config.area : area,
                (mask & 512) != 0 ? config.colorSource : colorSource);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AmbientConfig)) {
            return false;
        }
        AmbientConfig that = (AmbientConfig) other;
        return enabled == that.enabled && musicSync == that.musicSync && colorMode == that.colorMode
                && speed == that.speed && Objects.equals(palette, that.palette) && reactive == that.reactive
                && level == that.level && brightness == that.brightness && area == that.area
                && colorSource == that.colorSource;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(enabled, musicSync, colorMode, speed, palette, reactive, level, brightness, area, colorSource);
    }
}
