/*
 * Shows the phone's projected video on a secondary display as an Android Presentation. On creation
 * it checks ClusterFollow support and the display's real size to choose either a cropped viewport
 * drawn through a TextureView or a full-screen SurfaceView. It then stacks a progress spinner, a
 * hidden overlay, a music view and a speedometer over the video. setContentShown cross-fades
 * between the spinner and the video, and setWindowAlpha shows or hides the whole window. Both
 * methods work on the views that onCreate stores in fields.
 */
package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.ralbetia.app.R;

import java.util.Objects;

public final class ClusterPresentation extends Presentation {
    public static final int INITIAL_STATE = 0;
    public final ClusterListener callback;
    public FrameLayout progressContainer;
    public final ClusterMode mode;
    public OverlayView overlayView;
    public Surface surface;
    public View videoView;
    public boolean windowVisible;
    public boolean contentShown;

    public ClusterPresentation(CarPlayHostActivity activity, Display display, ClusterMode mode, ClusterListener listener) {
        super(activity, display);
        this.mode = mode;
        this.callback = listener;
        this.windowVisible = true;
    }

    /**
     * Crops the texture so it shows part of a 1920x720 source. For the 600x720 viewport, x is
     * scaled by 1920/600 = 3.2 and shifted left by (1920-600)/2 = 660 px, while y is left as is.
     * For the 1920x480 viewport, y is scaled by 1.5 and shifted up by 240 px. The halving uses
     * integer division, so an odd width difference rounds toward zero.
     */
    public static final void applyViewportTransform(TextureView textureView, Viewport viewport) {
        Matrix matrix = new Matrix();
        int width = viewport.width;
        int height = viewport.height;
        // Show the 1920x720 source at its native size, horizontally centred and bottom-aligned in the viewport.
        matrix.setScale(1920.0F / width, 720.0F / height);
        matrix.postTranslate(-(float) ((1920 - width) / 2), -(float) (720 - height));
        textureView.setTransform(matrix);
    }

