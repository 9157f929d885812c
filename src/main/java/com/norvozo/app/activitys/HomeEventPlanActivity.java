package com.norvozo.app.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iceteck.silicompressorr.FileUtils;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.R;
import com.norvozo.app.base.tools.BuildUtils;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.beans.LinkInfoFactoryBean;
import com.norvozo.app.beans.LongArticlesImageBrowserBean;
import com.norvozo.app.beans.RichTextBean;
import com.norvozo.app.beans.SelectAdressBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.beans.WebPayInfo;
import com.norvozo.app.beans.WebShareBean;
import com.norvozo.app.business.main.mine.ReqResumeResult;
import com.norvozo.app.config.HostConfig;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.gpbean.CVListBean;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.longArticle.LongArticleActivity;
import com.norvozo.app.longArticle.RichEditorWebview;
import com.norvozo.app.multiphoto.PublishActivity;
import com.norvozo.app.permissions.PermissionCallback;
import com.norvozo.app.permissions.PermissionConstants;
import com.norvozo.app.permissions.PermissionRequest;
import com.norvozo.app.personalcenter.AuditingReviewActivity;
import com.norvozo.app.personalcenter.GeekAuthActivity;
import com.norvozo.app.personalcenter.InvitationMyQrCodeActivity;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.personalcenter.PersonalInfoDetail;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.user.UserNetApi;
import com.norvozo.app.utils.ActivityStackManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayHelper;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.DrawableUtils2;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.ImagePickerManager;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.ToastUtils2;
import com.norvozo.app.video.VideoPlayer;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.DialogItemList;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tool.common.util.AppContext;
import com.tool.common.util.optional.ObjectUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many fields used here (webView, callback, rightClickType, webShareBean, groupId, token, domain,
 * chooseType, payInfo, view_error and others) are inherited from BaseWebActivity. Handlers in this
 * class read and write them to keep state between one page call and the next.
 */
public class HomeEventPlanActivity extends BaseWebActivity implements View.OnClickListener {

    /**
     * Intent extra key for the page URL; readIntentExtras reads it into campUrl when no "Camp"
     * flag is set.
     */
    public static String webUrlKey = "weburl";

    /**
     * Intent extra key for a fixed title; when it is present, onReceivedTitle leaves the title bar
     * alone.
     */
    public static String titleKey = "Title";

    /**
     * Intent extra key that turns on resume viewing: zoom settings in initView and a "下载" right
     * button in onPageStarted.
     */
    public static String viewResumeKey = "view_resume";


    /**
     * Created lazily by showProgressDialog and reused afterwards; ProgressChromeClient dismisses
     * it once loading reaches 80 percent.
     */
    protected ProgressDialog progressDialog;

    private TextView leftTextView;
    private LinearLayout previousLayout;
    private LinearLayout musicLayout;
    private CircleImageView musicImage;
    private LinearLayout nextLayout;
    private LinearLayout groupLayout;
    private CircleImageView groupImage;
    private ImageView groupCloseButton;

    private TextView filterSuccessView;

    private TextView improperView;


    static volatile HomeEventPlanActivity instance;

    /**
     * Returns the static instance and builds one with new under a class lock when none is set; the
     * volatile field lets the second null check see a value published by another thread.
     */
    static public HomeEventPlanActivity getInstance() {

        if (instance == null) {
            synchronized (HomeEventPlanActivity.class) {
                if (instance == null) {
                    instance = new HomeEventPlanActivity();
                }
            }
        }
        return instance;
    }

    /**
     * True only when the Intent carries view_resume; it makes every page start show the download
     * button (rightClickType 5).
     */
    private boolean isViewResume = false;

    /**
     * Event id from the Intent; when it is non-empty, the first 100 percent progress runs
     * loadWebView to sync the music bar.
     */
    private String eventId = "";

    /**
     * URL that synCookies loads at the end of initView. It also serves as the reference host, so
     * in-page http links to the same host stay inside this WebView.
     */
    private String campUrl = "";

    /**
     * Title from the Intent; when empty, the page's own title is used instead.
     */
    private String pageTitle = "";

    /**
     * "campus" selects identity type 2 for the resume detail request, and any other value selects
     * type 1.
     */
    private String applyIdentity;

    /**
     * Application id sent with the resume detail request; it defaults to 0 when the extra is
     * missing.
     */
    private int applyId;


    /**
     * Resumes browsed in order. It is static so that startCvDetail can hand the list to the new
     * activity started by Intent, and loadResumePage appends each next page to it.
     */
    public static List<CVListBean.CVListBeanData> cvList = new ArrayList<>();

    //简历筛选
    static int cvIndex;

    /**
     * cvPage and cvIndex hold the page number of the last fetched resume page and the position of
     * the shown resume in cvList. Both are static for the same hand-over reason as cvList.
     */
    static int cvPage;

    /**
     * Told about navigation results: the fetched page and its size after a load, or a count of 0
     * when the viewer closes.
     */
    private static DialogItemList.CvListCallback<CVListBean.CVBeanData, CVListBean> cvListener;

    /**
     * Request parameters for the resume list. loadResumePage overwrites only "page" before each
     * request, so filters set by the caller are kept.
     */
    static HashMap<String, String> requestParams = new HashMap<>();

    /**
     * ValueCallback for >= Android 5
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Request code for the file chooser started by openFileChooser; onActivityResult matches it to
     * answer the WebView callback.
     */
    private int requestPickFile = 1000;


    /**
     * Request code checked in onActivityResult for a crop result that carries a bitmap in the
     * "data" extra.
     */
    private int requestCrop = 1001;

    /**
     * 处理关闭文件选择器
     **/
    private void clearFilePathCallback() {
        // Answers the pending WebView chooser with null and drops it. A pending callback has to be
        // answered before the page can open another chooser, so every path that fails or is
        // cancelled ends here.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
    }

    /**
     * 拍照图片地址
     **/
    private String cameraImagePath;

    /**
     * Fetches page cvPage of the resume list, with the index already moved one past the end. On a
     * non-empty page the new items are appended, so cvList.get(cvIndex) becomes the first new
     * resume. That resume is loaded and the listener receives the page and its item count.
     */
    private void loadResumePage(boolean isLoadMore) {

        // The page number is sent as a string, for example cvPage 3 becomes "3".
        requestParams.put("page", cvPage + "");

        ApiService.getInstance(getActivity())
                .request(ApiUrls.RESUME_LIST, requestParams, new CVListBean(), new com.norvozo.app.http.net.ResponseCallback() {
                    @Override
                    public void success(Object cmd) {
                        CVListBean hotBean = (CVListBean) cmd;
                        if (hotBean.getData().getData().size() > 0) {
                            cvList.addAll(hotBean.getData().getData());
                            // cvIndex equals the old list size here; with 10 resumes already
                            // loaded and index 10, this loads the 11th, which is the first of the
                            // new page.
                            synCookies(cvList.get(cvIndex).getResume_url());
                            cvListener.onCvResult(null, hotBean, cvIndex, hotBean.getData().getData().size());

                        } else {
                            ToastUtils.show(mContext, "已经是最后一份简历了");
                            // An empty page means there are no more resumes, so both counters are
                            // rolled back. With index 10 and page 2 they return to 9 and 1, and
                            // the last resume stays shown.
                            cvIndex--;
                            cvPage--;
                        }
                    }

                    @Override
                    public void failed(String msg, String code, Object obj) {
                    }
                });

    }

    /**
     * Starts the server-driven mode: the presence of webType makes onCreate fetch the page URL
     * through getLinkInfoFactory. The group id and name are also written into the cookies.
     */
    public static void startWithWebType(Context context, String WebType, String groupId, String groupName){

        Intent intent=new Intent(context,HomeEventPlanActivity.class);
        intent.putExtra("webType",WebType);
        intent.putExtra("groupId",groupId);
        intent.putExtra("groupName",groupName);
        context.startActivity(intent);

    }

    /**
     * Plain mode: onCreate reads the URL in readIntentExtras and loads it directly.
     */
    public static void startWithUrl(Context context, String url){
        Intent intent=new Intent(context, HomeEventPlanActivity.class);
        intent.putExtra(webUrlKey,url);
        context.startActivity(intent);
    }

