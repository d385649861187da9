/*
 * Abstract node that holds an optional list of ObserverRegistry children and gives subclasses
 * enter and exit hooks. A null list stands for no children: addChild creates the list on demand
 * and removeChild drops it once it is empty.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Composite implements Cloneable {
   public ArrayList children = null;

   public final void addChild(ObserverRegistry child) {
      ArrayList current = this.children;
      ArrayList list = current;
      if (current == null) {
         list = new ArrayList();
         this.children = list;
      }

      list.add(child);
   }

   @Override
   public Composite clone() {
      try {
         Composite copy = (Composite)super.clone();
         ArrayList source = this.children;
         if (source != null) {
            // The copy gets its own list holding the same child objects, so a later add or remove
            // on either object leaves the other unchanged.
            copy.children = new ArrayList();
            int size = source.size();

            for(int i = 0; i < size; ++i) {
               copy.children.add((ObserverRegistry)source.get(i));
            }

            return copy;
         } else {
            return copy;
         }
      } catch (CloneNotSupportedException e) {
         // This is not reached in practice because the class implements Cloneable.
         throw new AssertionError();
      }
   }

   public final void removeChild(ObserverRegistry child) {
      ArrayList list = this.children;
      if (list != null) {
         list.remove(child);
         if (this.children.size() == 0) {
            this.children = null;
         }

      }
   }

   public abstract void onEnter();

   public abstract void onExit();
}
