/*
 * Runs one of five unrelated jobs, picked by kind, on three untyped arguments that each case casts
 * to the types it needs. Kind 0 logs where a config card's button sits inside its card. Kind 1
 * hands a surface to the activity in render mode 2. Kind 2 stops auto discovery and starts a
 * connection to a host. Kind 3 logs the height and visibility of two setting cards, and any other
 * kind refreshes an app list with its labels.
 */
package unnamed;

import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.ralbetia.app.R;

import java.util.ArrayList;

public final class AppListDialogTask implements Runnable {
    /**
     * Set once at construction; run switches on it, and every value other than 0 to 3 takes the
     * app-list path.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Always builds a kind 0 task, with the card, holder and config item stored as arg1, arg2 and
     * arg3.
     */
    public AppListDialogTask(LinearLayout v, BluetoothHeadsetManager thiz, ConfigItem item) {
        this.kind = 0;
        this.arg1 = v;
        this.arg2 = thiz;
        this.arg3 = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ConfigItem item = (ConfigItem) this.arg3;
                LinearLayout card = (LinearLayout) this.arg1;
                BluetoothHeadsetManager holder = (BluetoothHeadsetManager) this.arg2;

                // Any failure here, including a bad cast, is only logged, so a geometry problem
                // never escapes run.
                try {
                    int[] cardLocation = new int[2];
                    int[] buttonLocation = new int[2];
                    card.getLocationOnScreen(cardLocation);
                    ((TextView) holder.button).getLocationOnScreen(buttonLocation);
                    int cardTop = cardLocation[1];
                    int buttonTop = buttonLocation[1];
                    // Positions are screen coordinates made relative to the card, e.g. card top
                    // 400, button top 520 and height 48 give 120 and 168.
                    int btnTopInCard = buttonTop - cardTop;
                    int btnBottomInCard = buttonTop - cardTop + ((TextView) holder.button).getHeight();
                    AppLog.traceError("CfgAudit", "[CFG-GEO ] " + (String) item.key + " bool=" + item.isBoolean + " chips=" + ((int[]) item.values).length + " card=" + card.getWidth() + "x" + card.getHeight() + " btn=" + ((TextView) holder.button).getWidth() + "x" + ((TextView) holder.button).getHeight() + " btnTopInCard=" + btnTopInCard + " btnBottomInCard=" + btnBottomInCard + " clickable=" + ((TextView) holder.button).isClickable() + " enabled=" + ((TextView) holder.button).isEnabled() + " vis=" + ((TextView) holder.button).getVisibility());
                } catch (Throwable e) {
                    StringBuilder message = new StringBuilder();
                    message.append("geo log err: ");
                    Logger.logWithMessage(e, message, "DebugConfigFragment");
                }
                break;
            }

            case 1: {
                SurfaceCallback callback = (SurfaceCallback) this.arg1;
                Surface surface = (Surface) this.arg2;
                CarlifeSurfaceCallback surfaceCallback = (CarlifeSurfaceCallback) callback;

                // In any other render mode the surface is left unused and run just ends.
                if (CarlifeActivity.getRenderMode() == 2) {
                    ((CarlifeActivity) surfaceCallback.activity).setRenderSurface(surface, "gl");
                    return;
                }
                break;
            }

            case 2: {
                String host = (String) this.arg2;
                IpConnectFragment fragment = (IpConnectFragment) this.arg3;

                // A failure to stop the discovery thread is logged and the connection is still
                // attempted.
                try {
                    ConnectSocket.getInstance().stopWifiConnectThread();
                } catch (Exception ex) {
                    AppLog.error("IpConnectFragment", "stop auto discover error");
                }

                // arg1 is a ready-made log line, appended before the host is set and the connect
                // call is made.
                fragment.appendLog((String) this.arg1);

                ConnectClient.targetHost = host;

                // Order used here: set the host, mark the session active, set mode 5, then
                // connect, then log the host being connected to.
                SessionState.getInstance().setActive(true);
                ConnectClient.getInstance();
                ConnectClient.setMode(5);
                ConnectClient.getInstance().connect();

                fragment.appendLog(String.format(fragment.loadString(R.string.ip_log_connecting_to), host));
                break;
            }

            case 3: {
                SettingMainFragment settingFragment = (SettingMainFragment) this.arg3;
                View connCard = settingFragment.rootView.findViewById(R.id.conn_mode_card);

                View renderCard = (View) this.arg1;
                View renderView = (View) this.arg2;

                // Substitutes -1 for height and visibility when a card is null, so building the
                // log line cannot throw.
                String message = "rcNull=" + (renderCard == null) + " rvNull=" + (renderView == null) + " connH=" + ((connCard != null) ? connCard.getHeight() : -1) + " connVis=" + ((connCard != null) ? connCard.getVisibility() : -1) + " renderH=" + ((renderCard != null) ? renderCard.getHeight() : -1) + " renderVis=" + ((renderCard != null) ? renderCard.getVisibility() : -1);
                AppLog.debug("RENDERDBG", message);
                return;
            }

            default: {
                DispatchRunnable3 dispatchRunnable3 = (DispatchRunnable3) this.arg3;
                BootFollowUpdater bfUpdater = (BootFollowUpdater) dispatchRunnable3.target;

                // When the first element of this flag array is true, nothing is refreshed and the
                // lists keep their old contents.
                if (!((boolean[]) bfUpdater.extraSwitch)[0]) {
                    ((ArrayList) bfUpdater.alphaTarget).clear();
                    ((ArrayList) bfUpdater.altTarget).clear();

                    ArrayList apps = (ArrayList) this.arg1;
                    ((ArrayList) bfUpdater.alphaTarget).addAll(apps);

                    ArrayList labels = (ArrayList) this.arg2;
                    ((ArrayList) bfUpdater.altTarget).addAll(labels);

                    ArrayList source = (ArrayList) bfUpdater.alphaTarget;
                    ArrayList target = (ArrayList) bfUpdater.altTarget;

                    // Keep the label list exactly as long as the app list
                    while (target.size() < source.size()) {
                        // Pads missing labels with the app entry at the same index cast to String,
                        // e.g. 5 apps and 3 labels adds the entries at indices 3 and 4.
                        target.add((String) source.get(target.size()));
                    }

                    // Surplus labels are removed from the end until both lists are the same size.
                    while (target.size() > source.size()) {
                        target.remove(target.size() - 1);
                    }

                    ((AppListAdapter) bfUpdater.visibilityTarget).notifyDataSetChanged();

                    // The number shown is one less than the app list size, e.g. 11 entries show
                    // 10.
                    bfUpdater.statusText.setText("共 " + (((ArrayList) bfUpdater.alphaTarget).size() - 1) + " 个应用，点一个作为触发器");
                    ((ListView) bfUpdater.secondary).setVisibility(View.VISIBLE);
                    return;
                }
                break;
            }
        }
    }

    /**
     * Parameters arrive as third, first, second, kind, so callers must pass arg3 before arg1 and
     * arg2.
     */
    public AppListDialogTask(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.arg3 = third;
        this.arg1 = first;
        this.arg2 = second;
    }
}
