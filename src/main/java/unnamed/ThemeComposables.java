/*
 * Two composable functions that style content with the TextStyle read from PREVIEW_LOCAL.
 * ThemedIcon merges its style into that TextStyle and provides the result to content through
 * ThemeProvider. ThemedText resolves its defaults and a color, then passes the merged style to
 * ThemeUtils.a. Both follow the same order: start a restart group, build a change bitmask, run the
 * body or skip to the group end, end the group, and register a resolver that can call the function
 * again with the same arguments.
 */
package unnamed;

public abstract class ThemeComposables {
    public static final void ThemedIcon(TextStyle style, ScrollConsumer content, BitWriter composer, int changed) {
        composer.startRestartGroup(15327438);
        // Adds 4 when style changed and 2 when it did not; content likewise adds 32 or 16.
        int number = (composer.changed(style) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute(number & 1, (number & 0x13) != 18)) {
            Dispatcher local = PREVIEW_LOCAL;
            ThemeProvider.provide(local.provides(((TextStyle) composer.consume(local)).merge(style)), content, composer, number & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState scope = composer.endRestartGroup();
        // A null scope means there is nothing to re-run, so no resolver is stored.
        if (scope == null) {
            return;
        }
        scope.resolver = new ErrorFilter(changed, 9, style, content);
    }

    public static final void ThemedText(String string, Condition filter, long color, long fontSize, long background, long border2, int borderWidth, boolean rounded, int maxLines, int origin, TextStyle style, BitWriter composer, int changed) {
        composer.startRestartGroup(1809465675);
        int number = ((changed & 6) == 0 ? changed | (composer.changed(string) ? 4 : 2) : changed) | 0x36DB6DB0;
        int resolvedWidth = 1;
        Condition resolvedFilter;
        TextStyle resolvedStyle;
        if (composer.shouldExecute(number & 1, (0x12492493 & number) != 306783378)) {
            composer.startDefaults();
            // Defaults are applied unless bit 1 of changed is set and composer.getDefaultsInvalid() is false.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedFilter = filter;
                resolvedWidth = borderWidth;
                resolvedStyle = style;
            } else {
                // Defaults are an unspecified color and font size, the style from PREVIEW_LOCAL,
                // the filter CoroutineMarker.a, rounded true, origin 1 and unlimited lines.
                // background and border2 take the unspecified font size value, and resolvedWidth
                // keeps 1.
                color = Color2.Unspecified;
                fontSize = TextUnitValue.Unspecified;
                resolvedStyle = (TextStyle) composer.consume(PREVIEW_LOCAL);
                resolvedFilter = CoroutineMarker.a;
                rounded = true;
                origin = 1;
                border2 = fontSize;
                maxLines = Integer.MAX_VALUE;
                background = border2;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-565217106);
            long resolvedColor;
            // A color of 16L falls back to the style's span color; if that is also 16L, the color
            // read from DefaultHolder.DEFAULT is used.
            if (color != 16L) {
                resolvedColor = color;
            } else {
                composer.startReplaceGroup(-565216333);
                resolvedColor = resolvedStyle.spanStyle.color;
                if (resolvedColor == 16L) {
                    resolvedColor = ((Color2) composer.consume(DefaultHolder.DEFAULT)).packedValue;
                }
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // Each startReplaceGroup call is balanced by an endGroup(false) above; keep those pairs matched when editing
            // this block.
            ThemeUtils.a(string, resolvedFilter, resolvedStyle.merge(TextStyle.copy(TextStyle.DEFAULT, resolvedColor, fontSize, null, null, background, border2, null, 0)), resolvedWidth, rounded, maxLines, origin, composer, number & 0x7E | 0x30DB6C00, 256);
        } else {
            composer.skipToGroupEnd();
            resolvedFilter = filter;
            resolvedWidth = borderWidth;
            resolvedStyle = style;
        }
        DispatchState scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The resolver captures the resolved filter, width and style, the possibly defaulted
        // numbers, and the original changed mask.
        scope.resolver = new StartSessionAction(string, resolvedFilter, color, fontSize, background, border2, resolvedWidth, rounded, maxLines, origin, resolvedStyle, changed);
    }

    /**
     * Shared local that both functions read through composer.consume.
     */
    public static final Dispatcher PREVIEW_LOCAL = new Dispatcher(0, new LoaderFactory(8));
}
