/*
 * A three-argument function object for ValueEmitter.emit. invoke casts the first argument to the
 * emitter and passes the value and the callback on. EMIT is the shared instance.
 */
package unnamed;

public final class EmitFunction extends rg1 implements Callback2 {

    public static final EmitFunction EMIT = new EmitFunction(3, ValueEmitter.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunction(int arity, Class owner, String name, String sig, int flags) {
        super(arity, owner, name, sig, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ValueEmitter self = (ValueEmitter) p0;
        return self.emit(p1, (CompletionCallback) p2);
    }
}
