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

    public JsonDataLoader(int what) {
        this.what = what;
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
                    return;
                }
                T value = new Gson().fromJson(data.toString(), type.getType());
                handler.obtainMessage(what, value).sendToTarget();
            }

            @Override
            public void failed() {
                AppUtils.dismissLoading();
            }
        });
    }

    public <T> void request(Context c, TypeToken<T> type, String name, Handler h, boolean show, Map<String, String> params) {
        load(c, type, name, h, show, params);
    }
}
