/*
 * Interface that exposes a value and a Timeline2 configuration.
 */
package unnamed;

public interface Source {
    Object getValue();
    Timeline2 getConfig();
}
