package unnamed;

import java.io.Closeable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Stand-in for okhttp's Response: success flag, status code and body. */
public final class HttpResponse implements Closeable {
    public final Response response;
    public final boolean successful;
    public final int status;
    public final ResponseBody body;

    public HttpResponse(Response response) {
        this.response = response;
        this.successful = response.isSuccessful();
        this.status = response.code();
        this.body = response.body();
    }

    @Override
    public void close() {
        response.close();
    }
}
