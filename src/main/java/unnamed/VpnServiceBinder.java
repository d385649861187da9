/*
 * Binder that carries one VPN service object in a final field set by the constructor, so the
 * receiver gets the object itself.
 */
package unnamed;

import android.os.Binder;

import com.evvelin.xcertplay.network.CarPlayVpnService;

/**
 * LocalBinder —— 通过 bindService 拿到 service 实例。
 */
public final class VpnServiceBinder extends Binder {
    public final CarPlayVpnService service;

    public VpnServiceBinder(CarPlayVpnService service) {
        this.service = service;
    }
}
