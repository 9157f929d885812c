/*
 * Volley request that sends form parameters and hands the server's reply to a listener as a
 * JSONObject. While sending, Volley calls getUrl, getHeaders and getParams. getParams writes
 * shared app and device fields into the caller's own map. When setIsAddHeader(true) is set,
 * getHeaders calls getParams itself and builds a sign over those fields plus appid and timestamp.
 * parseNetworkResponse decodes the body and deliverResponse passes the JSONObject to the listener.
 * Both setters must be called before the request is queued, because they are only read while it is
 * sent.
 */
package com.norvozo.app.http.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.config.host.HostConfig;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.EncryptUtils;
import com.norvozo.app.utils.LogUtils;
import com.tool.common.util.AppContext;

import java.io.UnsupportedEncodingException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post请求，获取返回的JSONObject对象，使用这个请求库
 */
public class JsonObjectPostRequest extends Request<JSONObject> {

    /**
     * Called with every parsed reply without a null check, so it must not be null.
     */
    private Response.Listener<JSONObject> mListener;
    /**
     * The caller's map itself, not a copy, so a map reused for a later request already holds the
     * public fields; null means no body parameters.
     */
    private Map<String, String> mMap;
    /**
     * Off by default, in which case Volley's default headers are sent and no sign is built.
     */
    private boolean isAddHeader = false;
    private boolean havePublicParams = true;//公共参数
    private Context context;
    /**
     * Static, so the cached version name is shared by every instance for the life of the process.
     */
    private static String versionName = "";

    /**
     * post请求
     *
     * @param url      请求地址
     * @param listener 监听事件
     * @param params   请求参数
     */
    public JsonObjectPostRequest(String url, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener, Map params) {
        super(Method.POST, url, errorListener);
        this.mListener = listener;
        this.mMap = params;
        // Every request gets the tag "cancel", so RequestQueue.cancelAll("cancel") drops all of
        // them together.
        this.setTag("cancel");
    }


    public JsonObjectPostRequest(int method, String url, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener, Map params) {
        // The caller picks the Volley method here; Volley only builds a body from getParams for
        // methods that carry one, but getHeaders still signs the params when enabled.
        super(method, url, errorListener);
        this.mListener = listener;
        this.mMap = params;
        this.setTag("cancel");
    }

    /**
     * ApiUrls paths are relative to the app's server (Domain's host); a full address is sent as
     * it is.
     */
    @Override
    public String getUrl() {
        return HostConfig.url(super.getUrl());
    }

