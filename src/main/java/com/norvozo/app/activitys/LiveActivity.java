/*
 * Runs the host side of a live broadcast: a setup form for title, cover, price, start time,
 * visibility and video or voice mode, then a streaming screen with chat tabs, viewer avatars,
 * likes, course and cart panels and sharing. onCreate reads liveType, groupId and an optional
 * LiveParamBean from the Intent. initData then builds the lsMediaCapture and its streaming
 * parameters, initView binds and prefills the form and starts the camera preview, and
 * setupFilterList fills the filter strip. Starting runs createLive, optionally uploadPhotoToken
 * and uploadCover, then createLiveRoom, whose server reply supplies chatRoomId, easeId and the
 * push URL before joinChatRoom2 joins the chat room and starts streaming on a background thread.
 * The capture library reports through handleMessage, chat-room messages arrive through the
 * listener that registerMessageListener adds, and stopping runs stopLive, stopStream and the stop
 * callback that finishes the activity.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.norvozo.app.R;
import com.norvozo.app.Dialog.ActionSheetDialog;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Enum.QiNiuBucketNameEnum;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.FilterAdapter;
import com.norvozo.app.beans.ChatRoomUserInfoBean;
import com.norvozo.app.beans.CreateLiveBean;
import com.norvozo.app.beans.LiveBackImageBean;
import com.norvozo.app.beans.LiveChatRoomMsgList;
import com.norvozo.app.beans.LiveCourseListBean;
import com.norvozo.app.beans.LiveParamBean;
import com.norvozo.app.beans.MemberBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragment.BaseWebFragment;
import com.norvozo.app.fragment.CartFragment;
import com.norvozo.app.fragment.EntrepreneursFragment;
import com.norvozo.app.fragment.LiveChatFragment;
import com.norvozo.app.fragment.WebViewFragment;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.longArticle.LongArticleActivity;
import com.norvozo.app.personalcenter.GeekAuthActivity;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AnimUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.DateUtils2;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.HtmlTextUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.LogUtils;
import com.norvozo.app.utils.PopupDialog;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.LiveLikeView.KsgLikeView;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.YBAvatarImage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.LSMediaCapture.Statistics;
import com.netease.LSMediaCapture.lsAudioCaptureCallback;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.netease.LSMediaCapture.video.VideoCallback;
import com.netease.demo.live.adapter.LivePhotoAdapter;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveActivity extends BaseActivity implements View.OnClickListener, lsMessageHandler, TextWatcher {
    /**
     * Static, so other classes can read it and it outlives one instance; toggleOrientation flips
     * it, most layout branches here read it, and onDestroy sets it back to false.
     */
    public static boolean isLandscape;
    /**
     * Set to true by startStream once streaming begins and cleared in onDestroy; static like
     * isLandscape.
     */
    public static boolean isLiveStarted;

    private ImageView topCameraView;
    private String price;
    private TextView showStateView1;
    private ImageView topScreenView;
    private String cId;
    private ImageView livePhotoView;
    private ImageView topFilterView;
    /**
     * Read from the Intent extra liveType, 0 when absent. The values 1 to 6 select which form
     * fields are prefilled or locked, which chatroomType createLive sends and which mode the
     * course screen is opened with.
     */
    private int liveType;
    private YBAvatarImage avatarView;
    private String groupId;
    private LottieAnimationView lottieView;
    private String easeId;
    /**
     * Only read from the Intent for liveType 2, 3 or 6; applyLiveParam returns early when it is
     * null.
     */
    private LiveParamBean liveParam;
    private String chatRoomId;
    private TextView addressView;
    private Chronometer chronometer;
    /**
     * Holds the background thread that runs startStream. The thread sets this back to null when it
     * is done, so a non-null value means a start is still in progress.
     */
    private Thread initThread;
    String uploadToken;
    private LivePhotoAdapter photoAdapter;
    /**
     * Theme resource passed to the picture selector; onClick sets it just before calling
     * selectPhoto.
     */
    int pickerTheme;
    private InputMethodManager inputMethodManager;
    private RadioGroup tabRadioGroup;
    private RadioButton joinGroupRadio;
    private File coverFile;
    private NoScrollViewPager chatViewPager;
    private String coverPath;
    private LiveChatFragment chatFragment;
    private AudioManager audioManager;
    private LiveChatFragment tipFragment;
    private LiveChatFragment groupFragment;
    /**
     * Frames cycled by startGraffitiLoop; while this is null the loop exits at once.
     */
    Bitmap[] graffitiBitmaps;
    private String labelId;
    private Thread graffitiThread;
    private EMMessageListener messageListener;
    private TextView liveTimeView;
    private UserInfoBean userInfo;
    private CreateLiveBean createLiveBean;
    private PopupDialog shareDialog;
    private EditText titleEdit;
    private ShareBean inviteShareBean;
    private boolean shareToChat;
    private EditText priceEdit;
    private ShareBean groupShareBean;
    private TextView startTimeView;
    private RelativeLayout filterEmptyView;
    private CheckBox showListCheckBox;
    private RelativeLayout waterMarkSetLayout;
    /**
     * True means the room is created with chatroomType 1 and streaming follows creation. onCreate
     * sets it for liveType 1, 4 and 5, and the time picker sets it only when the picked minute
     * equals the current minute.
     */
    private boolean startImmediately;
    private RelativeLayout waterMarkSetLayout1;
    private RecyclerView filterRecycler;
    private TextView waterMarkTip;
    private ImageView bgImageView;
    private TextView waterMarkTip1;
    private TextView labelView;
    private ImageView delWaterBtn;
    /**
     * Created in initData and holds the capture settings. Filter selection, camera switching and
     * the video/voice toggle write back into it, so later previews and rebuilt lists reuse the
     * current choice.
     */
    private PublishParam publishParam;
    private ImageView delWaterBtn1;
    private LiveCourseListBean.LiveCourseBean selectedCourse;
    private TextView videoTypeView;
    private TextView voiceTypeView;
    private RelativeLayout cartLayout;
    private lsMediaCapture.LiveStreamingPara streamingPara;
    private LinearLayout courseCartLayout;
    private Handler handler;
    private ImageView openArrowView;
    private TextView descView;
    /**
     * True while the portrait course/cart panel is at panelHeightLarge; togglePanel always resets
     * it to false.
     */
    private boolean panelExpanded;
    private TextView courseCountView;
    /**
     * Pixel heights from 283 dp and 545 dp, set in onCreate before any panel can open.
     */
    private int panelHeightSmall;
    private TextView agreementView;
    private int panelHeightLarge;
    private CheckBox showListCheckBox1;
    private WebViewFragment courseFragment;
    private TextView agreementView1;
    private CartFragment cartFragment;
    private TextView startView1;
    private ImageView bottomFilterBtn;
    private KsgLikeView likeView;
    private float pinchDistance;
    private ImageView courseBtn;
    private View voiceView;
    private ImageView cartBtn;
    private LinearLayout showLayout;
    private ImageView likeBtn;
    private LinearLayout showLayout1;
    private TextView likeCountView;
    private TextView publicView;
    private NeteaseView videoView;
    private ImageView cameraBtn;
    private TextView privateView;
    private RecyclerView memberRecycler;
    private ImageView shareBtn;
    private TextView directionView;
    private TextView nicknameView;
    private ImageView closeBtn;
    private TextView showStateView;
    private TextView youbangIdView;
    private RelativeLayout livingLayout;
    /**
     * Visibility code sent as isShow. The direction option sets 2, private sets 0 and public sets
     * 1, and hideStateViews forces 1 or 2 for members whose auth is 0.
     */
    private String showType;
    private TextView memberNumView;
    private String channelName;
    private TextView publicView1;
    private TextView startView;
    private String describeText;
    private TextView privateView1;
    private ImageView closeView;
    private String chatroomDesc;
    private TextView directionView1;
    private String pushUrl = null;
    private boolean useFilter = true;
    private boolean logoOn = false;
    private boolean graffitiOn = false;
    private lsMediaCapture mediaCapture = null;
    private Intent stopFinishedIntent = new Intent("LiveStreamingStopFinished");
    /**
     * True between a successful start (startStream or callback 24) and the stop. onPause, onResume
     * and onDestroy only touch encoding while it is set.
     */
    private boolean streaming = false;
    /**
     * Result of initLiveStream; onDestroy reaches its last branch only when this stayed false and
     * neither earlier branch matched.
     */
    private boolean streamStarted = false;
    /**
     * Set when the capture is stopped by the network callback, a failed start or the back key, so
     * onPause does not send the leave status; callback 25 clears it.
     */
    private boolean stoppedByUser = false;
    private boolean previewEnabled = false;
    private int zoomMax = 0;
    private int zoomValue = 0;
    /**
     * A negative value means no pinch is in progress; ACTION_UP resets it so each new gesture
     * measures from its own first distance.
     */
    private float lastPinchDistance = -1.0F;
    private boolean captureRaw = false;
    private boolean audioRaw = false;
    /**
     * Set by stopStream; stop callback 25 announces the end and finishes the activity only when
     * this is true.
     */
    private boolean stopping = false;
    private int screenHeight = 0;
    private boolean created = false;
    /**
     * Time of the last video_error toast, which handleMessage uses to show that toast at most once
     * every 10 seconds.
     */
    private long lastTapTime = 0L;
    private long lastVoiceErrorTime = 0L;
    private String startTime = "";
    /**
     * Whether location coordinates are sent with a new room. It starts false when
     * EntrepreneursFragment.address is empty, and the address view toggles it.
     */
    private boolean hasAddress = true;
    /**
     * Viewer count shown beside the avatars. It can exceed the avatar list's size, because joins
     * arriving once more than 30 avatars are listed only raise this number.
     */
    private int memberCount = 0;
    /**
     * Set while the chat keyboard is open, so the pause and resume that follow are not reported as
     * the host leaving; onResume clears it.
     */
    public boolean skipPauseCallbacks = false;
    /**
     * 0 streams audio and video, 1 streams audio only. The video and voice tabs switch it, and
     * createLiveRoom sends it as liveStreaming.
     */
    private int liveMode = 0;
    /**
     * Count of msgType 2 messages shown in likeCountView, held at 9999.
     */
    private int messageCount = 0;
    private int courseCount = 0;
    /**
     * Countdown value for the chronometer before starting; it is reset to 4 each time it reaches
     * 0.
     */
    int countadwn = 4;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Sent unchanged as coinType in every full create request.
     */
    private String coinType = "1";
    String uploadedUrl = "";
    private boolean graffitiRunning = false;
    /**
     * Seconds shown by liveTimeView, incremented once per timer tick.
     */
    int elapsedSeconds = 0;
    private Timer elapsedTimer;

    {
        new ShareBean();
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
            }
        };
    }

    /**
     * Receives results from ShareDialogManager for every share started in this class; only the
     * in-app share does any work.
     */
    @RequiresApi
    private ShareDialogManager.ShareCallback shareCallback = new ShareDialogManager.ShareCallback() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onSuccess() {

        }

        @Override
        public void onShareInApp(ShareBean shareBean) {
            // Builds the payload that ShareUtils.shareInApp receives: the share text fields plus a
            // key_shareEvent object with shareType 5 and the room id under both Cid and
            // chatroomId. A JSONException only prints its stack trace, so the share still goes out
            // with whatever keys were added before it.
            JSONObject shareObj = new JSONObject();
            try {
                shareObj.put("shareDetail", shareBean.getShareDesc());
                shareObj.put("shareImage", shareBean.getShareImg());
                shareObj.put("shareTitlt", shareBean.getShareTitle());
                shareObj.put("shareUrl", shareBean.getShareUrl());
                JSONObject jsonShareObj = new JSONObject();
                jsonShareObj.put("shareType", "5");
                jsonShareObj.put("Cid", chatRoomId);
                jsonShareObj.put("chatroomId", chatRoomId);
                shareObj.put("key_shareEvent", jsonShareObj);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            ShareUtils.shareInApp(getContext(), shareBean.getShareTitle(), shareObj, eventBus);
        }

        @Override
        public void onShareMessage(String phone) {
            DialogMessages.show(this, phone);
        }
    };

    /**
     * Flips isLandscape and the requested orientation, and sets FLAG_FULLSCREEN for landscape
     * (keepScreenOn) or clears it for portrait. The filter strip gets side margins and one
     * background in portrait, top and bottom margins and another background in landscape, and the
     * video view fills its parent in both. The filter list's scroll direction is not changed here,
     * so runtime rotation also calls setupFilterList.
     */
    private void toggleOrientation() {
        if (isLandscape) {
            isLandscape = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            clearKeepScreenOn();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) filterRecycler.getLayoutParams();
            lp.rightMargin = AppUtils.dp2px(getContext(), 10);
            lp.leftMargin = AppUtils.dp2px(getContext(), 10);
            lp.bottomMargin = 0;
            filterRecycler.setBackgroundResource(R.drawable.shape_filter_bg);
            ViewGroup.LayoutParams vlp =  videoView.getLayoutParams();
            vlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            isLandscape = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            keepScreenOn();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) filterRecycler.getLayoutParams();
            lp.topMargin = AppUtils.dp2px(getContext(), 10);
            lp.bottomMargin = AppUtils.dp2px(getContext(), 10);
            lp.rightMargin = 0;
            lp.leftMargin = 0;
            filterRecycler.setBackgroundResource(R.drawable.shape_filter_bg1);
            ViewGroup.LayoutParams vlp =  videoView.getLayoutParams();
            vlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        syncShowListCheckBoxes();
    }

    /**
     * Must run before initView, because it loads userInfo, creates publishParam and mediaCapture
     * and builds streamingPara, all of which initView and startPreview use. logoOn follows the
     * user's logoLiveState: 1 turns it on and 0 turns it off, while any other value or a missing
     * user keeps false. The capture registers this activity as its message handler, so library
     * events arrive in handleMessage.
     */
    private void initData() {
        userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        publishParam = new PublishParam();
        pushUrl = publishParam.pushUrl;
        useFilter = publishParam.useFilter;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getLogoLiveState())) {
            if (userInfo.getLogoLiveState().equals("1")) {
                logoOn = true;
            } else if (userInfo.getLogoLiveState().equals("0")) {
                logoOn = false;
            }
        }
        graffitiOn = publishParam.graffitiOn;

        lsMediaCapture.LsMediaCapturePara lsMediaCapturePara = new lsMediaCapture.LsMediaCapturePara();
        lsMediaCapturePara.setContext(getApplicationContext());
        lsMediaCapturePara.setMessageHandler(this);
        lsMediaCapturePara.setLogLevel(lsLogUtil.LogLevel.INFO);
        lsMediaCapturePara.setUploadLog(publishParam.uploadLog);

        mediaCapture = new lsMediaCapture(lsMediaCapturePara);

        // Zoom starts at zoomValue, which is 0 at this point; pinch gestures in onTouchEvent
        // change it later.
        mediaCapture.setCameraAutoFocus(true);
        mediaCapture.setCameraZoomPara(zoomValue);
        streamingPara = new lsMediaCapture.LiveStreamingPara();
        streamingPara.setStreamType(publishParam.streamType);
        streamingPara.setFormatType(publishParam.formatType);
        streamingPara.setRecordPath(publishParam.recordPath);
        streamingPara.setQosOn(publishParam.qosEnable);

        // Recorded so onDestroy knows that the preview must be stopped and destroyed.
        previewEnabled = true;
        if (useFilter) {
            // Beauty level 5 and filter strength 0.4 apply only when filtering is on; the filter
            // type comes from publishParam, which starts at none.
            mediaCapture.setBeautyLevel(5);
            mediaCapture.setFilterStrength(0.4f);
            mediaCapture.setFilterType(publishParam.filterType);
        }

        // Each raw-data hook is installed only when its flag is true; with the field defaults,
        // neither is installed.
        if (audioRaw) {
            mediaCapture.setCaptureRawDataCB(new VideoCallback() {
                @Override
                public int onVideoCapture(byte[] bits, int width, int height, int degree, int format) {
                    return 0;
                }
            });
        }

        if (captureRaw) {
            mediaCapture.setAudioRawDataCB(new lsAudioCaptureCallback() {
                int count = 0;

                @Override
                public void onAudioCapture(byte[] data, int size) {
                    // mute the first 1000 bytes of every tenth buffer
                    if (count % 10 == 0) {
                        // The hook writes indexes 0 to 999, so it assumes every buffer holds at
                        // least 1000 bytes. count keeps rising across buffers, so buffers 0, 10,
                        // 20 and so on are the ones changed.
                        for (int index = 0; index < 1000; index++) {
                            data[index] = 0;
                        }
                    }
                    count++;
                }
            });
        }

        inputMethodManager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    /**
     * Requires initData to have run, since it reads userInfo and publishParam and calls
     * startPreview. It binds every view of both the portrait and landscape forms, preselects a
     * visibility option and then prepares the form according to liveType.
     */
    private void initView() {
        avatarView= (YBAvatarImage) findViewById(R.id.iv_photo);
        livePhotoView = (ImageView) findViewById(R.id.iv_live_photo);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        youbangIdView = (TextView) findViewById(R.id.tv_youbangid);

        avatarView.setImage(userInfo.getLittlePhoto(), userInfo.getMemberAuth());
        String avatarUrl = userInfo.getLittlePhoto();
        // The large photo drops any query string, so a URL like a.jpg?w=100 loads as a.jpg. If the
        // part before the first '?' is empty, the full URL is used instead.
        if (!TextUtils.isEmpty(avatarUrl)) {
            String[] split = avatarUrl.split("\\?");
            if (!TextUtils.isEmpty(split[0])) {
                ImageLoader.loadPhoto(getContext(), split[0], livePhotoView);
            } else {
                ImageLoader.loadPhoto(getContext(), avatarUrl, livePhotoView);
            }
        }
        nicknameView.setText(userInfo.getNickname());
        youbangIdView.setText(getString(R.string.group_space_id) + userInfo.getYouBangId());

        LinearLayout headLayout= (LinearLayout) findViewById(R.id.rl_head);

        videoView = (NeteaseView) findViewById(R.id.videoview);
        voiceView = findViewById(R.id.voice_view);
        lottieView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        addressView = (TextView) findViewById(R.id.tv_address);

        // Without a known address the form starts with hasAddress false and the no-address text,
        // so createLiveRoom sends no coordinates unless the user taps the address view.
        if (TextUtils.isEmpty(EntrepreneursFragment.address)) {
            hasAddress=false;
            addressView.setText(getString(R.string.live_no_address));
        } else {
            addressView.setText(AppUtils.getSpString(getActivity(), "AppInfo", "City"));
        }
        topCameraView = (ImageView) findViewById(R.id.iv_top_camera);
        closeView = (ImageView) findViewById(R.id.iv_top_close);
        topScreenView = (ImageView) findViewById(R.id.iv_top_screen);
        topFilterView = (ImageView) findViewById(R.id.iv_top_filter);
        filterRecycler = (RecyclerView) findViewById(R.id.recycler_filter);
        courseBtn = (ImageView) findViewById(R.id.iv_live_course);
        cartBtn = (ImageView) findViewById(R.id.iv_shopping_cart);
        likeBtn = (ImageView) findViewById(R.id.iv_live_like);
        likeCountView = (TextView) findViewById(R.id.tv_like_count);
        likeView = (KsgLikeView) findViewById(R.id.live_like_view);
        likeView.addLikeImage(R.mipmap.live_like_1);
        likeView.addLikeImage(R.mipmap.live_like_2);
        likeView.addLikeImage(R.mipmap.live_like_3);
        likeView.addLikeImage(R.mipmap.live_like_4);
        likeView.addLikeImage(R.mipmap.live_like_5);
        likeView.addLikeImage(R.mipmap.live_like_6);
        likeView.addLikeImage(R.mipmap.live_like_7);
        likeView.addLikeImage(R.mipmap.live_like_8);
        bottomFilterBtn = (ImageView) findViewById(R.id.iv_bottom_filter);
        cameraBtn = (ImageView) findViewById(R.id.iv_bottom_camera);
        shareBtn = (ImageView) findViewById(R.id.iv_bottom_share);
        closeBtn = (ImageView) findViewById(R.id.iv_live_close);
        videoTypeView = (TextView) findViewById(R.id.tv_live_type_video);
        voiceTypeView = (TextView) findViewById(R.id.tv_live_type_voice);
        videoTypeView.setOnClickListener(this::onClick);
        voiceTypeView.setOnClickListener(this::onClick);

        String getBrand= Build.BRAND;
        // The rotate button is hidden on devices whose brand contains oppo or vivo in any letter
        // case; the video tab repeats this check when it shows the button again.
        if (getBrand.toLowerCase().contains("oppo") || getBrand.toLowerCase().contains("vivo")) {
            topScreenView.setVisibility(View.GONE);
        }
        closeView.setOnClickListener(this);
        topCameraView.setOnClickListener(this);
        topScreenView.setOnClickListener(this);
        topFilterView.setOnClickListener(this);
        courseBtn.setOnClickListener(this);
        cartBtn.setOnClickListener(this);
        bottomFilterBtn.setOnClickListener(this);
        cameraBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        addressView.setOnClickListener(this);
        tabRadioGroup = (RadioGroup) findViewById(R.id.rg_live);
        RadioButton chatRadio = (RadioButton) findViewById(R.id.rb_chat);
        RadioButton tipRadio = (RadioButton) findViewById(R.id.rb_tip);
        joinGroupRadio = (RadioButton) findViewById(R.id.rb_join_group);
        chatViewPager = (NoScrollViewPager) findViewById(R.id.viewPager_chat);
        chatViewPager.setNoScroll(true);
        // Keeps all three chat pages alive, so messages added to a tab that is not shown are kept.
        // Swiping is off, so pages change only through the radio group.
        chatViewPager.setOffscreenPageLimit(3);
        chatViewPager.setOnClickListener(this::onClick);

        livingLayout = (RelativeLayout) findViewById(R.id.ll_living);
        LinearLayout livingChatLayout = (LinearLayout) findViewById(R.id.ll_living_chat);
        LinearLayout closeBtnLayout = (LinearLayout) findViewById(R.id.ll_top_btn);

        waterMarkSetLayout = (RelativeLayout) findViewById(R.id.rl_water_set);
        waterMarkSetLayout1 = (RelativeLayout) findViewById(R.id.rl_water_set1);
        bgImageView = (ImageView) findViewById(R.id.img_live_bg);
        waterMarkTip = (TextView) findViewById(R.id.tv_water_mark);
        waterMarkTip1 = (TextView) findViewById(R.id.tv_water_mark1);
        delWaterBtn = (ImageView) findViewById(R.id.img_del_water);
        delWaterBtn1 = (ImageView) findViewById(R.id.img_del_water1);
        delWaterBtn.setOnClickListener(this);
        delWaterBtn1.setOnClickListener(this);

        titleEdit = (EditText) findViewById(R.id.ed_live_title);

        titleEdit.setHint(String.format(getString(R.string.live_title_default), userInfo.getNickname()));
        // MaxLengthInputFilter caps the title at 60 and shows the number_exceed text when input
        // goes past that.
        titleEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(60, getContext(), getResources().getString(R.string.number_exceed))});
        startTimeView = (TextView) findViewById(R.id.tv_live_data);
        priceEdit = (EditText) findViewById(R.id.ed_live_price);
        labelView = (TextView) findViewById(R.id.tv_live_type);
        descView = (TextView) findViewById(R.id.tv_live_desc);

        courseCountView = (TextView) findViewById(R.id.tv_live_course);
        showListCheckBox = (CheckBox) findViewById(R.id.cb_show);
        agreementView = (TextView) findViewById(R.id.tv_live_agreement);
        startView = (TextView) findViewById(R.id.tv_start);
        showLayout = (LinearLayout) findViewById(R.id.ll_live_show);

        publicView = (TextView) findViewById(R.id.tv_public);
        privateView = (TextView) findViewById(R.id.tv_private);
        directionView = (TextView) findViewById(R.id.tv_direction);
        showStateView = (TextView) findViewById(R.id.tv_show_state);

        publicView1 = (TextView) findViewById(R.id.tv_public1);
        privateView1 = (TextView) findViewById(R.id.tv_private1);
        directionView1 = (TextView) findViewById(R.id.tv_direction1);
        showStateView1 = (TextView) findViewById(R.id.tv_show_state1);
        // Group lives show the push_group text in both state views from the start.
        if(!TextUtils.isEmpty(groupId)){
            showStateView.setText(getString(R.string.push_group));
            showStateView1.setText(getString(R.string.push_group));
        }
        this.publicView.setOnClickListener(this::onClick);
        privateView.setOnClickListener(this::onClick);
        directionView.setOnClickListener(this::onClick);

        publicView1.setOnClickListener(this::onClick);
        privateView1.setOnClickListener(this::onClick);
        directionView1.setOnClickListener(this::onClick);

        cartLayout = (RelativeLayout) findViewById(R.id.rl_course_cart);
        cartLayout.setOnClickListener(this::onClick);
        courseCartLayout = (LinearLayout) findViewById(R.id.ll_course_cart);
        courseCartLayout.setOnClickListener(this::onClick);
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        openArrowView = (ImageView) findViewById(R.id.iv_open_arrow);
        openArrowView.setOnClickListener(this::onClick);

        showListCheckBox1 = (CheckBox) findViewById(R.id.cb_show1);
        agreementView1 = (TextView) findViewById(R.id.tv_live_agreement1);
        startView1 = (TextView) findViewById(R.id.tv_start1);
        showLayout1 = (LinearLayout) findViewById(R.id.ll_live_show1);

        filterEmptyView = (RelativeLayout) findViewById(R.id.ll_filter_empty);
        bgImageView.setOnClickListener(this::onClick);
        startTimeView.setOnClickListener(this::onClick);
        labelView.setOnClickListener(this::onClick);
        agreementView.setOnClickListener(this::onClick);
        startView.setOnClickListener(this::onClick);
        agreementView1.setOnClickListener(this::onClick);
        startView1.setOnClickListener(this::onClick);
        filterEmptyView.setOnClickListener(this::onClick);
        descView.setOnClickListener(this::onClick);

        setupPriceInput(priceEdit);

        // Preselects through performClick, so the onClick code sets showType and the colours.
        // Members with auth 1 or 2 default to public and all others to the direction option, using
        // the landscape views when the activity is already landscape.
        if (isLandscape) {
            if (UserDataManager.Companion.getInstance().getUserInfo2().getMemberAuth().equals("1") || UserDataManager.Companion.getInstance().getUserInfo2().getMemberAuth().equals("2")) {
                publicView1.performClick();
            } else {
                directionView1.performClick();
            }
        } else {
            if (UserDataManager.Companion.getInstance().getUserInfo2().getMemberAuth().equals("1") || UserDataManager.Companion.getInstance().getUserInfo2().getMemberAuth().equals("2")) {
                publicView.performClick();
            } else {
                directionView.performClick();
            }
        }
        chronometer = (Chronometer) findViewById(R.id.chronometer);

        // countdown before the live starts
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Starts at 4, so the ticks show 3, 2 and 1. The tick that reaches 0 resets it to
                // 4, hides the chronometer and creates the room. liveType 3 goes straight to
                // createLiveRoom with chatroomType 3 and no image, and all other types go through
                // createLive, which gathers the form first.
                countadwn--;

                chronometer.setText(countadwn + "");

                if (countadwn == 0) {
                    countadwn = 4;

                    chronometer.stop();
                    chronometer.setVisibility(View.GONE);
                    if (liveType == 3) {
                        createLiveRoom("3", "");
                    } else {
                        createLive();
                    }
                }

            }
        });

        courseCountView.setOnClickListener(this::onClick);
        // liveType 1, 4 and 5 start a new live with the default background from loadBackImage.
        // Types 2, 3 and 6 fill the form from liveParam, and 2 and 3 also hide the cover hint
        // text. Every type shows the create form and applies hideStateViews.
        if (liveType == 1) {
            showCreateLayout();
            loadBackImage();
            hideStateViews();

        } else if (liveType == 2) {
            showCreateLayout();
            applyLiveParam();
            hideStateViews();

            findViewById(R.id.tv_live_bg).setVisibility(View.GONE);
        } else if (liveType == 3) {
            showCreateLayout();
            applyLiveParam();
            hideStateViews();
            findViewById(R.id.tv_live_bg).setVisibility(View.GONE);
        } else if (liveType == 4) {
            showCreateLayout();
            loadBackImage();
            hideStateViews();
        } else if (liveType == 5) {
            showCreateLayout();
            hideStateViews();
            loadBackImage();
        }  else if (liveType == 6) {
            showCreateLayout();
            applyLiveParam();
            hideStateViews();
        }

        // No camera preview is started while the stream type is audio only.
        if (publishParam.streamType != lsMediaCapture.StreamType.AUDIO) {
            startPreview();
        }
    }

    /**
     * Copies an existing live's settings into the form. liveType 2 and 3 lock every field by
     * removing listeners and focus and change only the start button's label, while type 6 keeps
     * the form editable and labels the button as edit. The stored visibility choice and list
     * checkbox are replayed through performClick on the views for the stored screenType; for type
     * 6 they are also replayed on the other orientation's views, so rotating keeps the same
     * choice.
     */
    private void applyLiveParam() {
        if (liveParam == null){
            return;
        }
        // A price that parses to 0 leaves the field empty; a price that is not a number throws
        // NumberFormatException here.
        if(Double.parseDouble(liveParam.getPrice()) !=0){
            priceEdit.setText(liveParam.getPrice());
        }
        // liveStreaming 1 switches to voice mode through the voice tab's click handler. That
        // handler sets publishParam.streamType to AUDIO, so initView then skips starting the
        // preview.
        if(liveParam.getLiveStreaming().equals("1")){
            voiceTypeView.performClick();
        }
        if (liveType == 2 || liveType == 3) {
            topScreenView.setVisibility(View.GONE);
            bgImageView.setOnClickListener(null);
            disableEditing(titleEdit);
            titleEdit.setSingleLine();
            titleEdit.setEllipsize(TextUtils.TruncateAt.END);
            descView.setOnClickListener(null);

            disableEditing(priceEdit);

            addressView.setOnClickListener(null);
            if (liveType == 2) {
                startView.setText(getString(R.string.start_live));
                startView1.setText(getString(R.string.start_live));
            } else if (liveType == 3) {
                startView.setText(getString(R.string.live_resume));
                startView1.setText(getString(R.string.live_resume));
            }
            // Locked free lives show the free hint instead of an empty price field.
            if(Double.parseDouble(liveParam.getPrice()) == 0){
                priceEdit.setHint(getString(R.string.free));
            }

            startTimeView.setOnClickListener(null);

            labelView.setOnClickListener(null);

            descView.setOnClickListener(null);

            voiceTypeView.setOnClickListener(null);
            videoTypeView.setOnClickListener(null);
        }else if (liveType == 6) {

            startView.setText(getString(R.string.live_edit));
            startView1.setText(getString(R.string.live_edit));

        }
        ImageLoader.loadCover(getContext(), liveParam.getImageurl(), bgImageView);
        titleEdit.setText(liveParam.getChannlName());
        descView.setText(liveParam.getDescri());
        startTimeView.setText(liveParam.getStartTime());

        if(!TextUtils.isEmpty(liveParam.getLabelName())){
            labelView.setText(liveParam.getLabelName());
        }

        // screenType 0 uses the portrait views. screenType 1 first rotates to landscape, which
        // assumes the activity is still portrait at this point, and then uses the landscape views.
        if(liveParam.getScreenType().equals("0")){
            if (liveParam.getIsShow().equals("1")) {
                publicView.performClick();
            } else if (liveParam.getIsShow().equals("0")) {
                privateView.performClick();
            } else if (liveParam.getIsShow().equals("2")) {
                directionView.performClick();
            }
            if (liveParam.getOpenList().equals("1")) {
                showListCheckBox.setChecked(true);
            } else {
                showListCheckBox.setChecked(false);
            }

            // For types 2 and 3 the selection is frozen only after it is applied, so the clicks
            // above still take effect before their listeners are removed.
            if (liveType == 3|| liveType == 2) {
                showListCheckBox.setClickable(false);
                publicView.setOnClickListener(null);
                privateView.setOnClickListener(null);
                directionView.setOnClickListener(null);
            }
            if (liveType == 6) {
                if (liveParam.getIsShow().equals("1")) {
                    publicView1.performClick();
                } else if (liveParam.getIsShow().equals("0")) {
                    privateView1.performClick();
                } else if (liveParam.getIsShow().equals("2")) {
                    directionView1.performClick();
                }
                if (liveParam.getOpenList().equals("1")) {
                    showListCheckBox1.setChecked(true);
                } else {
                    showListCheckBox1.setChecked(false);
                }

            }
        } else if(liveParam.getScreenType().equals("1")){
            toggleOrientation();

            if (liveParam.getIsShow().equals("1")) {
                publicView1.performClick();
            } else if (liveParam.getIsShow().equals("0")) {
                privateView1.performClick();
            } else if (liveParam.getIsShow().equals("2")) {
                directionView1.performClick();
            }
            if (liveParam.getOpenList().equals("1")) {
                showListCheckBox1.setChecked(true);
            } else {
                showListCheckBox1.setChecked(false);
            }

            if (liveType == 3|| liveType == 2) {
                showListCheckBox1.setClickable(false);
                publicView1.setOnClickListener(null);
                privateView1.setOnClickListener(null);
                directionView1.setOnClickListener(null);
            }
            if (liveType == 6) {
                if (liveParam.getIsShow().equals("1")) {
                    publicView.performClick();
                } else if (liveParam.getIsShow().equals("0")) {
                    privateView.performClick();
                } else if (liveParam.getIsShow().equals("2")) {
                    directionView.performClick();
                }
                if (liveParam.getOpenList().equals("1")) {
                    showListCheckBox.setChecked(true);
                } else {
                    showListCheckBox.setChecked(false);
                }

            }
        }

    }

    /**
     * Posts the room's living status: 1 from onPause and 0 from onResume while streaming. The
     * result is ignored either way.
     */
    private void reportLivingStatus(String status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("chatroomId", chatRoomId);
        params.put("livingStatus", status);

        HttpClient.getInstance(getContext()).post(ApiUrls.LIVING_STATUS, params, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object data) {

            }

            @Override
            public void failed(String error) {
            }
        });
    }

    /**
     * Creates the listener only once but adds it on every call. It is added after the chat-room
     * join succeeds and removed in onDestroy. Chat-room messages are handed one at a time to
     * handleChatMessage on the UI thread, because that method updates views and fragments.
     */
    private void registerMessageListener() {
        if (messageListener == null) {
            messageListener = new EMMessageListener() {
                @Override
                public void onMessageReceived(List<EMMessage> list) {
                    for (final EMMessage message : list) {
                        if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
                            synchronized (LiveActivity.class) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleChatMessage(message);
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void onCmdMessageReceived(List<EMMessage> list) {
                }

                @Override
                public void onMessageRead(List<EMMessage> list) {
                }

                @Override
                public void onMessageDelivered(List<EMMessage> list) {
                }

                @Override
                public void onMessageRecalled(List<EMMessage> list) {
                }

                @Override
                public void onMessageChanged(EMMessage emMessage, Object o) {
                }
            };
        }
        EMClientUtils.getInstance().chatManager().addMessageListener(messageListener);
    }
    /**
     * Only handles messages sent to this live's easeId that carry a non-empty data attribute which
     * parses to LiveChatRoomMsgList. msgType 8 removes a viewer avatar, 11 is ignored, and 2
     * counts as a like, reaching the chat only when otherType is 1. Every other type is added to
     * the chat tab, with 1 and 3 also going to the tip and group tabs. Type 4 adds a viewer, and
     * types 4 to 7 take their displayed text from the message's text body.
     */
    private void handleChatMessage(EMMessage message) {
        if (message.getTo().equals(easeId)) {
            String data = message.getStringAttribute("data", "");
            if (!TextUtils.isEmpty(data)) {
                LiveChatRoomMsgList chatList = JsonUtils.fromJson(data, new TypeToken<LiveChatRoomMsgList>() {
                });
                if (chatList != null) {
                    chatList.setMsgId(message.getMsgId());
                    if (chatList.getMsgType().equals("8")) {
                        updateMemberList(false, chatList);
                    } else if (!chatList.getMsgType().equals("11")) {
                        if (chatList.getMsgType().equals("2")) {
                            if (!TextUtils.isEmpty(chatList.getOtherType()) && chatList.getOtherType().equals("1")) {
                                chatFragment.addMessage(chatList);
                            }
                            if (likeCountView.getVisibility() != View.VISIBLE) {
                                likeCountView.setVisibility(View.VISIBLE);
                            }
                            // Past the cap the count stays pinned: at 9999 the next like makes it
                            // 10000, which is set back to 9999 and shown as 9999+, and every later
                            // like shows the same.
                            messageCount++;
                            if (messageCount > 9999) {
                                messageCount = 9999;
                                likeCountView.setText(messageCount + "+");
                            } else {
                                likeCountView.setText(messageCount + "");
                            }
                            likeView.addFavor();
                        } else {
                            if (chatList.getMsgType().equals("1")) {
                                tipFragment.addMessage(chatList);
                            } else if (chatList.getMsgType().equals("3")) {
                                if (groupFragment != null) {
                                    groupFragment.addMessage(chatList);
                                }
                            } else if (chatList.getMsgType().equals("4")) {
                                chatList.setContent(((EMTextMessageBody) message.getBody()).getMessage());
                                updateMemberList(true, chatList);
                                // When a viewer joins, the current like count is sent to the chat
                                // tab as well.
                                if (messageCount > 0) {
                                    chatFragment.setLikeCount(messageCount + "");
                                }
                            } else if (chatList.getMsgType().equals("5") || chatList.getMsgType().equals("6") || chatList.getMsgType().equals("7")) {
                                chatList.setContent(((EMTextMessageBody) message.getBody()).getMessage());
                            }
                            chatFragment.addMessage(chatList);
                        }
                    }
                }
            }

        }
    }

    /**
     * Opens the bottom panel (portrait) or the right-hand panel (landscape) with the given
     * fragment. Landscape sizes the panel width from AppUtils.getScreenHeight and hides the expand
     * arrow, while portrait starts at panelHeightSmall with the arrow shown. The fragment replaces
     * whatever was in ll_content, so course and cart share one container.
     */
    private void showPanel(Fragment fragment) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) courseCartLayout.getLayoutParams();
        if (isLandscape) {
            openArrowView.setVisibility(View.GONE);
            lp.width = AppUtils.getScreenHeight(getActivity());
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            openArrowView.setVisibility(View.VISIBLE);
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = panelHeightSmall;
        }
        courseCartLayout.requestLayout();
        cartLayout.setVisibility(View.VISIBLE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_content, fragment);
        transaction.commit();
        if (isLandscape) {
            AnimUtils.slideInRight(cartLayout);
        } else {
            AnimUtils.slideInBottom(cartLayout);
        }
    }

    /**
     * Sets FLAG_FULLSCREEN on the window for landscape; keeping the screen on comes from the flag
     * added in onCreate.
     */
    private void keepScreenOn() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
    }

    /**
     * Clears only the FLAG_FULLSCREEN bit and leaves the other window flags as they are.
     */
    private void clearKeepScreenOn() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
    }
    /**
     * Builds a new adapter on every call: vertical with FilterAdapter mode 1 in landscape,
     * horizontal with mode 0 in portrait. The current publishParam.filterType is marked as
     * selected. Each pick is applied to the capture and written back to publishParam, so the next
     * rebuild after rotation shows the same filter.
     */
    private void setupFilterList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        FilterAdapter adapter;
        if (isLandscape) {
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            adapter = new FilterAdapter(getContext(), 1);
        } else {
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            adapter = new FilterAdapter(getContext(), 0);
        }
        filterRecycler.setLayoutManager(layoutManager);
        if(publishParam!=null){
            adapter.setSelectedFilter(publishParam.filterType);
        }
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<VideoEffect.FilterType>() {
            @Override
            public void onClick(VideoEffect.FilterType obj, int position) {
                mediaCapture.setFilterType(obj);
                publishParam.filterType = obj;
            }
        });
        filterRecycler.setAdapter(adapter);
    }
    /**
     * Must run after createLiveRoom has set chatRoomId, easeId and groupId. Tab 0 is chat and tab
     * 1 is tips; the group page at index 2 is added only when groupId is non-empty, otherwise its
     * radio button is hidden. groupFragment is created in both cases, so msgType 3 messages reach
     * it even when its page is not shown.
     */
    private void setupChatTabs() {
        chatFragment = LiveChatFragment.newInstance(1, chatRoomId);
        chatFragment.setEaseId(easeId);
        chatFragment.setKeyboardListener(new KeyboardUtils.KeyboardListener() {
            @Override
            public void onShow() {
                // Opening the chat keyboard marks the next pause and resume to be skipped.
                skipPauseCallbacks = true;
            }

            @Override
            public void onHide() {

            }
        });
        tipFragment = LiveChatFragment.newInstance(2, chatRoomId);
        groupFragment = LiveChatFragment.newInstance(3, chatRoomId);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(chatFragment);
        fragments.add(tipFragment);

        if (TextUtils.isEmpty(groupId)) {
            joinGroupRadio.setVisibility(View.GONE);
        } else {
            joinGroupRadio.setVisibility(View.VISIBLE);
            fragments.add(groupFragment);
        }
        ChatPagerAdapter adapter = new ChatPagerAdapter(getSupportFragmentManager(), fragments);
        chatViewPager.setAdapter(adapter);
        tabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                    case R.id.rb_chat:
                        chatViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_tip:
                        chatViewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_join_group:
                        chatViewPager.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    /**
     * Members with auth 0 cannot type a price: the field loses focus, and a tap opens a dialog
     * about paid lives needing verification. All other members get a watcher that rewrites the
     * text as they type.
     */
    private void setupPriceInput(EditText priceInput) {
        if (UserDataManager.Companion.getInstance().getUserInfo2().getMemberAuth().equals("0")) {
            priceInput.setFocusable(false);
            priceInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.getInstance().showAuthenticationDialogWithTitle(getActivity(), getString(R.string.it_free_exclusive_live_broadcasting), getString(R.string.you_can_post_verified_as_talent), getString(R.string.ok), new DialogUtils.ActionListener() {
                        @Override
                        public void onEnter() {

                        }
                    });
                }
            });
        } else {
            // keep at most two decimals and no leading zeros
            priceInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Cuts anything past two decimals. 12.345 has three digits after the point at
                    // index 2, so it becomes 12.34 with the cursor at the end. Each setText runs
                    // this watcher again on the new text.
                    if (charSequence.toString().contains(".")) {
                        if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                            charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 2 + 1);
                            priceInput.setText(charSequence);
                            priceInput.setSelection(charSequence.length());
                        }
                    }
                    // A lone point becomes 0. with the cursor after it.
                    if (charSequence.toString().trim().substring(0).equals(".")) {
                        charSequence = "0" + charSequence;
                        priceInput.setText(charSequence);
                        priceInput.setSelection(2);
                    }

                    // A leading zero may only be followed by a point: typing 05 reduces the field
                    // to 0, while 0.5 is kept.
                    if (charSequence.toString().startsWith("0")
                            && charSequence.toString().trim().length() >
                            1) {
                        if (!charSequence.toString().substring(1, 2).equals(".")) {
                            priceInput.setText(charSequence.subSequence(0, 1));
                            priceInput.setSelection(1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    /**
     * Linear search of the avatar list by memberId, used to avoid adding the same avatar twice.
     */
    private boolean containsMember(LiveChatRoomMsgList msg) {
        for (MemberBean bean : photoAdapter.getData()) {
            if (bean.getMemberId().equals(msg.getMemberId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the avatar adapter on first use, so setupLiveViews must already have set
     * memberRecycler. A join while the list holds 30 or fewer appends the member if absent and
     * sets memberCount to the list size, so the list tops out at 31; later joins only raise
     * memberCount. A leave removes the avatar when it is found. With more than 30 listed, a leave
     * also lowers the count (not below 0) and then raises it to at least the list size, so 31
     * avatars with a count of 40 become 30 avatars and a count of 39.
     */
    private void updateMemberList(boolean add, LiveChatRoomMsgList msg) {
        if (photoAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            memberRecycler.setLayoutManager(layoutManager);
            photoAdapter = new LivePhotoAdapter(getContext());
            photoAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<MemberBean>() {
                @Override
                public void onClick(MemberBean bean, int position) {
                    showMemberInfo(bean.getMemberId());
                }
            });
            memberRecycler.setAdapter(photoAdapter);
        }
        if (!add) {
            if (photoAdapter.getData().size() <= 30) {
                int position = 0;
                MemberBean found = null;
                for (MemberBean bean : photoAdapter.getData()) {
                    // position is incremented before the match test, so position - 1 is the index
                    // of the removed item.
                    position++;
                    if (bean.getMemberId().equals(msg.getMemberId())) {
                        found = bean;
                        break;
                    }
                }
                if (found != null) {
                    photoAdapter.getData().remove(found);
                    photoAdapter.notifyItemRemoved(position - 1);
                    photoAdapter.notifyItemRangeChanged(position - 1, 1);
                    memberRecycler.requestLayout();
                    memberCount = photoAdapter.getItemCount();
                }
            } else {
                if (memberCount > 0) {
                    memberCount--;
                }
                int position = 0;
                for (MemberBean item : photoAdapter.getData()) {
                    position++;
                    if (item.getMemberId().equals(msg.getMemberId())) {
                        photoAdapter.getData().remove(item);
                        photoAdapter.notifyItemRemoved(position - 1);
                        photoAdapter.notifyItemRangeChanged(position - 1, photoAdapter.getItemCount() - (position - 1));
                        memberRecycler.requestLayout();
                        break;
                    }
                }
                if (photoAdapter.getItemCount() > memberCount) {
                    memberCount = photoAdapter.getItemCount();
                }
            }
        } else if (photoAdapter.getData().size() <= 30) {
            if (!containsMember(msg)) {
                MemberBean member = new MemberBean();
                member.setMemberId(msg.getMemberId() + "");
                member.setMemberAuth(msg.getMemberAuth() + "");
                member.setPhoto(msg.getMemberPhoto());
                photoAdapter.add(member);
                photoAdapter.notifyItemRangeChanged(photoAdapter.getItemCount() - 1, 1);
                memberRecycler.requestLayout();
                memberCount = photoAdapter.getItemCount();
            }
        } else {
            memberCount++;
        }
        memberNumView.setText(memberCount + getString(R.string.people_unit));
    }

    /**
     * Picks the landscape or portrait viewer row and binds memberRecycler, memberNumView and
     * liveTimeView from it, so these fields point to different views depending on isLandscape at
     * this moment. Voice-only lives also hide the filter and camera buttons.
     */
    private void setupLiveViews() {
        if(liveMode == 1){
            bottomFilterBtn.setVisibility(View.GONE);
            cameraBtn.setVisibility(View.GONE);
        }
        if (isLandscape) {
            findViewById(R.id.ll_live_person).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_live_person1).setVisibility(View.GONE);
            memberRecycler = (RecyclerView) findViewById(R.id.recycler_view);
            memberNumView = (TextView) findViewById(R.id.tv_num);
            liveTimeView = (TextView) findViewById(R.id.tv_live_time);
            memberNumView.setText(memberCount + getString(R.string.people_unit));

        } else {
            findViewById(R.id.ll_live_person).setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_live_person1).setVisibility(View.VISIBLE);
            memberRecycler = (RecyclerView) findViewById(R.id.recycler_view1);
            memberNumView = (TextView) findViewById(R.id.tv_num1);
            liveTimeView = (TextView) findViewById(R.id.tv_live_time1);
            memberNumView.setText(memberCount + getString(R.string.people_unit));

        }
    }

    /**
     * Fetches the courses already attached to the room. courseCount and its label change only when
     * the list is non-empty, so an empty or failed reply leaves the count at 0.
     */
    private void loadCourseCount() {
        HashMap<String, String> params = new HashMap();
        params.put("token", AppUtils.getToken());
        params.put("chatroomId", chatRoomId);
        HttpClient.getInstance(getContext()).post(ApiUrls.LIVE_COURSE_LIST, params,
                new LiveCourseListBean(), new HttpCallback3() {
                    @Override
                    public void success(Object data) {
                        LiveCourseListBean course = (LiveCourseListBean) data;
                        if (course != null) {
                            if (course.getData() != null) {
                                if (course.getData().size() > 0) {
                                    courseCount = course.getData().size();
                                    courseCountView.setText(getString(R.string.live_course_count) + courseCount);
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(String error) {

                    }
                });
    }

    /**
     * Opens a single-image picker with a fixed 16:9 crop and compression. The result returns to
     * onActivityResult under request code 188, which reads the cropped path.
     */
    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .theme(pickerTheme)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(188);
    }
    /**
     * Requests a share code of type 10 when invite is true and 9 otherwise. The invite reply is
     * stored in inviteShareBean and opens showInviteDialog. The other reply is stored in
     * groupShareBean and, when a TextView is given, its random code is shown there. The loading
     * indicator is hidden on both outcomes, even when this call did not show it.
     */
    private void fetchShareCode(boolean invite, TextView inviteTextView, boolean showLoading) {
        if (showLoading) {
            AppUtils.showLoading(getActivity());
        }
        String typeCode = "9";
        if (invite) {
            typeCode = "10";
        }
        UserApi.getShareCode(getContext(), typeCode, chatRoomId, "", new ResultCallback<String>() {
            @Override
            public void onSuccess(String data, String dataStr, String time) {
                try {
                    AppUtils.hideLoading();
                    JSONObject jsonObject = new JSONObject(data);
                    if (invite) {
                        inviteShareBean = (ShareBean) new Gson().fromJson(jsonObject.toString(), new TypeToken<ShareBean>() {
                        }.getType());
                        showInviteDialog();
                    }
                    else {
                        groupShareBean = (ShareBean) new Gson().fromJson(jsonObject.toString(), new TypeToken<ShareBean>() {
                        }.getType());
                        if (inviteTextView != null) {
                            inviteTextView.setText(groupShareBean.getRandomCode());
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception ex, String dataStr, String time) {
                AppUtils.hideLoading();
            }
        });
    }

    /**
     * Bottom sheet with two choices: a plain share of type 6, or an invite flow that fetches the
     * invite code and, if not yet cached, the group code without a spinner.
     */
    private void showShareDialog() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_live_sharedialog, null);
        LinearLayout inviteLinear_one = (LinearLayout) rootView.findViewById(R.id.linearLayout_invite_one);
        LinearLayout inviteLinear = (LinearLayout) rootView.findViewById(R.id.linearLayout_invite);
        TextView bar_cancel = (TextView) rootView.findViewById(R.id.tv_cancle);
        shareDialog = new PopupDialog(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, rootView, R.style.MyAlertDialog);

        Window dlgWindow = shareDialog.getWindow();


        dlgWindow.setGravity(Gravity.BOTTOM);
        dlgWindow.setWindowAnimations(R.style.live_dialog_style);  //添加动画
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.width = AppUtils.getDisplayWidth(this);

        dlgWindow.setAttributes(lp);


        inviteLinear_one.setOnClickListener(new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View v) {
                shareToChat=false;
                ShareParameterBean shareParameterBean = new ShareParameterBean();
                shareParameterBean.setShowDialog(true);
                shareParameterBean.setType("6");
                shareParameterBean.setShareTypeId(chatRoomId);
                shareParameterBean.setOrderId("");
                shareParameterBean.setGroupId("");
                ShareDialogManager.getInstance().showShare(shareParameterBean, null, getContext());
                ShareDialogManager.getInstance().setShareCallback(shareCallback);
                shareDialog.dismiss();

            }
        });

        inviteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToChat=true;

                // Both requests run at once. The invite dialog opens only after the invite code
                // arrives, and the group code is fetched once and then reused from groupShareBean.
                fetchShareCode(true,null, true);
                if(groupShareBean==null){
                    fetchShareCode(false,null, false);
                }
                shareDialog.dismiss();
            }
        });


        bar_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * Needs inviteShareBean, since it shows its random code straight away. The dialog is 228/375
     * of the screen width, so 1080 px gives 656 px by integer division, and in landscape it is as
     * tall as the screen. The two checkboxes act as a pair: checking one unchecks the other and
     * shows its code, fetching the group code on demand. The invite button shares type 10 with the
     * invite bean or type 9 with the group bean, depending on which box is checked.
     */
    private void showInviteDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_invitedialog, null);
        int width = AppUtils.getScreenWidth(getActivity()) * 228 / 375;
        PopupDialog inviteDialog;
        if(isLandscape){
            int height = AppUtils.getScreenHeight(getActivity());
            inviteDialog = new PopupDialog(getActivity(), width, height, view, R.style.MyAlertDialog);

            LinearLayout partnerLinear = (LinearLayout) view.findViewById(R.id.rl_partner);
            ViewGroup.LayoutParams lp = partnerLinear.getLayoutParams();
            lp.width = width;
            lp.height = height;
        }else{
            inviteDialog = new PopupDialog(getActivity(), width, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.MyAlertDialog);

        }

        RelativeLayout finishLinear = (RelativeLayout) view.findViewById(R.id.relativeLayout_finish);
        LinearLayout inviteLinear = (LinearLayout) view.findViewById(R.id.linearLayout_invite);
        TextView textViewInvite = (TextView) view.findViewById(R.id.tv_invite);
        YBAvatarImage youbangAvatar = (YBAvatarImage) view.findViewById(R.id.img_photo);
        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        TextView jobView = (TextView) view.findViewById(R.id.tv_title);
        Button inviteBtn = (Button) view.findViewById(R.id.btn_invite);
        CheckBox cbSingle = (CheckBox) view.findViewById(R.id.cb_single);
        CheckBox cbMore = (CheckBox) view.findViewById(R.id.cb_more);

        finishLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteDialog.dismiss();

            }
        });
        // A long press copies the code currently shown to the clipboard; returning false leaves
        // the long click unconsumed.
        inviteLinear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(textViewInvite.getText());
                ToastUtils.show(getContext(), getString(R.string.already_copied));
                return false;
            }
        });

        cbSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    textViewInvite.setText(inviteShareBean.getRandomCode());
                    cbMore.setChecked(false);
                }

            }
        });

        cbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    if(groupShareBean==null){
                        fetchShareCode(false,textViewInvite, true);

                    }else{
                        textViewInvite.setText(groupShareBean.getRandomCode());
                    }
                    cbSingle.setChecked(false);

                }

            }
        });

        // Checking cbSingle triggers its listener, which shows the invite code and unchecks
        // cbMore.
        cbSingle.setChecked(true);
        textViewInvite.setText(inviteShareBean.getRandomCode());
        youbangAvatar.setImage(userInfo.getPhoto(), userInfo.getMemberAuth());
        nameView.setText(userInfo.getNickname());
        jobView.setText(userInfo.getJob());


        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View v) {
                inviteDialog.dismiss();
                if(cbSingle.isChecked()){
                    ShareParameterBean shareParameterBean = new ShareParameterBean();
                    shareParameterBean.setShowDialog(true);
                    shareParameterBean.setType("10");
                    shareParameterBean.setShareTypeId(chatRoomId);
                    shareParameterBean.setOrderId("");
                    shareParameterBean.setGroupId("");
                    ShareDialogManager.getInstance().showShare(shareParameterBean, inviteShareBean, getContext());
                    ShareDialogManager.getInstance().setShareCallback(shareCallback);
                }else if(cbMore.isChecked()){
                    ShareParameterBean shareParameterBean = new ShareParameterBean();
                    shareParameterBean.setShowDialog(true);
                    shareParameterBean.setType("9");
                    shareParameterBean.setShareTypeId(chatRoomId);
                    shareParameterBean.setOrderId("");
                    shareParameterBean.setGroupId("");
                    ShareDialogManager.getInstance().showShare(shareParameterBean, groupShareBean, getContext());
                    ShareDialogManager.getInstance().setShareCallback(shareCallback);
                }



            }
        });

        if (!inviteDialog.isShowing()) {
            inviteDialog.show();
        }


    }

    /**
     * Loads a viewer's card for the tapped avatar; a null reply or a failure shows nothing.
     */
    private void showMemberInfo( String memberId) {
        HashMap<String, String> params = new HashMap();
        params.put("memberId", memberId);
        params.put("token", AppUtils.getToken());
        HttpClient.getInstance(getContext()).post(ApiUrls.CHATROOM_MEMBER_INFO, params, new ChatRoomUserInfoBean(), new HttpCallback3() {
            @Override
            public void success(Object data) {
                ChatRoomUserInfoBean bean = (ChatRoomUserInfoBean) data;
                if (bean != null) {
                    DialogUtils.getInstance().showPersonCard(getActivity(), bean, true,chatRoomId,"");

                }

            }

            @Override
            public void failed(String error) {

            }
        });
    }

    /**
     * Shows the server's default background only while no cover has been picked, so a late reply
     * does not replace the user's choice.
     */
    private void loadBackImage() {
        HashMap<String, String> params = new HashMap();
        params.put("token", AppUtils.getToken());
        HttpClient.getInstance(getContext()).post(ApiUrls.LIVE_BACK_IMAGE, params, new LiveBackImageBean(), new HttpCallback3() {
            @Override
            public void success(Object data) {
                LiveBackImageBean backImg = (LiveBackImageBean) data;
                if (TextUtils.isEmpty(coverPath)) {
                    ImageLoader.loadBackground(getContext(), backImg.getData(), bgImageView);
                }

            }

            @Override
            public void failed(String error) {
            }
        });
    }
    /**
     * Makes a field read-only by removing focus in both touch and non-touch modes; click listeners
     * stay as they are.
     */
    private void disableEditing(EditText editText) {
        editText.setOnKeyListener(null);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
    }

    private void showToast(String text) {
        ToastUtils.show(this, text);
    }

    /**
     * Applies only to members with auth 0. The visibility choosers are hidden, showType is forced
     * to 1 for group lives and 2 otherwise, and price entry is locked.
     */
    private void hideStateViews() {
        if (UserDataManager.Companion.getInstance().getUserInfo2().getMemberAuth().equals("0")) {
            findViewById(R.id.rl_state).setVisibility(View.GONE);
            findViewById(R.id.rl_state1).setVisibility(View.GONE);
            showLayout.setVisibility(View.GONE);
            showLayout1.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(groupId)){
                showType = "1";
            }else {
                showType = "2";
            }
            disableEditing(priceEdit);
        }
    }

    /**
     * Receives numeric events from the capture library. The video_error toast (6) and the
     * voice_error toast (5) are each throttled to once per 10 seconds while streaming: an error at
     * 0 s shows, one at 4 s is dropped and one at 10 s shows. Code 24 marks streaming, 25
     * completes the stop, 35 forwards encoder statistics to handler and 8 stops the stream. The
     * remaining listed codes only show a toast, and unlisted codes are ignored.
     */
    @Override
    public void handleMessage(int what, Object obj) {
        if (what == 6) {
            if (streaming && System.currentTimeMillis() - lastTapTime >= 10000) {
                showToast(getString(R.string.video_error));
                lastTapTime = System.currentTimeMillis();
            }
        } else if (what == 5) {
            if (streaming && System.currentTimeMillis() - lastVoiceErrorTime >= 10000) {
                showToast(getString(R.string.voice_error));
                lastVoiceErrorTime = System.currentTimeMillis();
            }
        } else if (what == 7) {
            showToast(getString(R.string.camera_permission));
        } else if (what == 12) {
            showToast(getString(R.string.voice_permission));
        } else if (what == 3) {
            showToast(getString(R.string.live_start_error));
        } else if (what == 9) {
            showToast(getString(R.string.live_url_error));
        } else if (what == 24) {
            showToast(getString(R.string.live_start));
            streaming = true;
        } else if (what == 4) {
            if (streaming) {
                showToast(getString(R.string.live_end_error));
            }
        } else if (what == 0 || what == 1 || what == 2) {
            showToast(getString(R.string.live_start_error1));
        } else if (what == 25) {
            // 25 finishes the activity only when stopping was set by stopStream. Before finishing,
            // it posts event 61, broadcasts LiveStreamingStopFinished with value 1, and posts
            // event 70 for group lives.
            if (stoppedByUser) {
                stoppedByUser = false;
            }

            if (stopping) {
                ToastUtils.show(this, getString(R.string.live_finished));

                MsgEvent event = new MsgEvent();
                event.setMsg(61);
                EventBus.getDefault().post(event);
                streaming = false;
                stopFinishedIntent.putExtra("LiveStreamingStopFinished", 1);
                sendBroadcast(stopFinishedIntent);
                if (!TextUtils.isEmpty(groupId)) {
                    MsgEvent refreshGroupDetailsEvent = new MsgEvent();
                    refreshGroupDetailsEvent.setMsg(70);
                    EventBus.getDefault().post(refreshGroupDetailsEvent);
                }
                finish();
            }
        } else if (what == 17) {
            showToast(getString(R.string.net_instability));
        } else if (what == 35) {
            // The statistics are copied into a Bundle under FR, VBR, ABR, TBR and a resolution
            // string such as 1280 x 720; the message is sent only when handler exists.
            Message msg = Message.obtain(handler, 35);
            Statistics statistics = (Statistics) obj;
            Bundle bundle = new Bundle();
            bundle.putInt("FR", statistics.videoEncodeFrameRate);
            bundle.putInt("VBR", statistics.videoEncodeBitRate);
            bundle.putInt("ABR", statistics.audioEncodeBitRate);
            bundle.putInt("TBR", statistics.totalRealSendBitRate);
            bundle.putString("resolution", statistics.videoEncodeWidth + " x " + statistics.videoEncodeHeight);
            msg.setData(bundle);
            if (handler != null) {
                handler.sendMessage(msg);
            }
        } else {
            // 8 shows net_broken and stops the capture with stoppedByUser set, so onPause does not
            // send the leave status while it stops.
            if (what == 8) {
                ToastUtils.showRes(this, R.string.net_broken);
                stoppedByUser = true;
                mediaCapture.stopLiveStreaming();

            }
        }
    }

    /**
     * Runs on initThread, not the UI thread. initLiveStream must succeed before
     * startLiveStreaming; on failure this returns false and the caller cleans up. On success it
     * adds the watermark and graffiti when enabled, posts event 62 with easeId, sets
     * isLiveStarted, loads the share template to choose the share icon and starts the elapsed
     * timer.
     */
    private boolean startStream() {
        boolean started = mediaCapture.initLiveStream(streamingPara, pushUrl);
        streamStarted = started;
        if (mediaCapture != null && started) {
            mediaCapture.startLiveStreaming();
            streaming = true;
            if (logoOn) {
                addWaterMark();
            }
            if (graffitiOn) {
                startGraffitiLoop();
            }

            MsgEvent msgEvent = new MsgEvent();
            msgEvent.setToChatUsername(easeId);
            msgEvent.setMsg(62);
            EventBus.getDefault().post(msgEvent);

            isLiveStarted = true;

            PublicAPIUtils.getInstance(mContext).getShareTemplate(PublicAPIUtils.ShareType.Live, userInfo.getMemberId(), new PublicAPIUtils.ShareCallback() {
                @Override
                public void onResult(String shareImgUrl) {
                    // Template results 1, 2 and 3 all choose the red share icon; any other result
                    // chooses live_share1.
                    if (shareImgUrl.equals("1")) {
                        shareBtn.setImageResource(R.mipmap.live_share_red);
                    } else if (shareImgUrl.equals("2")) {
                        shareBtn.setImageResource(R.mipmap.live_share_red);
                    } else if (shareImgUrl.equals("3")) {
                        shareBtn.setImageResource(R.mipmap.live_share_red);
                    } else {
                        shareBtn.setImageResource(R.mipmap.live_share1);
                    }
                }
            });

            startElapsedTimer();
            return true;
        }
        return started;
    }

    /**
     * Only one loop thread exists at a time. Each bitmap is shown for about a second before the
     * next, cycling until graffitiRunning is cleared. The loop also ends when graffitiBitmaps or
     * mediaCapture is null at the start of a cycle. stopStream clears the flag and joins the
     * thread, which can wait out one sleep.
     */
    private void startGraffitiLoop() {
        if(graffitiThread !=null){
            return;
        }
        graffitiRunning = true;
        graffitiThread = new Thread() {
            @Override
            public void run() {
                while (graffitiRunning) {
                    if (graffitiBitmaps != null && mediaCapture != null) {
                        for (Bitmap bitmap : graffitiBitmaps) {
                            if (!graffitiRunning) {
                                break;
                            }
                            SystemClock.sleep(1000);

                            if (mediaCapture != null) {
                                mediaCapture.setGraffitiPara(bitmap, 180, 180);
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
        };
        graffitiThread.start();
    }

    /**
     * Uploads the cover under the key "android_" + timestamp + "0". On success it creates the room
     * with the uploaded key as image. A failed upload hides the loading indicator, shows an error
     * and creates no room.
     */
    private void uploadCover(String file) {
        UploadManager uploadManager;
        String uploadPath;
        uploadManager = QiniuUploader.getInstance().getUploadManager();
        uploadPath = "android_" + AppUtils.getTimeStamp() + "0";
        uploadManager.put(file.toString(), uploadPath, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
                if (info != null && info.isOK()) {
                    uploadedUrl = key;
                    // startImmediately chooses between chatroomType 1 (create and stream) and 0
                    // (create only); no other type follows a cover upload.
                    if (startImmediately) {
                        createLiveRoom("1", uploadedUrl);
                    } else {
                        createLiveRoom("0", uploadedUrl);
                    }
                } else {
                    AppUtils.hideLoading();
                    showToast(getString(R.string.live_open_fail));
                    // Re-enables the rotate button that the start button disabled for the
                    // countdown.
                    topScreenView.setClickable(true);
                }
            }
        }, null);
    }
    /**
     * Requires coverPath to be set. The upload token must arrive before uploadCover can run; on
     * failure the loading indicator is hidden and the error is shown.
     */
    private void uploadPhotoToken() {
        PublicAPIUtils.getInstance(this).getUploadToken(QiNiuBucketNameEnum.Bucket_Name_ybadvancelive.getBucketName(), new HttpCallback3() {
            @Override
            public void success(Object data) {
                UploadTokenBean bean = (UploadTokenBean) data;
                // The token is kept in uploadToken, and the upload starts at once with coverPath.
                uploadToken = bean.getData().getUploadToken();
                uploadCover(coverPath);
            }

            @Override
            public void failed(String error) {
                AppUtils.hideLoading();
                ToastUtils.show(getContext(), error);
                topScreenView.setClickable(true);
            }
        });
    }

    /**
     * One dispatcher for every clickable view in both form layouts and the live screen. Portrait
     * and landscape copies of a view share a case, so both behave alike.
     */
    @Override
    @RequiresApi
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_live_course:
                // The course screen opens with mode 2, 4 or 3 and the room id for liveType 2, 6
                // and 3, and with mode 1 and no id for new lives; its result returns under 2200.
                if (liveType == 2) {
                    LiveCourseActivity.start(getActivity(), 2, chatRoomId, 2200,selectedCourse);
                } else if (liveType == 6){
                    LiveCourseActivity.start(getActivity(), 4, chatRoomId, 2200,selectedCourse);
                }else if (liveType == 3){
                    LiveCourseActivity.start(getActivity(), 3, chatRoomId, 2200,selectedCourse);

                }
                else {
                    LiveCourseActivity.start(getActivity(), 1, "", 2200,selectedCourse);

                }
                break;
            case R.id.iv_bottom_camera:
            case R.id.iv_top_camera:
                switchCamera();
                break;
            case R.id.iv_bottom_filter:
            case R.id.iv_top_filter:
                // The filter strip and the tap-catcher behind it are shown and hidden together;
                // tapping the catcher (ll_filter_empty) only hides them.
                if (filterRecycler.getVisibility() == View.GONE) {
                    filterRecycler.setVisibility(View.VISIBLE);
                    filterEmptyView.setVisibility(View.VISIBLE);
                } else {
                    filterRecycler.setVisibility(View.GONE);
                    filterEmptyView.setVisibility(View.GONE);
                }
                break;
            // Each visibility case colours its own option red and the others white in both
            // layouts, so portrait and landscape always agree. Only the public case for a group
            // live shows the extra show layouts.
            case R.id.tv_direction:
            case R.id.tv_direction1:
                showStateView.setText(getString(R.string.state_direction_set));
                showStateView1.setText(getString(R.string.state_direction_set));
                showType = "2";
                publicView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                privateView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                directionView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                publicView1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                privateView1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                directionView1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                showLayout.setVisibility(View.GONE);
                showLayout1.setVisibility(View.GONE);
                break;
            case R.id.tv_private:
            case R.id.tv_private1:
                showStateView.setText(getString(R.string.state_private_set));
                showStateView1.setText(getString(R.string.state_private_set));
                showType = "0";
                publicView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                privateView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                directionView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                publicView1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                privateView1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                directionView1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                showLayout.setVisibility(View.GONE);
                showLayout1.setVisibility(View.GONE);
                break;
            case R.id.tv_public:
            case R.id.tv_public1:
                if(!TextUtils.isEmpty(groupId)){
                    showStateView.setText(getString(R.string.push_group));
                    showStateView1.setText(getString(R.string.push_group));
                }else {
                    showStateView.setText(getString(R.string.state_public_set));
                    showStateView1.setText(getString(R.string.state_public_set));
                }
                showType = "1";
                publicView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                privateView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                directionView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                publicView1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                privateView1.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                directionView1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                if(!TextUtils.isEmpty(groupId)){
                    showLayout.setVisibility(View.VISIBLE);
                    showLayout1.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.img_live_bg:
                hideKeyboard();
                pickerTheme = R.style.picture_white_style;
                selectPhoto();
                break;
            case R.id.tv_live_type:
                EvaluateActivity.launch(getActivity(), null, 2);
                break;
            case R.id.tv_live_data:
                // liveType 4 keeps its start time fixed.
                if(liveType == 4){
                    break;
                }
                ActionSheetDialog.showTimePicker(getActivity(), "", new boolean[]{true, true, true, true, true, false}, new ActionSheetDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        if (date != null) {
                            String strDate = DateUtils2.formatDate(date);
                            // Times are compared at minute precision. If it is 10:05 now, 10:04 is
                            // rejected, 10:05 means start immediately and 10:06 schedules a
                            // pre-live. When parsing fails, parseTimeMillis returns the current
                            // time.
                            if (parseTimeMillis(currentTimeString()) > parseTimeMillis(strDate)) {
                                Toast.makeText(mContext, getString(R.string.not_less_current_time), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (parseTimeMillis(currentTimeString()) == parseTimeMillis(strDate)) {
                                startImmediately=true;
                                startView.setText(getString(R.string.live_immediately));
                                startView1.setText(getString(R.string.live_immediately));
                            } else {
                                startImmediately=false;
                                startView.setText(getString(R.string.Create_pre_live));
                                startView1.setText(getString(R.string.Create_pre_live));
                            }
                            startTimeView.setText(strDate);
                            startTime = strDate;
                        }
                    }
                });

                if (getCurrentFocus() != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            case R.id.tv_address:
                // Toggles whether the location is sent; turning it back on works only when
                // EntrepreneursFragment.address is non-empty.
                if(hasAddress){
                    hasAddress= false;
                    addressView.setText(getString(R.string.live_no_address));
                }else{
                    if (!TextUtils.isEmpty(EntrepreneursFragment.address)) {
                        addressView.setText(EntrepreneursFragment.address);
                        hasAddress= true;
                    }
                }
                break;
            case R.id.tv_start:
            case R.id.tv_start1:
                // Ignores rapid repeat taps, so a second create request is not sent from a double
                // tap.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // liveType 6 saves its edits directly. Otherwise a scheduled liveType 1 live is
                // created at once, and every other case runs the countdown, which creates the room
                // and starts when it ends. Members whose auth is neither 1 nor 2 see a dialog
                // first, but both of its buttons continue the same way.
                if (liveType == 6) {
                    createLive();

                } else if (userInfo.getMemberAuth().equals("1") || userInfo.getMemberAuth().equals("2")) {
                    if (liveType == 1 && !startImmediately) {
                        createLive();
                    } else {
                        topScreenView.setClickable(false);
                        chronometer.setVisibility(View.VISIBLE);
                        chronometer.start();
                    }
                } else {
                    DialogUtils.getInstance().showDoubleButtonDialog(this, getString(R.string.post_exclusive_live_broadcasting), getString(R.string.being_verified_as_talent), getString(R.string.ok), getString(R.string.no_asking_again), true, new DialogUtils.ConfirmListener() {
                        @Override
                        public void onEnter() {
                            if (liveType == 1 && !startImmediately) {
                                createLive();
                            } else {
                                topScreenView.setClickable(false);
                                chronometer.setVisibility(View.VISIBLE);
                                chronometer.start();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (liveType == 1 && !startImmediately) {
                                createLive();
                            } else {
                                topScreenView.setClickable(false);
                                chronometer.setVisibility(View.VISIBLE);
                                chronometer.start();
                            }
                        }
                    });
                }

                break;
            case R.id.iv_top_close:
            case R.id.iv_live_close:
                // Before a room exists the activity simply closes; after that the user must
                // confirm ending the live.
                if (created) {
                    showDiglog();
                } else {
                    finish();
                }
                break;
            case R.id.iv_top_screen:
                // The filter list is rebuilt after rotating because its scroll direction depends
                // on isLandscape.
                toggleOrientation();
                setupFilterList();
                break;
            case R.id.ll_filter_empty:
                if (filterRecycler.getVisibility() == View.VISIBLE) {
                    filterRecycler.setVisibility(View.GONE);
                    filterEmptyView.setVisibility(View.GONE);
                }
                break;
            case R.id.img_del_water:
            case R.id.img_del_water1:
                waterMarkSetLayout.setVisibility(View.GONE);
                waterMarkSetLayout1.setVisibility(View.GONE);
                // Stored under osinfo/WaterMarkSwitch, so showCreateLayout does not show the tip
                // again.
                AppUtils.putSpString(this, "osinfo", "WaterMarkSwitch", "1");
                break;
            case R.id.tv_live_agreement:
            case R.id.tv_live_agreement1:
                HomeEventPlanActivity.newInstance(getContext(), WebTypeEnum.WEB_TYPE_ENUM_25.getWebType());
                break;

            case R.id.tv_live_desc:
                LongArticleActivity.newInstanceLive(getActivity(), 5,chatroomDesc ,2100);
                break;
            case R.id.rl_course_cart:
                togglePanel();
                break;
            case R.id.iv_open_arrow:
                // Animates the portrait panel between 283 dp and 545 dp and flips the arrow icon
                // to match.
                if (panelExpanded) {
                    panelExpanded = false;
                    AnimUtils.animateHeight(courseCartLayout, panelHeightLarge, panelHeightSmall);
                    openArrowView.setImageResource(R.mipmap.icon_live_top_arrow);
                } else {
                    panelExpanded = true;
                    AnimUtils.animateHeight(courseCartLayout, panelHeightSmall, panelHeightLarge);
                    openArrowView.setImageResource(R.mipmap.icon_live_bottom_arrow);
                }
                break;
            case R.id.iv_live_course:
                if (courseFragment == null) {
                    // The fragment is made once from createLiveBean's course URL, so this button
                    // works only after the room exists. The close listener is set again on every
                    // open.
                    courseFragment = WebViewFragment.newInstance(getContext(), createLiveBean.getData().getChatroomCourseWebUrl(), false);
                }
                courseFragment.setOnCloseListener(new BaseWebFragment.OnCloseListener() {
                    @Override
                    public void close() {
                        togglePanel();
                    }
                });
                showPanel(courseFragment);
                break;
            case R.id.iv_shopping_cart:
                if (cartFragment == null) {
                    cartFragment = CartFragment.newInstance(chatRoomId, 1);
                    cartFragment.setEaseId(easeId);
                    cartFragment.setOnCloseListener(new CartFragment.OnCloseListener() {
                        @Override
                        public void onClose() {
                            togglePanel();
                        }
                    });
                }
                showPanel(cartFragment);

                break;
            case R.id.iv_bottom_share:
                // Lives with a group and free lives both go straight to a type 6 share; only a
                // price above 0 opens showShareDialog with its invite option. Nothing happens
                // before createLiveBean is set.
                if (createLiveBean != null) {
                    if (!TextUtils.isEmpty(createLiveBean.getData().getGroupId())) {
                        ShareParameterBean shareParameterBean = new ShareParameterBean();
                        shareParameterBean.setShowDialog(true);
                        shareParameterBean.setType("6");
                        shareParameterBean.setShareTypeId(chatRoomId);
                        shareParameterBean.setOrderId("");
                        shareParameterBean.setGroupId("");
                        ShareDialogManager.getInstance().showShare(shareParameterBean, null, getContext());
                        ShareDialogManager.getInstance().setShareCallback(shareCallback);
                    } else {
                        if (!TextUtils.isEmpty(createLiveBean.getData().getPrice()) && Double.parseDouble(createLiveBean.getData().getPrice()) > 0) {
                            showShareDialog();
                        } else {
                            ShareParameterBean shareParameterBean = new ShareParameterBean();
                            shareParameterBean.setShowDialog(true);
                            shareParameterBean.setType("6");
                            shareParameterBean.setShareTypeId(chatRoomId);
                            shareParameterBean.setOrderId("");
                            shareParameterBean.setGroupId("");
                            ShareDialogManager.getInstance().showShare(shareParameterBean, null, getContext());
                            ShareDialogManager.getInstance().setShareCallback(shareCallback);
                        }

                    }

                }
                break;

            case R.id.tv_live_type_video:
                // Acts only when switching from voice. It restores audio-with-video streaming,
                // restarts the preview and shows the camera controls, using the same brand check
                // as initView for the rotate button.
                if (liveMode == 1) {
                    liveMode = 0;
                    videoTypeView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                    voiceTypeView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                    streamingPara.setStreamType(publishParam.streamType = lsMediaCapture.StreamType.AV);
                    startPreview();
                    voiceView.setVisibility(View.GONE);
                    lottieView.pauseAnimation();
                    topCameraView.setVisibility(View.VISIBLE);

                    String getBrand= Build.BRAND;
                    if (getBrand.toLowerCase().contains("oppo") || getBrand.toLowerCase().contains("vivo")) {
                        topScreenView.setVisibility(View.GONE);
                    } else {
                        topScreenView.setVisibility(View.VISIBLE);
                    }
                    topFilterView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_live_type_voice:
                // Switching to voice stops the preview and hides the camera, rotate and filter
                // controls; the new stream type is written into both streamingPara and
                // publishParam.
                if (liveMode == 0) {
                    liveMode = 1;
                    videoTypeView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    voiceTypeView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                    streamingPara.setStreamType(publishParam.streamType = lsMediaCapture.StreamType.AUDIO);
                    mediaCapture.stopVideoPreview();

                    voiceView.setVisibility(View.VISIBLE);
                    lottieView.playAnimation();
                    topCameraView.setVisibility(View.GONE);
                    topScreenView.setVisibility(View.GONE);
                    topFilterView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Shows the form for the current orientation and copies the open-list checkbox from the layout
     * being left: landscape takes the portrait value and portrait takes the landscape value.
     */
    private void syncShowListCheckBoxes() {
        if (isLandscape) {
            findViewById(R.id.ll_create_live_vertical).setVisibility(View.GONE);
            findViewById(R.id.ll_create_live_horizontal).setVisibility(View.VISIBLE);
            showListCheckBox1.setChecked(showListCheckBox.isChecked());
        } else {
            findViewById(R.id.ll_create_live_vertical).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_create_live_horizontal).setVisibility(View.GONE);
            showListCheckBox.setChecked(showListCheckBox1.isChecked());
        }

    }

    /**
     * Shows the create form and hides the live screen. The watermark tip appears only when the
     * user has not dismissed it and logoLiveState is 0.
     */
    private void showCreateLayout() {
        findViewById(R.id.rl_create_live).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_living).setVisibility(View.GONE);
        if (!AppUtils.getSpString(this, "osinfo", "WaterMarkSwitch").equals("1")) {
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getLogoLiveState()) && userInfo.getLogoLiveState().equals("0")) {
                waterMarkSetLayout.setVisibility(View.VISIBLE);
                waterMarkTip.setText(HtmlTextUtils.buildClickableText(this, getString(R.string.water_mark_set), getString(R.string.add_water_mark), waterMarkTip));
                waterMarkSetLayout1.setVisibility(View.VISIBLE);
                waterMarkTip1.setText(HtmlTextUtils.buildClickableText(this, getString(R.string.water_mark_set), getString(R.string.add_water_mark), waterMarkTip1));
            }
        }
    }

    /**
     * Keeps publishParam.frontCamera in step with the camera, so a later startPreview opens the
     * same side.
     */
    private void switchCamera() {
        if (mediaCapture != null) {
            mediaCapture.switchCamera();
            publishParam.frontCamera = !publishParam.frontCamera;
        }
    }

    /**
     * Ticks every 1000 ms starting immediately and updates the view on the UI thread. The first
     * tick shows 1 second. The Timer is kept in elapsedTimer and cancelled in onDestroy.
     */
    private void startElapsedTimer() {
        elapsedTimer = new Timer();
        // Runs on the Timer's own thread, so each tick hands the update to the UI thread before
        // touching views.
        elapsedTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timeUI();
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Shows elapsedSeconds through DateUtils2.formatDuration; it runs on the UI thread through
     * startElapsedTimer.
     */
    private void timeUI() {
        elapsedSeconds++;
        liveTimeView.setText(DateUtils2.formatDuration(elapsedSeconds));
    }

    /**
     * Only for members with auth 0. It opens verification with postSuccess 1 and the NEW_TASK and
     * CLEAR_TOP flags, using the inherited intent field.
     */
    private void toGeekAuthActivity() {
        if (UserDataManager.Companion.getInstance().getUserInfo2().getMemberAuth().equals("0")) {
            intent = new Intent(getActivity(), GeekAuthActivity.class);
            intent.putExtra("postSuccess", "1");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    /**
     * Starts the camera preview in videoView with the facing, quality and 16:9 setting stored in
     * publishParam, plus the activity's useFilter flag.
     */
    private void startPreview() {
        boolean frontCamera = publishParam.frontCamera;
        boolean isScale_16x9 = publishParam.isScale_16x9;
        lsMediaCapture.VideoQuality videoQuality = publishParam.videoQuality;
        mediaCapture.startVideoPreview(videoView, frontCamera, useFilter, videoQuality, isScale_16x9);

    }
    /**
     * Capture and streaming defaults: RTMP format, audio with video, SUPER quality, front camera,
     * no filter, and QoS and log upload on, with the record path under ApiUrls.FILE_DIR. pushUrl
     * stays null until createLiveRoom copies the server's URL into it.
     */
    public class PublishParam implements Serializable {
        String pushUrl = null;
        lsMediaCapture.StreamType streamType = lsMediaCapture.StreamType.AV;
        lsMediaCapture.FormatType formatType = lsMediaCapture.FormatType.RTMP;
        String recordPath = ApiUrls.FILE_DIR + "/media.mp4";
        lsMediaCapture.VideoQuality videoQuality = lsMediaCapture.VideoQuality.SUPER;
        boolean isScale_16x9 = false;
        boolean useFilter = true;
        VideoEffect.FilterType filterType = VideoEffect.FilterType.none;
        boolean frontCamera = true;
        boolean watermark = false;
        boolean qosEnable = true;
        boolean graffitiOn = false;
        boolean uploadLog = true;

    }

    /**
     * Sets stopping first, so callback 25 knows to finish. The graffiti thread is stopped and
     * joined before stopLiveStreaming, so no graffiti update reaches the capture after the stop
     * call.
     */
    private void stopStream() {
        stopping = true;
        graffitiRunning = false;
        if (graffitiThread != null) {
            try {
                graffitiThread.join();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        if (mediaCapture != null) {
            mediaCapture.stopLiveStreaming();
        }

    }

    /**
     * Ends the live from the confirm dialog. It stops the stream, whose completion callback
     * finishes the activity, and tells the server the room has ended when a room id exists; the
     * server reply is not used.
     */
    private void stopLive() {
        showToast(getString(R.string.stop_live));
        stopStream();
        if(!TextUtils.isEmpty(chatRoomId)){
            UserApi.endLive(this, chatRoomId, new ResultCallback<String>() {
                @Override
                public void onSuccess(String data, String dataStr, String time) {
                }

                @Override
                public void onFailure(Exception ex, String dataStr, String time) {

                }
            });
        }
    }
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        // Event 51 carries the picked label: focusAreasLabelId becomes labelId and the first entry
        // of mListTag is shown, so that list must be non-empty. Event 218 lowers courseCount and
        // clears the label once the count reaches 0.
        if (event.getMsg() == 51) {
            Bundle bundle = (Bundle) event.getObject();
            labelId = bundle.getString("focusAreasLabelId");
            ArrayList<String> labels = bundle.getStringArrayList("mListTag");
            String getLabel = labels.get(0);
            labelView.setText(getLabel);
        } else if (event.getMsg() == 218) {
            courseCount--;
            if (courseCount > 0) {
                courseCountView.setText(getString(R.string.live_course_count) + courseCount);
            } else {
                courseCountView.setText("");
            }
        }
    }

    /**
     * Current time at minute precision, in the same pattern that parseTimeMillis reads.
     */
    @SuppressLint("SimpleDateFormat")
    public String currentTimeString() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }
    /**
     * Parses a yyyy-MM-dd HH:mm string to epoch milliseconds; on a parse failure it returns the
     * current time.
     */
    @SuppressLint("SimpleDateFormat")
    public long parseTimeMillis(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt = new Date();
        try {
            dt = sdf.parse(time);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return dt.getTime();
    }

    /**
     * Maps a 0 to 10 progress extra onto the music stream's range: progress 5 with a maximum of 15
     * gives 75 / 10 = 7 by integer division. It reaches audioManager through liveActivity, which
     * must be set before a broadcast arrives.
     */
    public class audioMixVolumeMsgReceiver extends BroadcastReceiver {
        LiveActivity liveActivity;
        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getIntExtra("AudioMixVolumeMSG", 0);
            int curVolume = liveActivity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int setvolume = progress * liveActivity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 10;
            liveActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, setvolume, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * Serves the fixed fragment list from setupChatTabs; the page indexes match radio buttons 0, 1
     * and 2.
     */
    class ChatPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public ChatPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence chars, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable text) {

    }

    /**
     * Shows the end-live confirmation on the topmost parent activity. Confirming after the room
     * exists stops the live and, for liveType 4 and 5, opens verification for members with auth 0;
     * the activity closes when the stop callback arrives. Without a room it closes at once.
     */
    private void showDiglog() {
        Activity parent=this;
        while (parent.getParent()!=null){
            parent=parent.getParent();
        }
        DialogUtils.getInstance().showSendToOpticFinishDialog(parent, getString(R.string.whether_to_end_live), null, null, false,
                new DialogUtils.ActionListener() {
                    @Override
                    public void onEnter() {
                        if (created) {

                            stopLive();
                            if (liveType == 4 || liveType == 5) {
                                toGeekAuthActivity();
                            }
                        } else {
                            finish();
                        }

                    }
                }, new DialogUtils.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 188 handles the cover pick; 20, 2100 and 2200 are handled only with RESULT_OK.
        if (requestCode == 188) {
            selectedMedia.clear();
            // The cropped file becomes the cover: coverFile makes createLive upload it, and
            // coverPath stops loadBackImage from replacing the preview.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(0);
                bgImageView.setVisibility(View.VISIBLE);
                coverFile = new File(media.getCutPath());
                coverPath = media.getCutPath();
                Glide.with(this)
                        .load(media.getCutPath())
                        .into(bgImageView);
            }
        } else if (resultCode == RESULT_OK && requestCode == 20) {
            String message = data.getStringExtra("inputMessage");
            boolean sendPic = data.getBooleanExtra("isSend", false);
            if (chatFragment != null) {
                chatFragment.sendInputMessage(message, sendPic);
            }
        }else if (resultCode == RESULT_OK && requestCode == 2100) {

            chatroomDesc = data.getStringExtra("articleDescId");
            describeText = data.getStringExtra("desc");
            descView.setText(describeText);
        }else if (resultCode == RESULT_OK && requestCode == 2200) {
            // With a course picked, the label counts it alongside the existing ones, so 2 attached
            // courses plus the pick shows a count of 3; with none attached it shows the course
            // name.
            if(data.hasExtra("liveCourse")){
                selectedCourse = (LiveCourseListBean.LiveCourseBean) data.getSerializableExtra("liveCourse");
                if (courseCount > 0) {
                    courseCountView.setText(getString(R.string.live_course_count) + (courseCount + 1));
                } else {
                    courseCountView.setText(selectedCourse.getCourseName());
                }
            }else {
                selectedCourse = null;
                if (courseCount > 0) {
                    courseCountView.setText(getString(R.string.live_course_count) + (courseCount + 1));
                } else {
                    courseCountView.setText("");
                }
            }

        }
    }

    /**
     * Collects the form and fills in defaults: the hint as title, no_introduction as description,
     * 0 as price and the current minute as start time. With no cover it calls createLiveRoom
     * directly, choosing chatroomType 1 for immediate starts, 2 or 3 for liveType 2 or 3, and 0
     * otherwise. With a cover it gets the upload token and uploads first. The loading indicator
     * shown here is hidden by whichever callback ends the chain.
     */
    private void createLive() {
        channelName = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(channelName)) {
            channelName = titleEdit.getHint().toString().trim();
        }
        describeText = descView.getText().toString().trim();
        price = priceEdit.getText().toString().trim();

        if (TextUtils.isEmpty(describeText)) {
            describeText = getString(R.string.no_introduction);
        }
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        if (TextUtils.isEmpty(startTime)) {
            startTime = currentTimeString();
        }

        AppUtils.showLoading(this);
        if (coverFile == null) {
            if (startImmediately) {
                createLiveRoom("1", "");
            } else {
                if (liveType == 2) {
                    createLiveRoom("2", "");
                } else if (liveType == 3) {
                    createLiveRoom("3", "");
                }else {
                    createLiveRoom("0", "");
                }
            }
        } else {
            uploadPhotoToken();
        }

    }

    /**
     * chatroomType 0 and 1 send the whole form; 2 and 3 only refer to the existing chatRoomId, and
     * 2 also sends the current screenType. liveType 6 posts to EDIT_LIVE and finishes with a
     * toast. Otherwise the reply sets chatRoomId, easeId, pushUrl and groupId and marks the live
     * as created. Type 0 then shows a non-cancelable notice and closes, while 1, 2 and 3 continue
     * in joinChatRoom2. Any failure hides loading, shows the error and re-enables rotation.
     */
    private void createLiveRoom(String type, String image) {
        String url = ApiUrls.CREATE_LIVE;
        HashMap<String, String> params = new HashMap<>();
        params.put("chatroomType", type);
        params.put("token", AppUtils.getToken());
        if(selectedCourse!=null){
            params.put("courseFile", selectedCourse.getCourseFile());
            params.put("courseName", selectedCourse.getCourseName());
            params.put("courseType", selectedCourse.getCourseType());
        }

        if (type.equals("0") || type.equals("1")) {

            params.put("channlName", channelName);
            params.put("liveStreaming", liveMode + "");
            params.put("price", price);
            params.put("startTime", startTime);
            params.put("imageurl", image);
            if(!TextUtils.isEmpty(chatroomDesc)){
                params.put("chatroomDesc", chatroomDesc);
            }
            params.put("describe", describeText);
            if(!TextUtils.isEmpty(labelId)){
                params.put("labelId", labelId);
            }


            if (isLandscape) {
                params.put("screenType", "1");
            } else {
                params.put("screenType", "0");
            }

            // liveType 4 is sent with isSkillAudit 1; type 6 also names the room being edited.
            if (liveType == 4) {
                params.put("isSkillAudit", "1");
            } else {
                if (liveType == 6) {
                    params.put("chatRoomId", chatRoomId);
                }
                params.put("isSkillAudit", "0");
            }
            if (!TextUtils.isEmpty(groupId)) {
                params.put("GroupId", groupId);
            }
            params.put("coinType", coinType);
            params.put("isShow", showType);
            // openList is sent only for public lives, read from the checkbox of the current
            // orientation.
            if(showType.equals("1")){
                if (isLandscape) {
                    if(showListCheckBox1.isChecked()){
                        params.put("openList", "1");
                    }else{
                        params.put("openList", "0");
                    }
                }else{
                    if(showListCheckBox.isChecked()){
                        params.put("openList", "1");
                    }else{
                        params.put("openList", "0");
                    }
                }

            }
            // The coordinates come from static fields of EntrepreneursFragment.
            if(hasAddress){
                params.put("lonStr", "" + EntrepreneursFragment.longitude);
                params.put("latStr", "" + EntrepreneursFragment.latitude);
            }

        } else {
            params.put("chatRoomId", chatRoomId);
            if (type.equals("2")) {
                if (isLandscape) {
                    params.put("screenType", "1");
                } else {
                    params.put("screenType", "0");
                }
            }
        }
        if (liveType == 6) {
            url = ApiUrls.EDIT_LIVE;
        }
        HttpClient.getInstance(getContext()).post(url, params, new CreateLiveBean(), new HttpCallback3() {
            @Override
            public void success(Object data) {
                AppUtils.hideLoading();
                if (liveType == 6) {
                    ToastUtils.show(getContext(), getString(R.string.modify_the_success));
                    finish();
                } else {
                    createLiveBean = (CreateLiveBean) data;
                    chatRoomId = createLiveBean.getData().getChatroomId();
                    easeId = createLiveBean.getData().getEaseId();
                    publishParam.pushUrl = createLiveBean.getData().getPushUrl();
                    cId = createLiveBean.getData().getcId();
                    pushUrl = publishParam.pushUrl;
                    created = true;

                    groupId = createLiveBean.getData().getGroupId();
                    if (type.equals("0") || type.equals("1")) {
                        MsgEvent msgEvent = new MsgEvent();
                        msgEvent.setMsg(67);
                        EventBus.getDefault().post(msgEvent);
                        String title = "";
                        String msg = "";
                        if (!StringUtils.isEmpty(groupId)) {
                            // The same event object is posted with code 70 and then again with
                            // code 61.
                            MsgEvent refreshLiveListEvent = new MsgEvent();
                            refreshLiveListEvent.setMsg(70);
                            EventBus.getDefault().post(refreshLiveListEvent);
                            refreshLiveListEvent.setMsg(61);
                            EventBus.getDefault().post(refreshLiveListEvent);
                            title = (getString(R.string.app_dialog_title));
                            msg = (getString(R.string.success_post_of_group_live));
                        } else {
                            title = (getString(R.string.app_dialog_title));
                            msg = (getString(R.string.live_create_success));
                        }
                        if (type.equals("0")) {
                            DialogUtils.getInstance().showOneButtonNonCancelable(LiveActivity.this, title, msg, null, new DialogUtils.ConfirmListener() {
                                @Override
                                public void onEnter() {
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });

                        } else if (type.equals("1")) {

                            joinChatRoom2();
                        }
                    } else if (type.equals("2")) {
                        joinChatRoom2();
                    } else if (type.equals("3")) {
                        joinChatRoom2();
                    }



                }
            }

            @Override
            public void failed(String error) {
                AppUtils.hideLoading();
                ToastUtils.show(getContext(), error);
                topScreenView.setClickable(true);
            }
        });
    }

    /**
     * Renders the watermark layout, which shows the user's id, into a bitmap through the drawing
     * cache at 80 dp wide. It pins the bitmap to the bottom-left with 5 dp offsets and also shows
     * it in the preview.
     */
    private void addWaterMark() {
        if (mediaCapture != null) {
            View watermarkView = LayoutInflater.from(getActivity()).inflate(R.layout.live_water_mark_layout, null);
            TextView idView = (TextView) watermarkView.findViewById(R.id.tv_id);

            if (userInfo != null) {
                idView.setText(getString(R.string.group_space_id) + userInfo.getYouBangId());
            }
            watermarkView.measure(AppUtils.dp2px(getActivity(), 80), 30);
            watermarkView.layout(0, 0, AppUtils.dp2px(getActivity(), 80), 30);

            watermarkView.setDrawingCacheEnabled(true);
            Bitmap watermarkBitmap = Bitmap.createBitmap(watermarkView.getDrawingCache());
            watermarkView.setDrawingCacheEnabled(false);
            int verticalOffset = AppUtils.dp2px(getActivity(), 5);
            int horizontalOffset = AppUtils.dp2px(getActivity(), 5);
            mediaCapture.setWaterMarkPara(watermarkBitmap, VideoEffect.Rect.leftBottom, verticalOffset, horizontalOffset);
            mediaCapture.setWaterPreview(true);

        }
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        // Forwards rotation to the capture library whenever the capture exists.
        super.onConfigurationChanged(newConfig);
        if (null != mediaCapture)
            mediaCapture.onConfigurationChanged();
    }

    /**
     * Switches from the create form to the live screen and starts streaming. Message handling is
     * registered only after the chat-room join succeeds; a failed join is only logged.
     * setupLiveViews runs before setupChatTabs and before any member update, because
     * updateMemberList uses the views it binds.
     */
    private void joinChatRoom2() {
        EMClientUtils.getInstance().chatRoomManager().joinChatRoom(easeId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                LogUtils.log("LiveActivity", "joinonSuccess=====" + easeId);
                registerMessageListener();

            }

            @Override
            public void onError(int code, String error) {
                LogUtils.log("LiveActivity", "joinonError=====" + code + "===========" + error);
            }
        });
        // The course button appears only when the server reports at least one course; a count that
        // is not a number throws.
        if (createLiveBean != null && !TextUtils.isEmpty(createLiveBean.getData().getChatroomCourseCount())) {
            if (Integer.parseInt(createLiveBean.getData().getChatroomCourseCount()) > 0) {
                courseBtn.setVisibility(View.VISIBLE);
            }
        }
        livingLayout.setVisibility(View.VISIBLE);

        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        // Moves the content block from centred to top-centre with a 50 dp top margin.
        lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        lp.topMargin = AppUtils.dp2px(getContext(), 50);
        contentLayout.setLayoutParams(lp);
        setupLiveViews();
        findViewById(R.id.rl_create_live).setVisibility(View.GONE);
        setupChatTabs();
        if (!streaming) {
            // A second call while a start is still running shows live_open and returns, which also
            // skips the like-view placement below.
            if (initThread != null) {
                showToast(getString(R.string.live_open));
                return;
            }
            showToast(getString(R.string.initializing));
            initThread = new Thread() {
                @Override
                public void run() {
                    boolean started = startStream();
                    // On failure the live is treated as not created. With a handler the activity
                    // closes 5 seconds later; without one the capture is stopped with
                    // stoppedByUser set.
                    if (!started) {
                        created = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(getString(R.string.live_open_fail));
                            }
                        });
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 5000);
                        } else {
                            stoppedByUser = true;
                            mediaCapture.stopLiveStreaming();
                        }
                    }
                    initThread = null;
                }
            };
            initThread.start();
        }
        // place the like animation above the like button once the layout is measured
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Waits a second for layout, then computes a right margin that centres likeView
                // over likeBtn. A 1080 px screen with the button at x 900, 80 wide, and a view 200
                // wide gives 1080 - 900 - 40 - 100 = 40; a negative result becomes 0.
                int screenWidth = AppUtils.getScreenWidth(getActivity());
                int screenHeight = AppUtils.getScreenHeight(getActivity());
                int[] location = new int[2];
                likeBtn.getLocationInWindow(location);
                int rightMarge = screenWidth - location[0] - likeBtn.getMeasuredWidth() / 2 - likeView.getMeasuredWidth() / 2;
                likeView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) likeView.getLayoutParams();
                int[] locationOne = new int[2];
                likeBtn.getLocationInWindow(locationOne);
                if (rightMarge > 0) {
                    lp.rightMargin = rightMarge;
                } else {
                    lp.rightMargin = 0;
                }
            }
        }, 1000);

    }

    private void hideKeyboard() {
        // Hides the soft keyboard only when the window's soft-input state is not already hidden
        // and some view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Entry point. liveParamBean is attached only for liveType 2, 3 and 6, the types onCreate
     * reads it for, and there it must be non-null.
     */
    public static void startActivityForLive(Activity context, int liveType, String groupId,LiveParamBean liveParamBean) {

        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("liveType", liveType);
        intent.putExtra("groupId", groupId);
        if (liveType == 2 || liveType == 3 || liveType == 6) {
            intent.putExtra("liveBean",liveParamBean);

        }
        context.startActivity(intent);

    }

    /**
     * Stops any audio playback, then reads the Intent: types 2, 3 and 6 take their room id from
     * liveParam and load its course count, and types 1, 4 and 5 default to starting immediately.
     * The window is kept on at 0.7 brightness. initData, initView and setupFilterList must run in
     * that order, because each uses what the one before it set up.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().stop();
        }
        setContentView(R.layout.activity_livestreaming);
        panelHeightSmall = AppUtils.dp2px(getContext(), 283);
        panelHeightLarge = AppUtils.dp2px(getContext(), 545);
        liveType = getIntent().getIntExtra("liveType", 0);
        groupId = getIntent().getStringExtra("groupId");
        if (liveType == 2 || liveType == 3 || liveType == 6) {
            liveParam = (LiveParamBean) getIntent().getSerializableExtra("liveBean");
            chatRoomId = liveParam.getChatroomId();
            loadCourseCount();
        } else if (liveType == 1 || liveType == 4 || liveType == 5) {
            startImmediately = true;
        }
        streaming = false;
        stoppedByUser = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = 0.7f;
        getWindow().setAttributes(lp);
        initData();
        initView();
        setupFilterList();
    }

    /**
     * While streaming, not stopped by the user and not paused for the keyboard, it posts the
     * living_leave status with code 6, reports status 1 and keeps the matching encoder running in
     * the background. It needs chatFragment, which exists once streaming has begun.
     */
    @Override
    public void onPause() {
        if (!skipPauseCallbacks) {
            if (null != mediaCapture && !stoppedByUser) {
                if (streaming) {
                    chatFragment.sendStatusMessage(getString(R.string.living_leave), "6");
                    reportLivingStatus("1");
                    if (streamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                        mediaCapture.backgroundVideoEncode();
                    } else {
                        mediaCapture.backgroundAudioEncode();
                    }
                }
            }
        }

        super.onPause();
    }

    /**
     * Hides the watermark tip if the user turned the logo on in the meantime. When the keyboard
     * flag is set it is only cleared; otherwise a streaming live posts living_back with code 7,
     * reports status 0 and resumes encoding. The activity is then pushed to the chat SDK helper.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (waterMarkSetLayout.getVisibility() == View.VISIBLE) {
            userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getLogoLiveState()) && userInfo.getLogoLiveState().equals("1")) {
                waterMarkSetLayout.setVisibility(View.GONE);
            }
        }
        if (skipPauseCallbacks) {
            skipPauseCallbacks = false;
        } else {
            if (null != mediaCapture && streaming) {
                chatFragment.sendStatusMessage(getString(R.string.living_back), "7");
                reportLivingStatus("0");
                if (streamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                    mediaCapture.resumeVideoEncode();
                } else {
                    mediaCapture.resumeAudioEncode();
                }
            }
        }
        DemoHXSDKHelper hx = (DemoHXSDKHelper) HXSDKHelper.getInstance();
        hx.pushActivity(this);

    }

    /**
     * Every touch-down refocuses the camera, and the event is always consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                lastPinchDistance = -1.0F;
                break;
            case MotionEvent.ACTION_DOWN:
                if (null != mediaCapture) {
                    mediaCapture.setCameraFocus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // two-finger pinch changes the camera zoom
                if (event.getPointerCount() < 2) break;
                // Zoom changes by 2 steps for each pinch change of more than 5 px, clamped to
                // 0..zoomMax. From a last distance of 100 px, 107 px zooms in by 2 and becomes the
                // new reference, while 103 px changes nothing.
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                pinchDistance = (float) Math.sqrt(x * x + y * y);
                if (lastPinchDistance < 0) {
                    lastPinchDistance = pinchDistance;
                    break;
                }

                if (mediaCapture != null) {
                    zoomMax = mediaCapture.getCameraMaxZoomValue();
                    zoomValue = mediaCapture.getCameraZoomValue();
                }

                if (pinchDistance - lastPinchDistance > 5) {
                    zoomValue += 2;
                    if (zoomValue > zoomMax)
                        zoomValue = zoomMax;
                    if (mediaCapture != null) {
                        mediaCapture.setCameraZoomPara(zoomValue);
                    }
                    lastPinchDistance = pinchDistance;
                } else if (lastPinchDistance - pinchDistance > 5) {
                    zoomValue -= 2;
                    if (zoomValue < 0) {
                        zoomValue = 0;
                    }
                    if (mediaCapture != null) {
                        mediaCapture.setCameraZoomPara(zoomValue);
                    }
                    lastPinchDistance = pinchDistance;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }

    /**
     * Resets the static flags, leaves the chat room and cancels the timers first. While streaming,
     * it stops the stream, destroys the preview and broadcasts LiveStreamingStopFinished with 2.
     * With only a preview it destroys the preview and broadcasts 1. If streaming never started, it
     * broadcasts 1 and uninitialises the capture. The orientation is set to sensor portrait at the
     * end.
     */
    @Override
    protected void onDestroy() {
        LiveActivity.isLandscape = false;
        isLiveStarted = false;
        if(messageListener!=null){
            EMClientUtils.getInstance().chatManager().removeMessageListener(messageListener);
            EMClientUtils.getInstance().chatRoomManager().leaveChatRoom(easeId);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (elapsedTimer != null) {
            elapsedTimer.cancel();
        }
        if (null != mediaCapture && streaming) {
            stopStream();
            if (previewEnabled) {
                mediaCapture.stopVideoPreview();
                mediaCapture.destroyVideoPreview();
            }
            mediaCapture.uninitLsMediaCapture(false);
            mediaCapture = null;
            stopFinishedIntent.putExtra("LiveStreamingStopFinished", 2);
            sendBroadcast(stopFinishedIntent);

        } else if (null != mediaCapture && previewEnabled) {
            mediaCapture.stopVideoPreview();
            mediaCapture.destroyVideoPreview();
            mediaCapture.uninitLsMediaCapture(true);
            mediaCapture = null;
            stopFinishedIntent.putExtra("LiveStreamingStopFinished", 1);
            sendBroadcast(stopFinishedIntent);
        } else if (!streamStarted) {
            stopFinishedIntent.putExtra("LiveStreamingStopFinished", 1);
            sendBroadcast(stopFinishedIntent);
            mediaCapture.uninitLsMediaCapture(true);
        }
        if (streaming) {
            streaming = false;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        super.onDestroy();
    }

    /**
     * Marks the stop as user-driven after the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stoppedByUser = true;
    }

    /**
     * The first back press closes an open panel, or otherwise asks to end the live once a room
     * exists; before that it just closes. Repeated key events fall through to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            if (created) {
                if (cartLayout.getVisibility() == View.VISIBLE) {
                    togglePanel();
                } else {
                    showDiglog();
                }
            } else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the panel: it slides out to the right in landscape or down in portrait. In portrait
     * the height is reset to panelHeightSmall after the 500 ms slide, so the next open starts
     * small.
     */
    private void togglePanel() {

        if (isLandscape) {
            AnimUtils.slideOutRight(cartLayout);

        } else {
            AnimUtils.slideOutBottom(cartLayout);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) courseCartLayout.getLayoutParams();
                    lp.height = panelHeightSmall;
                    courseCartLayout.requestLayout();
                    openArrowView.setImageResource(R.mipmap.icon_live_top_arrow);
                }
            }, 500);
        }
        panelExpanded = false;
    }
}
