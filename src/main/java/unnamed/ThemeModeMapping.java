package unnamed;

/**
 * Index of each theme judge mode in the mode dialog, by mode ordinal; callers only read it into
 * unused locals.
 */
public final class ThemeModeMapping {
    public static final int[] ORDINALS = {1, 2, 3};

    private ThemeModeMapping() {
    }
}