    /**
     * An empty result is not cached, so the lookup is repeated until a non-empty name comes back.
     */
    private String getVersion() {
        if (TextUtils.isEmpty(versionName)) {
            versionName = AppUtils.getVersionName(AppContext.getContext(), 0);
        }
        return versionName;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (isAddHeader) {
            //请求头发送的时候在这个方法
            Map<String, String> headers = new TreeMap<>();
            headers.put("appid", "6002");
            // Seconds since the epoch as text; for example, 12345678 ms gives "12345".
            long currentTime = System.currentTimeMillis() / 1000;
            headers.put("timestamp", currentTime + "");

            Map<String, String> mapWithSignParams = new TreeMap<String, String>();
            // The public params reach mMap only in getParams, so it is called here first and the
            // sign covers the same params that the body sends.
            Map<String, String> params = getParams();
            if (params != null) {
                mapWithSignParams.putAll(params);//加入请求参数
            }
            // Put in after the params, so appid and timestamp overwrite any param with the same
            // key in the signed set.
            mapWithSignParams.putAll(headers);//加入appId和timestamp参数

            // String.compareTo orders keys by UTF-16 code, so uppercase keys such as YBAppName
            // sort before lowercase ones such as appid; the map always holds appid and timestamp,
            // so sortMapByKey cannot return null here.
            Map<String, String> sortedMap = sortMapByKey(mapWithSignParams);//按key进行排序

            //对参数进行签名
            StringBuffer sBuffer = new StringBuffer();
            // Builds "k1=v1&k2=v2&" in key order, then appends the secret right after the last
            // '&'. For example, {appid=6002, timestamp=12345} gives "appid=6002&timestamp=12345&"
            // followed by the secret.
            for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
                sBuffer.append(entry.getKey() + "=" + entry.getValue() + "&");
            }
            sBuffer.append(HostConfig.getSecretKey());

            // trim removes whitespace only at the two ends, before the first key and after the
            // secret.
            String signSource = sBuffer.toString().trim();

            //签名
            sBuffer = new StringBuffer();
            sBuffer.append(signSource);

            // The sign source goes through EncryptUtils.encrypt twice, and the second pass takes
            // the first result as its input.
            String md5_1 = EncryptUtils.encrypt(sBuffer.toString());
            String finalMd5 = EncryptUtils.encrypt(md5_1);
            LogUtils.log("guopinHeaderSign1", finalMd5);

            // sign, version and ApiAuth are added after the sign is computed, so the sign covers
            // only appid, timestamp and the params.
            headers.put("sign", finalMd5);
            headers.put("version", getVersion());
            String token = AppUtils.getToken();
            // The header is left out when no token is stored; with public params on, the same
            // token also goes in the body as "token".
            if (!TextUtils.isEmpty(token)) {
                headers.put("ApiAuth", token);
            }
            return headers;
        }
        return super.getHeaders();
    }

    /**
     * 重写getParams()，设置POST请求参数
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A null map gives a null body and skips the public fields, even when havePublicParams is
        // true.
        if (mMap != null) {
            if (havePublicParams) {
                // Both getHeaders and Volley's body building call this, so the same keys are
                // written again each time, overwriting the old values; language and location are
                // read fresh on each call.
                mMap.put("language", AppUtils.getLanguage());
                mMap.put("YBAppName", "国聘");//app简称
                mMap.put("YBAppVersion", AppUtils.getVersionName(YBApplication.getInstance(), 0));//app版本号
                mMap.put("YBAppbundleid", "com.norvozo.app");
                mMap.put("YBSysName", "android");//设备平台
                mMap.put("YBDeviceId", AppUtils.getDeviceId(YBApplication.getInstance()));//设备唯一标识
                mMap.put("YBSysVersion", AppUtils.getSystemVersion());//设备系统版本
                mMap.put("YBSyssn", Build.MODEL);//设备型号
                mMap.put("lat", AppUtils.getLatitude(YBApplication.appContext));//定位 纬度
                mMap.put("lon", AppUtils.getLongitude(YBApplication.appContext));//定位 经度
                String token = AppUtils.getToken();
                // The token key is added only when a token exists, so an empty token is never
                // sent.
                if (!TextUtils.isEmpty(token)) {
                    mMap.put("token", token);
                }
            }
            return mMap;
        } else {
            return null;
        }
    }

    /**
     * 重写父类parseNetWorkResponse方法，
     * 把返回数据解析为JSONObject
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // The charset comes from the response headers, UTF-8 when none is given. A body that is
        // not a JSON object ends as a ParseError on the error listener.
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));

            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    /**
     * 表示解析后把结果返回到这个方法中，这里直接回调
     */
    @Override
    protected void deliverResponse(JSONObject jsonObject) {
        mListener.onResponse(jsonObject);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setIsAddHeader(boolean isAddHeader) {
        this.isAddHeader = isAddHeader;
    }

    /**
     * Turning this off sends only the caller's own keys, and the sign then covers only those keys.
     */
    public void setHavePublicParams(boolean havePublicParams) {
        this.havePublicParams = havePublicParams;
    }

    public Map<String, String> sortMapByKey(Map<String, String> oriMap) {
        // Null or empty input gives null, not an empty map.
        if (oriMap == null || oriMap.isEmpty()) {
            return null;
        }
        // KeyOrderComparator is an inner class, so each comparator holds a reference to this
        // request.
        Map<String, String> sortedMap = new TreeMap<String, String>(new KeyOrderComparator());
        sortedMap.putAll(oriMap);
        return sortedMap;
    }

    //比较器类
    public class KeyOrderComparator implements Comparator<String> {

        @Override
        public int compare(String key1, String key2) {
            // Plain String order, so a null key would throw NullPointerException.
            return key1.compareTo(key2);
        }
    }
}
