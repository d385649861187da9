/*
 * Lists four completion outcomes: completed, timed out, ended and failed.
 */
package unnamed;

public enum CompletionState {
   COMPLETED,
   TIMED_OUT,
   ENDED,
   FAILED;
}
