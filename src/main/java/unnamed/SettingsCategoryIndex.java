package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class SettingsCategoryIndex {
   /**
    * Built once at class load and maps each settings page to the categories it shows. OVERVIEW and
    * ABOUT map to EmptyList.INSTANCE. Pages with one category use Collections.singleton, and pages with
    * several use ArrayUtils.toSet. As listed, no category appears under two pages.
    */
   public static final Map categoriesByPage = MapUtils.mapOf(new EdgeDistance[]{new EdgeDistance(SettingsPage.OVERVIEW, EmptyList.INSTANCE), new EdgeDistance(SettingsPage.LANGUAGE, Collections.singleton(SettingsCategory.LANGUAGE)), new EdgeDistance(SettingsPage.ABOUT, EmptyList.INSTANCE), new EdgeDistance(SettingsPage.CONNECTION, ArrayUtils.toSet(new SettingsCategory[]{SettingsCategory.CONNECTION_SETUP, SettingsCategory.AUTOMATIC_CONNECTION, SettingsCategory.USB_CONNECTION, SettingsCategory.BYD_ADB, SettingsCategory.PERMISSIONS_AND_HELP})), new EdgeDistance(SettingsPage.DISPLAY, Collections.singleton(SettingsCategory.DISPLAY_AND_PERFORMANCE)), new EdgeDistance(SettingsPage.AUDIO, Collections.singleton(SettingsCategory.AUDIO_ROUTING)), new EdgeDistance(SettingsPage.NAVIGATION, ArrayUtils.toSet(new SettingsCategory[]{SettingsCategory.LOCATION, SettingsCategory.BYD_NAVIGATION})), new EdgeDistance(SettingsPage.VEHICLE, ArrayUtils.toSet(new SettingsCategory[]{SettingsCategory.CARPLAY_CONTROLS, SettingsCategory.WHEEL_KEYS, SettingsCategory.CAR_BUTTON})), new EdgeDistance(SettingsPage.DIAGNOSTICS, Collections.singleton(SettingsCategory.DIAGNOSTICS)), new EdgeDistance(SettingsPage.ADVANCED, ArrayUtils.toSet(new SettingsCategory[]{SettingsCategory.CLUSTER_MAP, SettingsCategory.EXPERIMENTAL_DISPLAY, SettingsCategory.ADVANCED_MEDIA, SettingsCategory.NAVIGATION_WHEEL, SettingsCategory.AMBIENT_LIGHTING}))});
}
