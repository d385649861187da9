/*
 * Unary function that sleeps the current thread, exposed as the shared `SLEEP` instance. `invoke`
 * reads its argument as milliseconds, sleeps and returns `Unit.INSTANCE`.
 */
package unnamed;

public final class SleepFunction extends MethodReference implements UnaryFunction {
   public static final SleepFunction SLEEP = new SleepFunction(1, Thread.class, "sleep", "sleep(J)V", 0);

   public SleepFunction(int arity, Class cls, String str1, String str2, int tailCall) {
      super(arity, cls, str1, str2, tailCall);
   }

   @Override
   public final Object invoke(Object p) {
      try {
         // A non-Number argument throws ClassCastException and a negative one throws
         // IllegalArgumentException; both are rethrown unchanged.
         Thread.sleep(((Number) p).longValue());
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // InterruptedException also passes through, with the thread's interrupt flag already
         // cleared by `Thread.sleep`.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as InterruptedException without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
