package unnamed;

/** Where a layout provides the positions of its rulers. */
public interface RulerScope {
    void provide(Object ruler, int position);
}
