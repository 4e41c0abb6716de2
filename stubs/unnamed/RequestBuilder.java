package unnamed;

import okhttp3.Request;

/** Stand-in for okhttp's Request.Builder; mask is the compiler's default-argument mask. */
public final class RequestBuilder {
    public final Request.Builder builder = new Request.Builder();

    public RequestBuilder(int mask) {
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }
}
