package unnamed;

import android.media.Image;
import android.media.ImageReader;

/**
 * The parked video surface's frame listener (ConnectSocket names it FrameListener, which is the
 * player's callback): frames that arrive while the video is parked are taken and dropped, so the
 * reader never stalls the decoder.
 */
public final class ParkingFrameListener implements ImageReader.OnImageAvailableListener {
    public final ConnectSocket owner;

    public ParkingFrameListener(ConnectSocket owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image != null) {
            image.close();
        }
    }
}