    /**
     * Only the presence of isCV matters to the checks below, not its value; it turns on the
     * previous/next resume bar and makes closing report to cvListener.
     */
    public static void startWithCv(Context context, String url, int int_msg) {
        Intent intent = new Intent(context, HomeEventPlanActivity.class);
        intent.putExtra(webUrlKey, url);
        intent.putExtra("isCV", int_msg);
        context.startActivity(intent);
    }

    /**
     * The identity pair becomes applyIdentity and applyId, which the download button later sends
     * in getResumeDetail; view_resume turns on the resume-view settings.
     */
    public static void startWithApplyIdentity(Context context, String url, Pair<String, Integer> identity) {
        Intent intent = new Intent(context, HomeEventPlanActivity.class);
        intent.putExtra(webUrlKey, url);
        intent.putExtra(viewResumeKey, true);
        intent.putExtra("applyIdentity", identity.first);
        intent.putExtra("applyId", identity.second);
        context.startActivity(intent);
    }

    /**
     * Stores the browsing state in the static fields and then opens the resume at cvIndex. The
     * static fields let the new activity instance, which is a different object, read the same
     * list, parameters and listener.
     */
    public void startCvDetail(Context context, List<CVListBean.CVListBeanData> cvList, HashMap<String, String> requestParams,
                              int cvIndex, int cvpage,
                              DialogItemList.CvListCallback<CVListBean.CVBeanData, CVListBean> cvCallback) {

        this.cvListener = cvCallback;

        this.cvList = cvList;
        this.requestParams = requestParams;

        this.cvIndex = cvIndex;

        this.cvPage = cvpage;

        // The value 0 only adds the isCV extra; the URL of the chosen resume becomes the page to
        // load.
        HomeEventPlanActivity.startWithCv(context, cvList.get(cvIndex).getResume_url(), 0);
    }




    /**
     * The event id lets the music bar match the playing audio to this event, and the group id goes
     * into the cookies.
     */
    public static void startWithEvent(Context context, String weburl, String eventId, String groupId) {


        Intent intent = new Intent(context, HomeEventPlanActivity.class);
        intent.putExtra(webUrlKey, weburl);
        intent.putExtra("eventId", eventId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);

    }

    /**
     * Set from the Intent only when a group id is also present; initViewUI shows the group bar
     * only when this is true.
     */
    private boolean isGroupShare;

