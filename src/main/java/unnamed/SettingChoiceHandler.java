/*
 * Applies the index chosen in a settings dialog, picking the branch by the mode fixed at
 * construction. The branches cover choosing a phone over Bluetooth, adaptive resolution, the
 * floating ball's icon, position and visibility, the back-key mode, the microphone mode, voice
 * wakeup, the status bar display, the boot-launch delay and the vendor button mode. Most branches
 * store the choice through Prefs, refresh the matching row of the shared SettingMainFragment and
 * show a toast. Errors are logged, and the Bluetooth paths fall back to the manual name dialog.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.ralbetia.app.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class SettingChoiceHandler implements IntListener {
   /**
    * Picks the branch in notifyIndex; 1, 2 and 4 to 11 have their own cases, and every other
    * value, including 0 and 3, goes to the button-mode default.
    */
   public final int mode;
   public final SettingMainFragment fragment;

   public SettingChoiceHandler(SettingMainFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   // Handler for the boot-launch delay picker
   public SettingChoiceHandler(SettingMainFragment fragment, String[] labels) {
      this.mode = 11;
      this.fragment = fragment;
   }

   @Override
   public void notifyIndex(int option) {
      switch(this.mode) {
         case 1: {
            SettingMainFragment fragment = this.fragment;
            if (option == 0) {
               try {
                  BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                  if (adapter == null) {
                     SettingMainFragment.showToast("本机无蓝牙");
                  } else {
                     Set<BluetoothDevice> bondedDevices;
                     // getBondedDevices can throw SecurityException when the Bluetooth permission
                     // is missing; that and any other throwable open manual entry and end the
                     // call.
                     try {
                        bondedDevices = adapter.getBondedDevices();
                     } catch (SecurityException e) {
                        AppLog.error("SettingMainFragment", "getBondedDevices 被拒: " + e.getMessage());
                        SettingMainFragment.showToast("需要蓝牙权限，降级为手动输入");
                        fragment.showManualBtNameDialog();
                        return;
                     } catch (Throwable e) {
                        AppLog.error("SettingMainFragment", "getBondedDevices 异常: " + e.getMessage());
                        SettingMainFragment.showToast("读取已配对设备异常，降级为手动输入");
                        fragment.showManualBtNameDialog();
                        return;
                     }

                     // Logs the count and then each bonded device; a null set is logged as 0.
                     AppLog.error("SettingMainFragment", "【BT】已配对设备共 " + (bondedDevices == null ? 0 : bondedDevices.size()) + " 个");
                     if (bondedDevices != null) {
                        for (BluetoothDevice device : bondedDevices) {
                           AppLog.error("SettingMainFragment", "【BT】已配对: " + SettingMainFragment.deviceName(device) + " addr=" + (device == null ? "?" : device.getAddress()));
                        }
                     }

                     if (bondedDevices != null && !bondedDevices.isEmpty()) {
                        // Copies the set into a list so it can be sorted and indexed; the dialog
                        // handler gets this same list, so its positions match the labels.
                        ArrayList devices = new ArrayList(bondedDevices);
                        Collections.sort(devices, new DeviceComparator(fragment, 0));
                        // The extra last slot is manual entry: with 3 devices, labels 0 to 2 are
                        // devices and index 3 is manual entry.
                        int manualIndex = devices.size();
                        String[] labels = new String[devices.size() + 1];
                        String savedName = ListUtils.getSavedBtName();
                        // Pre-selects the first device when no name matches. The loop never
                        // breaks, so if several devices share the saved name, the last one is
                        // chosen.
                        int checkedIndex = 0;

                        for (int index = 0; index < devices.size(); index++) {
                           BluetoothDevice device = (BluetoothDevice) devices.get(index);
                           String address = device == null ? "" : device.getAddress();
                           String addressTail;
                           // Uses the last six characters of the address: AA:BB:CC:DD:EE:FF gives
                           // ":EE:FF". Null devices, null addresses and addresses shorter than six
                           // characters get no suffix.
                           if (address != null && address.length() >= 6) {
                              addressTail = address.substring(address.length() - 6);
                           } else {
                              addressTail = "";
                           }

                           StringBuilder builder = (new StringBuilder()).append(SettingMainFragment.deviceName(device));
                           String suffix;
                           if (addressTail.length() > 0) {
                              suffix = "  (" + addressTail + ")";
                           } else {
                              suffix = "";
                           }

                           labels[index] = builder.append(suffix).toString();
                           if (savedName != null && savedName.equals(SettingMainFragment.deviceName(device))) {
                              checkedIndex = index;
                           }
                        }

                        labels[manualIndex] = "手动输入…";
                        // DeviceSelectionHandler receives manualIndex so it can tell the
                        // manual-entry slot apart from a device position.
                        ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "选择手机（已配对蓝牙设备）", labels, null, checkedIndex, new DeviceSelectionHandler(fragment, manualIndex, devices, labels));
                     } else {
                        SettingMainFragment.showToast("没有已配对设备，改为手动输入蓝牙名称");
                        fragment.showManualBtNameDialog();
                     }
                  }
               } catch (Exception e) {
                  AppLog.error("SettingMainFragment", "showBondedDevicePicker err: " + e.getMessage());
                  SettingMainFragment.showToast("读取已配对设备失败：" + e.getMessage());
               }
            } else if (option == 1) {
               try {
                  BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                  // Discovery needs a present, enabled adapter; otherwise manual entry is offered
                  // instead.
                  if (adapter == null) {
                     SettingMainFragment.showToast("本机无蓝牙，改为手动输入");
                     fragment.showManualBtNameDialog();
                  } else if (!adapter.isEnabled()) {
                     SettingMainFragment.showToast("蓝牙未开启，改为手动输入");
                     fragment.showManualBtNameDialog();
                  } else {
                     // Drops the receiver, results and scanning flag from any earlier scan before
                     // starting, so a repeated tap starts from an empty state.
                     fragment.unregisterBtReceiver();
                     fragment.scannedDevices.clear();
                     fragment.scanning = false;

                     // Bonded devices are listed first so they appear even if discovery misses them
                     try {
                        Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                        if (bondedDevices != null) {
                           for (BluetoothDevice device : bondedDevices) {
                              if (device != null) {
                                 AbstractMap devices = fragment.scannedDevices;
                                 String key = device.getAddress();
                                 // Keys by address, falling back to the device name when the
                                 // address is null or empty; any later entry with the same key
                                 // overwrites the earlier one.
                                 if (key == null || key.length() == 0) {
                                    key = SettingMainFragment.deviceName(device);
                                 }

                                 devices.put(key, device);
                              }
                           }
                        }
                     } catch (Throwable e) {
                        AppLog.error("SettingMainFragment", "扫描前读配对表失败(忽略): " + e.getMessage());
                     }

                     // The receiver is registered before startDiscovery so no FOUND or
                     // DISCOVERY_FINISHED broadcast is missed; if discovery fails to start, it is
                     // unregistered again.
                     fragment.btReceiver = new MultiEventReceiver(fragment, 6);
                     IntentFilter filter = new IntentFilter("android.bluetooth.device.action.FOUND");
                     filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
                     BaseFragment.activity.registerReceiver(fragment.btReceiver, filter);
                     if (!adapter.startDiscovery()) {
                        fragment.unregisterBtReceiver();
                        SettingMainFragment.showToast("蓝牙扫描启动失败，改为手动输入");
                        fragment.showManualBtNameDialog();
                     } else {
                        SettingMainFragment.showToast("正在扫描附近蓝牙设备（最长 12 秒）…");
                        (new Handler()).postDelayed(new StopScanTask(fragment, 2), 12000L);
                     }
                  }
               } catch (Throwable e) {
                  AppLog.error("SettingMainFragment", "startBtDiscoveryScan err: " + e.getMessage());
                  fragment.unregisterBtReceiver();
                  SettingMainFragment.showToast("扫描失败，改为手动输入");
                  fragment.showManualBtNameDialog();
               }
            } else {
               fragment.showManualBtNameDialog();
            }
            return;
         }
         case 2: {
            SettingMainFragment fragment = this.fragment;
            try {
               // Option 0 turns adaptive resolution on; any other index turns it off.
               boolean enabled = option == 0;
               try {
                  // A failed write is only logged; the row is still refreshed and the toast still
                  // shown.
                  Prefs.getInstance().putBoolean("user_res_adaptive", enabled);
               } catch (Exception e) {
                  AppLog.error("VideoQualityConfig", "setAdaptiveResEnabled error");
               }

               fragment.refreshVideoRes();
               SettingMainFragment.showToast(enabled
                       ? "已开启自适应分辨率：按车机实际尺寸自适应（协议 4.1），重连后生效"
                       : "已关闭自适应分辨率：下方分辨率可正常选择，重连后生效");
            } catch (Exception e) {
               Logger.logException(e, new StringBuilder("pickAdaptiveRes err: "), "SettingMainFragment");
            }
            return;
         }
         case 4: {
            SettingMainFragment fragment = this.fragment;
            FloatWindowManager manager = FloatWindowManager.getInstance();
            try {
               // Stores the option index itself as the icon value; the same index picks the toast
               // label, so it must lie within ballIconLabels.
               Prefs.getInstance().putInt(option, "float_icon");
            } catch (Throwable e) {
               Logger.logThrowable("setBallIcon err: ", "FloatWindowManager", e);
            }

            // Runs even when the write above failed.
            manager.applyBallIcon();
            fragment.refreshFloatConfig();
            SettingMainFragment.showToast("悬浮图标：" + FloatWindowManager.ballIconLabels[option]);
            return;
         }
         case 5: {
            String[] labels = AppUtilsKt.menuLabels;
            int[] modes = AppUtilsKt.backKeyModes;
            SettingMainFragment fragment = this.fragment;
            try {
               // Maps the index to a stored mode through backKeyModes, and indices outside 0 to 2
               // store 0: option 1 stores modes[1].
               AppUtilsKt.setBackKeyMode(option >= 0 && option < 3 ? modes[option] : 0);
               TextView backKeyValue = fragment.backKeyValue;
               if (backKeyValue != null) {
                  // The label comes from the mode read back, not from option. The three modes are
                  // searched for it, and if none matches, the first label is shown.
                  int current = AppUtilsKt.getBackKeyMode();
                  int shownIndex = 0;
                  for (int index = 0; index < 3; index++) {
                     if (modes[index] == current) {
                        shownIndex = index;
                        break;
                     }
                  }

                  backKeyValue.setText(labels[shownIndex]);
               }

               // Repeats the same lookup for the toast, so the toast works even when the back-key
               // row view is null.
               int saved = AppUtilsKt.getBackKeyMode();
               int savedIndex = 0;
               for (int index = 0; index < 3; index++) {
                  if (modes[index] == saved) {
                     savedIndex = index;
                     break;
                  }
               }

               SettingMainFragment.showToast(fragment.getString(R.string.back_key_saved, labels[savedIndex]));
            } catch (Exception e) {
               Logger.logException(e, new StringBuilder("pickBackKey err: "), "SettingMainFragment");
            }
            return;
         }
         case 6: {
            SettingMainFragment fragment = this.fragment;
            try {
               int micMode;
               // Out-of-range indices fall back to mic mode 0.
               if (option >= 0 && option < VehicleAudioState.MIC_SOURCE_NAMES.length) {
                  micMode = option;
               } else {
                  micMode = 0;
               }

               // The mic mode is split into two stored values: modes 1 and 3 set source 1, and
               // modes 2 and 3 set impl 1. Mode 3 stores source 1 and impl 1, mode 2 stores source
               // 0 and impl 1, and mode 0 stores 0 for both.
               int micSource = micMode != 1 && micMode != 3 ? 0 : 1;
               try {
                  Prefs.getInstance().putInt(micSource, "user_mic_source");
               } catch (Exception e) {
                  AppLog.error("VideoQualityConfig", "setUserMicSource error");
               }

               try {
                  int micImpl = micMode != 2 && micMode != 3 ? 0 : 1;
                  Prefs.getInstance().putInt(micImpl, "user_mic_impl");
               } catch (Exception e) {
                  AppLog.error("VideoQualityConfig", "setMicImpl error");
               }

               TextView micSourceValue = fragment.micSourceValue;
               if (micSourceValue != null) {
                  micSourceValue.setText(VehicleAudioState.getMicSourceName(VehicleAudioState.getMicMode()));
               }

               // The value sent is read back through getUserMicSource rather than taken from
               // micSource, then passed to IoUtils.sendInt and stored under VOICE_MIC so that both
               // hold the same value.
               int sendSource = VehicleAudioState.getUserMicSource();
               IoUtils.sendInt(6, sendSource);
               OverrideStore.setValue(sendSource, "VOICE_MIC");
               AppLog.error("SettingMainFragment", "[MIC-SEND] 设置页选档：" + VehicleAudioState.getMicSourceName(option) + " ⇒ 下发来源=" + sendSource + "，并同步调试页 VOICE_MIC");
               SettingMainFragment.showToast("已切换为" + VehicleAudioState.getMicSourceName(option) + "（已下发给手机）");
            } catch (Exception e) {
               Logger.logException(e, new StringBuilder("pickMicMode err: "), "SettingMainFragment");
            }
            return;
         }
         case 7: {
            SettingMainFragment fragment = this.fragment;
            try {
               // Option 0 enables the ball. If overlay drawing is not allowed, a confirm dialog
               // offering to grant the permission replaces the success toast.
               if (option == 0) {
                  FloatWindowManager.getInstance().setEnabled(true);
                  fragment.refreshFloatConfig();
                  if (FloatWindowManager.canDrawOverlays(BaseFragment.activity)) {
                     SettingMainFragment.showToast("已开启悬浮球");
                  } else {
                     ArrayIteratorFactory.showConfirmDialog(BaseFragment.activity, "需要悬浮窗权限", "开启桌面悬浮球需要「显示在其他应用上层」权限，未授权时悬浮球不会显示。是否现在去授权？", "去授权", "取消", new ConfirmListener(0));
                  }
               } else {
                  FloatWindowManager.getInstance().setEnabled(false);
                  fragment.refreshFloatConfig();
                  SettingMainFragment.showToast("已关闭悬浮球");
               }
            } catch (Exception e) {
               Logger.logException(e, new StringBuilder("pickFloatBall err: "), "SettingMainFragment");
            }
            return;
         }
         case 8: {
            SettingMainFragment fragment = this.fragment;
            FloatWindowManager manager = FloatWindowManager.getInstance();
            try {
               // Same pattern as the icon: the index is stored as the position and also indexes
               // floatPosNames for the toast.
               Prefs.getInstance().putInt(option, "float_pos");
            } catch (Throwable e) {
               Logger.logThrowable("setBallPosition err: ", "FloatWindowManager", e);
            }

            manager.applyBallPosition();
            fragment.refreshFloatConfig();
            SettingMainFragment.showToast("悬浮球位置：" + SettingMainFragment.floatPosNames[option]);
            return;
         }
         case 9: {
            SettingMainFragment fragment = this.fragment;
            try {
               // Option 0 enables wakeup. As the dialog text states, the value is read only at app
               // start, so a restart is offered.
               boolean enabled = option == 0;
               try {
                  Prefs.getInstance().putBoolean("user_voice_wakeup", enabled);
               } catch (Exception e) {
                  AppLog.error("VideoQualityConfig", "setVoiceWakeup error");
               }

               TextView voiceWakeupValue = fragment.voiceWakeupValue;
               if (voiceWakeupValue != null) {
                  // Shows the state read back from VehicleAudioState, not the chosen value.
                  voiceWakeupValue.setText(VehicleAudioState.isVoiceWakeupEnabled() ? "开启" : "关闭");
               }

               AppLog.error("SettingMainFragment", "[WAKEUP] 设置页切换 = " + (enabled ? "开启" : "关闭") + "（写 VideoQualityConfig，需重启 App 才进能力清单）");
               ArrayIteratorFactory.showConfirmDialog(BaseFragment.activity, "需要重启应用", "语音唤醒已切换为「" + (enabled ? "开启" : "关闭") + "」。\n这一项只在应用启动时读取一次，立即重启才会生效；选「稍后重启」则等下次启动应用时自动生效。", "立即重启", "稍后重启", new ConfirmListener(1));
            } catch (Exception e) {
               Logger.logException(e, new StringBuilder("pickVoiceWakeup err: "), "SettingMainFragment");
            }
            return;
         }
         case 10: {
            SettingMainFragment fragment = this.fragment;
            try {
               Prefs.getInstance().putInt(option, "TOOLBAR_SET");
               if (fragment.statusBarValue != null) {
                  // Reads the index back with 4 as its default to build the label.
                  int toolbarSet = Prefs.getInstance().getInt(4, "TOOLBAR_SET");
                  String label = "显示";
                  // Only a stored value from 0 to 9 replaces the default label; negative or larger
                  // values keep it.
                  if (toolbarSet >= 0) {
                     String[] names = CarlifeActivity.q0;
                     if (toolbarSet < 10) {
                        label = names[toolbarSet];
                     }
                  }

                  fragment.statusBarValue.setText(label);
               }

               BaseFragment.activity.l();
               SettingMainFragment.showToast("已选择 " + CarlifeActivity.q0[option] + "，显示模式已生效");
            } catch (Exception e) {
               Logger.logException(e, new StringBuilder("showStatusBarDialog err: "), "SettingMainFragment");
            }
            return;
         }
         case 11: {
            SettingMainFragment fragment = this.fragment;
            String[] delayLabels = Bits.delayLabels;
            // Only options 0 to 6 are saved. Each is mapped through delaySeconds, and a negative
            // table entry is stored as 0.
            if (option >= 0) {
               int[] delaySeconds = Bits.delaySeconds;
               if (option < 7) {
                  int delay = delaySeconds[option];
                  if (delay < 0) {
                     delay = 0;
                  }

                  Prefs.getInstance().putInt(delay, "user_boot_launch_delay_sec");
               }
            }

            // The refresh runs whether or not a delay was saved.
            fragment.refreshBootLaunch();
            SettingMainFragment.showToast("开机后 " + delayLabels[option] + "打开安卓手机连接");
            return;
         }
         default: {
            // Reached for mode 0, mode 3 and any other mode without its own case.
            SettingMainFragment fragment = this.fragment;
            // Writes through the SharedPreferences editor held in the controller's secondary
            // field. When that is null, nothing is saved but the row is still refreshed. commit
            // writes synchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) SpatializerController.getInstance().secondary;
            if (editor != null) {
               editor.putInt("BUTTON_CONTROL", option);
               editor.commit();
            }

            fragment.refreshButtonMode();
            CarlifeActivity activity = BaseFragment.activity;
            if (activity != null) {
               // A failure in this activity call is only logged, so the toast still appears.
               try {
                  activity.w();
               } catch (Exception e) {
                  Logger.logException(e, new StringBuilder("refresh custom key receiver err: "), "CarlifeActivity");
               }
            }

            String message;
            // Option 0 means the broadcast is off; any other option names its mode through
            // buttonModeNames.
            if (option == 0) {
               message = "已关闭厂商按键广播";
            } else {
               message = "厂商按键模式：" + SettingMainFragment.buttonModeNames[option];
            }

            SettingMainFragment.showToast(message);
            return;
         }
      }
   }
}
