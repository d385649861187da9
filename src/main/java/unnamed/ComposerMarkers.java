package unnamed;

/** Composer markers: a is what a slot holds before anything was remembered in it. */
public final class ComposerMarkers {
    public static final Object a = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    private ComposerMarkers() {
    }
}
