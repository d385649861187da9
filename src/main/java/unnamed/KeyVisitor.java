package unnamed;

/** Receives the four halves of a matched node's first two words, in insertNode's order. */
public interface KeyVisitor {
    void onEntry(int first, int second, int third, int fourth);
}
