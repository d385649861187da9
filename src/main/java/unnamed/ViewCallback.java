package unnamed;

/** Kind 16: a changed "xcertplay_airplay" key (the argument) reloads the speedometer when it is one of its own. */
public final class ViewCallback implements SingleArgFunction {
    public final SpeedometerView view;
    public final int kind;

    public ViewCallback(SpeedometerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        switch (kind) {
            default:
                // A null key means the whole file was cleared.
                if (key == null || ((String) key).startsWith("cluster_speedometer_")) {
                    view.reloadSettings();
                }
                return Unit.INSTANCE;
        }
    }
}
