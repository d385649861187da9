package unnamed;

/**
 * The pool of spare view holders owned by one adapter. Nothing is kept in it yet: the recycler
 * holds its own cache.
 */
public final class ViewHolderPool {
}
