package unnamed;

/** Draw blocks: kind 18 draws the content alone (a border with nothing to draw). */
public final class b5 implements OneArgFunction {
    public final int kind;

    public b5(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            default:
                ((Disposable2) obj).a();
                return Unit.INSTANCE;
        }
    }
}
