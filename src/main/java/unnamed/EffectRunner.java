package unnamed;

/** Effects of composable bodies. */
public final class EffectRunner {
    private EffectRunner() {
    }

    /**
     * Runs effect with key the first time the group is composed and again each time key changes;
     * what it returned before is disposed first when it is a Disposable (its onDispose).
     */
    public static void disposableEffect(Object key, Callback1 effect, BitWriter composer) {
        boolean keyChanged = composer.changed(key);
        Object previous = composer.rememberedValue();
        if (keyChanged || previous == ComposerMarkers.a) {
            if (previous instanceof Disposable) {
                ((Disposable) previous).dispose();
            }
            composer.updateRememberedValue(effect.invoke(key));
        }
    }
}