    /**
     * isGroupShare is added only together with a non-empty group id, so a share flag without a
     * group is dropped.
     */
    public static void startWithGroupShare(Context context, String weburl, String groupId, boolean isGroupShare) {


        Intent intent = new Intent(context, HomeEventPlanActivity.class);
        intent.putExtra(webUrlKey, weburl);
        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra("groupId", groupId);
            intent.putExtra("isGroupShare", isGroupShare);
        }
        context.startActivity(intent);

    }

    @Override
    public void finish() {
        // Runs WXRecoverActivity from the base class before the normal finish, on every close
        // path.
        WXRecoverActivity();
        super.finish();
    }

    /**
     * Sends webType, language and token to LINK_INFO_FACTORY and takes the returned URL as
     * campUrl. initView, which loads the page, runs only on success, so a failed request leaves
     * the WebView unconfigured and only hides the loading dialogs.
     */
    private void getLinkInfoFactory() {
        String webtype = getIntent().getStringExtra("webType");
        HashMap<String,String> hashMap=new HashMap<String, String>();
        hashMap.put("type",webtype);
        hashMap.put("language", AppUtils.getLanguage());
        hashMap.put("token", AppUtils.getToken());
        ApiService.getInstance(this).requestSimple(ApiUrls.LINK_INFO_FACTORY, hashMap, new LinkInfoFactoryBean(), new com.norvozo.app.http.net.HttpCallback3() {
            @Override
            public void failed(String msg) {
                AppUtils.dismissLoading();
                dismissProgressDialog();
            }

            @Override
            public void success(Object bean) {
                LinkInfoFactoryBean linkInfoFactoryBean = (LinkInfoFactoryBean) bean;

                if (linkInfoFactoryBean != null) {
                    // The returned URL replaces campUrl before initView so that synCookies at its
                    // end loads it.
                    campUrl= linkInfoFactoryBean.getData().getUrl();

                    initView();
                }

            }

        });
    }

    /**
     * Fills campUrl, pageTitle and eventId from the Intent. A missing Intent leaves the defaults,
     * which are empty strings.
     */
    public void readIntentExtras() {

        Intent intent = getIntent();
        if (intent == null)
            return;

        String flag = intent.getStringExtra("Flag");

        // The "Camp" flag takes the URL from CampUrl. The userinfo and SourceChannelId values read
        // here are held only in locals.
        if ("Camp".equals(flag)) {
            campUrl = intent.getStringExtra("CampUrl");
            String userinfo = intent.getStringExtra("userinfo");
            String SourceChannelId = intent.getStringExtra("SourceChannelId");
        } else {
            // Without the flag the URL comes from webUrlKey and the fixed title from titleKey, so
            // both may be null when the extras are absent.
            campUrl = getIntent().getStringExtra(webUrlKey);
            String weburl = getIntent().getStringExtra(webUrlKey);
            pageTitle = getIntent().getStringExtra(titleKey);

        }

        if (getIntent().hasExtra("eventId")) {
            eventId = getIntent().getStringExtra("eventId");
        }
    }

    private void initView() {

        // view_error must be found here because the requestError handler and the back key both
        // toggle it.
        view_error = findViewById(R.id.view_error);
        leftTextView = (TextView) findViewById(R.id.left_tv1);
        leftTextView.setText("");
        DrawableUtils2.with(getContext())
                .setDrawables(leftTextView, R.mipmap.black_close, 0, 0, 0);
        leftTextView.setVisibility(View.VISIBLE);
        // The close button skips web history and always leaves the page. In resume mode it first
        // reports the current index with a count of 0 to the listener.
        leftTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().hasExtra("isCV")) {
                    if (cvListener != null)
                        cvListener.onCvResult(null, null, cvIndex, 0);
                }


                finish();
            }
        });


        // The back arrow first steps back through web history; only with no history does it close.
        // Before closing it unregisters the music image, and in resume mode it reports to the
        // listener.
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    ActivityStackManager.getInstance().unregister(HomeEventPlanActivity.class.getSimpleName());

                    if (getIntent().hasExtra("isCV")) {
                        if (cvListener != null)
                            cvListener.onCvResult(null, null, cvIndex, 0);
                    }


                    finish();

                }

            }
        });

        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rightClickType chooses the right button's action. 1 shares the webShareBean sent
                // by the page. 2 calls the page's callback. 4 shares the current URL. 5 copies a
                // resume download link. onPageStarted and the showTRButton or isSharePage calls
                // set this value.
                if (rightClickType == 1) {
                    showShareDialog(webShareBean);
                } else if (rightClickType == 2) {
                    callJsCallback();
                } else if (rightClickType == 4) {
                    // A fresh share bean with share type "26" built from the live URL and title,
                    // so pages without share data can still be shared.
                    WebShareBean webShareBean = new WebShareBean();
                    webShareBean.setShareType("26");
                    webShareBean.setLinkUrl(webView.getUrl());
                    webShareBean.setShareTitle(webView.getTitle());
                    showShareDialog(webShareBean);
                } else if (rightClickType == 5) {
                    // The resume detail request runs on the io scheduler and is observed on the
                    // main thread, because the clipboard and toast must be touched on the UI
                    // thread.
                    int identityType = TextUtils.equals(applyIdentity, "campus")
                            ? 2 : 1;
                    UserNetApi.Companion.getResumeDetail(identityType, applyId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(response -> {
                        if (response == null) {
                            return;
                        }
                        ReqResumeResult result = response.body();
                        // Only a non-empty link is copied, and the toast asks the user to paste it
                        // into a browser; a null response or empty data does nothing.
                        if (result != null && !android.text.TextUtils.isEmpty(result.getData())) {
                            com.norvozo.app.utils.ClipboardUtils.getInstance().copy(AppContext.getContext(), result.getData());
                            ToastUtils2.show("链接已复制，请打开任意浏览器粘贴后下载");
                        }
                    }).subscribe();
                }
            }
        });

        // The right button starts hidden; page starts or page calls make it visible.
        hideRight();


        // The fixed title is cut to fit. In long mode, a 25-character title shows its first 20
        // characters plus "..." while a 21-character title shows whole. In short mode the limit is
        // 11 characters and the cut keeps 10.
        if (!TextUtils.isEmpty(pageTitle)) {

            if (AppUtils.useLongTitle()) {
                if (pageTitle.length() > 21) {
                    setTitleText(pageTitle.substring(0, 20) + "...");
                } else {
                    setTitleText(pageTitle);
                }
            } else {
                if (pageTitle.length() > 11) {
                    setTitleText(pageTitle.substring(0, 10) + "...");
                } else {
                    setTitleText(pageTitle);
                }
            }
        }
        // The WebView is looked up before any settings are applied, so everything below configures
        // this instance.
        webView = (RichEditorWebview) findViewById(R.id.webview_content);

        musicLayout = (LinearLayout) findViewById(R.id.ll_music);
        musicImage = (CircleImageView) findViewById(R.id.music_img);
        // The music bar opens the music dialog through onClick; it stays hidden until loadWebView
        // or message 57 shows it.
        musicLayout.setOnClickListener(this);

        /**群展示**/
        groupLayout=findViewById(R.id.ll_group);
        groupCloseButton=findViewById(R.id.iv_group_close);
        groupImage= (CircleImageView) findViewById(R.id.group_img);
        groupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group avatar opens the community space only when a group id came in the
                // Intent.
                if (!StringUtils.isEmpty(groupId)) {

                    CommunitySpaceActivity.newInstance(HomeEventPlanActivity.this, groupId);

                }
            }
        });
        // Closing the group bar only hides it; it stays hidden until initViewUI shows it again.
        groupCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                groupLayout.setVisibility(View.GONE);
            }
        });
        WebSettings localWebSettings = webView.getSettings();

        // The "/norvozo" suffix on the user agent lets the page tell it runs inside the app.
        localWebSettings.setUserAgentString(localWebSettings.getUserAgentString() + "/norvozo");

        localWebSettings.setJavaScriptEnabled(true);
        // Remote debugging of WebView contents is turned on only in debug builds, and only on
        // KitKat and later, where the call exists.
        if (com.tool.common.util.BuildUtils.Companion.isDebug()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                WebView.setWebContentsDebuggingEnabled(true);
        }

        isViewResume = getIntent().getBooleanExtra(viewResumeKey, false);
        applyIdentity = getIntent().getStringExtra("applyIdentity");
        applyId = getIntent().getIntExtra("applyId", 0);

        // Resume pages get pinch zoom without on-screen controls, wide viewport layout and file
        // access.
        if (isViewResume) {
            localWebSettings.setBuiltInZoomControls(true);
            localWebSettings.setSupportZoom(true);
            localWebSettings.setDisplayZoomControls(false);
            localWebSettings.setUseWideViewPort(true);
            localWebSettings.setAllowFileAccess(true);
        }

        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setLoadWithOverviewMode(true);

        // Caching is off, so every load fetches fresh content; the cookies and token synced in
        // synCookies then apply to each request.
        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes this activity to page script as window.APPMETHOD. Only public methods marked
        // @JavascriptInterface, here ybApp_openActivityMore and ybApp_setGroupShare, can be called
        // from the page.
        webView.addJavascriptInterface(this, "APPMETHOD");

        webView.setWebChromeClient(new ProgressChromeClient());

        webView.setWebViewClient(new CustomWebViewClient());

        // This is the step that loads the page; everything above must be configured first.
        synCookies(campUrl);
    }

    /**
     * Runs a "javascript:" string in the page. KitKat and later use evaluateJavascript, and older
     * versions fall back to loadUrl with the same string.
     */
    private void load(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webView.evaluateJavascript(url, null);
        else
            webView.loadUrl(url);
    }

    /**
     * Makes the music-bar sync in onProgressChanged run only once per activity, even if the page
     * reloads and reaches 100 again.
     */
    boolean musicLoaded = false;

    /**
     * Syncs the music bar with the shared audio player. The bar shows only when the current item
     * is type "5" with this eventId. While playing, the image is registered with
     * ActivityStackManager; while paused, the cover is drawn. The page is then told the state, "1"
     * for playing and "0" otherwise.
     */
    private void loadWebView() {
        if (AudioPlayerManager.getInstance().isCurrent("5", eventId)) {
            musicLayout.setVisibility(View.VISIBLE);
            if (AudioPlayerManager.getInstance().isPlaying()) {
                //播放
                ActivityStackManager.getInstance().register(this, HomeEventPlanActivity.class.getSimpleName(), musicImage);

                setVoicePlayState("1");
            } else {
                // When paused, the cover from AudioPlayHelper is loaded into the bar image with
                // Glide.
                Glide.with(HomeEventPlanActivity.this).load(AudioPlayHelper.getInstance().getCover()).into(musicImage);

                setVoicePlayState("0");
            }
        } else {
            setVoicePlayState("0");
        }
    }


    /**
     * Starts the server-driven mode; the argument is put under the "webType" key, so onCreate
     * sends it as the type to getLinkInfoFactory.
     */
    public static void newInstance(Context context, String url) {

        Intent intent = new Intent(context, HomeEventPlanActivity.class);
        intent.putExtra("webType", url);
        context.startActivity(intent);

    }

    /**
     * Calls the page function whose name is in callback, with no arguments; nothing runs when no
     * callback is stored.
     */
    private void callJsCallback() {
        if (!TextUtils.isEmpty(callback))
            load("javascript:" + callback + "()");
    }

    /**
     * The argument is inserted as raw script text, so it must already be a valid JavaScript
     * expression, such as the JSON object text built in eventMessage.
     */
    private void callJsWithArg(String arg) {
        if (!TextUtils.isEmpty(callback))
            load("javascript:" + callback + "(" + arg + ")");
    }

    /**
     * JSONObject.quote turns the JSON text into a quoted, escaped JavaScript string, so the page
     * receives it as one string argument.
     */
    private void setUserInfo(String value) {
        if (!TextUtils.isEmpty(value))
            load("javascript:APP_SET_USERINFO(" + JSONObject.quote(value) + ")");
    }

    /**
     * Called from page script on a WebView background thread, so all work is moved to the UI
     * thread. The parameter is JSON with a callback name and a data object. The listener changes
     * fields in that same data object and sends it back to the callback, so the page sees the new
     * state.
     */
    @JavascriptInterface
    public void ybApp_openActivityMore(String param) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // memberId, collectState, activityStatus, isFollow and id are all required.
                    // getInt throws when any is missing, and then the outer catch skips the
                    // dialog.
                    JSONObject jsonParamObject = new JSONObject(param);
                    //回调
                    String callBack = jsonParamObject.getString("callback");
                    JSONObject data = jsonParamObject.getJSONObject("data");
                    int memberId = data.getInt("memberId");
                    int collectState = data.getInt("collectState");
                    int activityStatus = data.getInt("activityStatus");

                    int isFollow = data.getInt("isFollow");
                    int id = data.getInt("id");
                    // The numeric values are passed to DianDianBean as strings; the fixed string
                    // arguments are passed as they stand.
                    DianDianBean dianDianBean = new DianDianBean(memberId+"",collectState+"",
                            activityStatus+"", isFollow+"",id+"", "9","7","","0","7","","","");
                    DialogUtils.getInstance().showActivityMoreDialog(getActivity(), dianDianBean, new DialogUtils.DianDianActionListener() {
                        @Override
                        public void onShielded() {

                        }

                        @Override
                        public void onFollowChanged(String isFollow) {

                            try {

                                // The dialog passes the old follow state: "0" becomes 1 and shows
                                // the follow toast, and any other value becomes 0 and shows the
                                // unfollow toast.
                                if (isFollow.equals("0")) {
                                    data.put("isFollow", 1);
                                    Toast.makeText(getActivity(), R.string.focus_on_success, Toast.LENGTH_LONG)
                                            .show();

                                } else {
                                    data.put("isFollow", 0);
                                    Toast.makeText(getActivity(), R.string.unfollow_success, Toast.LENGTH_LONG)
                                            .show();
                                }
                                webView.callJsFunction(callBack,data.toString());
                            } catch (JSONException e) {
                            }

                        }

                        @Override
                        public void onRefreshed() {
                            // Repeated taps within the fast-click window are ignored, so only one
                            // share dialog opens.
                            if (ClickUtils.isFastClick()) {
                                return;
                            }
                            try {
                                WebShareBean webShareBean = new WebShareBean();
                                // The share needs groupId in the data; without it getString throws
                                // and no dialog is shown.
                                String groupId = data.getString("groupId");
                                webShareBean.setGroupId(groupId);
                                webShareBean.setShareType("22");
                                webShareBean.setShareTypeId(data.getInt("id")+"");

                                showShareDialog(webShareBean);

                            }catch (JSONException e)
                            {

                            }


                        }

                        @Override
                        public void onDeleted() {

                            try {
                                // Delete, submit and reject set activityStatus to 2, 1 and 0 in
                                // turn before the data is sent back to the page.
                                data.put("activityStatus", 2);
                                webView.callJsFunction(callBack,data.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onSubmitted() {
                            try {
                                data.put("activityStatus", 1);
                                webView.callJsFunction(callBack,data.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onStatusRejected() {

                            try {
                                data.put("activityStatus", 0);
                                webView.callJsFunction(callBack,data.toString());

                            } catch (JSONException e) {
                            }

                        }

                        @Override
                        public void onCancelled() {

                        }

                        @Override
                        public void onCancelledAll() {

                        }

                        @Override
                        public void onHidden() {

                        }

                        @Override
                        public void onReported() {
                            try {
                                data.put("noInterest", "1");
                                webView.callJsFunction(callBack,data.toString());

                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onStatusChanged(String collectState) {
                            try {

                                // Like the follow toggle, "0" becomes collected (1) and anything
                                // else becomes uncollected (0), each with its own toast.
                                if (collectState.equals("0")) {

                                    Toast.makeText(getActivity(), getActivity().getResources()
                                            .getString(R.string.collection_success), Toast.LENGTH_LONG).show();
                                    data.put("collectState", 1);
                                } else {
                                    Toast.makeText(getActivity(), getActivity().getResources()
                                            .getString(R.string.successful_cancellation_of_collection), Toast.LENGTH_LONG).show();
                                    data.put("collectState", 0);
                                }
                                webView.callJsFunction(callBack,data.toString());

                            } catch (JSONException e) {
                            }

                        }


                    });
                } catch (JSONException e) {
                    e.toString();
                }
            }
        });

    }

    /**
     * Reuses one dialog and shows it only when it is not already showing, so repeated calls do not
     * stack dialogs.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        if (!progressDialog.isShowing())
            progressDialog.show();

    }

    /**
     * Dismissed through DialogUtils; it runs from the progress callback and from a failed link
     * request.
     */
    private void dismissProgressDialog() {
        DialogUtils.dismissDialog(progressDialog);
    }

    /**
     * 处理H5页面通过 app:// 协议发起的调用
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void handleAppUrl(WebView view, String url) {

        if (url.startsWith("app://toPay?")) {
            String startStr = "app://toPay?";
            String webToPayParam = url.substring(startStr.length());
            try {
                payInfo = JsonUtils.fromJson(webToPayParam, new TypeToken<WebPayInfo>() {
                });
                if (payInfo != null) {
                    // The parsed pay info is kept in payInfo; message 22 in eventMessage later
                    // passes it to toWebViewJS.
                    payFromWeb(payInfo);
                }

            } catch (Exception e) {
            }
        } else if (url.startsWith("app://toLogin?")) {
            String startStr = "app://toLogin?";
            // The text after the prefix is held only in a local. Request code 1 is used to start
            // login, and onActivityResult pushes the user info into the page when code 1 returns
            // RESULT_OK.
            String loginBackUrl = url.substring(startStr.length());

            LoginActivity.startForResult(this, 0, 1);
        } else if (url.startsWith("app://toPerfectData")) {//跳转到完善资料(个人信息修改)
            startActivity(new Intent(mContext, PersonalInfoDetail.class));

        } else if (url.startsWith("app://toAuthentication")) {//跳转到身份认证(个人信息修改)
            startActivity(new Intent(mContext, IdentificationActivity.class));

        } else if (url.startsWith("app://addFeed")) {//发布
            startActivity(new Intent(mContext, PublishActivity.class));

        } else if (url.startsWith("app://goRelease")) {//发布
            // Publishing is gated by the stored user's auth state; with no stored user the command
            // does nothing.
            UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
            if (userInfo == null) {
                return;
            }
            String isSkiiAuth = userInfo.getIsSkiiAuth();
            // memberAuth "2" or isSkiiAuth "1" goes straight to AllLabelActivity. isSkiiAuth "6"
            // or "2" opens AuditingReviewActivity with that state. Any other value goes to
            // GeekAuthActivity.
            if (TextUtils.equals(userInfo.getMemberAuth(), "2")) {
                intent = new Intent();
                intent.setClass(getActivity(), AllLabelActivity.class);
                intent.putExtra("IsIden", userInfo.RealNameAuth);
                startActivity(intent);
            } else if (TextUtils.equals(isSkiiAuth, "1")) {
                intent = new Intent();
                intent.setClass(getActivity(), AllLabelActivity.class);
                intent.putExtra("IsIden", userInfo.RealNameAuth);
                startActivity(intent);
            } else if (TextUtils.equals(isSkiiAuth, "6")) {
                intent = new Intent(getActivity(), AuditingReviewActivity.class);
                intent.putExtra("state", "6");
                startActivity(intent);
            } else if (TextUtils.equals(isSkiiAuth, "2")) {
                intent = new Intent(getActivity(), AuditingReviewActivity.class);
                intent.putExtra("state", "2");
                startActivity(intent);
            } else {
                intent = new Intent(getActivity(), GeekAuthActivity.class);
                startActivity(intent);
            }


        } else if (url.startsWith("app://showTRButton?")) {//设置右按钮文字
            String startStr = "app://showTRButton?";
            String rightButtonStr = url.substring(startStr.length());
            JSONObject jsonObject;
            try {
                // The JSON needs type, name and callback, or nothing changes. The callback name is
                // stored before the type is checked, so rightClickType 2 later calls it.
                jsonObject = new JSONObject(rightButtonStr);
                String type = jsonObject.getString("type");
                String name = jsonObject.getString("name");
                callback = jsonObject.getString("callback");
                getRight().setVisibility(View.VISIBLE);
                // Type "1" makes a text button with no icon. Type "2" with iconType "1" makes an
                // icon-only share button. Other types show the button without changing its action.
                if (type.equals("1")) {
                    rightClickType = 2;
                    DrawableUtils2.with(getActivity())
                            .setDrawables(getRight(), 0,
                                    0, 0, 0);
                    getRight().setText(name);
                } else if (type.equals("2")) {
                    String iconType = jsonObject.getString("iconType");
                    if (iconType.equals("1")) {
                        //通过原生分享
                        rightClickType = 1;
                        getRight().setText("");
                        DrawableUtils2.with(getActivity())
                                .setDrawables(getRight(), R.mipmap.new_share_bg,
                                        0, 0, 0);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (url.startsWith("app://isSharePage?")) {//分享信息
            String startStr = "app://isSharePage?";
            String shareParam = url.substring(startStr.length());

            try {
                // Share data from the page is kept in webShareBean for the right button
                // (rightClickType 1).
                webShareBean = JsonUtils.fromJson(shareParam, new TypeToken<WebShareBean>() {
                });

                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.new_share_bg);
                // setCompoundDrawables draws only drawables that have bounds, so the bounds are
                // set from the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                getRight().setCompoundDrawables(null, null, drawable, null);

                rightClickType = 1;
                getRight().setText("");
                getRight().setVisibility(View.VISIBLE);

            } catch (Exception e) {
            }

        } else if (url.startsWith("app://hideTRButton?")) {
            // Hiding does not reset rightClickType; a later page start or command sets it again.
            getRight().setVisibility(View.GONE);

        } else if (url.startsWith("app://toShare?")) {
            String startStr = "app://toShare?";
            String shareParam = url.substring(startStr.length());
            try {
                webShareBean = JsonUtils.fromJson(shareParam, new TypeToken<WebShareBean>() {
                });
                // The group id from the Intent is attached before the share dialog opens, and the
                // dialog opens at once.
                webShareBean.setGroupId(groupId);

                showShareDialog(webShareBean);
            } catch (Exception e) {
            }


        } else if (url.startsWith("app://toPersonal?")) {
            String startStr = "app://toPersonal?";
            String shareParam = url.substring(startStr.length());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(shareParam);
                // optString returns "" for a missing pageId instead of throwing, so the personal
                // page is still opened with an empty id.
                String pageId = jsonObject.optString("pageId");
                AppUtils.openPersonalPage(this, pageId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (url.startsWith("app://toSkill?")) {
            String startStr = "app://toSkill?";
            String shareParam = url.substring(startStr.length());
            try {
                Gson gson = new Gson();
                // The skill page reads only pageId from the pay-info shape and opens
                // JobPageActivity with type "1".
                WebPayInfo webPayInfo = gson.fromJson(shareParam, new TypeToken<WebPayInfo>() {
                }.getType());
                Intent intent = new Intent(this, JobPageActivity.class);
                intent.putExtra("id", webPayInfo.getPageId() + "");
                intent.putExtra("type", "1");
                startActivity(intent);
            } catch (Exception e) {
            }

        } else if (url.startsWith("app://addSkill?")) {//添加技能标签
            intent = new Intent();
            intent.setClass(getActivity(), GeekAuthActivity.class);
            UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
            // RealNameAuth is passed when a user is stored, and "" otherwise.
            intent.putExtra("IsIden", ObjectUtils.ofNullable(userInfo)
                    .map(UserInfoBean::getRealNameAuth)
                    .orElse(""));
            startActivity(intent);

        } else if (url.startsWith("app://toInvite?")) {//推荐有奖
            startActivity(new Intent(this, InvitationMyQrCodeActivity.class));
        } else if (url.startsWith("app://lookBigImage?")) {//长文预览
            String startStr = "app://lookBigImage?";
            String shareParam = url.substring(startStr.length());
            try {
                Gson gson = new Gson();
                LongArticlesImageBrowserBean longArticlesImageBrowserBean = gson.fromJson(shareParam, new TypeToken<LongArticlesImageBrowserBean>() {
                }.getType());
                // The JSON is parsed with Gson into an image-browser bean and handed to
                // imageBrowser from the base class.
                imageBrowser(longArticlesImageBrowserBean);

            } catch (Exception e) {
            }

        } else if (url.startsWith("app://deleteSuccess?")) {//长文删除成功
            MsgEvent msgEvent = new MsgEvent(53);
            eventBus.post(msgEvent);

        } else if (url.startsWith("app://chooseImage?")) {//h5上传图片
            String shareParam = url.substring(18);
            chooseType = "1";
            try {
                JSONObject jsonObject = new JSONObject(shareParam);
                String count = jsonObject.getString("count");
                String sourceType = jsonObject.getString("sourceType");
                String cropper = jsonObject.getString("cropper");
                // The upload token, domain and callback are stored for the upload in
                // onActivityResult and the reply in eventMessage.
                token = jsonObject.getString("token");
                domain = jsonObject.getString("domain");
                callback = jsonObject.getString("callback");
                // sourceType "2" is passed as true and cropper "1" as true. With cropping, width
                // and height set the crop ratio, and without it 1 and 1 are passed. A non-numeric
                // count throws and is ignored.
                if (cropper.equals("1")) {
                    String width = jsonObject.getString("width");
                    String height = jsonObject.getString("height");
                    ImagePickerManager.getInstance()
                            .pickImages(getActivity(), Integer.parseInt(count), sourceType.equals("2") ? true : false, cropper.equals("1") ? true : false, Integer.parseInt(width), Integer.parseInt(height));
                } else {
                    ImagePickerManager.getInstance()
                            .pickImages(getActivity(), Integer.parseInt(count), sourceType.equals("2") ? true : false, cropper.equals("1") ? true : false, 1, 1);
                }

            } catch (Exception e) {
            }

        } else if (url.startsWith("app://chooseVideo?")) {//h5上传视频
            String shareParam = url.substring(18);
            chooseType = "2";
            try {
                JSONObject jsonObject = new JSONObject(shareParam);
                token = jsonObject.getString("token");
                domain = jsonObject.getString("domain");
                callback = jsonObject.getString("callback");
                ImagePickerManager.getInstance().pickVideo(getActivity(), 1, false);
            } catch (Exception e) {
            }
        } else if (url.startsWith("app://chooseLocation?")) {//h5选择位置
            String shareParam = url.substring(21);
            selectAdressBean = JsonUtils.fromJson(shareParam, new TypeToken<SelectAdressBean>() {
            });
            //启动地图定位界面
            Intent intent = new Intent();
            intent.setClass(this, GaodeMapActivity.class);
            intent.putExtra("publishactivity", "gaode");
            startActivityForResult(intent, 1001);
        } else if (url.startsWith("app://openLocation?")) {//h5进行位置预览
            String shareParam = url.substring(19);
            try {
                SelectAdressBean adressBean = JsonUtils.fromJson(shareParam, new TypeToken<SelectAdressBean>() {
                });

                Intent intent = new Intent(getActivity(), GaodeMapActivity.class);
                intent.putExtra("latitude", Double.parseDouble(adressBean.getLatitude()));
                intent.putExtra("longitude", Double.parseDouble(adressBean.getLongitude()));
                intent.putExtra("address", adressBean.getAddress());

                startActivity(intent);
            } catch (Exception e) {
            }

        } else if (url.startsWith("app://mp4Play?")) {//h5进行视频预览
            String shareParam = url.substring(14);
            try {
                JSONObject jsonObject = new JSONObject(shareParam);
                String src = jsonObject.getString("url");
                VideoPlayer.play(getActivity(), src, "", "");
            } catch (Exception e) {
            }

        } else if (url.startsWith("app://closeWebview?")) {
            //关闭webview
            finish();
        } else if (url.startsWith("app://toChat?")) {
            //去聊天
            String userParam = url.substring(13);
            try {
                JSONObject jsonObject = new JSONObject(userParam);
                String pageId = jsonObject.getString("pageId");
                String type = jsonObject.getString("type");
                Intent intent = new Intent(getContext(), ChatActivity.class);
                if (type.equals("1")) {
                    intent.putExtra("userId", pageId);
                    intent.putExtra("chatType", 1);
                    getActivity().startActivity(intent);
                } else if (type.equals("0")) {
                    CommunitySpaceActivity.newInstance(getActivity(), pageId);
                }
            } catch (Exception e) {
            }


        } else if (url.startsWith("app://makePhoneCall?")) {
            //打电话
            String param = url.substring(20);
            try {
                JSONObject jsonObject = new JSONObject(param);
                String phoneNumber = jsonObject.getString("phoneNumber");
                AppUtils.callPhone(getActivity(), phoneNumber);
            } catch (Exception e) {
            }


        } else if (url.startsWith("app://hideNavigationBar?")) {
            //进入web的时候隐藏掉原生的标题
            findViewById(R.id.title_layout).setVisibility(View.GONE);
        } else if (url.startsWith("app://toPayCall?")) {
            String shareParam = url.substring(16);
            try {
                JSONObject jsonObject = new JSONObject(shareParam);
                String pageId = jsonObject.getString("pageId");
                String nickName = jsonObject.getString("nickName");
                String hxId = jsonObject.getString("hxId");
                String isSkillAuth = jsonObject.getString("isSkillAuth");
                String photo = jsonObject.getString("photo");
                SelectPhoneActivity.launch(getActivity(), pageId, hxId, nickName, photo, isSkillAuth);

            } catch (Exception e) {
            }
        } else if (url.startsWith("app://toRichText?")) {
            //把H5内容跳转富文本引入原生
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Fast taps are dropped first, so one tap opens one editor. A parse failure or null
            // bean then returns without changes.
            String startStr = "app://toRichText?";
            String richTextParam = url.substring(startStr.length());
            RichTextBean richText;
            try {
                richText = JsonUtils.fromJson(richTextParam, new TypeToken<RichTextBean>() {
                });
            } catch (Exception e) {
                return;
            }
            if (richText == null) return;
            // The callback stored here is what later JS callbacks use, for example after the
            // editor posts event 116.
            callback = richText.getCallback();

            // Only type "1" is handled. The page function named androidContentFunction is run, and
            // its return value arrives as JSON text with a "content" field. That content is copied
            // into the bean before LongArticleActivity opens in mode 4.
            if (richText.getType().equals("1")) {
                webView.evaluateJavascript("javascript:" + richText.getAndroidContentFunction() + "()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    richText.setContent(jsonObject.getString("content"));
                                    LongArticleActivity.newInstanceWebView(getActivity(), 4, richText);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

        } else if (url.startsWith("app://activityPublishSuccess?")) {
            MsgEvent msgEvent = new MsgEvent(123);
            eventBus.post(msgEvent);

        } else if ((url.startsWith("app://mp3Play?"))) {
            String mp3Param = url.substring(14);
            try {

                JSONObject jsonObject = new JSONObject(mp3Param);
                String mp3Url = jsonObject.getString("url");
                String eventId = jsonObject.getString("articleId");
                String title = jsonObject.getString("title");
                String cover = jsonObject.getString("cover");
                String mp3Id = jsonObject.getString("mp3Id");
                String articleDes = jsonObject.getString("articleDes");
                String state = jsonObject.getString("state");
                String callback = jsonObject.getString("callback");

                UserImage = cover;
                // State "0" starts playback and reports "1" to the page; state "1" stops it and
                // reports "0". Any other state changes nothing.
                if (state.equals("0")) {
                    //开始播放
                    AudioPlayHelper.getInstance().play(this, mp3Url, true, articleDes, "5", eventId, title, UserImage);
                    AudioPlayHelper.getInstance().setMp3Id(mp3Id);

                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("mp3Id", mp3Id);
                    jsonObject1.put("state", "1");

                    webView.callJsFunction(callback, jsonObject1.toString());
                } else if (state.equals("1")) {
                    //停止播放
                    AudioPlayerManager.getInstance().stop();

                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("mp3Id", mp3Id);
                    jsonObject1.put("state", "0");
                    webView.callJsFunction(callback, jsonObject1.toString());
                }
                // isClickPlay is set only when the music listener is already registered; its
                // onCompletion then skips one reset of the page's play state.
                if (AudioPlayerManager.getInstance().hasListener(HomeEventPlanActivity.class.getSimpleName())) {
                    isClickPlay = true;
                }
            } catch (Exception e) {
            }
        } else if ((url.startsWith("app://requestError?"))) {
            //请求接口失败
            String errorDes = url.substring(19);
            try {
                // The error view and its close button are set up, and the title hidden, before the
                // JSON is parsed. Bad JSON therefore still shows the error view, with its text
                // unchanged.
                TextView textView = (TextView) view_error.findViewById(R.id.tv_msg);
                ((TextView) view_error.findViewById(R.id.tv_close))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the error view steps back when history exists and
                                // restores the title; with no history it unregisters the music
                                // image and finishes.
                                if (webView.canGoBack()) {
                                    //改变头部样式
                                    showTitle();
                                    view_error.setVisibility(View.GONE);
                                    webView.goBack();
                                } else {
                                    ActivityStackManager.getInstance().unregister(HomeEventPlanActivity.class.getSimpleName());
                                    finish();
                                }
                            }
                        });
                view_error.setVisibility(View.VISIBLE);
                hideTitle();
                JSONObject jsonObject = new JSONObject(errorDes);
                String code = jsonObject.getString("code");
                String data = jsonObject.getString("data");
                String msg = jsonObject.getString("msg");
                textView.setText(msg);


            } catch (Exception e) {
            }

        } else if ((url.startsWith("http"))) {
            //只在本应用及本页的域名内打开，其他网址交给浏览器，不让外站调用APPMETHOD和app://
            if (isAppHost(url) || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(campUrl)).getHost())) {
                // An http link stays in this WebView only when its host is the app host, or a
                // subdomain of it, or the same host as campUrl. Any other link goes to an external
                // ACTION_VIEW handler, and a device with no handler is ignored.
                webView.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Writes the bitmap into ApiUrls.IMAGE_DIR as bitName plus ".jpg" and returns the absolute
     * path. It returns null when writing fails. mkdir creates only the last folder level.
     */
    public String saveBitmap(String bitName, Bitmap mBitmap) {
        //图片file
        File f = new File(ApiUrls.IMAGE_DIR);
        if (!f.exists()) {
            f.mkdir();
        }
        String filename = bitName + ".jpg";
        File mediaFile = new File(f, filename);
        try {
            FileOutputStream fos = new FileOutputStream(mediaFile);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return mediaFile.getAbsolutePath();
    }

    /**
     * Handles the results of pickers and screens started from page commands. 188 uploads picked
     * images, 1001 with RESULT_OK returns a map location, 1 with RESULT_OK pushes user info, and
     * requestPickFile and requestCrop answer the WebView file chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == 188) {//多图选择回调

            // Each picked item contributes its cropped path when one exists and its original path
            // otherwise. The upload uses the token from chooseImage or chooseVideo, and its result
            // comes back later as event 112.
            if (PictureSelector.obtainMultipleResult(resultData).size() > 0) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(resultData);
                ArrayList<String> strings = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                        strings.add(localMedia.getCutPath());
                    } else {
                        strings.add(localMedia.getPath());
                    }
                }

                AppUtils.showLoading(getActivity(), getString(R.string.uploading));
                QiniuUploader.getInstance()
                        .upload(getActivity(), strings, token);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1001) {
            // Missing coordinates default to 0. The callback name comes from the bean stored by
            // chooseLocation. The JSON is wrapped in single quotes, so the page callback receives
            // it as one string.
            double latitude = resultData.getDoubleExtra("latitude", 0d);
            double longitude = resultData.getDoubleExtra("longitude", 0d);
            String callback = selectAdressBean.getCallback();
            String city = resultData.getStringExtra("address");
            SelectAdressBean bean = new SelectAdressBean();
            bean.setLatitude(latitude + "");
            bean.setLongitude(longitude + "");
            bean.setAddress(city);
            bean.setCallback(callback);
            String s = JsonUtils.toJson(bean, new TypeToken<SelectAdressBean>() {
            });
            String url = ("javascript:" + bean.getCallback() + "('" + s + "')");
            webView.loadUrl(url);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // Sends the stored user's id, name, photo and auth fields to the page as a JSON
                // string via APP_SET_USERINFO; nothing is sent with no stored user.
                UserInfoBean userInfo2 = UserDataManager.Companion.getInstance().getUserInfo2();
                if (userInfo2 != null) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cookie_memberId", userInfo2.getMemberId());
                    jsonObject.put("cookie_userId", userInfo2.getUserId());
                    jsonObject.put("cookie_nickName", userInfo2.getNickname());
                    jsonObject.put("cookie_userHeaderUrl", userInfo2.getPhoto());
                    jsonObject.put("cookie_isSkillAuth", userInfo2.getIsSkiiAuth());
                    jsonObject.put("cookie_RealNameAuth", userInfo2.getRealNameAuth());
                    setUserInfo(jsonObject.toString());
                }
            } catch (JSONException e) {
            }
        } //如果是文件选择
        else if (requestCode == requestPickFile) {
            try {
                Uri results = null;
                // Check that the response is a good one
                if (resultData != null && resultCode == RESULT_OK) {
                    // A picked file arrives as the Intent's data. When there is none, the photo
                    // written to cameraImagePath is used if it exists, and a media scan broadcast
                    // makes it visible in the gallery.
                    results = resultData.getData();
                }
                // If there is not data, then we may have taken a photo
                if (results == null && !TextUtils.isEmpty(cameraImagePath)) {
                    File cameraFile = new File(cameraImagePath);
                    if (cameraFile.exists()) {
                        results = Uri.fromFile(cameraFile);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, results));
                    }
                }

                if (results != null) {
                    // The chosen Uri is resolved to a file path and returned as a file Uri in a
                    // one-item array. The callback is then cleared so it is answered exactly once.
                    // Every other outcome falls through to clearFilePathCallback.
                    String realFilePath = FileUtils.getPath(this, results);
                    if (!TextUtils.isEmpty(realFilePath)) {
                        File realFile = new File(realFilePath);
                        if (realFile != null && realFile.exists() && realFile.isFile()) {
                            Uri realResult = Uri.fromFile(realFile);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (filePathCallback != null && realResult != null) {
                                    filePathCallback.onReceiveValue(new Uri[]{realResult});
                                    filePathCallback = null;
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Android 5.0+ 回调值不正确时
            clearFilePathCallback();
        } else if (requestCode == requestCrop) {
            // The crop screen returns its bitmap in the "data" extra. That bitmap is saved as
            // "crop" and returned to the chooser the same way; a missing result answers null.
            Bundle extras = resultData != null ? resultData.getExtras() : null;
            if (extras != null) {
                String map_img_path = null;
                Bitmap head = extras.getParcelable("data");
                map_img_path = saveBitmap("crop", head);//保存裁剪后的图片
                if (!TextUtils.isEmpty(map_img_path)) {
                    File realFile = new File(map_img_path);
                    if (realFile != null && realFile.exists() && realFile.isFile()) {
                        Uri realResult = Uri.fromFile(realFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (filePathCallback != null && realResult != null) {
                                filePathCallback.onReceiveValue(new Uri[]{realResult});
                                filePathCallback = null;
                                return;
                            }
                        }
                    }
                }
            }
            // Android 5.0+ 回调值不正确时
            clearFilePathCallback();
        }
    }

    /**
     * Offers a chooser with a gallery pick and a camera capture. Its result comes back under
     * requestPickFile.
     */
    private void openFileChooser() {

        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture target is a timestamp-named file in external storage, remembered in
        // cameraImagePath because the camera may return no data.
        cameraImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoOUtputUri = FileProvider.getUriForFile(this,
                    AppContext.getApplicationId() + ".fileProvider",
                    new File(cameraImagePath));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoOUtputUri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraImagePath)));
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        // 设置弹出框的标题
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        // 设置其他的选择
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent);
        // The camera intent is added as an initial choice next to the pick intent inside the
        // chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        startActivityForResult(chooserIntent, requestPickFile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_music: {
                // The player listener is registered once, keyed by the class simple name. Pause,
                // stop and error report "0" to the page, and play reports "1". Completion skips
                // one report when isClickPlay is set and clears the flag.
                if (!AudioPlayerManager.getInstance().hasListener(HomeEventPlanActivity.class.getSimpleName())) {
                    AudioPlayerManager.getInstance().addListener(HomeEventPlanActivity.class.getSimpleName()
                            , new AudioPlayerManager.AudioPlayerListener() {
                        @Override
                        public void onPause() {
                            setVoicePlayState("0");
                        }

                        @Override
                        public void onStop() {
                            setVoicePlayState("0");
                        }

                        @Override
                        public void onError() {
                            setVoicePlayState("0");
                        }

                        @Override
                        public void onCompletion() {
                            if (isClickPlay) {
                                isClickPlay = false;
                            } else {
                                setVoicePlayState("0");
                            }

                        }

                        @Override
                        public void onPlay() {
                            setVoicePlayState("1");
                        }
                    });
                }
                DialogUtils.getInstance().showMusicDialog(getActivity(), false, campUrl);

            }


            break;

            case R.id.ly_previous:
                // At index 0 there is no earlier resume; otherwise the index steps back and is
                // clamped to the last item. An index of 10 in a list of 10 becomes 9 before
                // loading.
                if (cvIndex == 0) {//当前是第一个

                    ToastUtils.show(mContext, "已经是第一份简历了");
                    return;
                }
                cvIndex--;
                if (cvIndex >= cvList.size()) {
                    cvIndex = (cvList.size() - 1);
                }


                synCookies(cvList.get(cvIndex).getResume_url());

                break;

            case R.id.tv_filter_success:
                //筛选成功
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("resumeOperate", "1");
                    // Both buttons call the page's resumeOperate function: "1" for filter success
                    // and "2" for improper.
                    webView.callJsFunction("resumeOperate", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_improper:
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("resumeOperate", "1");
                    webView.callJsFunction("resumeOperate", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_next:

                // Stepping past the last loaded resume fetches the next page. With 10 loaded,
                // index 10 equals the size, so cvPage goes up and loadResumePage runs; a smaller
                // index loads that resume directly.
                cvIndex++;
                if (cvIndex == cvList.size()) {

                    cvPage++;

                    loadResumePage(false);
                } else if (cvIndex > cvList.size()) {
                    ToastUtils.show(mContext, "已经是最后一份简历了");
                } else {
                    synCookies(cvList.get(cvIndex).getResume_url());
                }


                break;


        }
    }


    /**
     * Handles bus events after the base class does. 22 passes payInfo to toWebViewJS and 21 calls
     * showDialog. 112 returns uploaded file names to the page callback, and 116 forwards its
     * string object as the argument. 56 and 57 hide or show the music bar.
     */
    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);

        if (msgEvent.getMsg() == 22) {
            toWebViewJS(payInfo);
        } else if (msgEvent.getMsg() == 21) {
            showDialog();
        } else if (msgEvent.getMsg() == 112) {
            AppUtils.dismissLoading();
            // The upload reply is a JSON object holding domain plus either every name as "images"
            // or the first name as "video", depending on chooseType. An empty name list sends
            // nothing.
            if (msgEvent.getFileNames() != null && msgEvent.getFileNames().size() > 0) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("domain", domain);
                    if (chooseType.equals("1"))//图片
                    {
                        obj.put("images", new JSONArray(msgEvent.getFileNames()));
                        callJsWithArg(obj.toString());
                    } else if (chooseType.equals("2")) {
                        obj.put("video", msgEvent.getFileNames().get(0));
                        callJsWithArg(obj.toString());
                    }
                } catch (Exception e) {

                }
            }
        } else if (msgEvent.getMsg() == 116) {
            callJsWithArg(((String) msgEvent.getObject()));
        }

        if (msgEvent.getMsg() == 56) {
            musicLayout.setVisibility(View.GONE);
        } else if (msgEvent.getMsg() == 57) {
            musicLayout.setVisibility(View.VISIBLE);


            // Showing the bar also registers musicImage with ActivityStackManager under the class
            // simple name, as loadWebView does while audio plays.
            ActivityStackManager.getInstance().register(this, HomeEventPlanActivity.class.getSimpleName(), musicImage);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back with web history steps back in the page. In resume mode it instead reports to the
        // listener and finishes. When the error view is up, it is hidden and the title restored
        // before stepping back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((webView != null) && webView.canGoBack()) {
                if (getIntent().hasExtra("isCV")) {
                    if (cvListener != null)
                        cvListener.onCvResult(null, null, cvIndex, 0);

                    finish();
                } else {
                    if (view_error.getVisibility() == View.VISIBLE) {
                        showTitle();
                        view_error.setVisibility(View.GONE);
                    }

                    webView.goBack();
                }


                return true;
            } else {
                // Back with no history reports the index in resume mode, or else unregisters the
                // music image, then finishes. It then continues to super.onKeyDown.
                if (getIntent().hasExtra("isCV")) {
                    if (cvListener != null)
                        cvListener.onCvResult(null, null, cvIndex, 0);
                } else
                    ActivityStackManager.getInstance().unregister(HomeEventPlanActivity.class.getSimpleName());
                finish();

            }
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById in this method or in initView.
        setContentLayout(R.layout.activity_base_web);


        ly_cv_detail_bottom = (LinearLayout) findViewById(R.id.ly_cv_detail_bottom);

        // The resume navigation bar and its four click handlers are set up only for resume mode;
        // otherwise the bar is hidden.
        if (getIntent().hasExtra("isCV")) {
            previousLayout = (LinearLayout) findViewById(R.id.ly_previous);
            filterSuccessView = (TextView) findViewById(R.id.tv_filter_success);
            improperView = (TextView) findViewById(R.id.tv_improper);
            nextLayout = (LinearLayout) findViewById(R.id.ly_next);
            ly_cv_detail_bottom.setVisibility(View.VISIBLE);

            previousLayout.setOnClickListener(this);
            filterSuccessView.setOnClickListener(this);
            improperView.setOnClickListener(this);
            nextLayout.setOnClickListener(this);
        } else {
            ly_cv_detail_bottom.setVisibility(View.GONE);
        }

        // The loading dialog is shown before any request or page load and stays up until progress
        // reaches 80 or the link request fails.
        showProgressDialog();
        // groupId is stored before the page loads so that share and group avatar actions can use
        // it.
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
            if (getIntent().hasExtra("isGroupShare")) {
                isGroupShare = getIntent().getBooleanExtra("isGroupShare", false);

            }

        }

        // 控制头部是否显示
        if (getIntent().hasExtra("webType")) {
            // The WEB_TYPE_ENUM_19 type hides the native title bar. Every webType goes through the
            // server link request, which runs initView on success.
            if (TextUtils.equals(getIntent().getStringExtra("webType"), WebTypeEnum.WEB_TYPE_ENUM_19.getWebType())){
                findViewById(R.id.title_layout).setVisibility(View.GONE);
            }
            getLinkInfoFactory();
        }else {
            // Without webType the extras are read first, because initView loads campUrl at its
            // end.
            readIntentExtras();

            initView();

        }


    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown so the page stops.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    /**
     * Syncs group cookies for the URL, then loads it. The AppToken header is added only for
     * app-host URLs, so the token is not sent to other sites. A null URL syncs cookies but loads
     * nothing, and any exception is swallowed.
     */
    protected void synCookies(String url) {
        JSONObject cookieJson = new JSONObject();
        try {
            if (getIntent().hasExtra("groupId")) {
                cookieJson.put("cookie_groupId", getIntent().getStringExtra("groupId"));
            }
            if (getIntent().hasExtra("groupName")) {
                cookieJson.put("cookie_groupName", getIntent().getStringExtra("groupName"));
            }
            AppUtils.syncCookies(mContext, url, cookieJson);
            if (url != null) {
                if (isAppHost(url)) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("AppToken", AppUtils.getToken());
                    webView.loadUrl(url, headers);
                } else {
                    webView.loadUrl(url);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks whether the URL's host matches the configured app host, without regard to case. The
     * config value may be a full URL or a bare host. A configured host "b.c" matches "b.c" and
     * "x.b.c" but not "xb.c", because of the leading dot. An empty config or a URL with no host
     * returns false.
     */
    private boolean isAppHost(String url) {
        String appHost = HostConfig.secretKey.getHost();
        if (TextUtils.isEmpty(appHost)) {
            return false;
        }
        String configured = Uri.parse(appHost).getHost();
        if (TextUtils.isEmpty(configured)) {
            configured = appHost;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.ROOT);
        configured = configured.toLowerCase(java.util.Locale.ROOT);
        return host.equals(configured) || host.endsWith("." + configured);
    }

    class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

            //设置分享样式
            if (isViewResume) {
                // In resume mode every page start shows a text-only "下载" button that triggers the
                // download-link copy.
                rightClickType = 5;
                getRight().setVisibility(View.VISIBLE);
                getRight().setText("下载");
                DrawableUtils2.with(getActivity())
                        .setDrawables(getRight(), 0,
                                0, 0, 0);

            } else {
                // Pages whose URL contains the configured host hide the right button. Any other
                // page gets the share icon, which shares the live URL and title (rightClickType
                // 4).
                if (url.contains(HostConfig.secretKey.getHost())) {
                    getRight().setVisibility(View.GONE);
                } else {
                    rightClickType = 4;
                    getRight().setVisibility(View.VISIBLE);
                    getRight().setText("");
                    DrawableUtils2.with(getActivity())
                            .setDrawables(getRight(), R.mipmap.new_share_bg,
                                    0, 0, 0);
                }
            }


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Every navigation is taken over: returning true stops the WebView from loading by
            // itself. Non-http URLs are decoded first so their JSON parameters read as plain text,
            // and handleAppUrl decides whether an http URL is loaded here or sent outside.
            handleAppUrl(view, url.startsWith("http") ? url : Uri.decode(url));
            return true;
        }
    }

    class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The loading dialog closes at 80 percent, before the page fully finishes.
            if (newProgress >= 80) {
                dismissProgressDialog();
            }

            if (newProgress == 100) {
                // The music bar sync needs an eventId and runs only once, guarded by musicLoaded.
                if (!StringUtils.isEmpty(eventId)) {
                    if (!musicLoaded) {
                        musicLoaded = true;

                        loadWebView();
                    }
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's title is used only when no title came in the Intent. Long mode cuts
            // titles over 23 characters to 22 plus "...", and short mode cuts titles over 11
            // characters to 10 plus "...".
            if (TextUtils.isEmpty(pageTitle)) {
                if (AppUtils.useLongTitle()) {
                    if (title.length() > 23) {
                        setTitleText(title.substring(0, 22) + "...");
                    } else {
                        setTitleText(title);
                    }
                } else {
                    if (title.length() > 11) {
                        setTitleText(title.substring(0, 10) + "...");
                    } else {
                        setTitleText(title);
                    }
                }
            }

        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is kept so onActivityResult or clearFilePathCallback can answer it
            // later. Returning true tells the WebView that the app handles the chooser.
            HomeEventPlanActivity.this.filePathCallback = filePathCallback;

            PermissionRequest req=PermissionRequest.with(HomeEventPlanActivity.this);
            req.permission( PermissionConstants.Group.FILE_CHOOSER);
            req.request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    // Denial with "do not ask again" opens the app settings. Either way the
                    // pending chooser is answered with null.
                    if (doNotAskAgain) {
                        PermissionRequest.openSettings(getActivity());
                    }
                    clearFilePathCallback();
                }

                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    // The chooser opens only when every requested permission is granted; a partial
                    // grant answers null.
                    if (allGranted) {
                        HomeEventPlanActivity.this.openFileChooser();
                    } else {
                        clearFilePathCallback();
                    }
                }
            });

            return true;
        }
    }

    /**
     * 自定义一个JavascriptInterface
     */
    @JavascriptInterface
    public void ybApp_setGroupShare(String data) {
        // Called from page script on a background thread. The JSON is parsed there and the views
        // are updated on the UI thread.
        GroupSpaceDetailBean.GroupSpaceDetail groupSpaceDetail = JsonUtils.fromJson(data, new TypeToken<GroupSpaceDetailBean.GroupSpaceDetail>() {
        });

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initViewUI(groupSpaceDetail);
            }
        });
    }

    /**
     * The group detail goes through showGroupAuthority from the base class. The group bar and its
     * image are shown only for a non-null detail when the Intent asked for group sharing.
     */
    public void initViewUI(GroupSpaceDetailBean.GroupSpaceDetail groupSpaceDetail) {
        showGroupAuthority(groupSpaceDetail, new GroupDetailListener() {
            @Override
            public void onResult(GroupSpaceDetailBean.GroupSpaceDetail groupSpaceDetail) {
                if(groupSpaceDetail != null) {
                    if (isGroupShare) {
                        groupLayout.setVisibility(View.VISIBLE);
                        ImageLoader.load(HomeEventPlanActivity.this, groupSpaceDetail.getGroupImage(), groupImage);
                    }
                }
            }
        });
    }
}
