/*
 * Sends HTTP calls to the app's backend and unwraps the replies as RxJava Observables. call
 * creates the OkHttp Call from the Request that build assembles (URL, body or query, headers), and
 * read checks the envelope and yields the data element. A public request method turns that into
 * text, an object or a list, and bind runs it on io, delivers on the main thread and ties it to a
 * LifecycleOwner. Instances hold only the POST-or-GET choice, while Gson and the media type are
 * shared statics.
 */
package com.evlavio.haodaoda.common.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.constants.Constants;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.profile.ProfileManager;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.SystemUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.HttpSender;

/**
 * 网络请求：createPostJson() 以 JSON 请求体 POST，createGet() 以查询参数 GET。
 * 地址 = 当前 profile 的 serviceBase + path，经 HttpSender 的 OkHttpClient 在 io 线程发出；
 * 应答信封 {code, message, data, requestId}：code 为 "200" 时发出 data，否则以 message 报错，
 * "401" 时若仍登录则清除登录并发一次 even_token_timeout。结果回到主线程，owner 销毁(ON_DESTROY)时请求随之取消。
 */
public class NetworkManage {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final boolean postJson;

    private NetworkManage(boolean postJson) {
        this.postJson = postJson;
    }

    public static NetworkManage createPostJson() {
        return new NetworkManage(true);
    }

    public static NetworkManage createGet() {
        return new NetworkManage(false);
    }

    /**
     * data 的文本：字符串原样，对象/数组为 JSON，没有 data 时为 ""
     */
    public Observable<String> request(LifecycleOwner owner, String path) {
        return request(owner, path, new RequestParam());
    }

    public Observable<String> request(LifecycleOwner owner, String path, RequestParam param) {
        return bind(owner, call(path, param).map(NetworkManage::text));
    }

    /**
     * data 解析为 clazz；没有 data 时不发出结果，直接完成（String.class 时同上面的 request，为 ""）
     */
    public <T> Observable<T> request(LifecycleOwner owner, String path, Class<T> clazz) {
        return request(owner, path, new RequestParam(), clazz);
    }

    public <T> Observable<T> request(LifecycleOwner owner, String path, RequestParam param, Class<T> clazz) {
        // Observable.just cannot carry null, so for a typed request a null data element completes
        // with no item. For String.class the value goes through text instead of Gson, so a null
        // data element gives "".
        return bind(owner, call(path, param).flatMap(data -> data.isJsonNull() && clazz != String.class ? Observable.<T>empty()
                : Observable.just(clazz == String.class ? clazz.cast(text(data)) : GSON.fromJson(data, clazz))));
    }

    /**
     * data 解析为列表；没有 data 时为空列表
     */
    public <T> Observable<List<T>> requestList(LifecycleOwner owner, String path, Class<T> clazz) {
        return requestList(owner, path, new RequestParam(), clazz);
    }

    public <T> Observable<List<T>> requestList(LifecycleOwner owner, String path, RequestParam param, Class<T> clazz) {
        // TypeToken.getParameterized builds List<clazz> at run time, so Gson creates elements of
        // clazz rather than maps. A null data element becomes an immutable empty list.
        return bind(owner, call(path, param).map(data -> data.isJsonNull() ? Collections.<T>emptyList()
                : GSON.<List<T>>fromJson(data, TypeToken.getParameterized(List.class, clazz).getType())));
    }

    private Observable<JsonElement> call(String path, RequestParam param) {
        return Observable.create(emitter -> {
            Call call = HttpSender.getOkHttpClient().newCall(build(path, param));
            // Disposing, for example through takeUntil when the owner is destroyed, cancels the
            // OkHttp call so a blocked execute stops.
            emitter.setCancellable(call::cancel);
            // The blocking execute runs on the io scheduler that bind subscribes on.
            // try-with-resources closes the response even when read throws, and an exception
            // thrown in this block reaches subscribers as onError.
            try (Response response = call.execute()) {
                emitter.onNext(read(response));
                emitter.onComplete();
            }
        });
    }

