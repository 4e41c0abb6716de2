package unnamed;

import okhttp3.OkHttpClient;

/** Stand-in for okhttp's client under the name the app's build gave it; hands on to okhttp. */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }
}
