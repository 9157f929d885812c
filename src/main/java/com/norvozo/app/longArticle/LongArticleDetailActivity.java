/*
 * Displays a long article in a WebView in one of two modes chosen by the "type" extra. Mode 1
 * previews a draft whose JSON arrives through a static field. Mode 2 fetches a published article
 * by id, passes the response through the group-permission check, and only then builds its views.
 * The first time the page reports 100% progress, it fills the favourites strip, the comment list
 * and the audio bar. Comments, rewards, favourites, sharing and the overflow menu each post to an
 * endpoint, then patch the local bean and adapters. Most changes are broadcast to other screens as
 * EventBus message 214.
 */
package com.norvozo.app.longArticle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Enum.WebTypeEnum;
import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.BaseWebActivity;
import com.norvozo.app.activitys.CommunitySpaceActivity;
import com.norvozo.app.adapter.CommentListAdapter;
import com.norvozo.app.base.tools.BuildUtils;
import com.norvozo.app.beans.ArticleCommentBean;
import com.norvozo.app.beans.ArticleParmBean;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.beans.LinkInfoFactoryBean;
import com.norvozo.app.beans.LongArticleDetailBean;
import com.norvozo.app.beans.LongArticleListBean;
import com.norvozo.app.beans.LongArticlesImageBrowserBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.SendArticleCommentBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.longArticle.adapter.ArticleCommentAdapter;
import com.norvozo.app.longArticle.adapter.ArticleStoreAdapter;
import com.norvozo.app.personalcenter.GeekAuthActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ActivityStackManager;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.utils.AnimationHelper;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.CustomLinearLayoutManager;
import com.norvozo.app.widget.photoview.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LongArticleDetailActivity extends BaseWebActivity implements View.OnClickListener {
    /**
     * Mode selected by the "type" extra: 1 is the draft preview and 2 is the published article.
     * When the extra is missing it is -1, and onCreate then builds no views and sends no request.
     */
    private int type;
    /**
     * Static so that newInstance can hand the preview JSON to the instance it starts without
     * putting it in the intent. It lives past the activity until an exit path sets it to null, and
     * each mode 1 launch overwrites it.
     */
    private static String params;
    private String draftId;
    private int articleType;
    /**
     * Latches the first 100% progress report, so the one-time setup in onProgressChanged runs once
     * per activity even if the page loads again.
     */
    private boolean loadOver;
    private ImageView tv_reward_article, tv_store_article, tv_share_article;
    /**
     * Coin type for a reward, set to "1" by the reward dialog's onPaid callback and read only when
     * replyCommentType is 2.
     */
    String CoinType;
    String rewardPrice;
    /**
     * Comment page counter: articleCommentList resets it to 1 on a fresh load and increments it
     * when loading more.
     */
    private int pageNo;
    /**
     * Reply target recorded by the adapter's reply callback and read by sendComment when
     * replyCommentType is 1.
     */
    private String replyCommentId, toMemberId;
    private String replyUserName;
    private int replyPosition;
    /**
     * Selects the request shape in sendComment: 0 is a plain comment, 1 is a reply to
     * replyCommentId, and 2 is a reward. Every successful send resets it to 0.
     */
    private int replyCommentType = 0;
    String rewardContent;
    private LinearLayout ll_store_list, ll_comment;
    /**
     * Detail response for mode 2. It is null in preview mode and until getArticleDetail succeeds,
     * which is why most click handlers check it before use.
     */
    private LongArticleDetailBean longArticleBean;
    private EditText send_comment_edit;
    private ArticleParmBean articleParmBean;
    private ArticleCommentAdapter articleCommentAdapter;
    private ArticleStoreAdapter articleStoreAdapter;
    private RecyclerView recycler_store, recycler_comment;
    private String id;
    /**
     * Net number of comments this screen sent minus those it deleted; setData returns it to the
     * caller. Comments loaded from the server are not counted, so deleting two of them without
     * sending any gives -2.
     */
    private int commentCount = 0;
    private LinearLayout ll_music;
    private CircleImageView music_img;
    private LinearLayout ll_group;
    private CircleImageView group_img;
    private ImageView iv_group_close;
    /**
     * Read from the intent only when a "groupId" extra exists; it decides whether the group badge
     * is shown.
     */
    private boolean isGroupShare;
    private String previewUrl = "";
    private String UserImage = "";
    /**
     * Article id, taken from the preview params or from the loaded detail. It is matched against
     * the player's current audio and sent with message 202.
     */
    private String mArticlrId = "";
    private String groupId = "";
    /**
     * The viewer's role in the article's group, copied from the detail's share group info and
     * handed to the overflow dialog; it stays null when no group info came back.
     */
    private String memberRole;

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.article_detail);
        // -1 when absent, which matches neither branch below.
        type = getIntent().getIntExtra("type", -1);
        // The share flag is only read inside this check, so an "isGroupShare" extra sent without a
        // "groupId" extra is ignored.
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
            if (getIntent().hasExtra("isGroupShare")) {
                isGroupShare = getIntent().getBooleanExtra("isGroupShare", false);
            }
        }
        // Preview data is already held in the static params, so views are built at once. Mode 2
        // defers initView until the detail request and the group check complete.
        if (type == 1) {
            articleType = getIntent().getIntExtra("articleType", -1);
            initView(type);
        } else if (type == 2) {
            id = getIntent().getStringExtra("id");
            getArticleDetail();
        }
        if (type == 2) {
            AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_community_article_details.getEventID());
        }
    }


    /**
     * Fetches the article by id, adding groupId when the screen was opened from a group. Success
     * stores the response and continues in initViewUI. Failure replaces the content and the bottom
     * bar with the error view and hides the title.
     */
    private void getArticleDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("articleId", id);
        if (!android.text.TextUtils.isEmpty(groupId)) {
            //社群ID
            map.put("groupId", groupId);
        }
        HttpClient.getInstance(this).post(ApiUrls.ARTICLE_DETAIL, map, new LongArticleDetailBean(), new HttpCallback3() {
            @Override
            public void success(Object response) {
                longArticleBean = (LongArticleDetailBean) response;
                // Shows the loading indicator; setWebviewHeight dismisses it once the page script
                // reports its height.
                AppUtils.showLoading(getActivity());
                // Share group info can be null for an article outside a group; initViewUI then
                // leaves memberRole unset.
                initViewUI(longArticleBean.getData().getShareGroupInfo());
            }

            @Override
            public void failed(String message) {
                View view = findViewById(R.id.view_error);
                EmptyViewHelper.getInstance(getActivity()).showError(getActivity(), view, message);
                view.setVisibility(View.VISIBLE);
                hideTitle();
                findViewById(R.id.ll_comment).setVisibility(View.GONE);//底部点赞回复
                findViewById(R.id.scroll_view).setVisibility(View.GONE);//WEB内容
                AppUtils.dismissLoading();
            }
        });
    }

    /**
     * Requests the link for web type 18 in the current app language. It loads that link through
     * synCookies, so cookies are synced before the page opens. A failure is silently dropped, and
     * a null bean skips the load.
     */
    private void getLinkInfoFactory() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", WebTypeEnum.WEB_TYPE_ENUM_18.getWebType());
        map.put("language", AppUtils.getLanguage());
        HttpClient.getInstance(this).post(ApiUrls.LINK_INFO_FACTORY, map, new LinkInfoFactoryBean(), new HttpCallback3() {
            @Override
            public void success(Object response) {
                LinkInfoFactoryBean bean = (LinkInfoFactoryBean) response;
                if (bean != null) {
                    synCookies(bean.getData().getUrl());
                }
            }

            @Override
            public void failed(String message) {

            }
        });
    }

    /**
     * Profile of the signed-in user, cached by toGeekAuthActivity.
     */
    private UserInfoBean userInfo;

    /**
     * Runs after the detail arrives. It records the viewer's group role, then hands the group info
     * to the base class's showGroupAuthority. Views are built inside that listener's onResult
     * rather than here.
     */
    public void initViewUI(GroupSpaceDetailBean.GroupSpaceDetail groupDetail) {
        if (groupDetail != null) {
            memberRole = groupDetail.getMemberRole();
        }
        showGroupAuthority(groupDetail, new BaseActivity.GroupDetailListener() {
            @Override
            public void onResult(GroupSpaceDetailBean.GroupSpaceDetail groupDetail) {
                initView(type);
                // The group badge needs both a launch as a group share and a group passed back by
                // the authority check.
                if (groupDetail != null && isGroupShare) {
                    ll_group.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(LongArticleDetailActivity.this, groupDetail.getGroupImage(), group_img);
                }
            }
        });
    }

    /**
     * Configures the WebView, then sets up the title bar, bottom bar and lists for the current
     * mode. It ends with the views shared by both modes and their click listeners.
     */
    @SuppressLint("JavascriptInterface")
    private void initView(int type) {
        // Remote debugging of page content is turned on only for debug builds, and only on API
        // levels that offer the call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (com.tool.common.util.BuildUtils.Companion.isDebug()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        webView = findViewById(R.id.webView);
        WebSettings mWebSetting = webView.getSettings();//获取WebSettings对象
        //User-Agent 追加“ YouBang_App_Android”后缀标识
        mWebSetting.setUserAgentString(mWebSetting.getUserAgentString() + "; YouBang_App_Android");
        mWebSetting.setJavaScriptEnabled(true);                 //启用js功能
        mWebSetting.setDomStorageEnabled(true);                 //开启docment.stroage功能
        mWebSetting.setLoadWithOverviewMode(true);              //自适应
        // No cache, so each open fetches the current version of the article page.
        mWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);    //不使用缓存
        mWebSetting.setBuiltInZoomControls(true);               //启用内置缩放
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);// 允许JS自动打开窗口
        mWebSetting.setBlockNetworkImage(false);//非堵塞WEB图片网络下载
        mWebSetting.setLoadsImagesAutomatically(true); //加载网络图片。
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        LinearLayout ll_bottom = (LinearLayout) findViewById(R.id.ll_article_bottom);
        Drawable drawable;
        // In mode 2 the article URL is loaded here after cookie sync. In preview mode
        // longArticleBean is null, and the URL comes from the parsed params further down.
        if (longArticleBean != null) {
            synCookies(longArticleBean.getData().getArticleUrl());
        }
        // Exposes this activity's @JavascriptInterface methods, such as setWebviewHeight and
        // ybApp_requestError, to page script under the name APPMETHOD.
        webView.addJavascriptInterface(this, "APPMETHOD");
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can reach 100 more than once; loadOver keeps the setup below to the
                // first time.
                if (newProgress == 100 && !loadOver) {
                    loadOver = true;
                    if (type == 2) {
                        if (longArticleBean != null) {
                            mArticlrId = longArticleBean.getData().getArticleId();
                            UserImage = longArticleBean.getData().getUserImage();
                            // "1" means the viewer has already favourited the article, so the
                            // filled icon is shown.
                            if (longArticleBean.getData().getIsStore().equals("1")) {
                                tv_store_article.setImageResource(R.mipmap.active_store);
                            }
                            // The favourites strip is shown only when at least one member has
                            // favourited the article.
                            if (longArticleBean.getData().getStoreList().size() > 0) {
                                ll_store_list.setVisibility(View.VISIBLE);
                                articleStoreAdapter.addAll(longArticleBean.getData().getStoreList());
                                articleStoreAdapter.notifyDataSetChanged();
                            } else {
                                ll_store_list.setVisibility(View.GONE);
                            }
                            // Loads the first comment page, replacing any list already shown.
                            articleCommentList(false);
                        }
                    }
                    // The audio bar state is applied in both modes once the page has loaded.
                    loadWebView();
                }
            }
        });

        webView.setWebViewClient(new ArticleWebViewClient());
        webView.setOnTextChangeListener(new RichEditorWebview.TextChangeListener() {

            @Override
            public void onTextChange(String text) {


            }
        });

        if (type == 1) {
            draftId = getIntent().getStringExtra("draftId");
            // When params is empty, articleParmBean stays null, so no URL is loaded and the
            // preview stays blank.
            if (!TextUtils.isEmpty(params)) {
                articleParmBean = JsonUtils.fromJson(params, new TypeToken<ArticleParmBean>() {
                });
            }
            // Preview repurposes the title bar: the left text returns to editing, and the right
            // text goes to the next publishing step (both handled in onClick).
            getmTv_title().setText(getString(R.string.article_preview));
            getLeft().setText(getString(R.string.article_continue_editing));
            getLeft().setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            getLeft().setCompoundDrawables(null, null, null, null);
            getRight().setText(getString(R.string.btn_next_step));
            if (articleParmBean != null) {
                webView.loadUrl(articleParmBean.getArticleUrl());
                mArticlrId = articleParmBean.getArticleId();
                // The audio bar image in preview uses the signed-in user's photo.
                UserImage = UserDataManager.Companion.getInstance().getUserInfo2().getPhoto();
            }
            // Comment input and the bottom action bar have no role in a preview, so both are
            // hidden.
            ll_comment.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        } else if (type == 2) {
            // Full screen height acts as a placeholder until setWebviewHeight switches the WebView
            // to wrap_content.
            webView.getLayoutParams().height = AppUtils.getScreenHeight(this);
            drawable = getResources().getDrawable(R.mipmap.more_icon);
            // setCompoundDrawables draws nothing without bounds, so the icon's own size is set
            // first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getRight().setCompoundDrawables(null, null, drawable, null);
            send_comment_edit = (EditText) findViewById(R.id.send_comment_edit);
            LinearLayout ll_article_store = (LinearLayout) findViewById(R.id.ll_article_store);//底部回复
            TextView send_btn = (TextView) findViewById(R.id.send_btn);//发送评论
            send_btn.setOnClickListener(this);
            // Infers whether the soft keyboard is open from the visible window frame on every
            // layout pass. While typing, the send button replaces the favourite, share and reward
            // bar.
            send_comment_edit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    //获取当前界面可视部分
                    int navigationBarHeight = KeyboardUtils.getInstance().hasNavigationBar(getActivity()) ? KeyboardUtils.getInstance().getNavigationBarHeight(getContext()) : 0;
                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    //获取屏幕的高度
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                    int heightDifference = screenHeight - r.bottom - navigationBarHeight;
                    if (heightDifference <= 0) {
                        ll_article_store.setVisibility(View.VISIBLE);
                        send_btn.setVisibility(View.GONE);
                    } else if (heightDifference > 0) {
                        ll_article_store.setVisibility(View.GONE);
                        send_btn.setVisibility(View.VISIBLE);//显示控件
                    }
                }
            });
            tv_store_article = (ImageView) findViewById(R.id.tv_store_article);//收藏
            tv_share_article = (ImageView) findViewById(R.id.tv_share_article);//分享
            tv_reward_article = (ImageView) findViewById(R.id.tv_reward_article);//打赏
            tv_store_article.setOnClickListener(this);
            tv_share_article.setOnClickListener(this);
            // The author cannot reward their own article: the icon is greyed and gets no listener.
            // onClick checks again in case the listener is set.
            if (longArticleBean != null && longArticleBean.getData().getMemberId().equals(AppUtils.getMemberId(getContext()))) {
                tv_reward_article.setImageResource(R.mipmap.bg_new_shang_gray);
                tv_reward_article.setOnClickListener(null);
            } else {
                tv_reward_article.setOnClickListener(this);
            }
            ll_store_list = (LinearLayout) findViewById(R.id.ll_store_list);
            recycler_store = (RecyclerView) findViewById(R.id.recycler_store);
            // Horizontal strip of avatars for members who favourited the article.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            recycler_store.setLayoutManager(layoutManager);
            articleStoreAdapter = new ArticleStoreAdapter(getContext());
            recycler_store.setAdapter(articleStoreAdapter);
            recycler_comment = (RecyclerView) findViewById(R.id.recycler_comment);
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getContext());
            // The comment list's own scrolling is turned off.
            manager.setScrollEnabled(false);
            recycler_comment.setLayoutManager(manager);

            articleCommentAdapter = new ArticleCommentAdapter(getActivity());
            articleCommentAdapter.setOnReplyListener(new CommentListAdapter.OnCommentReplyListener() {
                @SuppressLint("StringFormatInvalid")
                @Override
                public void onReply(int position, String name, String commentId, String toMemberId) {
                    // Tapping one's own comment does nothing. Any other tap records the target,
                    // focuses the input, opens the keyboard and shows the name in the hint.
                    if (!toMemberId.equals(AppUtils.getMemberId(getContext()))) {
                        replyCommentType = 1;
                        LongArticleDetailActivity.this.toMemberId = toMemberId;
                        replyCommentId = commentId;
                        replyUserName = name;
                        replyPosition = position;
                        send_comment_edit.requestFocus();
                        KeyboardUtils.getInstance().showKeyboard(send_comment_edit);
                        send_comment_edit.setHint(String.format(getString(R.string.reply), name));
                    }
                }
            });
            articleCommentAdapter.setOnDeleteListener(new ArticleCommentAdapter.OnDeleteListener() {
                @Override
                public void onDelete(int parentPos, int childPos, String commentId, boolean isChild) {
                    // isChild tells apart a reply inside a parent's child list from a top-level
                    // comment.
                    deleteArticleComment(commentId, isChild, parentPos, childPos);
                }
            });
            recycler_comment.setAdapter(articleCommentAdapter);
            if (longArticleBean != null) {
                getmTv_title().setText(longArticleBean.getData().getTitle());
            }
        }
        // These views exist in both modes. setlistener must run after ll_music is found, because
        // it registers a click listener on it.
        ll_music = (LinearLayout) findViewById(R.id.ll_music);
        music_img = (CircleImageView) findViewById(R.id.music_img);
        ll_group = findViewById(R.id.ll_group);
        group_img = findViewById(R.id.group_img);
        iv_group_close = findViewById(R.id.iv_group_close);
        iv_group_close.setOnClickListener(this);
        group_img.setOnClickListener(this);
        setlistener();
    }

    /**
     * Deletes the article on the server. On success it broadcasts message 214 with callback type
     * "0" so other screens drop the item, then closes this screen. A failure changes nothing.
     */
    private void delectArticle(LongArticleDetailBean longArticleBean, DianDianBean dianDianBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("articleId", longArticleBean.getData().getArticleId());
        HttpClient.getInstance(getContext()).post(ApiUrls.ARTICLE_DELETE, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object response) {
                ParentBean bean = (ParentBean) response;
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("0");
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
                finish();
                Toast.makeText(getActivity(), R.string.delete_successful, Toast.LENGTH_LONG).show();
            }

            @Override
            public void failed(String message) {

            }
        });
    }

    //获取耀点H5Cookie信息
    protected void synCookies(String url) {
        // The cookie sync for url runs first. A null url skips only the load, and an exception
        // thrown by the sync also skips it, because the catch swallows it silently.
        JSONObject cookieJson = new JSONObject();
        try {
            AppUtils.syncCookie(mContext, url, cookieJson);
            if (url != null) {

                webView.loadUrl(url);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the audio bar, not the page. The bar is shown only when the player's current audio
     * matches type "3" and this article id. While playing, music_img is attached to
     * ActivityStackManager with state "1". When paused, UserImage is loaded into it with state
     * "0". For any other audio only the state is reset.
     */
    private void loadWebView() {
        if (AudioPlayerManager.getInstance().isCurrentAudio("3", mArticlrId)) {
            ll_music.setVisibility(View.VISIBLE);
            if (AudioPlayerManager.getInstance().isPlaying()) {
                ActivityStackManager.getInstance().attach(this, LongArticleDetailActivity.class.getSimpleName(), music_img);
                setVoicePlayState("1");
            } else {
                Glide.with(this).load(UserImage).into(music_img);
                setVoicePlayState("0");
            }
        } else {
            setVoicePlayState("0");
        }

    }

    //登录成功后返回原页面WebViewInJavaScriptLocalObj
    private void setUserInfo(String cookies) {
        String url = "";
        if (!TextUtils.isEmpty(cookies)) {
            url = "javascript:APP_SET_USERINFO(" + JSONObject.quote(cookies) + ")";
            load(url);
        }

    }

    /**
     * evaluateJavascript runs the script without navigating on API 19 and above; older releases
     * fall back to loading a javascript: URL.
     */
    private void load(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * The title bar's left and right texts and the audio bar all route to onClick.
     */
    private void setlistener() {
        ll_music.setOnClickListener(this);
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
    }

    /**
     * Base-class hook. A value of "1" flips the local follow flag, then broadcasts message 214
     * with callback type "2" carrying the new follow, collect and private states. Other values do
     * nothing beyond the base call. It expects longArticleBean to be loaded.
     */
    @Override
    protected void changeStatusArticle(String isFollow) {
        super.changeStatusArticle(isFollow);
        if (isFollow.equals("1")) {
            if (longArticleBean.getData().getIsAttention().equals("1")) {
                longArticleBean.getData().setIsAttention("0");
            } else {
                longArticleBean.getData().setIsAttention("1");
            }
            MsgEvent msgEvent = new MsgEvent();
            msgEvent.setMsg(214);
            DianDianBean dianDianBean = new DianDianBean();
            dianDianBean.setCallBackType("2");
            dianDianBean.setIsFollow(longArticleBean.getData().getIsAttention());
            dianDianBean.setIsCollect(longArticleBean.getData().getIsCollect());
            dianDianBean.setPrivateState(longArticleBean.getData().getIsPrivate());
            dianDianBean.setId(longArticleBean.getData().getArticleId());
            msgEvent.setDianDianBean(dianDianBean);
            eventBus.post(msgEvent);
        }
    }

    /**
     * Message 56 hides the audio bar, 57 shows it and re-attaches music_img, and 111 closes this
     * screen.
     */
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        if (event != null) {
            if (event.getMsg() == 56) {
                ll_music.setVisibility(View.GONE);
            } else if (event.getMsg() == 57) {
                ll_music.setVisibility(View.VISIBLE);
                ActivityStackManager.getInstance().attach(this, LongArticleDetailActivity.class.getSimpleName(), music_img);
            }
            if (event.getMsg() == 111) {
                finish();
            }
        }
    }

    /**
     * Dispatches all clicks registered in initView and setlistener by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                // The left text closes the screen. Preview stops any audio and hides the bar. It
                // broadcasts 56 so other audio bars hide, releases the stack manager, and
                // broadcasts 202 with the article id. Mode 2 instead sets the activity result.
                // Both clear the static params before finishing.
                ActivityStackManager.getInstance().detach(LongArticleDetailActivity.class.getSimpleName());
                if (type == 1) {
                    if (!StringUtils.isEmpty(AudioPlayerManager.getInstance().getCurrentUrl())) {
                        AudioPlayerManager.getInstance().stop();
                    }
                    ll_music.setVisibility(View.GONE);
                    MsgEvent msgEvent = new MsgEvent();
                    msgEvent.setMsg(56);
                    EventBus.getDefault().post(msgEvent);
                    ActivityStackManager.getInstance().hide();
                    ActivityStackManager.getInstance().release();
                    MsgEvent msg = new MsgEvent();
                    msg.setMsg(202);
                    msg.setArticleId(mArticlrId);
                    EventBus.getDefault().post(msg);
                } else {
                    setData();
                }
                params = null;
                finish();
                break;
            case R.id.right_tv:
                // Continues to publishing. It runs the same audio teardown as leaving, but keeps
                // the params and this screen, because params is passed on to
                // LongArticlePublishActivity. type == 3 is false in this branch, so false is
                // passed.
                if (type == 1) {//预览页面
                    if (!StringUtils.isEmpty(AudioPlayerManager.getInstance().getCurrentUrl())) {
                        AudioPlayerManager.getInstance().stop();
                    }
                    MsgEvent msgEvent = new MsgEvent();
                    msgEvent.setMsg(56);
                    EventBus.getDefault().post(msgEvent);
                    ActivityStackManager.getInstance().hide();
                    ActivityStackManager.getInstance().release();
                    MsgEvent msg = new MsgEvent();
                    msg.setMsg(202);
                    msg.setArticleId(mArticlrId);
                    EventBus.getDefault().post(msg);
                    ll_music.setVisibility(View.GONE);
                    LongArticlePublishActivity.start(getActivity(), params, draftId, type == 3, articleType, mArticlrId);
                } else {//点点按钮
                    // In mode 2 the right icon opens the overflow menu, but only once the detail
                    // has loaded.
                    if (longArticleBean != null) {
                        showpopWindow(longArticleBean, v);
                    }
                }
                break;
            case R.id.send_btn://评论
                // Sending requires login and text that is not blank after trimming; blank input is
                // silently ignored.
                if (AppUtils.isLogin(getContext())) {
                    if (!TextUtils.isEmpty(send_comment_edit.getText().toString().trim())) {
                        sendComment();
                    }
                } else {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                }
                break;
            case R.id.iv_group_close: //群

                ll_group.setVisibility(View.GONE);
                break;
            case R.id.group_img: //群

                // Tapping the group badge opens its community space only when a group id exists.
                if (!StringUtils.isEmpty(groupId)) {

                    CommunitySpaceActivity.newInstance(this, groupId);
                }
                break;
            case R.id.tv_store_article:  //收藏
                // Toggles the favourite based on the current flag: "1" removes it, "0" adds it,
                // and any other value does nothing.
                if (AppUtils.isLogin(getContext())) {
                    if (longArticleBean != null) {
                        if (longArticleBean.getData().getIsStore().equals("1")) {
                            setArticleLike(false);
                        } else if (longArticleBean.getData().getIsStore().equals("0")) {
                            setArticleLike(true);
                        }
                    }
                } else {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                }
                break;
            case R.id.tv_share_article: //分享
                // Private articles ("1") cannot be shared; share itself also requires login.
                if (longArticleBean != null && "1".equals(longArticleBean.getData().getIsPrivate())) {
                    ToastUtils.show(getContext(), getString(R.string.private_content_msg));
                } else {
                    share();
                }
                break;
            case R.id.tv_reward_article://打赏
                if (AppUtils.isLogin(getContext())) {
                    if (longArticleBean == null) {
                        return;
                    }
                    // Repeats the self-reward guard from initView, in case the listener is set on
                    // the author's own article.
                    if (AppUtils.getMemberId(getContext()).equals(longArticleBean.getData().getMemberId())) {
                        Toast.makeText(this, R.string.no_reward_yourself, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Opens the reward dialog. On payment it sends the reward as a type 2 comment,
                    // using the coin name as its text or the default reward line when the name is
                    // empty.
                    DialogUtils.getInstance().showRewardDialog(this, "2", longArticleBean.getData().getArticleId(), longArticleBean.getData().getUserImage(), 0, longArticleBean.getData().getMemberAuth(), new DialogUtils.PayResultListener() {
                        @Override
                        public void onPaid(String coinName, String price) {
                            rewardPrice = price;
                            replyCommentType = 2;
                            CoinType = "1";
                            if (!StringUtils.isEmpty(coinName)) {
                                rewardContent = coinName;
                            } else {
                                rewardContent = getString(R.string.str_like_shang);
                            }
                            sendComment();
                        }
                    });
                } else {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                }
                break;
            case R.id.ll_music: //音频控制
                // Registers the player listener only once, under the class's simple name;
                // onDestroy removes the same key. On completion it consumes the base class's
                // isClickPlay flag instead of resetting the icon when that flag is set.
                if (!AudioPlayerManager.getInstance().hasListener(LongArticleDetailActivity.class.getSimpleName())) {
                    AudioPlayerManager.getInstance().addListener(LongArticleDetailActivity.class.getSimpleName(), new AudioPlayerManager.AudioPlayerListener() {
                        @Override
                        public void onPlay() {
                            setVoicePlayState("1");
                        }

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
                    });
                }
                DialogUtils.getInstance().showMusicPopup(getActivity(), true, "");
                break;
        }
    }

    /**
     * When isLoad is true, loads the next comment page and appends it; otherwise restarts at page
     * 1. The adapter is cleared only when a fresh load returns items, so an empty result leaves
     * the old list in place. Afterwards, on success or failure, the section is shown only if the
     * adapter holds comments.
     */
    private void articleCommentList(boolean isLoad) {
        if (isLoad) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", longArticleBean.getData().getArticleId());
        map.put("token", AppUtils.getToken());
        map.put("Page", AppUtils.buildPageParam(1, 10));
        HttpClient.getInstance(getContext()).post(ApiUrls.ARTICLE_COMMENT_LIST, map, new ArticleCommentBean(), new HttpCallback3() {
            @Override
            public void success(Object response) {
                ArticleCommentBean bean = (ArticleCommentBean) response;
                if (bean != null) {
                    if (bean.getData().size() > 0) {
                        if (!isLoad) {
                            articleCommentAdapter.clear();
                        }
                        articleCommentAdapter.addAll(bean.getData());
                        articleCommentAdapter.notifyDataSetChanged();
                    }
                }
                if (articleCommentAdapter.getData().size() > 0) {
                    findViewById(R.id.ll_comment_list).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll_comment_list).setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String message) {
                if (articleCommentAdapter.getData().size() > 0) {
                    findViewById(R.id.ll_comment_list).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll_comment_list).setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Posts the comment in the shape chosen by replyCommentType. For a reward, "content" is put a
     * second time, and the map replaces the typed text with rewardContent. On success a reply is
     * appended to its parent's child list at replyPosition without reloading; other sends reload
     * page 1. State, text and hint are then reset. A failure keeps them, so a retry reuses the
     * same reply target.
     */
    private void sendComment() {
        AppUtils.showLoading(getActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("articleId", longArticleBean.getData().getArticleId());
        map.put("content", send_comment_edit.getText().toString().trim());
        if (replyCommentType == 0) {
            map.put("commentType", "1");//文章评论
        } else if (replyCommentType == 1) {
            map.put("commentType", "1");//文章评论
            map.put("toMemberId", toMemberId);
            map.put("commentId", replyCommentId);
        } else if (replyCommentType == 2) {
            map.put("commentType", "2");//打赏
            map.put("coinType", CoinType);//类型
            map.put("price", rewardPrice);//金额
            map.put("content", rewardContent);//描述
        }
        HttpClient.getInstance(getContext()).post(ApiUrls.ARTICLE_SEND_COMMENT, map, new SendArticleCommentBean(), new HttpCallback3() {
            @Override
            public void success(Object response) {
                AppUtils.dismissLoading();
                // Counts every successful send, rewards included, toward the count returned by
                // setData.
                commentCount++;
                SendArticleCommentBean bean = (SendArticleCommentBean) response;
                if (replyCommentType == 1) {
                    articleCommentAdapter.getData().get(replyPosition).getChildList().add(bean.getData());
                    articleCommentAdapter.notifyDataSetChanged();
                } else {
                    articleCommentList(false);
                }

                replyCommentType = 0;
                send_comment_edit.setText("");
                send_comment_edit.setHint(getString(R.string.article_comment_hint));
                ToastUtils.show(getContext(), getString(R.string.comment_success));
            }

            @Override
            public void failed(String message) {
                AppUtils.dismissLoading();
                ToastUtils.show(getContext(), getString(R.string.comment_failed));
            }
        });
    }

    /**
     * Deletes a comment on the server, then removes it locally by position: from the parent's
     * child list when isChild is true, otherwise the top-level entry. A failure leaves the list
     * unchanged.
     */
    private void deleteArticleComment(String commentId, boolean isChild, int parentPos, int childPos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("commentId", commentId);
        HttpClient.getInstance(getContext()).post(ApiUrls.ARTICLE_DELETE_COMMENT, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object response) {
                commentCount--;
                if (isChild) {
                    articleCommentAdapter.getData().get(parentPos).getChildList().remove(childPos);
                    articleCommentAdapter.notifyDataSetChanged();
                } else {
                    articleCommentAdapter.getData().remove(parentPos);
                    articleCommentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String message) {

            }
        });
    }

    /**
     * isLike picks the store or unstore endpoint. Adding appends an entry built from the current
     * user to the strip and plays the icon animation. Removing drops every strip entry with the
     * user's member id. The strip is hidden once it is empty.
     */
    private void setArticleLike(boolean isLike) {
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", longArticleBean.getData().getArticleId());
        map.put("token", AppUtils.getToken());
        HttpClient.getInstance(getContext()).post(isLike ? ApiUrls.ARTICLE_STORE : ApiUrls.ARTICLE_UNSTORE, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object response) {
                UserInfoBean bean = UserDataManager.Companion.getInstance().getUserInfo2();
                if (isLike) {
                    AnimationHelper.getInstance().playAnimation(getActivity(), tv_store_article);
                    longArticleBean.getData().setIsStore("1");
                    tv_store_article.setImageResource(R.mipmap.active_store);
                    LongArticleListBean longArticleListBean = new LongArticleListBean();
                    // ArticleStore is an inner class, so it has to be created through an enclosing
                    // LongArticleListBean instance.
                    LongArticleListBean.ArticleStore articleStore = longArticleListBean.new ArticleStore();
                    articleStore.setMemberId(bean.getMemberId());
                    articleStore.setUserAuth(bean.getIsSkiiAuth());
                    articleStore.setUserImage(bean.getPhoto());
                    articleStoreAdapter.getData().add(articleStore);
                    articleStoreAdapter.notifyDataSetChanged();

                } else {
                    longArticleBean.getData().setIsStore("0");
                    tv_store_article.setImageResource(R.mipmap.active_unstore1);
                    // Removal goes through the iterator, because removing from the list during a
                    // for-each would throw ConcurrentModificationException.
                    for (Iterator<LongArticleListBean.ArticleStore> it = articleStoreAdapter.getData().iterator(); it.hasNext(); ) {
                        LongArticleListBean.ArticleStore articleStore = it.next();
                        if (articleStore.getMemberId().equals(bean.getMemberId())) {
                            it.remove();
                        }
                    }
                    articleStoreAdapter.notifyDataSetChanged();
                }
                if (articleStoreAdapter.getData().size() > 0) {
                    ll_store_list.setVisibility(View.VISIBLE);
                } else {
                    ll_store_list.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String message) {
                AppUtils.dismissLoading();
            }
        });
    }

    /**
     * Opens the overflow dialog with the article's author, collect, private and follow states.
     * groupFlag is "1" when the screen was opened with a group id. Each callback updates the local
     * bean and broadcasts message 214. Callback type "0" marks callbacks that also close this
     * screen, "1" marks shielding, and "2" marks a state change.
     */
    private void showpopWindow(LongArticleDetailBean longArticleBean, View v) {
        // 是否群文章 0 不是
        String groupFlag = StringUtils.isEmpty(groupId) ? "0" : "1";

        if (longArticleBean.getData().getIsPrivate().equals("0")
        ) {
//            公开

        } else if (longArticleBean.getData().getIsPrivate().equals("1")) {
//            隐藏

        } else {
//            删除

        }

        DianDianBean dianDianBean = new DianDianBean(longArticleBean.getData().getMemberId(), longArticleBean.getData().getIsCollect(), longArticleBean.getData().getIsPrivate(), longArticleBean.getData().getIsAttention(), longArticleBean.getData().getArticleId(), "8", "6", groupFlag, "0", "3", groupId, memberRole, "");
        DialogUtils.getInstance();
        DialogUtils.showDianDianDialog(this, dianDianBean, new DialogUtils.DianDianActionListener() {
            @Override
            public void onRemoved() {
                // Removal is kept as private state "2" so later menus reflect it.
                longArticleBean.getData().setIsPrivate("2");
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState("2");
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onRefreshed() {
                // 防止快速点击两次
                if (!ClickUtils.isFastClick()) {
                    share();
                }
            }

            @Override
            public void onReported() {

                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("0");
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onStatusChanged(String state) {// 收藏
                // state is the value before the change: "0" means it was not collected, so it
                // becomes "1" and the add toast shows.
                if (state.equals("0")) {// 没收藏
                    longArticleBean.getData().setIsCollect("1");
                    Toast.makeText(mContext, getString(R.string.collection_success), Toast.LENGTH_LONG).show();
                } else {
                    longArticleBean.getData().setIsCollect("0");
                    Toast.makeText(mContext, getString(R.string.cancel_succeeded), Toast.LENGTH_LONG).show();
                }//0:暂不收藏，1：已收藏
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsCollect(longArticleBean.getData().getIsCollect());
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onFollowChanged(String state) {// 关注
                if (state.equals("0")) {// 没关注
                    longArticleBean.getData().setIsAttention("1");
                    Toast.makeText(mContext, R.string.focus_on_success, Toast.LENGTH_LONG).show();
                } else {
                    longArticleBean.getData().setIsAttention("0");
                    Toast.makeText(mContext, R.string.unfollow_success, Toast.LENGTH_LONG).show();
                }
                // Passes the new follow state to the base class before broadcasting it.
                changeFollow(longArticleBean.getData().getIsAttention());
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsFollow(longArticleBean.getData().getIsAttention());
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onHidden() {// 删除
                // The screen closes only inside delectArticle's success callback, after the server
                // confirms the deletion.
                delectArticle(longArticleBean, dianDianBean);
            }

            @Override
            public void onStatusRejected() {
                longArticleBean.getData().setIsPrivate("1");
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState("0");
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onSubmitted() {
                longArticleBean.getData().setIsPrivate("0");
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState("1");
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onShielded() {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("1");
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onCancelled() {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("0");
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onCancelledAll() {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("0");
                msgEvent.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(msgEvent);
                finish();
            }
        });
    }

    /**
     * 分享
     */
    private void share() {
        if (!AppUtils.isLogin(getContext())) {
            ToastUtils.show(getContext(), getString(R.string.no_login_msg));
            return;
        }
        if (longArticleBean != null) {
            ShareParameterBean shareBean = new ShareParameterBean();
            shareBean.setShowDialog(true);
            shareBean.setType("19");
            shareBean.setShareTypeId(longArticleBean.getData().getArticleId());
            shareBean.setOrderId("");
            shareBean.setGroupId(groupId);

            ShareDialogManager.getInstance().show(shareBean, getActivity());
            ShareDialogManager.getInstance().setShareCallback(new ShareDialogManager.ShareCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onShareInfo(ShareBean bean) {
                    JSONObject jsonObject = new JSONObject();
                    String title = "";
                    try {
                        jsonObject.put("shareDetail", bean.getShareDesc());
                        if (!StringUtils.isEmpty(bean.getShareImg())) {
                            jsonObject.put("shareImage", bean.getShareImg());
                        } else {
                            // 无分享图片 默认加APP图标
                            jsonObject.put("shareImage", "https://file.user.example/xiaozhushou.png");
                        }
                        if (!StringUtils.isEmpty(bean.getShareTitle())) {
                            title = bean.getShareTitle();
                        }
                        jsonObject.put("shareTitlt", title);
                        jsonObject.put("shareUrl", bean.getBangShareUrl());

                        // 是否群文章
                        jsonObject.put("groupId", groupId);

                        JSONObject shareEvent = new JSONObject();
                        shareEvent.put("shareType", "9");
                        shareEvent.put("contentId", longArticleBean.getData().getArticleId());
                        jsonObject.put("key_shareEvent", shareEvent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ShareUtils.sendShare(getContext(), title, jsonObject, eventBus);

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onShareMessage(String message) {
                    DialogMessages.showMessage(this, message);
                }
            });
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void ybApp_hideTRButton(String data) {
    }

    @Override
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void ybApp_requestError(String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = findViewById(R.id.view_error);
                try {
                    JSONObject object = new JSONObject(data);
                    String code = object.getString("code");
                    String data1 = object.getString("data");
                    String msg = object.getString("msg");
                    EmptyViewHelper.getInstance(getActivity()).showError(getActivity(), view, msg);
                    view.setVisibility(View.VISIBLE);
                    hideTitle();
                    ll_comment.setVisibility(View.GONE);//底部点赞回复
                    findViewById(R.id.scroll_view).setVisibility(View.GONE);//WEB内容
                } catch (Exception e) {

                }
            }
        });

    }

    @JavascriptInterface
    public void setWebviewHeight(int data, int height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.dismissLoading();
                ViewGroup.LayoutParams lp = webView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                webView.setLayoutParams(lp);
            }
        });
    }

    @Override
    protected void imageBrowser(LongArticlesImageBrowserBean data) {
        if (data == null) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < data.getImages().size(); i++) {
            images.add(data.getImages().get(i));
        }
        if (data.getIndex() < images.size()) {
            Intent intent = new Intent(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", images);
            intent.putExtra("image_index", data.getIndex());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {
            //登录成功后返回原页面WebViewInJavaScriptLocalObj
            try {
                UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
                if (userInfo != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cookie_memberId", userInfo.getMemberId());
                    jsonObject.put("cookie_userId", userInfo.getUserId());
                    jsonObject.put("cookie_nickName", userInfo.getNickname());
                    jsonObject.put("cookie_userHeaderUrl", userInfo.getPhoto());
                    jsonObject.put("cookie_isSkillAuth", userInfo.getIsSkiiAuth());
                    jsonObject.put("cookie_RealNameAuth", userInfo.getRealNameAuth());
                    // 登录成功以后Web登录用回调
                    setUserInfo(jsonObject.toString());
                }

            } catch (JSONException e) {
            }
        }
    }

    /**
     * 判断当前用户是否完成极客认证，如果未认证，跳转认证界面
     */
    private void toGeekAuthActivity() {
        UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
        this.userInfo = userInfoBean;
        // A null user, or one whose auth flag is "1", falls through with no effect. Otherwise the
        // auth screen opens with NEW_TASK and CLEAR_TOP, the static params are cleared, and this
        // screen closes.
        if (userInfo != null && !TextUtils.equals(userInfo.getIsSkiiAuth(), "1")) {
            intent = new Intent(getActivity(), GeekAuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("postSuccess", "1");
            startActivity(intent);
            params = null;
            finish();
            return;
        }
    }

    /**
     * On any SSL error the load is cancelled instead of proceeding, so a page with a certificate
     * problem is not shown.
     */
    protected class ArticleWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (type == 1) {
            } else if (type == 2) {

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player outlives this screen: the listener its music bar registered goes with it.
        AudioPlayerManager.getInstance().removeListener(LongArticleDetailActivity.class.getSimpleName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityStackManager.getInstance().detach(LongArticleDetailActivity.class.getSimpleName());
            params = null;
            if (type == 1) {
                if (!StringUtils.isEmpty(AudioPlayerManager.getInstance().getCurrentUrl())) {
                    AudioPlayerManager.getInstance().stop();
                }
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(56);
                EventBus.getDefault().post(msgEvent);
                ActivityStackManager.getInstance().hide();
                ActivityStackManager.getInstance().release();
                MsgEvent msg = new MsgEvent();
                msg.setMsg(202);
                msg.setArticleId(mArticlrId);
                EventBus.getDefault().post(msg);
                ll_music.setVisibility(View.GONE);
            } else {
                setData();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setData() {
        // Sets a result only for callers that passed an "articleType" extra and only once the mode
        // 2 adapters exist. It returns the net comment count and the favourite strip size as a
        // string, for example 3 becomes "3".
        if (getIntent().hasExtra("articleType")) {
            if (articleStoreAdapter != null) {
                Intent intent = new Intent();
                intent.putExtra("articleType", getIntent().getStringExtra("articleType"));
                intent.putExtra("commentCount", commentCount);
                intent.putExtra("storeCount", articleStoreAdapter.getData().size() + "");
                setResult(android.app.Activity.RESULT_OK, intent);
            }
        }
    }

    /**
     * Mode 1 passes params through the static field and puts draftId and certification in the
     * intent; mode 2 puts id and groupId. Any other type sends only "type", so onCreate builds
     * nothing.
     */
    public static void newInstance(Context context, int type, String params, String id, String draftId, boolean certification, String groupId) {
        Intent intent = new Intent(context, LongArticleDetailActivity.class);
        intent.putExtra("type", type);
        if (type == 1) {
            LongArticleDetailActivity.params = params;
            intent.putExtra("draftId", draftId);
            intent.putExtra("certification", certification);
        } else if (type == 2) {
            intent.putExtra("id", id);
            intent.putExtra("groupId", groupId);
        }
        context.startActivity(intent);
    }

    public static void newInstance(Context context, int type, String params, String id, String draftId, boolean certification, String groupId, boolean isGroupShare) {
        Intent intent = new Intent(context, LongArticleDetailActivity.class);
        intent.putExtra("type", type);
        if (type == 1) {
            LongArticleDetailActivity.params = params;
            intent.putExtra("draftId", draftId);
            intent.putExtra("certification", certification);
        } else if (type == 2) {
            intent.putExtra("id", id);
            intent.putExtra("groupId", groupId);
        }
        // Put for every type, but onCreate reads it only when a "groupId" extra exists, which only
        // mode 2 adds.
        intent.putExtra("isGroupShare", isGroupShare);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, int type, String params,
                                   String id, String draftId, boolean certification, String groupId, int articleType) {
        Intent intent = new Intent(context, LongArticleDetailActivity.class);
        intent.putExtra("type", type);
        if (type == 1) {
            LongArticleDetailActivity.params = params;
            intent.putExtra("draftId", draftId);
            intent.putExtra("certification", certification);
            // The int articleType is read in onCreate for preview mode and forwarded to
            // LongArticlePublishActivity.
            intent.putExtra("articleType", articleType);
        } else if (type == 2) {
            intent.putExtra("id", id);
            intent.putExtra("groupId", groupId);
        }
        context.startActivity(intent);
    }
}
