/*
 * Failure variant of Result4 that holds a UsbPermissionException. equals, hashCode and toString
 * all delegate to that error, so it must not be null, and two instances with equal errors are
 * equal.
 */
package unnamed;

public final class FailedResult3 extends Result4 {
    public final UsbPermissionException error;

    public FailedResult3(UsbPermissionException usbPermissionException) {
        this.error = usbPermissionException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FailedResult3) && this.error.equals(((FailedResult3) obj).error);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
