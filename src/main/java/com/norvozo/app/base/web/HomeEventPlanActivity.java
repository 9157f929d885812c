/*
 * Hosts a WebView screen for a URL passed in the launching Intent, adding a title bar, share and
 * favorite buttons, cookie and token injection, a file chooser and handling of app-scheme and
 * payment links. onCreate calls showParams to fill pageUrl and pageTitle, then initView configures
 * the WebView and calls synCookies, which writes cookies and starts the first load. Each page
 * start runs updateShareButtons, which records companyId or liveSessionNo from the URL and decides
 * whether share and favorite are shown; a share tap later uses those fields to pick a company
 * card, a live-preview card or the generic dialog. Pages call back through the APPMETHOD
 * interface, whose share methods post their work to a handler. The file chooser keeps
 * filePathCallback until onActivityResult or a permission outcome answers or clears it.
 */
package com.norvozo.app.base.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvozo.app.R;
import com.norvozo.app.base.share.CommonShare;
import com.norvozo.app.base.share.CompanyShareDialog;
import com.norvozo.app.base.web.x5.PathUtils;
import com.norvozo.app.hall.job.net.JobNetApi;
import com.norvozo.app.im.IMTools;
import com.norvozo.app.im.SelectConversationActivity;
import com.norvozo.module_live.net.LiveNetApi;
import com.norvozo.util_base_module.func.Action0;
import com.norvozo.util_base_module.permissions.OnPermissionCallback;
import com.norvozo.util_base_module.permissions.Permission;
import com.norvozo.util_base_module.permissions.SdkVersionUtils;
import com.norvozo.util_base_module.permissions.XXPermissions;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.norvozo.util_base_module.utils.GlobalContext;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tool.common.dialog.CommonShareDialog;
import com.tool.common.dialog.LivePreviewShareDialog;
import com.tool.common.dialog.TwoBtnDialog;
import com.tool.common.entity.BaseModel;
import com.tool.common.entity.CheckFavoriteResult;
import com.tool.common.entity.CompanyData;
import com.tool.common.entity.CompanyInfo;
import com.tool.common.entity.CompanyResult;
import com.tool.common.entity.FavoriteImageAddParam;
import com.tool.common.entity.FavoriteResult;
import com.tool.common.entity.LivePreviewShareModel;
import com.tool.common.entity.bean.CommunityLiveBean;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.entity.param.LivePreviewDetailRequestParam;
import com.tool.common.entity.result.LivePreviewDetailResult;
import com.tool.common.fresco.util.LoadPicUtils;
import com.tool.common.image.ImageHandleHelper;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.manager.EventManager;
import com.tool.common.manager.LauncherManager;
import com.tool.common.map.MapDataManager;
import com.tool.common.map.PositionData;
import com.tool.common.net.NetApi;
import com.tool.common.net.RxJavaUtilsKt;
import com.tool.common.share.ShareBean;
import com.tool.common.storage.StorageUtils;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.tool.common.util.BuildUtils;
import com.tool.common.util.ClipBoardUtil;
import com.tool.common.util.FileUtils;
import com.tool.common.util.SchemeUtils;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.VersionUtil;
import com.tool.common.util.optional.Action1;
import com.tool.common.util.optional.Optional;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Registered under this ARouter path; the static newInstanceUrl and newTaskInstanceUrl helpers
 * open the same screen directly by class.
 */
@Route(path = "/HomeEventPlanActivity/service")
public class HomeEventPlanActivity extends BaseWebActivity implements View.OnClickListener {


    /**
     * Intent extra key that showParams reads into both pageUrl and originalUrl on any launch whose
     * Flag extra is not Camp.
     */
    public static final String WEB_URL_KEY = "weburl";
    protected LinearLayout ll_view;
    private TextView left_tv, right_tv, title_tv;
    private RelativeLayout title_layout;
    private TextView left_tv1;
    private ImageView ivShare;
    private ImageView ivCollect;
    private TextView shareTvDesc;
    private TextView shareTvName;
    private TextView shareTvSubName;
    private ImageView ivCompanyLogo;
    /**
     * Cleared to empty on every page start by updateShareButtons and filled only for company
     * pages; the share button checks it with TextUtils.isEmpty before requesting company info.
     */
    private String companyId = "";
    /**
     * Cleared on every page start and filled only for live-subscribe pages from the liveSessionNo
     * query parameter; needed by loadLivePreviewAndShare.
     */
    private String liveSessionNo = "";

    /**
     * Server id of the favorite for the current page; a value above zero means favorited, and
     * toggleFavorite uses it to choose between cancelling and adding.
     */
    private int favoriteId = 0;
    private String pendingText;
    // 当前url与原始url
    private String pageUrl = "";
    private String originalUrl = "";
    /**
     * Set once, when loading first reaches 100 percent while an eventId is present; nothing in
     * this class resets it.
     */
    boolean pageLoaded;
    private String sourceChannelId = "";//获取来源渠道
    /**
     * Holds the Flag extra only on Camp launches; other launches leave it empty.
     */
    private String flag = "";
    /**
     * Intent title; when non-empty it fixes the bar text so onReceivedTitle leaves the bar alone,
     * and it is the first fallback for the share title.
     */
    private String pageTitle = "";

    private String lastUrl;
    /**
     * Optional Intent extra; while it is empty onProgressChanged never sets pageLoaded.
     */
    private String eventId = "";

    /**
     * Pending WebView file-chooser callback, stored by onShowFileChooser. Every path that answers
     * it, with a Uri array or with null through resetFileCallback, also nulls it so it is never
     * answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Camera output file chosen by openFileChooser; onActivityResult falls back to it when the
     * chooser result carries no data Uri.
     */
    private String cameraImagePath;
    /**
     * Request code that onActivityResult matches for the result of the chooser started by
     * openFileChooser.
     */
    private int fileChooserRequestCode = 1000;
    /**
     * Request code whose result onActivityResult treats as a cropped Bitmap under the data extra.
     */
    private int cropRequestCode = 1001;


    /**
     * Intent extra key read into pageTitle, only on launches whose Flag extra is not Camp.
     */
    public static String TITLE = "Title";

