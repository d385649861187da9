package unnamed;

/** Draws the content, then a border rect of size at topLeft with brush in style (filled or stroked). */
public final class rp implements OneArgFunction {
    public final Effect brush;
    public final long topLeft;
    public final long size;
    public final DrawStyle style;

    public rp(Effect brush, long topLeft, long size, DrawStyle style) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object a(Object obj) {
        Disposable2 scope = (Disposable2) obj;
        scope.a();
        // Mask 8: alpha stays 1.
        DrawScope.T(scope, this.brush, this.topLeft, this.size, 0.0F, this.style, 8);
        return Unit.INSTANCE;
    }
}
