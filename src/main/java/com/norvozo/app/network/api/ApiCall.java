/*
 * Sends each request as an asynchronous form POST through one shared OkHttp client with 15 second
 * timeouts, and calls back only on the main looper. A transport failure, an unreadable body, a
 * code other than "1" and a parse error all end in onFailure, with code "-1" unless the server
 * gave one. A call cancelled before its reply is handled gets no callback.
 */
package com.norvozo.app.network.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.norvozo.app.config.host.HostConfig;
import com.norvozo.app.utils.AppUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to a path on the app's server and hands the reply to a ResultCallback on the main
 * thread: its "Data" read as the callback's type T, with its code and message; a code other than "1"
 * (success) goes to onFailure.
 */
final class ApiCall {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApiCall() {
    }

    static <T> Call post(String path, Map<String, String> params, ResultCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        // Written into the caller's own map, replacing any values it held, so the map must be
        // changeable.
        params.put("language", AppUtils.getLanguage());
        params.put("token", AppUtils.getToken());
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field.
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(HostConfig.url(path)).post(form.build()).build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (callback != null && !c.isCanceled()) {
                    MAIN.post(() -> callback.onFailure(e, "-1", e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String body;
                try {
                    // An empty body later fails to parse as JSON and ends in onFailure with "-1".
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                // The body is read before this check.
                if (callback == null || c.isCanceled()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    // Both spellings of each key are accepted, and a numeric code reads as text.
                    // For example, {"Code":1,"Msg":"ok","Data":{}} gives code "1" and msg "ok".
                    String code = json.optString("Code", json.optString("code"));
                    String msg = json.optString("Msg", json.optString("msg"));
                    Object data = json.has("Data") ? json.opt("Data") : json.opt("data");
                    if (!"1".equals(code)) {
                        // The message also becomes the IOException's text.
                        MAIN.post(() -> callback.onFailure(new IOException(msg), code, msg));
                        return;
                    }
                    // Parsed here on OkHttp's thread, so the main thread only gets the result.
                    T value = read(data, callback);
                    MAIN.post(() -> callback.onSuccess(value, code, msg));
                } catch (Exception e) {
                    // Also catches what Gson throws when the data does not fit the type.
                    MAIN.post(() -> callback.onFailure(e, "-1", e.getMessage()));
                }
            }
        });
        return call;
    }

    /** The data as the type the callback names (its type argument); text stays text. */
    @SuppressWarnings("unchecked")
    private static <T> T read(Object data, ResultCallback<T> callback) {
        // A missing or JSON null value gives null without parsing.
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        Type type = typeOf(callback.getClass());
        if (type == null || type == String.class || type == Object.class) {
            // A JSON object or array given as text arrives as its JSON text.
            return (T) data.toString();
        }
        return new Gson().fromJson(data.toString(), type);
    }

    private static Type typeOf(Class<?> c) {
        // Walks the callback's class and then its superclasses; the first interface written as
        // ResultCallback with a type argument wins, and a raw one gives null.
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getRawType() == ResultCallback.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }
}
