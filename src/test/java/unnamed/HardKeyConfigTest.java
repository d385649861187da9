package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The key configuration text that the debug broadcast imports and the settings export. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HardKeyConfigTest {
    @Before
    public void setUp() {
        Prefs.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void importedBindingsExportAgainAndBadLinesAreSkipped() {
        int[] result = HardKeySettingUtil.importConfig(
                "# comment\nKEYCODE_OK=66:28:2,99;KEYCODE_SEEK_ADD=87:0:1\nUNKNOWN=5;KEYCODE_HOME=-3;KEYCODE_BACK=x");
        assertArrayEquals(new int[]{2, 3}, result);
        assertEquals(66, HardKeySettingUtil.getKeyCode("KEYCODE_OK"));
        assertEquals(2, HardKeySettingUtil.getBoundActionType("KEYCODE_OK"));
        assertEquals("KEYCODE_OK", HardKeySettingUtil.findKeyName(0, 28, null));
        // Untouched keys keep their defaults; the theme key has none and exports empty.
        assertEquals(KeyEvent.KEYCODE_HOME, HardKeySettingUtil.getKeyCode("KEYCODE_HOME"));
        String exported = HardKeySettingUtil.exportConfig();
        assertEquals(true, exported.contains("KEYCODE_OK=66:28:2\n"));
        assertEquals(true, exported.contains("KEYCODE_SEEK_ADD=87:0:1\n"));
        assertEquals(true, exported.contains("KEYCODE_THEME_TOGGLE=\n"));
    }

    @Test
    public void anEmptyValueRestoresTheDefaultAndADisabledKeyStaysOff() {
        HardKeySettingUtil.importConfig("KEYCODE_BACK=100:7:1");
        assertEquals(100, HardKeySettingUtil.getKeyCode("KEYCODE_BACK"));
        assertArrayEquals(new int[]{1, 0}, HardKeySettingUtil.importConfig("KEYCODE_BACK="));
        assertEquals(KeyEvent.KEYCODE_BACK, HardKeySettingUtil.getKeyCode("KEYCODE_BACK"));
        assertEquals(0, HardKeySettingUtil.getStoredScanCode("KEYCODE_BACK"));
        assertEquals(0, HardKeySettingUtil.getBoundActionType("KEYCODE_BACK"));
        HardKeySettingUtil.setBoundKeyCode(-2, "KEYCODE_BACK");
        assertEquals(-1, HardKeySettingUtil.getKeyCode("KEYCODE_BACK"));
        // The export keeps it disabled: read back over the default, it stays off.
        String exported = HardKeySettingUtil.exportConfig();
        assertEquals(true, exported.contains("KEYCODE_BACK=-2\n"));
        HardKeySettingUtil.importConfig("KEYCODE_BACK=");
        HardKeySettingUtil.importConfig(exported);
        assertEquals(-1, HardKeySettingUtil.getKeyCode("KEYCODE_BACK"));
    }
}
