package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Saves diagnostic reports.
 */
public final class ReportStorage {
    private ReportStorage() {
    }

    /**
     * Writes the report to Downloads/DiPlay/[fileName]. Where the shared Downloads cannot be used,
     * it goes to the app's own storage and the result says so.
     */
    public static SavedReport saveToDownloads(Context context, String fileName, String report) throws IOException {
        byte[] bytes = report.getBytes(StandardCharsets.UTF_8);
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/DiPlay");
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri, "wt")) {
                    if (out != null) {
                        out.write(bytes);
                        return new SavedReport(uri, null, false);
                    }
                }
            }
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File reportDir = new File(dir, "DiPlay");
        if (!reportDir.isDirectory() && !reportDir.mkdirs()) {
            throw new IOException("Cannot create " + reportDir);
        }
        File file = new File(reportDir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return new SavedReport(Uri.fromFile(file), file.getAbsolutePath(), true);
    }
}
