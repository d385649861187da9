package unnamed;

import java.util.Set;

/**
 * What ProjectionSessionCallback makes of loaded glyph metadata: the metadata (args), the surface
 * and display it draws for, and the code point sequences already known to render.
 */
public final class GlyphProcessor {
    public final ComponentArgs args;
    public final Object surface;
    public final Object displayId;
    public final Set<int[]> knownGlyphs;

    public GlyphProcessor(ComponentArgs args, Object surface, Object displayId, Set<int[]> knownGlyphs) {
        this.args = args;
        this.surface = surface;
        this.displayId = displayId;
        this.knownGlyphs = knownGlyphs;
    }
}
