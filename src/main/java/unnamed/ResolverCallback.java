/*
 * Declares evaluating a block within a ResolverScope and reading a value, both tied to a
 * coroutine.
 */
package unnamed;

public interface ResolverCallback extends CommandRunner {
    Object evaluate(ResolverScope scope, gg1 block, CoroutineBase coroutine);

    Object getValue(CoroutineBase cont);
}
