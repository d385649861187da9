package unnamed;

import java.util.Objects;

/**
 * Checks shared by the renamed code: results that carry a Failure, null arguments and the
 * float zero test, and the package signature check.
 */
public final class NullChecks {
    /**
     * SHA-256 of the release signer's certificate, in lower-case hex. The first commit does not
     * hold it, so it is left empty: no signer matches, and the app refuses to start until the
     * release build supplies it.
     */
    public static final String RELEASE_SIGNER_SHA256 = "";

    private NullChecks() {
    }

    /**
     * Base address of the release index that the update check reads. The code names no server,
     * so none is set and every check fails until one is given.
     */
    public static volatile String releaseServer = "";

    /**
     * The newest release of the repository: its tag, the APK asset and the SHA256SUMS.txt list.
     * Null when the server has no release (HTTP 404) or the release carries no APK.
     */
    public static SettingsData fetchLatestRelease(String repository, String userAgent, Function1 opener)
            throws java.io.IOException {
        if (releaseServer.isEmpty()) throw new java.io.IOException("No update server is set");
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) opener.invoke(
                new java.net.URL(releaseServer + "/" + repository + "/releases/latest"));
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Accept", "application/json");
        try {
            if (connection.getResponseCode() == 404) return null;
            if (connection.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            String body = new String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            org.json.JSONObject release = new org.json.JSONObject(body);
            org.json.JSONArray assets = release.getJSONArray("assets");
            String apkName = null, apkUrl = null, sumsUrl = null;
            for (int i = 0; i < assets.length(); i++) {
                org.json.JSONObject asset = assets.getJSONObject(i);
                String name = asset.getString("name");
                if (name.equals("SHA256SUMS.txt")) sumsUrl = asset.getString("browser_download_url");
                else if (name.endsWith(".apk") && apkName == null) {
                    apkName = name;
                    apkUrl = asset.getString("browser_download_url");
                }
            }
            if (apkName == null) return null;
            if (sumsUrl == null) throw new java.io.IOException("The release has no SHA256SUMS.txt");
            return new SettingsData(release.getString("tag_name"), apkName, apkUrl, sumsUrl);
        } catch (org.json.JSONException error) {
            throw new java.io.IOException("Unreadable release index", error);
        } finally {
            connection.disconnect();
        }
    }

    /** Accepts only a package signed by the release signer and by no other. */
    public static boolean verifySignatures(android.content.pm.Signature[] signatures) {
        if (signatures == null || signatures.length == 0) return false;
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            for (android.content.pm.Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest(signature.toByteArray())) hex.append(String.format("%02x", b));
                if (!hex.toString().equals(RELEASE_SIGNER_SHA256)) return false;
            }
            return true;
        } catch (java.security.NoSuchAlgorithmException error) {
            return false;
        }
    }

    /** Throws the failure a result carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            throw NullChecks.<RuntimeException>sneakyThrow(((Failure) result).cause);
        }
    }

    // Rethrows a checked cause unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable cause) throws T {
        throw (T) cause;
    }

    public static Object createFailure(Throwable cause) {
        return new Failure(cause);
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    /** Whether value is zero, counting a value within 1e-6 of it. */
    public static boolean isZero(float value) {
        return Math.abs(value) < 1e-6f;
    }
}
