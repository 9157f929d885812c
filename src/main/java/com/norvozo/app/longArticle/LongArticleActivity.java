/*
 * Runs a WebView rich text editor for long articles and related descriptions, and the integer
 * "type" extra picks the titles, buttons, checks and server calls that apply. On create it asks
 * the server for the editor page URL, syncs cookies for it and loads it. The page then calls back
 * through the "APPMETHOD" JavaScript bridge to report formatting state and to turn the action
 * buttons on or off. Toolbar check boxes open popups that send editor commands, and picked media
 * goes through an upload-token request, a cloud upload and an insert call back into the page. A
 * self-reposting runnable on the shared handler stores the editor params in shared preferences
 * while the page is loaded and the activity is resumed. Leaving, previewing or publishing stops it
 * and blanks the stored value.
 */
package com.norvozo.app.longArticle;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.base.tools.BuildUtils;
import com.norvozo.app.beans.ArticleDraftBean;
import com.norvozo.app.beans.ArticleParmBean;
import com.norvozo.app.beans.LinkInfoFactoryBean;
import com.norvozo.app.beans.NewArticleBean;
import com.norvozo.app.beans.PreviewArticleBean;
import com.norvozo.app.beans.RichTextBean;
import com.norvozo.app.beans.UploadTokenBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.ArticlePublisher;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ImagePickerManager;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.PopupDialog;
import com.norvozo.app.utils.QiniuUploader;
import com.norvozo.app.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("JavascriptInterface")
public class LongArticleActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * The editor WebView. Every content read and command goes through its JavaScript calls, so
     * results arrive later through ContentCallback and not as return values.
     */
    private RichEditorWebview mEditor;
    /**
     * Toolbar container. ybApp_setStyleIconState collapses it to a transparent 1x1 box or restores
     * it.
     */
    private FrameLayout fl_edit;
    private RelativeLayout rl_partner;
    /**
     * Font, media, color and other toggles each own a popup and uncheck the others when checked.
     * Undo, redo and keyboard act on every checked-state change, so each tap runs their action
     * once.
     */
    private CheckBox rb_font;
    private CheckBox rb_media;
    private CheckBox rb_font_color;
    private CheckBox rb_other;
    private CheckBox rb_undo;
    private CheckBox rb_redo;
    private CheckBox rb_keyboard;
    /**
     * The last popup opened by each toggle, kept so that unchecking the toggle can dismiss it.
     * Each one is null until its toggle is first checked.
     */
    private PopupWindow fontPopupWindow;
    private PopupWindow colorPopupWindow;
    private PopupWindow mediaPopupWindow;
    private PopupWindow otherPopupWindow;
    /**
     * The raw state string the page pushes through ybApp_setCommandState. It is passed unchanged
     * to the font and color popups when they open.
     */
    private String fontStyle;
    /**
     * Written by the global layout listener in initView. The keyboard toggle reads it to choose
     * between hiding and showing the soft keyboard.
     */
    private boolean keyboardShow;
    private boolean isDestory;
    /**
     * Becomes true once the editor page has finished loading for any type except 4. onResume
     * restarts autosave only after that.
     */
    private boolean isFirst;
    /**
     * Mode from the "type" extra, or -1 when the extra is missing. Titles, buttons, back handling,
     * request params and validation all branch on it.
     */
    private int type;
    /**
     * Main-thread handler for the autosave runnable. The runnable reposts itself, so
     * removeCallbacks is the only way this class stops it.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Article id from the "draftId" extra or from event 202. When empty, the page URL gets no id,
     * the title is focused on load and no articleId is sent when saving.
     */
    private String draftId = "";
    private String groupId = "";
    private String groupName = "";
    private String content;
    /**
     * Used in place of draftId when type is 7, for preview and for draft submit. Only event 202
     * sets it.
     */
    private String again_draftId = "";
    /**
     * Params from the last preview fetch. The right button parses into its own local copy instead,
     * so it does not change this field.
     */
    private ArticleParmBean articleParmBean;
    private RichTextBean richTextBean;
    /**
     * URL prefix returned with the upload token. A remote file URL is this prefix followed by the
     * stored name the upload returns.
     */
    private String imageUrl;

    /**
     * Count of finished uploads in the current batch, successes and failures together. It is reset
     * to 0 before the first batch and before each retry.
     */
    int position = 0;
    /**
     * Maps each generated upload key to the stored name returned on success. An empty value means
     * that key has not uploaded yet. Its size is also the total shown in the progress text.
     */
    HashMap<String, String> lastfileHashMap = new HashMap();
    View view;
    private String uploadToken;
    /**
     * Progress popup and its views, built by showPicUplode. The upload callbacks update and
     * dismiss them, so showPicUplode must run before UpdateImage.
     */
    PopupDialog dialog;
    ProgressBar progressBar;
    TextView tv_progress;

    /**
     * 上传图片（七牛上传）
     */
    private void UpdateImage(HashMap<String, String> fileNameMap, List<String> pathList) {
        // Starts one upload per key in fileNameMap, pairing the i-th key from the map's iterator
        // with pathList.get(i), so pathList needs at least as many entries as the map. The failure
        // lists are local to this call and shared by all of its callbacks, and the batch ends when
        // position reaches fileNameMap.size().
        List<String> failedPathList = new ArrayList<>();
        HashMap<String, String> failedFileName = new HashMap<>();
        List<String> urllist = new ArrayList<>();
        final Iterator it = fileNameMap.keySet().iterator();
        for (int i = 0; i < fileNameMap.size(); i++) {
            String key = (String) it.next();
            String encryption = pathList.get(i);
            final String path = encryption;
            QiniuUploader.getInstance().upload(encryption, key, uploadToken, new QiniuUploader.UploadCallback() {
                @Override
                public void onSuccess(String moduleName) {
                    // Counting before the check lets whichever callback finishes last close the
                    // batch. Example: 3 images, 2 succeed and 1 fails. If a success raises
                    // position to 3, failedPathList is already non-empty and the retry dialog
                    // opens; if the failure is last, its own branch opens it.
                    position++;
                    progressBar.setProgress(position);
                    tv_progress.setText(position + "/" + lastfileHashMap.size());
                    // Stores the remote name under its key, so after a retry lastfileHashMap holds
                    // results from every attempt.
                    lastfileHashMap.put(key, moduleName);
                    if (position == fileNameMap.size()) {
                        if (failedPathList.size() > 0) {
                            showContinue_Loading(failedFileName, failedPathList);
                            return;
                        }
                        // Builds URLs for every key with a stored name, including files uploaded
                        // in earlier attempts, so a completed retry inserts the whole batch in one
                        // call.
                        if (lastfileHashMap.size() > 0) {
                            for (String s : lastfileHashMap.keySet()) {
                                if (!StringUtils.isEmpty(lastfileHashMap.get(s))) {
                                    urllist.add(getFileRemoteUrl(lastfileHashMap.get(s)));
                                }
                            }
                        }
                        // The dismiss is delayed 500 ms so the final count stays visible, and it
                        // only runs when the bar's progress equals position.
                        if (progressBar.getProgress() == position) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 500);
                        }
                        // All image URLs go to the page as one JSON array, in lastfileHashMap
                        // iteration order.
                        mEditor.insertImages(JsonUtils.toJson(urllist));
                    }
                }

                @Override
                public void fail(String err) {
                    // A failure still advances position but not the bar. Its path and key are
                    // collected, with an empty value, so showContinue_Loading can retry just
                    // those.
                    position++;
                    failedPathList.add(path);
                    failedFileName.put(key, "");
                    if (position == fileNameMap.size()) {
                        showContinue_Loading(failedFileName, failedPathList);
                    }
                }

                // Per-file progress is ignored; the bar moves only when a file finishes.
                @Override
                public void progress(String key, double percent) {

                }
            });
        }
    }

    /**
     * Joins the prefix from the last token response with a stored name. imageUrl is set only in
     * the success handler of getQiNiuToken.
     */
    private String getFileRemoteUrl(String moduleName) {
        return imageUrl + moduleName;
    }

    /**
     * Fetches the editor page URL. Type 5 and type 6 ask for their own page type and every other
     * type asks for the default one, with the app language added.
     */
    private void getLinkInfoFactory() {
        AppUtils.showLoading(getActivity());
        HashMap<String, String> param = new HashMap<>();

        if (type == 5) {
            param.put("type", WebTypeEnum.WEB_TYPE_ENUM_28.getWebType());
        } else if (type == 6) {
            param.put("type", WebTypeEnum.WEB_TYPE_ENUM_29.getWebType());
        } else {
            param.put("type", WebTypeEnum.WEB_TYPE_ENUM_17.getWebType());
        }
        param.put("language", AppUtils.getLanguage());
        HttpClient.getInstance(this)
                .request(ApiUrls.LINK_INFO_FACTORY,
                        param, new LinkInfoFactoryBean(), new HttpCallback3() {
                            @Override
                            public void failed(String msg) {
                                AppUtils.hideLoading();
                                ToastUtils.show(getContext(), msg);
                            }

                            @Override
                            public void success(Object json) {
                                AppUtils.hideLoading();
                                LinkInfoFactoryBean linkInfoFactoryBean = (LinkInfoFactoryBean) json;
                                // A null bean skips loading entirely. Otherwise getData() is read
                                // without a check.
                                if (linkInfoFactoryBean != null) {


                                    // With a draft id, "id" is appended as a query parameter
                                    // before syncing cookies. Example: a returned URL ending
                                    // "?lang=x" becomes "?lang=x&id=" followed by draftId.
                                    if (!StringUtils.isEmpty(draftId)) {
                                        Uri.Builder builder = Uri.parse(linkInfoFactoryBean.getData().getUrl()).buildUpon();
                                        builder.appendQueryParameter("id", draftId);
                                        synCookies(builder.toString());
                                    } else {
                                        synCookies(linkInfoFactoryBean.getData().getUrl());
                                    }

                                }
                            }
                        });
    }

    /**
     * Sends the title, content and an article id to the preview endpoint. No loading indicator is
     * shown, and failure only shows the server message.
     */
    private void getPreviewArticle(String title, String content, String html, ArticleParmBean articleParmBean) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", AppUtils.getToken());
        // The title is sent only when non-empty, so types 5 and 6, which skip the title check, can
        // still preview.
        if (!TextUtils.isEmpty(title))
            param.put("title", title);
        param.put("content", content);
        // Type 7 previews under again_draftId, matching the id used for its draft submit.
        if (type == 7)
            param.put("articleId", again_draftId);
        else
            param.put("articleId", draftId);

        HttpClient.getInstance(this)
                .requestWithResponse(ApiUrls.PREVIEW_ARTICLE,
                        param,
                        new PreviewArticleBean(), new ResponseCallback() {
                            @Override
                            public void failed(String s, String s1, Object o) {
                                ToastUtils.show(getContext(), s1);

                            }

                            @Override
                            public void success(Object json) {
                                // The returned URL and id are copied into the caller's bean, which
                                // keeps the content the page gave, before it is handed on as JSON.
                                PreviewArticleBean previewArticleBean = (PreviewArticleBean) json;
                                ArticleParmBean data = previewArticleBean.getData();
                                articleParmBean.setArticleUrl(data.getArticleUrl());
                                articleParmBean.setArticleId(data.getArticleId());
                                articleParmBean.setGroupName(groupName);
                                if (!StringUtils.isEmpty(groupId)) {
                                    articleParmBean.setGroupId(groupId);
                                }
                                // Opens the detail screen in mode 1. The boolean is true only for
                                // type 3, and the current type is passed through.
                                LongArticleDetailActivity.newInstance(getActivity(), 1, JsonUtils.toJson(articleParmBean), "", draftId, type == 3, "", type);
                            }

                        });
    }

    /**
     * Requests an upload token for the "article" bucket and reads the picked media only after it
     * arrives, because uploadToken and imageUrl must be set before any upload starts. The first
     * item's MIME class picks the path: 1 uploads every picked image as a batch with the progress
     * dialog; any other class uploads only the first item.
     */
    private void getQiNiuToken(Intent data) {
        HashMap<String, String> param = new HashMap<>();
        param.put("bucketName", "article");
        HttpClient.getInstance(getContext())
                .request(ApiUrls.UPLOAD_TOKEN,
                        param,
                        new UploadTokenBean(), new HttpCallback3() {
                            @Override
                            public void failed(String json) {
                                ToastUtils.show(getActivity(), json + "");
                            }

                            @Override
                            public void success(Object json) {
                                UploadTokenBean uploadTokenBean = (UploadTokenBean) json;
                                uploadToken = uploadTokenBean.getData().getUploadToken();
                                imageUrl = uploadTokenBean.getData().getImageUrl();
                                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                                // Resets the shared batch state before refilling it. Any earlier
                                // batch's results are dropped here.
                                lastfileHashMap.clear();
                                position = 0;
                                LocalMedia media = images.get(0);
                                if (PictureMimeType.getMimeType(media.getMimeType()) == 1) {//图片
                                    showPicUplode(0, images.size());

                                    List<String> pathList = new ArrayList<>();
                                    for (int i = 0; i < images.size(); i++) {
                                        // Each key is "android_" plus a fresh random id plus the
                                        // loop index, and it starts with an empty stored name
                                        // until its upload succeeds.
                                        String encryption = "android_" + AppUtils.getRandomId() + i;
                                        lastfileHashMap.put(encryption, "");
                                        pathList.add(images.get(i).getPath());
                                    }
                                    // lastfileHashMap is both the set of keys to upload and the
                                    // map the success callback writes into.
                                    UpdateImage(lastfileHashMap, pathList);


                                } else {//视频音频

                                    // Video and audio upload a single item under one generated
                                    // key, with a text loading indicator in place of the progress
                                    // popup.
                                    String mPath = "android_" + AppUtils.getRandomId() + 0;
                                    AppUtils.showLoadingText(getActivity(), getString(R.string.uploading));
                                    QiniuUploader.getInstance().upload(media.getPath(), mPath, uploadToken, new QiniuUploader.UploadCallback() {
                                        @Override
                                        public void onSuccess(String moduleName) {
                                            AppUtils.hideLoading();
                                            if (PictureMimeType.getMimeType(media.getMimeType()) == 2) {

                                                // Duration is divided by 1000 with integer
                                                // truncation and sent as a string, for example 65432
                                                // becomes "65".
                                                mEditor.insertVideo(getFileRemoteUrl(moduleName), "" + new Long(media.getDuration() / 1000).intValue());
                                            } else if (PictureMimeType.getMimeType(media.getMimeType()) == 3) {

                                                File file = new File(media.getPath());

                                                // Audio also passes the local file's name, taken
                                                // from its path, as the title shown in the editor.
                                                mEditor.insertAudio(getFileRemoteUrl(moduleName), file.getName(), "" + new Long(media.getDuration() / 1000).intValue());
                                            }
                                        }

                                        @Override
                                        public void fail(String err) {
                                            AppUtils.hideLoading();
                                            if (PictureMimeType.getMimeType(media.getMimeType()) == 1) {
                                                mEditor.removeImage(mPath);
                                            }
                                            ToastUtils.show(getActivity(), err);
                                        }

                                        @Override
                                        public void progress(String key, double percent) {

                                        }
                                    });
                                }

                            }
                        });
    }

    /**
     * Binds the toolbar and registers this activity as the checked-change listener for all seven
     * toggles. For type 4 it swaps the media icon and shows the "other" toggle, which stays hidden
     * otherwise.
     */
    private void initView() {
        rl_partner = findViewById(R.id.rl_partner);

        rb_font = findViewById(R.id.rb_font);
        rb_media = findViewById(R.id.rb_media);
        rb_font_color = findViewById(R.id.rb_font_color);
        rb_other = findViewById(R.id.rb_other);
        rb_undo = findViewById(R.id.rb_undo);
        rb_redo = findViewById(R.id.rb_redo);
        rb_keyboard = findViewById(R.id.rb_keyboard);
        if (type == 4) {
            rb_media.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.selector_article_media, 0, 0);
        }
        rb_font.setOnCheckedChangeListener(this);
        rb_media.setOnCheckedChangeListener(this);
        rb_font_color.setOnCheckedChangeListener(this);
        rb_other.setOnCheckedChangeListener(this);
        rb_undo.setOnCheckedChangeListener(this);
        rb_redo.setOnCheckedChangeListener(this);
        rb_keyboard.setOnCheckedChangeListener(this);

        if (type == 4) {
            rb_other.setVisibility(View.VISIBLE);
        }

        // 监听虚拟键盘事件
        rl_partner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int statusBarHeight = KeyboardUtils.getInstance().hasStatusBar(getActivity()) ? KeyboardUtils.getInstance().getStatusBarHeight(getContext()) : 0;
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int displayHeight = r.bottom;
                int heightDiff = getWindow().getDecorView().getRootView().getHeight() - displayHeight - statusBarHeight;
                if (heightDiff <= 0) {
                    keyboardShow = false;
                } else if (heightDiff > 0) {
                    keyboardShow = true;
                }
            }
        });
    }

    /**
     * Returns true only when the top activity of the most recent running task has the same class
     * name as the context's class. An empty task list returns false. On Android 5.0 and later
     * getRunningTasks reports only the caller's own tasks.
     */
    public static boolean isAPPBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getClassName().equals(context.getClass().getName())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Saves html as the article body. relatedType is "3" for type 5 and "2" for type 6, and
     * articleId is sent only when draftId is non-empty.
     */
    private void newArticle(String html, String desc) {

        AppUtils.showLoading(getActivity());
        HashMap<String, String> param = new HashMap<>();
        param.put("token", AppUtils.getToken());
        param.put("content", html);
        if (!TextUtils.isEmpty(draftId))
            param.put("articleId", draftId);

        if (type == 5) {
            param.put("relatedType", "3");
        } else if (type == 6) { //课程
            param.put("relatedType", "2");
        }

        HttpClient.getInstance(getContext())
                .request(ApiUrls.NEW_ARTICLE,
                        param, new NewArticleBean(), new HttpCallback3() {

                            @Override
                            public void failed(String msg) {
                                AppUtils.hideLoading();
                                ToastUtils.show(getContext(), msg);
                            }

                            @Override
                            public void success(Object json) {
                                AppUtils.hideLoading();
                                NewArticleBean newArticleBean = (NewArticleBean) json;
                                Intent intent = new Intent();
                                intent.putExtra("articleDescId", newArticleBean.getData());//直播desc
                                intent.putExtra("desc", desc);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
    }

    /**
     * Empty ids are left out of the intent, so the hasExtra checks in onCreate treat them as
     * absent and the fields keep their "" defaults.
     */
    public static void newInstance(Context context, int type, String articleID, String groupId) {
        Intent intent = new Intent(context, LongArticleActivity.class);
        if (!TextUtils.isEmpty(articleID)) {
            intent.putExtra("draftId", articleID);
        }
        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra("groupId", groupId);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same as above, plus groupName, which preview and publish copy into the article params.
     */
    public static void newInstance(Context context, int type, String articleID, String groupId, String groupName) {
        Intent intent = new Intent(context, LongArticleActivity.class);
        if (!TextUtils.isEmpty(articleID)) {
            intent.putExtra("draftId", articleID);
        }
        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra("groupId", groupId);
        }
        if (!TextUtils.isEmpty(groupName)) {
            intent.putExtra("groupName", groupName);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Starts for a result with no group info. The result comes from newArticle on type 5 or 6
     * saves.
     */
    public static void newInstanceLive(Activity activity, int type, String articleID, int requestCode) {
        Intent intent = new Intent(activity, LongArticleActivity.class);
        intent.putExtra("type", type);
        if (!TextUtils.isEmpty(articleID)) {
            intent.putExtra("draftId", articleID);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes a Serializable RichTextBean. onCreate reads it only when type is 4, which restores
     * its content and page title.
     */
    public static void newInstanceWebView(Context context, int type, RichTextBean richTextBean) {
        Intent intent = new Intent(context, LongArticleActivity.class);
        if (richTextBean != null)
            intent.putExtra("richText", richTextBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Order matters here. type and richTextBean are read first because the chrome client, the
     * titles and initView branch on them. The settings and the bridge are in place before
     * getLinkInfoFactory starts the request that loads the page. The autosave runnable is only
     * built here; saveArticle first posts it once the page finishes.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_long_article);
        handler = new Handler();
        type = getIntent().getIntExtra("type", -1);
        if (type == 4) {
            richTextBean = (RichTextBean) getIntent().getSerializableExtra("richText");
        }

        mEditor = this.findViewById(R.id.editor);
        fl_edit = this.findViewById(R.id.fl_edit);
        WebSettings settings = mEditor.getSettings();
        // Appends an app marker to the default user agent sent with the page's requests.
        String userAgentString = settings.getUserAgentString() + "; YouBang_App_Android";
        settings.setUserAgentString(userAgentString);
        settings.setJavaScriptEnabled(true);
        // Remote WebView debugging is enabled only in debug builds on KitKat and later.
        if (BuildUtils.DebugSwitch.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // No cache, so every load of the editor page goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        mEditor.requestFocus();
        // Exposes this activity's @JavascriptInterface methods to the page as "APPMETHOD". These
        // methods run on a WebView background thread, which is why they post UI work with
        // runOnUiThread.
        mEditor.addJavascriptInterface(this, "APPMETHOD");
        mEditor.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At full progress, screens opened with a draft id turn both buttons red. For type
                // 4 the passed content is restored, and the title field is hidden when getIsTitle
                // is "0".
                if (newProgress == 100) {
                    if (getIntent().hasExtra("draftId")) {
                        getRight().setTextColor(ContextCompat.getColor(LongArticleActivity.this, R.color.colorsDD0000));
                        getRight1().setTextColor(ContextCompat.getColor(LongArticleActivity.this, R.color.colorsDD0000));
                    }
                    if (type == 4 && richTextBean != null) {
                        if ("0".equals(richTextBean.getIsTitle())) {//是否设置标题
                            mEditor.hideTitle();
                        }
                        if (!TextUtils.isEmpty(richTextBean.getContent())) {
                            mEditor.setHtml(richTextBean.getContent());
                        }
                    }
                }
            }
        });

        mEditor.setWebViewClient(new EditorWebViewClient());

        if (getIntent().hasExtra("draftId")) {
            draftId = getIntent().getStringExtra("draftId");
        }
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
        }
        if (getIntent().hasExtra("groupName")) {
            groupName = getIntent().getStringExtra("groupName");
        }
        getLinkInfoFactory();


        mEditor.setOnTextChangeListener(new RichEditorWebview.TextChangeListener() {
        });


        // Types 4, 5 and 6 get a single finish button, and for 5 and 6 a fixed title replaces any
        // passed page title. The other types get next-step and a visible preview button. Both
        // buttons start gray until the page reports state "1".
        if (type == 4 || type == 5 || type == 6) {
            if (richTextBean != null) {
                getmTv_title().setText(richTextBean.getPageTitle());
            }
            getRight().setText(getString(R.string.title_sum_finish));
            if (type == 5) {
                getmTv_title().setText(getString(R.string.live_desc_title));
            } else if (type == 6) {
                getmTv_title().setText(getString(R.string.live_course_title));
            }
        } else {
            getmTv_title().setText(getString(R.string.str_article_push));
            getRight().setText(getString(R.string.btn_next_step));
            getRight1().setText(getString(R.string.preview_title));
            getRight1().setVisibility(View.VISIBLE);
        }
        getRight().setTextColor(ContextCompat.getColor(this, R.color.gray_line));
        getRight1().setTextColor(ContextCompat.getColor(this, R.color.gray_line));

        // Types 1, 2, 3 and 7 may offer to keep a draft, type 8 asks before leaving, and every
        // other type closes at once. onKeyDown uses the same mapping for the back key.
        getLeft().setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                isDestory = true;
                if (type == 1 || type == 2 || type == 3 || type == 7 || type == 8) {
                    if (type == 8) {
                        showEditDialog();
                    } else {
                        finishSave();
                    }
                } else {
                    finish();
                }
            }
        });
        getRight1().setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped. Autosave is stopped and the stored params are
                // blanked before content is read; onResume restarts autosave when the user comes
                // back from the preview screen.
                if(ClickUtils.isFastClick())
                   return;
                handler.removeCallbacks(runnable);
                AppUtils.saveSharedPreference(LongArticleActivity.this, "User", "articleParmBean", "");

                mEditor.fetchAllParams(new RichEditorWebview.ContentCallback() {
                    @Override
                    public void onResult(String json) {
                        // The raw JSON is kept in content. Preview needs a non-empty title except
                        // for types 5 and 6, and a non-empty desc for every type.
                        content = json;
                        articleParmBean = JsonUtils.fromJson(json, new TypeToken<ArticleParmBean>() {
                        });
                        if (articleParmBean != null) {
                            if (type != 5 && type != 6 && TextUtils.isEmpty(articleParmBean.getTitle())) {
                                ToastUtils.show(getContext(), getString(R.string.article_empty_title_msg));
                                return;
                            }
                            if (TextUtils.isEmpty(articleParmBean.getDesc())) {
                                ToastUtils.show(getContext(), getString(R.string.article_empty_msg));
                                return;
                            }

                            getPreviewArticle(articleParmBean.getTitle(), articleParmBean.getContent(), content, articleParmBean);
                        }
                    }
                });
            }
        });
        getRight().setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // Same guard and autosave stop as the preview button. The parse below goes into a
                // local bean, so the articleParmBean field stays as the last preview left it.
                if(ClickUtils.isFastClick())
                    return;
                handler.removeCallbacks(runnable);
                AppUtils.saveSharedPreference(LongArticleActivity.this, "User", "articleParmBean", "");

                mEditor.fetchAllParams(new RichEditorWebview.ContentCallback() {
                    @Override
                    public void onResult(String json) {
                        content = json;
                        ArticleParmBean articleParmBean = JsonUtils.fromJson(json, new TypeToken<ArticleParmBean>() {
                        });
                        if (articleParmBean != null) {
                            // Type 4 needs a desc, posts event 116 with the raw JSON and closes.
                            // Types 5 and 6 need content and save through newArticle. Every other
                            // type needs a title and a desc, then passes the bean with group and
                            // draft ids to the publish screen.
                            if (type == 4) {
                                if (TextUtils.isEmpty(articleParmBean.getDesc())) {
                                    ToastUtils.show(getContext(), getString(R.string.content_cannot_empty));
                                    return;
                                }
                                MsgEvent msgEvent = new MsgEvent(116);
                                msgEvent.setObject(content);
                                eventBus.post(msgEvent);
                                finish();
                            } else if (type == 5 || type == 6) {
                                if (TextUtils.isEmpty(articleParmBean.getContent())) {
                                    ToastUtils.show(getContext(), getString(R.string.content_cannot_empty));
                                    return;
                                }
                                newArticle(articleParmBean.getContent(), articleParmBean.getDesc());

                            } else {
                                if (TextUtils.isEmpty(articleParmBean.getTitle())) {
                                    ToastUtils.show(getContext(), getString(R.string.article_empty_title_msg));
                                    return;
                                }
                                if (TextUtils.isEmpty(articleParmBean.getDesc())) {
                                    ToastUtils.show(getContext(), getString(R.string.article_empty_msg));
                                    return;
                                }
                                if (!StringUtils.isEmpty(groupId)) {
                                    articleParmBean.setGroupId(groupId);
                                }
                                articleParmBean.setArticleId(draftId);
                                articleParmBean.setGroupName(groupName);
                                LongArticlePublishActivity.start(getActivity(), JsonUtils.toJson(articleParmBean), draftId, type == 3, type, again_draftId);
                            }
                        }

                    }
                });
            }
        });
        initView();
        // 每5秒把编辑内容保存到本地草稿
        runnable = new Runnable() {
            @Override
            public void run() {
                mEditor.fetchContentState(new RichEditorWebview.ContentCallback() {
                    @Override
                    public void onResult(String json) {
                        if (json.equals("1")) {
                            String logText = "articleParmBean===" + json;
                            mEditor.fetchAllParams(new RichEditorWebview.ContentCallback() {
                                @Override
                                public void onResult(String json) {
                                    ArticleParmBean articleParmBean = JsonUtils.fromJson(json, new TypeToken<ArticleParmBean>() {
                                    });
                                    if (articleParmBean != null) {
                                        articleParmBean.setContent(articleParmBean.getContent());
                                        AppUtils.saveSharedPreference(LongArticleActivity.this, "User", "articleParmBean", JsonUtils.toJson(articleParmBean));
                                    }
                                }
                            });
                        }
                    }
                });

                handler.postDelayed(this, 5 * 1000);
            }
        };

    }

    /**
     * For types 1, 2, 3, 7 and 8, the back key's down event is consumed and routed like the left
     * button. Other keys and types fall through to the default handling.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (type == 1 || type == 2 || type == 3 || type == 7 || type == 8) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (type==8){
                        showEditDialog();
                    }else{
                        finishSave();
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restarts autosave only after the first page load has set isFirst. Before that,
     * onPageFinished starts it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            saveArticle();
        }

    }

    /**
     * Removes the pending autosave post so no new run is scheduled while paused. A fetch already
     * started still calls back.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    /**
     * Posts the runnable to run at once. After that it keeps rescheduling itself until
     * removeCallbacks is called.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void saveArticle() {
        handler.post(runnable);
    }

    /**
     * Asks whether to retry failed uploads. Continue resets position and reruns UpdateImage with
     * only the failed keys and paths, keeping the progress popup and the earlier results in
     * lastfileHashMap. Cancel inserts every image that did upload, skipping empty values, and
     * dismisses the progress popup.
     */
    private void showContinue_Loading(HashMap<String, String> failedFileName, List<String> failedPathList) {
        List<String> urllist = new ArrayList<>();
        DialogUtils.getInstance().showSendToOpticFinishDialog(this, getString(R.string.str_some_pics_not_loaded),
                getString(R.string.cancel), getString(R.string.str_continue_loading), false, new DialogUtils.ActionListener() {
                    @Override
                    public void onEnter() {
                        position = 0;
                        UpdateImage(failedFileName, failedPathList);
                    }
                }, new DialogUtils.CancelListener() {
                    @Override
                    public void onCancel() {
                        if (lastfileHashMap.size() > 0) {
                            for (String key : lastfileHashMap.keySet()) {
                                if (!StringUtils.isEmpty(lastfileHashMap.get(key))) {
                                    urllist.add(getFileRemoteUrl(lastfileHashMap.get(key)));
                                }
                            }
                        }
                        dialog.dismiss();
                        mEditor.insertImages(JsonUtils.toJson(urllist));
                    }
                });
    }

    /**
     * Event 111 closes the editor. Event 202 carries an article id saved elsewhere: type 7 keeps
     * it in again_draftId and every other type in draftId, so later previews, saves and draft
     * submits reuse it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        if (msgEvent.getMsg() == 111) {
            finish();
        } else if (msgEvent.getMsg() == 202) {
            if (type == 7) {
                again_draftId = msgEvent.getArticleId();
            } else {
                draftId = msgEvent.getArticleId();
            }

        }
    }

    /**
     * When the page reports content state "1", asks whether to keep a draft; any other state
     * closes at once. Both dialog choices stop autosave and blank the stored params, but only yes
     * submits.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void finishSave() {
        mEditor.fetchContentState(new RichEditorWebview.ContentCallback() {
            @Override
            public void onResult(String json) {
                if (json.equals("1")) {
                    DialogUtils.getInstance().showSendToOpticFinishDialog(getActivity(), getString(R.string.article_draft_msg),
                            getString(R.string.str_no), getString(R.string.str_yes),
                            true,
                            new DialogUtils.ActionListener() {
                                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                @TargetApi(Build.VERSION_CODES.KITKAT)
                                @Override
                                public void onEnter() {
                                    handler.removeCallbacks(runnable);
                                    AppUtils.saveSharedPreference(LongArticleActivity.this, "User", "articleParmBean", "");
                                    ArticleDraftBean articleParmBean = new ArticleDraftBean();
                                    mEditor.fetchAllParams(new RichEditorWebview.ContentCallback() {
                                        @Override
                                        public void onResult(String json) {
                                            ArticleParmBean articleParmBean = JsonUtils.fromJson(json, new TypeToken<ArticleParmBean>() {
                                            });
                                            // Send type "2" marks this submit as a draft. Event
                                            // 113 is posted and the screen closes only after the
                                            // server accepts it.
                                            articleParmBean.setSendType("2");
                                            articleParmBean.setContent(articleParmBean.getContent());
                                            // The article id is set only when draftId is
                                            // non-empty. Type 7 then uses again_draftId, even if
                                            // that value is empty.
                                            if (!StringUtils.isEmpty(draftId)) {
                                                if (type == 7)
                                                    articleParmBean.setArticleId(again_draftId);
                                                else
                                                    articleParmBean.setArticleId(draftId);
                                            }
                                            ArticlePublisher.getInstance(LongArticleActivity.this).submitArticle(LongArticleActivity.this, articleParmBean, new ResponseCallback() {
                                                @Override
                                                public void failed(String s, String s1, Object o) {
                                                    ToastUtils.show(getContext(), s1);
                                                }

                                                @Override
                                                public void success(Object json) {
                                                    MsgEvent msgEvent = new MsgEvent(113);
                                                    eventBus.post(msgEvent);
                                                    finish();
                                                }
                                            });
                                        }
                                    });
                                }
                            }, new DialogUtils.CancelListener() {
                                @Override
                                public void onCancel() {
                                    handler.removeCallbacks(runnable);
                                    AppUtils.saveSharedPreference(LongArticleActivity.this, "User", "articleParmBean", "");
                                    finish();
                                }
                            });
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Code 188 reads the picked list only to check that it is non-empty; getQiNiuToken reads it
     * again from the same intent once the token arrives. Code 1001 is the map picker: it acts only
     * on RESULT_OK, missing coordinates default to 0, and all values go to the page as strings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 图片选择
            case 188:
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images.size() > 0) {
                    getQiNiuToken(data);
                }
                break;
            case 1001://地图
                if (resultCode == RESULT_OK) {
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String address = data.getStringExtra("address");
                    mEditor.insertAddress(latitude + "", longitude + "", address);
                }
                break;
        }
    }


    /**
     * Called on every state change, including the setChecked(false) calls made here. So checking
     * one popup toggle dismisses the others' popups through their own else branches. Each popup
     * toggle calls backupRange on the editor before opening its popup.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Uses the last layout-based guess, so a toggle right after the keyboard opens or
            // closes can act on the previous state.
            case R.id.rb_keyboard:
                if (keyboardShow) {
                    KeyboardUtils.getInstance().hideKeyboard(getActivity());
                } else {
                    KeyboardUtils.getInstance().showKeyboard(getActivity());
                }
                break;
            case R.id.rb_undo:
                mEditor.undo();
                break;
            case R.id.rb_redo:
                mEditor.redo();
                break;
            // 字号
            case R.id.rb_font:
                if (isChecked) {
                    rb_media.setChecked(false);
                    rb_font_color.setChecked(false);
                    rb_other.setChecked(false);
                    mEditor.backupRange();
                    fontPopupWindow = DialogUtils.getInstance().showArticleFontPopup(getActivity(), rb_font,
                            fontStyle,
                            new DialogUtils.FontStyleListener() {
                                @Override
                                public void onChecked(View view, int viewId, boolean isChecked) {
                                    switch (viewId) {
                                        // Size and alignment options act only when checked.
                                        // Heading, bold, italic and the two list options run on
                                        // any change, so unchecking runs the editor command again.
                                        case R.id.cb_font_a1:
                                            if (isChecked)
                                                mEditor.setFontSize("small");
                                            break;
                                        case R.id.cb_font_a2:
                                            if (isChecked)
                                                mEditor.setFontSize("medium");
                                            break;
                                        case R.id.cb_font_a3:
                                            if (isChecked)
                                                mEditor.setFontSize("big");
                                            break;
                                        case R.id.cb_font_a4:
                                            mEditor.setHeading(1);
                                            break;
                                        case R.id.cb_font_bold:
                                            mEditor.bold();
                                            break;
                                        case R.id.cb_font_italic:
                                            mEditor.italic();
                                            break;
                                        case R.id.cb_font_left:
                                            if (isChecked)
                                                mEditor.justifyLeft();
                                            break;
                                        case R.id.cb_font_center:
                                            if (isChecked)
                                                mEditor.justifyCenter();
                                            break;
                                        case R.id.cb_font_right:
                                            if (isChecked)
                                                mEditor.justifyRight();
                                            break;
                                        case R.id.cb_font_point:
                                            mEditor.bullets();
                                            break;
                                        case R.id.cb_font_number:
                                            mEditor.numbers();
                                            break;
                                    }
                                }
                            });
                } else {
                    if (fontPopupWindow != null)
                        fontPopupWindow.dismiss();
                }
                break;
            // 媒体
            case R.id.rb_media:
                if (isChecked) {
                    rb_font.setChecked(false);
                    rb_font_color.setChecked(false);
                    rb_other.setChecked(false);
                    mEditor.backupRange();
                    // The media popup gets mode "3" and the current type, and the "other" popup
                    // gets mode "4". Each choice dismisses the popup before starting its own flow.
                    mediaPopupWindow = DialogUtils.getInstance().showArticleToolPopup(getActivity(), rb_media, "3", type,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.iv_video:
                                            mediaPopupWindow.dismiss();
                                            // Video and audio allow one pick and images up to
                                            // nine. The picks come back through onActivityResult.
                                            ImagePickerManager.getInstance().pickVideo(getActivity(), 1, false);
                                            break;
                                        case R.id.iv_image:
                                            mediaPopupWindow.dismiss();
                                            ImagePickerManager.getInstance().pickImage(getActivity(), 9, true, false);
                                            break;
                                        case R.id.iv_music:
                                            mediaPopupWindow.dismiss();
                                            ImagePickerManager.getInstance().pickAudio(getActivity(), 1, false);
                                            break;
                                    }
                                }
                            });
                } else {
                    if (mediaPopupWindow != null)
                        mediaPopupWindow.dismiss();
                }
                break;
            // 文字颜色
            case R.id.rb_font_color:
                if (isChecked) {
                    rb_font.setChecked(false);
                    rb_other.setChecked(false);
                    rb_media.setChecked(false);
                    mEditor.backupRange();
                    colorPopupWindow = DialogUtils.getInstance().showArticleColorPopup(getActivity(), rb_font_color,
                            fontStyle,
                            new DialogUtils.SingleInputListener() {
                                @Override
                                public void onEnter(String color) {
                                    mEditor.setTextColor(color);
                                }
                            });
                } else {
                    if (colorPopupWindow != null)
                        colorPopupWindow.dismiss();
                }
                break;
            // 其他
            case R.id.rb_other:
                if (isChecked) {
                    rb_font.setChecked(false);
                    rb_font_color.setChecked(false);
                    rb_media.setChecked(false);
                    mEditor.backupRange();
                    otherPopupWindow = DialogUtils.getInstance().showArticleToolPopup(getActivity(), rb_other, "4", type,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        // 链接
                                        case R.id.iv_link_url:
                                            otherPopupWindow.dismiss();
                                            // The link dialog returns a title and URL that are
                                            // inserted as one link.
                                            DialogUtils.getInstance().showArticleLinkDialog(getActivity(), new DialogUtils.LinkInsertListener() {
                                                @Override
                                                public void onLinkInserted(String title, String url) {
                                                    mEditor.insertLinkTitle(title, url);
                                                }
                                            });
                                            break;
                                        // 地址
                                        case R.id.iv_address:
                                            otherPopupWindow.dismiss();
                                            Intent intent = new Intent();
                                            intent.setClass(getContext(), GaodeMapActivity.class);
                                            intent.putExtra("publishactivity","gaode");
                                            // Request code 1001 matches the map branch in
                                            // onActivityResult, which inserts the chosen address.
                                            startActivityForResult(intent, 1001);


                                            break;
                                    }
                                }
                            });
                } else {
                    if (otherPopupWindow != null)
                        otherPopupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * The page asks to rename an audio item with JSON holding "id" and "title". A missing key or
     * bad JSON throws, and the catch drops it. The title given back by the dialog, not the
     * original one, is sent to setAudioTitle with the same id.
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void ybApp_popupSetAudioTitle(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                final String id = object.getString("id");
                final String title = object.getString("title");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                DialogUtils.getInstance().showAudioLinkDialog(getActivity(), title, new DialogUtils.LinkInsertListener() {
                    @Override
                    public void onLinkInserted(String title, String url) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mEditor.setAudioTitle(id, title);
                            }
                        });
                    }
                });
                    }
                });
            } catch (Exception e) {

            }
        }

    }

    /**
     * Runs on the bridge thread and only stores the string. The UI thread reads it when a font or
     * color popup opens.
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void ybApp_setCommandState(String json) {
        fontStyle = json;
    }

    /**
     * "0" turns both buttons gray and "1" turns them blue; any other value changes nothing. Only
     * the color changes; the click handlers still run either way.
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void ybApp_setPreviewState(String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (json.equals("0")) {
                    getRight().setTextColor(ContextCompat.getColor(LongArticleActivity.this, R.color.gray_line));
                    getRight1().setTextColor(ContextCompat.getColor(LongArticleActivity.this, R.color.gray_line));
                } else if (json.equals("1")) {
                    getRight().setTextColor(ContextCompat.getColor(LongArticleActivity.this, R.color.app_theme_blue));
                    getRight1().setTextColor(ContextCompat.getColor(LongArticleActivity.this, R.color.app_theme_blue));
                }
            }
        });

    }

    /**
     * "0" makes the toolbar transparent and shrinks it to 1x1 instead of removing it, so it stays
     * in the layout. "1" restores full width and wrap height. The string check runs on the bridge
     * thread and the layout change on the UI thread.
     */
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void ybApp_setStyleIconState(String json) {
        if (json.equals("0")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fl_edit.setAlpha(0);
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) fl_edit.getLayoutParams();
                    linearParams.height = 1;
                    linearParams.width = 1;
                    fl_edit.setLayoutParams(linearParams);
                }
            });

        } else if (json.equals("1")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fl_edit.setAlpha(1);
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) fl_edit.getLayoutParams();
                    linearParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    fl_edit.setLayoutParams(linearParams);
                }
            });

        }
    }

    /**
     * Type 8 exit confirmation. OK closes the editor without saving, and cancel leaves it open.
     */
    public void showEditDialog() {
        DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), "",
                getString(R.string.enter_edit), getString(R.string.ok), getString(R.string.no),
                true, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onEnter() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Builds a new progress popup on every call and replaces the shared fields. The bar's max is
     * second and its progress is first, while the text shows first + 1. Example: (0, 4) gives an
     * empty bar with "1/4".
     */
    public void showPicUplode(int first, int second) {
        view = LayoutInflater.from(this).inflate(R.layout.pic_uploade, null);
        dialog = new PopupDialog(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, view, R.style.MyAlertDialog);
        int width = AppUtils.getScreenWidth(LongArticleActivity.this) * 12 / 15;
        dialog.setCanceledOnTouchOutside(false);
        progressBar = view.findViewById(R.id.progressBar);
        tv_progress = view.findViewById(R.id.tv_progress);
        progressBar.setMax(second);
        progressBar.setProgress(first);
        tv_progress.setText(first + 1 + "/" + second);
        dialog.show();
    }

    /**
     * Syncs cookies for url through AppUtils with an empty JSON object, then loads it. If the sync
     * throws, the catch also skips loadUrl, so the page never loads.
     */
    protected void synCookies(String url) {
        JSONObject object = new JSONObject();
        try {
            AppUtils.syncCookies(mContext, url, object);
            if (url != null)
                mEditor.loadUrl(url);
        } catch (Exception e) {

        }
    }

    /**
     * For types other than 4, the first finished load sets isFirst, focuses the title on new
     * articles and starts autosave. Type 4 never autosaves.
     */
    protected class EditorWebViewClient extends WebViewClient {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onPageFinished(final WebView webView, String url) {
            if (type != 4) {
                isFirst = true;
                if (StringUtils.isEmpty(draftId))
                    mEditor.focusTitle();
                saveArticle();
            }

        }

        /**
         * A URL that fails UTF-8 decoding returns false, so the WebView loads it itself. The
         * decoded value is discarded; the call only checks that decoding works.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            try {
                URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return false;
            }
            // URLs containing "re-callback" or "re-state" are consumed without loading. Anything
            // else goes to the default handling.
            if (url.contains("re-callback")) {
                return true;
            }
            if (url.contains("re-state")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
