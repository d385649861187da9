/*
 * Abstract base class with no members of its own over AppUtilsKt.
 */
package unnamed;

public abstract class BaseHelper extends AppUtilsKt {}
