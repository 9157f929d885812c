/*
 * Posts a comment, with any attached images, in the background and reports the outcome through
 * MsgEvent2 events. onHandleIntent takes the shared Volley queue and the NewCommentServiceBean,
 * posts event 52 and calls uploadImages, which uploads each image path to Qiniu under a generated
 * key. Once every upload has succeeded, or at once when there are no images, submitComment sends
 * the comment fields and the keys to the comment endpoint. A reply with Code 1 posts 51 with Is_Ok
 * "1", and any other Code posts 52 with Is_Ok "0". A failed upload or a network error posts 53.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.norvozo.app.beans.NewCommentServiceBean;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageUtils2;
import com.norvozo.app.utils.QiniuUploader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tool.common.util.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCommentService extends IntentService {

    private List<String> imagePaths;

    private RequestQueue requestQueue;

    private int uploadedCount = 0;

    private JSONArray uploadedKeys = new JSONArray();

    public NewCommentService() {
        super("NewCommentService");

    }

    // 上传图片到七牛
    private void uploadImages(final NewCommentServiceBean data) {
        if (data != null) {
            // Each comment keeps its own count, keys and paths, so uploads of an earlier comment
            // still pending do not mix with this one.
            final int[] uploadedCount = {0};
            final JSONArray uploadedKeys = new JSONArray();
            final List<String> imagePaths = data.getList();
            if (imagePaths != null && imagePaths.size() > 0) {
                for (int i = 0; i < imagePaths.size(); i++) {
                    ImageLoader.getInstance().loadImageSync(ImageDownloader.Scheme.FILE.wrap(imagePaths.get(i)));
                    UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
                    // Appending the index i makes keys generated in the same loop differ. Each key
                    // enters the array in loop order before its upload completes.
                    final String key = "android_" + AppUtils.createUploadKey() + i;
                    uploadedKeys.put(key);
                    // Both branches upload the file at the path under the same key and handle
                    // completion the same way.
                    if (ImageUtils2.shouldUploadOriginal(imagePaths.get(i))) {
                        uploadManager.put(imagePaths.get(i), key, data.getBucketname(), new UpCompletionHandler() {
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // A failed upload posts 53 and is not counted, so the count can no
                                // longer reach the image count and the comment is not submitted.
                                // With 3 images and one failure, the count stops at 2.
                                if (info == null || !info.isOK()) {
                                    MsgEvent2 entity = new MsgEvent2();
                                    entity.setMsg(53);
                                    EventBus.getDefault().post(entity);
                                } else {
                                    uploadedCount[0]++;
                                }
                                // The submit runs on the callback that brings the success count up
                                // to the number of images.
                                if (uploadedCount[0] == imagePaths.size()) {
                                    submitComment(uploadedKeys.toString(), data, ApiUrls.ADD_COMMENT);
                                }
                            }
                        }, null);

                    } else {
                        uploadManager.put(imagePaths.get(i), key, data.getBucketname(), new UpCompletionHandler() {
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info == null || !info.isOK()) {
                                    MsgEvent2 entity = new MsgEvent2();
                                    entity.setMsg(53);
                                    EventBus.getDefault().post(entity);
                                } else {
                                    uploadedCount[0]++;
                                }
                                if (uploadedCount[0] == imagePaths.size()) {
                                    submitComment(uploadedKeys.toString(), data, ApiUrls.ADD_COMMENT);
                                }
                            }
                        }, null);
                    }
                }
            } else {
                // A null or empty image list skips uploading and submits at once with an empty
                // ImageArray.
                submitComment("", data, ApiUrls.ADD_COMMENT);
            }
        }
    }

    // 提交评论请求
    private void submitComment(String images, final NewCommentServiceBean data, String urlType) {
        // Empty content is replaced with a fixed default text before sending. This changes the
        // bean itself.
        if (data.getContent().equals("")) {
            data.setContent("好评！");
        }
        Map<String, String> params = new HashMap<>();
        params.put("Lat", data.getLat());
        params.put("Lon", data.getLon());
        params.put("Address", data.getAddress());
        // ImageArray holds the keys as a JSON array string, or an empty string for a comment
        // without images.
        params.put("ImageArray", images);
        params.put("showOrder", data.getShowOrder());
        params.put("UserId", AppUtils.getUserId());
        params.put("PartType", data.getPartType());
        params.put("PartId", data.getPartId());
        params.put("Orderid", data.getOrderid());
        params.put("Content", data.getContent());
        params.put("Flag", data.getFlag());
        params.put("Score", data.getScore());
        params.put("YBSign", data.getYBSign());
        params.put("Spm", data.getSpm());

        Request<JSONObject> jsonObjectRequest = new JsonObjectPostRequest(urlType, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply missing Code, or missing Msg, throws JSONException, which is only
                    // logged, so no event is posted for it.
                    String ok = response.getString("Code");
                    if (ok.equals("1")) {
                        MsgEvent2 entity = new MsgEvent2();
                        entity.setIs_Ok("1");
                        entity.setMsg(51);
                        entity.setMessage(response.getString("Msg"));
                        EventBus.getDefault().post(entity);
                    } else {
                        MsgEvent2 entity = new MsgEvent2();
                        entity.setIs_Ok("0");
                        entity.setMsg(52);
                        entity.setMessage(response.getString("Msg"));
                        EventBus.getDefault().post(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error posts 53, the same event as a failed image upload.
                MsgEvent2 entity = new MsgEvent2();
                entity.setMsg(53);
                EventBus.getDefault().post(entity);
            }
        }, params);

        // Makes a single 15-second attempt with no retries.
        RetryPolicy policy = new DefaultRetryPolicy(15 * 1000, 0, 1f);
        jsonObjectRequest.setRetryPolicy(policy);

        requestQueue.add(jsonObjectRequest);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        requestQueue = HttpClient.getInstance(AppContext.getContext()).getRequestQueue();
        NewCommentServiceBean data = (NewCommentServiceBean) intent.getSerializableExtra("data");
        if (data != null) {
            // Posted before any upload starts. It is the same code the submit posts for a reply
            // whose Code is not 1.
            MsgEvent2 entity = new MsgEvent2();
            entity.setMsg(52);
            EventBus.getDefault().post(entity);
            uploadImages(data);
        }
    }
}
