/*
 * Mutable box holding one nullable Long, read and written directly by its users.
 */
package unnamed;

public final class LongHolder {
    public Long value;
}
