/*
 * Names an accessibility property and carries its merge policy and an important flag. The
 * constructors chain, so every path sets the name and the policy, and the flag stays false unless
 * a constructor sets it.
 */
package unnamed;

public final class AccessibilityKey {
   public boolean important;
   public final String name;
   public final MergePolicies mergePolicy;

   public AccessibilityKey(String name, MergePolicies mergePolicy) {
      this.name = name;
      this.mergePolicy = mergePolicy;
   }

   @Override
   public final String toString() {
      return "AccessibilityKey: " + this.name;
   }

   public AccessibilityKey(String name) {
      this(name, MergePolicies.DEFAULT);
   }

   public AccessibilityKey(String name, int unused) {
      this(name);
      this.important = true;
   }

   public AccessibilityKey(String name, boolean important, MergePolicies mergePolicy) {
      this(name, mergePolicy);
      this.important = important;
   }
}
