/*
 * Shows one job applicant's resume in a WebView and wraps it with native recruiter controls: a
 * collapsing header, pass and no-pass buttons, stage adjustment, annotation tags, collect, share
 * and download. The page is loaded with cookies and a token header, then calls back through the
 * APPMETHOD bridge. Each bridge call is posted to the main thread, and gpApp_resume feeds the
 * resume JSON into handleResumeData, which builds the Apply record that bindApply displays. The
 * shared apply and processes fields drive refreshOperateButtons and refreshTitle, and each pass,
 * no-pass, adjust or annotation change posts an EventBus message carrying the apply id. setupView
 * must run readArguments before initViews, because initViews loads the URL.
 */
package com.norvozo.app.base.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvozo.app.R;
import com.norvozo.app.base.net.DownloadManager;
import com.norvozo.app.base.rx.RxExecutors;
import com.norvozo.app.base.share.CommonShare;
import com.norvozo.app.base.share.CompanySendResumeShareDialog;
import com.norvozo.app.base.ui.dialog.TwoBtnResumeDownDialog;
import com.norvozo.app.base.ui.dialog.TwoBtnResumeNoPassDialog;
import com.norvozo.app.business.log.GPLogger;
import com.norvozo.app.business.router.RouterUtil;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.app.hall.home.CompanyApplyCommentAdapter;
import com.norvozo.app.hall.job.JobDetailActivity;
import com.norvozo.app.im.IMTools;
import com.norvozo.app.im.SelectConversationActivity;
import com.norvozo.app.user.auth.IdentityAuthActivity;
import com.norvozo.app.user.entity.ResumeCollectParam;
import com.norvozo.app.user.login.LoginActivity;
import com.norvozo.app.user.login.LoginUtils;
import com.norvozo.app.user.net.UserNetApi;
import com.norvozo.app.util.QuickUtil;
import com.norvozo.app.viewmodel.ResumeWebViewModel;
import com.norvozo.util_base_module.func.Action0;
import com.norvozo.util_base_module.permissions.OnPermissionCallback;
import com.norvozo.util_base_module.permissions.Permission;
import com.norvozo.util_base_module.permissions.SdkVersionUtils;
import com.norvozo.util_base_module.permissions.XXPermissions;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.norvozo.util_base_module.utils.LList;
import com.norvozo.util_base_module.utils.StringUtil;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage;
import com.tencent.smtt.sdk.QbSdk;
import com.tool.common.base.BaseMVVMFragment;
import com.tool.common.dialog.TwoBtnDialog;
import com.tool.common.entity.Apply;
import com.tool.common.entity.ApplyComment;
import com.tool.common.entity.BaseModel;
import com.tool.common.entity.CompanyComment;
import com.tool.common.entity.CompanyCommentResult;
import com.tool.common.entity.ImageInfoBean;
import com.tool.common.entity.ResumeDownDataResult;
import com.tool.common.entity.ResumeNoPassData;
import com.tool.common.entity.ResumePassData;
import com.tool.common.entity.ResumeProcess;
import com.tool.common.entity.ResumeProcessDataResult;
import com.tool.common.entity.SubmitResumeCommentData;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.event.EventMessage;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.manager.LauncherManager;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.map.MapDataManager;
import com.tool.common.map.PositionData;
import com.tool.common.net.RxJavaUtilsKt;
import com.tool.common.storage.PreferenceStore;
import com.tool.common.storage.StorageUtils;
import com.tool.common.storage.cache.ACache;
import com.tool.common.ui.imagepreviewOld.ImageBean;
import com.tool.common.ui.imagepreviewOld.ImageIntentBuilder;
import com.tool.common.ui.imagepreviewOld.ImagePreviewActivity;
import com.tool.common.ui.imagepreviewOld.ImagePreviewExtraParams;
import com.tool.common.ui.widget.labelFlow.Label;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.tool.common.util.BuildUtils;
import com.tool.common.util.ClipBoardUtil;
import com.tool.common.util.GsonUtils;
import com.tool.common.util.QRCodeUtil;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Uses the activity_web_resume layout. The ViewModel returns collect, process-adjust and
 * process-list results through LiveData, and this fragment itself is the object exposed to page
 * script.
 */
public class ResumeWebFragment extends BaseMVVMFragment<ResumeWebViewModel> implements View.OnClickListener {

    /**
     * Factory for the fragment. readArguments reads the bundle back under the keys PARAM_URL,
     * PARAM_IS_TALENT_POOL_DETAIL, PARAM_RECORD_URL and PARAM_SHOW_GUIDE.
     */
    public static ResumeWebFragment getInstance(Bundle arguments) {
        ResumeWebFragment bottomSheetDialogFragment = new ResumeWebFragment();
        bottomSheetDialogFragment.setArguments(arguments);
        return bottomSheetDialogFragment;
    }

    /**
     * Query parameter checked in the resume URL. A value of "1" turns on talent-pool mode and
     * leaves the URL unchanged.
     */
    public static final String PREVIEW_NAME = "preview";

    /**
     * Scroll offset at which the header switches. A scrollY at or below this value shows the full
     * header, and anything above it shows the collapsed one. The page can replace the value
     * through gpApp_resumeCeilingHeight.
     */
    private int ceilingHeight = 100; // 单位像素

    /**
     * Set from the arguments or forced on by preview=1. While it is true, the bottom operate bar
     * and the chat button stay hidden.
     */
    private boolean isTalentPoolDetail; // 是否是人才池简历详情

    private LinearLayout headLayout1;
    private LinearLayout headLayout2;
    private TextView chatButton;

    private TextView leftText;
    private TextView titleText;

    private TextView leftText2;
    private TextView titleText2;
    private TextView subTitleText2;
    private LinearLayout bottomLayout;
    private LinearLayout commentLayout;
    private LinearLayout addCommentLayout;

    private RecyclerView commentRecycler;
    private CompanyApplyCommentAdapter commentAdapter;

    private ImageView moreImage;
    private ImageView moreImage2;
    private TextView passText;
    private TextView noPassText;
    protected RichEditorWebview webView;


    private TextView operateNoneText;
    private LinearLayout operateLayout;
    private LinearLayout adjustLayout;

    /**
     * Per-context cache, assigned in setupView. It holds the per-day counter that
     * showDownloadDialog puts into file names.
     */
    ACache cache;
    /**
     * After readArguments, url is the page address with any added parameters. onLoadUrl compares
     * link hosts against it, and the share action copies text built from it.
     */
    String url, recordUrl;
    boolean showGuide;
    /**
     * IM id of the applicant's contact user. Each bindApply resets it, and it stays empty when the
     * record has none.
     */
    private String imId = "";
    /**
     * Current applicant record. It is null until the page sends its resume JSON, so most actions
     * check it first.
     */
    Apply apply = null;
    /**
     * Tracks the current collect state. The ViewModel result handled in onCollectResult flips it.
     */
    private boolean isCollected = false;
    /**
     * Keeps the collect state the page first reported, so isResumeCancelCollect can tell an
     * un-collect apart from a resume that was never collected.
     */
    private boolean wasCollected = false;
    /**
     * Hiring stages for the applicant's project, loaded through the ViewModel. While it is null,
     * the bottom bar and the more button stay hidden.
     */
    private List<ResumeProcess> processes = null;
    /**
     * Created with the fragment. The bridge methods use it to move work from the WebView's script
     * thread onto the thread the fragment was created on.
     */
    Handler handler = new Handler();
    public ResumeWebFragment() {
        super(R.layout.activity_web_resume);
    }

