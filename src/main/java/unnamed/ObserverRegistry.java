package unnamed;

/**
 * Holds observers that can be told about changes through {@link #notifyChanged()}.
 */
public interface ObserverRegistry
{
  /**
   * Registers an observer.
   *
   * @param observer Observer to register
   */
  void addObserver(Observer observer);

  /**
   * Removes a previously registered observer.
   *
   * @param observer Observer to unregister
   */
  void removeObserver(Observer observer);

  /**
   * Notifies the registered observers of a change.
   */
  void notifyChanged();
}
