/*
 * Routes messages for seven kinds of target through one handler type. dispatchAll passes each
 * type's message codes to sendCode. handleMessage casts target according to the same type and
 * reacts to message.what by abandoning audio focus, showing a toast, sending a feature-config
 * list, updating the home screen's connection views and timeout, ending a session, or driving
 * voice recording. Both methods branch on the final type field, so the type and target fixed at
 * construction decide all behaviour.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.baidu.carlife.protobuf.CarlifeFeatureConfigListProto;
import com.baidu.carlife.protobuf.CarlifeFeatureConfigProto;
import com.ralbetia.app.R;

/**
 * Handler whose behaviour is picked by type. The target must match it: 0 AudioFocusController, 1
 * SecondaryAudioFocusController, 2 CarlifeActivityHolder, 3 CapabilityAuditor, 4 HomeScreen, 5
 * SessionState, anything else VoiceController. A mismatch throws ClassCastException in handleMessage.
 */
public final class MessageDispatcher extends MessageBase {
    public final int type;
    /**
     * Cast according to type inside handleMessage; dispatchAll never reads it.
     */
    public final Object target;

    /**
     * Nothing here checks that obj suits kind; the pairing is tested only by the cast in
     * handleMessage.
     */
    public MessageDispatcher(Object obj, int kind) {
        this.type = kind;
        this.target = obj;
    }

    /**
     * Types 0, 1 and 5 each pass 1002, the only code their handleMessage branches act on; likewise
     * type 2 passes 2222222 and type 3 passes 65617.
     */
    @Override
    public final void dispatchAll() {
        switch (type) {
            case 0:
                sendCode(1002);
                return;
            case 1:
                sendCode(1002);
                return;
            case 2:
                sendCode(2222222);
                return;
            case 3:
                sendCode(65617);
                return;
            case 4:
                sendCode(1004);
                sendCode(1003);
                sendCode(1002);
                sendCode(1008);
                sendCode(1009);
                sendCode(1010);
                sendCode(1012);
                sendCode(1011);
                sendCode(1007);
                sendCode(1015);
                sendCode(1016);
                sendCode(1017);
                sendCode(1018);
                sendCode(1013);
                sendCode(1014);
                return;
            case 5:
                sendCode(1002);
                return;
            // Voice target: the three voice codes plus 1002, all of which the default branch of
            // handleMessage handles.
            default:
                sendCode(65571);
                sendCode(65570);
                sendCode(65572);
                sendCode(1002);
                return;
        }
    }

