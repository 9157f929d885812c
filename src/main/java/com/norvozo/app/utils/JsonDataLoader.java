package com.norvozo.app.utils;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;

import org.json.JSONObject;

import java.util.Map;

/**
 * Fetches a list or record by the call's name (a path under ApiUrls.BASE_URL), reads the reply's
 * "Data" as the given type and hands it to the handler as message {@code what}.
 */
public class JsonDataLoader {

    private final int what;
    private final int errorWhat;

    public JsonDataLoader(int what) {
        this(what, -1);
    }

    /** With errorWhat, a failed load is told too: that message carries the server's text. */
    public JsonDataLoader(int what, int errorWhat) {
        this.what = what;
        this.errorWhat = errorWhat;
    }

    public <T> void load(Context context, TypeToken<T> type, String name, Handler handler, boolean showLoading,
                         Map<String, String> params) {
        if (showLoading) {
            AppUtils.showLoading(context);
        }
        HttpClient.getInstance(context).post(ApiUrls.BASE_URL + name, params, new JsonCallback() {
            @Override
            public void success(JSONObject json) {
                AppUtils.dismissLoading();
                Object data = json.opt("Data");
                if (data == null || data == JSONObject.NULL) {
                    data = json.opt("data");
                }
                if (data == null || data == JSONObject.NULL) {
                    if (errorWhat >= 0) {
                        handler.obtainMessage(errorWhat, json.optString("Msg", json.optString("msg"))).sendToTarget();
                    }
                    return;
                }
                T value = new Gson().fromJson(data.toString(), type.getType());
                handler.obtainMessage(what, value).sendToTarget();
            }

            @Override
            public void failed() {
                AppUtils.dismissLoading();
                if (errorWhat >= 0) {
                    handler.obtainMessage(errorWhat, "").sendToTarget();
                }
            }
        });
    }

    public <T> void request(Context c, TypeToken<T> type, String name, Handler h, boolean show, Map<String, String> params) {
        load(c, type, name, h, show, params);
    }
}
