/*
 * Abstract collection type with a transient entry-set field that is not serialized.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractMapView extends AbstractCollectionBase implements Collection {
   public transient EntrySet entrySet;
}