    /**
     * In every branch, what values that are not tested have no effect, except in type 4, where
     * such messages still run the timeout handling after the inner switch.
     */
    @Override 
    public final void handleMessage(Message message) {
        switch (type) {
            case 0:
                AudioFocusController audioFocusController = (AudioFocusController) target;
                AudioManager audioManager = audioFocusController.audioManager;
                if (message.what == 1002) {
                    // focusListener is abandoned only when focusMode is not 1;
                    // fallbackFocusListener is abandoned on every 1002.
                    if (audioFocusController.focusMode != 1) {
                        audioManager.abandonAudioFocus(audioFocusController.focusListener);
                    }
                    audioManager.abandonAudioFocus(audioFocusController.fallbackFocusListener);
                }
                break;
            case 1:
                SecondaryAudioFocusController secondaryAudioFocusController = (SecondaryAudioFocusController) target;
                AudioManager audioManager2 = secondaryAudioFocusController.audioManager;
                if (message.what == 1002) {
                    // The primary listener is abandoned only if DeviceCheck.isDeviceSupported() is
                    // also true; the secondary listener is abandoned on every 1002 regardless.
                    if (secondaryAudioFocusController.focusMode != 1) {
                        DeviceCheck.getInstance().getClass();
                        if (DeviceCheck.isDeviceSupported()) {
                            audioManager2.abandonAudioFocus(secondaryAudioFocusController.primaryListener);
                        }
                    }
                    audioManager2.abandonAudioFocus(secondaryAudioFocusController.secondaryListener);
                }
                break;
            case 2:
                if (message.what == 2222222) {
                    // The text comes from the message Bundle under "key"; duration 0 is
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(((CarlifeActivityHolder) target).activity, message.getData().getString("key"), 0).show();
                }
                break;
            case 3:
                if (message.what == 65617) {
                    Logger2.debug("FeatureConfigManager", "----MSG_CMD_MD_FEATURE_CONFIG_REQUEST----------");
                    CapabilityAuditor capabilityAuditor = (CapabilityAuditor) target;
                    CarlifeFeatureConfigListProto.CarlifeFeatureConfigList.Builder newBuilder = CarlifeFeatureConfigListProto.CarlifeFeatureConfigList.newBuilder();
                    // Builds one entry per capability Pair. A pair whose first is a non-empty
                    // String becomes a config with that key and its second as value, so for such
                    // pairs second must be a non-null Integer.
                    int size = capabilityAuditor.capabilities.size();
                    for (int i = 0; i < size; i++) {
                        Pair pair = (Pair) capabilityAuditor.capabilities.get(i);
                        CarlifeFeatureConfigProto.CarlifeFeatureConfig config = null;
                        if (pair != null && !TextUtils.isEmpty((CharSequence) pair.first)) {
                            CarlifeFeatureConfigProto.CarlifeFeatureConfig.Builder newBuilder2 = CarlifeFeatureConfigProto.CarlifeFeatureConfig.newBuilder();
                            newBuilder2.setKey((String) pair.first);
                            newBuilder2.setValue((Integer) pair.second);
                            config = newBuilder2.build();
                        }
                        newBuilder.addFeatureConfig(config);
                    }
                    newBuilder.setCnt(capabilityAuditor.capabilities.size());
                    CarlifeFeatureConfigListProto.CarlifeFeatureConfigList build = newBuilder.build();
                    // An empty capabilities list sends nothing, because the built list then holds
                    // no configs.
                    if (build != null && build.getFeatureConfigCount() > 0) {
                        // The message created with 98386 receives the serialized list as data and
                        // its serialized size as length before it is sent.
                        ProtocolMessage m = Logger.createMessage(98386, true);
                        m.data = build.toByteArray();
                        m.setLength(build.getSerializedSize());
                        // Message.obtain(handler, what, arg1, arg2, obj): what is the protocol
                        // message id, arg1 is 1001, arg2 is 0, and the ProtocolMessage travels as
                        // obj.
                        ConnectClient.getInstance().sendMessage(Message.obtain(null, m.messageId, 1001, 0, m));
                    }
                }
                break;
            case 4:
                HomeScreen homeScreen = (HomeScreen) target;
                Logger2.info("MainFragment", "msg.what=" + message.what);
                // Any exception in the view updates is caught below and logged, which ends
                // handling of that message and skips the later steps, including the timeout
                // handling.
                try {
                    // While AOA is connected, connection status messages only refresh the AOA view
                    if (HomeScreen.isAoaConnected()) {
                        int connectedWhat = message.what;
                        if (connectedWhat == 1008 || connectedWhat == 1009 || connectedWhat == 1010 || connectedWhat == 1012
                                || connectedWhat == 1011 || connectedWhat == 1007 || connectedWhat == 1015 || connectedWhat == 1016
                                || connectedWhat == 1018 || connectedWhat == 1052) {
                            homeScreen.refreshAoaView();
                            // Returning here also skips the timeout handling after the switch, so
                            // these codes leave any running timeout untouched while AOA is
                            // connected.
                            return;
                        }
                    }
                    int what = message.what;
                    switch (what) {
                        // 1002, 1003, 1004 and 1014 reach the switch even while AOA is connected,
                        // so each repeats the check and only refreshes the AOA view in that case.
                        case 1002:
                            if (HomeScreen.isAoaConnected()) {
                                homeScreen.refreshAoaView();
                                break;
                            } else {
                                homeScreen.progressView.setVisibility(View.GONE);
                                homeScreen.errorPanel.setVisibility(View.VISIBLE);
                                if (homeScreen.hintView != null) {
                                    homeScreen.hintView.setVisibility(View.INVISIBLE);
                                }
                                homeScreen.messageText.setText(R.string.usb_connect_fail);
                                homeScreen.iconView.setImageDrawable(homeScreen.getContext().getDrawable(R.drawable.ic_connected_wired));
                                break;
                            }
                        case 1003:
                            if (HomeScreen.isAoaConnected()) {
                                homeScreen.refreshAoaView();
                                break;
                            } else {
                                // After this, the step following the switch starts the timeout;
                                // 1003 is the only code that starts it there.
                                homeScreen.progressView.setVisibility(View.VISIBLE);
                                homeScreen.progressView.start();
                                homeScreen.errorPanel.setVisibility(View.GONE);
                                break;
                            }
                        case 1004:
                            if (HomeScreen.isAoaConnected()) {
                                homeScreen.refreshAoaView();
                                break;
                            } else {
                                // Indeterminate progress is shown without hiding the error panel;
                                // the step after the switch then stops the timeout and, when
                                // progressLabel is set, resets progress to 0.
                                homeScreen.progressView.setVisibility(View.VISIBLE);
                                homeScreen.progressView.startIndeterminate();
                                break;
                            }
                        case 1007:
                            homeScreen.progressView.setVisibility(View.GONE);
                            homeScreen.errorPanel.setVisibility(View.VISIBLE);
                            View hint = homeScreen.hintView;
                            if (hint != null) {
                                hint.setVisibility(View.VISIBLE);
                            } else {
                                // Without a hint view, what 1 is posted to this handler after 5000
                                // ms; it reaches the default case below and calls showFallback.
                                sendEmptyMessageDelayed(1, 5000L);
                            }
                            homeScreen.messageText.setText(R.string.usb_connect_fail);
                            homeScreen.iconView.setImageDrawable(homeScreen.getContext().getDrawable(R.drawable.ic_connected_wired));
                            break;
                        // 1008 and 1009 share the install message, the QR icon and the same hint
                        // or delayed fallback.
                        case 1008:
                        case 1009:
                            homeScreen.progressView.setVisibility(View.GONE);
                            homeScreen.errorPanel.setVisibility(View.VISIBLE);
                            homeScreen.messageText.setText(R.string.usb_connect_fail_install);
                            homeScreen.iconView.setImageDrawable(homeScreen.getContext().getDrawable(R.drawable.car_ic_qr));
                            View view = homeScreen.hintView;
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                                break;
                            } else {
                                sendEmptyMessageDelayed(1, 5000L);
                                break;
                            }
                        case 1010:
                            homeScreen.progressView.setVisibility(View.GONE);
                            // The text depends on the hint view: usb_connect_fail_not_surpport
                            // when one exists, usb_connect_fail_not_surpport2 plus the delayed
                            // fallback when it does not.
                            if (homeScreen.hintView != null) {
                                homeScreen.hintView.setVisibility(View.VISIBLE);
                                homeScreen.messageText.setText(R.string.usb_connect_fail_not_surpport);
                            } else {
                                homeScreen.messageText.setText(R.string.usb_connect_fail_not_surpport2);
                                sendEmptyMessageDelayed(1, 5000L);
                            }
                            homeScreen.errorPanel.setVisibility(View.VISIBLE);
                            homeScreen.iconView.setImageDrawable(homeScreen.getContext().getDrawable(R.drawable.ic_connected_wired));
                            break;
                        case 1011:
                            homeScreen.progressView.setVisibility(View.GONE);
                            homeScreen.errorPanel.setVisibility(View.VISIBLE);
                            View view2 = homeScreen.hintView;
                            if (view2 != null) {
                                view2.setVisibility(View.VISIBLE);
                            } else {
                                sendEmptyMessageDelayed(1, 5000L);
                            }
                            homeScreen.messageText.setText(R.string.usb_connect_fail_timeout);
                            homeScreen.iconView.setImageDrawable(homeScreen.getContext().getDrawable(R.drawable.ic_connected_wired));
                            break;
                        case 1012:
                            homeScreen.progressView.setVisibility(View.GONE);
                            View view3 = homeScreen.hintView;
                            if (view3 != null) {
                                view3.setVisibility(View.VISIBLE);
                            } else {
                                sendEmptyMessageDelayed(1, 5000L);
                            }
                            homeScreen.errorPanel.setVisibility(View.VISIBLE);
                            homeScreen.messageText.setText(R.string.usb_connect_fail);
                            homeScreen.iconView.setImageDrawable(homeScreen.getContext().getDrawable(R.drawable.ic_connected_wired));
                            break;
                        // Restarts the timeout after setting the shared timeoutMillis to 60000 ms;
                        // the step after the switch skips 1013, so this restart stands.
                        case 1013:
                            homeScreen.stopTimeout();
                            HomeScreen.timeoutMillis = 60000;
                            Logger2.debug("MainFragment", "set timeout: 60000");
                            homeScreen.startTimeout();
                            break;
                        case 1014:
                            if (HomeScreen.isAoaConnected()) {
                                homeScreen.refreshAoaView();
                            } else {
                                // arg1 carries the progress value. The view is made visible and
                                // started only when it is not already VISIBLE; later updates just
                                // set the progress.
                                int progress = message.arg1;
                                // A failure while setting progress is logged here and does not
                                // reach the outer catch.
                                try {
                                    if (homeScreen.progressView.getVisibility() != View.VISIBLE) {
                                        homeScreen.progressView.setVisibility(View.VISIBLE);
                                        homeScreen.progressView.start();
                                        homeScreen.errorPanel.setVisibility(View.GONE);
                                    }
                                    homeScreen.progressView.setProgress(progress);
                                } catch (Exception e) {
                                    Logger2.error("MainFragment", "set progress number error");
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // Unlike 1007 to 1012, 1015 and 1016 post no fallback when the hint view
                        // is missing.
                        case 1015:
                            homeScreen.progressView.setVisibility(View.GONE);
                            homeScreen.errorPanel.setVisibility(View.VISIBLE);
                            View view4 = homeScreen.hintView;
                            if (view4 != null) {
                                view4.setVisibility(View.VISIBLE);
                            }
                            homeScreen.messageText.setText(R.string.usb_connect_aoa_no_permission);
                            homeScreen.iconView.setImageDrawable(homeScreen.getContext().getDrawable(R.drawable.ic_connected_wired));
                            break;
                        case 1016:
                            homeScreen.progressView.setVisibility(View.GONE);
                            homeScreen.errorPanel.setVisibility(View.VISIBLE);
                            View view5 = homeScreen.hintView;
                            if (view5 != null) {
                                view5.setVisibility(View.VISIBLE);
                            }
                            homeScreen.messageText.setText(R.string.usb_connect_aoa_accessory_mode);
                            homeScreen.iconView.setImageDrawable(homeScreen.getContext().getDrawable(R.drawable.ic_connected_wired));
                            break;
                        case 1018:
                            homeScreen.progressView.setVisibility(View.GONE);
                            homeScreen.errorPanel.setVisibility(View.VISIBLE);
                            View view6 = homeScreen.hintView;
                            if (view6 != null) {
                                // 1018 hides the hint, where the other failure codes show it.
                                view6.setVisibility(View.INVISIBLE);
                            }
                            homeScreen.messageText.setText(R.string.usb_connect_aoa_not_support);
                            homeScreen.iconView.setImageDrawable(homeScreen.getContext().getDrawable(R.drawable.ic_connected_wired));
                            break;
                        // When AOA is not connected, 1052 changes no view but still runs the step
                        // after the switch, which stops the timeout.
                        case 1052:
                            break;
                        default:
                            // Among the remaining codes, only what 1, the delayed fallback posted
                            // above, has an action.
                            switch (what) {
                                case 1:
                                    homeScreen.showFallback();
                                    break;
                            }
                    }
                    int lastWhat = message.what;
                    // 1013 and 1014 manage the timeout themselves and skip this step, and 1003
                    // starts it. Every other code that gets here, including 1 and 1052, stops it
                    // and resets the progress to 0 when progressLabel is non-null; for example
                    // 1011 shows the timeout text and then stops the timeout.
                    if (lastWhat != 1013 && lastWhat != 1014) {
                        if (lastWhat == 1003) {
                            homeScreen.startTimeout();
                        } else {
                            homeScreen.stopTimeout();
                            if (homeScreen.progressLabel != null) {
                                homeScreen.progressView.setProgress(0);
                            }
                        }
                    }
                } catch (Exception e2) {
                    Logger2.error("MainFragment", "change main fragment get exception");
                }
                break;
            case 5:
                // Marks the session active before clearing running under its lock; other codes are
                // ignored.
                if (message.what == 1002) {
                    SessionState itemKey = (SessionState) target;
                    itemKey.setActive(true);
                    synchronized (itemKey.lock) {
                        itemKey.running = false;
                    }
                    break;
                }
                break;
            default:
                VoiceController voiceController = (VoiceController) target;
                // binder must be a RecordBinder; any other type fails this cast before the null
                // check runs.
                RecordBinder recordBinder = (RecordBinder) voiceController.binder;
                // Checked before any code is examined, so without a binder every message, 1002
                // included, is only logged.
                if (recordBinder == null) {
                    Logger2.debug("CarLifeVoice", "RecordService binder not ready, skip msg=" + message.what);
                    return;
                }
                int voiceWhat = message.what;
                if (voiceWhat != 1002) {
                    switch (voiceWhat) {
                        case 65570:
                            // The voice codes act only when VehicleAudioState reports the phone
                            // mic disabled; otherwise 65570 and 65572 log a skip and 65571 does
                            // nothing.
                            if (!VehicleAudioState.isPhoneMicEnabled()) {
                                // wakeupState becomes 1 even when busy prevents the start.
                                voiceController.wakeupState = 1;
                                if (!voiceController.busy) {
                                    ((RecordBinder) voiceController.binder).start();
                                    break;
                                }
                            } else {
                                Logger2.debug("CarLifeVoice", "skip vehicle rec wakeup: use mobile mic");
                                break;
                            }
                            break;
                        case 65571:
                            if (!VehicleAudioState.isPhoneMicEnabled()) {
                                ((RecordBinder) voiceController.binder).stop();
                                break;
                            }
                            break;
                        // Recognition starts only when not busy; unlike 65570, this leaves
                        // wakeupState unchanged.
                        case 65572:
                            if (!VehicleAudioState.isPhoneMicEnabled()) {
                                if (!voiceController.busy) {
                                    ((RecordBinder) voiceController.binder).startRecognition();
                                    break;
                                }
                            } else {
                                Logger2.debug("CarLifeVoice", "skip vehicle rec recogn: use mobile mic");
                                break;
                            }
                            break;
                    }
                } else {
                    // 1002 resets wakeupState, releases the ArbitrationModule held by
                    // PairingSession and stops the service recorder, skipping each object that is
                    // null.
                    voiceController.wakeupState = 0;
                    ArbitrationModule voiceRecorder = (ArbitrationModule) PairingSession.getInstance().sharedSecret;
                    if (voiceRecorder != null) {
                        voiceRecorder.release();
                    }
                    PcmRecorder pcmRecorder = recordBinder.service.recorder;
                    if (pcmRecorder != null) {
                        pcmRecorder.setRecording(false);
                        break;
                    }
                }
                break;
        }
    }
}
