/*
 * Handles a pick in one of two settings lists, chosen by mode. The decoder branch stores the
 * chosen name, refreshes its row, reads the name back to log whether the write held, and shows a
 * toast. The connection-mode branch applies the chosen mode, updates the home screen if it exists
 * and refreshes the connection rows. Each branch catches and logs its own exceptions.
 */
package unnamed;

import java.util.ArrayList;

public final class PickListener implements IntListener {

    /**
     * List tag: 0 = decoder picker, anything else = connection-mode picker.
     */
    public final int mode;

    public final SettingMainFragment fragment;

    /**
     * Items backing the list: decoder entries for the decoder picker,
     * connection-mode values for the connection-mode picker.
     */
    public final ArrayList items;

    public PickListener(int mode, SettingMainFragment fragment, ArrayList items) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void notifyIndex(int index) {
        int which = index;
        switch (mode) {
            case 0: // ── pickDecoder branch ────────────────────────────────────
                try {
                    // Index 0 is the automatic entry.
                    final String name;
                    if (which == 0) {
                        name = null;
                    } else {
                        // items holds only real decoders, so list index 1 maps to items[0].
                        name = ((DecoderInfo) items.get(which - 1)).name;
                    }
                    SessionStats.setDecoderName(name);
                    fragment.refreshDecoderRow();
                    // Read the stored value back to verify the write.
                    String readBack = SessionStats.getDecoderName();
                    // The automatic choice is expected to read back as an empty string, so that is
                    // what it is compared with.
                    Logger2.error("SettingMainFragment",
                            "[DEC-UI ] "
                                    + "已选择=" + (name == null ? "(自动)" : name)
                                    + " 回读=" + (readBack.length() != 0 ? readBack : "(自动)")
                                    + (readBack.equals(name == null ? "" : name)
                                    ? " OK" : " *** 没写进去 ***"));
                    String nickname = name == null ? "自动" : SettingMainFragment.decoderName(name);
                    SettingMainFragment.showToast("已设为「" + nickname + "」，重连后生效");
                } catch (Exception e) {
                    Logger.logException(e, new StringBuilder("pickDecoder err: "), "SettingMainFragment");
                }
                return;

            default: // ── pickConnMode branch ──────────────────────────────────
                try {
                    // Connection-mode items are indexed directly, with no automatic entry, and
                    // hold Integer mode values.
                    int m = ((Integer) items.get(which)).intValue();
                    HomeScreen.applyConnMode(m);
                    // Mode 2 also resets SettingMainFragment's state.
                    if (m == 2) {
                        SettingMainFragment.resetState();
                    }
                    HomeScreen instance = HomeScreen.instance;
                    // The home screen is updated only when it exists and has a connection, and it
                    // receives the mode that HomeScreen now reports.
                    if (instance != null && instance.connection != null) {
                        instance.updateState(HomeScreen.currentConnMode());
                    }
                    fragment.refreshConnMode();
                    fragment.refreshDirectConfig();
                    SettingMainFragment.showToast("已切换连接方式，重新连接生效");
                } catch (Exception e) {
                    Logger.logException(e, new StringBuilder("pickConnMode err: "), "SettingMainFragment");
                }
                return;
        }
    }
}
