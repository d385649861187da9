/*
 * Models a typed, sized box whose children are kept in two lists, one for leaves and one for
 * containers. Each lookup scans its list in order and returns the first child of the requested
 * type, or null when none matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerBox extends BoxBase {
  public final long size;
  /**
   * These are raw lists; findLeaf and findContainer cast their elements, so only LeafBox and
   * ContainerBox objects respectively may be added.
   */
  public final ArrayList leaves = new ArrayList();
  public final ArrayList containers = new ArrayList();

  public ContainerBox(int type, long size) {
    super(type);
    this.size = size;
  }

  public final ContainerBox findContainer(int type) {
    int size = this.containers.size();

    for (int i = 0; i < size; ++i) {
      ContainerBox container = (ContainerBox) this.containers.get(i);
      if (container.type == type) {
        return container;
      }
    }

    return null;
  }

  public final LeafBox findLeaf(int type) {
    int length = this.leaves.size();

    for (int i = 0; i < length; ++i) {
      LeafBox leaf = (LeafBox) this.leaves.get(i);
      if (leaf.type == type) {
        return leaf;
      }
    }

    return null;
  }

  public String toString() {
    return BoxBase.getTypeName(this.type)
        + " leaves: "
        + Arrays.toString(this.leaves.toArray())
        + " containers: "
        + Arrays.toString(this.containers.toArray());
  }
}
