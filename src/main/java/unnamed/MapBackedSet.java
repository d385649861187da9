/*
 * Exposes the keys of a HashTable as a mutable Set, with membership, size, iteration, clearing and
 * removal going straight to the table. The bulk operations first null-check their argument and
 * call ensureMutable on the table, then defer to the SizedSet versions.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class MapBackedSet extends SizedSet
    implements Serializable {
  public static final MapBackedSet EMPTY = new MapBackedSet(HashTable.EMPTY);
  public final HashTable backingMap;

  public MapBackedSet() {
    super(0);
    this.backingMap = new HashTable();
  }

  public MapBackedSet(final HashTable backingMap) {
    super(0);
    this.backingMap = Objects.requireNonNull(backingMap);
  }

  @Override
  public final int computeSize() {
    return this.backingMap.size;
  }

  @Override
  public final boolean add(final Object obj) {
    return this.backingMap.insertKey(obj) >= 0;
  }

  @Override
  public final boolean addAll(Collection add) {
    // The null check comes before the mutability check, so a null collection throws
    // NullPointerException first.
    Objects.requireNonNull(add);
    this.backingMap.ensureMutable();
    return super.addAll(add);
  }

  @Override
  public final void clear() {
    this.backingMap.clear();
  }

  @Override
  public final boolean contains(final Object obj) {
    return this.backingMap.containsKey(obj);
  }

  @Override
  public final boolean isEmpty() {
    return this.backingMap.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return new HashIterator(this.backingMap, 1);
  }

  @Override
  public final boolean remove(Object obj) {
    final HashTable table = this.backingMap;
    // Mutability is checked before the lookup, so the check happens even when the key is absent
    // and false is returned.
    table.ensureMutable();
    final int index = table.indexOfKey(obj);
    // A negative index means the key is absent. Otherwise the entry at that slot is removed
    // directly, without a second lookup.
    if (index < 0) return false;
    table.removeAtIndex(index);
    return true;
  }

  @Override
  public final boolean removeAll(Collection remove) {
    Objects.requireNonNull(remove);
    this.backingMap.ensureMutable();
    return super.removeAll(remove);
  }

  @Override
  public final boolean retainAll(Collection retain) {
    Objects.requireNonNull(retain);
    this.backingMap.ensureMutable();
    return super.retainAll(retain);
  }
}
