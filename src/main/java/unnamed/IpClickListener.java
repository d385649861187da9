package unnamed;

import android.view.View;

import java.util.regex.Pattern;

/**
 * The IP connect page's clicks. Kind 0: back. Kind 1: connects to the address typed in, after
 * checking that it is a dotted IPv4 address.
 */
public final class IpClickListener implements View.OnClickListener {
    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    public final IpConnectFragment fragment;
    public final int kind;

    public IpClickListener(IpConnectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                fragment.onBackPressed();
                return;
            case 1: {
                String host = fragment.ipInput == null ? "" : fragment.ipInput.getText().toString().trim();
                if (!IPV4.matcher(host).matches()) {
                    fragment.appendLog("IP 地址无效：" + host);
                    return;
                }
                new AppListDialogTask(fragment, "手动连接 " + host, host, 2).run();
                return;
            }
            default:
                throw new IllegalStateException("IpClickListener kind " + this.kind);
        }
    }
}
