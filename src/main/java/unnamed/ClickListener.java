package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Click handlers by kind. 0: the floating ball brings the phone screen back to the front.
 * 1: the settings tab of the test page opens the settings page. 2, 3, 4: the test page's
 * shortcuts to the system Wi-Fi, main and developer settings.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    public ClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent();
                intent.setClassName(AppContext.context, "com.baidu.carlifevehicle.CarlifeActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                try {
                    AppContext.context.startActivity(intent);
                } catch (Exception e) {
                    Logger.logException(e, new StringBuilder("float click err: "), "FloatWindowManager");
                }
                return;
            }
            case 1: {
                FragmentHost host = BaseFragment.fragmentHostRef;
                if (host != null) {
                    host.show(SettingMainFragment.getInstance());
                }
                return;
            }
            case 2:
                HardKeyTestFragment.openSettings(Settings.ACTION_WIFI_SETTINGS);
                return;
            case 3:
                HardKeyTestFragment.openSettings(Settings.ACTION_SETTINGS);
                return;
            case 4:
                HardKeyTestFragment.openSettings(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
