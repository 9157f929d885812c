package com.veltefen.face.util;

import android.content.Context;
import android.content.Intent;

import com.veltefen.face.callback.OnGetFaceResultListener;
import com.veltefen.face.sample.FaceActivity;

import org.json.JSONObject;

/**
 * Starts the liveness capture screen; the screen reports its one outcome to mListener.
 */
public class SdkTools {
    public static OnGetFaceResultListener mListener;

    /**
     * The config may give isCameraBack (boolean), actionTimeout (seconds) and actionList (action
     * codes, e.g. "1"); what it leaves out keeps the screen's defaults.
     */
    public static void start(Context context, JSONObject configJson, OnGetFaceResultListener listener) {
        mListener = listener;
        Intent intent = new Intent(context, FaceActivity.class);
        if (configJson != null) {
            if (configJson.has("isCameraBack")) {
                intent.putExtra("isCameraBack", configJson.optBoolean("isCameraBack"));
            }
            if (configJson.has("actionTimeout")) {
                intent.putExtra("actionTimeout", configJson.optInt("actionTimeout"));
            }
            if (configJson.has("actionList")) {
                intent.putExtra("actionList", configJson.optString("actionList"));
            }
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
