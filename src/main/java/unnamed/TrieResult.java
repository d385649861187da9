package unnamed;

/**
 * Result of one update of a persistent trie: the new node and how much the size changed.
 */
public final class TrieResult {
    public final Object node;
    public final int sizeDelta;

    public TrieResult(Object node, int sizeDelta) {
        this.node = node;
        this.sizeDelta = sizeDelta;
    }
}
