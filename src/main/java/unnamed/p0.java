package unnamed;

/**
 * Draws the content, then fills a border's path with brush: kind 1 the path first, kind 2 the path
 * of the outline first (a SourceAdapter).
 */
public final class p0 implements OneArgFunction {
    public final Object first;
    public final int kind;
    public final Effect brush;

    public p0(Object first, int kind, Effect brush) {
        this.first = first;
        this.kind = kind;
        this.brush = brush;
    }

    @Override
    public final Object a(Object obj) {
        Disposable2 scope = (Disposable2) obj;
        scope.a();
        pc path;
        switch (this.kind) {
            case 1:
                path = (pc) this.first;
                break;
            default:
                path = (pc) ((SourceAdapter) this.first).source;
                break;
        }
        DrawScope.t(scope, path, this.brush, 0.0F, null, 60);
        return Unit.INSTANCE;
    }
}
