package com.norvozo.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.ArticleParmBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;

import java.util.Map;

/**
 * Sends an article (new, or edited when it has an id) with all its fields, and collects or
 * uncollects a post.
 */
public final class ArticlePublisher {

    private final Context context;

    private ArticlePublisher(Context context) {
        this.context = context;
    }

    public static ArticlePublisher getInstance(Context context) {
        return new ArticlePublisher(context);
    }

    /** The article's fields as the call's params, with the user's token. */
    private static Map<String, String> params(ArticleParmBean article) {
        Gson gson = new Gson();
        Map<String, String> params = gson.fromJson(gson.toJson(article), new TypeToken<Map<String, String>>() { }.getType());
        params.put("UserId", AppUtils.getUserId());
        params.put("token", AppUtils.getToken());
        return params;
    }

    public void publish(Context context, ArticleParmBean article, ResponseCallback callback) {
        HttpClient.getInstance(context).post(ApiUrls.NEW_ARTICLE, params(article), new ParentBean(), callback);
    }

    public void submitArticle(Context context, ArticleParmBean article, ResponseCallback callback) {
        publish(context, article, callback);
    }

    /** Collects ({@code state} "1") or uncollects ("0") the post of the kind {@code type}. */
    public void collect(String type, String id, String state, HttpCallback3 callback) {
        Map<String, String> params = new java.util.HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("Type", type);
        params.put("Id", id);
        params.put("IsCollect", state);
        HttpClient.getInstance(context).post(ApiUrls.COLLECT, params, new ParentBean(), callback);
    }
}
