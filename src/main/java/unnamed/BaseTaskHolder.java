/*
 * Declares an abstract subclass of AppUtilsKt that adds no members of its own.
 */
package unnamed;

public abstract class BaseTaskHolder extends AppUtilsKt {
}
