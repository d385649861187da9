package unnamed;

/** Lifecycle callbacks of a remembered object: a remembered, c forgotten, e abandoned. */
public interface u43 {
    void a();

    void c();

    void e();
}
