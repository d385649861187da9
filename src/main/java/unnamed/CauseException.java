package unnamed;

/**
 * Keeps the cause chained so traces show the underlying failure.
 */
public final class CauseException extends Exception {
   /**
    * constructor
    * @param message the message
    * @param cause the cause
    */
   public CauseException(final String message, final Throwable cause) {
      super(message, cause);
   }
}
