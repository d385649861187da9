package unnamed;

/**
 * The app's theme: provides the color scheme, the shapes (null keeps the defaults) and the
 * typography to the content below it.
 */
public final class ThemeProvider {
    public static final LocalValueKey LOCAL_SHAPES = new LocalValueKey("LocalShapes");
    public static final LocalValueKey LOCAL_TYPOGRAPHY = new LocalValueKey("LocalTypography");

    private ThemeProvider() {
    }

    public static void provide(AppColorScheme colors, Object shapes, TypographySet typography, ScrollConsumer content, BitWriter composer, int changed) {
        composer.startProvider(new ValuePair(ColorSchemes.LOCAL, colors));
        if (shapes != null) {
            composer.startProvider(new ValuePair(LOCAL_SHAPES, shapes));
        }
        composer.startProvider(new ValuePair(LOCAL_TYPOGRAPHY, typography));
        // content is the fourth argument: its change bits sit at 9 to 11.
        content.consume(composer, (changed >> 9) & 14);
        composer.endProvider();
        if (shapes != null) {
            composer.endProvider();
        }
        composer.endProvider();
    }

    /** Provides one local's value to content. */
    public static void provide(ValuePair value, ScrollConsumer content, BitWriter composer, int changed) {
        composer.startProvider(value);
        content.consume(composer, (changed >> 3) & 14);
        composer.endProvider();
    }
}
