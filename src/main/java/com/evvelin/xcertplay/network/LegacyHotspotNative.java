/*
 * Keeps one shared instance and loads the local_hotspot_radio library at class initialization, so
 * native query can run.
 */
package com.evvelin.xcertplay.network;

final class LegacyHotspotNative {

    public static final LegacyHotspotNative instance;

    static {
        instance = new LegacyHotspotNative();
        System.loadLibrary("local_hotspot_radio");
    }

    public final native int[] query(String interfaceName);

    public LegacyHotspotNative() {
    }
}
