/*
 * Exposes StyleDefaults.defaults as the constant DEFAULT for types that use this interface.
 */
package unnamed;

public interface Defaults2 {
   StyleDefaults DEFAULT = StyleDefaults.defaults;
}
