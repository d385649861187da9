/*
 * Error with a fixed password-protected message, shared through the PASSWORD_PROTECTED instance.
 */
package unnamed;

public final class PasswordProtectedError extends BaseError {
    public static final PasswordProtectedError PASSWORD_PROTECTED = new PasswordProtectedError("The iPhone is password protected");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances are equal whatever their message, which agrees with the constant
        // hashCode and the fixed toString.
        if (obj instanceof PasswordProtectedError) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -220239979;
    }

    @Override
    public final String toString() {
        return "PasswordProtected";
    }

    public PasswordProtectedError(String str) {
        super(str);
    }
}
