/*
 * Two-stage hand-off that starts installing a downloaded update APK. Stage 0 hashes the optional
 * public content URI and the downloaded file, keeps the URI only when both hashes match, and posts
 * stage 1 to the UI thread. Stage 1 drops stale or late requests, builds an install intent for the
 * public URI or a FileShareProvider URI for the file, shows a chooser when several installers
 * match, and records the attempt, or its failure, in diplay_update_availability.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class UpdateInstallTask implements Runnable {
    /**
     * 0 from the verifying constructor, 1 from the installing one; other values make run do
     * nothing.
     */
    public final int stage;
    public final Uri apkUri;
    public final DiPlayActivity activity;
    public final File apkFile;
    /**
     * Request id the task was created for; stage 1 compares it with activity.updateRequestId.
     */
    public final int resultCode;

    public UpdateInstallTask(final Uri apkUri, final DiPlayActivity diPlayActivity, final File file, final int resultCode) {
        this.stage = 0;
        this.apkUri = apkUri;
        this.activity = diPlayActivity;
        this.apkFile = file;
        this.resultCode = resultCode;
    }

    /**
     * Takes its arguments in a different order from the stage-0 constructor; apkUri here is the
     * verified public URI or null.
     */
    public UpdateInstallTask(final int resultCode, final DiPlayActivity diPlayActivity, final File file, final Uri apkUri) {
        this.stage = 1;
        this.resultCode = resultCode;
        this.activity = diPlayActivity;
        this.apkFile = file;
        this.apkUri = apkUri;
    }

    @Override
    public final void run() {
        switch (this.stage) {
            case 1: {
                // A result code other than the activity's current updateRequestId marks a stale
                // request. It is dropped, as is any request for a finishing or destroyed activity.
                if (this.resultCode != this.activity.updateRequestId || this.activity.isFinishing() || this.activity.isDestroyed()) {
                    return;
                }
                Uri uri;
                if (this.apkUri == null) {
                    final DiPlayActivity diPlayActivity = this.activity;
                    // Without a verified public URI, the file is shared through FileShareProvider
                    // under the package name plus .update-apks.
                    uri = FileShareProvider.getUriForFile(diPlayActivity, diPlayActivity.getPackageName() + ".update-apks", this.apkFile);
                }
                else {
                    uri = this.apkUri;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // 1 is FLAG_GRANT_READ_URI_PERMISSION, so the installer can read the content URI.
                intent.addFlags(1);
                // 65536 is MATCH_DEFAULT_ONLY; the count of matching installers decides between a
                // chooser and a direct start.
                final int size = this.activity.getPackageManager().queryIntentActivities(intent, 65536).size();
                if (size > 1) {
                    intent = Intent.createChooser(intent, (CharSequence)null);
                }
                // Example summary: two installers and no public URI give "chooser uri=provider
                // installers=2", which is logged and stored.
                final String string = (size > 1) ? "chooser" : "direct";
                final String string2 = (this.apkUri != null) ? "public" : "provider";
                final StringBuilder sb = new StringBuilder();
                sb.append(string);
                sb.append(" uri=");
                sb.append(string2);
                sb.append(" installers=");
                sb.append(size);
                final String string3 = sb.toString();
                try {
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK. With no installer, startActivity throws
                    // ActivityNotFoundException, a RuntimeException handled below.
                    this.activity.startActivity(intent.addFlags(268435456));
                    Log.i("DiPlay-Update", "install started: ".concat(string3));
                    final Context applicationContext = this.activity.getApplicationContext();
                    final long currentTimeMillis = System.currentTimeMillis();
                    // Stores the summary and wall-clock time; a failure writes the same two keys
                    // with a failed= suffix, e.g. "direct uri=public installers=1
                    // failed=ActivityNotFoundException".
                    applicationContext.getSharedPreferences("diplay_update_availability", Context.MODE_PRIVATE).edit().putString("last_install", string3).putLong("last_install_millis", currentTimeMillis).apply();
                }
                catch (final RuntimeException ex) {
                    Log.w("DiPlay-Update", "install failed to start: ".concat(string3), (Throwable)ex);
                    final Context applicationContext = this.activity.getApplicationContext();
                    final long currentTimeMillis = System.currentTimeMillis();
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(string3);
                    sb2.append(" failed=");
                    sb2.append(ex.getClass().getSimpleName());
                    applicationContext.getSharedPreferences("diplay_update_availability", Context.MODE_PRIVATE).edit().putString("last_install", sb2.toString()).putLong("last_install_millis", currentTimeMillis).apply();
                    // Only a failed start sets updateError and refreshes; success leaves both
                    // untouched.
                    this.activity.updateError = this.activity.getString(R.string.update_failed);
                    this.activity.refreshUi();
                }
                return;
            }
            case 0: {
                Uri apkUri = null;
                if (this.apkUri != null) {
                    // The public URI is used only when its content matches the downloaded file
                    boolean matches;
                    try {
                        String publicHash;
                        final InputStream stream = this.activity.getContentResolver().openInputStream(this.apkUri);
                        // A null stream from the resolver counts as a mismatch.
                        if (stream == null) {
                            publicHash = null;
                        }
                        else {
                            try {
                                publicHash = StreamHashes.hash(stream);
                            }
                            catch (final Throwable e) {
                                // Closes the stream while keeping the original throwable, then
                                // rethrows it to the outer catch.
                                Checks.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                        }
                        if (publicHash == null) {
                            matches = false;
                        }
                        else {
                            final HashAlgorithm algorithm = StreamHashes.ALGORITHM;
                            final FileInputStream fileStream = new FileInputStream(this.apkFile);
                            String fileHash;
                            try {
                                fileHash = StreamHashes.hash(fileStream);
                            }
                            catch (final Throwable e) {
                                Checks.closeFinally(fileStream, e);
                                throw e;
                            }
                            fileStream.close();
                            matches = publicHash.equals(fileHash);
                        }
                    }
                    catch (final Throwable e) {
                        matches = false;
                    }
                    if (matches) {
                        apkUri = this.apkUri;
                    }
                }
                // Passes the same result code and file on; apkUri stays null unless the hashes
                // matched.
                this.activity.runOnUiThread(new UpdateInstallTask(this.resultCode, this.activity, this.apkFile, apkUri));
            }
        }
    }
}
