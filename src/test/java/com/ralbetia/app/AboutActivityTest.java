package com.ralbetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs on a plain Application, as ModeProviderTest says why. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutActivityTest {
    @Test
    public void showsTwoQrCardsAndATapShowsThatCode() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ImageView account = activity.findViewById(R.id.carmore_public_account_qr);
        ImageView service = activity.findViewById(R.id.carmore_customer_service_qr);
        assertNotNull(account);
        assertNotNull(service);
        assertEquals(activity.getString(R.string.carmore_qr_description,
                activity.getString(R.string.carmore_customer_service)), service.getContentDescription());

        assertTrue(service.performClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.carmore_customer_service),
                org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void backFinishesTheScreen() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.carmore_about_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
