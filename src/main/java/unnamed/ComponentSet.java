/*
 * Builds a value object from a builder by casting its four fields to their concrete component
 * types, then gives the set value equality and a matching hash over all four fields.
 */
package unnamed;

import java.util.Objects;

/** Holds four components and compares them by value. */
public final class ComponentSet {
  public final Clock2 primary;
  public final SecondaryComponent secondary;
  public final Timeline2 tertiary;
  public final ExtraComponent extra;

  /**
   * Each cast throws ClassCastException if the builder holds another type; a null field passes the
   * cast unchanged.
   */
  public ComponentSet(ComponentSetBuilder builder) {
    this.primary = (Clock2) builder.primary;
    this.secondary = (SecondaryComponent) builder.secondary;
    this.tertiary = (Timeline2) builder.tertiary;
    this.extra = (ExtraComponent) builder.extra;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object instanceof ComponentSet) {
      ComponentSet that = (ComponentSet) object;
      // primary and tertiary are dereferenced directly and so must be non-null, while secondary
      // and extra may be null and compare equal when both are null.
      return this.primary.equals(that.primary)
          && Objects.equals(this.secondary, that.secondary)
          && this.tertiary.equals(that.tertiary)
          && Objects.equals(this.extra, that.extra);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The steps expand to primary·31^4 + secondary·31^2 + tertiary·31 + extra, with a null
    // secondary or extra counting as 0 and int overflow simply wrapping.
    int result = primary.hashCode() * 961;
    result = (result + (secondary == null ? 0 : secondary.hashCode())) * 31;
    result = (tertiary.hashCode() + result) * 31;
    return result + (extra != null ? extra.hashCode() : 0);
  }
}
