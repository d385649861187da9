/*
 * Enum constant holding only a name and ordinal, both passed to BaseEnum.
 */
package unnamed;

public final class NamedIntEnum extends BaseEnum {

   public NamedIntEnum(final String name, final int ordinal) {
      super(name, ordinal);
   }

}
