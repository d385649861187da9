/*
 * IOException for a USB permission refusal, built either with a fixed message and no cause or with
 * a caller's message and cause.
 */
package unnamed;

import java.io.IOException;

public final class UsbPermissionException extends IOException {
   public UsbPermissionException(int reason) {
      super("USB permission has not been granted", null);
   }

   public UsbPermissionException(String message, Throwable cause) {
      super(message, cause);
   }
}
