package unnamed;

import android.os.IInterface;

// The hands-free client service interface; calls go through HfpClientProxy.
public interface HfpClient extends IInterface {
}
