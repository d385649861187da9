package unnamed;

/**
 * A shuffle order over the children of a concatenated timeline: shuffled lists the child indices
 * in play order and indexInShuffled[child] is that child's place in it.
 */
public final class qh3 {
    public final int[] shuffled;
    public final int[] indexInShuffled;

    public qh3(int[] shuffled) {
        this.shuffled = shuffled;
        this.indexInShuffled = new int[shuffled.length];
        for (int i = 0; i < shuffled.length; i++) {
            this.indexInShuffled[shuffled[i]] = i;
        }
    }
}
