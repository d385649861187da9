package unnamed;

public interface VisitableExpression extends Condition {
   @Override
   default Object evaluate(Function2 operation, Object initial) {
      return operation.invoke(initial, this);
   }

   /** An element holds for the predicate when the predicate holds for it. */
   @Override
   default boolean accepts(ItemOwner owner) {
      return Boolean.TRUE.equals(owner.invoke(this));
   }

   default boolean matches(Function1 predicate) {
      return (Boolean) predicate.invoke(this);
   }
}
