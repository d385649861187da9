/*
 * A one-method function from one Object to another, with equals redeclared.
 */
package unnamed;

public interface Mapper {
   Object apply(Object input);

   @Override
   boolean equals(Object other);
}