    private Request build(String path, RequestParam param) {
        // resolve follows URL rules. With a base whose path is /api/, the path user/info gives
        // /api/user/info, while /user/info gives /user/info and drops /api/. A base without a
        // trailing slash loses its last segment the same way.
        HttpUrl url = HttpUrl.get(ProfileManager.profile().getServiceBase()).resolve(path);
        Request.Builder builder = new Request.Builder();
        if (postJson) {
            // The map becomes one JSON object in insertion order. With this default Gson, entries
            // whose value is null are left out, which matches the GET branch skipping them.
            builder.url(url).post(RequestBody.create(JSON, GSON.toJson(param.getParams())));
        } else {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, Object> entry : param.getParams().entrySet()) {
                Object value = entry.getValue();
                if (value == null) continue;
                // Strings, numbers and booleans are sent as their toString text. Anything else is
                // sent as JSON, so a list of 1 and 2 becomes the value [1,2], which
                // addQueryParameter then percent-encodes.
                boolean plain = value instanceof CharSequence || value instanceof Number || value instanceof Boolean;
                query.addQueryParameter(entry.getKey(), plain ? value.toString() : GSON.toJson(value));
            }
            builder.url(query.build()).get();
        }
        // Each header goes through header, so a null or empty token or a failed IP lookup leaves
        // that header out rather than sending it blank.
        BaseApplication app = BaseApplication.i();
        header(builder, Constants.Net.HEADER_TOKEN, AppCache.getUserToken(app));
        header(builder, Constants.Net.HEADER_APP_VERSION, SystemUtils.getVersionName(app));
        header(builder, Constants.Net.HEADER_OS_VERSION, SystemUtils.getBuildVersion());
        header(builder, Constants.Net.HEADER_MOBILE_BRAND, SystemUtils.getDeviceBrand());
        header(builder, Constants.Net.HEADER_IP, ip());
        return builder.build();
    }

    private static void header(Request.Builder builder, String name, String value) {
        if (value != null && !value.isEmpty()) builder.header(name, value);
    }

    /**
     * 本机第一个非回环 IPv4 地址
     */
    private static String ip() {
        try {
            Enumeration<NetworkInterface> faces = NetworkInterface.getNetworkInterfaces();
            while (faces != null && faces.hasMoreElements()) {
                for (InetAddress address : Collections.list(faces.nextElement().getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (SocketException e) {
            // 取不到时不带 ip
        }
        return null;
    }

    private static JsonElement read(Response response) throws Exception {
        String body = response.body() != null ? response.body().string() : "";
        JsonObject envelope;
        try {
            // A body that is not a JSON object, such as an HTML error page or an empty string,
            // fails here. It becomes an error made of the HTTP status code and message, for
            // example "502 Bad Gateway".
            envelope = JsonParser.parseString(body).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Exception(response.code() + " " + response.message());
        }
        String code = text(envelope.get(Constants.Net.STATE));
        if (Constants.Net.Status.CODE_SUCCESS.equals(code)) {
            JsonElement data = envelope.get(Constants.Net.DATA);
            return data != null ? data : JsonNull.INSTANCE;
        }
        if (Constants.Net.Status.CODE_TOKEN_EXPIRED.equals(code)) {
            // The cleanup is posted to the main thread because read runs on io, and the error
            // below is thrown without waiting for it. The isLogged check skips the cleanup and the
            // event if nobody is logged in by the time the cleanup runs.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                BaseApplication app = BaseApplication.i();
                if (app.isLogged()) {
                    app.loginOutClean();
                    EventBusUtils.sendEvent("even_token_timeout");
                }
            });
        }
        throw new Exception(text(envelope.get(Constants.Net.MESSAGE)));
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) return "";
        // Primitives come back unquoted, so the JSON string "ok" gives ok and the number 200 gives
        // 200; objects and arrays come back as compact JSON text.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static <T> Observable<T> bind(LifecycleOwner owner, Observable<T> source) {
        Observable<T> observable = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Without an owner, nothing cancels the request. With an owner, takeUntil completes the
        // stream at ON_DESTROY and disposes the upstream call, so subscribers see onComplete
        // rather than an error.
        return owner == null ? observable : observable.takeUntil(destroyOf(owner));
    }

    /**
     * owner 到达 ON_DESTROY 时发出一次（已销毁则立即发出）
     */
    private static Observable<Lifecycle.Event> destroyOf(LifecycleOwner owner) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(event);
            };
            lifecycle.addObserver(observer);
            // Removal is posted to the main thread because disposal may happen on io, and
            // Lifecycle observers are added and removed on the main thread.
            emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer)));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
