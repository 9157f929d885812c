package com.norvozo.app.activitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.R;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.base.tools.BuildUtils;
import com.norvozo.app.beans.LinkInfoFactoryBean;
import com.norvozo.app.beans.LongArticlesImageBrowserBean;
import com.norvozo.app.beans.RichTextBean;
import com.norvozo.app.beans.SelectAdressBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.beans.WebPayInfo;
import com.norvozo.app.beans.WebShareBean;
import com.norvozo.app.config.HostConfig;
import com.norvozo.app.pay.PayResult;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.longArticle.LongArticleActivity;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.photoview.ImagePagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupActivitiesActivity extends BaseWebActivity {


    /**
     * Set in initView and always stored with a leading "G"; stays empty when the intent has no
     * groupId, and is sent to the page only as a cookie.
     */
    private String groupId = "";
    private String groupName = "";

    private WebView webView;
    private WebShareBean shareBean;
    private WebPayInfo payInfo;
    protected ProgressDialog progressDialog;
    private TextView rightText;
    private TextView leftText;

    /**
     * Filled by the showEstablish command and loaded when the "create" button is tapped; empty
     * until the page sends that command.
     */
    private String createUrl = "";
    /**
     * Page address from the intent or the link-info response; isOwnHost also uses it as the page's
     * own host.
     */
    private String url = "";


    /**
     * Pending WebView upload callbacks, one per callback style; every path answers a callback at
     * most once and then sets it to null, so a later file input can open the chooser again.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Last payload parsed from a lookBigImage command; openImagePager reads its image list.
     */
    LongArticlesImageBrowserBean imageBean;
    /**
     * Receives the path of the camera picker's result before it is turned into a file Uri.
     */
    private File cameraFile;
    private String cameraPath;

    public GroupActivitiesActivity() {
        new ShareBean();
    }

    /**
     * The extra keys written here are the ones initView reads; passing a URL makes the screen load
     * it directly instead of asking the server for one.
     */
    public static void launch(Activity context, String urlName, String hasId, String hasName) {
        Intent intent = new Intent();
        intent.setClass(context, GroupActivitiesActivity.class);
        intent.putExtra("groupId", hasId);
        intent.putExtra("groupName", hasName);
        intent.putExtra("url", urlName);
        context.startActivity(intent);
    }


    /**
     * Returns true only when the path names an existing file; any exception, such as the
     * NullPointerException a null path causes in the File constructor, yields false.
     */
    public static boolean fileExists(String filePath) {
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Builds the array for the Lollipop-style callback. Clip data items fill it first for
     * multi-select, but a non-null data string replaces it with a single Uri, so when both are
     * present only the main Uri is delivered. Example: three clip items and no data string give a
     * three-element array. Null intent data delivers null, which the WebView treats as no file.
     * The caller must have checked that filePathCallback is not null.
     */
    @TargetApi(21)
    private void parseFileChooserResult(Intent data) {
        Uri[] results = null;
        if (data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Chooser dialog; onActivityResult dismisses it after a pick, which also fires the dismiss
     * listener set below.
     */
    private Dialog bottomDialog;

    /**
     * Shows a full-width dialog pinned to the bottom of the screen with camera, album and cancel
     * buttons. The window width and gravity are applied after show(), and the inflated layout then
     * replaces the dialog content.
     */
    private void showChooserDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.myqr_code_popwindow, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);

        builder.setCancelable(true);
        bottomDialog = builder.create();
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();

        AppUtils.getScreenWidth(this);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = AppUtils.getScreenWidth(this);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);

        bottomDialog.setContentView(view);
        // The layout's buttons are relabelled here: person_hiding becomes the camera action and
        // person_cancel the album action, while person_cancel1 keeps its cancel role.
        Button btnCaplturePhoto = (Button) view.findViewById(R.id.person_hiding);
        Button btnUseGallery = (Button) view.findViewById(R.id.person_cancel);
        Button btnCancel = (Button) view.findViewById(R.id.person_cancel1);
        btnCaplturePhoto.setText(this.getString(R.string.photos));
        btnUseGallery.setText(this.getString(R.string.choose_from_album));
        btnCaplturePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraPicker();
            }
        });
        btnUseGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        // Cancel answers any pending callback with null so the page input ends with no file and a
        // later chooser can still open.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
                bottomDialog.dismiss();
            }
        });
        // Covers dismissal by back press or an outside touch. After a successful pick the
        // callbacks are already null when the dialog is dismissed, so no result is sent twice.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
            }
        });
    }


    /**
     * Closes the loading dialog once progress reaches 100, mirrors the page title into the title
     * bar, and stores the WebView's upload callback before showing the chooser.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                dismissProgressDialog();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitleText(title);
        }

        // For Android >= 5.0
        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that this callback will be answered later, from the
            // dialog or from onActivityResult.
            GroupActivitiesActivity.this.filePathCallback = filePathCallback;
            showChooserDialog();
            return true;
        }

        // Older WebView file chooser callbacks
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            GroupActivitiesActivity.this.fileCallback = uploadMsg;
            showChooserDialog();
        }

        // The accept type and capture hints are ignored; every variant shows the same chooser.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            this.openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            GroupActivitiesActivity.this.fileCallback = valueCallback;
            showChooserDialog();
        }
    };


    /**
     * Writes the group id, group name, member auth value (empty when no user info is stored) and a
     * fixed "1" group flag as cookies for the given URL. loadWebPage calls it before loadUrl so
     * that these cookies are in place before the page loads. Any exception is only logged, and the
     * page then loads without them.
     */
    private void syncCookies(String url) {
        JSONObject object = new JSONObject();
        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        try {
            object.put("cookie_groupId", groupId);
            object.put("cookie_groupName", groupName);
            object.put("cookie_isGeek", (userInfo == null) ? "" : userInfo.getMemberAuth());
            object.put("cookie_isGroup", "1");
            AppUtils.setCookies(mContext, url, object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens PictureSelector's camera for exactly one image; the result returns to onActivityResult
     * under request code 188. selectedMedia passes the previous result back as the current
     * selection.
     */
    private void openCameraPicker() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(true)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .showCropFrame(true)
                .showCropGrid(false)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(188);
    }

    /**
     * System content picker restricted to images, openable items only; the result returns as
     * request code 128.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 128);
    }


    /**
     * Function name from the latest toRichText command; callJs uses it when event 116 arrives.
     */
    private String callbackName;


    /**
     * Builds "javascript:name(result)" and loads it, inserting result unquoted, so it must already
     * be a JavaScript expression such as JSON text. Example: callbackName "app.onText" and result
     * {"a":1} load javascript:app.onText({"a":1}). Nothing runs when the name is empty or fails
     * isJsFunctionName.
     */
    private void callJs(String result) {
        if (!TextUtils.isEmpty(callbackName) && isJsFunctionName(callbackName)) {
            String url = "javascript:" + callbackName + "(" + result + ")";
            webView.loadUrl(url);
        }
    }

    /**
     * Accepts identifiers optionally joined by dots: "cb" and "$x.y_1" pass, while "1a", "a..b"
     * and "a.b()" fail; null is rejected.
     */
    private static boolean isJsFunctionName(String name) {
        return name != null && name.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    }


    /**
     * Does nothing when the dialog was never created or is already hidden, so the progress
     * callback and the failure path can both call it.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Only acts when the intent carries a "type" extra. It sends that type with the current
     * language to the link-info endpoint; on success it takes the URL from the response and loads
     * the page, and on failure it closes both loading indicators.
     */
    private void getLinkInfoFactory() {
        if (getIntent().hasExtra("type")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", getIntent().getStringExtra("type"));
            params.put("language", AppUtils.getLanguage());
            HttpClient.getInstance(this).request(ApiUrls.LINK_INFO_FACTORY, params, new LinkInfoFactoryBean(), new HttpCallback3() {
                @Override
                public void failed(String message) {
                    AppUtils.dismissLoading();
                    dismissProgressDialog();
                }

                @Override
                public void success(Object o) {
                    LinkInfoFactoryBean linkInfoFactoryBean = (LinkInfoFactoryBean) o;
                    if (linkInfoFactoryBean != null) {
                        url = linkInfoFactoryBean.getData().getUrl();
                        loadWebPage();
                    }
                }
            });
        }
    }


    /**
     * Reuses one dialog instance, so repeated calls never stack dialogs; touches outside it do not
     * cancel it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }


    /**
     * Copies the image list from the last lookBigImage payload and opens the pager at the given
     * position. Example: with three images, index 2 opens the third one, while index 3 or more
     * opens nothing.
     */
    protected void openImagePager(int position) {
        if (imageBean == null) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageBean.getImages().size(); i++) {
            images.add(imageBean.getImages().get(i));
        }
        if (position < images.size()) {
            Intent intent = new Intent(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", images);
            intent.putExtra("image_index", position);
            startActivity(intent);
        }
    }

    /**
     * Enables JavaScript, DOM storage and zoom, and appends an app marker to the user agent so the
     * page can tell it runs inside this app. Remote debugging is turned on only for debug builds
     * on KitKat or later. It then installs both clients, writes cookies for url, loads it and
     * binds the title-bar buttons; these listeners are set anew on each call.
     */
    public void loadWebPage() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent + "; YouBang_App_Android");
        if (com.tool.common.util.BuildUtils.Companion.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webSettings.setUserAgentString(userAgent + "; YouBang_App_Android");
        webView.setWebChromeClient(chromeClient);  //获取生成webView的标题
        webView.setWebViewClient(new GroupWebViewClient());
        syncCookies(url);
        webView.loadUrl(url);

        // The back arrow walks the WebView history before closing the screen, and it hides the
        // right button because that button was set up for the page being left.
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    rightText.setVisibility(View.GONE);
                } else {
                    finish();
                }

            }
        });
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button's current label decides its action. These labels are the same string
        // resources that handleUrlScheme sets: "create" loads createUrl and "share" opens the
        // share dialog with the latest shareBean.
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightText.getText().toString().equals(getString(R.string.create))) {
                    rightText.setVisibility(View.GONE);
                    webView.loadUrl(createUrl);
                } else if (rightText.getText().toString().equals(getString(R.string.share))) {
                    showShareDialog(shareBean);
                }
            }
        });
    }


    /**
     * Only page start and URL overriding add behaviour; the other overrides just call super.
     */
    class GroupWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page starts with the right button hidden; it must send isSharePage or
            // showEstablish again to show it.
            rightText.setVisibility(View.GONE);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            handleUrlScheme(view, url.startsWith("http") ? url : Uri.decode(url));
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    }


    /**
     * Dispatches on the URL prefix, and the text after "?" is parsed as JSON for most commands.
     * App URLs with unknown prefixes are ignored, and most parse errors are logged or dropped
     * without telling the page.
     */
    protected void handleUrlScheme(WebView view, String url) {
        if (url.startsWith("app://toPay?")) {
            // The parsed payInfo is kept in a field because payment results that arrive later
            // through the handler, activity results or events pass it back to toWebViewJS.
            String result = url.substring("app://toPay?".length());
            try {
                payInfo = JsonUtils.fromJson(result, new TypeToken<WebPayInfo>() {
                });
                if (payInfo != null) {
                    payFromWeb(payInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("app://toLogin?")) {
            ToastUtils.show(this, this.getString(R.string.no_login_msg));
        } else if (url.startsWith("app://isSharePage?")) {
            // The share button is shown even when parsing fails; shareBean then keeps its earlier
            // value, and showShareDialog returns at once if it is null.
            String result = url.substring("app://isSharePage?".length());
            try {
                shareBean = JsonUtils.fromJson(result, new TypeToken<WebShareBean>() {
                });
            } catch (Exception e) {
            }
            rightText.setText(this.getString(R.string.share));
            rightText.setVisibility(View.VISIBLE);
        } else if (url.startsWith("app://hideTRButton?")) {
            rightText.setVisibility(View.GONE);
        } else if (url.startsWith("app://showEstablish?")) {//创建活动按钮
            rightText.setText(GroupActivitiesActivity.this.getString(R.string.create));
            rightText.setVisibility(View.VISIBLE);
            // createUrl comes from the "url" key; if the key is missing, the JSONException is
            // logged and the earlier createUrl is kept.
            String result = url.substring("app://showEstablish?".length());
            try {
                JSONObject jsonObject = new JSONObject(result);
                createUrl = jsonObject.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("app://gaPublishSuccess?")) { //发布成功回掉
            // Event 107 is posted before finish so that other screens subscribed to the bus learn
            // that the publish succeeded.
            MsgEvent msgEvent = new MsgEvent();
            msgEvent.setMsg(107);
            eventBus.post(msgEvent);
            finish();
        } else if (url.startsWith("app://toPersonal?")) {//跳转个人信息
            // The user id is read from the "pageId" key.
            String result = url.substring("app://toPersonal?".length());
            try {
                JSONObject jsonObject = new JSONObject(result);
                String userId = jsonObject.getString("pageId");
                AppUtils.toPersonalPage(this, userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }  else if (url.startsWith("app://chooseLocation?")) {//选择地址
            // The request is kept in selectAddress only for its callback name; the chosen place
            // comes back to onActivityResult as request 1001.
            String jsonParam = url.substring("app://chooseLocation?".length());
            selectAddress = JsonUtils.fromJson(jsonParam, new TypeToken<SelectAdressBean>() {
            });
            Intent intent = new Intent();
            intent.setClass(GroupActivitiesActivity.this, GaodeMapActivity.class);
            intent.putExtra("publishactivity", "gaode");
            startActivityForResult(intent, 1001);
        } else if (url.startsWith("app://openLocation?")) {
            // Coordinates arrive as strings and are parsed to doubles; a missing field or number
            // format error drops the command without any message.
            String jsonParam = url.substring("app://openLocation?".length());
            try {
                SelectAdressBean selectAdressBean = JsonUtils.fromJson(jsonParam, new TypeToken<SelectAdressBean>() {
                });
                Intent intent = new Intent(getActivity(), GaodeMapActivity.class);
                intent.putExtra("latitude", Double.parseDouble(selectAdressBean.getLatitude()));
                intent.putExtra("longitude", Double.parseDouble(selectAdressBean.getLongitude()));
                intent.putExtra("address", selectAdressBean.getAddress());
                startActivity(intent);
            } catch (Exception e) {
            }
        } else if (url.startsWith("app://lookBigImage?")) {
            // The payload's own index chooses the first image shown in the pager.
            String urlList = url.substring("app://lookBigImage?".length());
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<LongArticlesImageBrowserBean>() {
                }.getType();
                imageBean = gson.fromJson(urlList, type);
                openImagePager(imageBean.getIndex());
            } catch (Exception e) {
            }
        } else if (url.startsWith("app://toRichText?")) {
            // The callback name is stored for every rich-text command, but the long-article editor
            // opens only for type "1"; its result later comes back as event 116.
            String jsonParam = url.substring("app://toRichText?".length());
            RichTextBean richTextBean;
            try {
                richTextBean = JsonUtils.fromJson(jsonParam, new TypeToken<RichTextBean>() {
                });
            } catch (Exception e) {
                return;
            }
            if (richTextBean == null) return;
            callbackName = richTextBean.getCallback();
            if (richTextBean.getType().equals("1")) {
                LongArticleActivity.newInstanceWebView(getActivity(), 4, richTextBean);
            }
        } else if (url.startsWith("http")) {
            //只在本页及应用服务器的域名内打开，其他网址交给浏览器
            if (isOwnHost(url)) {
                view.loadUrl(url);
            } else {
                try {
                    // Links to other hosts go to an external app; if no app can handle the intent,
                    // the exception is swallowed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
            }
        }
    }

    private boolean isOwnHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(String.valueOf(url)).getHost())
                || host.equalsIgnoreCase(Uri.parse(HostConfig.secretKey.getHost()).getHost()));
    }

    @Override
    public void alipay(final String orderInfo) {
        // PayTask.pay blocks until the payment UI finishes, so it runs on a new thread and posts
        // its raw result with what = 1 to payHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GroupActivitiesActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created without a Looper argument as an activity field, so it handles messages on the main
     * thread, where toasts and dialogs may be shown. Status "9000" shows a success toast and a
     * dialog whose confirm button notifies the page, "8000" reports that payment is still
     * processing, and any other status reports failure.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(GroupActivitiesActivity.this, getResources().getString(R.string.pay_ok), Toast.LENGTH_SHORT).show();
                        DialogUtils.getInstance().showAuthenticationDialog(GroupActivitiesActivity.this, getString(R.string.pay_ok), null, new DialogUtils.ActionListener() {
                            @Override
                            public void onEnter() {
                                toWebViewJS(payInfo);
                            }
                        });

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(GroupActivitiesActivity.this, getResources().getString(R.string.pay_ing), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GroupActivitiesActivity.this, getResources().getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        if (msgEvent == null) return;
        if (msgEvent.getMsg() == 71) {
            toWebViewJS(payInfo);
        } else if (msgEvent.getMsg() == 116) {
            callJs((String) msgEvent.getObject());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        webView = findViewById(R.id.webView);
        rightText = findViewById(R.id.right_tv);
        leftText = findViewById(R.id.left_tv1);
        if (getIntent().hasExtra("groupId")) {
            if (getIntent().getStringExtra("groupId").startsWith("G")) {
                groupId = getIntent().getStringExtra("groupId");
            } else {
                groupId = "G" + getIntent().getStringExtra("groupId");
            }
        }
        if (getIntent().hasExtra("groupName")) {
            groupName = getIntent().getStringExtra("groupName");
        }
        hideRight();
        leftText.setVisibility(View.VISIBLE);
        showProgressDialog();
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            loadWebPage();
        } else {
            getLinkInfoFactory();
        }
    }

    /**
     * Set by the chooseLocation command and read when the map screen returns.
     */
    private SelectAdressBean selectAddress;
    /**
     * Last camera-picker result; it is sent back to the picker as the current selection.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1.支付页面返回，调js
        if (resultCode == RESULT_OK && requestCode == 101) {
            toWebViewJS(payInfo);
        }
        // 2.地址选择返回，调js，填充地址内容
        else if (resultCode == RESULT_OK && requestCode == 1001) {
            // Missing extras fall back to 0 for coordinates and null for the address.
            double latitude = data.getDoubleExtra("latitude", 0);//纬度
            double longitude = data.getDoubleExtra("longitude", 0);//经度
            String address = data.getStringExtra("address");//地址
            SelectAdressBean adressBean = new SelectAdressBean();
            adressBean.setLatitude(latitude + "");
            adressBean.setLongitude(longitude + "");
            adressBean.setAddress(address);
            // Coordinates become strings by concatenation, so 30.5 becomes "30.5" in the JSON
            // handed to the page.
            String info = JsonUtils.toJson(adressBean, new TypeToken<SelectAdressBean>() {
            });
            if (selectAddress != null && isJsFunctionName(selectAddress.getCallback())) {
                // pass the JSON as an escaped JS string literal
                String url = "javascript:" + selectAddress.getCallback() + "(" + JSONObject.quote(info) + ")";
                webView.loadUrl(url);
            }
        }
        // 3.文件选择返回，回调给网页
        if (fileCallback == null && filePathCallback == null) return;
        // Any result other than OK, including a user cancel, answers the pending callbacks with
        // null and closes the chooser.
        if (resultCode != RESULT_OK) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            bottomDialog.dismiss();
            return;
        }

        // The Uri in the returned data is preferred; if there is none, the file at cameraPath is
        // used when it exists. The Lollipop-style callback always gets a one-element array.
        if (requestCode == 129) {
            Uri result = data == null || data.getData() == null ? null : data.getData();
            if (result == null && fileExists(cameraPath)) {
                result = Uri.fromFile(new File(cameraPath));
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(new Uri[]{result});
                filePathCallback = null;
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        } else if (requestCode == 128) {
            // The Lollipop-style callback goes through parseFileChooserResult, which supports
            // multi-select, while the older callback gets only the single data Uri.
            Uri result = data == null ? null : data.getData();
            if (filePathCallback != null) {
                parseFileChooserResult(data);
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
            bottomDialog.dismiss();
        } else if (requestCode == 188) {
            // The loop leaves cameraFile on the last returned item's path; with a one-image limit,
            // that is the single photo taken.
            selectedMedia.clear();
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectedMedia) {
                cameraFile = new File(media.getPath());
            }
            Uri result = Uri.fromFile(cameraFile);
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(new Uri[]{result});
                filePathCallback = null;
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
            bottomDialog.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_groupactivities);
        init(savedInstanceState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            rightText.setVisibility(View.GONE);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void showShareDialog(WebShareBean shareinfo) {
        if (shareinfo == null) return;
        ShareParameterBean shareParameterBean = new ShareParameterBean();
        shareParameterBean.setShowDialog(true);
        shareParameterBean.setType(shareinfo.getShareType());
        shareParameterBean.setShareTypeId(shareinfo.getShareTypeId());
        shareParameterBean.setOrderId("");
        shareParameterBean.setGroupId("");
        ShareDialogManager.getInstance().show(shareParameterBean, this);
        ShareDialogManager.getInstance().setShareListener(new ShareDialogManager.ShareCallback() {
            @Override
            public void onShareInApp(ShareBean shareBean) {
                // For in-app sharing, the share details are packed into JSON together with a share
                // event of type "8" and passed to ShareUtils with this screen's event bus.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("shareDetail", shareBean.getShareDesc());
                    jsonObject.put("shareImage", shareBean.getShareImg());
                    jsonObject.put("shareTitlt", shareBean.getShareTitle());
                    jsonObject.put("shareUrl", shareBean.getBangShareUrl());

                    JSONObject shareEvent = new JSONObject();
                    shareEvent.put("shareType", "8");
                    shareEvent.put("shareUrl", shareBean.getBangShareUrl());

                    jsonObject.put("key_shareEvent", shareEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ShareUtils.share(GroupActivitiesActivity.this, shareBean.getShareTitle(), jsonObject, eventBus);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(YBApplication.getInstance(), getString(R.string.share_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onMessage(String msg) {
                DialogMessages.show(this, msg);
            }

            // Cancel and error are deliberately silent; only success and messages reach the user.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }


        });
    }

}
