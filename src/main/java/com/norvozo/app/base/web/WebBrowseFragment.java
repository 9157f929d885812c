/*
 * Shows one web page inside WebBrowseActivity, with a header that can close the page, step to a
 * neighbouring page and send the attached message to an IM peer. The page's fields come from the
 * constructor or, after re-creation, from the arguments bundle; onCreateView then calls initViews,
 * which configures the WebView, exposes this fragment to page scripts as APPMETHOD, writes cookies
 * and loads the page with a token header. Link clicks pass through onLoadUrl, which keeps matching
 * hosts in this view and hands other links to the system. Page scripts call the public gpApp_
 * methods off the main thread, and each posts its work to the shared handler.
 */
package com.norvozo.app.base.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.base.net.DownloadManager;
import com.norvozo.app.base.rx.RxExecutors;
import com.norvozo.app.business.router.RouterUtil;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.app.hall.job.JobDetailActivity;
import com.norvozo.app.im.IMTools;
import com.norvozo.app.user.auth.IdentityAuthActivity;
import com.norvozo.app.user.login.LoginActivity;
import com.norvozo.app.user.login.LoginUtils;
import com.norvozo.util_base_module.permissions.OnPermissionCallback;
import com.norvozo.util_base_module.permissions.Permission;
import com.norvozo.util_base_module.permissions.SdkVersionUtils;
import com.norvozo.util_base_module.permissions.XXPermissions;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage;
import com.tencent.smtt.sdk.QbSdk;
import com.tool.common.base.BaseFragment;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.manager.LauncherManager;
import com.tool.common.map.MapDataManager;
import com.tool.common.map.PositionData;
import com.tool.common.storage.StorageUtils;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.tool.common.util.BuildUtils;
import com.tool.common.util.ClipBoardUtil;
import com.tool.common.util.SchemeUtils;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.VersionUtil;
import com.tool.common.util.optional.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面-全屏显示简历
 */
public class WebBrowseFragment extends BaseFragment implements View.OnClickListener {
    Context context;

    /**
     * Address of this page. It is loaded first, gives the host for cookie and link checks, and is
     * passed back to the activity when paging.
     */
    String url;
    String peerId;//接收者
    String title;
    /**
     * Payload that the tvToIM button sends to peerId; it goes into the arguments bundle, so it
     * must be Serializable.
     */
    CustomSxhMessage message;
    boolean pending;
    WebBrowseActivity activity;
    /**
     * Created with no explicit Looper, so it posts to the looper of the thread that builds the
     * fragment. The JavaScript bridge methods use it to move their work off the WebView's bridge
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Created in initViews and used for every load and script call. The fields above must be
     * filled before initViews runs.
     */
    private RichEditorWebview webView;
    private TextView titleView;
    private TextView leftText;//返回文字

    private TextView imButton;//发送到IM
    private ImageView leftIcon;//上一页图标

    private ImageView rightIcon;//下一页图标

    /**
     * Public no-argument constructor for when the system re-creates the fragment. Fields stay null
     * until onCreateView restores them from the arguments.
     */
    public WebBrowseFragment() {
    }

