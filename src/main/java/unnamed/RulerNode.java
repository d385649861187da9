/*
 * Groups of rulers, in one of two forms. Kind 0 is a composite built from child `RulerNode`s, and
 * kind 1 is a leaf identified by a name. A composite builds each of its four rulers from the
 * matching ruler of every child: start and top come from `SumRuler` sources, while end and bottom
 * come from `MaxRuler` sources. The second argument is 0 for the start/end pair and 1 for the
 * top/bottom pair. A leaf gets four rulers with null sources. The getters return the stored rulers
 * whatever the kind, and `toString` picks its format by kind.
 */
package unnamed;

import java.io.Serializable;

public final class RulerNode {
   public final int kind;
   public final Serializable other;
   public final Ruler startRuler;
   public final Ruler endRuler;
   public final Ruler topRuler;
   public final Ruler bottomRuler;

   /**
    * Every child must be non-null. Children are read in array order, so each combined source lists
    * its child rulers in that order. An empty array gives sources over empty arrays.
    */
   public RulerNode(RulerNode[] rulers) {
      this.kind = 0;
      this.other = rulers;
      int length = rulers.length;
      Ruler[] starts = new Ruler[length];
      for (int i = 0; i < length; i++) {
         starts[i] = rulers[i].getStartRuler();
      }
      SumRuler startSource = new SumRuler(starts, 0);
      // Start and top rulers are created with 1 and end and bottom rulers with 0, here and in the
      // leaf constructor alike.
      this.startRuler = new Ruler(1, startSource);
      Ruler[] ends = new Ruler[length];
      for (int i = 0; i < length; i++) {
         ends[i] = rulers[i].getEndRuler();
      }
      this.endRuler = new Ruler(0, new MaxRuler(ends, 0));
      Ruler[] tops = new Ruler[length];
      for (int i = 0; i < length; i++) {
         tops[i] = rulers[i].getTopRuler();
      }
      SumRuler topSource = new SumRuler(tops, 1);
      this.topRuler = new Ruler(1, topSource);
      Ruler[] bottoms = new Ruler[length];
      for (int i = 0; i < length; i++) {
         bottoms[i] = rulers[i].getBottomRuler();
      }
      this.bottomRuler = new Ruler(0, new MaxRuler(bottoms, 1));
   }

   /**
    * A leaf keeps only its name in `other`. `toString` then casts it back to String.
    */
   public RulerNode(String name) {
      this.kind = 1;
      this.other = name;
      this.startRuler = new Ruler(1, null);
      this.endRuler = new Ruler(0, null);
      this.topRuler = new Ruler(1, null);
      this.bottomRuler = new Ruler(0, null);
   }

   public final Ruler getBottomRuler() {
      int kind = this.kind;
      return this.bottomRuler;
   }

   public final Ruler getStartRuler() {
      int kind = this.kind;
      return this.startRuler;
   }

   public final Ruler getTopRuler() {
      int kind = this.kind;
      return this.topRuler;
   }

   public final Ruler getEndRuler() {
      int kind = this.kind;
      return this.endRuler;
   }

   @Override
   public final String toString() {
      int kind = this.kind;
      Serializable other = this.other;
      switch (kind) {
      case 0:
         // A composite prints by joining its child nodes; a leaf prints as `RectRulers(name)`.
         return ArrayText.joinToString((RulerNode[]) other, null, 57);
      default:
         return "RectRulers(" + (String) other + ")";
      }
   }
}
