/*
 * Lets web pages loaded in the activity's RichEditorWebview call native features through public
 * methods marked @JavascriptInterface, each of which receives one JSON string from the page. Most
 * bridge methods post their work to getLazyHandler(), read fields from the JSON and then open a
 * screen, start a chat, copy text or save a file, dropping any parse error without a message.
 * Results go back to the page by loading a "javascript:" URL on the shared webView field that
 * names a callback function the page supplied. A file download first passes reqPermission, which
 * asks for storage access only below Android 13, and then downloadFile, which runs DownloadManager
 * on an IO executor and opens the saved file. The login token is handed back only when
 * isRegisteredDomain accepts the page's current host.
 */
package com.norvozo.app.base.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.norvozo.app.base.net.DownloadManager;
import com.norvozo.app.base.rx.RxExecutors;
import com.norvozo.app.business.dualselect.DualInfoActivity;
import com.norvozo.app.business.dualselect.DualSelectCompanyActivity;
import com.norvozo.app.business.router.RouterUtil;
import com.norvozo.app.business.video.PreachActivity;
import com.norvozo.app.business.video.PreachVideoEntity;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.app.hall.job.JobDetailActivity;
import com.norvozo.app.im.IMTools;
import com.norvozo.app.user.auth.IdentityAuthActivity;
import com.norvozo.app.user.login.LoginActivity;
import com.norvozo.app.user.login.LoginUtils;
import com.norvozo.module_community.entity.WebOpenDynamicDetailParam;
import com.norvozo.module_community.entity.WebOpenDynamicTopicParam;
import com.norvozo.module_community.entity.WebOpenHomePageParam;
import com.norvozo.util_base_module.permissions.OnPermissionCallback;
import com.norvozo.util_base_module.permissions.Permission;
import com.norvozo.util_base_module.permissions.PermissionSettingPage;
import com.norvozo.util_base_module.permissions.PermissionUtils;
import com.norvozo.util_base_module.permissions.SdkVersionUtils;
import com.norvozo.util_base_module.permissions.XXPermissions;
import com.norvozo.util_base_module.utils.GlobalContext;
import com.norvozo.util_base_module.utils.LList;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage;
import com.tencent.smtt.sdk.QbSdk;
import com.tool.common.base.BaseActivity;
import com.tool.common.entity.ApplyTrackData;
import com.tool.common.entity.DynamicDetailExtraParamBean;
import com.tool.common.entity.GetAppInfoBean;
import com.tool.common.entity.ImageInfoBean;
import com.tool.common.entity.JsParamModel;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.event.HallBottomTabEvent;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.manager.LauncherManager;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.storage.PreferenceStore;
import com.tool.common.storage.StorageUtils;
import com.tool.common.ui.imagepreviewOld.ImageBean;
import com.tool.common.ui.imagepreviewOld.ImageIntentBuilder;
import com.tool.common.ui.imagepreviewOld.ImagePreviewActivity;
import com.tool.common.ui.imagepreviewOld.ImagePreviewExtraParams;
import com.tool.common.util.AppUtil;
import com.tool.common.util.Base64Util;
import com.tool.common.util.ClipBoardUtil;
import com.tool.common.util.GsonUtils;
import com.tool.common.util.SchemeUtils;
import com.tool.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BaseWebActivity extends BaseActivity {

    /**
     * Every callback to the page goes through this view. Only changeFollow checks it for null, so
     * the other bridge methods need it set before the page can call them.
     */
    protected RichEditorWebview webView;

    protected LinearLayout ly_cv_detail_bottom;
    protected String mShareDesc,mShareImageUrl, mShareTitle, mShareUrl;


    /**
     * 更新关注状态
     */
    public void changeFollow(String resumeFlag) {
        // The flag is forwarded to the page under the name YB_ISFOLLOW. When no view exists yet,
        // the call does nothing.
        if (webView != null) {
            webView.setJsCallBack("YB_ISFOLLOW", resumeFlag);
        }
    }


    private void downloadFile(String url, String fileName) {
        showLoading();
        if (TextUtils.isEmpty(fileName)) {
            String path = Uri.parse(url).getPath();
            if (path != null) {
                fileName = path.substring(path.lastIndexOf("/") + 1);

            } else {
                fileName = url.substring(url.lastIndexOf("/") + 1);
            }
        }
        DownloadManager.DownloadModel model = new DownloadManager.DownloadModel();
        model.setUrl(url);
        model.setTargetFileName(fileName);
        model.setTargetFolder(StorageUtils.getCachePath("下载"));

        // fileName is reassigned above, so it cannot be captured by the listener below. This final
        // copy carries the name that was actually given to the model.
        String savedName = fileName;
        model.setListener(new DownloadManager.DownloadListener() {

            @Override
            public void onSuccess() {
                cancelLoading();
                // Must point to the same folder and name that were set on the model. Otherwise the
                // opened path would not be the downloaded file.
                String localPath = StorageUtils.getCachePath("下载") + savedName;
                // The extension test ignores case, but the title only strips ".pdf" and ".PDF",
                // and it removes every occurrence. For example, "Report.Pdf" still opens as a PDF
                // with the title "Report.Pdf", and "a.pdf.pdf" becomes "a".
                if (FileUtil.getFileExtensionFromUrl(localPath).equalsIgnoreCase("pdf")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title",savedName.replace(".pdf", "").replace(".PDF", ""));
                    bundle.putString("path",localPath);
                    // The PDF screen is started through TUICore by its class name string, so
                    // renaming or moving that activity breaks this without a compile error.
                    TUICore.startActivity("com.norvozo.app.im.PdfBrowseActivity", bundle);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("style", "1");
                    map.put("local", "true");
                    // Any file that is not a PDF goes to the QbSdk file reader with the style "1"
                    // and local "true" options and no result callback.
                    QbSdk.openFileReader(BaseWebActivity.this, localPath, map, null);
                }
            }

            @Override
            public void onFail() {
                cancelLoading();
                // The message means the load failed.
                ToastUtils.show("加载失败");
            }

            @Override
            public void onProgress(int process) {
            }
        });
        // The download itself runs on the IO executor, so the network work stays off the thread
        // that handled the page's request.
        RxExecutors.Io.execute(() -> runDownload(model));
    }

    private Map<String, String> parseUrlParams(@NonNull String openUrl) {
        Map<String, String> params = new HashMap<>();
        if (openUrl.contains("norvozo://")) {
            String[] pairs = openUrl.split("\\?");
            if (pairs.length > 1) {
                pairs = pairs[1].split("&");
                for (String pair : pairs) {
                    String[] paramSet = pair.split("=");
                    if (paramSet.length == 2) {
                        params.put(paramSet[0], paramSet[1]);
                    }
                }
            }
        }
        return params;
    }

    /**
     * Kept as a separate static method so that the IO task only calls into DownloadManager with
     * the prepared model.
     */
    private static void runDownload(DownloadManager.DownloadModel model) {
        DownloadManager.Companion.download(model);
    }

    /**
     * fileUrl is required, and a missing value ends the call silently. fileName is optional:
     * optString gives "" and File.getName() keeps "", so downloadFile falls back to deriving the
     * name from the URL. getName() also drops any directory part, so "a/b/report.pdf" is saved as
     * "report.pdf".
     */
    @JavascriptInterface
    public void gpApp_appDownload(String data) {
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String url = jsonObject.getString("fileUrl");
                String fileName = new File(jsonObject.optString("fileName")).getName();
                reqPermission(url, fileName);
            } catch (Exception e) {
            }
        });
    }


    /**
     * Returns without action when the JSON does not parse or has no images. A currIndex outside 0
     * to count-1 falls back to 0. For example, with 3 images and currIndex 5, the preview opens on
     * the first image. Null entries in the list are left out of the preview. Inside the lambda,
     * this is the activity, which the preview builder and launcher need.
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_browseImage(String data) {
        getLazyHandler().post(() -> {
            ImageInfoBean imageInfoBean = GsonUtils.fromJson(data, ImageInfoBean.class);
            if (imageInfoBean == null) return;
            if (LList.getCount(imageInfoBean.images) == 0) return;
            int totalCount = LList.getCount(imageInfoBean.images);
            int startIndex = imageInfoBean.currIndex;
            if (startIndex < 0 || startIndex >= totalCount) {
                startIndex = 0;
            }
            ArrayList<ImageBean> images = new ArrayList<>();
            for (ImageInfoBean.ImageItem image : imageInfoBean.images) {
                if (image == null) continue;
                images.add(new ImageBean(image.url, image.title));
            }
            ImagePreviewExtraParams params = new ImagePreviewExtraParams(startIndex);
            ImageIntentBuilder builder = ImageIntentBuilder.with(this)
                    .enableIndicator(true)
                    .enableSaveImg(true)
                    .images(images)
                    .params(params);
            ImagePreviewActivity.launch(this, builder.build());
        });
    }

    /**
     * Reports the notification state to the page by calling the __callback__ function with 1 when
     * notifications are enabled and 0 otherwise. The callback name is spliced into the script text
     * unchanged.
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_checkNotificationsStatus(String data) {
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String callback = jsonObject.getString("__callback__");
                // 检查通知权限
                if (PermissionUtils.areNotificationsEnabled(this)) {
                    webView.loadUrl(String.format("javascript:" + callback + "(1)"));
                    return;
                }
                webView.loadUrl(String.format("javascript:" + callback + "(0)"));

            } catch (Exception e) {
            }
        });
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_closeWebview(String data) {
        // The data argument is ignored, and the activity finishes from the lazy handler instead of
        // from the thread that made the bridge call.
        getLazyHandler().post(this::finish);
    }


    @JavascriptInterface
    public void gpApp_copyData(String data) {
        // text is required. The application context is used for the clipboard, and the toast means
        // the copy succeeded.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String text = jsonObject.getString("text");
                ClipBoardUtil.INSTANCE.addToClipboard(GlobalContext.getAppContext(), text);
                ToastUtils.show("复制成功");
            } catch (Exception e) {
            }
        });
    }


    /**
     * Parsing and validation happen right on the thread that made the bridge call. A null bean, an
     * empty type or an empty callback ends the call with no reply to the page. Only sendAppInfo is
     * passed to AppUtil.runOnUiThread, because it reads and loads URLs on the WebView.
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_getAppInfo(String data) {
        GetAppInfoBean getAppInfoBean = GsonUtils.fromJson(data, GetAppInfoBean.class);
        if (getAppInfoBean == null) return;
        String type = getAppInfoBean.getType();
        String callback = getAppInfoBean.getCallback();
        if (TextUtils.isEmpty(type)) return;
        if (TextUtils.isEmpty(callback)) return;
        AppUtil.runOnUiThread(() -> sendAppInfo(type, callback));
    }


    /**
     * type is compared without regard to case, so "TOKEN" and "token" behave the same. For
     * "token", the page receives the token or an empty string. For "version", it receives the
     * package versionName. Any other type sends no callback at all. The value is wrapped in single
     * quotes as a JS string argument.
     */
    private void sendAppInfo(String type, String callback) {
        try {
            if (type.equalsIgnoreCase("token")) {
                LoginInfo loginInfo = LoginDataManager.Companion.getIns().getLoginInfo();
                String token = "";
                // 令牌只交给已注册域名的页面（与AppToken请求头同一规则），其他页面得到空串
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken()) && isRegisteredDomain(webView.getUrl())) {
                    token = loginInfo.getToken();
                }
                webView.loadUrl(String.format("javascript:" + callback + "('%1$s')", token));
            } else if (type.equalsIgnoreCase("version")) {
                PackageManager manager = GlobalContext.getPackageManager();
                PackageInfo packageInfo;
                // getPackageInfo can throw NameNotFoundException. It is caught below and only
                // printed, so the page gets no callback in that case.
                packageInfo = manager.getPackageInfo(GlobalContext.getPackageName(), 0);
                String version = packageInfo.versionName;
                webView.loadUrl(String.format("javascript:" + callback + "('%1$s')", version));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false for an empty URL or a URL without a host. Each registered domain is lowercased
     * with its leading dots removed, and empty entries are skipped. The host then matches either
     * exactly or as a subdomain. For example, ".example.com" becomes "example.com", which accepts
     * "m.example.com" but not "badexample.com", because the suffix check needs the dot.
     */
    private boolean isRegisteredDomain(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) return false;
        for (String domain : LauncherManager.Companion.getIns().getRegisterCookieDomains()) {
            String d = domain == null ? "" : domain.toLowerCase().replaceFirst("^\\.+", "");
            if (!d.isEmpty() && (host.equalsIgnoreCase(d) || host.toLowerCase().endsWith("." + d))) return true;
        }
        return false;
    }


    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_isSharePage(String data) {
    }


    @JavascriptInterface
    public void gpApp_logout(String data) {
        // url is optional. When the JSON fails to parse, logout still runs with a null url, and
        // the activity then finishes.
        getLazyHandler().post(() -> {
            String url = null;
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("url")) {
                    url = jsonObject.getString("url");
                }
            } catch (Exception e) {
            }
            LoginUtils.Companion.logout(this, true, url);
            finish();
        });
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_makePhoneCall(String data) {
        // phoneNumber is required, and dialing is left to RouterUtil.linkPhone.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String phoneNumber = jsonObject.getString("phoneNumber");
                RouterUtil.Companion.linkPhone(this, phoneNumber);
            } catch (Exception e) {
            }
        });
    }

    @JavascriptInterface
    public void gpApp_mobileApplySuccess(final String data) {
        // company_im is required, and an empty value does nothing. Otherwise the toast says the
        // application was delivered. Two seconds later (2 * 1000 ms), a chat with that IM id is
        // opened. The activity finishes only when the chat call succeeds, and an error shows its
        // description.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                final String im_id = jsonObject.getString("company_im");
                if (!TextUtils.isEmpty(im_id)) {
                    ToastUtils.show("投递成功");
                    // This Handler is created on the thread running the posted block, so the
                    // delayed chat also starts on that thread.
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IMTools.sendC2CChat(im_id, "", true, new GPCallback() {
                                @Override
                                public void onSuccess() {
                                    finish();
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    ToastUtils.show(desc);
                                }
                            });
                        }
                    }, 2 * 1000);
                }
            } catch (Exception e) {
            }
        });
    }

    /**
     * 打开签到列表页面
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_openClockAdminList(String data){
        // The data argument is ignored, and the list page is always opened with the fixed value 2.
        getLazyHandler().post(()->{
            try {
                PageJumpManager.Mine.openClockInListPage(2);
            } catch (Exception e) {
            }
        });
    }

    /**
     * 打开动态详情
     */
    @JavascriptInterface
    public void gpApp_openCommunityDetail(String data) {
        // Needs a non-empty trendsId and a non-null type, or it does nothing. commentId and
        // replyId are optional and travel in the extra bean together with the fixed first argument
        // 7.
        getLazyHandler().post(() -> {
            WebOpenDynamicDetailParam bean = GsonUtils.fromJson(data, WebOpenDynamicDetailParam.class);
            if (bean == null) return;
            if (TextUtils.isEmpty(bean.getTrendsId())) return;
            if (bean.getType() == null) return;
            DynamicDetailExtraParamBean extraParamBean = new DynamicDetailExtraParamBean();
            extraParamBean.setCommentId(bean.getCommentId());
            extraParamBean.setReplyId(bean.getReplyId());
            PageJumpManager.Community.openDynamicDetailPageWithExtraParam(7, bean.getTrendsId(), bean.getType(), extraParamBean);
        });
    }

    /**
     * 打开动态话题
     */
    @JavascriptInterface
    public void gpApp_openCommunityTopic(String data) {
        // Does nothing unless the page sends a non-empty topicId.
        getLazyHandler().post(() -> {
            WebOpenDynamicTopicParam bean = GsonUtils.fromJson(data, WebOpenDynamicTopicParam.class);
            if (bean == null) return;
            if (TextUtils.isEmpty(bean.getTopicId())) return;
            PageJumpManager.Community.openDynamicTopicPage(bean.getTopicId());
        });
    }


    /**
     * 打开个人、企业主页
     */
    @JavascriptInterface
    public void gpApp_openMainPage(String data) {
        // Both imid and usertype must be non-empty before the home page opens.
        getLazyHandler().post(() -> {
            WebOpenHomePageParam bean = GsonUtils.fromJson(data, WebOpenHomePageParam.class);
            if (bean == null) return;
            if (TextUtils.isEmpty(bean.getImid())) return;
            if (TextUtils.isEmpty(bean.getUsertype())) return;
            PageJumpManager.Mine.openHomePage(bean.getImid(), bean.getUsertype());
        });
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_openNativeUrl(String data) {
        // Opens any URI with ACTION_VIEW in a new task. When no app handles it, startActivity
        // throws ActivityNotFoundException, which the catch below swallows.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String urlString = jsonObject.getString("url");
                // 解析URL并创建Intent
                Uri uri = Uri.parse(urlString);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
            }
        });
    }

    /**
     * 打开链接，H5地址打开新页面
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_openNewWebview(String data) {
        // url is required, and the choice between a new web page and a native screen is left to
        // SchemeUtils.openPage.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String turnUrl = jsonObject.getString("url");
                SchemeUtils.Companion.openPage(turnUrl, this);
            } catch (Exception e) {
            }
        });
    }

    /**
     * 打开新页面
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_openUrl(String data) {
        // A non-empty tab is posted as a HallBottomTabEvent before the page opens, so that tab
        // switch is requested first. An empty url ends the call before either step.
        getLazyHandler().post(() -> {
            try {
                JsParamModel bean = GsonUtils.fromJson(data, JsParamModel.class);
                if (bean == null) return;
                if (TextUtils.isEmpty(bean.getUrl())) return;
                if (!TextUtils.isEmpty(bean.getTab())) {
                    HallBottomTabEvent hallBottomTabEvent = new HallBottomTabEvent(bean.getTab());
                    EventBus.getDefault().post(hallBottomTabEvent);
                }
                SchemeUtils.Companion.openPage(bean.getUrl(), this);
            } catch (Exception e) {
            }
        });
    }


    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_resumeOpenChat(String data) {
        // im_id is required and msg defaults to "". Success needs no action, and an error shows
        // its description.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String im_id = jsonObject.getString("im_id");
                String msgStr = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
                IMTools.sendC2CChat(im_id, msgStr, true, new GPCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.show(desc);
                    }
                });
            } catch (Exception e) {
            }
        });
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_saveBase64Image(String data) {
        // Expects data, title and type keys. A missing key throws NullPointerException, which is
        // caught, and the loading indicator is then hidden. The data value is trimmed before
        // Base64 decoding. When the bytes do not decode to a bitmap, the loading indicator is
        // hidden without any message. insertImage returns null on failure, which picks the failure
        // toast.
        getLazyHandler().post(() -> {
            try {
                showLoading();
                HashMap dataMap = new HashMap<>(JSON.parseObject(data).getInnerMap());
                String value = dataMap.get("data").toString().trim();
                String title = dataMap.get("title").toString();
                String type = dataMap.get("type").toString();
                byte[] imageAsBytes = Base64Util.decode(value.getBytes());
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                if (bitmap != null) {
                    String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, title, title);
                    cancelLoading();
                    ToastUtils.show(savedUri != null ? "保存到相册成功" : "保存失败");
                } else {
                    cancelLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
                cancelLoading();
            }
        });
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_setNotificationsStatus(String data) {
        // Calls the page back with 1 right away when notifications are already enabled. Otherwise
        // it asks for the permission, and requestNotificationPermission sends the answer.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String callback = jsonObject.getString("__callback__");
                // 检查通知权限
                if (PermissionUtils.areNotificationsEnabled(this)) {
                    webView.loadUrl(String.format("javascript:" + callback + "(1)"));
                } else {
                    requestNotificationPermission(callback);
                }
            } catch (Exception e) {
            }
        });
    }

    /**
     * The stored flag notifications_denied_key makes the system settings page open only on the
     * second permanent denial. The first denial with doNotAskAgain only records true, and a later
     * one opens the settings. The page gets 0 on every denial, even when settings opens, and a
     * grant resets the flag and returns 1.
     */
    private void requestNotificationPermission(String callback) {
        final PreferenceStore.BooleanStore hasDenied = PreferenceStore.ofBoolean("notifications_denied_key", false);
        XXPermissions.with(this)
                .permission("android.permission.POST_NOTIFICATIONS")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            if (hasDenied.get()) {
                                startActivity(PermissionSettingPage.getNotifyPermissionIntent(BaseWebActivity.this));
                            }
                            hasDenied.set(doNotAskAgain);
                        }
                        webView.loadUrl(String.format("javascript:" + callback + "(0)"));
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        hasDenied.set(false);
                        webView.loadUrl(String.format("javascript:" + callback + "(1)"));
                    }
                });
    }

    @JavascriptInterface
    public void gpApp_showAppLayout(String data) {
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_showTRButton(String data) {
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_hideTRButton(String data) {
    }


    @JavascriptInterface
    public void gpApp_sxh(String data) {
        // All five fields are required, and any missing one ends the call silently. to_imid is the
        // recipient, and the other four fill the message sent through IMTools.sendSxhMsg.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String id = jsonObject.getString("id");
                String title = jsonObject.getString("title");
                String show_cover_img = jsonObject.getString("show_cover_img");
                String url = jsonObject.getString("url");
                final String to_imid = jsonObject.getString("to_imid");

                CustomSxhMessage item = new CustomSxhMessage();
                item.id = id;
                item.title = title;
                item.show_cover_img = show_cover_img;
                item.url = url;

                IMTools.sendSxhMsg(to_imid, item);
            } catch (Exception e) {
            }
        });
    }

    /*
     * 跳转到身份认证页
     *
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_toAuthentication(String data) {
        // The data argument is ignored, and identity authentication starts with the fixed
        // arguments 2 and "".
        getLazyHandler().post(() -> toAuthentication());
    }

    private void toAuthentication() {
        IdentityAuthActivity.Companion.auth(this, 2, "");
    }

    @JavascriptInterface
    public void gpApp_toChat(String data) {
        // Behaves the same as gpApp_resumeOpenChat: im_id is required, msg defaults to "", and
        // only errors are shown.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String im_id = jsonObject.getString("im_id");
                String msgStr = jsonObject.has("msg") ? jsonObject.getString("msg") : "";

                IMTools.sendC2CChat(im_id, msgStr, true, new GPCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.show(desc);
                    }
                });

            } catch (Exception e) {
            }
        });
    }

    @JavascriptInterface
    public void gpApp_toJobDetail(String data) {
        // jobId is required and is read through toString, so a numeric 9 becomes "9". A non-empty
        // track_point takes priority over event. For example,
        // {"jobId":"9","track_point":"","event":"e"} uses the event branch. content is passed as
        // its raw parsed object. With neither key present, the intent carries no tracking extra.
        getLazyHandler().post(() -> {
            try {
                HashMap dataMap = new HashMap<>(JSON.parseObject(data).getInnerMap());
                String jobId = dataMap.get("jobId").toString();
                Intent intent = new Intent(this, JobDetailActivity.class);
                intent.putExtra("job_id", jobId);
                if (dataMap.containsKey("track_point") && !TextUtils.isEmpty(dataMap.get("track_point").toString())) {
                    ApplyTrackData trackingBean = new ApplyTrackData();
                    trackingBean.setTrack_point(dataMap.get("track_point").toString());
                    intent.putExtra("tracking", trackingBean);
                } else if (dataMap.containsKey("event")) {
                    ApplyTrackData trackingBean = new ApplyTrackData();
                    trackingBean.setEvent(dataMap.get("event").toString());
                    if (dataMap.containsKey("content")) {
                        trackingBean.setContent(dataMap.get("content"));
                    }
                    intent.putExtra("tracking", trackingBean);
                }
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_toLogin(String data) {
        // The data argument is ignored, and the login screen is started with a plain intent.
        getLazyHandler().post(() -> toLogin());
    }

    private void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_toPersonal(String data) {
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_toShare(String data) {
    }

    @JavascriptInterface
    public void gpApp_toPreachVideo(String data) {
        // Every field is optional. Missing values become "" for the URLs, NaN for videoRatio (from
        // optDouble) and 0 for isBLW (from optInt).
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                PreachVideoEntity entity = new PreachVideoEntity();
                entity.setLinkUrl(jsonObject.optString("linkUrl"));
                entity.setVideoUrl(jsonObject.optString("videoUrl"));
                entity.setVideoRatio(jsonObject.optDouble("videoRatio"));
                entity.setBLW(jsonObject.optInt("isBLW"));

                PreachActivity.Companion.showPreachVideo(this, entity);
            } catch (Exception e) {
            }
        });
    }

    @JavascriptInterface
    public void gpApp_toSxhCompanyDetail(String data) {
        // company_id must be present and id must be readable as an int, or the exception is
        // printed and nothing opens.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String company_id = jsonObject.getString("company_id");
                int dual_select_id = jsonObject.getInt("id");
                Intent intent = new Intent(BaseWebActivity.this, DualSelectCompanyActivity.class);
                intent.putExtra("company_id", company_id);
                intent.putExtra("dual_select_id", dual_select_id);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void gpApp_toSxhDetail(String data) {
        // tab is matched without regard to case: companylist gives 1, introduction gives 2 and
        // talents gives 3, and any other value keeps the default 1. For example, "Talents" opens
        // tab 3. The id is passed on as dual_select_id.
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String tag = jsonObject.getString("tab");
                int dual_select_id = jsonObject.getInt("id");

                String key = tag.toLowerCase();
                int targetTagId = 1;
                if (key.equals("companylist")) {
                    targetTagId = 1;
                } else if (key.equals("introduction")) {
                    targetTagId = 2;
                } else if (key.equals("talents")) {
                    targetTagId = 3;
                }
                DualInfoActivity.Companion.openPage(BaseWebActivity.this, dual_select_id, targetTagId);
            } catch (Exception e) {

            }
        });
    }

    @JavascriptInterface
    public void gpApp_toTab(String data) {
        // The tab name is lowercased before use. "jobmanage" (in any case) is ignored, and every
        // other value is passed to MainActivity as the tab extra. For example, "Home" arrives as
        // "home".
        getLazyHandler().post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String tab = jsonObject.getString("tab").toLowerCase();
                if(tab.equals("jobmanage")) return;
                Intent intent = new Intent(BaseWebActivity.this, MainActivity.class);
                intent.putExtra("tab", tab);
                startActivity(intent);
            } catch (Exception e) {
            }
        });
    }



    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gpApp_chooseImage(String data) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void openImage(final String startUrl, final String[] array) {
    }

    /**
     * On Android 13 and later, the download starts without a storage request. Below that, the
     * storage group is requested. A permanent denial opens the app's permission settings and a
     * plain denial does nothing, and the download starts only when every requested permission is
     * granted.
     */
    public void reqPermission(final String url, final String fileName) {
        if (SdkVersionUtils.isTIRAMISU()) {
            downloadFile(url, fileName);
        } else {
            XXPermissions.with(this)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(BaseWebActivity.this);
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                downloadFile(url, fileName);
                            }
                        }
                    });

        }
    }

}
