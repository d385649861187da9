package com.baidu.carlifevehicle.broadcast;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Message;

import com.baidu.carlifevehicle.CarlifeTestSupport;

import java.util.LinkedList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ConnectClient;
import unnamed.HardKeySettingUtil;
import unnamed.ThemeModeManager;

/** The debug broadcasts: the theme sent to the phone (day, night, toggle) and the key configuration import. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugBroadcastReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = CarlifeTestSupport.resetSharedState();
    }

    private void receive(String action, String data) {
        new DebugBroadcastReceiver().onReceive(app,
                new Intent("com.baidu.carlifevehicle.broadcast." + action).putExtra("data", data));
    }

    @Test
    public void themeBroadcastsSendTheModeToThePhone() {
        ThemeModeManager themes = ThemeModeManager.getInstance();
        receive("THEME_NIGHT", null);
        assertEquals(1, themes.lastThemeMode);
        LinkedList<Message> sent = ReflectionHelpers.getField(ConnectClient.getInstance(), "pending");
        assertEquals(98424, sent.getLast().what);
        receive("THEME_TOGGLE", null);
        assertEquals(0, themes.lastThemeMode);
        receive("THEME_TOGGLE", null);
        assertEquals(1, themes.lastThemeMode);
        receive("THEME_DAY", null);
        assertEquals(0, themes.lastThemeMode);
    }

    @Test
    public void keyConfigImportsItsData() {
        receive("KEY_CONFIG", "KEYCODE_HOME=122:0:1");
        assertEquals(122, HardKeySettingUtil.getKeyCode("KEYCODE_HOME"));
    }
}
