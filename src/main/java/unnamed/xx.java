package unnamed;

/**
 * A draw scope over the parameters h; i is its draw context. Until a canvas is set it draws on a
 * bitmap-less canvas, at the default density and size zero.
 */
public final class xx implements DrawScope {
    public final wx h;
    public final tw2 i;

    public xx() {
        wx params = new wx();
        params.a = AmbientSettingsSource.defaultDensity;
        params.b = LayoutDirection.Ltr;
        params.c = new x8();
        params.d = 0L;
        this.h = params;
        this.i = new tw2(params);
    }

    @Override
    public final tw2 drawContext() {
        return this.i;
    }
}
