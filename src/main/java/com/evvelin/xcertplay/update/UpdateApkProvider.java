/*
 * Subclass that adds nothing, so it behaves exactly as FileShareProvider under this class name.
 */
package com.evvelin.xcertplay.update;

import unnamed.FileShareProvider;

public final class UpdateApkProvider extends FileShareProvider {
}