    /**
     * Keeps the values in fields for this instance and also copies them into the arguments bundle,
     * so a re-created instance can rebuild them. The activity reference is not in the bundle;
     * onCreateView gets it from getActivity instead.
     */
    public WebBrowseFragment(WebBrowseActivity activity, String url, String peerId, String title, CustomSxhMessage message) {
        this.activity = activity;
        this.url = url;
        this.peerId = peerId;
        this.title = title;
        this.message = message;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("peerId", peerId);
        args.putString("title", title);
        args.putSerializable("message", message);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is taken from the parent container, not from the activity field.
        context = container.getContext();
        if (activity == null) {
            // Made again by the system for a recreated activity: the page comes from the arguments.
            activity = (WebBrowseActivity) getActivity();
            url = getArguments().getString("url");
            peerId = getArguments().getString("peerId");
            title = getArguments().getString("title");
            message = (CustomSxhMessage) getArguments().getSerializable("message");
        }
        // Inflate and initViews run after the fields are restored, because initViews reads title
        // and url right away.
        View view = inflater.inflate(R.layout.preview_activity_web_resume, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * 初始化控件
     */
    void initViews(View view) {
        // Wires the header controls to onClick, sets up the WebView, then starts the first load
        // through synCookies.
        leftText = view.findViewById(R.id.tvLeft);
        titleView = view.findViewById(R.id.tvTitle);
        // With no title passed in, a loading placeholder is shown until MyWebChromeClient replaces
        // it with the page's own title.
        if (TextUtils.isEmpty(title)) {
            titleView.setText("加载中...");
        } else {
            titleView.setText(title);
        }
        leftText.setOnClickListener(this);

        imButton = view.findViewById(R.id.tvToIM);
        imButton.setOnClickListener(this);

        leftIcon = view.findViewById(R.id.ivLeft);
        leftIcon.setOnClickListener(this);

        rightIcon = view.findViewById(R.id.ivRight);
        rightIcon.setOnClickListener(this);
        webView = (RichEditorWebview) view.findViewById(R.id.webview_content);
        WebSettings settings = webView.getSettings();
        String userAgentString = settings.getUserAgentString();
        // Appends " norvozo/" plus the app version name to the default user agent, so page scripts
        // can detect that they run inside the app.
        settings.setUserAgentString(userAgentString + " norvozo/" + VersionUtil.Companion.getAppVersionName());
        // JavaScript is needed both for the page's scripts and for the APPMETHOD bridge below.
        settings.setJavaScriptEnabled(true);
        // Remote debugging of the page's contents is turned on only in test builds.
        if (BuildUtils.Companion.isTest()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // 混合内容只允许图片和音视频
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //启用DOM storage API
        settings.setDomStorageEnabled(true);
        // 设置此属性，可任意比例缩放大视图还是以其初始布局
        settings.setLoadWithOverviewMode(true);
        // 设置不使用缓存，只从网络获取数据.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Only public methods marked @JavascriptInterface can be called from page script as
        // window.APPMETHOD.gpApp_xxx(param). WebView runs these calls on its own background
        // thread, which is why each one posts to the handler.
        webView.addJavascriptInterface(this, "APPMETHOD");

        webView.setWebChromeClient(new MyWebChromeClient());
        // Both clients are set before synCookies starts the load, so the first navigation and its
        // title and error callbacks already go through them.
        webView.setWebViewClient(new MyWebViewClient());

        /** 同步cookie */
        synCookies(url);

        webView.setOnScrollChangeListener(new RichEditorWebview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }

            @Override
            public void onPageEnd(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }

            @Override
            public void onPageTop(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }

    /**
     * 重要说明：添加cookie需要在loadUrl 或者 loadDataWithBaseURL之前是setCookie否则无法生效
     *
     * @param url
     */
    protected void synCookies(String url) {
        /** 设置cookie */
        JSONObject cookie = new JSONObject();
        // Cookies have to be written before loadUrl, so setCookies comes first. When url is null,
        // setCookies fails inside its own try block and nothing is loaded.
        try {
            setCookies(url, cookie);

            /**设置header */
            if (url != null) {
                // The AppToken header holds the login token, or an empty string when logged out.
                // It goes only on this first request; later loads through onLoadUrl send no extra
                // headers.
                Map<String, String> extraHeaders = new HashMap<>();
                String token = getToken();
                extraHeaders.put("AppToken", token);
                webView.loadUrl(url, extraHeaders);
            }
        } catch (Exception e) {
        }
    }

    /**
     * loadUrl具体实现方法
     * 子类可复写实现自己的loadUrl
     *
     * @param view
     * @param load_url
     */
    protected void onLoadUrl(WebView view, String load_url) {
        // Links starting with "http" whose host passes isTrustedUrl load in this same WebView.
        // Everything else, such as "tel:10086" or a link to an unknown host, is handed to the
        // system as an ACTION_VIEW intent.
        if (load_url.startsWith("http") && isTrustedUrl(load_url)) {
            webView.loadUrl(load_url);
            return;
        }
        try {
            // If no app can handle the intent, the exception is swallowed and the click is
            // ignored.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(load_url)));
        } catch (Exception e) {
        }
    }

    /**
     * 是否为当前页面或已登记域名下的地址
     */
    private boolean isTrustedUrl(String load_url) {
        String host = Uri.parse(load_url).getHost();
        if (TextUtils.isEmpty(host)) return false;
        host = host.toLowerCase();
        // The page's own host matches regardless of case. Registered domains match exactly or as a
        // dot-separated suffix: with "example.com" registered, "m.example.com" passes but
        // "myexample.com" fails. The host is lowercased, so registered entries match only if they
        // are lowercase too.
        if (url != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) return true;
        if (LauncherManager.Companion.getIns() != null && LauncherManager.Companion.getIns().getRegisterCookieDomains() != null) {
            for (String item : LauncherManager.Companion.getIns().getRegisterCookieDomains()) {
                if (host.equals(item) || host.endsWith("." + item)) return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The arrows send this page's url plus -1 or +1 to the activity, which picks the page to
        // show; the back text asks the activity to close the page.
        switch (view.getId()) {
            case R.id.tvLeft:
                activity.closePage();
                break;
            case R.id.ivLeft:
                activity.setViewPageCurrentItem(url, -1);
                break;
            case R.id.ivRight:
                activity.setViewPageCurrentItem(url, 1);
                break;
            case R.id.tvToIM:
                // Sends the message received at construction to peerId. This differs from
                // gpApp_sxh, which builds its message from page JSON.
                IMTools.sendSxhMsg(peerId, message);
                break;
        }
    }

    /**
     * Adds right-hand spacing between RecyclerView items, converted from dp to pixels. The last
     * adapter item gets none.
     */
    class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        Float spacing = 0f;

        public HorizontalSpaceItemDecoration(Float spacing) {
            super();
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            // With spacing 8 and three items, positions 0 and 1 get a right offset of dip2px(8)
            // and position 2 gets 0. A view with no adapter position (-1) is not the last item, so
            // it gets the spacing.
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
            } else {
                outRect.right = DisplayUtil.INSTANCE.dip2px(spacing);
            }
        }
    }

    class MyWebChromeClient extends WebChromeClient {

        /**
         * A page-reported title replaces the header only when no title was passed in, so a fixed
         * title is never overwritten from here.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(WebBrowseFragment.this.title))
                return;
            WebBrowseFragment.this.titleView.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            return true;
        }

    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) return false;
            onLoadUrl(view, url);
            return true;//true表示此事件在此处被处理，不需要再广播
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only failures of the main document change the header, and only when no fixed title
            // was passed in. Errors on images, scripts and other subresources are ignored.
            if (!TextUtils.isEmpty(WebBrowseFragment.this.title) || !request.isForMainFrame())
                return;
            WebBrowseFragment.this.titleView.setText("加载失败");
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (BuildUtils.Companion.isTest()) {
                handler.proceed();
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    @JavascriptInterface
    public void gpApp_sxh(String param) {
        // Parsing and sending happen on the handler thread, not on the bridge thread.
        handler.post(()->sendSxhMessage(param));
    }

    /**
     * Expects JSON such as {"id":"1","title":"t","show_cover_img":"c","url":"u","to_imid":"p"}.
     * getString throws if any of the five keys is missing, so nothing is sent, and the exception
     * is swallowed.
     */
    private void sendSxhMessage(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            String id = obj.getString("id");
            String title = obj.getString("title");
            String show_cover_img = obj.getString("show_cover_img");
            String url = obj.getString("url");
            String to_imid = obj.getString("to_imid");
            CustomSxhMessage model = new CustomSxhMessage();
            model.id = id;
            model.title = title;
            model.show_cover_img = show_cover_img;
            model.url = url;
            //发送消息
            IMTools.sendSxhMsg(to_imid, model);
        } catch (Exception e) {
        }
    }

    private void reserved() {

    }

    /**
     * Runs script in the page and discards its result, since no callback is given.
     */
    private void evaluateScript(String scriptMethod) {
        webView.evaluateJavascript(scriptMethod, null);
    }

    /**
     * 网页向App请求拍照或图片 chooseImage
     *
     * @param param
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_chooseImage(final String param) {
    }

    /**
     * 网页向App传递dialog隐藏 hideTRButton
     *
     * @param param
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_hideTRButton(final String param) {
    }

    /**
     * 网页向App传递 isSharePage
     *
     * @param param
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_isSharePage(final String param) {
    }

    /**
     * 网页向App传递登出 logout
     *
     * @param param
     */
    @JavascriptInterface
    public void gpApp_logout(final String param) {
        // Logout and page closing run on the handler thread.
        handler.post(()->handleLogout(param));
    }

    /**
     * 跳转登出
     *
     * @param param
     */
    private void handleLogout(String param) {
        // The optional "url" key is passed to LoginUtils.logout. Bad or missing JSON still logs
        // out, just with a null url, and the page is then closed.
        String url = null;
        try {
            JSONObject obj = new JSONObject(param);
            if (obj.has("url")) {
                url = obj.getString("url");
            }
        } catch (Exception e) {
        }
        LoginUtils.Companion.logout(activity, true, url);
        activity.closePage();
    }

    /**
     * 网页向App传递dialog显示 showAppLayout
     *
     * @param param
     */
    @JavascriptInterface
    public void gpApp_showAppLayout(final String param) {
    }

    /**
     * 网页向App传递dialog显示 showTRButton
     *
     * @param param
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_showTRButton(final String param) {
    }

    /**
     * 网页向App跳转到个人中心 toPersonal
     *
     * @param param
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_toPersonal(final String param) {
    }

    /**
     * 网页向App跳转到资料认证 toAuthentication
     *
     * @param param
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_toAuthentication(final String param) {
        // Posts the jump to the identity check screen to the handler thread. The page's param is
        // not used.
        handler.post(this::toAuthentication);
    }

    /**
     * 跳转身份认证
     */
    private void toAuthentication() {
        // Passes 2 and an empty string to IdentityAuthActivity.auth.
        IdentityAuthActivity.Companion.auth(getContext(), 2, "");
    }

    /**
     * 网页向App跳转到登陆 toLogin
     *
     * @param param
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_toLogin(final String param) {
        // The param is not used; the login screen opens as a plain activity started from this
        // fragment.
        handler.post(()->toLogin());
    }

    /**
     * 跳登录
     */
    private void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 网页向App请求分享 toShare
     *
     * @param param
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_toShare(final String param) {
    }

    /**
     * App向网页传递userInfo setUserinfo
     *
     * @param param
     */
    private void setUserInfo(String param) {
        // A null or empty param sends nothing. Otherwise param is placed inside a single-quoted
        // string argument to the page's APP_SET_USERINFO function.
        if (!TextUtils.isEmpty(param)) {
            evaluateScript("javascript:APP_SET_USERINFO('" + param + "')");
        }
    }

    /**
     * 通知webView设置当前cookies值
     */
    private void setCookies(String url, JSONObject jsonObject) {
        // CookieManager is shared by every WebView in the process. Removing all cookies here
        // clears cookies from earlier pages before this page's cookies are written.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieManager.setAcceptFileSchemeCookies(true);
        cookieManager.setAcceptCookie(true);
        String token = getToken();
        try {
            // 用户基本信息
            UserModel userInfo = UserDataManager.Companion.getIns().getUserInfo();
            //地址信息
            PositionData positionData = MapDataManager.Companion.getIns().getPos();
            // When logged in, cookie_userId is filled with the login token, along with avatar and
            // name. When logged out, a larger set of keys is written, all empty.
            if (userInfo != null) {
                //用户id
                jsonObject.put("cookie_userId", token);
                //用户头像
                jsonObject.put("cookie_userHeaderUrl", userInfo.getShow_avatars());
                //昵称
                jsonObject.put("cookie_nickName", userInfo.getFull_name());
            } else {
                jsonObject.put("cookie_userId", "");
                jsonObject.put("cookie_memberId", "");
                //用户头像
                jsonObject.put("cookie_userHeaderUrl", "");
                //实名认证
                jsonObject.put("cookie_RealNameAuth", "");
                //昵称
                jsonObject.put("cookie_nickName", "");
                jsonObject.put("cookie_isSkillAuth", "");
            }
            // A missing position falls back to 0.0, so the page then receives "0.0" for both
            // cookie_lon and cookie_lat.
            String lon = Optional.ofNullable(positionData).map(PositionData::getLongitude).orElse(0.0) + "";
            String lat = Optional.ofNullable(positionData).map(PositionData::getLatitude).orElse(0.0) + "";
            jsonObject.put("cookie_lon", lon + "");
            jsonObject.put("cookie_lat", lat + "");
            jsonObject.put("version", VersionUtil.Companion.getAppVersionName());
            jsonObject.put("cookie_webType", "GP_App");
            //语言
            jsonObject.put("cookie_language", "1");
        } catch (JSONException e) {
        }
        try {
            // The first registered domain that appears anywhere in the lowercased host becomes the
            // cookie domain. For "m.example.com" with "example.com" registered, cookies go to
            // ".example.com". With no match, no cookies are written, even for the page's own host.
            String host = Uri.parse(url).getHost();
            List<String> registerCookieDomains = new ArrayList<>();
            if (LauncherManager.Companion.getIns() != null && LauncherManager.Companion.getIns().getRegisterCookieDomains() != null) {
                registerCookieDomains.addAll(LauncherManager.Companion.getIns().getRegisterCookieDomains());
            }
            boolean needAddCookie = false;
            if (!TextUtils.isEmpty(host))
                for (String item : registerCookieDomains) {
                    if (host.toLowerCase().contains(item)) {
                        needAddCookie = true;
                        host = item;
                        break;
                    }
                }
            if (needAddCookie) {
                // The cookie value is the JSON object's string form, for example
                // cookie={"cookie_userId":"...","cookie_lon":"0.0",...}. A separate __token__
                // cookie carries the raw token for the same domain.
                cookieManager.setCookie(url, "cookie=" + jsonObject + ";Domain=." + host + ";Path =/");
                cookieManager.setCookie(url, "__token__=" + token + ";Domain=." + host + ";Path =/");
            }
        } catch (Exception e) {
        }
    }

    //================================APP方法start========================================================/

    /**
     * 网页向App请求关闭页面 closeWebview
     *
     * @param param
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_closeWebview(final String param) {
        // Closing goes through the activity, on the handler thread.
        handler.post(()->closePage());
    }

    /**
     * 关闭页面
     */
    private void closePage() {
        activity.closePage();
    }

    /**
     * 网页向App请求复制文本 copyData
     *
     * @param param
     */
    @JavascriptInterface
    public void gpApp_copyData(final String param) {
        // Expects {"text":"..."}. Without a "text" key, nothing is copied and no toast is shown.
        handler.post(()->copyText(param));
    }

    /**
     * 复制文本
     *
     * @param param
     */
    private void copyText(String param) {
        String text = "";
        try {
            JSONObject obj = new JSONObject(param);
            text = obj.getString("text");
            ClipBoardUtil.INSTANCE.addToClipboard(getContext(), text);
            ToastUtils.show("复制成功");
        } catch (Exception e) {
        }
    }

    /**
     * 网页向App请求下载文件 appDownload
     *
     * @param param
     */
    @JavascriptInterface
    public void gpApp_appDownload(final String param) {
        // Parsing, the permission request and the download all start from the handler thread.
        handler.post(()->downloadFromJson(param));
    }

    /**
     * 请求下载文件 fileUrl fileName
     *
     * @param param
     */
    private void downloadFromJson(String param) {
        // fileUrl is required; fileName is optional and optString turns a missing key into "".
        // startDownload then falls back to the URL's last segment.
        String fileUrl = "";
        String fileName = "";
        try {
            JSONObject obj = new JSONObject(param);
            fileUrl = obj.getString("fileUrl");
            fileName = obj.optString("fileName");
            downloadWithPermission(fileUrl, fileName);
        } catch (Exception e) {
        }
    }

    /**
     * 网页向App请求拨打电话 makePhoneCall
     *
     * @param param
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_makePhoneCall(final String param) {
        // Expects {"phoneNumber":"..."}. Without that key, RouterUtil is never called.
        handler.post(()->makePhoneCall(param));
    }

    /**
     * 拨打电话
     *
     * @param param
     */
    private void makePhoneCall(String param) {
        String phoneNumber = "";
        try {
            JSONObject obj = new JSONObject(param);
            phoneNumber = obj.getString("phoneNumber");
            RouterUtil.Companion.linkPhone(getContext(), phoneNumber);
        } catch (Exception e) {
        }
    }

    /**
     * 打开新的webView
     *
     * @param param
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_openNewWebview(final String param) {
        // The "url" value goes to SchemeUtils.openPage, which decides how to open it. A missing
        // key opens nothing.
        handler.post(()->openNewPage(param));
    }

    /**
     * 打开新页面
     *
     * @param param
     */
    private void openNewPage(String param) {
        String url = "";
        try {
            JSONObject obj = new JSONObject(param);
            url = obj.getString("url");
            SchemeUtils.Companion.openPage(url, getContext());
        } catch (Exception e) {
        }
    }

    /**
     * 设置标题
     *
     * @param param
     */
    @JavascriptInterface
    public void gpApp_setTitle(final String param) {
        // Unlike onReceivedTitle, this sets the header even when a fixed title was passed in.
        handler.post(()->setPageTitle(param));
    }

    /**
     * 设置页面标题
     *
     * @param param
     */
    private void setPageTitle(String param) {
        // If the JSON has no "title" key, the header keeps its current text.
        String title = "";
        try {
            JSONObject obj = new JSONObject(param);
            title = obj.getString("title");
            titleView.setText(title);
        } catch (Exception e) {
        }
    }

    /**
     * 跳转岗位详情
     *
     * @param param
     */
    @JavascriptInterface
    public void gpApp_toJobDetail(final String param) {
        // Expects {"jobId":"..."}. The value goes to JobDetailActivity as the "job_id" extra.
        handler.post(()->toJobDetail(param));
    }

    /**
     * 网页跳岗位详情
     *
     * @param param
     */
    private void toJobDetail(String param) {
        String jobId = "";
        try {
            JSONObject obj = new JSONObject(param);
            jobId = obj.getString("jobId");
            Intent intent = new Intent(getContext(), JobDetailActivity.class);
            intent.putExtra("job_id", jobId);
            this.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 网页跳IM咨询
     *
     * @param param
     */
    @JavascriptInterface
    public void gpApp_toChat(final String param) {
        // Expects "im_id" plus an optional "msg", which defaults to "". Send errors are shown as a
        // toast with the message from IMTools.
        handler.post(()->toChat(param));
    }

    /**
     * 网页跳IM咨询
     *
     * @param param
     */
    private void toChat(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            String id = obj.getString("im_id");
            String msg = obj.has("msg") ? obj.getString("msg") : "";
            IMTools.sendC2CChat(id, msg, true, new GPCallback() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    ToastUtils.show(errorMsg);
                }

                @Override
                public void onSuccess() {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * js恢复聊天，返回联系人ID和发送的消息
     *
     * @param param
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_resumeOpenChat(final String param) {
        // Same flow as gpApp_toChat: the same keys and the same call to IMTools.sendC2CChat.
        handler.post(()->resumeOpenChat(param));
    }

    /**
     * 网页跳IM咨询 im_id
     *
     * @param param
     */
    private void resumeOpenChat(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            String im_id = obj.getString("im_id");
            String msg = obj.has("msg") ? obj.getString("msg") : "";
            IMTools.sendC2CChat(im_id, msg, true, new GPCallback() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    ToastUtils.show(errorMsg);
                }

                @Override
                public void onSuccess() {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 网页跳tab页面
     *
     * @param param
     */
    @JavascriptInterface
    public void gpApp_toTab(final String param) {
        handler.post(()->toTab(param));
    }

    /**
     * 网页跳tab页面
     *
     * @param param
     */
    private void toTab(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            //tab:'tab',小写，
            String tab = obj.getString("tab").toLowerCase();
            if (tab.equals("jobmanage")) {
            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), MainActivity.class);
                intent.putExtra("tab", tab);
                activity.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 下载文件
     */
    private void downloadWithPermission(String url, String fileName) {
        // When SdkVersionUtils.isTIRAMISU() is true, the download starts without asking for
        // storage permission. Otherwise the STORAGE group is requested and the download starts
        // only if every permission in it is granted. A permanent denial opens the permission
        // settings screen, and the download does not start.
        if (SdkVersionUtils.isTIRAMISU())
            startDownload(url, fileName);
        else {
            XXPermissions.with(getContext())
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                startDownload(url, fileName);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                XXPermissions.startPermissionActivity(getContext());
                            }
                        }
                    });
        }
    }

    /**
     * 启动下载
     */
    private void startDownload(String url, String fileName) {
        // The loading indicator stays up until the listener reports success or failure.
        showLoading();
        if (!TextUtils.isEmpty(fileName)) {
            fileName = lastPathSegment(fileName);
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = lastPathSegment(url);
        }
        // Copied into an effectively final local so the listener below can capture it.
        String finalFileName = fileName;
        DownloadManager.DownloadModel downloadModel = new DownloadManager.DownloadModel();
        downloadModel.setUrl(url);
        downloadModel.setTargetFileName(fileName);
        downloadModel.setTargetFolder(StorageUtils.getCachePath("下载"));
        downloadModel.setListener(new DownloadManager.DownloadListener() {
            @Override
            public void onSuccess() {
                cancelLoading();
                // The opened path is the same cache folder plus the same final file name that the
                // download was given.
                String path = StorageUtils.getCachePath("下载") + finalFileName;
                openFile(path);
            }

            @Override
            public void onFail() {
                cancelLoading();
                ToastUtils.show("加载失败");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        // The download itself runs on the RxExecutors.Io executor, off the calling thread.
        RxExecutors.Io.execute(() -> downloadInBackground(downloadModel));
    }

    /**
     * 取路径最后一段作为文件名
     */
    private static String lastPathSegment(String path) {
        // Takes everything after the last '/'. With no slash, lastIndexOf returns -1, so the whole
        // string is kept: "a.pdf" stays "a.pdf". A trailing slash gives "", and "." or ".." also
        // give "", so the caller falls back to another name.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.equals(".") || name.equals("..")) {
            return "";
        }
        return name;
    }

    /**
     * 在后台下载
     *
     * @param downloadModel
     */
    private static void downloadInBackground(DownloadManager.DownloadModel downloadModel) {
        DownloadManager.Companion.download(downloadModel);
    }

    /**
     * 打开文件
     */
    private void openFile(String path) {
        // Opens the downloaded local file with QbSdk's file reader, passing "style" = "1" and
        // "local" = "true" and no result callback.
        HashMap<String, String> params = new HashMap<>();
        params.put("style", "1");
        params.put("local", "true");
        QbSdk.openFileReader(getContext(), path, params, null);
    }

    /**
     * 获取token
     *
     * @return
     */
    private String getToken() {
        // Returns the token from the stored login info, or "" when there is none. That empty value
        // then goes into the header and the cookies.
        return Optional.ofNullable(LoginDataManager.Companion.getIns().getLoginInfo()).map(LoginInfo::getToken).orElse("");
    }
    //================================APP方法end========================================================/
}
