/*
 * An IOException that carries an int code beside its message in a public final field.
 */
package com.evvelin.xcertplay.transport;

import java.io.IOException;

public final class LinuxI2cNativeException extends IOException {

    public final int code;

    public LinuxI2cNativeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
