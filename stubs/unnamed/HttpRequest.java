package unnamed;

import okhttp3.Request;

/** Stand-in for okhttp's Request, built from a RequestBuilder. */
public final class HttpRequest {
    public final Request request;

    public HttpRequest(RequestBuilder builder) {
        this.request = builder.builder.build();
    }
}
