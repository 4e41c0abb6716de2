package unnamed;

import android.app.Application;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The app's Application. httpClient() is shared; when the setting "http.base" (a system property,
 * set only by tests) names a base URL, every request is sent there instead of its own host.
 */
public class App extends Application {
    private static App instance;
    private HttpClient httpClient;

    public static App instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public synchronized HttpClient httpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            String base = System.getProperty("http.base");
            if (base != null) {
                HttpUrl target = HttpUrl.get(base);
                builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                        .build()));
            }
            httpClient = new HttpClient(builder.build());
        }
        return httpClient;
    }
}
