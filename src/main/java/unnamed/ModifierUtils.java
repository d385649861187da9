package unnamed;

/** Helpers that composable bodies call while they build their content. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    /**
     * The composable lambda of block under key, remembered in the current group: the same
     * ScrollConsumer on each composition, with the latest block swapped in.
     */
    public static ScrollConsumer composableLambda(int key, gg1 block, BitWriter composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerMarkers.a) {
            ScrollConsumer lambda = new ScrollConsumer(key, block, true);
            composer.updateRememberedValue(lambda);
            return lambda;
        }
        ScrollConsumer lambda = (ScrollConsumer) remembered;
        lambda.update(block);
        return lambda;
    }

    /** modifier followed by a draw-behind element: onDraw draws under the content (drawBehind). */
    public static Condition drawWith(Condition modifier, Function1 onDraw) {
        return modifier.and(new CallbackNodeFactory(onDraw));
    }
}
