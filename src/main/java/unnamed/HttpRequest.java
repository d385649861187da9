/*
 * Holds one request's method, path, protocol, header map and body bytes, and compares, hashes and
 * prints all five. The map and array are stored as passed, not copied, so later changes to them
 * alter equality and hash.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class HttpRequest {
    public final byte[] body;
    public final HashMap headers;
    public final String method;
    public final String path;
    public final String protocol;

    public HttpRequest(String string, String string2, String string3, HashMap hashMap, byte[] byArray) {
        this.method = string;
        this.path = string2;
        this.protocol = string3;
        this.headers = hashMap;
        this.body = byArray;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            boolean bl = object instanceof HttpRequest;
            if (!bl) {
                return false;
            }
            HttpRequest other = (HttpRequest)object;
            if (!ObjectEquality.areEqual(this.method, other.method)) {
                return false;
            }
            if (!ObjectEquality.areEqual(this.path, other.path)) {
                return false;
            }
            if (!ObjectEquality.areEqual(this.protocol, other.protocol)) {
                return false;
            }
            // Headers compare with the map's own equals, so entry order does not matter.
            if (!this.headers.equals(other.headers)) {
                return false;
            }
            // Bodies compare by content, so distinct arrays with the same bytes match, and two
            // null bodies also match.
            if (!Arrays.equals(this.body, other.body)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // method must be non-null here; the same five fields as equals feed the hash, with body
        // hashed by content so equal requests hash alike.
        int n = HashUtil.combine(HashUtil.combine(this.method.hashCode() * 31, 31, this.path), 31, this.protocol);
        return Arrays.hashCode(this.body) + (n + this.headers.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The body prints as its byte values, e.g. [1, 2].
        String string = Arrays.toString(this.body);
        StringBuilder stringBuilder = HashUtil.builderOf("Request(method=", this.method, ", path=", this.path, ", protocol=");
        stringBuilder.append(this.protocol);
        stringBuilder.append(", headers=");
        stringBuilder.append(this.headers);
        stringBuilder.append(", body=");
        return HashUtil.finish(stringBuilder, string, ")");
    }
}
