/*
 * Contract for objects that can produce a copy of themselves through copy().
 */
package unnamed;

public interface Duplicable {
    Duplicable copy();
}
