package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The update's downloaded APK, shared through the manifest's update-apks provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateApkShareTest {
    private static final String AUTHORITY = "com.ralbetia.app.update-apks";

    // One test: the provider keeps its roots for the process, and each Robolectric test gets a
    // new data folder.
    @Test
    public void anApkInTheCacheIsServedAndNothingOutsideTheRoots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "updates/new version.apk");
        apk.getParentFile().mkdirs();
        byte[] body = {'P', 'K', 3, 4, 42};
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(body);
        }
        Uri uri = FileShareProvider.getUriForFile(app, AUTHORITY, apk);
        assertEquals("content://" + AUTHORITY + "/update/updates/new%20version.apk", uri.toString());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            byte[] read = new byte[body.length];
            assertEquals(body.length, in.read(read));
            assertArrayEquals(body, read);
        }
        try {
            FileShareProvider.getUriForFile(app, AUTHORITY, new File("/tmp/elsewhere.apk"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            app.getContentResolver().openInputStream(
                    Uri.parse("content://" + AUTHORITY + "/update/..%2F..%2Fshared_prefs%2Fx.xml"));
            fail();
        } catch (SecurityException expected) {
        }
    }
}
