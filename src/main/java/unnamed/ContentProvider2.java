/*
 * Single-method interface whose getContent returns a CoroutineContext2.
 */
package unnamed;

public interface ContentProvider2 {
    CoroutineContext2 getContent();
}
