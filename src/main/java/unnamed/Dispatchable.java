package unnamed;

/** A node that draws into the given draw scope. */
public interface Dispatchable {
    void draw(Disposable2 scope);
}
