/*
 * Handles the "com.spd.system.key" broadcast, and does nothing unless
 * EngineEvents.isSupported(context, "android") is true. On a press (state 1), the raw value is
 * first looked up with SpatializerController.findGroup. A match is passed to handleKeyCommand.
 * Otherwise the value is turned into a key code and sent through TouchEventQueue. After a press,
 * an ordered broadcast is aborted so that later receivers never see that key.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives system key broadcasts and forwards them as key codes.
 */
public final class AudioKeyReceiver extends BroadcastReceiver {

    /**
     * Evaluates to "Audio-AudioKeyReceiver".
     */
    public static final String LOG_TAG = "Audio-"+AudioKeyReceiver.class.getSimpleName();


    @Override
    public void onReceive(Context context, Intent intent) {
        if( !EngineEvents.isSupported( context, "android") ) {
            return;
        }

        if ("com.spd.system.key".equals(intent.getAction())) {
            // Missing extras read as 0, so a broadcast with no "state" counts as not pressed and
            // is ignored.
            final int valueInt = intent.getIntExtra("value", 0);
            final int stateInt = intent.getIntExtra("state", 0);
            if( stateInt==1 ) {
                // A non-null group takes priority over the built-in table below.
                String statusCodeStr = SpatializerController.getInstance().findGroup(String.valueOf(valueInt));
                if (statusCodeStr == null) {
                    // map raw key values to key codes
                    int keysTranslated;
                    switch (valueInt) {
                        case 18:
                            // Value 18 maps to 0x1F or 0x20, depending on whether SessionState is
                            // active.
                            keysTranslated = SessionState.getInstance().isActive() ? 0x1F : 0x20;
                            break;
                        case 19:
                        case 50:
                        case 20:
                        case 51:
                            // 19 and 50 give 0x0F, and 20 and 51 give 0x10; for example, a value
                            // of 51 sends 0x10.
                            keysTranslated = valueInt==19||valueInt==50 ? 0x0F : 0x10;
                            break;
                        default:
                            // -1 marks an unmapped value: it is still logged but is not sent,
                            // because only positive codes pass the check below.
                            keysTranslated = -1;
                    }
                    String msg = "value=" + valueInt + " -> code=" + keysTranslated;
                    AppLog.debug(LOG_TAG, msg);
                    if( keysTranslated>0 ) {
                        TouchEventQueue.getInstance();
                        TouchEventQueue.sendKeyCode( keysTranslated );
                    }
                } else {
                    SpatializerController.getInstance();
                    SpatializerController.handleKeyCommand(statusCodeStr);
                }
                // Runs only for presses, so releases continue to other receivers; abortBroadcast
                // applies only to ordered broadcasts, hence the check.
                if( isOrderedBroadcast() ) {
                    abortBroadcast();   // avoid to be sent to further device apps receiver
                }
            }
        }
    }

}
