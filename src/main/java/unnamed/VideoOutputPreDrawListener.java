/*
 * Pre-draw hook that picks the video output mode once the texture view is attached to a window. It
 * logs the choice. TEXTURE is used only when the window is hardware accelerated and neither smooth
 * video nor direct output is on. For SURFACE, it replaces the texture view with a FrameLayout
 * holding a SurfaceView at the same position in its FrameLayout parent. It closes the picture
 * controller and points the activity's rootView and surfaceView at the new views. Returning false
 * cancels the current draw pass after the swap.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.evvelin.xcertplay.CarPlayHostActivity;

public final class VideoOutputPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CarPlayHostActivity activity;
    public final TextureView textureView;

    public VideoOutputPreDrawListener(TextureView textureView, CarPlayHostActivity activity) {
        this.textureView = textureView;
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        CarPlayHostActivity activity;

        TextureView textureView = this.textureView;

        // Not attached yet, so the draw goes ahead and the check runs again on a later pass.
        if (!textureView.isAttachedToWindow()) {
            return true;
        }
        activity = this.activity;
        // Called before the checks below, so it happens even when they return early.
        activity.removePreDrawListener();

        // If the activity is gone, or another view has already become its root, there is nothing
        // to swap.
        if (activity.isDestroyed() || activity.rootView != textureView) {
            return true;
        }

        boolean hardwareAccelerated = textureView.isHardwareAccelerated();
        boolean smoothVideo = activity.smoothVideo;

        boolean directVideo = activity.directVideoOutput;
        VideoOutputMode videoMode = VideoOutputMode.TEXTURE;
        VideoOutputMode video;

        // Texture output only when the window is hardware accelerated and no special video mode is on
        if (hardwareAccelerated && !smoothVideo && !directVideo) {
            video = videoMode;
        } else {
            video = VideoOutputMode.SURFACE;
        }

        // These values are read again only for the log line.
        boolean windowHardwareAccelerated = textureView.isHardwareAccelerated();
        boolean smoothVideo2 = activity.smoothVideo;
        boolean directVideoOutput = activity.directVideoOutput;
        String debugMessage =
                "Video output mode=" + video + " windowHardwareAccelerated=" + windowHardwareAccelerated
                        + " smoothVideo=" + smoothVideo2
                        + " directVideoOutput=" + directVideoOutput;

        activity.logDiagnostic(debugMessage);
        VideoOutputMode videoMode2 = videoMode;
        // TEXTURE keeps the current view, so the draw goes ahead unchanged.
        if (video == videoMode2) {
            return true;
        }

        ViewParent parent = textureView.getParent();
        // Only a FrameLayout parent is handled. Any other parent falls through to the final
        // return.
        FrameLayout parentLayout =
                parent instanceof FrameLayout ? (FrameLayout) parent : null;

        if (parentLayout != null) {
            // The index is read before the view is removed, so the new root goes into the same
            // slot.
            int index = parentLayout.indexOfChild(textureView);
            FrameLayout rootView = new FrameLayout(activity);
            rootView.setClipChildren(true);
            SurfaceView surfaceViewInstance = new SurfaceView(activity);

            // The picture controller was built on the texture view being removed, so it is closed
            // and cleared. Picture adjustments are not offered on the SurfaceView path.
            PictureSettingsController picture = activity.airplayServer;
            if (picture != null) {
                picture.close();
            }
            activity.airplayServer = null;

            activity.hostRenderer.reset();
            activity.cameraTexture = null;
            // Clears the listener so the detached texture view no longer calls back into the
            // activity.
            textureView.setSurfaceTextureListener(null);
            parentLayout.removeView(textureView);
            activity.rootView = rootView;
            activity.surfaceView = surfaceViewInstance;
            // frameDispatcher gets the new surface's lifecycle callbacks.
            surfaceViewInstance.getHolder().addCallback(activity.frameDispatcher);
            // -1 is MATCH_PARENT for both sizes, so the SurfaceView fills the clipping root.
            rootView.addView(surfaceViewInstance, new FrameLayout.LayoutParams(-1, -1));
            rootView.addOnLayoutChangeListener(new LayoutChangeListener(activity, 0));
            // Reuses the texture view's layout params, so the new root takes its size and
            // placement.
            parentLayout.addView(rootView, index, textureView.getLayoutParams());

            // The delay uses integer math on the frame rate clamped to 30..60. At 60 fps, 3000 /
            // 60 = 50 gives 90 ms. At 24 fps, the clamp gives 30, so 3000 / 30 = 100 gives 140 ms.
            String notice = activity.smoothVideo
                    ? "Using SurfaceView video output: smooth video, frames shown at the iPhone's frame time + a delay starting at "
                    + (40 + (3000 / MathUtils.clamp(activity.frameRate, 30, 60))) + " ms; picture adjustments unavailable"
                    : (activity.directVideoOutput
                    ? "Using SurfaceView video output: direct video output, frames shown as soon as they are decoded; picture adjustments unavailable"
                    : "Using SurfaceView video output: window has no hardware acceleration; picture adjustments unavailable");

            activity.logDiagnostic(notice);

            // The view tree has just changed, so this draw pass is cancelled.
            return false;
        }

        // The parent is not a FrameLayout, so no swap is made, but this draw pass is still
        // cancelled.
        return false;
    }
}
