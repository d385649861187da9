/*
 * Looks up a Resource from a file name string.
 */
package unnamed;

public interface NameResolver {
    Resource lookupByName(String fileName);
}
