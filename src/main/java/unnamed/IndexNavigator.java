package unnamed;

/**
 * Steps through the boundaries of a text: the next or previous one, or -1 when there is none;
 * the *With* forms also need one more boundary beyond.
 */
public interface IndexNavigator {
    int previous(int index);

    int next(int index);

    int nextWithFollowing(int index);

    int previousWithPreceding(int index);
}
