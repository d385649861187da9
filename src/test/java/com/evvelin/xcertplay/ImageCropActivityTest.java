package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The icon crop screen: Save stores the centred square as the icon, Cancel or an unreadable image stores nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageCropActivityTest {
    private static Uri picture(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Button button(Activity activity, int textRes) {
        return find(activity.getWindow().getDecorView(), activity.getString(textRes));
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static File icon() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), ImageCropActivity.ICON_FILE);
    }

    @Test
    public void saveStoresTheCentredSquareAsTheIcon() throws Exception {
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class,
                new Intent().setData(picture(200, 100))).setup().get();
        button(activity, android.R.string.ok).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(icon().getAbsolutePath(), bounds);
        assertEquals(100, bounds.outWidth);
        assertEquals(100, bounds.outHeight);
    }

    @Test
    public void cancelOrAnUnreadableImageStoresNothing() throws Exception {
        ImageCropActivity cancelled = Robolectric.buildActivity(ImageCropActivity.class,
                new Intent().setData(picture(64, 64))).setup().get();
        button(cancelled, android.R.string.cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        ImageCropActivity unreadable = Robolectric.buildActivity(ImageCropActivity.class,
                new Intent().setData(Uri.fromFile(missing))).setup().get();
        assertTrue(unreadable.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreadable).getResultCode());
        assertFalse(icon().exists());
    }
}
