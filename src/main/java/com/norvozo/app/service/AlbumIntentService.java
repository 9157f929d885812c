/*
 * Uploads the images of an album to Qiniu in the background, then posts their storage keys to the
 * album endpoint. onHandleIntent takes the shared Volley queue and the IntentServiceAlbumBean from
 * the intent. uploadAlbum then posts MsgEvent 8 and uploads each selected image, either as the
 * original file or as a compressed bitmap, generating one key per image. When the number of
 * finished upload callbacks reaches the number of images, submitImages sends the keys as a JSON
 * array string and posts MsgEvent 6, whether or not the request succeeds.
 */
package com.norvozo.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.norvozo.app.beans.IntentServiceAlbumBean;
import com.norvozo.app.eventbus.MsgEvent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumIntentService extends IntentService {

    private String memberId;

    /**
     * Set from each intent's bean in onHandleIntent before uploadAlbum runs. uploadAlbum returns
     * early when this list is empty.
     */
    List<String> selectPaths = new ArrayList<>();

    JSONArray uploadedKeys = new JSONArray();

    private RequestQueue requestQueue;

    private int uploadedCount = 0;

    public AlbumIntentService() {
        super("AlbumIntentService");
    }

    // 上传图片到七牛
    private void uploadAlbum(final IntentServiceAlbumBean data) {
        //开始上传相册
        MsgEvent entity = new MsgEvent();
        entity.setMsg(8);
        EventBus.getDefault().post(entity);
        // Event 8 above is posted even when there is nothing to upload.
        if (selectPaths.size() == 0) return;
        // Each run keeps its own paths, keys and count, so the callbacks of an earlier intent
        // still pending do not mix with this one.
        final List<String> selectPaths = data.getSelectPath();
        final JSONArray uploadedKeys = new JSONArray();
        final int[] uploadedCount = {0};
        if (selectPaths.size() == 0) {
            return;
        }
        for (int i = 0; i < selectPaths.size(); i++) {
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(ImageDownloader.Scheme.FILE.wrap(selectPaths.get(i).toString()));
            bitmap = AppUtils.compressBitmap(bitmap);
            UploadManager uploadManager = QiniuUploader.getInstance().getUploadManager();
            // Each key is added to the array in loop order before its upload finishes, so the
            // submitted array holds one key per selected image, whether or not that upload
            // succeeded.
            final String key = AppUtils.createUploadKey();
            uploadedKeys.put(key);
            // ImageUtils2.shouldUploadOriginal decides, path by path, whether the file goes up as
            // it is or as the bytes of the compressed bitmap.
            if (ImageUtils2.shouldUploadOriginal(selectPaths.get(i).toString())) {
                uploadManager.put(selectPaths.get(i).toString(), key, data.getBucketname(), new UpCompletionHandler() {
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Every callback counts, whether the upload succeeded or failed. With 3
                        // images, the third callback brings the count to 3 and sends all three
                        // keys.
                        uploadedCount[0]++;
                        if (info != null) {
                            String error = info.error;
                        }
                        if (uploadedCount[0] == selectPaths.size()) {
                            submitImages(null, uploadedKeys.toString(), ApiUrls.UPLOAD_ALBUM, memberId);
                        }
                    }
                }, null);
            } else {
                // Follows the same completion rule as the original-file branch, under the same
                // pre-generated key.
                uploadManager.put(AppUtils.bitmapToBytes(bitmap), key, data.getBucketname(), new UpCompletionHandler() {
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        uploadedCount[0]++;
                        if (info != null) {
                            String error = info.error;
                        }
                        if (uploadedCount[0] == selectPaths.size()) {
                            submitImages(null, uploadedKeys.toString(), ApiUrls.UPLOAD_ALBUM, memberId);
                        }
                    }
                }, null);
            }

        }
    }
    // 提交图片列表
    private void submitImages(List<byte[]> uploadedUrls, String images, String urlType, final String memberId) {
        Map<String, String> params = new HashMap<String, String>();

        // ImageArray carries the keys as a JSON array string such as ["k1","k2"]. identity is
        // always 1 here, whereas the video service takes it from the bean.
        params.put("UserId", AppUtils.getUserId());
        params.put("identity", "1");
        params.put("ImageArray", images);

        Request<JSONObject> jsonObjectRequest = new JsonObjectPostRequest(urlType, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    final String msg = response.getString("Msg");
                    // A Code of 1, any other Code and a missing Msg all post the same event 6. A
                    // network error posts it as well.
                    if (response.optString("Code").equals("1")) {
                        MsgEvent entity = new MsgEvent();
                        entity.setMsg(6);
                        EventBus.getDefault().post(entity);
                    } else {
                        MsgEvent entity = new MsgEvent();
                        entity.setMsg(6);
                        EventBus.getDefault().post(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MsgEvent entity = new MsgEvent();
                    entity.setMsg(6);
                    EventBus.getDefault().post(entity);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //上传相册失败
                MsgEvent entity = new MsgEvent();
                entity.setMsg(6);
                EventBus.getDefault().post(entity);
            }
        }, params);

        // Makes one attempt with a 15-second timeout, no retries and a backoff multiplier of 1, so
        // a slow submit goes straight to the error listener.
        RetryPolicy policy = new DefaultRetryPolicy(15 * 1000, 0, 1f);
        jsonObjectRequest.setRetryPolicy(policy);

        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The app's shared queue serves every intent. It must be set before uploads start, as the
        // completion handlers call submitImages.
        requestQueue = HttpClient.getInstance(AppContext.getContext()).getRequestQueue();

        // Without a bean in the intent, nothing is uploaded and no event is posted.
        IntentServiceAlbumBean data = (IntentServiceAlbumBean) intent.getSerializableExtra("data");
        if (data != null) {
            String userId = data.getUserId();
            memberId = data.getMemberId();
            selectPaths = data.getSelectPath();
            uploadAlbum(data);
        }
    }
}
