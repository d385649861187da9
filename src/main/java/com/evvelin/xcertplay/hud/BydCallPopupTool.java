package com.evvelin.xcertplay.hud;

import unnamed.PopupConnection;

/**
 * The car's call popup, reached through its connection; DispatchRunnable2 kind 12 connects it and
 * retries every 100 ms until it is ready or 10 s have passed.
 */
public final class BydCallPopupTool {
    public final PopupConnection connection;

    public BydCallPopupTool(PopupConnection connection) {
        this.connection = connection;
    }
}