    /**
     * Records the requested state even when there is no window yet. The alpha is only ever 0 or 1.
     */
    public final void setWindowAlpha(boolean visible) {
        this.windowVisible = visible;
        Window window = this.getWindow();
        if (window != null) {
            float alpha = visible ? 1.0F : 0.0F;
            // Returns early when the alpha already matches, so setAttributes is not called again
            // for an unchanged value.
            if (window.getAttributes().alpha == alpha) {
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = alpha;
            window.setAttributes(attributes);
        }
    }

    /**
     * Cross-fades over 300 ms. The video fades to 1 and the spinner frame to 0 when shown, and the
     * reverse when hidden. A repeated call with the same value does nothing.
     */
    public final void setContentShown(boolean shown) {
        if (this.contentShown != shown) {
            this.contentShown = shown;
            View currentVideoView = this.videoView;
            FrameLayout progressBar = this.progressContainer;
            // Cancels any running fade on both views first, so a quick reversal starts from the
            // current alpha and is not overridden by the earlier animation.
            if (currentVideoView != null) {
                ViewPropertyAnimator animator = currentVideoView.animate();
                if (animator != null) {
                    animator.cancel();
                }
            }
            if (progressBar != null) {
                ViewPropertyAnimator animator = progressBar.animate();
                if (animator != null) {
                    animator.cancel();
                }
            }
            // Before onCreate both views are null, so only the flag changes here. onCreate later
            // applies that flag to the new views' alpha and visibility.
            if (currentVideoView != null && progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                // The video view's alpha is animated only when it is not a SurfaceView. A
                // SurfaceView video keeps its alpha, and only the spinner frame over it fades.
                if (!(currentVideoView instanceof SurfaceView)) {
                    currentVideoView.animate().alpha(shown ? 1.0F : 0.0F).setDuration(300L).start();
                }
                // The spinner is made visible before this fade so that it can fade back in.
                // ContentAnimationEnd receives the target state and the frame once the fade ends.
                progressBar.animate().alpha(!shown ? 1.0F : 0.0F).setDuration(300L).withEndAction(new ContentAnimationEnd(this, shown, progressBar)).start();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        Display currentDisplay = this.getDisplay();

        Point realSize = new Point();
        currentDisplay.getRealSize(realSize);

        Viewport viewport;
        // A viewport is used only when ClusterFollow is supported and the display is exactly
        // 1920x720. Any other size, or no support, gives the full-screen layout.
        if (!ClusterFollow.isSupported()) {
            viewport = null;
        } else {
            int realWidth = realSize.x;
            int realHeight = realSize.y;
            if (realWidth == 1920 && realHeight == 720) {
                // MAP mode gets a bordered viewport 1920 wide and 480 tall, 144 px from the top.
                // Every other mode gets an unbordered viewport 600 wide and the full 720 tall,
                // placed 1320 px from the left, which puts it against the right edge.
                if (this.mode == ClusterMode.MAP) {
                    viewport = new Viewport(true, 0, 144, realWidth, 480);
                } else {
                    viewport = new Viewport(false, 1320, 0, 600, realHeight);
                }
            } else {
                viewport = null;
            }
        }

        boolean enableHighContrast;
        if (viewport != null) {
            Context context = this.getContext();
            context.getClass();
            // Look up the stored contrast setting by enum name.
            ContrastLevel selected = null;
            EnumValues entries = ContrastLevel.entries;
            EnumIterator iterator = Logger.entriesIterator(entries, entries);
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (ObjectEquality.areEqual(((ContrastLevel) candidate).name(),
                        context.getSharedPreferences("diplay_cluster_layout", Context.MODE_PRIVATE).getString("contrast", null))) {
                    selected = (ContrastLevel) candidate;
                    break;
                }
            }
            // A missing preference, or a stored name that matches no constant, falls back to
            // DEFAULT.
            ContrastLevel contrast = selected == null ? ContrastLevel.DEFAULT : selected;
            int contrastIndex = contrast.ordinal();
            // Ordinal 0 turns on high contrast only in SIMPLE mode, ordinal 1 turns it off, and
            // ordinal 2 turns it on.
            if (contrastIndex == 0) {
                enableHighContrast = (this.mode == ClusterMode.SIMPLE);
            } else if (contrastIndex == 1) {
                enableHighContrast = false;
            } else if (contrastIndex == 2) {
                enableHighContrast = true;
            } else {
                // Returns before setContentView, so the presentation shows no content views at
                // all.
                ErrorReporter.reportError();
                return;
            }
        } else {
            Context context = this.getContext();
            context.getClass();
            // Without a viewport, high contrast simply follows the context's night mode.
            enableHighContrast = ActivityUtils.isNightMode(context);
        }

        int accentColor;
        int r, g, b;
        if (enableHighContrast) {
            r = 15;
            g = 22;
            b = 30;
        } else {
            r = 207;
            g = 218;
            b = 229;
        }
        accentColor = Color.rgb(r, g, b);
        int nightBg = -16777216;
        int dayBg = Color.rgb(233, 238, 246);
        int background = enableHighContrast ? nightBg : dayBg;

        FrameLayout root = new FrameLayout(this.getContext());
        // The full-screen layout fills the root with the plain background. The viewport layout
        // uses the accent colour when bordered, and colour 0 otherwise.
        root.setBackgroundColor(viewport == null ? background : (viewport.bordered ? accentColor : 0));

        if (viewport != null) {
            // These window changes are made only for viewport layouts. The full-screen layout
            // keeps the window's defaults.
            Window window = this.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            Window window2 = this.getWindow();
            if (window2 != null) {
                window2.clearFlags(2);
            }
        }

        FrameLayout.LayoutParams params;
        if (viewport == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            // The margins place the viewport from the top-left corner.
            params = new FrameLayout.LayoutParams(viewport.width, viewport.height, Gravity.TOP | Gravity.LEFT);
            params.leftMargin = viewport.leftMargin;
            params.topMargin = viewport.topMargin;
        }

        // Later children draw on top, so the stacking order is: video, optional border, spinner
        // frame, overlay, music view, speedometer.
        View mainView;
        if (viewport != null) {
            TextureView textureView = new TextureView(this.getContext());
            textureView.setSurfaceTextureListener(new ViewportTextureListener(this, textureView, viewport, 0));
            root.addView(textureView, params);
            mainView = textureView;
            this.videoView = mainView;

            if (viewport.bordered) {
                GradientBorderView borderView = new GradientBorderView(Objects.requireNonNull(this.getContext()), viewport, accentColor);
                root.addView(borderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }

            // These are the same crop offsets that applyViewportTransform uses. For 600x720 they
            // log 660,0, and for 1920x480 they log 0,240.
            int debugLeft = (1920 - viewport.width) / 2;
            int debugTop = 720 - viewport.height;
            StringBuilder logMessage = new StringBuilder();
            logMessage.append("layout=").append(this.mode).append(" viewport=").append(viewport).append(" source=");
            HashUtil.appendOffsets(logMessage, debugLeft, ",", debugTop, " dark=");
            logMessage.append(enableHighContrast);
            Log.i("DiPlay-Cluster", logMessage.toString());
        } else {
            SurfaceView surfaceView = new SurfaceView(this.getContext());
            surfaceView.getHolder().addCallback(new SurfaceStateCallback(this, 1));
            root.addView(surfaceView, params);
            mainView = surfaceView;
            this.videoView = mainView;
        }

        int progressColor = enableHighContrast ? -1 : -12303292;
        float density = this.getContext().getResources().getDisplayMetrics().density;

        FrameLayout progressFrame = new FrameLayout(this.getContext());
        // Only the full-screen layout gives the spinner frame the opaque background. In the
        // viewport layout the frame has no background set.
        if (viewport == null) {
            progressFrame.setBackgroundColor(background);
        }

        ProgressBar progressBar = new ProgressBar(progressFrame.getContext());
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(progressColor));
        progressBar.setContentDescription(progressBar.getContext().getString(R.string.cluster_waiting_for_map));
        // The spinner is 40 dp square, converted with the display density, so a density of 2.0
        // gives 80 px.
        progressFrame.addView(progressBar, new FrameLayout.LayoutParams((int) (40.0F * density), (int) (40.0F * density), 17));
        this.progressContainer = progressFrame;
        // The params are copied so that the spinner frame covers exactly the same area as the
        // video.
        root.addView(progressFrame, new FrameLayout.LayoutParams(params));

        OverlayView overlayView = new OverlayView(Objects.requireNonNull(this.getContext()));
        overlayView.setVisibility(View.GONE);
        this.overlayView = overlayView;
        root.addView(overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        root.addView(new ClusterMusicView(Objects.requireNonNull(this.getContext())), new FrameLayout.LayoutParams(params));

        root.addView(new SpeedometerView(Objects.requireNonNull(this.getContext())), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Applies the current contentShown flag to the new views. The flag starts false, so the
        // spinner begins opaque and visible, and a non-Surface video begins transparent.
        View currentVideo = this.videoView;
        if (!(currentVideo instanceof SurfaceView) && currentVideo != null) {
            currentVideo.setAlpha(this.contentShown ? 1.0F : 0.0F);
        }

        FrameLayout currentProgress = this.progressContainer;
        if (currentProgress != null) {
            currentProgress.setAlpha(this.contentShown ? 0.0F : 1.0F);
            currentProgress.setVisibility(this.contentShown ? View.GONE : View.VISIBLE);
        }

        this.setContentView(root);
    }
}
