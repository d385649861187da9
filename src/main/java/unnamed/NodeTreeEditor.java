/*
 * Editing callbacks for a node tree: insert, update, remove or move children by index, and track
 * the current value.
 */
package unnamed;

public interface NodeTreeEditor {

    Object currentValue();

    void insertAt(int index, Object value);

    void updateAt(int index, Object value);

    void recordValue(Object value);

    void startNode();

    void endSection();

    void removeRange(int position, int count);

    void moveGroup(int from, int to, int count);

    default void onRelease() {
    }

    default void invokeWithCurrent(gg1 block, Object value) {
        // The block always gets currentValue() as its first argument and the given value as its
        // second.
        block.f(currentValue(), value);
    }
}
