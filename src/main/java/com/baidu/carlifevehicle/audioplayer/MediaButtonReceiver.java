/*
 * Handles MEDIA_BUTTON broadcasts by taking the KeyEvent out of the intent and offering it to
 * three consumers in turn. If a settings screen has an active probe or key binding, it takes the
 * key and further handling stops. Otherwise a key code that has a stored binding is only consumed,
 * and any other key goes to KeyBackController when its action matches mediaButtonMode. Once a
 * KeyEvent is found, every path aborts an ordered broadcast so lower-priority receivers do not get
 * the key.
 */
package com.baidu.carlifevehicle.audioplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import unnamed.AppLog;
import unnamed.HardKeySettingUtil;
import unnamed.HashUtil;
import unnamed.KeyBackController;
import unnamed.Logger;
import unnamed.MediaButtonRegistrar;
import unnamed.EngineEvents;
import unnamed.ProtocolUtils;
import unnamed.SettingMainFragment;

/**
 * Receives MEDIA_BUTTON broadcasts from hardware keys and routes them to key learning/probing,
 * to bound key handling, or to the key back controller.
 */
public class MediaButtonReceiver extends BroadcastReceiver {

    /** Dispatch mode: 1 handles ACTION_DOWN, 2 handles ACTION_UP; any other value disables dispatch. */
    public static int mediaButtonMode = 2;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // If the context fails the EngineEvents check, or the intent carries no KeyEvent, nothing
        // is consumed and the broadcast goes on to other receivers.
        if (!EngineEvents.isSupported(context, "android")) {
            return;
        }
        String action = intent.getAction();
        if ("android.intent.action.MEDIA_BUTTON".equals(action)) {
            KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            if (keyEvent != null) {
                int action2 = keyEvent.getAction();
                int keyCode = keyEvent.getKeyCode();
                int scanCode = keyEvent.getScanCode();
                int repeatCount = keyEvent.getRepeatCount();

                AppLog.debug("Audio-MediaButtonReceiver", "carlife: onReceive is triggered!");

                // Binding/Learning funnel: push to SettingMainFragment if any consumer is active (probe or binding).
                try {
                    SettingMainFragment instance = SettingMainFragment.instance;
                    if (instance != null) {
                        // When a probe and a binding are both active, the probe wins, because the
                        // binding path is reached only in the else branch.
                        final boolean probeActive = (instance.keyProbeText != null);
                        final boolean bindingActive = (instance.bindingKey != null);
                        if (probeActive || bindingActive) {
                            // This runs for both halves of a press, with a flag for the down half,
                            // and its return value is not used here.
                            ProtocolUtils.isDuplicateTimestamp(keyCode, keyEvent.getEventTime(),
                                    (action2 == KeyEvent.ACTION_DOWN));
                            // Only ACTION_UP is forwarded, so one press gives one probe line or
                            // one binding event, while the DOWN half is still swallowed below.
                            if (action2 == KeyEvent.ACTION_UP) {
                                if (probeActive) {
                                    MediaButtonRegistrar.sScanning = true;
                                    // In probe mode BACK clears the probe instead of being
                                    // recorded as a line.
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        instance.resetProbe();
                                    } else {
                                        instance.appendProbeLine(keyCode, keyEvent, "广播");
                                    }
                                } else {
                                    instance.onKeyEvent(keyCode, keyEvent);
                                }
                            }
                            AppLog.traceError("Audio-MediaButtonReceiver",
                                    "[HARDKEY] media button eaten by learning/probe keyCode=" + keyCode);
                            // abortBroadcast only has an effect on ordered broadcasts, so the call
                            // is limited to that case.
                            if (this.isOrderedBroadcast()) {
                                this.abortBroadcast();
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    // A failure here is logged, and the key falls through to the bound-key and
                    // KeyBackController handling below.
                    Logger.logError(e, new StringBuilder("feedExternalKey err: "), "SettingMainFragment");
                }

                // A bound key is handled by Activity.dispatchKeyEvent; here it is only consumed.
                if (HardKeySettingUtil.isKeyCodeBound(keyCode)) {
                    AppLog.traceError("Audio-MediaButtonReceiver",
                            "[HARDKEY] media button keyCode=" + keyCode
                            + " bound -> skip (Activity.dispatchKeyEvent handles via state machine)");
                    if (this.isOrderedBroadcast()) {
                        this.abortBroadcast();
                    }
                } else {
                    // targetAction maps the mode to a KeyEvent action: mode 2 gives 1 (ACTION_UP)
                    // and mode 1 gives 0 (ACTION_DOWN). Mode 0 or 3 fails the range check, so
                    // nothing is dispatched.
                    int targetAction = mediaButtonMode - 1;
                    if (mediaButtonMode <= 0 || mediaButtonMode > 2 || action2 != targetAction) {
                        // Mode disabled or action not handled in this mode: nothing is dispatched
                    } else {
                        boolean isDown = (action2 == 0);
                        KeyBackController backController = KeyBackController.getInstance();
                        boolean isIntercept = false;
                        if (action2 == targetAction) {
                            // The boolean from handleKey is used only as the handled value in the
                            // log line below.
                            isIntercept = backController.handleKey(keyCode, scanCode);
                        } else {
                            // Action not handled in this mode is not dispatched
                            backController.getClass();
                        }

                        // A held key sends DOWN events with repeatCount 1, 2 and so on; these are
                        // skipped, so the log keeps the first DOWN and every UP.
                        if (action2 == 1 || repeatCount == 0) {
                            AppLog.traceError("Audio-MediaButtonReceiver",
                                    HashUtil.startLogBuilder("[HARDKEY] media button keyCode=", keyCode, " scanCode=", scanCode, " down=")
                                    .append(isDown).append(" repeat=").append(repeatCount)
                                    .append(" handled=").append(isIntercept).toString());
                        }
                    }
                    // The event is consumed here even when the mode check dispatched nothing.
                    if (this.isOrderedBroadcast()) {
                        this.abortBroadcast();
                    }
                }
            }
        }
    }
}
