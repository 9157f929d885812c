package com.norvozo.app.utils;

import android.content.Context;

import com.android.volley.toolbox.RequestFuture;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonObjectPostRequest;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A signed call made and waited for on the caller's thread (the publishing services run off the
 * main thread): the request adds the public parameters and the signature, and the reply comes
 * back as its JSON text, "" when there is none.
 */
public final class SignUtils {

    private static final long TIMEOUT_S = 30;

    private SignUtils() {
    }

    public static String sign(Map<String, String> params, String url, Context context) {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonObjectPostRequest request = new JsonObjectPostRequest(url, future, future, params);
        request.setContext(context);
        future.setRequest(request);
        HttpClient.getInstance(context).getRequestQueue().add(request);
        try {
            JSONObject reply = future.get(TIMEOUT_S, TimeUnit.SECONDS);
            return reply == null ? "" : reply.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
