package com.ralbetia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ActivityWatcher;
import unnamed.Callback3;
import unnamed.EngineEvents;

/**
 * The start, not a test: runs the app in its host (Robolectric) as the platform would and renders what the driver
 * sees. `mvn -q test -Dtest=StartApp [-Dphone=apple|android]` (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.Host.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Behind the signature check: what UnifiedApplication.onCreate does after it. */
    public static final class Host extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            UnifiedApplication registry = new UnifiedApplication();
            EngineEvents.callback = new Callback3(registry, 8, new Handler(Looper.getMainLooper()));
            registerActivityLifecycleCallbacks(new ActivityWatcher(registry));
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            new UnifiedApplication().attachBaseContext(app.getBaseContext());
            System.out.println("UnifiedApplication: signature accepted");
        } catch (SecurityException refusal) {
            System.out.println("UnifiedApplication refused to start: " + refusal.getMessage());
        }
        // The host answers each bind with the service the intent names, created as the platform would.
        System.setProperty("robolectric.bindRealServices", "true");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, launcher.activityInfo.name);
        Activity screen = open(launch, "launcher");

        String phone = System.getProperty("phone", "");
        if (phone.isEmpty()) return;
        UnifiedMainActivity main = (UnifiedMainActivity) screen;
        ("apple".equals(phone) ? main.appleSelectButton : main.androidSelectButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent bound = shadowOf(app).getNextStartedService();
        System.out.println("bound engine: " + (bound == null ? "none" : bound.getComponent().getClassName()));
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            System.out.println("the launcher opened no screen");
            return;
        }
        open(next, phone);
    }

    private static Activity open(Intent intent, String name) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target", "start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + type.getName() + " rendered to " + file.getPath());
        printTexts(root);
        return activity;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
