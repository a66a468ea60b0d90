// Stand-in for RxHttp's HttpSender: holds the OkHttpClient that the app's requests go through.
package rxhttp;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpSender {

    private static final String TAG = "RxHttp";

    private static boolean sDebug;
    private static OkHttpClient sClient;

    private HttpSender() {
    }

    /**
     * On: every request and its response code are logged.
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void init(OkHttpClient client) {
        sClient = client;
    }

    /**
     * The client given to init(), or a default one when init() was not called.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        if (!sDebug) {
            return sClient;
        }
        return sClient.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);
            Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
            return response;
        }).build();
    }
}
