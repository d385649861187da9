/*
 * A value key pairs a theme with a resource id, so equal theme and id give equal keys. hashCode
 * follows the 31-multiplier pattern over the same two fields.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemedResourceKey {

  public final Resources.Theme theme;
  public final int resourceId;

  public ThemedResourceKey(final Resources.Theme theme, final int resourceId) {
    this.theme = theme;
    this.resourceId = resourceId;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ThemedResourceKey)) {
      return false;
    }
    final ThemedResourceKey themedResourceKey = (ThemedResourceKey) obj;
    // Both fields must match: the same id under a different theme gives a different key.
    return ComposableFunctions.equal(this.theme, themedResourceKey.theme)
        && this.resourceId == themedResourceKey.resourceId;
  }

  @Override
  public final int hashCode() {
    final int pow = theme.hashCode();
    // Integer.hashCode returns the id itself, so a theme hash of 2 and id 5 give 2 * 31 + 5 = 67.
    return Integer.hashCode(resourceId) + pow * 31;
  }

  @Override
  public final String toString() {
    return AudioFormatUtils.appendField(
        new StringBuilder("Key(theme=").append(theme).append(", id="), resourceId, ')');
  }
}
