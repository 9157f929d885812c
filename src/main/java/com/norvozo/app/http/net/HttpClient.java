package com.norvozo.app.http.net;

import android.content.Context;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norvozo.app.R;
import com.norvozo.app.config.host.HostConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * The older screens' calls: each sends its params as a form (as the query of a get) to an
 * ApiUrls path on the server that Domain names, through Volley and JsonObjectPostRequest with
 * the public params, and hands the reply to the callback. The four-argument forms parse the
 * reply into the class of the bean that is given and take any of the callbacks of this package;
 * a reply whose code ("code" or "Code") is "1" is a success. The three-argument forms hand the
 * reply's JSON object to a JsonCallback as it is.
 */
public class HttpClient {

    /** One attempt that may take up to 15 s, as the screens set on their own requests. */
    private static final int TIMEOUT_MS = 15000;
    private static final String SUCCESS = "1";
    private static final String NO_REPLY = "-1";

    private static volatile HttpClient instance;

    private final Context context;
    private final RequestQueue queue;
    private final Gson gson = new Gson();

    protected HttpClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.queue = Volley.newRequestQueue(this.context);
    }

    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(context);
                }
            }
        }
        return instance;
    }

    public static HttpClient with(Context context) {
        return getInstance(context);
    }

    public static HttpClient from(Context context) {
        return getInstance(context);
    }

    public RequestQueue getRequestQueue() {
        return queue;
    }

    /** Drops every call under way; JsonObjectPostRequest tags them all "cancel". */
    public void cancelRequests() {
        queue.cancelAll("cancel");
    }

    // Replies read by the caller as JSON.

    public void get(String url, Map params, JsonCallback callback) {
        send(Request.Method.GET, url, params, null, callback);
    }

    public void post(String url, Map params, JsonCallback callback) {
        send(Request.Method.POST, url, params, null, callback);
    }

    public void request(String url, Map params, JsonCallback callback) {
        post(url, params, callback);
    }

    public void requestJson(String url, Map params, JsonCallback callback) {
        post(url, params, callback);
    }

    public void postJson(String url, Map params, JsonCallback callback) {
        post(url, params, callback);
    }

    public void postForJson(String url, Map params, JsonCallback callback) {
        post(url, params, callback);
    }

    public void postForm(String url, Map params, JsonCallback callback) {
        post(url, params, callback);
    }

    public void postRequest(String url, Map params, JsonCallback callback) {
        post(url, params, callback);
    }

    // Replies parsed into the bean's class.

    public void get(String url, Map params, Object bean, Object callback) {
        send(Request.Method.GET, url, params, bean, callback);
    }

    public void post(String url, Map params, Object bean, Object callback) {
        send(Request.Method.POST, url, params, bean, callback);
    }

    public void request(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void requestBean(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void requestData(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void requestObject(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void requestWithBean(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void requestWithCode(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void requestWithMessage(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void requestWithResponse(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postBean(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postBeanRequest(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postBody(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postForBean(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postForDetail(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postForResult(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postForm(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postLogin(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postMap(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postQuery(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postRequest(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postSimple(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postWithBean(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    /** Fetches a file as text: success gets the String, failed runs when it can't be had. */
    public void download(String url, HttpCallback2 callback) {
        StringRequest request = new StringRequest(Request.Method.GET, HostConfig.url(url),
                callback::success, error -> callback.failed()) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // UTF-8 when the reply names no charset.
                return Response.success(new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8"))),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        queue.add(request);
    }

    /**
     * Sends one call. With a null bean the reply goes to the JsonCallback as it is; otherwise it
     * is parsed into the bean's class and handed to the callback by its kind.
     */
    protected void send(int method, String url, Map params, Object bean, Object callback) {
        String address = url;
        if (method == Request.Method.GET && params != null && !params.isEmpty()) {
            Uri.Builder query = Uri.parse(url).buildUpon();
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                query.appendQueryParameter(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
            address = query.build().toString();
        }
        JsonObjectPostRequest request = new JsonObjectPostRequest(method, address,
                json -> deliver(json, bean, callback),
                error -> deliver(null, bean, callback),
                method == Request.Method.GET ? null : params);
        request.setContext(context);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        queue.add(request);
    }

    @SuppressWarnings("unchecked")
    private void deliver(JSONObject json, Object bean, Object callback) {
        if (callback instanceof JsonCallback) {
            if (json != null) {
                ((JsonCallback) callback).success(json);
            } else {
                ((JsonCallback) callback).failed();
            }
            return;
        }
        String code;
        String msg;
        if (json != null) {
            code = json.has("code") ? json.optString("code") : json.optString("Code", null);
            msg = json.has("msg") ? json.optString("msg") : json.optString("Msg", null);
        } else {
            code = NO_REPLY;
            msg = context.getString(R.string.net_error);
            json = new JSONObject();
            try {
                json.put("code", code).put("Code", code).put("msg", msg).put("Msg", msg);
            } catch (JSONException ignored) {
                // the keys and values are plain strings
            }
        }
        Object result = parse(json, bean);
        boolean ok = SUCCESS.equals(code) && result != null;
        if (callback instanceof HttpCallback3) {
            if (ok) {
                ((HttpCallback3<Object>) callback).success(result);
            } else {
                ((HttpCallback3<Object>) callback).failed(msg);
            }
        } else if (callback instanceof ResponseCallback) {
            if (ok) {
                ((ResponseCallback<Object>) callback).success(result);
            } else {
                ((ResponseCallback<Object>) callback).failed(code, msg, result);
            }
        } else if (callback instanceof HttpCallback) {
            if (ok) {
                ((HttpCallback) callback).success(result);
            } else {
                ((HttpCallback) callback).failed(result);
            }
        } else if (callback instanceof HttpCallback2) {
            if (ok) {
                ((HttpCallback2) callback).success(result);
            } else {
                ((HttpCallback2) callback).failed();
            }
        } else if (callback != null) {
            throw new IllegalArgumentException("not a callback of the HTTP client: " + callback.getClass());
        }
    }

    /** The reply as an object of the bean's class (an anonymous subclass reads as its parent). */
    private Object parse(JSONObject json, Object bean) {
        if (bean == null) {
            return json;
        }
        Class<?> type = bean.getClass();
        while (type.isAnonymousClass()) {
            type = type.getSuperclass();
        }
        try {
            return gson.fromJson(json.toString(), type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
