package unnamed;

public interface VisitableExpression extends Condition {
   @Override
   default Object evaluate(Function2 operation, Object initial) {
      return operation.invoke(initial, this);
   }

   @Override
   default boolean matches(Function1 predicate) {
      return (Boolean) predicate.invoke(this);
   }
}
