/*
 * Composes and sends a feed post from text with @mentions and #topics, up to nine images or one
 * video, one audio clip, a location, a visibility choice and share choices. With a non-empty
 * groupId extra it becomes a group post with labels and an open-state checkbox. Pickers and
 * sub-screens are opened with startActivityForResult, and onActivityResult writes their answers
 * into shared state: selectList, videoUri, audioUrl, noticeList, topicList, json, latitude and
 * longitude. A video over 200 MB is compressed first, and while that runs compressFlag blocks both
 * sending and further picking. Sending goes from the send button's click to sendDynamic and then
 * postBullToken, which fetches an upload token and hands an IntentServiceBean to
 * PublishIntentService or PublishIntentVideoService; audio preview runs through an
 * MP3RadioStreamPlayer whose delegate callbacks keep mIsPlay, playeEnd and the wave view in step.
 */
package com.norvozo.app.multiphoto;

import com.norvozo.app.hall.MainActivity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.R;
import com.norvozo.app.activitys.AudioRecordActivity;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.BuySkillActivity;
import com.norvozo.app.activitys.MyFriendListActivity;
import com.norvozo.app.activitys.TopicActivity;
import com.norvozo.app.adapter.GroupLabelAdapter;
import com.norvozo.app.adapter.PhotoGridAdapter;
import com.norvozo.app.adapter.SkillListAdapter;
import com.norvozo.app.beans.AddSkillBean;
import com.norvozo.app.beans.GroupDynamicLabel;
import com.norvozo.app.beans.IntentServiceBean;
import com.norvozo.app.beans.NewDynamicBean;
import com.norvozo.app.beans.NoticeBean;
import com.norvozo.app.beans.PersonalReleaseBean;
import com.norvozo.app.beans.TopicBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.beans.WaterMarkBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.progress.CircleTextProgressbar;
import com.norvozo.app.service.PublishIntentService;
import com.norvozo.app.service.PublishIntentVideoService;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.BackPressHelper;
import com.norvozo.app.utils.FileUtils;
import com.norvozo.app.utils.HtmlTextUtils;
import com.norvozo.app.utils.ImageUtils2;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.KeyboardUtils2;
import com.norvozo.app.utils.LoginManager;
import com.norvozo.app.utils.MentionSpanHelper;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.video.VideoPlayer;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.dialog.DialogItemClickListener;
import com.norvozo.app.widget.wavelineview.LineWaveVoiceView;
import com.tool.common.util.optional.NullSafe;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishActivity extends BaseActivity implements View.OnClickListener, Handler.Callback,
        CompoundButton.OnCheckedChangeListener, com.piterwilson.audio.MP3RadioStreamDelegate {
    /**
     * The message code mHandler acts on; it is sent after the skill list loads so that a
     * placeholder entry is put in front of beanList.
     */
    private static final int UPDATE_DATA = 0;
    public static PublishActivity publishActivity;
    /**
     * Static holder of the text being sent. The send handler rewrites it from the edit box on
     * every tap, so text from an earlier post on this screen does not carry over.
     */
    private static String Content = "";
    private static boolean isFirst = true;
    /**
     * Upload token from the most recent postBullToken success; it is null until the first token
     * arrives.
     */
    String Bucketname;
    private int themeId;
    private TextView tv_show_state;
    private TextView tv_public, tv_private, tv_direction;
    private LinearLayout ly_public, ly_private, ly_direction;
    private com.google.android.gms.common.api.GoogleApiClient client;
    private RelativeLayout rl_audio;
    private CheckBox img_play_pause;
    private TextView tv_record_dur_time;
    private ImageView img_del_audio;
    private ImageView iv_video_screenshot;
    private PhotoGridAdapter adapter;
    private RecyclerView recyclerView;

    private RecyclerView recycler_group_label;
    private myPopWindow popS = null;
    /**
     * Skills offered by the skill picker. The whole list is replaced when the skill list response
     * arrives, and mHandler then adds a leading placeholder. If that request fails, the list stays
     * empty.
     */
    private List<PersonalReleaseBean> beanList = new ArrayList<>();
    private ListView mLvOther;
    private SkillListAdapter mAdapter2;
    private TextView count_tv;
    private TextView mTv_skillanddemand;
    private CircleTextProgressbar mTvProgressBar1;
    private InputMethodManager mIm;
    /**
     * Skill id sent with the post. It is empty when no skill was chosen or when the placeholder
     * entry was picked.
     */
    private String PartId = "";
    private TextView mTv_Address;
    private ImageView iv_at;
    private ImageView iv_number_sign;
    private ImageView iv_del;

    TextView tv_water_mark;

    ImageView img_del_water;

    private ImageView del_video;
    private ImageView iv_audio;
    private FrameLayout mFLVideo;
    private EditText mEdit_content;
    CheckBox boxSina;
    CheckBox boxWX;
    private RelativeLayout mRL_release_r2;
    private CheckBox cb_public;

    private String groupId;
    RelativeLayout rl_water_set;
    LineWaveVoiceView custom_wave_voice;
    private Activity mActivity;

    private GroupLabelAdapter groupLabelAdapter;
    /**
     * Topic passed in through the launching intent; initView inserts it into the text the same way
     * as a picked topic.
     */
    private String topic_title;
    private String topic_id;
    private ImageView iv_down_up;
    private ImageView iv_photo;
    public Handler handler;


    private String outputUrl;
    private String content;
    private double latitude;//纬度
    private double longitude;//经度
    private String mStr_address;

    /**
     * Set the first time playback starts. Together with playeEnd it decides whether a tap on the
     * play box starts a new player or pauses and resumes the current one.
     */
    boolean mIsPlay;

    MP3RadioStreamPlayer player;


    boolean mIsRecord = false;

    com.czt.mp3recorder.MP3Recorder mRecorder;
    //权限
    private final int WRITE_PERMISSION_REQ_CODE = 100;
    /**
     * The current images or the single video. Each picture-selector result replaces this list, and
     * it is handed back to the selector so that earlier picks show as preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The audio pick passed to the audio selector and read back from it. It is emptied after each
     * result.
     */
    private List<LocalMedia> selectAudioList = new ArrayList<>();

    /**
     * Built with the activity, so it is bound to the main thread's looper. On UPDATE_DATA it puts
     * a bean titled R.string.there_is_no at the front of the list. ShowPickerView maps that title
     * back to an empty PartId, so once the list has loaded the picker always lets the user post
     * without a skill.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_DATA) {
                PersonalReleaseBean bean = new PersonalReleaseBean();
                bean.setTitle(getString(R.string.there_is_no));
                beanList.add(0, bean);
            }
        }
    };
    /**
     * Receives the mention map and each topic object as they are added. Its string form is sent as
     * the post's at/topic data in sendDynamic.
     */
    JSONObject json = new JSONObject();
    /**
     * Builds up every mentioned nickname mapped to its numeric member id, across all friend picks
     * on this screen.
     */
    JSONObject education = new JSONObject();
    /**
     * noticeList and topicList drive highlighting through MentionSpanHelper. Before sending,
     * sendDynamic cuts them down to the mentions and topics still present in the text.
     */
    List<NoticeBean> noticeList = new ArrayList();
    List<TopicBean> topicList = new ArrayList();
    /**
     * Local path of the attached recording or audio file; empty means no audio. The video option
     * is refused while it is set, and view_19 visibility follows it.
     */
    String audioUrl = "";
    String duration = "";
    int curPosition;
    /**
     * Audio length as a string of whole seconds, sent as the audio time.
     */
    String audioDuration = "";
    String filePath;
    /**
     * Video state: 0 before any pick, and 1 while a video over 200 MB is being compressed. It
     * becomes 2 once the video is ready, whether compression succeeded or failed or the file was
     * small enough. Sending and adding media are refused while it is 1.
     */
    int compressFlag = 0;
    private long startTime;
    private long endTime;
    /**
     * Path of the video to upload. It is set from the picked item and replaced by the compressed
     * file's path on success, and each new non-empty picture-selector result clears it.
     */
    private String videoUri;
    /**
     * Compressed videos are written into the shared public Downloads directory.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    private AlertDialog dialog;
    private String videoScreenshot;
    private File videoFile;
    private View activityRootView;

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0;//软件盘弹起后所占高度阀值
    /**
     * True when the next play tap must build a new player rather than toggle pause. It is set in
     * onPause, after a new recording or audio pick, and when the player reports it has stopped.
     */
    boolean playeEnd = false;

    private String DynamicStatus = "0";//0:公开   1：私有  2：指定
    /**
     * The paths from selectList, rebuilt on every send. postBullToken reads its size to decide
     * which publish service to start.
     */
    List<String> selectPath = new ArrayList<>();


    /**
     * Handles event code 28, a chosen topic: it appends " #name# " to the text, records the topic
     * and highlights the whole text again. Example: text "hi" with topic "Run" becomes "hi #Run# "
     * with the cursor at the end. topicid must be an integer string, because Integer.valueOf
     * throws NumberFormatException otherwise, and the JSONException catch does not cover that.
     */
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        if (event.getMsg() == 28) {
            StringBuffer builder = new StringBuffer(mEdit_content.getText().toString());
            String topic = event.getTitle();
            String topicid = event.getId();
            builder.append(" #" + topic.trim() + "# ");
            JSONObject object = new JSONObject();
            try {

                object.put(topic.trim(), Integer.valueOf(topicid).intValue());
                json.put("", object);

                TopicBean noticeBean = new TopicBean();
                noticeBean.setTopicId(topicid);
                noticeBean.setTopicName(topic.trim());
                noticeBean.setTopicType(1);

                topicList.add(noticeBean);
                // Replacing the whole text rebuilds the spans for every recorded mention and
                // topic, not just the new one. The cursor is then moved to the end, because
                // setText resets it.
                mEdit_content.setText(MentionSpanHelper.getInstance().highlight(builder.toString(), ContextCompat.getColor(getContext(), R.color.colors4F7DAF), noticeList, topicList));
                mEdit_content.setSelection(builder.toString().length());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the user's skills for the skill picker, with page parameters built from 1 and 10.
     * Only a response whose Code is "1" is used; errors and other codes leave beanList as it was.
     */
    private void PreviewOtherService() {
        HashMap map = new HashMap<>();
        map.put("UserId", AppUtils.getUserId(this));
        map.put("Page", AppUtils.buildPageParam(1, 10));
        JsonObjectPostRequest request = new JsonObjectPostRequest(ApiUrls.PERSONAL_SKILL_LIST, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("Code").equals("1")) {
                        beanList = new Gson().fromJson(response.getJSONObject("Data").getJSONArray("SkillList").toString(),
                                new TypeToken<List<PersonalReleaseBean>>() {
                                }.getType());
                        // The placeholder is added through mHandler after the new list is swapped
                        // in, so it lands at index 0 of the new list rather than the old one.
                        mHandler.sendEmptyMessage(UPDATE_DATA);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, map);
        // A 15 second timeout, no retries and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(request);
    }

    /**
     * Shows a one-column picker of beanList titles. The title list is built in beanList order, so
     * the chosen index options1 refers to the same bean. Picking the placeholder clears PartId,
     * any other entry sets PartId to that skill's id, and the skill label shows the chosen title.
     */
    private void ShowPickerView() {// 弹出选择器
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (beanList.get(options1).getTitle().equals(getString(R.string.there_is_no))) {
                    PartId = "";
                } else {
                    PartId = beanList.get(options1).getPartId();
                }
                mTv_skillanddemand.setText(beanList.get(options1).getTitle());
            }
        });
        builder.setTitleText("");
        builder.setDividerColor(Color.BLACK);
        builder.setTextColorCenter(Color.BLACK);
        builder.setContentTextSize(20);
        com.bigkoo.pickerview.OptionsPickerView pickerView = builder.build();
        //添加数据源
        List list = new ArrayList();
        for (int i = 0; i < beanList.size(); i++) {
            list.add(beanList.get(i).getTitle());
        }

        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Asks for the media permission group before attaching audio. Only a full grant that also
     * passes the AccessChecker block check opens the audio dialog, and a quick denial sends the
     * user to the app's settings. The request is answered asynchronously, so the returned true
     * says nothing about the user's answer.
     */
    @RequiresApi
    private boolean checkPublishPermission() {
        PermissionRequest request = PermissionRequest.with(this);
        request.permission(PermissionConstants.Group.MEDIA);
        request.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean isAll) {
                if (isAll) {
                    if (AccessChecker.getInstance().isBlocked(getActivity())) {
                        return;
                    }
                    showAudioDialog();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean quick) {
                if (quick) {
                    PermissionRequest.openSettings(getActivity());
                }
            }
        });
        return true;
    }

    /**
     * Compresses videoUri into a new timestamped file under outputDir and shows the percentage on
     * mTvProgressBar1. On success videoUri points at the output, so the smaller file is uploaded.
     * Success and failure both set compressFlag to 2 and hide the progress, which lifts the block
     * on sending. Start and end times are kept in startTime and endTime and logged.
     */
    private void compressVideo() {
        final String destPath = outputDir + File.separator + "bang_" + AppUtils.getTimeStamp() + "";
        final com.iceteck.silicompressorr.VideoCompressor.CompressListener listener1 = new com.iceteck.silicompressorr.VideoCompressor.CompressListener() {
            @Override
            public void onStart() {
                Long timer = System.currentTimeMillis();
                startTime = timer;

                String message1 = "" + FileUtils.getFileSize(destPath);

                AppUtils.logTime(timer, getString(R.string.Starting_time));
                mTvProgressBar1.setVisibility(View.VISIBLE);
                Toast.makeText(PublishActivity.this, getString(R.string.the_compression_time_is_a_little_long), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                compressFlag = 2;
                videoUri = destPath;
                Long timer = System.currentTimeMillis();
                endTime = timer;
                AppUtils.logTime(timer, getString(R.string.finished_time_mark));

                String message1 = "" + FileUtils.getFileSize(destPath);

                mTvProgressBar1.setVisibility(View.GONE);

            }

            @Override
            public void onFail() {
                // The picked video stays as it is, as one at or under 200 MB does.
                compressFlag = 2;
                Long timer = System.currentTimeMillis();
                endTime = timer;
                AppUtils.logTime(timer, getString(R.string.Failure_time));
                mTvProgressBar1.setVisibility(View.GONE);
                Toast.makeText(PublishActivity.this, "Video compression failed", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(final float percent) {
                // The percentage is cut to a whole number for display, so 42.7 shows as "42%".
                mTvProgressBar1.setText((int) percent + "%");
                String per = String.valueOf(percent) + "%";
            }
        };
        com.iceteck.silicompressorr.VideoCompressor.compress("1", videoUri, destPath, listener1);
    }

    /**
     * Fetches the group's post labels. With at least one label it shows the label row and appends
     * the labels to groupLabelAdapter; with none it hides the row, and a failed request changes
     * nothing. initView calls it only when groupId is non-empty, which is the only case where
     * groupLabelAdapter exists.
     */
    private void getAllDynamicLabel(String groupId) {
        if (!groupId.startsWith("")) {
            groupId = "" + groupId;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        HttpClient.getInstance(getContext()).request(ApiUrls.GROUP_DYNAMIC_LABEL, map, new GroupDynamicLabel(), new HttpCallback3() {
            @Override
            public void success(Object t) {
                GroupDynamicLabel groupDynamicLabel = (GroupDynamicLabel) t;
                if (groupDynamicLabel != null && groupDynamicLabel.getData().size() > 0) {
                    findViewById(R.id.ly_dynamic_type).setVisibility(View.VISIBLE);
                    groupLabelAdapter.addAll(groupDynamicLabel.getData());
                    groupLabelAdapter.notifyDataSetChanged();
                } else {
                    findViewById(R.id.ly_dynamic_type).setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String msg) {

            }
        });

    }


    /**
     * Fetches the member's settings with the login token and caches the logoSettingList watermark
     * entries through AppUtils.saveWaterMarkList. initView and the 53231 result read that cache
     * later instead of asking again. Entries with setting type "5" hide rl_water_set, and parse
     * errors and request failures are dropped without notice.
     */
    private void getMemberSettingInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        HttpClient.getInstance(this).requestJson(ApiUrls.MEMBER_SETTING_INFO, map, new JsonCallback() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("code").equals("1")) {

                        List<WaterMarkBean> list = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("logoSettingList").toString(),
                                new TypeToken<List<WaterMarkBean>>() {
                                }.getType());
                        AppUtils.saveWaterMarkList(mContext, list);
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getSettingType().equals("5")) {
                                if (list.get(i).getSettingVal().equals("1")) {
                                    rl_water_set.setVisibility(View.GONE);
                                } else {
                                    rl_water_set.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failed() {

            }
        });

    }

    /**
     * Builds this page's app-indexing ViewAction, marked as completed. onStart passes it to
     * AppIndexApi.start and onStop to AppIndexApi.end; each call builds a fresh action from the
     * same fields.
     */
    public com.google.android.gms.appindexing.Action getIndexApiAction() {
        com.google.android.gms.appindexing.Thing.Builder builder = new com.google.android.gms.appindexing.Thing.Builder();
        builder.setName("Publish Page");
        builder.setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"));
        com.google.android.gms.appindexing.Thing object = builder.build();
        return new com.google.android.gms.appindexing.Action.Builder("http://schema.org/ViewAction").setObject(object).setActionStatus("http://schema.org/CompletedActionStatus").build();
    }

    /**
     * Collects the results of every sub-screen by request code: 0 for the friend and topic
     * pickers, 6611 for the map, 188 for images or video, 100 for a recording or audio file, and
     * 53231 for watermark settings. The base implementation is not called.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {//判断返回的请求标识
            case 0:
                // data must be non-null whenever the result is not cancelled. The friend picker
                // answers in bundle2 and the topic screen in bundle3. Both use request code 0, so
                // each bundle is checked on its own.
                if (resultCode != RESULT_CANCELED) {//判断返回的结果码
                    Bundle bundle2 = data.getBundleExtra("bundle2");//获取Bundle数据
                    Bundle bundle3 = data.getBundleExtra("bundle3");
                    try {
                        if (bundle2 != null) {
                            String noticeName = bundle2.getString("nickname");
                            String noticeId = bundle2.getString("memberid");

                            String curContent = mEdit_content.getText().toString();

                            StringBuffer builder = new StringBuffer(mEdit_content.getText().toString());
                            // When the text already ends in "@", usually because typing it opened
                            // the picker, only the name and a space are added: "hi @" becomes "hi
                            // @Ann ", while "hi" becomes "hi @Ann ".
                            if (curContent.length() > 0 &&
                                    curContent.substring(curContent.length() - 1, curContent.length()).equals("@")) {
                                builder.append(noticeName + " ");
                            } else {
                                builder.append(" @" + noticeName + " ");
                            }

                            // noticeId must parse as an int. The map entry and the NoticeBean
                            // record this mention for sending and for highlighting.
                            education.put("" + noticeName, Integer.valueOf(noticeId).intValue());
                            json.put("", education);

                            NoticeBean noticeBean = new NoticeBean();
                            noticeBean.setMemberId(noticeId);
                            noticeBean.setMemberName(noticeName);
                            noticeList.add(noticeBean);
                            mEdit_content.setText(MentionSpanHelper.getInstance().highlight(builder.toString(), ContextCompat.getColor(getContext(), R.color.colors4F7DAF), noticeList, topicList));
                            mEdit_content.setSelection(builder.toString().length());
                        }


                        JSONObject object = new JSONObject();
                        if (bundle3 != null) {

                            String tag_title = bundle3.getString("title");
                            String tag_id = bundle3.getString("");
                            StringBuffer builder = new StringBuffer(mEdit_content.getText().toString());
                            // Any "#" in the title is dropped before it is wrapped, so "#Run#" and
                            // "Run" both become " #Run# ".
                            String newTitle = tag_title.replace("#", "").trim();
                            builder.append(" #" + newTitle.trim() + "# ");

                            object.put(newTitle.trim(), Integer.valueOf(tag_id).intValue());
                            json.put("", object);
                            TopicBean noticeBean = new TopicBean();
                            noticeBean.setTopicId(tag_id);
                            noticeBean.setTopicName(newTitle.trim());
                            noticeBean.setTopicType(1);

                            topicList.add(noticeBean);

                            mEdit_content.setText(MentionSpanHelper.getInstance().highlight(builder.toString(), ContextCompat.getColor(getContext(), R.color.colors4F7DAF), noticeList, topicList));
                            mEdit_content.setSelection(builder.toString().length());

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 6611:
                if (resultCode == RESULT_OK) {//判断返回的结果码
                    // 获取用户输入的数据
                    if (data.hasExtra("latitude")) {
                        // Each value is taken only when present, so a reply without one of them
                        // keeps the previous coordinate or address.
                        latitude = data.getDoubleExtra("latitude", 0);
                    }
                    if (data.hasExtra("longitude")) {
                        longitude = data.getDoubleExtra("longitude", 0);
                    }

                    if (data.hasExtra("address")) {
                        mTv_Address.setText(data.getStringExtra("address"));
                    }
                }
                break;

            case 188:
                //图片/视频选择结果回调
                if (PictureSelector.obtainMultipleResult(data).size() > 0) {
                    // A non-empty pick replaces selectList entirely and clears the old video path
                    // and frame, because the selector was given the earlier list as its
                    // preselection.
                    selectList.clear();
                    videoUri = "";
                    videoScreenshot = "";
                    recyclerView.setVisibility(View.VISIBLE);
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // view_19 shows only while no audio is attached, and view_20 follows whether
                    // anything is selected.
                    if (TextUtils.isEmpty(audioUrl)) {
                        findViewById(R.id.view_19).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.view_19).setVisibility(View.GONE);
                    }

                    if (selectList.size() > 0) {
                        findViewById(R.id.view_20).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.view_20).setVisibility(View.GONE);
                        findViewById(R.id.view_19).setVisibility(View.GONE);
                    }

                    for (LocalMedia media : selectList) {
                        if (PictureMimeType.getMimeType(media.getMimeType()) == 2) { //视频
                            // For a video the path is kept, and a frame from
                            // AppUtils.getVideoFrame is saved under external storage, named with
                            // the current time in milliseconds. That file is the cover image sent
                            // with the post.
                            videoUri = media.getPath();
                            iv_video_screenshot = (ImageView) findViewById(R.id.iv_video_screenshot);

                            Bitmap bitmap = AppUtils.getVideoFrame(media.getPath());

                            videoScreenshot = AppUtils.saveBitmap(Environment.getExternalStorageDirectory().getPath(), bitmap, String.valueOf(System.currentTimeMillis()));
                            if (!videoUri.contains("")) {
                                Toast.makeText(this, R.string.Please_upload_video_in_mp4_format, Toast.LENGTH_LONG).show();
                                videoUri = "";
                                videoScreenshot = "";
                                selectList.clear();
                                return;
                            }
                        }
                    }

                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // A file over 200 MB starts compression and sets the flag to 1, which blocks
                    // sending until a compression callback sets 2. A smaller file is ready at
                    // once.
                    if (FileUtils.getFileSizeInMb(videoUri) > 200) {
                        compressFlag = 1;
                        compressVideo();
                    } else {
                        compressFlag = 2;
                    }

                } else {
                    // An empty result hides the grid only if nothing was selected before.
                    if (selectList.size() <= 0) {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                break;

            case 100:
                // Marks playback as ended, so the next play tap builds a new player for the new
                // audio.
                playeEnd = true;
                if (resultCode == 100) { //单独录制
                    // The recording screen returns its path and a ready-made duration label. The
                    // duration is divided by 1000 and rounded up, so 12300 becomes 13.
                    audioUrl = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(audioUrl)) {
                        double duration = AppUtils.getAudioDuration(audioUrl);
                        audioDuration = "" + (int) Math.ceil((duration / 1000));

                        String timeString = data.getStringExtra("audioStyle");
                        tv_record_dur_time.setText(timeString);
                        rl_audio.setVisibility(View.VISIBLE);
                    }

                } else { //音频选择
                    // Picked audio takes its duration from media.getDuration and truncates it
                    // instead: 12300 becomes 12. The list is emptied afterwards, so the next audio
                    // pick starts with nothing preselected.
                    selectAudioList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectAudioList) {
                        audioUrl = media.getPath();
                        audioDuration = "" + (int) (media.getDuration() / 1000);
                        tv_record_dur_time.setText("" + DateUtils.timeParse(AppUtils.getAudioDuration(audioUrl)));
                        rl_audio.setVisibility(View.VISIBLE);
                    }
                    selectAudioList.clear();
                }

                // With media selected, view_20 shows and view_19 hides, because audio now sits
                // alongside the media.
                if (selectList.size() > 0) {
                    findViewById(R.id.view_20).setVisibility(View.VISIBLE);
                    findViewById(R.id.view_19).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.view_20).setVisibility(View.GONE);
                }
                break;

            case 53231:
                // Reads the cached watermark list again and hides rl_water_set when a type "5"
                // entry exists. An empty cache leaves the row as it was.
                List<WaterMarkBean> list = AppUtils.getWaterMarkList(this);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getSettingType().equals("5")) {
                            if (list.get(i).getSettingVal().equals("1")) {
                                rl_water_set.setVisibility(View.GONE);
                            } else {
                                rl_water_set.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Finds and wires every view, then sets up the watermark row, the photo grid, the counter and
     * the text listeners, and switches between the personal and group layouts by groupId. It reads
     * mActivity and groupId, so onCreate must assign both and set the content layout before
     * calling it.
     */
    public void initView() {

        rl_water_set = (RelativeLayout) findViewById(R.id.rl_water_set);
        img_del_water = (ImageView) findViewById(R.id.img_del_water);
        tv_water_mark = (TextView) findViewById(R.id.tv_water_mark);
        img_del_water.setOnClickListener(this);
        // The "osinfo" value WaterMarkSwitch is written as "1" when the user dismisses the
        // watermark row, which keeps the row hidden from then on. Otherwise the cached watermark
        // list is checked, and only an empty cache starts getMemberSettingInfo.
        if (!TextUtils.isEmpty(AppUtils.getSpString(this, "osinfo", "WaterMarkSwitch"))) {
            if (AppUtils.getSpString(this, "osinfo", "WaterMarkSwitch").equals("1")) {
                rl_water_set.setVisibility(View.GONE);
            } else {
                List<WaterMarkBean> list = AppUtils.getWaterMarkList(this);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getSettingType().equals("5")) {
                            if (list.get(i).getSettingVal().equals("1")) {
                                rl_water_set.setVisibility(View.GONE);
                            } else {
                                rl_water_set.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    getMemberSettingInfo();
                }
            }
        } else {
            List<WaterMarkBean> list = AppUtils.getWaterMarkList(this);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSettingType().equals("5")) {
                        if (list.get(i).getSettingVal().equals("1")) {
                            rl_water_set.setVisibility(View.GONE);
                        } else {
                            rl_water_set.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                getMemberSettingInfo();
            }
        }

        tv_water_mark.setText(HtmlTextUtils.buildClickableText(this, getString(R.string.water_mark_set), getString(R.string.add_water_mark), tv_water_mark));

        custom_wave_voice = (LineWaveVoiceView) mActivity.findViewById(R.id.custom_wave_voice);
        img_play_pause = (CheckBox) mActivity.findViewById(R.id.img_play_pause);
        rl_audio = (RelativeLayout) mActivity.findViewById(R.id.rl_audio);
        tv_record_dur_time = (TextView) mActivity.findViewById(R.id.tv_record_dur_time);
        img_del_audio = (ImageView) mActivity.findViewById(R.id.img_del_audio);

        // This handler sends messages to this activity's handleMessage, which returns false for
        // every message.
        handler = new Handler(this);
        mTv_skillanddemand = (TextView) mActivity.findViewById(R.id.tv_skillanddemand);
        mEdit_content = (EditText) mActivity.findViewById(R.id.release_content_edit);
        mTv_Address = (TextView) mActivity.findViewById(R.id.release_address_edit);
        // Group posts get their own hint text.
        if (!TextUtils.isEmpty(groupId)) {
            mEdit_content.setHint(R.string.group_dynamic_hint);
        }
        iv_del = (ImageView) findViewById(R.id.iv_del);
        del_video = (ImageView) findViewById(R.id.del_video);

        img_play_pause.setOnClickListener(this);
        img_del_audio.setOnClickListener(this);
        getRight().setOnClickListener(this);
        getLeft().setOnClickListener(this);
        iv_del.setOnClickListener(this);
        del_video.setOnClickListener(this);
        findViewById(R.id.release_rl).setOnClickListener(this);

        // The address is filled in from the last building name stored under "AppInfo".
        String address = AppUtils.getSpString(getContext(), "AppInfo", "location_build_name");
        mTv_Address.setText("" + address);


        boxSina = (CheckBox) mActivity.findViewById(R.id.boxSina);
        boxWX = (CheckBox) mActivity.findViewById(R.id.boxWX);
        mRL_release_r2 = findViewById(R.id.release_r2);
        mRL_release_r2.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler);


        ly_public = (LinearLayout) findViewById(R.id.ly_public);
        ly_private = (LinearLayout) findViewById(R.id.ly_private);
        ly_direction = (LinearLayout) findViewById(R.id.ly_direction);
        tv_public = (TextView) findViewById(R.id.tv_public);
        tv_private = (TextView) findViewById(R.id.tv_private);
        tv_direction = (TextView) findViewById(R.id.tv_direction);
        tv_show_state = (TextView) findViewById(R.id.tv_show_state);
        if(TextUtils.isEmpty(groupId)) {
            tv_show_state.setText(getString(R.string.state_public_set));
        } else {
            tv_show_state.setText(getString(R.string.post_group_space));
        }

        ly_public.setOnClickListener(this);
        ly_private.setOnClickListener(this);
        ly_direction.setOnClickListener(this);

        // A four-column grid with 4 dp gaps.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 4.0f), false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // onAddPicClickListener is a field set up before onCreate runs, so it is ready here.
        adapter = new PhotoGridAdapter(this, onAddPicClickListener, "publishActivity");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PhotoGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Item taps open a preview by media type: images open the external gallery preview
                // at that position, and a video opens in the video player.
                if (selectList.size() > 0) {
                    // Position 10 never indexes selectList, which holds at most nine items. It
                    // hides the grid and view_19, and also view_20 when audio is attached.
                    if (position == 10) {
                        recyclerView.setVisibility(View.GONE);
                        findViewById(R.id.view_19).setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(audioUrl)) {
                            findViewById(R.id.view_20).setVisibility(View.GONE);
                        }
                    } else {
                        LocalMedia media = selectList.get(position);
                        int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                        switch (mediaType) {
                            case 1:
                                // 预览图片
                                PictureSelector.create(PublishActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                                break;
                            case 2:
                                // 预览视频
                                PictureSelector.create(PublishActivity.this).externalPictureVideo(media.getPath());
                                break;
                        }
                    }
                }
            }
        });

        iv_down_up = (ImageView) findViewById(R.id.iv_down_up);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        iv_audio = (ImageView) findViewById(R.id.iv_audio);
        iv_at = (ImageView) findViewById(R.id.iv_at);//@好友
        iv_number_sign = (ImageView) findViewById(R.id.iv_number_sign);//#号
        iv_down_up.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        iv_at.setOnClickListener(this);
        iv_audio.setOnClickListener(this);
        iv_number_sign.setOnClickListener(this);


        // Progress is shown in count mode and stays hidden until compression starts.
        mTvProgressBar1 = (CircleTextProgressbar) findViewById(R.id.tv_red_progress_text1);
        mTvProgressBar1.setProgressType(CircleTextProgressbar.ProgressType.COUNT);// 设置进度展示类型
        mTvProgressBar1.setVisibility(View.GONE);

        count_tv = (TextView) findViewById(R.id.count_tv);
        count_tv.setVisibility(View.INVISIBLE);
        // The counter starts hidden. afterTextChanged rewrites it and hides it again whenever the
        // box becomes empty.
        count_tv.setText("0/500");
        mEdit_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // After a delete key, if any mention or topic is recorded, the text is highlighted
                // again 200 ms later, once the deletion has been applied, and the cursor moves to
                // the end. Returning false lets the key carry out the deletion as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL) {

                    if (noticeList.size() > 0 || topicList.size() > 0) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String mContent = mEdit_content.getText().toString();
                                mEdit_content.setText(MentionSpanHelper.getInstance().highlight(mContent, ContextCompat.getColor(getContext(), R.color.colors4F7DAF), noticeList, topicList));
                                mEdit_content.setSelection(mContent.length());
                            }
                        }, 200);
                    }
                }
                return false;
            }
        });


        // 定义编辑变化的监听器
        mEdit_content.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int mStart;//光标开始位置
            private int mEnd;//光标结束位置

            /*
            * 输入文字之前的状态
            * */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // mEnd holds how many characters the change inserts, so the check below reacts
                // only to typing a single character.
                mStart = start;
                mEnd = after;
                temp = s;
            }

            /*
            * 输入文字中的状态，count是一次性输入字符数
            * */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /*
            * 输入文字后的状态
            * */
            @Override
            public void afterTextChanged(Editable s) {
                if (temp.equals(s.toString())) {
                    return;
                }
                content = mEdit_content.getText().toString();
                count_tv.setText(content.length() + "/500");
                if (s.length() == 0) {
                    count_tv.setVisibility(View.INVISIBLE);
                }

                // The friend picker opens only when exactly one character was inserted and the
                // trimmed text ends in "@". Typing "@" after "hi " opens it, while pasting "x@"
                // does not. Its answer comes back under request code 0.
                String inputAfterText = s.toString().trim();
                // 输入@后弹出好友选择
                if (!StringUtils.isEmpty(inputAfterText) && mEnd == 1 && inputAfterText.substring(inputAfterText.length() - 1, inputAfterText.length()).equals("@")) {
                    Intent intent = new Intent(PublishActivity.this, MyFriendListActivity.class);
                    intent.putExtra("publish", "publish");
                    startActivityForResult(intent, 0);
                }
            }
        });

        // The filter is built with a limit of 4000 and the R.string.number_exceed message.
        mEdit_content.setFilters(new InputFilter[]{new MaxLengthInputFilter(4000, getContext(), getResources().getString(R.string.number_exceed))});


        // Personal posts show the share row and hide the group section. Group posts hide sharing
        // and build cb_public and the label list, which sendDynamic reads only when groupId is
        // set.
        if (TextUtils.isEmpty(groupId)) {
            mRL_release_r2.setVisibility(View.GONE);
            findViewById(R.id.ll_skill_share).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_share).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_group_view).setVisibility(View.GONE);
            findViewById(R.id.ly_dynamic_type).setVisibility(View.GONE);

        } else {
            mRL_release_r2.setVisibility(View.GONE);
            findViewById(R.id.ll_skill_share).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_share).setVisibility(View.GONE);
            findViewById(R.id.ll_group_view).setVisibility(View.VISIBLE);
            cb_public = (CheckBox) findViewById(R.id.cb_public);

            recycler_group_label = findViewById(R.id.recycler_group_label);
            LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
            mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_group_label.setLayoutManager(mLayoutManager1);
            groupLabelAdapter = new GroupLabelAdapter(getContext());
            recycler_group_label.setAdapter(groupLabelAdapter);
            //动态标签
            getAllDynamicLabel(groupId);
        }

        // Stored coordinates are used only when both are present. Otherwise they stay at 0, which
        // the send path treats as no location.
        if (!TextUtils.isEmpty(AppUtils.getLatitude(this)) && !TextUtils.isEmpty(AppUtils.getLongitude(this))) {
            latitude = Double.parseDouble(AppUtils.getLatitude(this));
            longitude = Double.parseDouble(AppUtils.getLongitude(this));
        }


        // A topic passed in by the launching intent is inserted the same way as a picked one;
        // topic_id must then be an integer string.
        if (!StringUtils.isEmpty(topic_title)) {
            StringBuffer builder = new StringBuffer(mEdit_content.getText().toString());
            String newTitle = topic_title.replace("#", "").trim();
            builder.append(" #" + newTitle.trim() + "# ");
            JSONObject object = new JSONObject();

            try {
                object.put(newTitle.trim(), Integer.valueOf(topic_id).intValue());
                json.put("", object);
                TopicBean noticeBean = new TopicBean();
                noticeBean.setTopicId(topic_id);
                noticeBean.setTopicName(newTitle.trim());
                noticeBean.setTopicType(1);
                topicList.add(noticeBean);
                mEdit_content.setText(MentionSpanHelper.getInstance().highlight(builder.toString(), ContextCompat.getColor(getContext(), R.color.colors4F7DAF), noticeList, topicList));
                mEdit_content.setSelection(builder.toString().length());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getString(String text) {
        if (text == null) {
            return "";
        }
        for (int i = text.length() - 1; i > 0; i++) {
            text.charAt(i);
        }
        return null;
    }

    /**
     * Handles every click on this screen by view id.
     */
    @Override
    @RequiresApi
    public void onClick(View view) {

        switch (view.getId()) {
            // The skill picker needs a login and a real-name status of "1"; without a login the
            // login screen replaces this one. beanList is empty only before the skill list arrives
            // or after that request failed, because a successful load always adds the placeholder.
            case R.id.release_r2:
                mIm.hideSoftInputFromWindow(mEdit_content.getWindowToken(), 0);
                String status = NullSafe.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2())
                        .map(UserInfoBean::getRealNameAuth).orElse("");
                if (LoginManager.isLogin()) {
                    if (status != null) {
                        if ("1".equals(status.trim())) {
                            if (beanList.size() == 0) {
                                Toast.makeText(this, getString(R.string.no_post_skill), Toast.LENGTH_SHORT).show();
                            } else {
                                ShowPickerView();
                            }
                        } else {
                            Toast.makeText(this, R.string.Authentication_before_post_skill, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("mTilte", "1");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
                break;
            case R.id.right_tv:
                // The assignment inside the condition runs on every tap, so Content always equals
                // the current text. Trailing newlines are then removed, so "hi\n\n" becomes "hi".
                if (!TextUtils.isEmpty(Content = mEdit_content.getText().toString())) {
                    while (Content.length() > 0 && Content.lastIndexOf("\n") == (Content.length() - 1)) {
                        Content = Content.substring(0, Content.length() - 1);
                    }
                }

                String memberId = AppUtils.getToken();
                String lat = String.valueOf(latitude);
                String lon = String.valueOf(longitude);
                mStr_address = mTv_Address.getText().toString();
                // Sending waits until any running compression has finished.
                if (compressFlag == 1 && compressFlag != 2) {
                    ToastUtils.show(this, getString(R.string.video_compressed));
                    return;
                }

                // Text is required only when no media is selected. In either case the text must be
                // at most 4001 characters, and coordinates of exactly 0,0 are sent as empty
                // strings, meaning no location. The login token is passed as the user id.
                if (selectList.size() == 0) {
                    if (TextUtils.isEmpty(Content.trim())) {
                        Toast.makeText(this, getString(R.string.publishing_content_cannot_be_empty), Toast.LENGTH_SHORT).show();
                    } else if (Content.length() <= 4001) {
                        if (latitude == 0.0 && longitude == 0.0) {
                            sendDynamic(memberId, "", Content, "", "", mStr_address, PartId);
                        } else {
                            sendDynamic(memberId, "", Content, lon, lat, mStr_address, PartId);
                        }
                    }
                } else {
                    if (Content.length() <= 4001) {
                        if (latitude == 0.0 && longitude == 0.0) {
                            sendDynamic(memberId, "", Content, "", "", mStr_address, PartId);
                        } else {
                            sendDynamic(memberId, "", Content, lon, lat, mStr_address, PartId);
                        }
                    }
                }
                break;

            case R.id.iv_down_up:
                toggleSoftInput(mEdit_content, this);
                break;
            case R.id.left_tv:
                BackPressHelper.onBack(this);
                break;

            case R.id.release_rl:
                // Opens the map to choose a place; the answer comes back under 6611.
                Intent intent = new Intent();
                intent.setClass(this, GaodeMapActivity.class);
                intent.putExtra("publishactivity", "gaode");
                startActivityForResult(intent, 6611);
                break;

            case R.id.iv_photo:
                mIm.hideSoftInputFromWindow(mEdit_content.getWindowToken(), 0);
                // Picking more media waits for compression, as sending does.
                if (compressFlag == 1 && compressFlag != 2) {
                    ToastUtils.show(this, getString(R.string.video_compressed));
                    return;
                }

                showShareDialog();

                break;

            case R.id.iv_audio:
                checkPublishPermission();
                break;


            case R.id.img_play_pause:
                // Starts a new player when nothing has played yet or the last playback ended.
                // Otherwise a tap toggles pause, resetting the wave while paused and starting it
                // again on resume.
                if (!mIsPlay || playeEnd) {
                    custom_wave_voice.reset();
                    mIsPlay = true;
                    play();
                } else {
                    if (player.isPause()) {
                        player.setPause(false);
                        if (!custom_wave_voice.isRunning()) {
                            custom_wave_voice.start();
                        }

                    } else {
                        custom_wave_voice.reset();
                        player.setPause(true);


                    }
                }
                break;

            case R.id.iv_at:
                Intent intent2 = new Intent(PublishActivity.this, MyFriendListActivity.class);
                intent2.putExtra("publish", "publish");
                startActivityForResult(intent2, 0);
                break;

            case R.id.iv_number_sign:
                startActivityForResult(new Intent(PublishActivity.this, TopicActivity.class), 0);
                break;

            // Removing audio hides the audio row, stops playback and clears audioUrl, so a video
            // can be attached again. view_19 shows only when more than one item is selected.
            case R.id.img_del_audio:
                rl_audio.setVisibility(View.GONE);
                if (player != null) {
                    player.stop();
                }
                findViewById(R.id.view_20).setVisibility(View.VISIBLE);
                if (selectList.size() > 1) {
                    findViewById(R.id.view_19).setVisibility(View.VISIBLE);
                }
                audioUrl = "";
                break;

            case R.id.iv_del:
                // Zero coordinates tell the send path there is no location.
                latitude = 0.0;
                longitude = 0.0;
                mTv_Address.setText("");
                break;

            case R.id.iv_video_screenshot:
                VideoPlayer.play(this, videoUri, "", "");
                break;

            // DynamicStatus follows the chosen visibility and the chosen option is coloured.
            // ll_public_dynamic is shown only for the public option.
            case R.id.ly_direction:
                DynamicStatus = "2";
                tv_show_state.setText(getString(R.string.state_direction_set));
                tv_public.setTextColor(getResources().getColor(R.color.colorFF999999));
                tv_private.setTextColor(getResources().getColor(R.color.colorFF999999));
                tv_direction.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                findViewById(R.id.ll_public_dynamic).setVisibility(View.GONE);
                break;

            case R.id.ly_private:

                DynamicStatus = "1";
                tv_show_state.setText(getString(R.string.state_private_set));
                tv_public.setTextColor(getResources().getColor(R.color.colorFF999999));
                tv_private.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                tv_direction.setTextColor(getResources().getColor(R.color.colorFF999999));
                findViewById(R.id.ll_public_dynamic).setVisibility(View.GONE);

                break;

            case R.id.ly_public:
                DynamicStatus = "0";
                if(TextUtils.isEmpty(groupId)) {
                    tv_show_state.setText(getString(R.string.state_public_set));
                } else {
                    tv_show_state.setText(getString(R.string.post_group_space));
                }

                tv_public.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                tv_private.setTextColor(getResources().getColor(R.color.colorFF999999));
                tv_direction.setTextColor(getResources().getColor(R.color.colorFF999999));
                findViewById(R.id.ll_public_dynamic).setVisibility(View.VISIBLE);
                break;

            // Saves the dismissal, so initView keeps the watermark row hidden on later visits.
            case R.id.img_del_water:
                rl_water_set.setVisibility(View.GONE);
                AppUtils.putSpString(this, "osinfo", "WaterMarkSwitch", "1");
                break;

            default:
                break;
        }
    }

    private void newDataInsert( String id, String typeId, String content, String lon, String lat, String address, String partId) {
        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        NewDynamicBean newDynamicBean = new NewDynamicBean();
        NewDynamicBean.NewDynamicData dynamicData = newDynamicBean.new NewDynamicData();
        dynamicData.setModel("1");
        dynamicData.setId(id);
        if (userInfo != null) {
            dynamicData.setMemPhoto(userInfo.getLittlePhoto());
            dynamicData.setNickname(userInfo.getNickname());
            dynamicData.setJob(userInfo.getJob());
            dynamicData.setMemberAuth(userInfo.getMemberAuth());
        }
        dynamicData.setContent(content);
        dynamicData.setDynamicAddress(address);
        dynamicData.setLat(lat);
        dynamicData.setLon(lon);

        dynamicData.setCreatetime(AppUtils.getNowTime());
        dynamicData.setComment("0");
        dynamicData.setIsCollect("0");
        dynamicData.setIsStore("0");
        dynamicData.setStore("0");
        dynamicData.setDistance("0");
        dynamicData.setLocation(true);
        List<NewDynamicBean.NewDynamicData.ImageItem> infoList = new ArrayList<>();
        for (LocalMedia media : selectList) {
            int[] wrh = ImageUtils2.getImageSize(media.getPath());
            if(wrh[1] > 10000) {
                Toast.makeText(mContext,getString(R.string.long_picture), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (selectList != null && selectList.size() > 0) {
            for (LocalMedia media : selectList) {
                NewDynamicBean.NewDynamicData.ImageItem imageItem = dynamicData.new ImageItem();
                imageItem.setBigImage(media.getPath());
                imageItem.setImage(media.getPath());
                imageItem.setImaLocation(true);

                if (selectList.size() == 1) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(media.getPath(), options);
                    int width = options.outWidth;
                    int heightRaw = options.outHeight;
                    imageItem.setHeight("" + heightRaw);
                    imageItem.setWidth("" + width);
                }
                infoList.add(imageItem);
            }
        }

        dynamicData.setImageList(infoList);
        dynamicData.setDynamicStoreList(new ArrayList<>());
        dynamicData.setDynamicCommentList(new ArrayList<>());
    }

    private void newDataVideo(String id, String typeId, String content, String lon, String lat, String address, String partId) {
        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        NewDynamicBean newDynamicBean = new NewDynamicBean();
        NewDynamicBean.NewDynamicData dynamicData = newDynamicBean.new NewDynamicData();
        dynamicData.setModel("4");
        dynamicData.setId(id);
        if (userInfo != null) {
            dynamicData.setMemPhoto(userInfo.getLittlePhoto());
            dynamicData.setJob(userInfo.getJob());
            dynamicData.setNickname(userInfo.getNickname());
            dynamicData.setMemberAuth(userInfo.getMemberAuth());
        }
        dynamicData.setContent(content);
        dynamicData.setDynamicAddress(address);
        dynamicData.setLat(lat);
        dynamicData.setLon(lon);

        dynamicData.setCreatetime(AppUtils.getNowTime());
        dynamicData.setComment("0");
        dynamicData.setIsCollect("0");
        dynamicData.setIsStore("0");
        dynamicData.setStore("0");
        dynamicData.setDistance("0");
        dynamicData.setLocation(true);
        dynamicData.setVideoImage(videoScreenshot);
        dynamicData.setVideoUrl(videoUri);
        dynamicData.setInsertVideoImg("1");

        List<NewDynamicBean.NewDynamicData.ImageItem> infoList = new ArrayList<>();
        NewDynamicBean.NewDynamicData.ImageItem imageItem = dynamicData.new ImageItem();
        imageItem.setImaLocation(true);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(videoScreenshot, options);
        int width = options.outWidth;
        int heightRaw = options.outHeight;
        if (width > 200 || heightRaw > 200) {
            if (width >= heightRaw) {
                imageItem.setWidth("200");
                imageItem.setHeight("" + (int) ((double) heightRaw * (200.0 / (double) width)));
            } else if (width < heightRaw) {
                imageItem.setHeight("200");
                imageItem.setWidth("" + (int) ((double) width * (200.0 / (double) heightRaw)));
            }
        } else {
            imageItem.setHeight("" + heightRaw);
            imageItem.setWidth("" + width);
        }

        infoList.add(imageItem);

        dynamicData.setImageList(infoList);
        dynamicData.setDynamicStoreList(new ArrayList<>());
        dynamicData.setDynamicCommentList(new ArrayList<>());
    }


    /**
     * Opens this screen. An empty or null groupId makes a personal post; any other value makes a
     * group post.
     */
    public static void newInstance(Context context, String groupId) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * 切换软键盘
     *
     * @param view
     * @param activity
     */
    public static void toggleSoftInput(android.view.View view, android.app.Activity activity) {
        // The input method service is taken from the view's context. If that lookup gives null,
        // nothing happens.
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.toggleSoftInput(0, 0);
        }
    }

    /**
     * Reads groupId and any topic extras, then sets mActivity and the content layout before
     * initView, which depends on both. mIm is set before any click can use it. The skill list is
     * requested after the views exist, and the app-indexing client is built here for onStart and
     * onStop.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("groupId");
        if (getIntent().hasExtra("title")) {
            topic_title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("")) {
            topic_id = getIntent().getStringExtra("");
        }

        mActivity = this;
        publishActivity = this;
        noticeList.clear();
        topicList.clear();


        setContentLayout(R.layout.act_publish);
        setTitleText(getString(R.string.publish_feed));
        setRightText(getString(R.string.app_send));
        Drawable drawable = getResources().getDrawable(R.mipmap.img_closebg);
        drawable.setBounds(0, 0, AppUtils.dp2px(this, 15.0f), AppUtils.dp2px(this, 15.0f));
        setLeftBg(drawable);


        mIm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        PreviewOtherService();

        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        builder.addApi(com.google.android.gms.appindexing.AppIndex.API);
        client = builder.build();
    }

    /**
     * Cancels any compression, stops the player and dismisses the loading indicator, which
     * postBullToken leaves showing after a successful token fetch.
     */
    @Override
    protected void onDestroy() {
        com.iceteck.silicompressorr.VideoCompressor.cancel();
        if (player != null) {
            player.stop();
        }
        com.iceteck.silicompressorr.VideoCompressor.cancel();
        AppUtils.dismissLoading();
        super.onDestroy();
    }

    /**
     * The back key cancels compression before BackPressHelper handles leaving, and the key is
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            com.iceteck.silicompressorr.VideoCompressor.cancel();
            BackPressHelper.onBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops playback when the screen leaves the foreground. Setting playeEnd makes the next tap
     * start from the beginning.
     */
    @Override
    public void onPause() {
        playeEnd = true;
        playStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // A compression that onStop cancelled runs again.
        if (compressFlag == 1) {
            compressVideo();
        }
        // The client built in onCreate is connected before the indexing action starts. onStop ends
        // the action before disconnecting.
        client.connect();
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here is why onStart restarts a compression whose flag is still 1.
        com.iceteck.silicompressorr.VideoCompressor.cancel();
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }


    /**
     * A tap on the grid's add cell follows the same compression block as the photo button, then
     * shows the media-type sheet.
     */
    private PhotoGridAdapter.OnAddPicClickListener onAddPicClickListener = new PhotoGridAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (compressFlag == 1 && compressFlag != 2) {
                ToastUtils.show(PublishActivity.this, getString(R.string.video_compressed));
                return;
            }
            showShareDialog();
        }
    };

    /**
     * 选择视频或图片的dialog
     */
    private void showShareDialog() {
        // person_hiding is the first option (attach video), person_cancel the second (attach
        // picture), and person_cancel1 cancels. Images and video never mix: each option is refused
        // when the other type is already selected, and video is also refused while audio is
        // attached.
        ActionSheetDialog.showSheet(this, "", getString(R.string.attach_video),
                getString(R.string.attach_picture),
                new DialogItemClickListener<String>() {
                    @Override
                    public void onItemClick(Dialog dialog, View view, String item, int position) {
                        switch (view.getId()) {
                            case R.id.person_hiding:
                                themeId = R.style.picture_white_style;
                                for (LocalMedia media : selectList) {
                                    if (PictureMimeType.getMimeType(media.getMimeType()) == 1) {
                                        Toast.makeText(PublishActivity.this, getString(R.string.not_choose_picture_videos_at_the_same_time), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                if (!TextUtils.isEmpty(audioUrl)) {
                                    Toast.makeText(PublishActivity.this, getString(R.string.remove_recording_try), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                {
                                    PermissionRequest request = PermissionRequest.with(PublishActivity.this);
                                    request.permission(PermissionConstants.Group.MEDIA);
                                    request.request(new PermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> granted, boolean isAll) {
                                            if (isAll) {
                                                // The grid is limited to one item before the video
                                                // selector opens.
                                                adapter.setSelectMax(1);
                                                shootPhoto();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> denied, boolean quick) {
                                            if (quick) {
                                                PermissionRequest.openSettings(getActivity());
                                            }
                                        }
                                    });
                                }
                                // The video sheet closes at once, whatever the permission answer.
                                // The picture sheet closes only after a full grant.
                                dialog.dismiss();
                                break;
                            case R.id.person_cancel:
                                for (LocalMedia media : selectList) {
                                    if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                                        Toast.makeText(PublishActivity.this, getString(R.string.not_choose_picture_videos_at_the_same_time), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                {
                                    PermissionRequest request = PermissionRequest.with(PublishActivity.this);
                                    request.permission(PermissionConstants.Group.MEDIA);
                                    request.request(new PermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> granted, boolean isAll) {
                                            if (isAll) {
                                                themeId = R.style.picture_white_style;
                                                // Up to nine pictures.
                                                adapter.setSelectMax(9);
                                                selectPhoto();
                                                dialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> denied, boolean quick) {
                                            if (quick) {
                                                PermissionRequest.openSettings(getActivity());
                                            }
                                        }
                                    });
                                }
                                break;

                            case R.id.person_cancel1:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }

                    }
                });
    }

    /**
     * Stops any AudioPlayerManager playback, then offers a recording through AudioRecordActivity
     * or an audio file. Both options stop the preview player and are refused while a video is
     * selected, and picking a file also needs the AccessChecker check to pass. Both answer under
     * request code 100, and onActivityResult tells the recorder apart by its result code of 100.
     */
    @RequiresApi
    private void showAudioDialog() {
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().stop();
        }
        ActionSheetDialog.showSheet(this, "", getString(R.string.record_voice),
                getString(R.string.audio_file),
                new DialogItemClickListener<String>() {
                    @Override
                    public void onItemClick(Dialog dialog, View view, String item, int position) {
                        switch (view.getId()) {
                            case R.id.person_hiding:
                                playStop();
                                for (LocalMedia media : selectList) {
                                    if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                                        Toast.makeText(PublishActivity.this, getString(R.string.not_choose_audio_videos_at_the_same_time), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                intent = new Intent(PublishActivity.this, AudioRecordActivity.class);
                                startActivityForResult(intent, 100);
                                dialog.dismiss();
                                break;
                            case R.id.person_cancel:
                                if (AccessChecker.getInstance().isBlocked(getActivity())) {
                                    return;
                                }
                                playStop();
                                for (LocalMedia media : selectList) {
                                    if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {
                                        Toast.makeText(PublishActivity.this, getString(R.string.not_choose_audio_videos_at_the_same_time), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                themeId = R.style.picture_white_style;
                                adapter.setSelectMax(9);
                                selectAudio();
                                dialog.dismiss();
                                break;

                            case R.id.person_cancel1:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Shows loading, fetches an upload token for the dynamic bucket, stores it in data and starts
     * a publish service. A video post, detected from the first selected item's mime type, goes to
     * PublishIntentVideoService; image, text-only and audio posts go to PublishIntentService. The
     * loading indicator is dismissed here only on failure, when the server message is shown.
     */
    private void postBullToken(IntentServiceBean data) { //获取七牛上传凭证后启动发布服务

        AppUtils.showLoading(this);

        PublicAPIUtils publicAPIUtils = PublicAPIUtils.getInstance(getContext());
        publicAPIUtils.getUploadToken(QiNiuBucketNameEnum.Bucket_Name_dynamic.getBucketName(), new HttpCallback3() {
            @Override
            public void success(Object t) {
                UploadTokenBean bean = (UploadTokenBean) t;
                Bucketname = bean.getData().getUploadToken();
                data.setBucketname(Bucketname);
                if (selectPath.size() > 0) {
                    if (PictureMimeType.getMimeType(selectList.get(0).getMimeType()) == 2) {
                        Intent intent = new Intent(PublishActivity.this, PublishIntentVideoService.class);
                        intent.putExtra("data", data);
                        startService(intent);
                    } else {
                        Intent intent = new Intent(PublishActivity.this, PublishIntentService.class);
                        intent.putExtra("data", data);
                        startService(intent);
                    }
                } else {
                    Intent intent = new Intent(PublishActivity.this, PublishIntentService.class);
                    intent.putExtra("data", data);
                    startService(intent);
                }
            }

            @Override
            public void failed(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                AppUtils.dismissLoading();
            }
        });
    }

    /**
     * Opens the audio gallery for exactly one file, with no camera, preselecting selectAudioList.
     * The result comes back under request code 100.
     */
    private void selectAudio() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAudio())
                .theme(themeId)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isArtwork_Master(true)
                .isDynamic_Master(true)
                .selectionMode(SelectModeConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectAudioList)
                .minimumCompressSize(100)
                .imageFormat("")
                .forResult(100);
    }

    /**
     * Opens the image gallery for one to nine pictures, preselecting selectList so earlier picks
     * stay chosen. The result comes back under request code 188.
     */
    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .theme(this.themeId)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isArtwork_Master(true)
                .isDynamic_Master(true)
                .selectionMode(SelectModeConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Checks the selection, drops mentions and topics the text no longer contains, packs
     * everything into an IntentServiceBean and passes it to postBullToken. If any item is
     * rejected, a toast is shown and nothing is sent.
     */
    private void sendDynamic(String userid, String typeId, String content, String lon, String lat, String address, String partId) {
        for (LocalMedia media : selectList) {
            int[] wrh = ImageUtils2.getImageSize(media.getPath());
            // An item whose second getImageSize value is over 10000 is refused as a picture that
            // is too long.
            if (wrh[1] > 10000) {
                Toast.makeText(mContext, R.string.long_picture, Toast.LENGTH_SHORT).show();
                return;
            }

            // The suffix is whatever follows the last dot: "a/b.gif" gives "gif", and a path with
            // no dot gives the whole path, because lastIndexOf returns -1. Images and gifs over 12
            // MB are refused.
            String suffix = media.getPath().substring(media.getPath().lastIndexOf('.') + 1);
            if (ImageUtils2.isImageFile(media.getPath()) || suffix.equals("gif")) {
                double size = FileUtils.getFileSizeInMb(media.getPath());
                if (size > 12) {
                    Toast.makeText(this, getString(R.string.Image_is_too_large_to_support_upload), Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }

        selectPath.clear();
        for (LocalMedia media : selectList) {
            selectPath.add(media.getPath());
        }

        // Example: with the text "hi @Ann" and recorded mentions Ann and Bob, Bob is removed, so
        // only mentions still written in the text are sent. Topics must appear in the full
        // "#name#" form to stay.
        if (noticeList.size() > 0) {
            Iterator<NoticeBean> iter = noticeList.iterator();
            while (iter.hasNext()) {
                NoticeBean bean = iter.next();
                if (!content.contains("@" + bean.getMemberName())) {
                    iter.remove();
                }
            }
        }

        if (topicList.size() > 0) {
            Iterator<TopicBean> iter = topicList.iterator();
            while (iter.hasNext()) {
                TopicBean bean = iter.next();
                if (!content.contains("#" + bean.getTopicName() + "#")) {
                    iter.remove();
                }
            }
        }
        IntentServiceBean data = new IntentServiceBean();
        data.setSelectPath(selectPath);
        data.setAddress(address);
        data.setLat(lat);
        data.setLon(lon);
        data.setPartId(partId);
        data.setTypeId(typeId);
        data.setUserId(userid);
        data.setText(content);
        // Bucketname here holds the last token, or null before the first one. postBullToken
        // overwrites it with a fresh token before any service starts.
        data.setBucketname(Bucketname);
        data.setVideoUri(videoUri);
        data.setVideoScreenshot(videoScreenshot);
        data.setAtTopic(json.toString());
        data.setNoticeData(JsonUtils.toJson(noticeList));
        data.setTopicData(JsonUtils.toJson(topicList));
        data.setAudioTime(audioDuration);
        data.setAudioUrl(audioUrl);
        data.setPrivateState(DynamicStatus);

        if (boxSina.isChecked() && boxWX.isChecked()) //微博微信均选
        {
            data.setShareType(3);
        } else if (boxSina.isChecked())//微博选中
        {
            data.setShareType(1);
        } else if (boxWX.isChecked())//微信选中
        {
            data.setShareType(2);
        } else //都不选中
        {
            data.setShareType(-1);
        }

        // Group posts add the group id, an open state of "1" when cb_public is checked or "0"
        // otherwise, and the selected label id. cb_public and groupLabelAdapter exist only in this
        // case.
        if (!TextUtils.isEmpty(groupId)) {
            data.setGroupId(groupId);
            if (cb_public.isChecked()) {
                data.setOpenState("1");
            } else { //隐私状态
                data.setOpenState("0");
            }
            data.setLabelId(groupLabelAdapter.getSelectedLabelId());
        }

        postBullToken(data);

    }

    /**
     * Opens the video gallery for a single video of 1 to 600 seconds, with in-app recording capped
     * at 60 seconds. The result comes back under request code 188, as images do.
     */
    private void shootPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .theme(themeId)
                .maxSelectNum(1)// 最大图片选择数据
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(SelectModeConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .videoMinSecond(1)

                .videoQuality(1)
                .minimumCompressSize(100)
                .recordVideoSecond(60)
                .videoMaxSecond(600)
                .forResult(188);
    }

    /**
     * Releases any previous player first, so only one plays at a time, then streams audioUrl with
     * this activity as the delegate and starts the wave. If play throws IOException the wave is
     * not started, and the new player stays assigned.
     */
    private void play() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        player = new MP3RadioStreamPlayer();
        player.setUrlString(audioUrl);
        player.setDelegate(this);
        try {
            player.play();
            if (!custom_wave_voice.isRunning()) {
                custom_wave_voice.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets the wave and releases the player. player becomes null afterwards, so callers must
     * check it before use.
     */
    private void playStop() {
        custom_wave_voice.reset();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }


    /**
     * Thumbnail of the video at path, using kind 1 by default. ThumbnailUtils returns null when it
     * cannot read a frame.
     */
    public static Bitmap getVideoThumb2(String path) {
        return getVideoThumb2(path, 1);
    }

    public static Bitmap getVideoThumb2(String path, int kind) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        return bitmap;
    }

    /**
     * 触摸时触发
     */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // On each press that starts outside the edit box, the keyboard is hidden. The event is
        // always passed on, so the tapped view still receives it.
        if (ev.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            if (isNotEditArea(mEdit_content, ev)) {
                KeyboardUtils2.hideSoftInput(this, mEdit_content);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是不是editText区域
     * true: 点击在输入框之外，隐藏软键盘；false：点击在输入框内
     */
    private boolean isNotEditArea(View v, android.view.MotionEvent event) {
        // Compares the touch point with the box's position in the window. The bounds are strict,
        // so a touch exactly on an edge counts as outside: for a box at left 0 and width 100, x
        // 100 is outside and x 99.5 is inside. Any view other than an EditText gives false, so the
        // keyboard is left alone.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onRadioPlayerPlayPause(MP3RadioStreamPlayer player) {

    }

    /**
     * View updates go through runOnUiThread, so they run on the main thread whichever thread the
     * player calls from. A stop marks playback as ended, resets the wave and sets the play
     * checkbox to checked.
     */
    @Override
    public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playeEnd = true;
                    custom_wave_voice.reset();
                    img_play_pause.setChecked(true);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 播放器出错时的回调
     */
    @Override
    public void onRadioPlayerError(MP3RadioStreamPlayer player) {
        // An error resets the wave and the checkbox like a stop does but leaves playeEnd false, so
        // the next tap takes the pause and resume branch.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playeEnd = false;
                custom_wave_voice.reset();
                img_play_pause.setChecked(true);
            }
        });


    }

    @Override
    public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once playback starts, playeEnd is cleared so the next tap pauses instead of
                // starting over.
                playeEnd = false;
            }
        });
    }

    /**
     * Callback for handler. It returns false for every message, so none are consumed here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }


    /**
     * Popup list of beanList skills, shown full width at content height, focusable and with a
     * transparent background. When there are no skills, the list shows its empty view.
     */
    class myPopWindow extends PopupWindow {
        private Context mContext;

        public myPopWindow(Context context) {
            super(context);
            this.mContext = context;
            init();
        }


        private void init() {
            View views = LayoutInflater.from(mContext).inflate(R.layout.spiner_window_layout, null);
            setContentView(views);
            TextView textView = (TextView) views.findViewById(R.id.lv_empty_view);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setAnimationStyle(R.style.AnimationPreview);
            mLvOther = (ListView) views.findViewById(R.id.listview);
            if (beanList.size() == 0) {
                mLvOther.setEmptyView(textView);
            } else {
                mAdapter2 = new SkillListAdapter(beanList, PublishActivity.this, mLvOther);
            }

            mLvOther.setAdapter(mAdapter2);
            mLvOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // A tap records the skill's id and title, as the picker does.
                    PartId = beanList.get(position).getPartId();
                    mTv_skillanddemand.setText(beanList.get(position).getTitle());
                    Intent intent = new Intent(PublishActivity.this, BuySkillActivity.class);
                    intent.putExtra("", beanList.get(position).getPartId());
                    intent.putExtra("PartType", "1");
                    intent.putExtra("result", new Gson().toJson(new AddSkillBean(beanList.get(position).getPartId(),beanList.get(position).getPrice(),beanList.get(position).getTitle(),beanList.get(position).getImageUrl(),beanList.get(position).getUnit())));
                    popS.dismiss();
                }
            });

            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }
}
