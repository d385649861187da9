/*
 * Holds an HTTP status code and body as an immutable value with equality based on both fields.
 */
package unnamed;

public final class HttpResponse {
    public final String body;
    public final int statusCode;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResponse)) {
            return false;
        }
        HttpResponse httpResponse = (HttpResponse) obj;
        // body is dereferenced directly, so a null body throws here and in hashCode.
        return this.statusCode == httpResponse.statusCode && this.body.equals(httpResponse.body);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals with a 31 multiplier, so equal responses hash equally,
        // e.g. status 200 adds 6200 to the body hash.
        return this.body.hashCode() + (Integer.hashCode(this.statusCode) * 31);
    }

    @Override
    public final String toString() {
        return "HttpResponse(statusCode=" + this.statusCode + ", body=" + this.body + ")";
    }
}