    /**
     * Parses {images, currIndex} JSON from the page; an empty or unparsable list does nothing. An
     * index outside 0..count-1 falls back to 0, so with three images a currIndex of 5 opens the
     * first one. Null entries are dropped before the preview launches with indicator and saving
     * enabled.
     */
    private void browseImages(String args) {
        ImageInfoBean imageInfoBean = GsonUtils.fromJson(args, ImageInfoBean.class);
        if (imageInfoBean == null || LList.getCount(imageInfoBean.images) == 0) {
            return;
        }
        int count = LList.getCount(imageInfoBean.images);
        int currIndex = imageInfoBean.currIndex;
        if (currIndex < 0 || currIndex >= count) {
            currIndex = 0;
        }
        ArrayList<ImageBean> imagePack = new ArrayList<>();
        for (ImageInfoBean.ImageItem item : imageInfoBean.images) {
            if (item == null) continue;
            imagePack.add(new ImageBean(item.url, item.title));
        }
        ImagePreviewActivity.launch(mActivity,
                ImageIntentBuilder
                        .with(mActivity)
                        .enableIndicator(true)
                        .enableSaveImg(true)
                        .images(imagePack)
                        .params(new ImagePreviewExtraParams(currIndex))
                        .build());
    }

    private void closePage() {
        mActivity.finish();
    }

