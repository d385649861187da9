package unnamed;

/** Told the index picked in a choice dialog. */
public interface IntListener {
    void notifyIndex(int index);
}
