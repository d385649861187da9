package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import java.util.ArrayList;
import java.util.List;

/** Finds the system's emoji font provider. */
public final class FontRequests {
    private FontRequests() {
    }

    /**
     * The font config of the first system app providing emoji fonts (a provider answering
     * "androidx.content.action.LOAD_EMOJI_FONT"), or null when the device has none.
     */
    public static FontConfig create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(
                new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo provider = resolveInfo.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                ArrayList<byte[]> certificates = new ArrayList<>();
                if (signatures != null) {
                    for (Signature signature : signatures) {
                        certificates.add(signature.toByteArray());
                    }
                }
                ArrayList<List<byte[]>> certificateSets = new ArrayList<>();
                certificateSets.add(certificates);
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", certificateSets);
                return new FontConfig(new FontMetadataLoader(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // The provider went away; try the next one.
            }
        }
        return null;
    }
}