    /**
     * Expects {"text": ...}. Malformed JSON or a missing key is swallowed, and then no toast
     * appears.
     */
    private void copyToClipboard(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String text = jsonObject.getString("text");
            ClipBoardUtil.INSTANCE.addToClipboard(getContext(), text);
            ToastUtils.show("复制成功");
        } catch (Exception e) {
        }
    }

    /**
     * Logs the user out first, then closes the host activity.
     */
    private void logoutUser() {
        LoginUtils.Companion.logout(mActivity);
        mActivity.finish();
    }

    /**
     * Expects {"phoneNumber": ...}. Parse failures are ignored.
     */
    private void makePhoneCall(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String phoneNumber = jsonObject.getString("phoneNumber");
            RouterUtil.Companion.linkPhone(getContext(), phoneNumber);
        } catch (Exception e) {
        }
    }

    /**
     * Hands {"url": ...} to SchemeUtils, which chooses the page to open.
     */
    private void openNewWebview(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.getString("url");
            SchemeUtils.Companion.openPage(url, getContext());
        } catch (Exception e) {
        }

    }

    /**
     * Turns the page's resume JSON into an Apply record, fills in display defaults, reads the
     * collect state, and then binds it. Any exception, including malformed JSON, is only printed,
     * and the screen keeps its previous state.
     */
    private void handleResumeData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The JSONObject above exists only so that malformed text throws into the catch.
            // Fields are then read from this generic map, in which nested objects come back as
            // maps.
            Map<String, Object> strObjMap = new GsonBuilder().disableHtmlEscaping().create()
                    .fromJson(json, Map.class);
            String full_name = "";
            if (strObjMap!=null&&strObjMap.containsKey("basic_info")) {
                Map<String, Object> basicInfo = (Map<String, Object>) strObjMap.get("basic_info");
                if (basicInfo != null && basicInfo.containsKey("full_name")) {
                     full_name = basicInfo.get("full_name").toString();
                }
            }

            // A non-empty star_time string means the resume is already collected. Both flags take
            // that value, so a later cancel can be detected.
            if (strObjMap!=null&&strObjMap.containsKey("star_time")) {
                Object star_time=strObjMap.get("star_time");
                if (star_time instanceof String){
                     isCollected=!TextUtils.isEmpty(star_time.toString());
                    wasCollected = isCollected;
                }
            }
            Apply resumeApply = new Gson().fromJson(json, Apply.class);
            //For UI Display ComentColor
            if(resumeApply!=null&&resumeApply.getComment()!=null&&resumeApply.getComment().size()>0){
                for (int i = 0; i < resumeApply.getComment().size(); i++) {
                    ApplyComment comment=resumeApply.getComment().get(i);
                    if(TextUtils.isEmpty(comment.getBg_color())){
                        resumeApply.getComment().get(i).setBg_color("#F0F5FF");
                    }
                    if(TextUtils.isEmpty(comment.getColor())){
                        resumeApply.getComment().get(i).setColor("#395AA2");
                    }
                }
            }
            // The full name comes from basic_info, not from the Apply mapping. It stays empty when
            // basic_info or full_name is missing.
            resumeApply.setResume_full_name(full_name);
            // When download is not permitted and no reason was given, a default notice is filled
            // in so showDownloadDialog has text to toast.
            if(!resumeApply.getDownload_permissions()&&TextUtils.isEmpty(resumeApply.getDownload_permissions_msg())){
                resumeApply.setDownload_permissions_msg("敬请期待");
            }
            bindApply(resumeApply);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects {"height": ...} in sp, and DisplayUtil converts it to the pixels that ceilingHeight
     * is compared with. Bad input keeps the previous value.
     */
    private void setCeilingHeight(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            int rawHeight = jsonObject.getInt("height");

            ceilingHeight = DisplayUtil.INSTANCE.sp2px(rawHeight);
        } catch (Exception e) {
        }

    }

    /**
     * Works like openChat but also logs a resume-to-chat click with source "3". msg is optional
     * and defaults to empty, and send errors are toasted.
     */
    private void openResumeChat(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String imId = jsonObject.getString("im_id");
            String msg = jsonObject.has("msg") ? jsonObject.getString("msg") : "";

            IMTools.sendC2CChat(imId, msg, true, new GPCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.show(msg);
                }
            });
            GPLogger.Companion.resumeToChatClickLog("3",apply);
        } catch (Exception e) {
        }

    }

    /**
     * refreshTitle replaces this text whenever the applicant's status is refreshed.
     */
    private void setTitleText(String args) {
            try {
                JSONObject jsonObject = new JSONObject(args);
                String title = jsonObject.getString("title");
                titleText.setText(title);
            } catch (Exception e) {
            }

    }

    /**
     * Requires all five keys: id, title, show_cover_img, url and to_imid. If any one is missing,
     * getString throws and nothing is sent.
     */
    private static void sendSxhMessage(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String id = jsonObject.getString("id");
            String title = jsonObject.getString("title");
            String show_cover_img = jsonObject.getString("show_cover_img");
            String url = jsonObject.getString("url");
            String to_imid = jsonObject.getString("to_imid");

            CustomSxhMessage customSxhMessage = new CustomSxhMessage();
            customSxhMessage.id = id;
            customSxhMessage.title = title;
            customSxhMessage.show_cover_img = show_cover_img;
            customSxhMessage.url = url;

            IMTools.sendSxhMsg(to_imid, customSxhMessage);
        } catch (Exception e) {
        }

    }

    private void openIdentityAuth() {
        IdentityAuthActivity.Companion.auth(getContext(), 2,"");
    }

    /**
     * Sends a C2C chat to im_id with an optional msg. Only errors reach the user, as a toast.
     */
    private void openChat(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String imId = jsonObject.getString("im_id");
            String msg = jsonObject.has("msg") ? jsonObject.getString("msg") : "";

            IMTools.sendC2CChat(imId, msg, true, new GPCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.show(msg);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens JobDetailActivity with job_id taken from {"jobId": ...}. A missing key opens nothing.
     */
    private void openJobDetail(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String jobId = jsonObject.getString("jobId");
            Intent intent = new Intent(getContext(), JobDetailActivity.class);
            intent.putExtra("job_id", jobId);
            startActivity(intent);
        } catch (Exception e) {
        }

    }

    private void openLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Tab names are lower-cased, so "JobManage" and "jobmanage" are both ignored. Any other tab
     * reopens MainActivity with that name as the tab extra.
     */
    private void openTab(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String tab = jsonObject.getString("tab");
            tab = tab.toLowerCase();
            if (!tab.equals("jobmanage")) {
                Intent intent = new Intent();
                intent.setClass(getContext(), MainActivity.class);
                intent.putExtra("tab", tab);
                this.mActivity.startActivity(intent);
            }
        } catch (Exception e) {
        }

    }

    /**
     * true shows a success toast and sets the flag. false clears the flag without a toast. null is
     * ignored.
     */
    private void onCollectResult(Boolean start){
        if (start==null){
            return;
        }
        if(start) {
            ToastUtils.show("收藏成功");
            isCollected = true;
        } else {
            isCollected = false;
        }
    }

    /**
     * Maps the ViewModel's progress flag onto the shared loading indicator.
     */
    private void onProgressVisibility(Boolean start){
        if (start==null){
            return;
        }
        if(start){
            showLoading();
        }else{
            cancelLoading();
        }
    }

    /**
     * Loading is cancelled even when process is null, which pairs with the showLoading in the
     * adjust dialog callback. On a non-null result, the record, buttons and title are updated, and
     * event 10002 carries the apply id and the new process.
     */
    private void onProcessAdjusted(ResumeProcess process){
        cancelLoading();
        if (process != null) {
            apply.setProcess(process.getProcess());
            apply.setProcess_name(process.getProcess_name());
            refreshOperateButtons();
            refreshTitle();
            EventBus.getDefault().post(new EventMessage<>(10002, apply.getId(), process));
            ToastUtils.show("调整成功");
        }
    }
    /**
     * A null or empty list leaves the previous stages in place. If no list ever arrives, the
     * bottom bar stays hidden.
     */
    private void onProjectProcessLoaded(List list){
        if(list==null||list.size()<=0){
            return;
        }
        processes = list;
        refreshOperateButtons();
    }

    private void cancelCollect(ResumeCollectParam param){
        getMViewModel().resumeCancelCollect(param);
    }

    /**
     * Codes from ResumeMoreDialog: 1 opens the record page, 2 opens the share dialog, and 3
     * toggles collect. In the share dialog, sub-codes 0 and 1 download the resume PDF and then
     * share it to a conversation or through shareFileToWx. Sub-code 2 copies a quick-share text
     * built from url and the applicant's name.
     */
    private void onMoreAction(Integer start) {
        if (start.intValue() == 1) {
            if (apply == null) return;
            SchemeUtils.Companion.openPage(apply.getRecord_url(), getContext());
            GPLogger.Companion.resumeDetailRecordClickLog(apply);
        } else if (start.intValue() == 2) {
            if (apply==null){
                return;
            }
            CompanySendResumeShareDialog dialog = new CompanySendResumeShareDialog(getContext(), apply.getDownload_permissions(), apply.getDownload_permissions_msg());
            dialog.show();
            dialog.setClickAction(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    if (integer.intValue() == 0) {
                        showDownloadDialog(0);
                    } else if (integer.intValue() == 1) {
                        showDownloadDialog(1);
                    } else if (integer.intValue() == 2) {
                        String text= QuickUtil.getQuickContent(url, QRCodeUtil.Type.RESUME,apply.getResume_full_name(),"");
                        ClipBoardUtil.INSTANCE.addToClipboard(getContext(), text);
                        ToastUtils.show("复制口令成功");
                    }
                }
            });
        } else if (start.intValue() == 3) {
            String applyId = apply!=null?apply.getId():"";
            if(TextUtils.isEmpty(applyId))return;
            if (getMViewModel()==null)return;
            ResumeCollectParam param = new ResumeCollectParam();
            param.setApply_id(applyId);
            // Cancelling requires a confirmation dialog, while collecting is sent at once. Both
            // results come back through onCollectResult.
            if(isCollected){
                getMViewModel().showCancelCollectResumeTipDialog(mActivity, () -> cancelCollect(param));
            }else{
                getMViewModel().resumeCollect(param);
            }

        }

    }

    /**
     * Without download permission, only the reason is toasted. Otherwise the dialog's text goes
     * with the apply id to the download request. The returned resource is saved under
     * job-name-full-name-yyyyMMdd-n-示例简历.pdf, where n is that day's count from
     * incrementDailyCount.
     */
    final void showDownloadDialog(int type) {
        if (!apply.getDownload_permissions()) {
            ToastUtils.show(apply.getDownload_permissions_msg());
            return;
        }
        TwoBtnResumeDownDialog dialog = new TwoBtnResumeDownDialog(getContext());
        dialog.setApply(apply);
        dialog.show();
        dialog.setRightClick(new Action1<String>() {
            @Override
            public void call(String content) {
                showLoading();
                UserNetApi
                        .Companion
                        .reqCompanyResumeDown(apply.getId(), content)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(new Function<Throwable, Response<ResumeDownDataResult>>() {
                            @Override
                            public Response<ResumeDownDataResult> apply(Throwable throwable) throws Exception {
                                // A failed request is turned into a Response by eResponse, so the
                                // stream still reaches doOnNext. doOnNext cancels loading again
                                // and branches on isSuccessful.
                                cancelLoading();
                                ToastUtils.show(throwable.getMessage());
                                return RxJavaUtilsKt.eResponse(throwable);
                            }
                        }).doOnNext(new Consumer<Response<ResumeDownDataResult>>() {
                            @Override
                            public void accept(Response<ResumeDownDataResult> resultResponse) throws Exception {
                                cancelLoading();
                                if (resultResponse.isSuccessful()) {
                                    String showResource = resultResponse.body().getData().getShow_resource();
                                    String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
                                    // A missing job gives an empty first part and a leading "-".
                                    // sanitizeName then strips characters outside its allowed set;
                                    // for example, a job "UI / UX" contributes "UIUX".
                                    String fileName = sanitizeName((apply.getJob_info() != null ? apply.getJob_info().getJob_name() : "") + "-"
                                            + apply.getResume_full_name() + "-" + date + "-" + incrementDailyCount(date)
                                            + "-示例简历.pdf");
                                    downloadFileWithType(showResource, fileName, type);
                                } else {
                                    ToastUtils.show("操作失败");
                                }
                            }
                        }).subscribe();
            }
        });
    }

    private void evaluateScript(String script) {
        webView.evaluateJavascript(script,null);
    }

    /**
     * Saves a file from the page into the 下载 cache folder and opens it. On TIRAMISU no storage
     * permission is requested. Otherwise the download starts only when every requested permission
     * is granted, and a permanent denial opens the system permission page instead.
     */
    private void downloadFile(String fileUrl, String name) {
        if(SdkVersionUtils.isTIRAMISU()){
           downloadAndOpen(fileUrl, name);
            return;
        }
        XXPermissions.with(getContext()).
                permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(all){
                            downloadAndOpen(fileUrl, name);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if(never){
                            XXPermissions.startPermissionActivity(getContext());
                        }
                    }
                });

    }


    /**
     * An empty name falls back to the URL's last path segment; for example, …/files/cv.pdf gives
     * cv.pdf. The listener opens the file once it has been saved.
     */
    private void downloadAndOpen(String fileUrl, String name){
        showLoading();
        String targetFileName=TextUtils.isEmpty(name)?fileUrl.substring(fileUrl.lastIndexOf("/") + 1):name;
        DownloadManager.DownloadModel model = new DownloadManager.DownloadModel();
        model.setUrl(fileUrl);
        model.setTargetFileName(targetFileName);
        model.setTargetFolder(StorageUtils.getCachePath("下载"));
        model.setListener(new DownloadManager.DownloadListener() {
            @Override
            public void onSuccess() {
                cancelLoading();
                // Same folder and name as set on the model, joined by plain string concatenation.
                String filePath=StorageUtils.getCachePath("下载")+targetFileName;
                String extension=FileUtil.getFileExtensionFromUrl(filePath);
                // PDFs open in the in-app PDF browser titled with the name minus .pdf, so cv.pdf
                // shows as cv. Other types go to the QbSdk file reader with style 1 in local mode.
                if(extension.equalsIgnoreCase("pdf")){
                    Bundle bundle = new Bundle();
                    bundle.putString( "title",targetFileName.replace(".pdf","").replace(".PDF",""));
                    bundle.putString( "path",filePath);
                    TUICore.startActivity("com.norvozo.app.im.PdfBrowseActivity",bundle);
                }else{
                    HashMap<String, String> params = new HashMap<>();
                    params.put("style", "1");
                    params.put("local", "true");
                    QbSdk.openFileReader(getContext(), filePath, params, null);
                }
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
        // The download runs on the IO executor, and the listener above reports the outcome.
        RxExecutors.Io.execute(()->{
            downloadInBackground(model);
        });
    }

    /**
     * Hands the model to DownloadManager. downloadResumeInBackground below is identical and serves
     * the share path.
     */
    private static void downloadInBackground(DownloadManager.DownloadModel model) {
        DownloadManager.Companion.download(model);
    }
    private static void downloadResumeInBackground(DownloadManager.DownloadModel model) {
        DownloadManager.Companion.download(model);
    }

    /**
     * Uses the same permission gate as downloadFile, but the saved file is shared rather than
     * opened. Type 0 shares to a conversation and type 1 shares through shareFileToWx.
     */
    final void downloadFileWithType(String fileUrl, String name, int type) {
        if(SdkVersionUtils.isTIRAMISU()){
            downloadAndHandle(fileUrl, name, type);
            return;
        }
        XXPermissions.with(getContext()).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(all){
                            downloadAndHandle(fileUrl, name, type);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if(never){
                            XXPermissions.startPermissionActivity(getContext());
                        }
                    }
                });

    }

    /**
     * Saves into the resume cache folder, separate from the 下载 folder that downloadAndOpen uses.
     */
    private void downloadAndHandle(String fileUrl, String name, int type){
        showLoading();
        String targetFileName=TextUtils.isEmpty(name) ? fileUrl.substring(fileUrl.lastIndexOf("/") + 1) : name;
        DownloadManager.DownloadModel model = new DownloadManager.DownloadModel();
        model.setUrl(fileUrl);
        model.setTargetFileName(targetFileName);
        model.setTargetFolder(StorageUtils.getCachePath("resume"));
        model.setListener(new DownloadManager.DownloadListener() {
            @Override
            public void onSuccess() {
                cancelLoading();
                String filePath=StorageUtils.getCachePath("resume")+targetFileName;
                if(type == 0) {
                    SelectConversationActivity.openPageShareFile(getContext(), filePath);
                } else if(type == 1) {
                    // Passes the original name, not targetFileName, as the share title, so an
                    // empty name gives an empty title.
                    shareFileToWx(filePath,name);
                }
            }

            @Override
            public void onFail() {
                cancelLoading();
                ToastUtils.show("下载失败");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        RxExecutors.Io.execute(()->{
            downloadResumeInBackground(model);

        });
    }

    private void setUserInfoToWeb(String info) {
        if (!TextUtils.isEmpty(info)) {
            evaluateScript("javascript:APP_SET_USERINFO(" + JSONObject.quote(info) + ")");
        }

    }

    /**
     * Clears every stored cookie, then builds one JSON cookie with user, location, version and
     * client fields. That cookie and a __token__ cookie are set only when the URL's host matches a
     * registered cookie domain; with no match, the page loads without either cookie.
     */
    private void setCookies(String url, JSONObject cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieManager.setAcceptFileSchemeCookies(true);
        cookieManager.setAcceptCookie(true);
        String token = this.getToken();

        try {
            UserModel userInfo = UserDataManager.Companion.getIns().getUserInfo();
            PositionData pos = MapDataManager.Companion.getIns().getPos();
            // When a user is logged in, the login token doubles as cookie_userId. When logged out,
            // six keys are sent as empty strings, and cookie_memberId, cookie_RealNameAuth and
            // cookie_isSkillAuth appear only in that case.
            if (userInfo != null) {
                cookie.put("cookie_userId", token);
                cookie.put("cookie_userHeaderUrl", userInfo.getShow_avatars());
                cookie.put("cookie_nickName", userInfo.getFull_name());
            } else {
                cookie.put("cookie_userId", "");
                cookie.put("cookie_memberId", "");
                cookie.put("cookie_userHeaderUrl", "");
                cookie.put("cookie_RealNameAuth", "");
                cookie.put("cookie_nickName", "");
                cookie.put("cookie_isSkillAuth", "");
            }

            // With no known position, both coordinates become 0.0, so the page always receives
            // numeric strings.
            cookie.put("cookie_lon", "" + String.valueOf(Optional.ofNullable(pos).map(PositionData::getLongitude).orElse(0.0)));
            cookie.put("cookie_lat", "" + String.valueOf(Optional.ofNullable(pos).map(PositionData::getLatitude).orElse(0.0)));
            cookie.put("version", VersionUtil.Companion.getAppVersionName());
            cookie.put("cookie_webType", "GP_App");
            cookie.put("cookie_language", "1");
        } catch (JSONException e) {
        }

        boolean matched = false;

        try {
            String host = Uri.parse(url).getHost();
            List<String> domains = LauncherManager.Companion.getIns() != null && LauncherManager.Companion.getIns().getRegisterCookieDomains() != null ? LauncherManager.Companion.getIns().getRegisterCookieDomains() : new ArrayList();
            Iterator iterator = ((List)domains).iterator();

            // The first registered domain found inside the lower-cased host wins and replaces
            // host. For example, host a.b.c with domain b.c gives Domain=.b.c, which covers all
            // its subdomains. This is a substring test, unlike the suffix test in
            // isRegisteredHost.
            while(iterator.hasNext()) {
                String domain = (String)iterator.next();
                if (!TextUtils.isEmpty(host) && host.toLowerCase().contains(domain)) {
                    host = domain;
                    matched = true;
                    break;
                }
            }

            if (matched) {
                // The whole JSON object is written as the value of a single cookie named cookie.
                // The token goes in a second cookie with the same domain and path.
                cookieManager.setCookie(url, "cookie=" + cookie + ";Domain=." + host + ";Path =/");
                cookieManager.setCookie(url, "__token__=" + token + ";Domain=." + host + ";Path =/");
            }
        } catch (Exception e) {
        }

    }

    /**
     * Only URLs starting with http are handled. Any other link is neither loaded nor opened,
     * because shouldOverrideUrlLoading still returns true. A host equal to the page's own host, or
     * under a registered domain, stays in this WebView; other hosts go to an external app, and a
     * missing handler is ignored.
     */
    protected void onLoadUrl(WebView view, String url) {
        if(url.startsWith("http")) {
            String host = Uri.parse(url).getHost();
            if (host != null && (host.equalsIgnoreCase(Uri.parse(this.url).getHost()) || isRegisteredHost(host))) {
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
     * Accepts the domain itself or any subdomain, ignoring case. With domain b.c, the hosts B.C
     * and x.b.c match, but xb.c does not.
     */
    private boolean isRegisteredHost(String host) {
        for (String domain : LauncherManager.Companion.getIns().getRegisterCookieDomains()) {
            if (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain)) return true;
        }
        return false;
    }
    /**
     * Sends navigation through onLoadUrl and shows main-frame load failures in the title. The
     * remaining overrides keep the default behaviour.
     */
    class MyWebViewClient extends WebViewClient {
        public MyWebViewClient() {
        }

        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Returning true tells the WebView that this code handled the URL, so the WebView never
         * loads it by itself. A null URL falls back to default handling.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            if (urlString == null) {
                return false;
            } else {
                onLoadUrl(view,urlString);
                return true;
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of subresources such as images are ignored; only a failure of the page
            // itself replaces the title.
            if (request.isForMainFrame()) {
                titleText.setText("简历加载失败");
            }
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (BuildUtils.Companion.isTest()) {
                handler.proceed();
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        public MyWebChromeClient() {
        }

        public boolean onShowFileChooser(WebView webView1, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            boolean handled = true;
            return handled;
        }

        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Share failures are only printed, and the user sees nothing.
     */
    private void shareFileToWx(String filePath,String title) {
        try {
            CommonShare commonShare = new CommonShare();
            commonShare.shareFileWithWX(filePath,title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visibility changes only when it differs, because onScrollChanged calls this on every scroll
     * step.
     */
    private void showDefaultHead() {
        if (headLayout1.getVisibility() != View.VISIBLE) {
            headLayout1.setVisibility(View.VISIBLE);
        }
        if (headLayout2.getVisibility() != View.GONE) {
            headLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * The chat button is hidden in talent-pool mode, INVISIBLE but still taking space for ops
     * admins, and visible otherwise. bindApply sets it without the ops-admin case.
     */
    private void showCollapsedHead() {
        if (headLayout1.getVisibility() != View.GONE) {
            headLayout1.setVisibility(View.GONE);
        }
        if (headLayout2.getVisibility() != View.VISIBLE) {
            headLayout2.setVisibility(View.VISIBLE);
        }
        chatButton.setVisibility(isTalentPoolDetail ? View.GONE : UserDataManager.Companion.getIns().isOpsAdmin()
                ?View.INVISIBLE:View.VISIBLE);
    }

    /**
     * The dialog receives the current collect state, and its choice goes to onMoreAction.
     */
    private void showMoreDialog() {
        ResumeMoreDialog dialog = new ResumeMoreDialog(mActivity, isCollected);
        dialog.show();
        dialog.setClickAction((this::onMoreAction));
    }

    /**
     * Only applicants still in the selecting stage can be marked; in any other stage nothing
     * happens. The dialog names the applicant as name-job and quotes the button's current text,
     * which refreshOperateButtons may have replaced with a stage name. The dialog's Boolean
     * becomes the send-email flag.
     */
    private void showNoPassDialog() {
        if (apply != null && apply.getProcess().equalsIgnoreCase("selecting")) {
            TwoBtnResumeNoPassDialog dialog = new TwoBtnResumeNoPassDialog(getContext());
            String postName = apply.getResume_full_name();
            if (apply.getJob_info() != null && !TextUtils.isEmpty(apply.getJob_info().getJob_name())) {
                postName = postName + "-" + apply.getJob_info().getJob_name();
            }

            dialog.setContent("确定将<b>" + postName + "</b>标记为" + noPassText.getText() + "吗？", "取消", "确认");
            dialog.setRightClick(new Action1<Boolean>() {
                @Override
                public void call(Boolean integer) {
                    showLoading();
                    ResumeNoPassData data = new ResumeNoPassData();
                    List<String> list = new ArrayList<String>();
                    // The request takes a list of ids, here holding only the current applicant,
                    // plus the stage the applicant is leaving.
                    list.add(apply.getId());
                    data.setApply_id(list);
                    data.setCurrent_process(apply.getProcess());
                    data.set_send_email(integer);
                    UserNetApi
                            .Companion
                            .submitResumeNoPass(data)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn(new Function<Throwable, Response<ResumeProcessDataResult>>() {
                                @Override
                                public Response<ResumeProcessDataResult> apply(Throwable throwable) throws Exception {
                                    cancelLoading();
                                    ToastUtils.show(throwable.getMessage());
                                    return RxJavaUtilsKt.eResponse(throwable);
                                }
                            }).doOnNext(new Consumer<Response<ResumeProcessDataResult>>() {
                                @Override
                                public void accept(Response<ResumeProcessDataResult> resultResponse) throws Exception {
                                    if (resultResponse.isSuccessful()) {
                                        // The returned stage code is looked up in processes. An
                                        // unknown code blanks both process and process_name, so
                                        // the operate buttons then show the no-operation text.
                                        ResumeProcess process = findProcess(resultResponse.body().getData().getProcess());
                                        apply.setProcess(process == null || TextUtils.isEmpty(process.getProcess()) ? "" : process.getProcess());
                                        apply.setProcess_name(process == null || TextUtils.isEmpty(process.getProcess_name()) ? "" : process.getProcess_name());
                                        refreshOperateButtons();
                                        refreshTitle();
                                        EventBus.getDefault().post(new EventMessage<>(10002, apply.getId(),resultResponse.body().getData()));
                                        ToastUtils.show("操作成功");
                                    } else {
                                        ToastUtils.show("操作失败");
                                    }
                                    cancelLoading();
                                }
                            }).subscribe();
                    // Logged right after subscribing, before the result is known. "2" marks
                    // no-pass, while showPassDialog logs "1".
                    GPLogger.Companion.resumeDetailHandleClickLog("2",apply);
                }
            });
            dialog.show();
        }
    }

    /**
     * Without a ViewModel, no results are observed. Progress is tied to the view's lifecycle, and
     * the other three observers to the fragment's.
     */
    private void initLiveDataObserve(){
        if (getMViewModel()==null)return;
        getMViewModel().getResumeCollectLiveData().observe(this,this::onCollectResult);
        getMViewModel().getShowOrHideProgress().observe(getViewLifecycleOwner(),this::onProgressVisibility);
        getMViewModel().getResumeProcessAdjustData().observe(this,this::onProcessAdjusted);
        getMViewModel().getProjectProcessData().observe(this,this::onProjectProcessLoaded);

    }

    /**
     * Mirrors showNoPassDialog for the pass stage, using a plain confirm dialog and no email flag.
     */
    private void showPassDialog() {
        if (apply != null && apply.getProcess().equalsIgnoreCase("selecting")) {
            TwoBtnDialog dialog = new TwoBtnDialog(getContext());
            String postName = apply.getResume_full_name();
            if (apply.getJob_info() != null && !TextUtils.isEmpty(apply.getJob_info().getJob_name())) {
                postName = postName + "-" + apply.getJob_info().getJob_name();
            }

            dialog.setContent("确定将<b>" + postName + "</b>标记为" + passText.getText() + "吗？", "取消", "确认");
            dialog.setRightClick(new Action0() {
                @Override
                public void call() {
                    showLoading();
                    ResumePassData data = new ResumePassData();
                    List<String> list = new ArrayList<String>();
                    list.add(apply.getId());
                    data.setApply_id(list);
                    data.setCurrent_process(apply.getProcess());
                    UserNetApi.
                            Companion
                            .submitResumePass(data)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorReturn(new Function<Throwable, Response<ResumeProcessDataResult>>() {
                                @Override
                                public Response<ResumeProcessDataResult> apply(Throwable throwable) throws Exception {
                                    cancelLoading();
                                    ToastUtils.show(throwable.getMessage());
                                    return RxJavaUtilsKt.eResponse(throwable);
                                }
                            }).doOnNext(new Consumer<Response<ResumeProcessDataResult>>() {
                                @Override
                                public void accept(Response<ResumeProcessDataResult> resultResponse) throws Exception {
                                    if (resultResponse.isSuccessful()) {
                                        ResumeProcess process = findProcess(resultResponse.body().getData().getProcess());
                                        apply.setProcess(process == null || TextUtils.isEmpty(process.getProcess()) ? "" : process.getProcess());
                                        apply.setProcess_name(process == null || TextUtils.isEmpty(process.getProcess_name()) ? "" : process.getProcess_name());
                                        refreshOperateButtons();
                                        refreshTitle();
                                        EventBus.getDefault().post(new EventMessage<>(10002, apply.getId(),resultResponse.body().getData()));
                                        ToastUtils.show("操作成功");
                                    } else {
                                        ToastUtils.show("操作失败");
                                    }
                                    cancelLoading();
                                }
                            }).subscribe();
                    GPLogger.Companion.resumeDetailHandleClickLog("1",apply);
                }
            });
            dialog.show();
        }
    }


    /**
     * Needs both apply and processes; until both exist, the bottom bar and more button stay
     * hidden. Later steps override earlier ones: selecting shows the pass and no-pass buttons, a
     * project id hides them again, and refund hides both the annotation and adjust entries.
     */
    private void refreshOperateButtons() {
        if (apply != null && processes != null) {
            bottomLayout.setVisibility(isTalentPoolDetail?View.GONE: View.VISIBLE);
            moreImage.setVisibility(View.VISIBLE);
            // With more than three stages, the button labels come from the list; for five stages,
            // index 1 labels pass and index 3 labels no-pass. With three or fewer, the layout's
            // own labels stay.
            if (processes.size() > 3) {
                passText.setText(processes.get(1).getProcess_name());
                noPassText.setText(processes.get(processes.size() - 2).getProcess_name());
            }

            if (apply.getProcess().equalsIgnoreCase("selecting")) {
                operateLayout.setVisibility(View.VISIBLE);
                operateNoneText.setVisibility(View.GONE);
            } else {
                operateLayout.setVisibility(View.GONE);
                operateNoneText.setVisibility(View.VISIBLE);
            }
            if (apply.getProcess().equalsIgnoreCase("refund")) {
                addCommentLayout.setVisibility(View.GONE);
            } else {
                addCommentLayout.setVisibility(View.VISIBLE);
            }

            // Applicants tied to a project cannot be passed or rejected here, even while in the
            // selecting stage.
            if(!TextUtils.isEmpty(apply.getProject_id())){
                if(operateLayout.getVisibility()==View.VISIBLE){
                    operateLayout.setVisibility(View.GONE);
                    operateNoneText.setVisibility(View.VISIBLE);
                }
            }

            // Nothing in this method sets adjustLayout visible again.
            if (apply.getProcess().equalsIgnoreCase("refund")) {
                adjustLayout.setVisibility(View.GONE);
            }

        } else {
            moreImage.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the company's annotation options and pre-checks each one whose code matches, ignoring
     * case, the tag of an existing comment. It then shows LabelDialog. Admin users get the dialog
     * even with no options, while others see a toast. Confirming replaces all of the applicant's
     * comments with the chosen labels.
     */
    private void showCommentDialog() {
        showLoading();
        UserNetApi
                .Companion
                .getCompanyComment(apply.getCompany_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, Response<CompanyCommentResult>>() {
                    @Override
                    public Response<CompanyCommentResult> apply(Throwable throwable) throws Exception {
                        cancelLoading();
                        ToastUtils.show(throwable.getMessage());
                        return RxJavaUtilsKt.eResponse(throwable);
                    }
                }).doOnNext(new Consumer<Response<CompanyCommentResult>>() {
                    @Override
                    public void accept(Response<CompanyCommentResult> resultResponse) throws Exception {
                        if (resultResponse.isSuccessful()) {
                            try {
                                ArrayList<ApplyComment> oldList = (ArrayList<ApplyComment>) commentAdapter.getData();
                                List<CompanyComment> newComment = resultResponse.body().getData().getComment();
                                // An admin may open the dialog with an empty label list, which
                                // still offers the annotation settings entry.
                                if ((newComment != null && newComment.size() > 0) || UserDataManager.Companion.getIns().isAdminUser()) {
                                    ArrayList<Label> labels = new ArrayList<>();
                                    if (newComment != null && newComment.size() > 0) {
                                        for (CompanyComment comment : newComment) {
                                            boolean isChecked = false;
                                            if (oldList != null && oldList.size() > 0) {
                                                for (ApplyComment oldComment : oldList) {
                                                    if (comment.getCode().equalsIgnoreCase(oldComment.getTag())) {
                                                        isChecked = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            Label label = new Label("", "", 0, comment.getCode(), comment.getName(), "", 1, isChecked);
                                            labels.add(label);
                                        }
                                    }
                                    LabelDialog labelDialog = new LabelDialog(getContext(), labels);
                                    labelDialog.setCancelable(true);
                                    labelDialog.setOnClickListener(new LabelDialog.OnClickListener() {
                                        @Override
                                        public void onConfirmClick(ArrayList<Label> list) {
                                            if (apply == null) return;

                                            SubmitResumeCommentData data = new SubmitResumeCommentData();
                                            List<String> applyIds = new ArrayList<String>();
                                            List<String> tags = new ArrayList<String>();
                                            List<String> customs = new ArrayList<String>();
                                            applyIds.add(apply.getId());
                                            List<ApplyComment> comments = new ArrayList<ApplyComment>();
                                            List<CompanyComment> company_comment = new ArrayList<CompanyComment>();
                                            // An empty selection still submits, with overwrite on.
                                            // On success the local comment list becomes empty and
                                            // the comment row is hidden.
                                            if (list != null && list.size() > 0) {
                                                for (Label label : list) {
                                                    // Local copies use the same default colours as
                                                    // handleResumeData, so the row looks consistent with
                                                    // page-sent comments.
                                                    ApplyComment applyComment = new ApplyComment("", "", "", "", label.getTag(), label.getText(), "", 0, "","#F0F5FF","#395AA2");
                                                    comments.add(applyComment);

                                                    if (TextUtils.isEmpty(label.getTag())) {
                                                        customs.add(label.getText());
                                                    } else {
                                                        tags.add(label.getTag());
                                                    }
                                                    company_comment.add(new CompanyComment(label.getTag(), label.getText()));
                                                }
                                            }

                                            data.setApply_id(applyIds);
                                            data.set_overwrite(true);
                                            data.setComments(company_comment);

                                            showLoading();
                                            UserNetApi
                                                    .Companion
                                                    .submitResumeComment(data)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .onErrorReturn(new Function<Throwable, Response<BaseModel>>() {
                                                        @Override
                                                        public Response<BaseModel> apply(Throwable throwable) throws Exception {
                                                            cancelLoading();
                                                            ToastUtils.show(throwable.getMessage());
                                                            return RxJavaUtilsKt.eResponse(throwable);
                                                        }
                                                    }).doOnNext(new Consumer<Response<BaseModel>>() {
                                                        @Override
                                                        public void accept(Response<BaseModel> resultResponse) throws Exception {
                                                            if (resultResponse.isSuccessful()) {
                                                                // The local list changes only after the server
                                                                // succeeds. Event 10001 then passes the apply id and
                                                                // the new comments on.
                                                                apply.setComment(comments);
                                                                if (apply.getComment() != null && apply.getComment().size() > 0) {
                                                                    commentAdapter.setList(apply.getComment());
                                                                    commentLayout.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    commentAdapter.setList(null);
                                                                    commentLayout.setVisibility(View.GONE);
                                                                }
                                                                EventBus.getDefault().post(new EventMessage<>(10001, apply.getId(),apply.getComment()));
                                                                ToastUtils.show("批注成功");
                                                            } else {
                                                                ToastUtils.show("批注失败");
                                                            }
                                                            cancelLoading();
                                                        }
                                                    }).subscribe();
                                        }

                                        @Override
                                        public void onClickSetAnnotations() {
                                            if (apply == null) return;
                                            // Passes the current labels, company id and apply id
                                            // to the settings page, then closes the dialog.
                                            PageJumpManager.Talent.Companion.openSettingAnnotationsPage(labels,apply.getCompany_id(),apply.getId());
                                            if (labelDialog != null && labelDialog.isShowing()) {
                                                labelDialog.dismiss();
                                            }
                                        }
                                    });
                                    labelDialog.show();

                                } else {
                                    ToastUtils.show("暂无可选批注");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(e.getMessage());
                            }
                        } else {
                            ToastUtils.show("操作失败");
                        }
                        // Runs after both branches. On a network error, onErrorReturn has already
                        // cancelled loading once.
                        cancelLoading();
                    }
                }).subscribe();
    }


    /**
     * Both the full and the collapsed header show 当前状态： followed by the stage name, with nothing
     * after it when the name is empty.
     */
    private void refreshTitle() {
        if (apply != null) {
            subTitleText2.setText("当前状态：" + (TextUtils.isEmpty(apply.getProcess_name()) ? "" : apply.getProcess_name()));
            titleText.setText("当前状态：" +(!TextUtils.isEmpty(apply.getProcess_name())?apply.getProcess_name():""));
        }
    }

    /**
     * Replaces the shown applicant and resets the header to loading placeholders. A non-null
     * record requests its project's stages and fills the collapsed title, contact IM id, status,
     * buttons and comments, then posts event 10003. setupView calls this with null to start in
     * that empty state.
     */
    private void bindApply(Apply newApply) {
        apply = newApply;
        imId = "";
        titleText.setText("简历加载中...");
        titleText2.setText("...");
        subTitleText2.setText("...");
        if (apply != null) {
            getMViewModel().getProjectProcess(TextUtils.isEmpty(apply.getProject_id())?"":apply.getProject_id());
            String name="";
            String jobName="";
            if(!TextUtils.isEmpty(apply.getResume_full_name())){
                name=apply.getResume_full_name();
            }
            if (apply.getJob_info() != null && !TextUtils.isEmpty(apply.getJob_info().getJob_name())) {
                jobName=apply.getJob_info().getJob_name();
            }
            // Joins name and job with ·, so name A and job B give A·B. If either is empty, the
            // other stands alone.
            if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(jobName)){
                name=name+"·"+jobName;
            }else{
                name=name+jobName;
            }
            titleText2.setText(name);
            if (apply.getContact_user() != null && !TextUtils.isEmpty(apply.getContact_user().getIm_id())) {
                imId = apply.getContact_user().getIm_id();
            }
            refreshTitle();
            refreshOperateButtons();

            if (apply.getComment() != null && apply.getComment().size() > 0) {
                commentAdapter.setList(apply.getComment());
                commentLayout.setVisibility(View.VISIBLE);
            } else {
                commentAdapter.setList(null);
                commentLayout.setVisibility(View.GONE);
            }
            EventBus.getDefault().post(new EventMessage<>(10003, apply.getId(),true));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        if (isTalentPoolDetail) {
            chatButton.setVisibility(View.GONE);
        } else {
            chatButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the first stage whose code equals processCode exactly, case-sensitively. Returns
     * null when nothing matches or no stages are loaded.
     */
    private ResumeProcess findProcess(String processCode) {
        if (processes != null && processes.size() > 0) {
            Iterator iterator = processes.iterator();

            ResumeProcess process;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                process = (ResumeProcess)iterator.next();
            } while(!process.getProcess().equals(processCode));

            return process;
        } else {
            return null;
        }
    }

    /**
     * The guide shows once per user id, and only when the page was opened with PARAM_SHOW_GUIDE.
     * The flag is stored before the overlay is added.
     */
    private void showGuideIfNeeded() {
        PreferenceStore.BooleanStore guideStore = PreferenceStore.ofBoolean("resume_guide_key_" + UserDataManager.Companion.getIns().getUserInfo().getId(), false);
        ViewGroup mContentView = (ViewGroup)mActivity.findViewById(android.R.id.content);
        if (!guideStore.get() && showGuide) {
            guideStore.set(true);
            mContentView.addView(new ResumeGuideView(getContext()) );
        }

    }

    /**
     * Counter kept in the cache under d_ plus the yyyyMMdd date, with a lifetime of 86400 seconds.
     * The first call of a day stores and returns 1, and the next call reads 1, then stores and
     * returns 2. A non-numeric stored value makes parseInt throw, which leaves the cache unchanged
     * and the result at 1.
     */
    final String incrementDailyCount(String date){
        String newCount="1";
        String key="d_"+date;
        String cur=cache.getAsString(key);
        try {
            if(TextUtils.isEmpty(cur)){
                cache.put(key,newCount, 86400);
            }else{
                int curInt=Integer.parseInt(cur);
                int newInt=++curInt;

                cache.put(key,newInt+"", 86400);
                newCount=newInt+"";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newCount;

    }

    /**
     * Keeps '.', '-' and Java identifier characters, which include letters of any script, digits,
     * '_' and '$'. Spaces, slashes and other punctuation are removed, so "UI / UX-cv.pdf" becomes
     * "UIUX-cv.pdf".
     */
    public String sanitizeName(String name) {
        StringBuilder sanitizedName = new StringBuilder();
        for (char c : name.toCharArray()) {
            // 允许中文、英文、数字、中划线和小数点
            if (c == '.' || c == '-' || Character.isJavaIdentifierPart(c)) {
                sanitizedName.append(c);
            }
        }
        return sanitizedName.toString();
    }

    /**
     * 更新批注数据并刷新批注列表
     */
    public void setComment(List<ApplyComment> comments){
        // Before the resume loads, apply is null and the comments are dropped. A null or empty
        // list hides the comment row.
        if (apply!=null){
            apply.setComment(comments);
            if (apply.getComment() != null && apply.getComment().size() > 0) {
                commentAdapter.setList(apply.getComment());
                commentLayout.setVisibility(View.VISIBLE);
            } else {
                commentAdapter.setList(null);
                commentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets cookies first so the first request carries them, then loads the page with an AppToken
     * header holding the login token, which is empty when logged out. A null location sets no
     * cookies and loads nothing.
     */
    protected void synCookies(String location) {
        JSONObject jsC = new JSONObject();

        try {
            this.setCookies(location, jsC);
            if (location != null) {
                Map<String, String> headers = new HashMap();
                headers.put("AppToken", this.getToken());
                this.webView.loadUrl(location, headers);
            }
        } catch (Exception e) {
        }

    }

    private String getToken() {
        // Returns an empty string rather than null when there is no login info or token.
        return Optional.ofNullable(LoginDataManager.Companion.getIns().getLoginInfo()).map(LoginInfo::getToken).orElse("");
    }

    /**
     * 解析页面参数
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        isTalentPoolDetail=bundle.getBoolean("PARAM_IS_TALENT_POOL_DETAIL");
        url = bundle.getString("PARAM_URL");

        // preview=1 forces talent-pool mode and keeps the URL as given. Otherwise the ViewModel
        // rewrites the URL from itself and the talent-pool flag.
        Map<String, String> params = StringUtil.getParams(url);
        if (params.containsKey(PREVIEW_NAME) && TextUtils.equals(params.get(PREVIEW_NAME), "1")) {
         isTalentPoolDetail=true;
        }else{
            if(getMViewModel()!=null) {
                url = getMViewModel().getConnectUrlWithParam(url,isTalentPoolDetail);
            }
        }
        recordUrl = bundle.getString("PARAM_RECORD_URL");
        showGuide = bundle.getBoolean("PARAM_SHOW_GUIDE");
    }


    /**
     * 在读取到参数的基础上初始化页面布局等
     */
    private void setupView(View rootView) {
        // Order matters here. Arguments come before initViews because it loads url. Views come
        // before bindApply(null), which writes to them. The cache is set before any download can
        // need a file name.
        readArguments();
        initViews(rootView);
        showGuideIfNeeded();
        cache = ACache.get(getContext());
        bindApply(null);

        initLiveDataObserve();
    }

    /**
     * Methods tagged JavascriptInterface are called by page script under the APPMETHOD name on a
     * WebView thread, not the main thread. That is why each one posts its work to handler.
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_toAuthentication(String args) {
        this.handler.post(this::openIdentityAuth);
    }
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_toLogin(String args) {
        this.handler.post(this::openLogin);
    }

    @JavascriptInterface
    public void gpApp_toTab(String args) {
        this.handler.post(() -> this.openTab(args));
    }

    @JavascriptInterface
    public void gpApp_toChat(String args) {
        this.handler.post(() -> this.openChat(args));
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_resumeOpenChat(String args) {
        this.handler.post(() -> this.openResumeChat(args));
    }

    @JavascriptInterface
    public void gpApp_sxh(String args) {
        this.handler.post(() -> sendSxhMessage(args));
    }

    @JavascriptInterface
    public void gpApp_toJobDetail(String args) {
        this.handler.post(() -> this.openJobDetail(args));
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_hideTRButton(String args) {
    }

    @JavascriptInterface
    public void gpApp_logout(String args) {
        this.handler.post(() -> logoutUser());
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_showTRButton(String args) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_chooseImage(String args) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_resume(String args) {
        // Entry point for the resume JSON. No native controls fill in until the page calls it.
        this.handler.post(() -> this.handleResumeData(args));
    }

    @JavascriptInterface
    public void gpApp_resumeCeilingHeight(String args) {
        this.handler.post(() -> this.setCeilingHeight(args));
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_closeWebview(String args) {
        this.handler.post(() -> this.closePage());
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_toPersonal(String args) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_makePhoneCall(String args) {
        this.handler.post(() -> this.makePhoneCall(args));
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_toShare(String args) {
    }

    @JavascriptInterface
    public void gpApp_setTitle(String args) {
        this.handler.post(() -> this.setTitleText(args));
    }

    @JavascriptInterface
    public void gpApp_appDownload(String args) {
        this.handler.post(() -> this.handleAppDownload(args));
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_isSharePage(String args) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_browseImage(String args) {
        this.handler.post(() -> this.browseImages(args));
    }

    @JavascriptInterface
    public void gpApp_showAppLayout(String args) {
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void gpApp_openNewWebview(String args) {
        this.handler.post(() -> this.openNewWebview(args));
    }

    @JavascriptInterface
    public void gpApp_copyData(String args) {
        this.handler.post(() -> copyToClipboard(args));
    }

    /**
     * fileName is cut to its last path element, so a/b/cv.pdf becomes cv.pdf. Without fileName the
     * result is empty, and downloadAndOpen then uses the URL's last segment. fileUrl is required.
     */
    private void handleAppDownload(String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String fileUrl = jsonObject.getString("fileUrl");
            String name = new File(jsonObject.optString("fileName")).getName();
            this.downloadFile(fileUrl, name);
        } catch (Exception e) {
        }

    }

    /**
     * Binds the views, sets their starting visibility and configures the WebView. The bridge and
     * both clients are attached before synCookies starts the first load.
     */
    void initViews(View rootView) {
        chatButton = rootView.findViewById(R.id.tvToIM);
        chatButton.setOnClickListener(this);
        headLayout1 = rootView.findViewById(R.id.llHead1);
        headLayout1.setVisibility(View.VISIBLE);
        headLayout2 = rootView.findViewById(R.id.llHead2);
        headLayout2.setVisibility(View.GONE);
        leftText = rootView.findViewById(R.id.tvLeft);
        titleText = rootView.findViewById(R.id.tvTitle);
        leftText2 = rootView.findViewById(R.id.tvLeft2);
        titleText2 = rootView.findViewById(R.id.tvTitle2);
        subTitleText2 = rootView.findViewById(R.id.tvSubTitle2);
        leftText.setOnClickListener(this);
        leftText2.setOnClickListener(this);
        moreImage = rootView.findViewById(R.id.ivMore);
        moreImage2 = rootView.findViewById(R.id.ivMore2);
        moreImage.setOnClickListener(this);
        moreImage2.setOnClickListener(this);

        passText = rootView.findViewById(R.id.tvPass);
        noPassText = rootView.findViewById(R.id.tvNoPass);
        passText.setOnClickListener(this);
        noPassText.setOnClickListener(this);

        operateNoneText = rootView.findViewById(R.id.tvResumeOperateNone);
        operateLayout = rootView.findViewById(R.id.llResumeOperate);
        commentRecycler = rootView.findViewById(R.id.rvResumeComment);

        // Comment tags scroll horizontally, separated by 6dp gaps from
        // HorizontalSpaceItemDecoration.
        commentRecycler.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        commentRecycler.setLayoutManager(manager);
        commentRecycler.addItemDecoration(new HorizontalSpaceItemDecoration(6f));
        commentAdapter = new CompanyApplyCommentAdapter(null);
        commentRecycler.setAdapter(commentAdapter);

        bottomLayout = rootView.findViewById(R.id.llBottom);
        bottomLayout.setVisibility(View.GONE);
        commentLayout = rootView.findViewById(R.id.llResumeComment);
        commentLayout.setVisibility(View.GONE);
        addCommentLayout = rootView.findViewById(R.id.llAddResumeComment);
        addCommentLayout.setOnClickListener(this);

        adjustLayout = rootView.findViewById(R.id.llAdjust);
        adjustLayout.setOnClickListener(this);
        webView = rootView.findViewById(R.id.webview_content);

        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        // Appends the app tag and version name to the default user agent.
        webSettings.setUserAgentString(ua+" norvozo/"+ VersionUtil.Companion.getAppVersionName());
        webSettings.setJavaScriptEnabled(true);

        if (BuildUtils.Companion.isTest()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Caching is off, so every load fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(this, "APPMETHOD");
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        this.synCookies(url);
        webView.setOnScrollChangeListener(new RichEditorWebview.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With the default 100 px, a scrollY of 100 keeps the full header and 101
                // collapses it.
                if (scrollY <= ceilingHeight) {
                    showDefaultHead();
                } else {
                    showCollapsedHead();
                }
            }
        });

    }

    /**
     * Returns the apply id only when the resume started collected and is now not; for example,
     * collected on open and then cancelled. Collecting it again makes the result null. It is also
     * null when the resume was not collected on open.
     */
    @Nullable
    public String isResumeCancelCollect(){
        if (wasCollected&&!isCollected){
            return apply != null?apply.getId():null;
        }else{
            return null;
        }

    }

    @Override
    public void onClick(View view) {
        // tvToIM chats with the contact IM id, which is empty when bindApply found none. llAdjust
        // does nothing until stages are loaded.
        switch (view.getId()) {
            case R.id.tvLeft: // 返回
            case R.id.tvLeft2: // 返回
                mActivity.finish();
                break;
            case R.id.ivMore: // 更多
            case R.id.ivMore2: // 更多
                showMoreDialog();
                break;
            case R.id.tvPass: // 符合
                showPassDialog();
                break;
            case R.id.tvToIM: // IM对话
                IMTools.sendC2CChat(imId, "", true, new GPCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
                GPLogger.Companion.resumeToChatClickLog("3",apply);
                break;
            case R.id.tvNoPass: // 不符合
                showNoPassDialog();
                break;
            case R.id.llAddResumeComment: // 批注
                showCommentDialog();
                GPLogger.Companion.resumeDetailPostilClickLog(apply);
                break;
            case R.id.llAdjust: //调整
                if (processes != null && processes.size() > 0) {
                    ResumeProcessDialog dialog = new ResumeProcessDialog(getContext());
                    dialog.setContent(apply, processes);
                    dialog.setClickAction(new Action1<ResumeProcess>() {
                        @Override
                        public void call(ResumeProcess resumeProcess) {
                            // The loading started here is cancelled in onProcessAdjusted.
                            showLoading();
                            getMViewModel().resumeProcessAdjust(apply,resumeProcess);

                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }
    /**
     * Adds a right gap of space dp, converted to pixels, after every item but the last, so n items
     * get n−1 gaps.
     */
    class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        Float space = 0f;

        public HorizontalSpaceItemDecoration(Float space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) !=
                    parent.getAdapter().getItemCount() - 1) {
                outRect.right = DisplayUtil.INSTANCE.dip2px(space);
            }
        }
    }
}
