/*
 * Collects a video from the picker or the recorder, may compress it, and posts its image and URL
 * to ApiUrls.SEND_PAY_VIDEO. onActivityResult is the entry point: request 188 takes the picker
 * result, request 2 prepares a file and opens RecordVideoActivity under request 200, and request
 * 200 with result 1000 reads the recorded path; each branch leaves its path in videoPath. A picked
 * file larger than 200 by FileUtils.getFileSize goes to compressVideo, which on success points
 * videoPath at the compressed copy. The post starts only when an event-bus MsgEvent3 with code 16
 * arrives carrying the image and video URLs, and confirming the success dialog broadcasts two
 * events, may open GeekAuthActivity and closes the screen.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalong.recordlib.RecordVideoActivity;
import com.iceteck.silicompressorr.VideoCompressor;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.progress.CircleTextProgressbar;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClipboardUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.FileUtils;
import com.norvozo.app.utils.LoadingDialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SendPayVideo extends BaseActivity implements View.OnClickListener {

    /**
     * Path of the video to submit: set by the picker or recorder branch of onActivityResult, and
     * replaced by the compressed copy when compressVideo succeeds.
     */
    String videoPath;
    private TextView urlText;

    private CircleTextProgressbar progressBar;

    /**
     * Replaced wholesale by each picker result, so it holds only the most recent selection.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Sent unchanged as the coinType parameter; nothing in this class changes it.
     */
    private String coinType = "1";
    /**
     * Timestamps taken when compression starts and ends; they are only passed to AppUtils.logTime.
     */
    private long startTime;
    private long endTime;
    /**
     * Public Downloads directory, resolved once when the activity object is created; compressed
     * copies are written here.
     */
    private String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();
    /**
     * Starts at 0 and is set to 2 only when compression succeeds.
     */
    int compressState = 0
            ;
    /**
     * Picker duration formatted by DateUtils.timeParse and sent as VideoDuration; the recorder
     * branch does not update it, so a recorded video keeps the empty default or an earlier pick's
     * value.
     */
    private String videoDuration = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.class_toast_activity);
        setTitleText(getString(R.string.tv_class_management_title_right));
        getLeft().setOnClickListener(this);
        urlText = findViewById(R.id.tv_url);
        progressBar = findViewById(R.id.tv_red_progress_text1);
        // Long-pressing the URL text copies whatever it currently shows to the clipboard;
        // returning true marks the long press as handled.
        urlText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.getInstance().copyText(SendPayVideo.this, urlText.getText().toString());
                return true;
            }
        });

    }

    private void compressVideo() {
        // The output name is "bang_" plus AppUtils.getFileNameSuffix() plus ".mp4" inside
        // Downloads; videoPath still points to the source until onSuccess runs.
        String outPath = downloadDir + File.separator + "bang_" + AppUtils.getFileNameSuffix() + ".mp4";
        VideoCompressor.compress("1", videoPath, outPath, new VideoCompressor.CompressListener() {

            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
                String afterSize = "压缩前大小 = " + FileUtils.getFormattedFileSize(outPath);
                AppUtils.logTime(startTime, getString(R.string.Starting_time));
                // The circular progress bar is visible only while a compression runs; both
                // onSuccess and onFail hide it again.
                progressBar.setVisibility(View.VISIBLE);
                Toast.makeText(SendPayVideo.this, R.string.the_compression_time_is_a_little_long, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                compressState = 2;
                // From here on the compressed file, not the picked one, is what videoPath refers
                // to and what gets submitted.
                videoPath = outPath;
                endTime = System.currentTimeMillis();
                AppUtils.logTime(endTime, getString(R.string.finished_time_mark));
                String afterSize = "压缩后大小 = " + FileUtils.getFormattedFileSize(outPath);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(float percent) {
                // The float percent is truncated for display, so 37.8 shows as "37%".
                progressBar.setText((int) percent + "%");
                String probgress = String.valueOf(percent) + "%";
            }

            @Override
            public void onFail() {
                // On failure videoPath keeps the original uncompressed path.
                endTime = System.currentTimeMillis();
                AppUtils.logTime(endTime, getString(R.string.Failure_time));
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SendPayVideo.this, "Video compression failed", Toast.LENGTH_LONG).show();

            }

        });
    }

    /**
     * Opens GeekAuthActivity only when user info exists and its isSkiiAuth is not "1"; with no
     * user info nothing happens.
     */
    private void toGeekAuthActivity() {
        UserInfoBean userInfo2 = UserDataManager.Companion.getInstance().getUserInfo2();
        if (userInfo2 != null && !TextUtils.equals(userInfo2.getIsSkiiAuth(), "1")) {
            intent = new Intent(getActivity(), GeekAuthActivity.class);
            // CLEAR_TOP removes activities above an existing GeekAuthActivity in its task before
            // showing it; the "postSuccess" extra is set to "1".
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("postSuccess", "1");
            startActivity(intent);
        }
    }

    /**
     * Builds form parameters from coinType, the user id, the two URLs and videoDuration; any
     * successful response is treated as success without its body being inspected.
     */
    private void postVideoInfo(String VideoImage, String VideoUrl, String postUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("coinType", coinType);
        params.put("UserId", AppUtils.getUserId());
        params.put("VideoUrl", VideoUrl);
        params.put("VideoImage", VideoImage);
        params.put("VideoDuration", videoDuration);
        JsonObjectPostRequest jsonRequest = new JsonObjectPostRequest(postUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog cannot be cancelled, so onEnter is the only way forward; onCancel
                // does nothing.
                DialogUtils.getInstance().showOneButtonNonCancelable(SendPayVideo.this, "",
                        getString(R.string.app_dialog_class_post_success), null, new DialogUtils.ConfirmListener() {
                            @Override
                            public void onEnter() {
                                // MsgEvent3 code 21 and MsgEvent code 111 are broadcast before the
                                // auth check and finish(), so subscribers hear of the new post
                                // even when GeekAuthActivity opens.
                                MsgEvent3 msgEvent3 = new MsgEvent3();
                                msgEvent3.setMsg(21);
                                EventBus.getDefault().post(msgEvent3);
                                MsgEvent msgEvent = new MsgEvent();
                                msgEvent.setMsg(111);
                                EventBus.getDefault().post(msgEvent);
                                //已认证的不重复跳转
                                toGeekAuthActivity();
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(SendPayVideo.this, "Post failed, please try again", Toast.LENGTH_LONG).show();
            }
        }, params);

        // 15000 ms timeout with 0 retries: the post is tried exactly once, and a timeout ends in
        // the error toast.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 0, 1.0f);
        jsonRequest.setRetryPolicy(retryPolicy);
        mRequestQueue.add(jsonRequest);
    }

    //上传图片
    List<String> eventValues=new ArrayList<>();


    @Override
    public void eventMessage3(MsgEvent3 msgEvent3) {
        super.eventMessage3(msgEvent3);
        // Code 16 carries the uploaded image URL at index 0 and the video URL at index 1; the list
        // needs at least two entries or get throws.
        if (msgEvent3.getMsg() == 16) {
            // The loading dialog is closed as soon as the upload result arrives, before the post
            // starts.
            LoadingDialogUtil.dismiss();
            eventValues = msgEvent3.getNums();
            String VideoImage = eventValues.get(0);
            String VideoUrl = eventValues.get(1);
            postVideoInfo(VideoImage, VideoUrl, ApiUrls.SEND_PAY_VIDEO);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            selectedMedia.clear();
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() != 0) {
                // Each selected item overwrites videoPath and videoDuration, so with several items
                // the last one wins; every item still gets its thumbnail saved.
                for (LocalMedia localMedia : selectedMedia) {
                    videoPath = localMedia.getPath();
                    localMedia.getDuration();
                    videoDuration = DateUtils.timeParse(localMedia.getDuration());
                    Bitmap photo = AppUtils.getVideoThumbnail(localMedia.getPath());
                    // The thumbnail is saved under the external storage root, named with the
                    // current time in milliseconds.
                    AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(),
                            photo, String.valueOf(System.currentTimeMillis()));
                    findViewById(R.id.iv_video_play).setVisibility(View.VISIBLE);
                }
                // The size test runs once, on the final videoPath; above 200 in
                // FileUtils.getFileSize's unit compression starts, otherwise the picked file is
                // used as is.
                double fileLength = FileUtils.getFileSize(videoPath);
                if (fileLength > 200) {
                    compressVideo();
                }

            }
        }
        // Result code 1000 from the recorder marks a finished recording whose path comes back in
        // "TAKE_VIDEO_PATH"; recorded videos skip the size check and compression.
        if (requestCode == 200 && resultCode == 1000) {
            videoPath = data.getStringExtra("TAKE_VIDEO_PATH");
            Bitmap photo = AppUtils.getVideoThumbnail(videoPath);
            AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(), photo, String.valueOf(System.currentTimeMillis()));
            findViewById(R.id.iv_video_play).setVisibility(View.VISIBLE);
        }

        if (requestCode == 2) {
            // Request 2 only prepares the output: DemoUser under external storage is created if
            // missing and a name such as DemoUser/1700000000000.mp4 is built from the current
            // time, then the recorder opens with request 200 so its result lands in the branch
            // above.
            File fileD = new File(Environment.getExternalStorageDirectory(), "DemoUser");
            if (!fileD.exists()) {
                fileD.mkdirs();
            }
            videoPath = fileD.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
            intent = new Intent(getActivity(), RecordVideoActivity.class);
            intent.putExtra("video_path", videoPath);
            startActivityForResult(intent, 200);
        }


    }


    @Override

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                // VideoCompressor.cancel() is called before finish(), the same as on the back key.
                VideoCompressor.cancel();
                finish();

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs only for the back key, before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VideoCompressor.cancel();
        }
        // Returning the superclass result keeps the default back handling after the cancel.
        return super.onKeyDown(keyCode, event);

    }


}
