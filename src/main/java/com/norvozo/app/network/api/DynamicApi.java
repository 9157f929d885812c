package com.norvozo.app.network.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The calls about posts.
 */
public final class DynamicApi {

    private DynamicApi() {
    }

    /** A post with its comments' counts, as seen in a group when {@code groupId} is given. */
    public static <T> Call getDynamicDetail(Context context, String dynamicId, String groupId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("DynamicId", dynamicId);
        params.put("GroupId", groupId == null ? "" : groupId);
        return ApiCall.post("/api/dynamic_detail", params, callback);
    }
}
