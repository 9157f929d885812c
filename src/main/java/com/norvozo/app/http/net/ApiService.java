package com.norvozo.app.http.net;

import android.content.Context;

import java.util.Map;

/**
 * The older screens' calls under the names that some of them use; each does what the
 * {@link HttpClient} call of the same form does.
 */
public class ApiService extends HttpClient {

    private static volatile ApiService instance;

    private ApiService(Context context) {
        super(context);
    }

    public static ApiService getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService(context);
                }
            }
        }
        return instance;
    }

    /** Makes the shared client ready before a screen's first call. */
    public static void init(Context context) {
        getInstance(context);
    }

    public void postWithCode(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void postWithResponse(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void requestSimple(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void requestBeanWithMessage(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void sendRequest(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }

    public void sendRequestWithMessage(String url, Map params, Object bean, Object callback) {
        post(url, params, bean, callback);
    }
}
