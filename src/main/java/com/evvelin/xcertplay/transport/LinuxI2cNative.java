/*
 * One shared instance exposes native methods tied by an int handle: open returns it from a path,
 * and transaction and close take it.
 */
package com.evvelin.xcertplay.transport;

final class LinuxI2cNative {

    public static final LinuxI2cNative instance;

    static {
        instance = new LinuxI2cNative();
    }

    public final native int open(String devicePath);

    public final native byte[] transaction(int handle, int address, byte[] writeBytes, int readLength);

    public final native void close(int handle);

    public LinuxI2cNative() {
    }
}
