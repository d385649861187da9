/*
 * Adds nothing to ObservableBase and declares no members of its own.
 */
package unnamed;

public interface ObservableSource extends ObservableBase {}
