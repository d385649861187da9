package com.evvelin.xcertplay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CropOverlayView;
import unnamed.SafeAreaRect;

/**
 * Crops the image given as the Intent's data to the custom AirPlay icon: the user moves the crop
 * rectangle over the picture, Save writes the crop as a PNG (ICON_FILE in the files dir) and
 * returns RESULT_OK; Cancel, or an image that cannot be read, returns RESULT_CANCELED.
 */
public final class ImageCropActivity extends Activity {
    /** The stored icon, read back by CarPlayHostActivity.updateIconImage. */
    public static final String ICON_FILE = "airplay_icon.png";
    /** The longest side of the stored icon, in pixels. */
    public static final int ICON_SIZE = 512;

    public Bitmap source;
    public CropOverlayView overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        Uri uri = getIntent().getData();
        this.source = uri == null ? null : decode(uri);
        if (this.source == null) {
            Log.w("DiPlay-Icon", "the picked image could not be read: " + uri);
            finish();
            return;
        }
        int width = this.source.getWidth();
        int height = this.source.getHeight();
        ImageView image = new ImageView(this);
        // FIT_XY keeps view and image coordinates proportional, as the overlay's scaling expects.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(this.source);
        this.overlay = new CropOverlayView(this);
        int side = Math.min(width, height);
        this.overlay.setSourceImage(new SafeAreaRect((width - side) / 2, (height - side) / 2,
                (width + side) / 2, (height + side) / 2), width, height);

        FrameLayout frame = new FrameLayout(this);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this.overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(view -> finish());
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(view -> save());
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        buttons.addView(cancel);
        buttons.addView(save);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The image, sampled down so that its longest side stays within 2048 pixels. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 2048) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            Log.w("DiPlay-Icon", "reading the picked image failed", e);
            return null;
        }
    }

    private void save() {
        SafeAreaRect rect = this.overlay.getScaledCropRect();
        if (rect == null) {
            return;
        }
        SafeAreaRect crop = rect.fitToActivity(this.source.getWidth(), this.source.getHeight());
        Bitmap cropped = Bitmap.createBitmap(this.source, crop.left, crop.top, crop.right - crop.left, crop.bottom - crop.top);
        int longest = Math.max(cropped.getWidth(), cropped.getHeight());
        if (longest > ICON_SIZE) {
            float scale = ICON_SIZE / (float) longest;
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        File file = new File(getFilesDir(), ICON_FILE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w("DiPlay-Icon", "saving the icon failed", e);
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
