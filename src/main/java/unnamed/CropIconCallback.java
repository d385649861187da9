/*
 * Handles the result of picking an image. A non-null URI opens the crop screen for that URI
 * through the activity's crop launcher, and a null result does nothing. Identity comes from
 * getReference(), a bound reference to the activity's cropIcon(Uri) method, and both hashCode and
 * equals delegate to it. Every variant value follows the same path in each method.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.ImageCropActivity;

public final class CropIconCallback implements ResultCallback {

    public final DiPlayActivity activity;

    /**
     * Picks a switch branch in each method; any value behaves the same as 0.
     */
    public final int variant;

    public CropIconCallback(int variant, DiPlayActivity activity) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {

        int variant = this.variant;
        DiPlayActivity activity = this.activity;

        switch (variant) {
            case 0: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    // The URI becomes the intent data and is launched through cropLauncher, so
                    // cropLauncher must be non-null by the time a result arrives.
                    Intent intent = new Intent(activity, ImageCropActivity.class)
                            .setData(uri)
                            .addFlags(1);
                    activity.cropLauncher.launch(intent);
                }
                return;
            }
            default: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    Intent intent = new Intent(activity, ImageCropActivity.class)
                            .setData(uri)
                            .addFlags(1);
                    activity.cropLauncher.launch(intent);
                }
                return;
            }
        }
    }

    @Override
    public final Provider getReference() {

        int index = this.variant;
        DiPlayActivity activity = this.activity;

        switch (index) {
            case 0:
                return new BoundMethodRef(1, 0,
                        DiPlayActivity.class,
                        activity,
                        "cropIcon",
                        "cropIcon(Landroid/net/Uri;)V");
            default:
                return new BoundMethodRef(1, 0,
                        DiPlayActivity.class,
                        activity,
                        "cropIcon",
                        "cropIcon(Landroid/net/Uri;)V");
        }
    }

    @Override
    public final int hashCode() {
        switch (this.variant) {
            case 0:
                return getReference().hashCode();
            default:
                return getReference().hashCode();
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is decided by comparing references from getReference(), not the fields. The
        // other object must be a CropIconCallback too.
        switch (this.variant) {
            case 0:
                return other instanceof CropIconCallback
                        ? getReference().equals(((CropIconCallback) other).getReference())
                        : false;
            default:
                return other instanceof CropIconCallback
                        ? getReference().equals(((CropIconCallback) other).getReference())
                        : false;
        }
    }
}
