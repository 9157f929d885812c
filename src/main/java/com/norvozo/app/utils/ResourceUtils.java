package com.norvozo.app.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads values kept in the app's raw resources. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The text stored under key in the JSON object that the raw resource rawId holds; "" when the
     * key is absent or the resource cannot be read as JSON.
     */
    public static String readRawText(Context context, String key, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8")).optString(key, "");
        } catch (IOException | JSONException e) {
            return "";
        }
    }
}