    /**
     * Evaluates a script in the current page that collects every img src into an array and binds
     * each image's click to APPMETHOD.openImage with the clicked src and the whole array. It needs
     * the APPMETHOD interface registered in initView and a DOM that already holds the images.
     */
    private void injectImageClickScript(WebView view) {
        String implMethod = "javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");  " +
                "var array=new Array();" +
                "  for(var j=0;j<objs.length;j++){ " +
                "array[j]=objs[j].src; " +
                "}" +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.APPMETHOD.openImage(this.src,array);" +
                "    }  " +
                "}" +
                "})()";
        // A javascript: URL given to loadUrl runs the script inside the current document instead
        // of navigating away from it.
        view.loadUrl(implMethod);
    }


    /**
     * Fills the share card views with the company's name, tags, introduction and logo. A null
     * argument does nothing, so text from an earlier company stays in those views.
     */
    private void bindCompanyInfo(CompanyInfo companyInfo) {
        if (companyInfo != null) {
            shareTvName.setText(companyInfo.getName());
            shareTvSubName.setText(companyInfo.getShare_card_tags());
            shareTvDesc.setText(companyInfo.getIntroduction());

            // The logo is sized to a 60dp square with 4dp rounded corners, both converted to
            // pixels for the current screen density.
            int size60 = DisplayUtil.INSTANCE.dip2px(60);
            int size4 = DisplayUtil.INSTANCE.dip2px(4);
            companyInfo.getId();
            // An empty logo URL is replaced by the literal "-1" rather than passed as empty; the
            // placeholder built from the company id and name fills the view until a logo loads.
            Glide.with(this)
                    .load(TextUtils.isEmpty(companyInfo.getShow_logo()) ? "-1" : companyInfo.getShow_logo())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .transform(new RoundedCorners(size4)))
                    .override(size60, size60)
                    .placeholder(LoadPicUtils.Companion.getDrawable(companyInfo.getId(), companyInfo.getName(), size4, 40))
                    .into(ivCompanyLogo);
        }
    }

    /**
     * Asks the server whether url is a favorite and sets favoriteId and the collect icon on the
     * main thread. The icon is unselected first so a selection left from the previous page does
     * not show while the request runs. Errors are turned into a Response by eResponse, so
     * subscribe receives no error; a non-200 code shows the server message, and an unsuccessful
     * HTTP status changes nothing.
     */
    private void checkFavoriteStatus(String url) {
        ivCollect.setSelected(false);
        NetApi.Companion.favoriteImageCheck(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((Function<Throwable, Response<CheckFavoriteResult>>) throwable -> RxJavaUtilsKt.eResponse(throwable))
                .doOnNext(new Consumer<Response<CheckFavoriteResult>>() {
                    @Override
                    public void accept(Response<CheckFavoriteResult> response) throws Exception {
                        // Hides any loading indicator still showing, such as the one onCreate
                        // shows before the first load, even though this method shows none itself.
                        cancelLoading();
                        // Any exception here, such as a null body or null data, is swallowed,
                        // leaving favoriteId at the zero that updateShareButtons set.
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().getCode() == 200) {
                                    // favoriteId takes the returned id only when the page is
                                    // favorited; otherwise zero.
                                    boolean isFav = response.body().getData().is_favorited();
                                    if (isFav) {
                                        favoriteId = response.body().getData().getId();
                                    } else {
                                        favoriteId = 0;
                                    }
                                    // The icon is selected only for a positive id, so a favorited
                                    // response carrying id 0 still shows unselected.
                                    ivCollect.setSelected(favoriteId > 0 ? true : false);
                                } else {
                                    ToastUtils.show(response.body().getMsg());
                                }
                            }

                        } catch (Exception e) {

                        }
                    }
                })
                .subscribe();
    }

    /**
     * 根据URL设置分享与收藏按钮的显示隐藏
     */
    private void updateShareButtons(String url) {
        // Reset before anything else so a tap during the new page's load cannot cancel the
        // previous page's favorite.
        favoriteId = 0;
        // An empty URL hides only the share button and returns before the favorite check;
        // ivCollect keeps whatever visibility it had.
        if (TextUtils.isEmpty(url)) {
            ivShare.setVisibility(View.GONE);
            return;
        }

        // Both page types are found by substring on either host; the ids are cleared below so only
        // values from the current URL survive.
        boolean isCompanyUrl = url.contains("jobportal.example/company") || url.contains("staging.example/company");

        boolean isLiveSubscribeUrl = url.contains("jobportal.example/live/subscribe") || url.contains("staging.example/live/subscribe");


        companyId = "";
        liveSessionNo = "";
        // getQueryParameter gives null when the parameter is missing, which the share click treats
        // like empty through TextUtils.isEmpty, so such pages fall back to the generic share
        // dialog.
        try {
            if (isCompanyUrl) {
                Uri uri = Uri.parse(url);
                companyId = uri.getQueryParameter("id");
            } else if (isLiveSubscribeUrl) {
                Uri uri = Uri.parse(url);
                liveSessionNo = uri.getQueryParameter("liveSessionNo");
            }
        } catch (Exception e) {

        }


        // The prohibited list comes from the launch model; when it is missing or empty, a built-in
        // list of paths on both hosts is used instead.
        List<String> prohibitedUrls = LauncherManager.Companion.getIns().getLaunchModel() != null && LauncherManager.Companion.getIns().getLaunchModel().getProhibit_share_urls() != null ?
                LauncherManager.Companion.getIns().getLaunchModel().getProhibit_share_urls() : new ArrayList<>();

        boolean isProhibitedShare = false;
        if (prohibitedUrls == null || prohibitedUrls.size() <= 0) {

            prohibitedUrls.add("jobportal.example/message/trend-audit");
            prohibitedUrls.add("jobportal.example/message/trend");
            prohibitedUrls.add("jobportal.example/resume");
            prohibitedUrls.add("jobportal.example/favorite/interchoice");
            prohibitedUrls.add("jobportal.example/job/history");
            prohibitedUrls.add("jobportal.example/favorite/company");
            prohibitedUrls.add("jobportal.example/job/apply");
            prohibitedUrls.add("jobportal.example/message/system");
            prohibitedUrls.add("jobportal.example/message/feedback");
            prohibitedUrls.add("jobportal.example/message/notify");
            prohibitedUrls.add("jobportal.example/message/report");
            prohibitedUrls.add("jobportal.example/message/im-audit");
            prohibitedUrls.add("jobportal.example/introduction-audit");
            prohibitedUrls.add("jobportal.example/apply");
            prohibitedUrls.add("jobportal.example/message/news");
            prohibitedUrls.add("jobportal.example/setting/account");
            prohibitedUrls.add("jobportal.example/basic-info");
            prohibitedUrls.add("jobportal.example/trend-audit");
            prohibitedUrls.add("staging.example/message/trend-audit");
            prohibitedUrls.add("staging.example/message/trend");
            prohibitedUrls.add("staging.example/resume");
            prohibitedUrls.add("staging.example/favorite/interchoice");
            prohibitedUrls.add("staging.example/job/history");
            prohibitedUrls.add("staging.example/favorite/company");
            prohibitedUrls.add("staging.example/job/apply");
            prohibitedUrls.add("staging.example/message/system");
            prohibitedUrls.add("staging.example/message/feedback");
            prohibitedUrls.add("staging.example/message/notify");
            prohibitedUrls.add("staging.example/message/report");
            prohibitedUrls.add("staging.example/message/im-audit");
            prohibitedUrls.add("staging.example/introduction-audit");
            prohibitedUrls.add("staging.example/apply");
            prohibitedUrls.add("staging.example/message/news");
            prohibitedUrls.add("staging.example/setting/account");
            prohibitedUrls.add("staging.example/basic-info");
            prohibitedUrls.add("staging.example/trend-audit");
        }

        // Matching is a case-insensitive substring test, so an entry also blocks every URL
        // containing it; for example the message/trend entry also matches message/trend-audit
        // pages.
        if (prohibitedUrls != null && prohibitedUrls.size() > 0) {
            for (String prohibitedUrl : prohibitedUrls) {
                if (url.toLowerCase().contains(prohibitedUrl.toLowerCase())) {
                    isProhibitedShare = true;
                    break;
                }
            }
        }
        // Share is shown only when the URL is not prohibited and TUILogin reports a logged-in
        // user.
        ivShare.setVisibility(isProhibitedShare ? View.GONE : (TUILogin.isUserLogined() ? View.VISIBLE : View.GONE));

        // Favorite URLs have no built-in fallback: with no launch model or no list, needFavorite
        // stays false and the collect icon stays hidden.
        List<String> favoriteUrls = LauncherManager.Companion.getIns().getLaunchModel() != null ? LauncherManager.Companion.getIns().getLaunchModel().getFavorite_urls() : null;

        boolean needFavorite = false;
        if (favoriteUrls != null && favoriteUrls.size() > 0) {
            for (String favoriteUrl : favoriteUrls) {
                if (url.toLowerCase().contains(favoriteUrl.toLowerCase())) {
                    needFavorite = true;
                    break;
                }
            }
        }
        ivCollect.setSelected(false);
        // Collect is visible only when share is visible, the URL is in the favorite list and the
        // user is logged in, so a hidden share button always hides collect as well.
        ivCollect.setVisibility((ivShare.getVisibility() != View.VISIBLE || !needFavorite || !TUILogin.isUserLogined()) ? View.GONE : View.VISIBLE);
        // The status check runs even when the icon is hidden, so favoriteId can become positive on
        // a page whose icon is not shown.
        checkFavoriteStatus(url);
    }

    /**
     * Answering with null tells the WebView the selection was cancelled, after which the reference
     * is dropped; does nothing when no chooser is pending.
     */
    private void resetFileCallback() {
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
    }

    /**
     * 切换收藏状态
     */
    private void toggleFavorite() {
        // A positive favoriteId cancels the existing favorite; otherwise the current page is
        // added. Each branch shows the loading indicator before its request and hides it first
        // thing in its callback.
        if (favoriteId > 0) {
            showLoading();
            NetApi.Companion.favoriteImageCancel(favoriteId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn((Function<Throwable, Response<BaseModel>>) throwable -> RxJavaUtilsKt.eResponse(throwable))
                    .doOnNext(new Consumer<Response<BaseModel>>() {
                        @Override
                        public void accept(Response<BaseModel> response) throws Exception {
                            cancelLoading();
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().getCode() == 200) {
                                        ivCollect.setSelected(false);
                                        ToastUtils.show("取消收藏成功");
                                        // The event carries the old id, which is why it is posted
                                        // before favoriteId is set back to zero.
                                        EventBus.getDefault().post(new EventManager.UrlCancelCollect(favoriteId));
                                        favoriteId = 0;
                                    } else {
                                        ToastUtils.show(response.body().getMsg());
                                    }
                                } else {
                                    ToastUtils.show("收藏失败");
                                }
                            } catch (Exception e) {
                                ToastUtils.show(e.getMessage());
                            }
                        }
                    })
                    .subscribe();
        } else {
            // The current WebView URL and title are read at tap time, not the values from the page
            // start.
            String url = webView.getUrl();
            String title = webView.getTitle();
            // The title falls back to the title bar text when the WebView title is empty or equals
            // the URL.
            if (TextUtils.isEmpty(title) || title.equals(url)) {
                title = title_tv.getText().toString();
            }
            // The page URL goes into the image_url field, sent with fixed source, nick name and
            // type values.
            FavoriteImageAddParam favoriteImageAddParam = new FavoriteImageAddParam();
            favoriteImageAddParam.setSource("h5");
            favoriteImageAddParam.setNick_name("");
            favoriteImageAddParam.setImage_url(url);
            favoriteImageAddParam.setTitle(title);
            favoriteImageAddParam.setType("express_letter");

            showLoading();
            NetApi.Companion.favoriteImageAdd(favoriteImageAddParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn((Function<Throwable, Response<FavoriteResult>>) throwable -> RxJavaUtilsKt.eResponse(throwable))
                    .doOnNext(new Consumer<Response<FavoriteResult>>() {
                        @Override
                        public void accept(Response<FavoriteResult> response) throws Exception {
                            cancelLoading();
                            try {
                                if (response.isSuccessful()) {
                                    if (response.body().getCode() == 200) {
                                        // A null id becomes 0; in that case the success toast
                                        // still shows, the icon stays unselected and the next tap
                                        // tries to add again.
                                        favoriteId = response.body().getData().getId() != null ? response.body().getData().getId() : 0;
                                        if (favoriteId > 0) {
                                            ivCollect.setSelected(true);
                                        }
                                        ToastUtils.show("收藏成功");
                                    } else {
                                        ToastUtils.show(response.body().getMsg());
                                    }
                                } else {
                                    ToastUtils.show("收藏失败");
                                }
                            } catch (Exception e) {
                                ToastUtils.show(e.getMessage());
                            }
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * 关闭加载动画
     */
    private void dismissLoading() {
        // Called by onProgressChanged, which may run it several times in one load.
        cancelLoading();
    }

    /**
     * 获取用户token
     */
    private String getToken() {
        // Gives an empty string, never null, when no login info exists, so the cookie, header and
        // JSON values built from it are never null.
        return Optional.ofNullable(LoginDataManager.Companion.getIns().getLoginInfo()).map(LoginInfo::getToken).orElse("");
    }

    // ==================== 基础功能方法 ====================

    /**
     * 返回上一页或关闭页面
     */
    private void goBackOrFinish() {
        // Steps back through WebView history first; the activity closes only when no history is
        // left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            this.finish();
        }
    }

    /**
     * 处理分享数据设置
     */
    private void parseShareData(String json) {
        // Only keys present in the JSON overwrite the share fields, so values from an earlier call
        // survive a partial update; JSON that fails to parse changes nothing.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("title")) {
                mShareTitle = jsonObject.getString("title");
            }
            if (jsonObject.has("desc")) {
                mShareDesc = jsonObject.getString("desc");
            }
            if (jsonObject.has("imageUrl")) {
                mShareImageUrl = jsonObject.getString("imageUrl");
            }
            if (jsonObject.has("url")) {
                mShareUrl = jsonObject.getString("url");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 处理分享数据并显示分享对话框
     */
    private void parseShareDataAndShow(String json) {
        // Same key-by-key update as parseShareData, then the dialog opens; because showShareDialog
        // sits inside the try, JSON that fails to parse opens no dialog.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("title")) {
                mShareTitle = jsonObject.getString("title");
            }
            if (jsonObject.has("desc")) {
                mShareDesc = jsonObject.getString("desc");
            }
            if (jsonObject.has("imageUrl")) {
                mShareImageUrl = jsonObject.getString("imageUrl");
            }
            if (jsonObject.has("url")) {
                mShareUrl = jsonObject.getString("url");
            }
            showShareDialog();
        } catch (Exception e) {
        }
    }

    // ==================== 按钮点击事件处理 ====================

    /**
     * 关闭按钮点击事件
     */
    private void onCloseClick(View v) {
        // Closes the screen at once regardless of WebView history, unlike onBackClick.
        this.finish();
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View v) {
        // Back arrow in the bar; goes through WebView history before closing.
        goBackOrFinish();
    }

    // ==================== WebView 相关方法 ====================

    /**
     * 处理下载开始事件
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Empty URLs are ignored; any other download is handed to reqPermission with an empty
        // second argument.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        reqPermission(url, "");
    }

    /**
     * 处理图片长按事件
     */
    private boolean onImageLongPress(ImageHandleHelper imageHandleHelper, View v) {
        // Returns true, consuming the long press, only when the hit is an image, so other hit
        // types keep the WebView's default long-press behaviour; the image URL and the current
        // page title go to ImageHandleHelper.
        WebView webView = (WebView) v;
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            String imgUrl = result.getExtra();
            String title = this.webView.getTitle();
            imageHandleHelper.imageLongPress(imgUrl, title, "h5");
            return true;
        }
        return false;
    }

    /**
     * 处理公司信息响应
     */
    private void handleCompanyResponse(Response<CompanyResult> response) throws Exception {
        // On success, binds the company into the share card views and opens CompanyShareDialog,
        // with a null conversation list when the IM SDK is not logged in or the fetch fails, and
        // with the fetched list otherwise. cancelLoading runs in every branch, after the
        // asynchronous fetch when one is made.
        if (response.body() != null && response.body().isSuccess()) {
            CompanyInfo companyInfo = Optional.ofNullable(response.body())
                    .map(CompanyResult::getData)
                    .map(CompanyData::getCompany_info)
                    .orElse(null);
            bindCompanyInfo(companyInfo);

            // Without an IM login no conversation fetch is made and the dialog opens at once with
            // a null list.
            if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
                cancelLoading();
                CompanyShareDialog companyShareDialog = new CompanyShareDialog(this, null);
                companyShareDialog.setCompanyInfo(Optional.ofNullable(response.body())
                        .map(CompanyResult::getData)
                        .map(CompanyData::getCompany_info)
                        .orElse(null));
                companyShareDialog.show();
            } else {
                IMTools.getConversationList(new GPCallbackData() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        cancelLoading();

                        CompanyShareDialog companyShareDialog = new CompanyShareDialog(HomeEventPlanActivity.this, null);
                        companyShareDialog.setCompanyInfo(Optional.ofNullable(response.body())
                                .map(CompanyResult::getData)
                                .map(CompanyData::getCompany_info)
                                .orElse(null));
                        companyShareDialog.show();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        cancelLoading();

                        // Non-null data is cast to a raw List; any other object type would throw
                        // ClassCastException at this cast.
                        List conversations = data != null ? (List) data : null;

                        CompanyShareDialog companyShareDialog = new CompanyShareDialog(HomeEventPlanActivity.this, conversations);
                        companyShareDialog.setCompanyInfo(Optional.ofNullable(response.body())
                                .map(CompanyResult::getData)
                                .map(CompanyData::getCompany_info)
                                .orElse(null));
                        companyShareDialog.show();
                    }
                });
            }
        } else {
            // A null body or a failed result shows the server message, or the fallback text when
            // there is no body.
            cancelLoading();
            ToastUtils.show(Optional.ofNullable(response.body())
                    .map(BaseModel::getMsg)
                    .orElse("请求失败"));
        }
    }

    /**
     * 处理直播预览响应
     */
    private void handleLivePreviewResponse(Response<LivePreviewDetailResult> response) throws Exception {
        // Hides the loading indicator first on every path; showLivePreviewShare ignores null data,
        // so a success without data shows nothing at all.
        cancelLoading();
        if (response.body() != null && response.body().isSuccess()) {
            LivePreviewDetailResult result = response.body();
            showLivePreviewShare(result.getData());
        } else {
            ToastUtils.show(Optional.ofNullable(response.body())
                    .map(BaseModel::getMsg)
                    .orElse("请求失败"));
        }
    }

    /**
     * 执行JavaScript代码
     */
    private void runJs(String methodData) {
        // Runs the script in the current document with no result callback; like other WebView
        // calls it belongs on the main thread.
        webView.evaluateJavascript(methodData, null);
    }

    /**
     * 设置用户信息到JavaScript
     */
    private void setUserInfoJs(String data) {
        // Empty data sends nothing, so APP_SET_USERINFO is never called with an empty payload.
        if (!TextUtils.isEmpty(data)) {
            // 作为JS字符串字面量转义传入
            String jsCode = "javascript:APP_SET_USERINFO(" + JSONObject.quote(data) + ")";
            runJs(jsCode);
        }
    }

    /**
     * 设置Cookie
     */
    private void setCookies(String url, JSONObject temp) {
        // Fills temp with user, position, version and fixed flags, then writes it as one cookie
        // plus a __token__ cookie, but only when the URL's host matches a registered cookie
        // domain. An empty URL returns before temp is touched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String token = getToken();
        try {
            // With a user, three fields are set; without one, six keys are set to empty strings so
            // the page still finds each key present.
            UserModel UserModel = UserDataManager.Companion.getIns().getUserInfo();
            PositionData pos = MapDataManager.Companion.getIns().getPos();
            if (UserModel != null) {
                temp.put("cookie_userId", token);
                temp.put("cookie_userHeaderUrl", UserModel.getShow_avatars());
                temp.put("cookie_nickName", UserModel.getFull_name());
            } else {
                temp.put("cookie_userId", "");
                temp.put("cookie_memberId", "");
                temp.put("cookie_userHeaderUrl", "");
                temp.put("cookie_RealNameAuth", "");
                temp.put("cookie_nickName", "");
                temp.put("cookie_isSkillAuth", "");
            }
            // A missing position gives "0.0" for both coordinates; both are stored as strings, not
            // numbers.
            temp.put("cookie_lon", "" + Optional.ofNullable(pos).map(PositionData::getLongitude).orElse(0.0));
            temp.put("cookie_lat", "" + Optional.ofNullable(pos).map(PositionData::getLatitude).orElse(0.0));
            temp.put("version", VersionUtil.Companion.getAppVersionName());
            temp.put("cookie_webType", "GP_App");
            temp.put("cookie_language", "1");
            String domain = matchCookieDomain(url);
            if (domain != null) {
                CookieManager instance = CookieManager.getInstance();
                // removeAllCookie clears every cookie in the WebView, not only this domain's,
                // before the two new cookies are written.
                instance.removeAllCookie();
                CookieManager.setAcceptFileSchemeCookies(true);
                instance.setAcceptCookie(true);
                // The JSON text is the raw cookie value, and the Domain gets a leading dot so
                // subdomains of the matched domain receive the cookie too; for a page on a
                // subdomain of registered domain d, both cookies carry Domain=.d.
                String cookie = "cookie=" + temp + ";" + "Domain=." + domain + ";" + "Path =/";
                String value = "__token__=" + token + ";" + "Domain=." + domain + ";" + "Path =/";
                instance.setCookie(url, cookie);
                instance.setCookie(url, value);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 返回url所属的已注册Cookie域名，不属于任何已注册域名时返回null
     */
    private String matchCookieDomain(String url) {
        // Compares the lowercased host with each registered domain after its leading dots are
        // stripped, returning the normalized domain on an exact or subdomain match and null
        // otherwise. The dot in the suffix test blocks look-alike hosts: with d = ab.cd, host
        // x.ab.cd matches but xab.cd does not.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        host = host.toLowerCase();
        List<String> domains = (LauncherManager.Companion.getIns() != null && LauncherManager.Companion.getIns().getRegisterCookieDomains() != null)
                ? LauncherManager.Companion.getIns().getRegisterCookieDomains()
                : new ArrayList<>();
        for (String tempDomain : domains) {
            if (TextUtils.isEmpty(tempDomain)) {
                continue;
            }
            String d = tempDomain.toLowerCase();
            // Entries such as ".d" or "..d" normalize to d; an entry made only of dots becomes
            // empty and is skipped.
            while (d.startsWith(".")) {
                d = d.substring(1);
            }
            if (d.isEmpty()) {
                continue;
            }
            if (host.equals(d) || host.endsWith("." + d)) {
                return d;
            }
        }
        return null;
    }

    // ==================== Share相关方法 ====================

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // The payload is built when the user picks an action, not when the dialog opens, so a
        // gpApp_setShareData call made in between still applies. Title falls back to pageTitle and
        // then to the description, the description to the WebView title, and the URL to the
        // WebView URL.
        CommonShareDialog commonShareDialog = new CommonShareDialog(this);
        commonShareDialog.setCallback(new Action1<Integer>() {
            @Override
            public void call(Integer action) {
                String title = mShareTitle;
                String desc = mShareDesc;
                String url = mShareUrl;
                if (TextUtils.isEmpty(title)) {
                    title = pageTitle;
                }
                if (TextUtils.isEmpty(desc)) {
                    desc = webView.getTitle();
                }

                // Example: with no share data and no Intent title, a WebView title "A" makes both
                // desc and title "A", and since they are equal no description is set on the
                // ShareBean.
                if (TextUtils.isEmpty(title)) {
                    title = desc;
                }
                if (TextUtils.isEmpty(url)) {
                    url = webView.getUrl();
                }
                String host = Uri.parse(url).getHost();
                CommonShare commonShare = new CommonShare();
                ShareBean shareBean = new ShareBean();
                shareBean.setShareType("107");
                shareBean.setShareTitle(title);

                if (!title.equals(desc)) {
                    shareBean.setShareDesc(desc);
                }
                // Without a share image URL, a screenshot of the WebView is attached and shareImg
                // is set to "1".
                if (TextUtils.isEmpty(mShareImageUrl)) {
                    shareBean.setShareImg("1");
                    shareBean.setBitmap(captureView(webView));
                } else {
                    shareBean.setShareImg(mShareImageUrl);
                }
                shareBean.setShareUrl(url);
                // Action 1 opens in-app conversation selection with the URL and desc (or title
                // when desc is empty), 2 and 3 share through the Wechat and WechatMoments
                // platforms, and 5 copies the WebView's current URL rather than the resolved share
                // URL; other values do nothing.
                if (action == 1) {
                    SelectConversationActivity.openPage(HomeEventPlanActivity.this, url, TextUtils.isEmpty(desc) ? title : desc);
                } else if (action == 2) {
                    commonShare.showShare(Wechat.NAME, shareBean);
                } else if (action == 3) {
                    commonShare.showShare(WechatMoments.NAME, shareBean);
                } else if (action == 5) {
                    ClipBoardUtil.INSTANCE.addToClipboard(HomeEventPlanActivity.this, webView.getUrl());
                    ToastUtils.show("已复制，快去粘贴给好友吧～");
                }
            }
        });
        commonShareDialog.show();
    }

    /**
     * 加载公司信息并显示分享
     */
    private void loadCompanyAndShare() {
        // Errors become Responses through eResponse, so handleCompanyResponse handles both
        // outcomes and hides the indicator; it relies on the companyId that updateShareButtons set
        // for the current page.
        showLoading();
        JobNetApi.Companion.reqCompanyInfo(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(RxJavaUtilsKt::<CompanyResult>eResponse)
                .doOnNext(responseValue -> handleCompanyResponse(responseValue))
                .subscribe();
    }

    /**
     * 加载直播预览并显示分享
     */
    private void loadLivePreviewAndShare() {
        // Same pattern as loadCompanyAndShare, keyed by the liveSessionNo found for the current
        // page; handleLivePreviewResponse hides the indicator.
        showLoading();
        LivePreviewDetailRequestParam param = new LivePreviewDetailRequestParam();
        param.setLiveSessionNo(liveSessionNo);
        LiveNetApi.Companion.getLivePreviewDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(RxJavaUtilsKt::<LivePreviewDetailResult>eResponse)
                .doOnNext(responseValue -> handleLivePreviewResponse(responseValue))
                .subscribe();
    }

    /**
     * 显示直播预览分享对话框
     */
    private void showLivePreviewShare(CommunityLiveBean liveData) {
        // Null data ends quietly, with no toast and no dialog.
        if (liveData == null) {
            return;
        }
        LivePreviewShareDialog dialog = new LivePreviewShareDialog(this);
        LivePreviewShareModel model = new LivePreviewShareModel();
        model.setLiveSessionNo(liveData.getLiveSessionNo());
        model.setShareUrl(liveData.getShareUrl());
        model.setAvatar(liveData.getAvatar());
        model.setOrgNickname(liveData.getOrgNickname());
        model.setSessionName(liveData.getSessionName());
        model.setStartTime(liveData.getStartTime());
        dialog.setShareModel(model);
        dialog.show();
    }

    // ==================== UI初始化相关方法 ====================

    /**
     * 初始化视图
     */
    private void initView() {
        // Must run after showParams, because it reads pageTitle and passes pageUrl to synCookies,
        // which starts the first load.
        left_tv = (TextView) this.findViewById(R.id.left_tv);
        right_tv = (TextView) this.findViewById(R.id.right_tv);
        title_tv = (TextView) this.findViewById(R.id.title_tv);
        title_layout = (RelativeLayout) this.findViewById(R.id.title_layout);
        ivShare = (ImageView) this.findViewById(R.id.ivShare);
        ivCollect = (ImageView) this.findViewById(R.id.ivCollect);
        ll_view = (LinearLayout) this.findViewById(R.id.ll_view);

        left_tv1 = this.findViewById(R.id.left_tv1);
        left_tv1.setText("");
        //添加图标
        Drawable myIconDrawable1 = ContextCompat.getDrawable(GlobalContext.getAppContext(), R.drawable.icon_close);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size first; a null drawable leaves the left slot empty.
        if (myIconDrawable1 != null) {
            myIconDrawable1.setBounds(0, 0, myIconDrawable1.getMinimumWidth(), myIconDrawable1.getMinimumHeight());
        }
        left_tv1.setCompoundDrawables(myIconDrawable1, null, null, null);
        left_tv1.setVisibility(View.VISIBLE);
        left_tv1.setOnClickListener(view -> onCloseClick(view));
        left_tv.setOnClickListener(view -> onBackClick(view));
        right_tv.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(pageTitle)) {
            // Titles longer than 11 characters become the first 10 plus an ellipsis, while an
            // 11-character title shows whole; a 12-character title therefore shows 10 characters
            // followed by "...".
            if (pageTitle.length() > 11) {
                setTitleText(pageTitle.substring(0, 10) + "...");
            } else {
                setTitleText(pageTitle);
            }
        }

        // 初始化WebView
        webView = (RichEditorWebview) this.findViewById(R.id.webview_content);
        WebSettings setting = this.webView.getSettings();
        // The default user agent is kept and extended with the app marker and version name rather
        // than replaced.
        String defaultUserAgent = setting.getUserAgentString() + " jobportal/" + VersionUtil.Companion.getAppVersionName();
        setting.setUserAgentString(defaultUserAgent);
        setting.setJavaScriptEnabled(true);
        if (BuildUtils.Companion.isTest()) {
            // 设置前端调试使用
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Compatibility mode lets an HTTPS page load some HTTP subresources, following WebView's
        // rules for that mode.
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setting.setDomStorageEnabled(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        // 设定缓存模式
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true);
        // APPMETHOD exposes this activity's @JavascriptInterface methods, such as
        // gpApp_setShareData, to pages loaded in this WebView; onLoadUrl keeps in-WebView link
        // navigation to registered domains and the start page's host.
        this.webView.addJavascriptInterface(this, "APPMETHOD");
        this.webView.setWebChromeClient(new MyWebChromeClient());
        this.webView.setWebViewClient(new MyWebViewClient());

        // Downloads are routed to onDownloadStart instead of being left to the WebView.
        this.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength)
        );

        // The first load starts here, so the settings, interface and clients above must already be
        // in place.
        synCookies(pageUrl);

        // 分享按钮点击
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to pageUrl while the WebView has no URL yet. The company or live card
                // is used only when the page type matches and updateShareButtons found its id;
                // otherwise the generic dialog opens.
                String currentUrl = webView.getUrl() != null ? webView.getUrl() : pageUrl;
                boolean isCompanyShare = currentUrl.contains("jobportal.example/company") || currentUrl.contains("staging.example/company");
                boolean isLiveShare = currentUrl.contains("jobportal.example/live/subscribe") || currentUrl.contains("staging.example/live/subscribe");
                if (isCompanyShare && !TextUtils.isEmpty(companyId)) {
                    loadCompanyAndShare();
                } else if (isLiveShare && !TextUtils.isEmpty(liveSessionNo)) {
                    loadLivePreviewAndShare();
                } else {
                    showShareDialog();
                }
            }
        });

        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFavorite();
            }
        });

        // One helper is created per initView and captured by the long-click listener below.
        ImageHandleHelper imageHandleHelper = new ImageHandleHelper(this);
        this.webView.setOnScrollChangeListener(new RichEditorWebview.OnScrollChangeListener() {
            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
            }
        });

        // Long presses go to onImageLongPress, which consumes only those on images.
        this.webView.setOnLongClickListener(v -> onImageLongPress(imageHandleHelper, v));

        // The share card views are looked up last; bindCompanyInfo writes to them after a share
        // tap.
        shareTvDesc = this.findViewById(R.id.shareTvDesc);

        shareTvName = this.findViewById(R.id.shareTvName);

        shareTvSubName = this.findViewById(R.id.shareTvSubName);

        ivCompanyLogo = this.findViewById(R.id.ivCompanyLogo);
        favoriteId = 0;
    }

    private void openFileChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        // Main chooser entry: a document picker for any type, narrowed below when the page
        // supplies accept types.
        Intent intentOpenDocument = new Intent(Intent.ACTION_OPEN_DOCUMENT, null);
        intentOpenDocument.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        intentOpenDocument.setType("*/*");
        String[] mTypes = null;
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
            mTypes = new String[fileChooserParams.getAcceptTypes().length];
            for (int i = 0; i < fileChooserParams.getAcceptTypes().length; i++) {
                mTypes[i] = FileUtils.getMimeType(fileChooserParams.getAcceptTypes()[i].toLowerCase().trim());
            }
            if (mTypes != null && mTypes.length > 0) {
                intentOpenDocument.putExtra(Intent.EXTRA_MIME_TYPES, mTypes);
            }
        }

        Intent intentImageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamped name gives each capture its own file in the cache images directory; the
        // path is kept for onActivityResult.
        cameraImagePath = StorageUtils.getCachePath("images") + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentImageCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(HomeEventPlanActivity.this, GlobalContext.getPackageName() + ".fileProvider", new File(cameraImagePath)));
        } else {
            intentImageCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraImagePath)));
        }

        Intent intentChooser = new Intent(Intent.ACTION_CHOOSER);
        intentChooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        intentChooser.putExtra(Intent.EXTRA_INTENT, intentOpenDocument);

        Intent intentOpenDocument1 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intentOpenDocument1.addCategory(Intent.CATEGORY_OPENABLE);
        intentOpenDocument1.setType("*/*");
        if (mTypes != null && mTypes.length > 0) {
            intentOpenDocument1.putExtra(Intent.EXTRA_MIME_TYPES, mTypes);
        }
        // The camera capture and a second openable document picker are offered as extra entries
        // beside the main picker.
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intentImageCapture, intentOpenDocument1});
        startActivityForResult(intentChooser, fileChooserRequestCode);

    }

    /**
     * 跳转到网页
     */
    public static void newInstanceUrl(Context context, String url) {
        // Works from an Activity context; newTaskInstanceUrl adds FLAG_ACTIVITY_NEW_TASK for
        // contexts that are not an Activity.
        Intent intent = new Intent(context, HomeEventPlanActivity.class);
        intent.putExtra(WEB_URL_KEY, url);
        context.startActivity(intent);
    }

    public static void newTaskInstanceUrl(Context context, String url) {
        Intent intent = new Intent(context, HomeEventPlanActivity.class);
        intent.putExtra(WEB_URL_KEY, url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Draws the view into a square bitmap whose sides both equal the screen width, so only the top
     * square of the page is captured. Returns null if the bitmap cannot be created.
     */
    Bitmap captureView(View view) {
        Bitmap returnedBitmap = null;
        try {
            returnedBitmap = Bitmap.createBitmap(DisplayUtil.INSTANCE.getScreenWidth(), DisplayUtil.INSTANCE.getScreenWidth(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnedBitmap;
    }


    /**
     * Renders the shareImage view at its current laid-out size; a missing view or a zero width or
     * height throws inside the try, and null is returned.
     */
    public Bitmap getShareImage() {
        Bitmap returnedBitmap = null;
        View shareImg = findViewById(R.id.shareImage);
        try {
            returnedBitmap = Bitmap.createBitmap(shareImg.getWidth(),
                    shareImg.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            shareImg.draw(canvas);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnedBitmap;
    }


    // ==================== JavaScript Interface Methods ====================

    /**
     * JavaScript接口：设置分享数据
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_setShareData(String json) {
        // JavaScript interface methods run on a WebView background thread, so parsing and field
        // updates are posted through getLazyHandler instead of running there.
        getLazyHandler().post(() -> parseShareData(json));
    }

    /**
     * JavaScript接口：显示分享数据并弹出分享对话框
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_showShareData(String json) {
        // Posted for the same reason as gpApp_setShareData; the dialog it opens must be created on
        // the handler's thread.
        getLazyHandler().post(() -> parseShareDataAndShow(json));
    }

    protected boolean isScheme(final String url) {
        boolean isScheme = false;
        if (!TextUtils.isEmpty(url)) {
            // The pattern needs letters or digits followed by :// and at least one character, so
            // schemes containing +, . or - never match.
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+://.+");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")
                        && !url.toLowerCase().startsWith("ftp://")) {
                    isScheme = true;
                }
            }
            if (isScheme) {
                if (url.toLowerCase().startsWith("jobportal://")) {
                    SchemeUtils.Companion.openPage(url, HomeEventPlanActivity.this);
                } else {
                    final TwoBtnDialog loadDialog = new TwoBtnDialog(this);
                    loadDialog.setContent("即将离开" + getString(R.string.guopin_app_name) + "，跳转到外部应用", "取消", "允许");
                    loadDialog.setRightClick(new Action0() {
                        @Override
                        public void call() {
                            SchemeUtils.Companion.openPage(url, HomeEventPlanActivity.this);
                        }
                    });
                    loadDialog.show();
                }
            }
        }
        return isScheme;
    }

    /**
     * Handles three request codes: 1 sends the user's id, name and avatar to the page after a
     * successful result, the chooser code answers filePathCallback with the picked or captured
     * file, and the crop code saves the returned bitmap and answers with it. Every chooser or crop
     * path that cannot produce an existing file ends in resetFileCallback, so the WebView is not
     * left waiting.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                UserModel UserModel = UserDataManager.Companion.getIns().getUserInfo();
                if (UserModel != null) {
                    JSONObject temp = new JSONObject();
                    temp.put("cookie_userId", UserModel.getId());
                    temp.put("cookie_nickName", UserModel.getFull_name());
                    temp.put("cookie_userHeaderUrl", UserModel.getShow_avatars());
                    setUserInfoJs(temp.toString());
                }
            } catch (JSONException e) {
            }
        } else if (requestCode == fileChooserRequestCode) {
            try {
                // 检查拍照结果
                Uri uri = null;
                // The data Uri is read only on RESULT_OK; a capture with EXTRA_OUTPUT usually
                // returns no data, so the camera file is tried next.
                if (data != null && resultCode == RESULT_OK) {
                    uri = data.getData();
                }
                // When the captured file exists, the media scanner is told about it before the
                // file is handed back.
                if (uri == null && !TextUtils.isEmpty(cameraImagePath)) {
                    File f = new File(cameraImagePath);
                    if (f.exists()) {
                        uri = Uri.fromFile(f);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }
                }

                if (uri != null) {
                    // The Uri is resolved to a real path and re-wrapped as a file Uri; if no path
                    // resolves or it is not a regular file, the chooser is cancelled below.
                    String path = PathUtils.getFilePathByUri(HomeEventPlanActivity.this, uri);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists() && file.isFile()) {
                            uri = Uri.fromFile(file);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && uri != null && filePathCallback != null) {
                                filePathCallback.onReceiveValue(new Uri[]{uri});
                                filePathCallback = null;
                                return; // 回传文件后退出
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
            // Reached on any failure, on a cancelled pick with no camera file, and after swallowed
            // exceptions.
            resetFileCallback();

        } else if (requestCode == cropRequestCode) {
            // The cropped bitmap comes from the data extra; saveImage writes it under the fixed
            // name crop, replacing the previous crop file.
            Bundle extras = data != null ? data.getExtras() : null;
            if (extras != null) {
                Bundle bundle = extras;
                Bitmap head = bundle.getParcelable("data");
                String path = saveImage("crop", head);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        Uri uri = Uri.fromFile(file);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && uri != null && this.filePathCallback != null) {
                            filePathCallback.onReceiveValue(new Uri[]{uri});
                            filePathCallback = null;
                            return; // 回传文件后退出
                        }
                    }
                }

            }
            resetFileCallback();

        }
    }


    /**
     * Sends resumeOperate to the page through the WebView's setJsCallBack, with 1 for the
     * filter-success button and 2 for the improper button; other view ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter_success:
                //筛选通过
                try {
                    JSONObject json = new JSONObject();
                    json.put("resumeOperate", "1");
                    webView.setJsCallBack("resumeOperate", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_improper:
                //不合适
                try {
                    JSONObject json = new JSONObject();
                    json.put("resumeOperate", "1");
                    webView.setJsCallBack("resumeOperate", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Looked up and given listeners only when the isCV extra is present.
     */
    private LinearLayout ly_previous;
    private TextView tv_filter_success, tv_improper;
    private LinearLayout ly_next;
    /**
     * Order matters: the layout is set before any findViewById, showParams fills pageUrl and
     * pageTitle before initView reads them, and the indicator shown here is hidden once loading
     * reaches 80 percent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_event_plan);
        ly_cv_detail_bottom = (LinearLayout) this.findViewById(R.id.ly_cv_detail_bottom);
        // Only the presence of the isCV extra counts, not its value; without it the bottom bar
        // stays gone and its buttons get no listeners.
        if (getIntent().hasExtra("isCV")) {
            ly_previous = this.findViewById(R.id.ly_previous);
            tv_filter_success = this.findViewById(R.id.tv_filter_success);
            tv_improper = this.findViewById(R.id.tv_improper);
            ly_next = this.findViewById(R.id.ly_next);
            ly_cv_detail_bottom.setVisibility(View.VISIBLE);
            ly_previous.setOnClickListener(this);
            tv_filter_success.setOnClickListener(this);
            tv_improper.setOnClickListener(this);
            ly_next.setOnClickListener(this);
        } else {
            ly_cv_detail_bottom.setVisibility(View.GONE);
        }
        showLoading();
        showParams();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still being torn
        // down.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through WebView history when possible and consumes the key; with no history
        // the activity finishes and the key still reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                goBackOrFinish();
                return true;
            } else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onLoadUrl(WebView view, String url) {
        // Only URLs starting with http are handled; anything else is dropped without loading.
        // Hosts are compared exactly, so a subdomain of the start page's host loads here only if
        // it matches a registered cookie domain, and a null pageUrl becomes the text "null", whose
        // host is null.
        if (url.startsWith("http")) {
            // 只在已注册域名及本页域名内打开，其他网址交给浏览器，不让外站调用APPMETHOD
            if (matchCookieDomain(url) != null || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(pageUrl)).getHost())) {
                webView.loadUrl(url);
            } else {
                try {
                    // With no app able to open the URL, the exception is swallowed and nothing
                    // happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Writes bmp into the cache images directory as name plus .jpg and returns its absolute path,
     * or null after an I/O error; a file of the same name is overwritten, and mkdir creates only
     * the last directory level.
     */
    public String saveImage(String name, Bitmap bmp) {
        File appDir = new File(StorageUtils.getCachePath("images"));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void setTitleText(String text) {
        // Ignores calls made before initView finds title_tv.
        if (null != title_tv)
            title_tv.setText(text);
    }

    /**
     * 读取启动参数
     */
    public void showParams() {
        //接收参数
        Intent intent = getIntent();
        // A Camp launch takes its URL from CampUrl and leaves pageTitle and originalUrl empty; any
        // other launch reads WEB_URL_KEY and TITLE. eventId is read in both cases.
        if (intent != null) {
            if ("Camp".equals(intent.getStringExtra("Flag"))) {
                pageUrl = intent.getStringExtra("CampUrl");
                intent.getStringExtra("userinfo");
                sourceChannelId = intent.getStringExtra("SourceChannelId");
                flag = intent.getStringExtra("Flag");
            } else {
                pageUrl = getIntent().getStringExtra(WEB_URL_KEY);
                originalUrl = getIntent().getStringExtra(WEB_URL_KEY);
                pageTitle = getIntent().getStringExtra(TITLE);
            }
            if (getIntent().hasExtra("eventId")) {
                eventId = getIntent().getStringExtra("eventId");
            }
        }
    }

    /**
     * 同步Cookie并带AppToken请求头加载页面
     */
    protected void synCookies(String url) {
        // Writes cookies for url, then loads it, adding the AppToken header only for registered
        // cookie domains so other hosts do not receive the token in the header. A null url writes
        // and loads nothing, and exceptions are swallowed.
        JSONObject temp = new JSONObject();
        try {
            setCookies(url, temp);
            if (url != null) {
                Map<String, String> extraHeaders = new HashMap<>();
                if (matchCookieDomain(url) != null) {
                    extraHeaders.put("AppToken", getToken());
                }
                webView.loadUrl(url, extraHeaders);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Puts page titles in the bar, hides the loading indicator at 80 percent and answers file
     * inputs after asking for camera permission.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title from the Intent wins; page titles are shortened by the same 11 and 10
            // character rule as initView.
            if (TextUtils.isEmpty(pageTitle)) {
                if (title.length() > 11) {
                    setTitleText(title.substring(0, 10) + "...");
                } else {
                    setTitleText(title);
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Hiding at 80 percent shows the page before every resource has finished; this
            // callback can fire several times above that mark in one load.
            if (newProgress >= 80) {
                dismissLoading();
            }
            if (newProgress == 100 && !TextUtils.isEmpty(eventId) && !pageLoaded) {
                pageLoaded = true;
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is stored before the permission request so each outcome can answer it;
            // returning true tells the WebView this client will answer it.
            HomeEventPlanActivity.this.filePathCallback = filePathCallback;
            String[] camera = Permission.Group.CameraRW;
            String[] cameraRequestArr = camera;
            // On TIRAMISU and later only the camera permission is requested instead of the
            // Permission.Group.CameraRW set.
            if (SdkVersionUtils.isTIRAMISU()) {
                cameraRequestArr = new String[]{Manifest.permission.CAMERA};
            }
            XXPermissions.with(HomeEventPlanActivity.this)
                    .permission(cameraRequestArr)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Only a full grant opens the chooser; a partial grant cancels it.
                            if (all) {
                                HomeEventPlanActivity.this.openFileChooser(fileChooserParams);
                            } else {
                                resetFileCallback();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never means the permissions are denied permanently, so XXPermissions
                            // opens its permission settings page; the chooser is cancelled in both
                            // cases.
                            if (never) {
                                XXPermissions.startPermissionActivity(HomeEventPlanActivity.this);
                            }
                            resetFileCallback();
                        }
                    });
            return true;
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // On N and later, redirects to http URLs are taken over and reloaded through
            // synCookies, so the target gets fresh cookies and, for registered domains, the
            // AppToken header. Other cases go to the superclass, whose default hands them to the
            // String overload below.
            String url = webResourceRequest.getUrl().toString();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !webResourceRequest.isRedirect()
                    || !url.startsWith("http") || url.contains("wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            HomeEventPlanActivity.this.synCookies(url);
            return true;
        }


        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Returning false lets the WebView load the URL itself; returning true means this
            // method opened, ignored or reloaded it.
            if (url == null) {
                return false;
            }
            // Matching links are opened with ACTION_VIEW; when the package check fails the start
            // is still tried, and only if that throws does the not-installed toast show.
            if (url.startsWith("weixin://wap/pay")) {
                if (VersionUtil.Companion.isAvailable(GlobalContext.getAppContext(), "com.tencent.mm")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    HomeEventPlanActivity.this.startActivity(intent);
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        HomeEventPlanActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("未安装微信");
                    }
                }
                return true;
            } else if (url.startsWith("weixin://dl/business")) {
                if (VersionUtil.Companion.isAvailable(GlobalContext.getAppContext(), "com.tencent.mm")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    HomeEventPlanActivity.this.startActivity(intent);
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        HomeEventPlanActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("未安装微信");
                    }
                }
                return true;
            } else if (url.toLowerCase().startsWith("alipays://platformapi/startapp")) {

                if (VersionUtil.Companion.isAvailable(GlobalContext.getAppContext(), "com.eg.android.AlipayGphone")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    HomeEventPlanActivity.this.startActivity(intent);
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        HomeEventPlanActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("未安装支付宝");
                    }
                }
                return true;

            } else if (url.contains("wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
                return false;
            } else if (isScheme(url)) {
                return true;
            } else {
                // Ordinary URLs go to onLoadUrl, which loads them here or hands them to another
                // app; true is returned in every case, so the WebView never loads them on its own.
                onLoadUrl(view, url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs at each page start, so share and favorite state follows each URL being loaded.
            super.onPageStarted(view, url, favicon);
            // 根据URL显示或隐藏分享/收藏按钮
            updateShareButtons(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        @SuppressLint("WebViewClientOnReceivedSslError")
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Test builds go on past certificate errors; other builds use the default handling,
            // which cancels the load.
            if (BuildUtils.Companion.isTest()) {
                handler.proceed(); // 忽略证书的错误继续Load页面内容
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }
}
