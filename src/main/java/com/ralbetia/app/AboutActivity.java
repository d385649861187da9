/*
 * Builds the about screen entirely in code: onCreate nests a ScrollView, a padded root and a
 * width-capped content column, then adds a header with a back button, a notice card, a row of two
 * QR cards and a closing source note. Small factory methods create the shared pieces (cards, text
 * views, QR images, rounded backgrounds), and every size passes through dp, so the layout scales
 * with screen density. Each QR image opens a QrClickListener built from its title and drawable.
 * The system bars take the background colour, and their icon style follows the night-mode setting.
 */
package com.ralbetia.app;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.QrClickListener;

public final class AboutActivity extends Activity {
    /**
     * Vertical card with 24 dp horizontal and 20 dp vertical padding on the rounded surface
     * background; both the notice and the QR sections start from it.
     */
    public final LinearLayout createCardLayout() {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(24), dp(20), dp(24), dp(20));
        card.setBackground(createRoundedBackground(R.color.carmore_surface));
        return card;
    }

    /**
     * maxSide is already in pixels and becomes both the width and height of the image, so the QR
     * always gets a square slot; the other views stack above and below it in the card.
     */
    public final LinearLayout createQrSection(
            int titleRes,
            int hintRes,
            int drawableRes,
            int imageId,
            int maxSide
    ) {
        LinearLayout section = createCardLayout();
        section.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = createTextView(titleRes, 24, true);
        title.setGravity(Gravity.CENTER);
        section.addView(title);
        TextView hint = createTextView(hintRes, 17, false);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, dp(8), 0, dp(16));
        section.addView(hint, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        ImageView image = createImageView(drawableRes);
        image.setId(imageId);
        // The spoken description is carmore_qr_description with the section title formatted into
        // it, so each of the two images is announced differently.
        image.setContentDescription(getString(R.string.carmore_qr_description, getString(titleRes)));
        // Focusable so keyboard or D-pad navigation can reach the image and fire its click
        // listener.
        image.setFocusable(true);
        image.setOnClickListener(new QrClickListener(this, titleRes, drawableRes));
        section.addView(image, new LinearLayout.LayoutParams(maxSide, maxSide));
        TextView tip = createTextView(R.string.carmore_scan_hint, 15, false);
        tip.setTextColor(getColor(R.color.carmore_secondary));
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(0, dp(12), 0, 0);
        section.addView(tip);
        return section;
    }

    /**
     * Rounds the scaled value to the nearest pixel, e.g. density 2.0 gives dp(24) = 48 and density
     * 1.5 gives dp(1) = round(1.5) = 2.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final ImageView createImageView(int drawableRes) {
        ImageView image = new ImageView(this);
        image.setImageResource(drawableRes);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Only bitmap drawables have a filter switch; turning it off scales with nearest-neighbour
        // sampling, so the QR modules keep hard edges instead of blurring. Other drawable types
        // are left as they are.
        if (image.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bitmap = (BitmapDrawable) image.getDrawable();
            bitmap.setFilterBitmap(false);
        }
        // The white fill and 8 dp padding put a light border around the code, whatever the card
        // colour.
        image.setBackgroundColor(Color.WHITE);
        image.setPadding(dp(8), dp(8), dp(8), dp(8));
        return image;
    }

    /**
     * Fills with the given colour resource, rounds the corners by 20 dp and adds a 1 dp outline,
     * giving cards and buttons the same shape.
     */
    public final GradientDrawable createRoundedBackground(int colorRes) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(getColor(colorRes));
        background.setCornerRadius(dp(20));
        background.setStroke(dp(1), getColor(R.color.carmore_outline));
        return background;
    }

    public final TextView createTextView(int textRes, int sizeSp, boolean medium) {
        TextView view = new TextView(this);
        view.setText(textRes);
        view.setTextSize(sizeSp);
        view.setTextColor(getColor(R.color.carmore_text));
        // The flag only chooses the font family; the style stays NORMAL in both cases.
        view.setTypeface(Typeface.create(medium ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL));
        // Adds dp(4) extra pixels between lines and keeps the multiplier at 1.
        view.setLineSpacing(dp(4), 1f);
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int background = getColor(R.color.carmore_background);
        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.setBackgroundColor(background);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(24), dp(24), dp(24), dp(24));
        // Content is capped at 1040 dp, or at the screen width minus the root's 24 dp padding on
        // each side. Example at density 2 on a 1920 px screen: min(2080, 1920 - 96) = 1824.
        int maxWidth = Math.min(dp(1040), getResources().getDisplayMetrics().widthPixels - dp(48));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new LinearLayout.LayoutParams(maxWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText(R.string.carmore_back);
        back.setAllCaps(false);
        back.setId(R.id.carmore_about_back);
        back.setTextSize(20);
        back.setMinHeight(dp(56));
        back.setPadding(dp(24), dp(8), dp(24), dp(8));
        // finish() closes this screen and returns to the activity below it.
        back.setOnClickListener(returnToMain -> finish());
        back.setTextColor(getColor(R.color.carmore_accent));
        // Removing the state animator drops Button's default press elevation, so the button stays
        // flat against the header.
        back.setStateListAnimator(null);
        // With a null mask the ripple is clipped to the rounded content layer, so presses stay
        // inside the rounded corners.
        back.setBackground(new RippleDrawable(
                ColorStateList.valueOf(getColor(R.color.carmore_ripple)),
                createRoundedBackground(R.color.carmore_button),
                null
        ));
        header.addView(back, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        TextView title = createTextView(R.string.carmore_about_entry, 28, true);
        title.setPadding(dp(20), 0, 0, 0);
        // Zero width with weight 1 gives the title all the header width left beside the back
        // button.
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(header);
        LinearLayout notice = createCardLayout();
        TextView freeTitle = createTextView(R.string.carmore_free_title, 23, true);
        freeTitle.setTextColor(getColor(R.color.carmore_accent));
        notice.addView(freeTitle);
        TextView freeText = createTextView(R.string.carmore_free_notice, 17, false);
        freeText.setPadding(0, dp(12), 0, 0);
        notice.addView(freeText);
        LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        noticeParams.topMargin = dp(20);
        content.addView(notice, noticeParams);
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Each card gets half of maxWidth after the 20 dp gap between the cards, minus its own 48
        // dp of horizontal padding, capped at 230 dp. Example at density 3 with maxWidth 936:
        // min(690, (936 - 60) / 2 - 144) = 294.
        int qrMax = Math.min(dp(230), (maxWidth - dp(20)) / 2 - dp(48));
        LinearLayout publicSection = createQrSection(
                R.string.carmore_public_account,
                R.string.carmore_public_account_hint,
                R.drawable.carmore_public_account_qr,
                R.id.carmore_public_account_qr,
                qrMax
        );
        LinearLayout serviceSection = createQrSection(
                R.string.carmore_customer_service,
                R.string.carmore_customer_service_hint,
                R.drawable.carmore_customer_service_qr,
                R.id.carmore_customer_service_qr,
                qrMax
        );
        // Equal weights with zero width split the row into two equal cards, and MATCH_PARENT
        // height stretches both cards to the taller one.
        LinearLayout.LayoutParams publicParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        );
        // These 10 dp inner margins add up to the 20 dp gap already subtracted when computing
        // qrMax.
        publicParams.setMargins(0, 0, dp(10), 0);
        LinearLayout.LayoutParams serviceParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        );
        serviceParams.setMargins(dp(10), 0, 0, 0);
        row.addView(publicSection, publicParams);
        row.addView(serviceSection, serviceParams);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        rowParams.topMargin = dp(20);
        content.addView(row, rowParams);
        TextView source = createTextView(R.string.carmore_source_notice, 15, false);
        source.setTextColor(getColor(R.color.carmore_secondary));
        source.setPadding(0, dp(20), 0, 0);
        content.addView(source);
        scroll.addView(root);
        setContentView(scroll);
        // Both system bars take the page background so the screen reads as one surface.
        getWindow().setStatusBarColor(background);
        getWindow().setNavigationBarColor(background);
        boolean darkTheme = (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // In the light theme the light-bar flags switch the bar icons to dark so they stay visible
        // on the light background. In the dark theme, 0 leaves the icons light.
        int visibility = darkTheme ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // The light navigation bar flag exists only from API 26, so older versions get the status
        // bar flag alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !darkTheme) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(visibility);
    }
}
