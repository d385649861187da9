/*
 * Turns a chosen list index into a saved setting. The index picks an entry from the provider, the
 * entry is cast to the type this kind expects, and its name, key, value or width is written to a
 * shared preference file. kind selects one of twelve settings, so the provider passed in must hold
 * entries of that type or the cast fails. Some settings then refresh the activity, refresh a
 * service or reset shared state, and each case returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.WheelKeyService;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SettingsSelectionCallback implements OneArgFunction {
    public final int kind;
    public final EnumValues provider;
    public final DiPlayActivity activity;

    public SettingsSelectionCallback(DiPlayActivity activity, EnumValues provider, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.provider = provider;
    }

    @Override
    public final Object a(Object obj) {
        // In every case obj must be an Integer, and its value indexes the provider.
        switch (this.kind) {
            case 0: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                DiPlayActivity activity = this.activity;
                // The enum constant's name is what gets stored, so saved values follow the
                // constant names rather than any display label.
                activity.getSharedPreferences("diplay_cluster_layout", Context.MODE_PRIVATE).edit().putString("theme", ((ClusterMode) provider.get(which)).name()).apply();
                activity.refreshUi();
                return Unit.INSTANCE;
            }
            case 1: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                DiPlayActivity activity = this.activity;
                activity.getSharedPreferences("diplay_cluster_layout", Context.MODE_PRIVATE).edit().putString("contrast", ((ContrastLevel) provider.get(which)).name()).apply();
                activity.refreshUi();
                return Unit.INSTANCE;
            }
            case 2: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                DiPlayActivity activity = this.activity;
                List entries = BydOutputs.entries;
                activity.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).edit().putString("oem_cluster_hold", ((OemClusterHold) provider.get(which)).name()).apply();
                WeakReference weakReference = DiPlayState.clusterActivity;
                // apply() updates the in-memory preferences at once, so reads of this setting
                // during the reset and refresh already see the new value.
                DiPlayState.reset();
                activity.refreshUi();
                return Unit.INSTANCE;
            }
            case 3: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                Context context = this.activity;
                // Stores the entry's key field rather than its name, and no UI refresh follows.
                String value = ((ConnectionMode) provider.get(which)).key;
                context.getSharedPreferences("diplay", Context.MODE_PRIVATE).edit().putString("default_connection_mode", value).apply();
                return Unit.INSTANCE;
            }
            case 4: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                DiPlayActivity activity = this.activity;
                ClosedIntRange prefs = AppPrefs.prefs;
                String value = ((UsbChargingCurrent) provider.get(which)).value;
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putString("usb_charging_current", value).apply();
                // The screen is refreshed only when AppPrefs.isEnabled returns false for this
                // activity.
                if (!AppPrefs.isEnabled(activity)) {
                    activity.refreshUi();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                DiPlayActivity activity = this.activity;
                ClosedIntRange prefs = AppPrefs.prefs;
                String value = ((AppAppearance) provider.get(which)).key;
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putString("app_appearance", value).apply();
                // The appearance is applied immediately, and the posted task runs later through
                // the activity's handler rather than inside this callback.
                activity.applyAppearance();
                activity.handler.post(new ActivityActionTask(13, activity));
                return Unit.INSTANCE;
            }
            case 6: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                Context context = this.activity;
                ClosedIntRange prefs = AppPrefs.prefs;
                String value = ((ScheduleType) provider.get(which)).key;
                // Only the schedule's key is saved; nothing is refreshed here.
                context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putString("carplay_night_mode", value).apply();
                return Unit.INSTANCE;
            }
            case 7: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                Context context = this.activity;
                ZoomBehaviour zoomBehaviour = (ZoomBehaviour) provider.get(which);
                context.getSharedPreferences("diplay_wheel_map_zoom", Context.MODE_PRIVATE).edit().putString("behaviour", zoomBehaviour.name()).apply();
                WheelKeyService service = WheelKeyService.activeService;
                // The zoom choice is written first, so the service refresh that follows can pick
                // it up.
                AccessibilityWheelHelper.refreshService();
                return Unit.INSTANCE;
            }
            case 8: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                DiPlayActivity activity = this.activity;
                // The previous dock is read before saving so the code can tell whether both the
                // old and new docks carry a position value.
                CarPlayDock previous = VehicleDisplayHelper.readCarPlayDock(activity);
                CarPlayDock selected = (CarPlayDock) provider.get(which);
                VehicleDisplayHelper.saveCarPlayDock(activity, selected);
                Snapshot3 snapshot = CarPlaySession.INSTANCE.snapshot();
                CarPlaySessionDisplay carPlaySessionDisplay = snapshot != null ? snapshot.display : null;
                SplitLayoutPicker viewAreas = carPlaySessionDisplay != null ? carPlaySessionDisplay.viewAreas : null;
                // A dock with a null value yields no target index, which sends control to the full
                // UI refresh below.
                Number dockPosition = selected.value;
                Integer targetIndex = null;
                if (dockPosition != null) {
                    int intValue = dockPosition.intValue();
                    if (viewAreas != null) {
                        // Look up the matching area for the new dock position within the current panel.
                        Panel panel = ((PanelState) viewAreas.panelStates.get(viewAreas.selectedIndex)).panel;
                        targetIndex = viewAreas.indexFor(panel, ((PanelState) viewAreas.panelStates.get(viewAreas.selectedIndex)).slot, Integer.valueOf(intValue));
                    }
                }
                // Moving the selection in place needs a live session with view areas, old and new
                // position values, and an index the controller accepts. For example, with 3 panels
                // an accepted index of 5 is clamped to 2. If the controller rejects the index,
                // nothing changes and no refresh happens. In every other case the whole UI is
                // refreshed.
                if (previous.value != null && selected.value != null && viewAreas != null && targetIndex != null) {
                    if (snapshot.controller.isValid(targetIndex)) {
                        viewAreas.selectedIndex = MathUtils.clamp(targetIndex, 0, viewAreas.panels.size() - 1);
                    }
                } else {
                    activity.refreshUi();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                Context context = this.activity;
                ClosedIntRange prefs = AppPrefs.prefs;
                int width = ((CarPlaySize) provider.get(which)).width;
                // Round to the nearest 25 mm step, starting at 100 mm.
                context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putInt("display_width_physical_mm", (((MathUtils.clamp(width, 100, 400) - 88) / 25) * 25) + 100).apply();
                return Unit.INSTANCE;
            }
            case 10: {
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                Context context = this.activity;
                List entries = BydOutputs.entries;
                // Unlike the other cases this uses commit(), which writes synchronously on the
                // calling thread and blocks until the write finishes.
                context.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).edit().putString("charging_connectors", ((ChargingConnector) provider.get(which)).name()).commit();
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0..10 lands here, so the provider must then hold RotationMode
                // entries.
                int which = ((Integer) obj).intValue();
                EnumValues provider = this.provider;
                DiPlayActivity activity = this.activity;
                DisplayUtils displayUtils = DisplayUtils.INSTANCE;
                RotationMode carPlayRotation = (RotationMode) provider.get(which);
                activity.getSharedPreferences("diplay_carplay_rotation", Context.MODE_PRIVATE).edit().putString("picture", carPlayRotation.name()).apply();
                activity.refreshUi();
                return Unit.INSTANCE;
            }
        }
    }
}
