/*
 * Draws a rounded music tile with cover art, or a note glyph when there is none, and adds a title
 * and artist overlay for a limited time. Size, position and on/off switches are read from the
 * "xcertplay_airplay" preferences on every visibility check and every draw. Attaching registers a
 * preference listener and a now-playing listener and delivers the current state at once.
 * updateVisibility combines the enabled flag, the presence of metadata, the permanent flag and the
 * hideAtMillis deadline. When the overlay is still timed, it posts updateRunnable to check again
 * later. Detaching undoes both registrations and resets all state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.ralbetia.app.R;

public final class ClusterMusicView
    extends View {

    /**
     * The view starts hidden; only updateVisibility makes it visible.
     */
    public ClusterMusicView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        setVisibility(GONE);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Lower bound in pixels for the tile side, itself capped by the smaller view dimension.
     */
    private static final long MIN_TILE_SIZE = 80L;
    /**
     * Bounds for the cluster_music_size percentage.
     */
    private static final int MIN_SIZE = 50;
    private static final int MAX_SIZE = 150;

    /**
     * Runs the scheduled re-evaluation on the main thread; detaching clears every pending
     * callback.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created on attach from the preferences and their watcher; detaching calls provide() on it
     * and drops it.
     */
    public DispatchTask settingsListener;
    /**
     * Created after the now-playing callback is added; detaching calls cancel() on it.
     */
    public CancelListener insetsHolder;

    /**
     * Replaced with an empty state on detach.
     */
    public NowPlayingState nowPlaying = new NowPlayingState();

    /**
     * Deadline on the SystemClock.elapsedRealtime clock; the overlay is shown only while it lies
     * in the future.
     */
    public long hideAtMillis;
    public Long hideAtMillisBoxed;
    /**
     * Set by updateVisibility; onDraw draws the text overlay only when it is true.
     */
    public boolean showingMetadata;

    // Re-evaluates visibility once the metadata overlay time has run out.
    public final DispatchRunnable2 updateRunnable =
        new DispatchRunnable2(this, 19);

    /**
     * One paint is reused for the fill, the art, the gradient and the border, so onDraw resets
     * shader, style and color before each use.
     */
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public final TextPaint textPaint =
        new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Context context = getContext();

        CancelListener settingsCallback = new CancelListener(this, 15);
        SharedPreferences preferences = context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE);
        PreferenceChangeHandler watcher = new PreferenceChangeHandler(settingsCallback, 2);
        preferences.registerOnSharedPreferenceChangeListener(watcher);

        settingsListener = new DispatchTask(preferences, 19, watcher);

        Handler registryHandler = NowPlayingRegistry.handler;
        DispatchCallback nowPlayingCallback = new DispatchCallback(this, 13);

        // Registration is only allowed on the main thread; the current state is delivered right away.
        if (ObjectEquality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            NowPlayingRegistry.listeners.add(nowPlayingCallback);
            // The current state is pushed at once, so the view does not wait for the next change.
            nowPlayingCallback.invoke(NowPlayingRegistry.current);
            insetsHolder = new CancelListener(nowPlayingCallback, 14);
            return;
        }
        // Reached only off the main looper, so neither now-playing registration nor insetsHolder
        // is set up.
        Checks.fail("Check failed.");
    }

    @Override
    public final void onDetachedFromWindow() {
        // The null checks cover a detach that follows an attach which never set these fields.
        if (insetsHolder != null)
            insetsHolder.cancel();

        insetsHolder = null;

        if (settingsListener != null)
            settingsListener.provide();

        settingsListener = null;

        // Keeps a pending updateRunnable from firing after detach.
        handler.removeCallbacksAndMessages(null);
        setVisibility(GONE);
        nowPlaying = new NowPlayingState();
        hideAtMillisBoxed = null;
        showingMetadata = false;

        super.onDetachedFromWindow();
    }

    public final void updateVisibility() {
        // Removing the earlier post leaves at most one re-evaluation pending.
        handler.removeCallbacks(updateRunnable);

        final NowPlayingState task = nowPlaying;

        // Only a non-blank title or artist counts; an album alone keeps the view hidden, even
        // though onDraw can fall back to the album.
        boolean hasMetadata =
            ((task.info.title != null && !StringSearch.isBlank(task.info.title)) ||
             (task.info.artist != null && !StringSearch.isBlank(task.info.artist)));

        boolean isPermanent = getContext().getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                .getBoolean("cluster_music_permanent", false);

        // Negative once the deadline has passed.
        long timeRemaining = hideAtMillis - SystemClock.elapsedRealtime();

        boolean isEnabled = getContext().getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                .getBoolean("cluster_music_enabled", false);

        // Example: enabled, with a title, not permanent and 3000 ms left gives overlay shown, view
        // visible and a re-check after 3000 ms. At that check the time is up, so the view goes
        // GONE. With the permanent flag it stays visible without the overlay.
        showingMetadata = isEnabled && hasMetadata && (timeRemaining > 0);

        boolean shouldBeVisible = isEnabled && hasMetadata &&
            (isPermanent || showingMetadata);

        setVisibility(shouldBeVisible ? VISIBLE : GONE);

        // Reschedules only while the deadline is still ahead; a permanent tile with no time left
        // is not re-checked.
        if (shouldBeVisible && timeRemaining > 0) {
            handler.postDelayed(updateRunnable, timeRemaining);
        }

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until the view has a size.
        if (getWidth() <= 0 || getHeight() <= 0) return;

        float width = getWidth();
        float height = getHeight();
        int progress = getContext().getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                .getInt("cluster_music_size", 100);
        progress = RangeUtils.clamp(progress, MIN_SIZE, MAX_SIZE);

        // A tile spans 30% of the height at size 100. Example: height 400 gives 120 px at 100 and
        // 180 px at 150.
        float tileSize = 0.30f * height * RangeUtils.clamp(progress, MIN_SIZE, MAX_SIZE) / 100f;
        // Raised to 80 px unless the view is smaller, then capped to fit. Example: height 200 at
        // size 50 gives 30, which is raised to 80.
        tileSize = Math.max(tileSize, Math.min((float)MIN_TILE_SIZE, Math.min(width, height)));
        tileSize = Math.min(tileSize, Math.min(width, height));

        int posX = getContext().getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                .getInt("cluster_music_x", 50);
        int posY = getContext().getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE)
                .getInt("cluster_music_y", 75);

        // Percent positions are kept in 5..95; the defaults center the tile horizontally, three
        // quarters of the way down.
        float centerX = RangeUtils.clamp(posX, 5, 95) * getWidth() / 100f;
        float centerY = RangeUtils.clamp(posY, 5, 95) * getHeight() / 100f;

        // Keeps the whole tile inside the view. Example: width 400, x 95 and tile 120 give a left
        // edge of 320, which is clamped to 280.
        float clampedX = RangeUtils.clamp(centerX - tileSize / 2f, 0f, getWidth() - tileSize);
        float clampedY = RangeUtils.clamp(centerY - tileSize / 2f, 0f, getHeight() - tileSize);

        RectF tile = new RectF(clampedX, clampedY, clampedX + tileSize, clampedY + tileSize);

        float cornerRadius = tileSize * 0.22f;

        bitmapPaint.setShader(null);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setColor(Color.argb(217, 12, 14, 18));
        canvas.drawRoundRect(tile, cornerRadius, cornerRadius, bitmapPaint);

        // The art is inset by 5% of the tile on every side.
        float padding = tileSize * 0.05f;
        RectF artRect = new RectF(
            clampedX + padding,
            clampedY + padding,
            tile.right - padding,
            tile.bottom - padding
        );

        // Saving before the clip lets restoreToCount drop it before the border is stroked.
        int savedCount = canvas.save();
        Path clipPath = new Path();
        // The inner radius shrinks by the padding, so the art follows the outer curve.
        clipPath.addRoundRect(artRect, cornerRadius - padding, cornerRadius - padding, Path.Direction.CW);
        canvas.clipPath(clipPath);

        // A recycled bitmap cannot be drawn, so it is treated as missing.
        Bitmap bitmap = (nowPlaying.artwork != null && !nowPlaying.artwork.isRecycled()) ? nowPlaying.artwork : null;

        // The color is opaque white, so the paint's alpha does not fade the bitmap.
        bitmapPaint.setColor(Color.WHITE);

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, artRect, bitmapPaint);
        } else {
            bitmapPaint.setColor(Color.rgb(28, 32, 40));
            canvas.drawRect(artRect, bitmapPaint);

            textPaint.setTextSize(tileSize * 0.40f);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The glyph is 40% of the tile, with its baseline at 67% of the tile height.
            canvas.drawText("♪", tile.centerX(), clampedY + tileSize * 0.67f, textPaint);
        }

        if (showingMetadata) {
            float textPadding = tileSize * 0.075f;
            float textStartX = artRect.left + textPadding;
            int layoutWidth = (int)(artRect.width() - 2 * textPadding);
            // A tiny tile still gives a positive layout width.
            if (layoutWidth < 1) layoutWidth = 1;

            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(tileSize * 0.125f);

            String displayTag = nowPlaying.info.title;
            if (displayTag == null) displayTag = "";

            // The title wraps to at most two lines and is cut off with an ellipsis.
            StaticLayout titleLayout = StaticLayout.Builder
                .obtain(displayTag, 0, displayTag.length(), textPaint, layoutWidth)
                .setMaxLines(2)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setIncludePad(false)
                .build();

            // An absolute y coordinate: the gradient band runs from the art top past the title,
            // the artist line and three paddings.
            float overlayHeight = titleLayout.getHeight() + artRect.top + tileSize * 0.13f + textPadding * 3f;

            bitmapPaint.setShader(new LinearGradient(0f, artRect.top, 0f, overlayHeight,
                Color.argb(240, 12, 14, 18), Color.argb(160, 12, 14, 18), Shader.TileMode.CLAMP));
            canvas.drawRect(artRect.left, artRect.top, artRect.right, overlayHeight, bitmapPaint);
            // Clearing the shader keeps later fills and the border from using the gradient.
            bitmapPaint.setShader(null);

            int saved = canvas.save();
            // StaticLayout draws at the origin, so the canvas is moved to the text start.
            canvas.translate(textStartX, artRect.top + textPadding);
            titleLayout.draw(canvas);
            canvas.restoreToCount(saved);

            textPaint.setTextSize(tileSize * 0.095f);
            textPaint.setColor(Color.rgb(220, 224, 232));

            // Falls back from artist to album, then to the localized unknown text.
            String artistStr = nowPlaying.info.artist;
            if (artistStr == null || StringSearch.isBlank(artistStr)) {
                artistStr = nowPlaying.info.album;
                if (artistStr == null || StringSearch.isBlank(artistStr)) {
                    artistStr = getContext().getString(R.string.settings_cluster_music_unknown);
                }
            }

            String ellipsizedArtist = TextUtils.ellipsize(
                artistStr, textPaint, layoutWidth, TextUtils.TruncateAt.END).toString();

            // The baseline sits one padding and one artist text size below the title block.
            canvas.drawText(ellipsizedArtist, textStartX,
                artRect.top + textPadding * 2f + titleLayout.getHeight() + tileSize * 0.095f,
                textPaint);
        }

        canvas.restoreToCount(savedCount);

        // A faint white outline, 1.2% of the tile thick, drawn outside the clip.
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setStrokeWidth(tileSize * 0.012f);
        bitmapPaint.setColor(Color.argb(35, 255, 255, 255));
        canvas.drawRoundRect(tile, cornerRadius, cornerRadius, bitmapPaint);

        bitmapPaint.setStyle(Paint.Style.FILL);
    }
}
