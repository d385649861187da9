/*
 * Fragment screen for connecting by IP address. Creating its view inflates the layout, wires the
 * back button and the manual card, prefills an address, and shows and logs the current Wi-Fi SSID
 * and the first local IPv4 address. appendLog sends each message to AppLog and also to the
 * on-screen log while that view exists. Pressing back stops ConnectSocket's Wi-Fi connect thread
 * and asks the host to show HardKeyTestFragment.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralbetia.app.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public final class IpConnectFragment extends BaseFragment {
    public static IpConnectFragment instance;
    public TextView ssidView;
    public TextView localIpView;
    public TextView logView;
    public EditText ipInput;

    public final void appendLog(String message) {
        AppLog.error("IpConnect", message);
        TextView view = this.logView;
        // Before the view is created or after onDestroyView the message only reaches AppLog.
        if (view == null) {
            return;
        }
        view.append(message + "\n");
    }

    @Override
    public final void onBackPressed() {
        try {
            ConnectSocket.getInstance().stopWifiConnectThread();
        } catch (Exception e) {
            AppLog.error("IpConnectFragment", "stop wifi on back error");
        }
        // With no host reference the stop still happens but no screen is shown.
        if (fragmentHostRef != null) {
            fragmentHostRef.showFragment(HardKeyTestFragment.getInstance());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) LayoutInflater.from(appContext).inflate(R.layout.frag_ip_connect, (ViewGroup) null);
        registerRoot((ViewGroup) rootView);
        attachRoot(rootView);
        ((ImageButton) rootView.findViewById(R.id.ib_left)).setOnClickListener(new IpClickListener(this, 0));
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(loadString(R.string.ip_connect_title));
        ssidView = (TextView) rootView.findViewById(R.id.ip_net_ssid);
        localIpView = (TextView) rootView.findViewById(R.id.ip_local_ip);
        logView = (TextView) rootView.findViewById(R.id.ip_log);
        EditText etIp = (EditText) rootView.findViewById(R.id.ip_input);
        ipInput = etIp;
        // Starts the input with an editable sample address.
        etIp.setText("192.168.1.102");
        rootView.findViewById(R.id.manual_card).setOnClickListener(new IpClickListener(this, 1));
        appendLog(loadString(R.string.ip_log_ready));
        // Keeps the unknown placeholder when WifiManager is missing, has no connection info,
        // returns an empty SSID or throws.
        String strH = loadString(R.string.ip_unknown);
        try {
            Context androidContext = appContext.getApplicationContext();
            WifiManager wm = (WifiManager) androidContext.getSystemService("wifi");
            if (wm != null && wm.getConnectionInfo() != null) {
                String ssid = wm.getConnectionInfo().getSSID();
                if (!TextUtils.isEmpty(ssid)) {
                    strH = ssid;
                }
            }
        } catch (Exception e) {
            AppLog.error("IpConnectFragment", "getCurrentSsid error");
        }
        String localIp = loadString(R.string.ip_unknown);
        try {
            Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            // Take the first non-loopback IPv4 address of an active interface
            search:
            while (it.hasNext()) {
                NetworkInterface netInt = (NetworkInterface) it.next();
                if (netInt.isUp() && !netInt.isLoopback() && !netInt.isPointToPoint()) {
                    Iterator it2 = Collections.list(netInt.getInetAddresses()).iterator();
                    while (it2.hasNext()) {
                        InetAddress addr = (InetAddress) it2.next();
                        if (addr instanceof Inet4Address) {
                            String hostAddr = ((Inet4Address) addr).getHostAddress();
                            // Also rejects any 127.x address that shows up on a non-loopback
                            // interface.
                            if (hostAddr != null && !hostAddr.startsWith("127.")) {
                                localIp = hostAddr;
                                // The labelled break leaves both loops at the first match, so
                                // interface enumeration order decides which address is shown.
                                break search;
                            }
                        }
                    }
                }
            }
        } catch (Exception e2) {
            // Any exception keeps the unknown placeholder, which is then displayed and logged like
            // a real address.
            AppLog.error("IpConnectFragment", "getLocalIPv4 error");
        }
        // findViewById can return null, so each label is set only when its view was found.
        if (ssidView != null) {
            ssidView.setText(formatString(R.string.ip_net_ssid_fmt, strH));
        }
        if (localIpView != null) {
            localIpView.setText(formatString(R.string.ip_local_ip_fmt, localIp));
        }
        appendLog(formatString(R.string.ip_log_local_ip, localIp));
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.ipInput = null;
        // After this, appendLog writes only to AppLog.
        this.logView = null;
    }
}
