package unnamed;

import android.os.Looper;

import java.io.IOException;

/** The session side a media source prepares on the player's looper before loading. */
public interface LoaderControl {
    /** Binds this to the player's looper and id; called before prepare. */
    void attach(Looper looper, Handler2 player);

    void prepare();

    /** Throws the error that stops the source from preparing, if there is one. */
    void checkError() throws IOException;
}
