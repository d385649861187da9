package unnamed;

/** A node that reads its layout: the layout direction, and callbacks when density or layout change. */
public interface ms {
    LayoutDirection getLayoutDirection();

    void J();

    void a();
}
