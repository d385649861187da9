/*
 * Shows a view tree on a given display through SurfaceControlViewHost. The tree is a black frame
 * with a full-size TextureView and, over it, a centred white text that says the map is loading.
 * The constructor adds surfaceListener and removeListener to DeviceCheck's static lists. release
 * removes them, passes a null surface for key to DeviceCheck, and releases the host. An instance
 * stays registered in those shared lists until release is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Messenger;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceControlViewHost;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvelin.xcertplay.MapEmbedService;
import com.ralbetia.app.R;

public final class ClusterMapSurface {
    public final String key;
    public final MapEmbedService service;
    public final Messenger messenger;
    public final SurfaceControlViewHost viewHost;
    public final TextureView textureView;
    public final TextView placeholderView;
    public final CancelListener removeListener;
    public final TaskDispatcher2 surfaceListener;
    public Surface surface;
    /**
     * Set by release so that any later call returns at once.
     */
    public boolean released;

    public ClusterMapSurface(MapEmbedService service, Context context, Messenger messenger, String key, IBinder hostToken, Display display, int width, int height) {
        this.service = service;
        this.messenger = messenger;
        this.key = key;
        this.viewHost = new SurfaceControlViewHost(context, display, hostToken);

        this.placeholderView = new TextView(context);
        this.placeholderView.setText(context.getString(R.string.cluster_waiting_for_map));
        this.placeholderView.setTextColor(Color.WHITE);
        this.placeholderView.setTextSize(18.0f);
        this.placeholderView.setGravity(Gravity.CENTER);

        TextureView tv = new TextureView(context);
        // Surface events from the TextureView go to ViewportTextureListener, together with this
        // object and the service.
        tv.setSurfaceTextureListener(new ViewportTextureListener(this, tv, service, 1));
        this.textureView = tv;

        this.removeListener = new CancelListener(this, 28);
        this.surfaceListener = new TaskDispatcher2(this, 23, service);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        root.addView(this.textureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(this.placeholderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(new ClickHandler2(context, 3));

        // Sets the starting visibility only: if DeviceCheck.mapShown is already true, the waiting
        // text starts hidden.
        this.placeholderView.setVisibility(DeviceCheck.mapShown ? View.GONE : View.VISIBLE);

        DeviceCheck.surfaceListeners.add(this.surfaceListener);
        DeviceCheck.removeListeners.add(this.removeListener);

        // The host needs a size of at least 1x1.
        this.viewHost.setView(root, width < 1 ? 1 : width, height < 1 ? 1 : height);
    }

    public final void release() {
        if (this.released) {
            return;
        }
        // The flag is set before teardown begins, so a repeated call returns before it unregisters
        // anything twice.
        this.released = true;
        TaskDispatcher2 l = this.surfaceListener;
        // getClass works as a null check, so a null listener would throw NullPointerException
        // before the list is touched.
        l.getClass();
        DeviceCheck.surfaceListeners.remove(l);
        CancelListener rl = this.removeListener;
        rl.getClass();
        DeviceCheck.removeListeners.remove(rl);
        // Gives DeviceCheck a null surface for this key before the host that drew into it is
        // released.
        DeviceCheck.setSurface(null, this.key);
        this.viewHost.release();
    }
}
