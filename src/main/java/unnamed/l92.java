package unnamed;

/** A scene request: type, limit, extras and the callback for its result, plus b to run it. */
public interface l92 {
    int e();

    int c();

    java.util.Map a();

    OneArgFunction d();

    void b();
}
