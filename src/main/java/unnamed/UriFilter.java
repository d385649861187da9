/*
 * Value class pairing a Uri with a descendants flag; two filters are equal only when both parts
 * match.
 */
package unnamed;

import android.net.Uri;

/**
 * A URI together with a flag telling whether its descendants are included.
 */
public final class UriFilter {

    public final boolean includeDescendants;

    @org.jetbrains.annotations.NotNull
    public final Uri uri;

    public UriFilter(boolean includeDescendants, @org.jetbrains.annotations.NotNull
    Uri uri) {
        super();
        this.uri = uri;
        this.includeDescendants = includeDescendants;
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this != other) {
            Class otherClass = other != null ? other.getClass() : null;
            // Requires exactly the same class, and null has no class, so null is never equal.
            if (UriFilter.class.equals(otherClass)) {
                UriFilter filter = (UriFilter) other;
                if (uri.equals(filter.uri) && includeDescendants == filter.includeDescendants) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Hash is 31 times the Uri hash plus the flag's Boolean hash, so two filters that differ
        // only in the flag get different hashes.
        int result = uri.hashCode() * 31;
        return Boolean.hashCode(includeDescendants) + result;
    }
}
