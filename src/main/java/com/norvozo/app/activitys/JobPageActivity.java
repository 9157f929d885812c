/*
 * Shows the detail page for one listing, either a skill service (partType "1") or a demand
 * (partType "2"). initView picks the layout for that type and finds its views. initData then
 * fetches the detail, or loadPreviewData builds it from intent extras in preview mode, and
 * bindSkillDetail copies it into the views once it arrives through an HTTP callback or
 * handleMessage. Comments are fetched into two shared lists that are copied into
 * displayCommentList for a single CommentListAdapter, and commentListType records which tab is
 * showing. Every tap goes through onClick, and collect, like, follow and delete results are
 * broadcast to other screens over EventBus. initView must run before initData or loadPreviewData,
 * because both write into the views it finds; a detail cached under "jobpage" may be bound first
 * and is removed in onDestroy.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps2d.model.LatLng;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ReportDialog;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.adapter.ApplayPeopleAdapter;
import com.norvozo.app.adapter.AudioListAdapter;
import com.norvozo.app.adapter.CommentListAdapter;
import com.norvozo.app.adapter.DetailImageAdapter;
import com.norvozo.app.adapter.GridImageAdapter;
import com.norvozo.app.adapter.PriceModeAdapter;
import com.norvozo.app.adapter.RecommendAdapter;
import com.norvozo.app.adapter.UpMemberAdapter;
import com.norvozo.app.application.YBApplication;
import com.norvozo.app.beans.AddSkillBean;
import com.norvozo.app.beans.AdvertisingBean;
import com.norvozo.app.beans.ApplyPeopleBean;
import com.norvozo.app.beans.BaseBean;
import com.norvozo.app.beans.ClassCommentListBean;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.beans.FriendBlackStateBean;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.beans.JobImageListBean;
import com.norvozo.app.beans.JobPageImageWidth;
import com.norvozo.app.beans.NewSkillAuthBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.RecommendsBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.SkillDetailBean;
import com.norvozo.app.beans.SkillDetailNewBean;
import com.norvozo.app.beans.SkillModeBean;
import com.norvozo.app.beans.SkillModeDetailBean;
import com.norvozo.app.beans.SkillStageBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpCallback2;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.multiphoto.ImageItem;
import com.norvozo.app.personalcenter.ApplayPeopleActivity;
import com.norvozo.app.personalcenter.GeekAuthActivity;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ActivityStackManager;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.utils.AnimationHelper;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.ClipboardUtils;
import com.norvozo.app.utils.ContentFormatUtils;
import com.norvozo.app.utils.DateFormatter;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.utils.ImageLoadUtils;
import com.norvozo.app.utils.JsonDataLoader;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.MyGridView;
import com.norvozo.app.utils.PreferenceStore;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.video.VideoPlayer;
import com.norvozo.app.widget.BaseViewPager;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.CustomLinearLayoutManager;
import com.norvozo.app.widget.MaxLengthInputFilter;
import com.norvozo.app.widget.MorePopupWindow;
import com.norvozo.app.widget.MutipleLabelLayout;
import com.norvozo.app.widget.SafeHandler;
import com.norvozo.app.widget.YBAvatarImage;
import com.norvozo.app.widget.banner.OnBannerClickListener;
import com.norvozo.app.widget.photoview.ImagePagerActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, banner page-change, list-item and Handler callback listener.
 * onClick, onPageSelected, onPageScrollStateChanged, onItemClick and handleMessage are therefore
 * the points where views, the banner pager and JsonDataLoader call back into this class.
 */
public class JobPageActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, Handler.Callback {
    private RelativeLayout allCommentLayout;
    /**
     * Created in initView and cleared each time the detail is bound.
     */
    private List<JobImageListBean> jobImageList;
    private RelativeLayout applyMoreLayout;
    private RelativeLayout skillCommentLayout;
    /**
     * Stored by setupBanner. BannerPagerAdapter attaches page click listeners only while this is
     * non-null.
     */
    private BannerCallback bannerCallback;
    private LinearLayout emptyCommentView;
    private RelativeLayout footerView;
    /**
     * Built in setupBanner. onPageSelected writes the selected page into its position field, so
     * the adapter must exist before the pager reports a selection.
     */
    private BannerPagerAdapter bannerAdapter;
    private TextView allCommentMoreText;
    private ImageView collectIcon;
    /**
     * Wraps recommendList. bindSkillDetail refills that same list and notifies this adapter rather
     * than creating a new one.
     */
    private RecommendAdapter recommendAdapter;
    private RecyclerView priceModeRecycler;
    private LinearLayout collectLayout;
    /**
     * Recreated around upMembers on each non-preview skill bind. requestToggleUp edits upMembers
     * and then notifies this adapter.
     */
    private UpMemberAdapter upAdapter;
    /**
     * Created only in the skill-layout branch of initView. bindSkillDetail clears it and adds the
     * price modes of the current detail.
     */
    private PriceModeAdapter priceModeAdapter;
    private LinearLayout collectContainer;
    /**
     * One adapter serves every comment tab. Whichever of loadComments or loadCommentList succeeds
     * first creates it; after that it is reused through setData or notifyDataSetChanged.
     */
    private CommentListAdapter commentAdapter;
    private YBAvatarImage userAvatar;
    /**
     * Menu popup built in initView with this activity as its click handler. The tv_collect,
     * tv_pingdao and tv_report branches of onClick dismiss it after acting.
     */
    private MorePopupWindow popupWindow;
    private View emptyView;
    private ImageView shareIcon;
    /**
     * Set to "9" after a skill comment succeeds, "8" after a like succeeds and "3" when a share
     * reports success.
     */
    private String resultCode;
    /**
     * Filled asynchronously by loadBlackState and null until that request succeeds. The purchase
     * path in onClick checks for null and then treats the listing as not blocked.
     */
    private FriendBlackStateBean friendBlackState;
    private TextView shareText;
    private TextView browseText;
    private ImageView chatIcon;
    private ImageView bannerImage;
    /**
     * Header bar. Its measured height drives the scroll fade, and it is hidden when the skill
     * detail request fails.
     */
    private ViewGroup headLayout;
    private TextView chatText;
    private TextView nameText;
    /**
     * Header background. It starts fully transparent and the scroll listener raises its alpha
     * toward 1 as the page scrolls.
     */
    private View headBgView;
    private LinearLayout fromGroupLayout;
    private TextView contentText;
    private TextView storeNameText;
    private TextView fromGroupText;
    private TextView submitButton;
    private TextView storeNumText;
    private LinearLayout musicLayout;
    private TextView addressText;
    private ImageView storeIcon;
    private CircleImageView musicImage;
    private TextView priceText;
    private LinearLayout storeLayout;
    private TextView serviceMode1Text;
    private TextView timeText;
    private LinearLayout applyTitleLayout;
    private TextView serviceMode2Text;
    private TextView jobText;
    /**
     * Like state, "0" or "1", taken from the detail's IsSkillUp and flipped by requestToggleUp. It
     * stays null until one of them sets it, and the rl_ic_store branch of onClick treats null like
     * "0".
     */
    private String isUp;
    private TextView serviceMode3Text;
    private TextView peopleNumText;
    private TextView experienceText;
    private View errorView;
    private TextView userNameText;
    private TextView attentionText;
    private RelativeLayout partnerLayout;
    private TextView moreText;
    private TextView instructionsText;
    private LinearLayout chatLayout;
    private TextView allCommentTitle;
    private ImageView instructionImage1;
    /**
     * True when the page was started by startPreview or startPreviewWithMedia. Preview mode builds
     * the detail from extras instead of the network and skips the skill analytics event and the
     * like and comment loading in bindSkillDetail.
     */
    private boolean isPreview;
    private TextView skillCommentTitle;
    private ImageView instructionImage2;
    /**
     * Read from the "groupId" extra in onCreate, after initView but before initData, so the detail
     * request can include it. Sharing, the action dialog and the group badge tap also use it.
     */
    private String groupId;
    private TextView allCommentLine;
    private ImageView instructionImage3;
    private LinearLayout groupLayout;
    private TextView skillCommentLine;
    private LinearLayout instructionLayout;
    private CircleImageView groupImage;
    private TextView distanceText;
    private LinearLayout serviceDisplayLayout;
    private ImageView groupCloseIcon;
    private LinearLayout shareLayout;
    /**
     * Read only when a groupId extra is present. onDetailLoaded shows the group badge only when
     * this is true and group details came back.
     */
    private boolean isGroupShare;
    private LinearLayout chatButtonLayout;
    /**
     * Created at the start of initView with this activity as its callback. JsonDataLoader posts
     * results to it, and handleMessage treats what 102 as the loaded detail and 888 as an error
     * message.
     */
    private Handler handler;
    private RelativeLayout instructionsLayout;
    ApplayPeopleAdapter commentAdapterApply; // 申请此需求的人
    /**
     * Login token; an empty value means the user is not logged in. It is refreshed in initView,
     * initData, onResume and after a successful login with request 9; parseIntentFlag may set it
     * from SourceMemberId, but initView later reassigns it from AppUtils.getToken().
     */
    private String token;
    private TextView collectText;
    /**
     * Full applicant list from loadApplyPeople. Its size is shown in the header and passed as
     * "num" to the applicant screen, which uses 0 while the list is still null.
     */
    List<ApplyPeopleBean> applyPeopleList;
    /**
     * Current user's member id. It is compared with the detail's MemberId to treat the viewer as
     * the owner: chat and purchase are disabled, and applying and reporting are refused.
     */
    private String memberId;
    /**
     * Which comment list is showing: 4 after loadCommentList for a skill, 6 for a demand, and 5
     * for the list from loadComments. onClick maps it to request codes 393, 394 and 395 so the
     * matching list reloads afterwards.
     */
    private int commentListType;
    private TextView serviceAddressText;
    private RelativeLayout serviceRangeLayout;
    /**
     * Set by loadCommentCounts from data.skillCommentCount. It is passed to SkillCommentActivity
     * as "allCount" and posted with event 24 on back.
     */
    private String skillCommentCount;
    private TextView serviceRangeText;
    /**
     * Sent with every new comment. Opening the input box resets it to an empty string.
     */
    private String commentId;
    /**
     * Set by loadCommentCounts from data.commentCount and passed to SkillCommentActivity as
     * "commentCount".
     */
    private String commentCount;
    private ListView moreListView;
    public TextView serviceTimeText;
    private RecyclerView applyRecycler;
    private FrameLayout shortVideoLayout;
    private RecyclerView commentRecycler;
    private FrameLayout skillVideoLayout;
    private ViewGroup bannerContainer;
    private ImageView videoScreenshot;
    private TextView typeText;
    private BaseViewPager skillBannerPager;
    private ImageView skillVideoScreenshot;
    private ViewGroup imageContainer;
    private BaseViewPager bannerPager;
    private RecyclerView imageRecycler;
    private ImageView image1;
    private NestedScrollView scrollView;
    private TextView dateText;
    private ImageView image2;
    private ProgressBar loadingBar;
    private LinearLayout dateLayout;
    private ImageView image3;
    private RecyclerView upRecycler;
    private TextView focusText;
    private TextView titleText;
    private SkillDetailBean skillDetail;
    private LinearLayout commentLayout;
    private MutipleLabelLayout labelLayout;
    /**
     * One indicator image per banner page, rebuilt by setupBanner. updateBannerDots walks this
     * array, so setupBanner must build it before any page is selected.
     */
    private ImageView[] bannerDots;
    private LinearLayout bottomLayout;
    private ImageView leftIcon;
    /**
     * Cover URLs for the banner pager. In the skill layout, a non-empty background image becomes
     * its only entry.
     */
    private ArrayList<String> bannerUrls;
    private LinearLayout commentInputLayout;
    private LinearLayout userLayout;
    /**
     * Full-size URLs of the detail images, rebuilt on every bind. In the skill layout each URL
     * becomes one item of the vertical image list.
     */
    private ArrayList<String> bigImageUrls;
    private TextView sendButton;
    private ImageView rightIcon;
    /**
     * Image URLs in detail order, rebuilt on every bind. onBannerClick opens the viewer over them.
     */
    private ArrayList<String> imageUrls;
    private EditText commentEdit;
    private LinearLayout moreCommentLayout;
    /**
     * Latest result of loadComments, which requests type "2". It is shown when the tab with
     * commentListType 5 is selected.
     */
    private ArrayList<ClassCommentListBean> commentListAll;
    private MyGridView childGrid;
    private MutipleLabelLayout positionLabelLayout;
    /**
     * Latest result of loadCommentList. It is shown for commentListType 4 or 6.
     */
    private ArrayList<ClassCommentListBean> commentListSkill;
    private ListView musicList;
    private LinearLayout indicatorLayout;
    /**
     * The list instance the comment adapter holds. Each tab switch or reload clears it and copies
     * the chosen source list in, so the adapter keeps the same reference.
     */
    private ArrayList<ClassCommentListBean> displayCommentList;
    private AudioListAdapter audioAdapter;
    private LinearLayout bannerLayout;
    /**
     * Backing list of recommendAdapter. It is cleared and refilled from the detail's Recommends on
     * every bind.
     */
    private List<RecommendsBean> recommendList;
    /**
     * Role from the share group info, set in onDetailLoaded and passed into the action dialog's
     * DianDianBean.
     */
    private String memberRole;
    /**
     * Measured natural height of the header. The scroll listener finishes the header fade at three
     * times this value.
     */
    int headHeight = 0;
    /**
     * The what value the banner handler reacts to. Any other message is ignored.
     */
    private int bannerMsg = 100;
    /**
     * Milliseconds between automatic banner advances, 5000 here, which is five seconds.
     */
    private int bannerDelay = 5000;
    /**
     * Both start as empty strings. initView replaces them from the "id" and "type" extras,
     * parseIntentFlag may override them, and bindSkillDetail replaces partType with the detail's
     * own PartType when it is non-empty.
     */
    private String partId = "";
    private String partType = "";
    /**
     * True while the user drags the banner, which is ViewPager scroll state 1. The auto-advance
     * handler skips its step while this is set.
     */
    private boolean isScrolling = false;
    /**
     * When false, bannerRunnable keeps rescheduling itself but sends no advance messages.
     */
    private boolean isBannerRunning = false;
    /**
     * Set by the first startBannerScroll. Later setupBanner calls then create two fewer indicator
     * dots.
     */
    private boolean bannerStarted = false;
    /**
     * Pages of the skill banner pager. The adapter and the auto-advance handler both read its
     * size; when it is empty, setupBanner returns early and the handler does nothing.
     */
    private List<ImageView> bannerImageViews = new ArrayList<>();
    /**
     * Instruction image URLs in the order they are shown. initData clears it so that a refetch
     * starts from an empty list.
     */
    public ArrayList<String> skillImageUrls = new ArrayList<>();

    /**
     * Advances the skill banner one page each time bannerRunnable sends bannerMsg. It is a
     * SafeHandler tied to this activity.
     */
    private SafeHandler bannerHandler = new SafeHandler(this) {
        // Index of the next page to show.
        private int n = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Acts only on the banner message, only when pages exist, and only while the user is
            // not dragging.
            if (msg.what == bannerMsg && bannerImageViews.size() != 0 && !isScrolling) {
                int newIndex;
                newIndex = bannerImageViews.size();
                // Wraps back to the first page after the last one. With three pages the pager
                // shows 0, 1, 2, 0, 1 and so on.
                if (n == newIndex) {
                    n = 0;
                }
                skillBannerPager.setCurrentItem(n);
                n++;
            }
        }
    };

    /**
     * Timer loop for the banner.
     */
    final Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends an advance message only while the activity is alive and scrolling is on.
            if (!isFinishing() && isBannerRunning) {
                bannerHandler.sendEmptyMessage(bannerMsg);
            }
            // Reschedules itself every bannerDelay whether or not it sent a message, so the loop
            // runs until its callbacks are removed. startBannerScroll removes pending callbacks
            // before posting so that only one loop runs.
            bannerHandler.postDelayed(JobPageActivity.this.bannerRunnable, bannerDelay);
        }
    };

    /**
     * Members who liked the skill. They are copied from Uplist on bind and then edited locally by
     * requestToggleUp, so the avatar row updates without a refetch.
     */
    private List<SkillDetailBean.UpMemberList> upMembers = new ArrayList<>();

    // 过滤以空格开头或换行的输入
    private InputFilter spaceFilter = new InputFilter() {
        // Returning null accepts the inserted text as typed, and returning "" drops it.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks only the first character of each inserted chunk. Pasting " abc" drops the
            // whole chunk, and a single typed "\n" is dropped.
            if (!source.toString().substring(0, 1).equals(" ") && !source.toString().contentEquals("\n")) {
                return null;
            }
            return "";
        }
    };

    /**
     * Returns null for every input, which accepts all text unchanged.
     */
    private InputFilter emptyFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return null;
        }
    };

    /**
     * Flips the local collect flag and its icon and colours after the server has confirmed the
     * change; requestToggleCollect calls it from its success callback. The toast wording follows
     * the new state.
     */
    private void toggleCollectState() {
        if (skillDetail.getIsCollect().equals("0")) {
            skillDetail.IsCollect = "1";
            collectIcon.setImageResource(R.mipmap.save_select);
            // storeNameText is found only in the skill layout and collectText only in the demand
            // layout, so each colour change is guarded by the matching partType.
            if (!TextUtils.isEmpty(partType) && partType.equals("1") && !partType.equals("")) {
                storeNameText.setTextColor(getResources().getColor(R.color.app_theme_blue));
            }
            if (!TextUtils.isEmpty(partType) && partType.equals("2") && !partType.equals("")) {
                collectText.setTextColor(getResources().getColor(R.color.app_theme_blue));
            }
            Toast.makeText(this, getString(R.string.collection_success), Toast.LENGTH_LONG).show();
            // The scale animation plays only when an item becomes collected.
            AnimationHelper.getInstance().playScaleAnimation(this, collectContainer);
        } else {
            skillDetail.IsCollect = "0";
            collectIcon.setImageResource(R.mipmap.new_img_shouye_shoucang);
            if (!TextUtils.isEmpty(partType) && partType.equals("1") && !partType.equals("")) {
                storeNameText.setTextColor(getResources().getColor(R.color.black));
            }

            Toast.makeText(this, getString(R.string.cancel_succeeded), Toast.LENGTH_LONG).show();
            if (!TextUtils.isEmpty(partType) && partType.equals("2") && !partType.equals("")) {
                collectText.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Posts a comment on a demand with the token, text, task id and commentId. On success it swaps
     * the input box back for the comment and bottom bars and reloads the comments.
     */
    private void postTaskComment(String comment) {
        AppUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("content", comment);
        params.put("taskId", partId);
        params.put("commentId", commentId);
        HttpClient.getInstance(mContext).post(ApiUrls.ADD_TASK_COMMENT, params, new BaseBean(), new HttpCallback2() {
            @Override
            public void failed() {
                AppUtils.dismissLoading();
            }

            @Override
            public void success(Object o) {
                AppUtils.dismissLoading();
                commentInputLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                // loadCommentList with partType "2" requests comment type "3", the demand comment
                // list.
                loadCommentList(partType);
            }
        });
    }

    /**
     * Opens the full-screen viewer over the given URLs, starting at the tapped index.
     */
    private void openSkillImages(int position, ArrayList<String> urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Asks for the phone-call permission only on Android 6.0 and later, and only when it is not
     * already granted; older versions grant it at install.
     */
    private void requestCallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            // Request code 1000 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 1000);
        }
    }

    /**
     * Copies every field of skillDetail into the views of the layout initView chose. It runs for
     * the cached copy, the network result, the refetch after login and preview data, so it can run
     * more than once on the same views. Skill-only widgets are touched only when partType is "1"
     * and demand-only ones when PartType is "2", because those fields are looked up only in the
     * matching branch of initView.
     */
    @SuppressLint("StringFormatInvalid")
    @RequiresApi
    private void bindSkillDetail() {
        // Moves focus to the banner and scrolls to 0, so each bind leaves the page at its header.
        bannerLayout.requestFocus();
        bannerLayout.setFocusableInTouchMode(true);
        bannerLayout.requestFocus();
        scrollView.scrollTo(0, 0);
        // When the viewer owns the listing, chat is disabled and greyed and the submit button
        // turns grey.
        boolean isSelf = memberId.equals(skillDetail.getMemberId());
        PublicAPIUtils.ShareType shareType = null;
        if (isSelf) {
            // Clearing the listeners stops owners from opening a chat with themselves. Each view
            // is null-checked because each layout finds only one of the two chat views.
            if (chatButtonLayout != null) {
                chatButtonLayout.setOnClickListener(null);
            }
            if (chatLayout != null) {
                chatLayout.setOnClickListener(null);
            }
            chatIcon.setBackgroundResource(R.mipmap.new_comment_bg_gray);
            chatText.setTextColor(getResources().getColor(R.color.colorsDFDFDF));
            submitButton.setBackgroundResource(R.drawable.shape_btn_gray_radius_3);
        } else {
            chatIcon.setBackgroundResource(R.mipmap.new_comment_bg);
            chatText.setTextColor(getResources().getColor(R.color.black));
            submitButton.setBackgroundResource(R.drawable.shape_btn_blue_radius_3);
        }

        // Restores the collect icon and colour from the server flag. This is the same styling
        // toggleCollectState applies after a tap.
        if (skillDetail.IsCollect.equals("1")) {
            collectIcon.setImageResource(R.mipmap.save_select);
            if (!TextUtils.isEmpty(partType) && partType.equals("1") && !partType.equals("")) {
                storeNameText.setTextColor(getResources().getColor(R.color.app_theme_blue));
            }
            if (!TextUtils.isEmpty(partType) && partType.equals("2") && !partType.equals("")) {
                collectText.setTextColor(getResources().getColor(R.color.app_theme_blue));
            }
        } else {
            collectIcon.setImageResource(R.mipmap.new_img_shouye_shoucang);
            if (!TextUtils.isEmpty(partType) && partType.equals("2") && !partType.equals("")) {
                collectText.setTextColor(getResources().getColor(R.color.black));
            }
            if (!TextUtils.isEmpty(partType) && partType.equals("1") && !partType.equals("")) {
                storeNameText.setTextColor(getResources().getColor(R.color.black));
            }
        }
        // Skill-only service section: ways of service, experience, attention notes, range, time,
        // instructions, videos, like state and price modes.
        if (!TextUtils.isEmpty(partType) && partType.equals("1")) {
            if (!TextUtils.isEmpty(skillDetail.ServwayList)) {
                serviceDisplayLayout.setVisibility(View.VISIBLE);
                experienceText.setText("" + skillDetail.Servexp);
                attentionText.setText("" + skillDetail.Attention);
                serviceRangeText.setText(skillDetail.Serange);
                serviceTimeText.setText(skillDetail.Sertime1);
                // ServwayList holds a JSON array of strings. Each "1", "2" or "3" reveals the
                // matching mode label.
                ArrayList<String> list = JsonUtils.fromJson(skillDetail.ServwayList, new TypeToken<ArrayList<String>>() {
                });
                for (String way : list) {
                    // Example: ["1","3"] shows mode 1, plus mode 3 with the range row. "2" also
                    // shows the service address, the range row and the distance, or hides the
                    // distance when none is given.
                    if (way.equals("1")) {
                        serviceMode1Text.setVisibility(View.VISIBLE);
                    } else if (way.equals("2")) {
                        serviceMode2Text.setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_service_address).setVisibility(View.VISIBLE);
                        serviceRangeLayout.setVisibility(View.VISIBLE);
                        serviceAddressText.setText(skillDetail.getPosition());
                        if (!TextUtils.isEmpty(skillDetail.getDistanceMap())) {
                            distanceText.setText(skillDetail.getDistanceMap());
                        } else {
                            distanceText.setVisibility(View.GONE);
                        }
                    } else if (way.equals("3")) {
                        serviceMode3Text.setVisibility(View.VISIBLE);
                        serviceRangeLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no ways of service, the first mode label is reused to show the not-set
                // text.
                serviceMode1Text.setVisibility(View.VISIBLE);
                serviceMode1Text.setText(getString(R.string.Not_Set));
            }
            // The divider is hidden when there is no instruction text, no first instruction image
            // and no video cover; otherwise the instruction block is shown.
            if (TextUtils.isEmpty(skillDetail.SkillInfo) && TextUtils.isEmpty(skillDetail.SkillImage1) && TextUtils.isEmpty(skillDetail.VideoImage)) {
                findViewById(R.id.view_13).setVisibility(View.GONE);
            } else {
                instructionsLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(skillDetail.SkillInfo)) {
                    instructionsText.setVisibility(View.VISIBLE);
                    instructionsText.setText(skillDetail.SkillInfo.toString().trim());
                } else {
                    instructionsText.setVisibility(View.GONE);
                }

                // A short-video cover takes the place of the three instruction images, which are
                // then not loaded.
                if (!TextUtils.isEmpty(skillDetail.VideoImage)) {
                    instructionLayout.setVisibility(View.GONE);

                    shortVideoLayout.setVisibility(View.VISIBLE);
                    final FrameLayout.LayoutParams videolp = (FrameLayout.LayoutParams) videoScreenshot.getLayoutParams();
                    // Thumbnails are one third of (screen width − 80) wide and one quarter of it
                    // high. On a 1080 px screen that is 1000 / 3 = 333 px by 1000 / 4 = 250 px.
                    videolp.width = (AppUtils.getScreenWidth(mContext) - 80) / 3;
                    videolp.height = (AppUtils.getScreenWidth(mContext) - 80) / 4;
                    videoScreenshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    videoScreenshot.setLayoutParams(videolp);
                    ImageLoadUtils.load(this, skillDetail.VideoImage, videoScreenshot);
                } else {
                    // Each present instruction image is sized like the video cover, shown, and
                    // added to skillImageUrls in order 1, 2, 3 for the viewer.
                    if (!TextUtils.isEmpty(skillDetail.SkillImage1) && !skillDetail.SkillImage1.equals("")) {
                        instructionLayout.setVisibility(View.VISIBLE);

                        instructionImage1.setVisibility(View.VISIBLE);
                        final LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) instructionImage1.getLayoutParams();
                        lp1.width = (AppUtils.getScreenWidth(mContext) - 80) / 3;
                        lp1.height = (AppUtils.getScreenWidth(mContext) - 80) / 4;
                        instructionImage1.setLayoutParams(lp1);
                        skillImageUrls.add(skillDetail.SkillImage1);
                        ImageLoadUtils.load(this, skillDetail.SkillImage1, instructionImage1);
                    }
                    if (!TextUtils.isEmpty(skillDetail.SkillImage2) && !skillDetail.SkillImage2.equals("")) {
                        instructionImage2.setVisibility(View.VISIBLE);
                        final LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) instructionImage2.getLayoutParams();
                        lp2.width = (AppUtils.getScreenWidth(mContext) - 80) / 3;
                        lp2.height = (AppUtils.getScreenWidth(mContext) - 80) / 4;
                        instructionImage2.setLayoutParams(lp2);
                        skillImageUrls.add(skillDetail.SkillImage2);
                        ImageLoadUtils.load(this, skillDetail.SkillImage2, instructionImage2);
                    }
                    if (!TextUtils.isEmpty(skillDetail.SkillImage3) && !skillDetail.SkillImage3.equals("")) {
                        instructionImage3.setVisibility(View.VISIBLE);
                        final LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) instructionImage3.getLayoutParams();
                        lp3.width = (AppUtils.getScreenWidth(mContext) - 80) / 3;
                        lp3.height = (AppUtils.getScreenWidth(mContext) - 80) / 4;
                        instructionImage3.setLayoutParams(lp3);
                        skillImageUrls.add(skillDetail.SkillImage3);
                        ImageLoadUtils.load(this, skillDetail.SkillImage3, instructionImage3);
                    }
                }
            }
            // The separate skill video shows only when both its cover and its path are non-empty.
            if (!skillDetail.SkillVedioImage.equals("") && !skillDetail.SkillVedioPath.equals("")) {
                skillVideoLayout.setVisibility(View.VISIBLE);
                ImageLoadUtils.load(this, skillDetail.SkillVedioImage, skillVideoScreenshot);
            }
            // 点赞
            if (!TextUtils.isEmpty(skillDetail.getIsSkillUp())) {
                // Sets isUp from the server value and shows the matching like icon. Values other
                // than "0" and "1" leave both unchanged.
                if (skillDetail.getIsSkillUp().equals("0")) {
                    isUp = "0";
                    storeIcon.setBackground(getResources().getDrawable(R.mipmap.bg_new_store));
                } else if (skillDetail.getIsSkillUp().equals("1")) {
                    isUp = "1";
                    storeIcon.setBackground(getResources().getDrawable(R.mipmap.bg_new_store_blue));
                }
            }
            // Clearing first makes a rebind replace the price modes instead of appending to them.
            priceModeAdapter.clear();
            if (skillDetail.getPriceMethodList().size() > 0) {
                priceModeAdapter.addAll(skillDetail.getPriceMethodList());
                priceModeAdapter.notifyDataSetChanged();
            }
        }
        userAvatar.setAvatar(skillDetail.getPhoto(), skillDetail.getMemberAuth());

        // Both lists are cleared before refilling; jobImageList is not refilled here.
        recommendList.clear();
        jobImageList.clear();

        recommendList.addAll(skillDetail.Recommends);
        // With no recommendations, the moreRecommend view is set as the list's empty view.
        // Otherwise the existing adapter is notified.
        if (recommendList.size() == 0) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.moreRecommend);
            moreListView.setEmptyView(linearLayout);
        } else {
            recommendAdapter.notifyDataSetChanged();
        }

        // Full-size URLs and, outside preview, each image's width and height are collected for the
        // detail image list. Preview images built by loadPreviewData carry only BigImage, so
        // preview leaves the size lists empty.
        bannerUrls = new ArrayList<>();
        bigImageUrls = new ArrayList<>();
        JobPageImageWidth mjpw = new JobPageImageWidth();
        for (int i = 0; i < skillDetail.ImageList.size(); i++) {
            bigImageUrls.add(skillDetail.ImageList.get(i).BigImage);
            if (!isPreview) {
                mjpw.width.add(skillDetail.ImageList.get(i).Width);
                mjpw.height.add(skillDetail.ImageList.get(i).Height);
            }
        }
        // Demand branch: the occupation text, a grid of the detail images, the distance and the
        // optional "from group" line.
        if ("2".equals(skillDetail.PartType)) {
            jobText.setText(skillDetail.getJob());
            // The grid appears only when images exist. Its click handler captures its own copies
            // of the URLs and widths, so later rebinds do not change what an earlier grid opens.
            if (skillDetail.ImageList != null && skillDetail.ImageList.size() != 0) {
                final ArrayList<String> urls = new ArrayList<>();
                final ArrayList<String> widths = new ArrayList<>();
                childGrid.setVisibility(View.VISIBLE);
                for (int i = 0; i < skillDetail.ImageList.size(); i++) {
                    urls.add(skillDetail.ImageList.get(i).BigImage);
                    widths.add(skillDetail.ImageList.get(i).Width);
                }

                childGrid.setAdapter(new GridImageAdapter(this, urls));
                // Tapping a cell opens the viewer at that cell and also passes the widths list as
                // "width".
                childGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                        Intent intent = new Intent(JobPageActivity.this, ImagePagerActivity.class);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_index", position);
                        intent.putExtra("width", widths);

                        JobPageActivity.this.startActivity(intent);
                    }
                });
            } else {
                // Without images, the three single image slots and the grid are all hidden.
                image1.setVisibility(View.GONE);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                childGrid.setVisibility(View.GONE);
            }
            // The distance text is hidden when the server sends none.
            if (!TextUtils.isEmpty(skillDetail.getDistanceMap())) {
                distanceText.setText(skillDetail.getDistanceMap());
            } else {
                distanceText.setVisibility(View.GONE);
            }
            // The "from group" line shows only when the detail names a group and the intent has an
            // "mType" extra other than "1"; in every other case it is hidden.
            if (!(StringUtils.isEmpty(skillDetail.getFromGroupName()))) {
                if (getIntent().hasExtra("mType")) {
                    if ((getIntent().getStringExtra("mType")).equals("1")) {
                        fromGroupLayout.setVisibility(View.GONE);
                        if (getIntent().hasExtra("groupId")) {
                            StringUtils.isEmpty(getIntent().getStringExtra("grooupId"));
                        }
                    } else {
                        fromGroupLayout.setVisibility(View.VISIBLE);
                        fromGroupText.setText(String.format(getString(R.string.group_from), skillDetail.getFromGroupName()));
                    }
                } else {
                    fromGroupLayout.setVisibility(View.GONE);
                }
            } else {
                fromGroupLayout.setVisibility(View.GONE);
            }

        } else {
            // A non-empty cover replaces the banner URLs as their only entry.
            if (!skillDetail.getBackgroundImg().equals("")) {
                bannerUrls.clear();
                bannerUrls.add(skillDetail.getBackgroundImg());
            }
            bannerImageViews.clear();
            // bannerImageViews has just been cleared, so setupBanner stores this callback and
            // returns before building dots or the adapter.
            initBanner(new BannerCallback() { });

            // With no cover, the banner image is hidden and the no-cover placeholder appears.
            // Otherwise the cover loads and tapping it opens the viewer on that one URL.
            if (TextUtils.isEmpty(skillDetail.getBackgroundImg())) {
                bannerImage.setVisibility(View.GONE);
                findViewById(R.id.ll_skill_no_cover).setVisibility(View.VISIBLE);
            } else {
                ImageLoadUtils.load(this, skillDetail.getBackgroundImg(), bannerImage);
                bannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCoverImage();
                    }
                });
            }
            // Each full-size URL becomes an AdvertisingBean with only its image set, for
            // DetailImageAdapter.
            List<AdvertisingBean> advertisingBeans = new ArrayList<>();
            for (String url : bigImageUrls) {
                advertisingBeans.add(new AdvertisingBean(null, url, null, null, null, null));
            }
            // DetailImageAdapter receives the collected widths and heights. A tap opens the viewer
            // at that index through openBannerImage.
            if (advertisingBeans.size() > 0) {
                DetailImageAdapter qyBannerAdapter = new DetailImageAdapter(getContext(), mjpw);
                qyBannerAdapter.addAll(advertisingBeans);
                qyBannerAdapter.setOnItemClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(AdvertisingBean bean, int i) {
                        openBannerImage(i);
                    }
                });
                // Nested scrolling is turned off so the list moves with the outer NestedScrollView
                // instead of scrolling by itself.
                imageRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                imageRecycler.setNestedScrollingEnabled(false);
                imageRecycler.setVisibility(View.VISIBLE);
                imageRecycler.setAdapter(qyBannerAdapter);
            }
            // Audio clips get their own list. When the shared player's current track belongs to
            // this skill (key "2" plus the skill id), the floating music view is shown and its
            // rotation matches play or pause.
            if (skillDetail.getAudioArray() != null) {
                musicList.setVisibility(View.VISIBLE);
                audioAdapter = new AudioListAdapter(this, skillDetail.getAudioArray(), skillDetail.getSkillId(), skillDetail.getPhoto());
                musicList.setAdapter(audioAdapter);
                if (AudioPlayerManager.getInstance().isCurrent("2", skillDetail.getSkillId())) {
                    musicLayout.setVisibility(View.VISIBLE);
                    ActivityStackManager.getInstance().showMusicView(this, JobPageActivity.class.getSimpleName(), musicImage);
                    if (AudioPlayerManager.getInstance().isPlaying()) {
                        ActivityStackManager.getInstance().startRotate();
                    } else {
                        ActivityStackManager.getInstance().pauseRotate();
                    }

                } else {
                    musicLayout.setVisibility(View.GONE);
                }
            } else {
                musicList.setVisibility(View.GONE);
            }
        }

        // imageUrls is rebuilt in detail order for banner taps.
        imageUrls = new ArrayList<>();
        for (int i = 0; i < skillDetail.ImageList.size(); i++) {
            imageUrls.add(skillDetail.ImageList.get(i).BigImage);
        }

        // From here on partType follows the server's PartType whenever it is non-empty, overriding
        // the intent value.
        if (!TextUtils.isEmpty(skillDetail.getPartType())) {
            partType = skillDetail.getPartType();
        }
        // HadRecive is read before the branch because only the demand path below uses it.
        String haveRecive = skillDetail.HadRecive;

        if (partType.equals("1")) {
            if (!isPreview) {
                upMembers.clear();
                // Uplist is copied into the upMembers field list so that requestToggleUp can later
                // add or remove the current user.
                upMembers.addAll(skillDetail.Uplist);
                upAdapter = new UpMemberAdapter(this, upMembers);
                upRecycler.setAdapter(upAdapter);
                if (upMembers != null) {
                    storeNumText.setText("" + upMembers.size());
                }

                // The like count turns blue when the viewer has already liked.
                if (!TextUtils.isEmpty(isUp) && isUp.equals("1")) {
                    storeNumText.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_blue));
                }
                // Three requests start here: the comment list for the current tab, the list for
                // the other tab and the counts shown in both tab titles.
                loadCommentList(partType);
                loadComments(false);
                loadCommentCounts();
                // When IsOverTime is "0", the button shows the expired text and its listener is
                // removed. Any other value makes it a clickable purchase button.
                if (skillDetail.getIsOverTime().equals("0")) {
                    submitButton.setText(R.string.the_task_has_expired);
                    submitButton.setOnClickListener(null);
                } else {
                    submitButton.setText(R.string.purchase_now);
                    submitButton.setOnClickListener(this);
                }
            }
        } else {
            // Demands load only their own comment list. The button then follows HadRecive: "1",
            // "2" and "3" each show a different closed text with no click listener ("2" also greys
            // it), and any other value leaves a clickable apply button.
            loadCommentList(partType);
            if (haveRecive.equals("1")) {
                submitButton.setText(R.string.order_has_been_applied);
                submitButton.setOnClickListener(null);
            } else if (haveRecive.equals("2")) {
                submitButton.setText(R.string.you_have_applied_for_the_order);
                submitButton.setBackgroundResource(R.drawable.shape_btn_gray_radius_3);

                submitButton.setOnClickListener(null);
            } else if (haveRecive.equals("3")) {
                submitButton.setText(R.string.the_order_has_expired);
                submitButton.setOnClickListener(null);
            } else {
                submitButton.setText(R.string.apply_for_the_order);
                submitButton.setOnClickListener(this);
            }
        }

        // Both branches set the same name: the remark when one is set, otherwise the nickname
        // shortened by buildDisplayName.
        String memberRemark = skillDetail.MemberRemark;
        if (partType.equals("1")) {
            nameText.setText(buildDisplayName(skillDetail));
        } else {
            nameText.setText(buildDisplayName(skillDetail));
        }
        userNameText.setText("" + skillDetail.Title);
        // numberDescribe turns the bracketed sections of the description into a numbered list.
        contentText.setText(numberDescribe(skillDetail.Describe));
        // The address row is hidden when the detail has no Position.
        if (!StringUtils.isEmpty(skillDetail.Position)) {
            addressText.setText(skillDetail.Position);
        } else {
            addressText.setVisibility(View.GONE);
        }
        // Demand-only header fields: labels, price, creation time, type and the optional date.
        if ("2".equals(skillDetail.getPartType())) {
            if (!TextUtils.isEmpty(skillDetail.getLabels())) {
                labelLayout.setVisibility(View.VISIBLE);
                ContentFormatUtils.showLabels(this, skillDetail.getLabels(), labelLayout);
            } else {
                labelLayout.setVisibility(View.GONE);
            }
            // coinType "2" prefixes the price with the dollar-mark string resource. Every other
            // value, including an empty one, uses the yuan sign.
            if (skillDetail.coinType.equals("2")) {
                priceText.setText(getString(R.string.dollar_mark) + skillDetail.Price);
            } else {
                priceText.setText("\u00a5" + skillDetail.Price);
            }
            String toDay;
            // Formats the creation time as yyyy-MM-dd HH:mm. Any exception from the formatter
            // falls back to the raw server string.
            try {
                DateFormatter.getInstance();
                toDay = DateFormatter.format(this, skillDetail.getCreattime(), "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                e.printStackTrace();
                toDay = skillDetail.getCreattime();
            }
            timeText.setText("" + toDay);
            timeText.setVisibility(View.VISIBLE);

            // The type tag is shown as #name#. The date row appears only under it, and the literal
            // string "null" counts as no date.
            if (typeText != null && skillDetail != null && !TextUtils.isEmpty(skillDetail.SkillTypeName)) {
                typeText.setText("#" + skillDetail.SkillTypeName + "#");
                typeText.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(skillDetail.Time) && !skillDetail.Time.equals("null")) {
                    dateLayout.setVisibility(View.VISIBLE);
                    dateText.setText(skillDetail.Time);
                } else {
                    dateLayout.setVisibility(View.GONE);
                }
            } else {
                typeText.setVisibility(View.GONE);
            }
        } else {
            // Skill branch: an empty Job shows the no-occupation text. The read count shows only
            // when ReadNum is non-null and non-empty.
            if (!skillDetail.Job.equals("")) {
                jobText.setText(skillDetail.Job);
                jobText.setVisibility(View.VISIBLE);
            } else {
                jobText.setText(R.string.no_occupation);
                jobText.setVisibility(View.VISIBLE);
            }
            if (!(skillDetail.getReadNum() == null || skillDetail.getReadNum().equals(""))) {
                browseText.setVisibility(View.VISIBLE);
                browseText.setText(getString(R.string.read) + skillDetail.getReadNum());
            }
        }

        // Labels are split on commas and empty parts are dropped. For example, "a,,b," gives [a,
        // b], and an empty result becomes the single no-label placeholder.
        String[] labels = skillDetail.Labels.split(",");
        List<String> labelList = new ArrayList<>();
        for (String label : labels) {
            if (!"".equals(label))
                labelList.add(label);
        }

        // Outside preview, tapping a label opens search with that label's text as "TagText".
        if (!isPreview) {
            positionLabelLayout.setClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent(getContext(), SearchActivity.class);
                    intent1.putExtra("TagText", "" + ((TextView) view).getText());
                    startActivity(intent1);
                }
            });
        }
        if (labelList.size() == 0) {
            labelList.add(getString(R.string.no_add_label));
        }
        // Labels are laid out with the round button background, an argument of 30 and the screen
        // width as the wrapping bound.
        positionLabelLayout.setLabels(labelList, R.drawable.my_circle_btn_bg, 30, AppUtils.getScreenWidth(this));
        new JSONObject();
        // Builds source-tracking fields with Flag "skill" for skills and "task" otherwise.
        // SkillId, PartId and PartType come from the launch intent's "id" and "type" extras rather
        // than from the detail.
        JSONObject params = new JSONObject();
        if (partType.equals("1")) {
            try {
                String deveiceMac = AppUtils.getSharedString(this, "User", "deveiceMac");
                params.put("SourceMemberId", memberId);
                params.put("SourceChannelId", deveiceMac);
                params.put("Flag", "skill");
                params.put("SkillId", getIntent().getStringExtra("id"));
                params.put("PartId", getIntent().getStringExtra("id"));
                params.put("PartType", getIntent().getStringExtra("type"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                String deveiceMac = AppUtils.getSharedString(this, "User", "deveiceMac");
                params.put("SourceMemberId", memberId);
                params.put("SourceChannelId", deveiceMac);
                params.put("Flag", "task");
                params.put("SkillId", getIntent().getStringExtra("id"));
                params.put("PartId", getIntent().getStringExtra("id"));
                params.put("PartType", getIntent().getStringExtra("type"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Skills share as Skill and demands as Demand. Skills also get long-press copy on the
        // description area and the experience row.
        if (partType.equals("1")) {
            shareType = PublicAPIUtils.ShareType.Skill;
            findViewById(R.id.ly_destination).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardUtils.getInstance().copy(getActivity(), contentText.getText().toString());
                    return true;
                }
            });
            findViewById(R.id.rl_experience).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardUtils.getInstance().copy(getActivity(), experienceText.getText().toString());
                    return true;
                }
            });
        } else if (partType.equals("2")) {
            shareType = PublicAPIUtils.ShareType.Demand;
        }
        // Asks for the share template for this owner. When the result is "1", "2" or "3", the
        // share icon and text turn red.
        PublicAPIUtils.getInstance(mContext).getShareTemplate(shareType, skillDetail.MemberId, new PublicAPIUtils.ShareCallback() {
            @Override
            public void onResult(String icon) {
                // Any other result leaves the share button in its default style.
                if (icon.equals("1") || icon.equals("2") || icon.equals("3")) {
                    shareIcon.setImageResource(R.mipmap.share_red_class);
                    shareText.setTextColor(getContext().getResources().getColor(R.color.red));
                }
            }
        });
    }

    /**
     * Loads every applicant to a demand through Volley. The first ten are shown in the horizontal
     * row and the full count in the header.
     */
    private void loadApplyPeople() {
        // Creates the request queue here if none exists yet. postSkillComment and requestToggleUp
        // also post into this queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        Map<String, String> postParam = new HashMap<>();
        postParam.put("UserId", AppUtils.getToken());
        postParam.put("TaskId", partId);
        // Page 1 with a size of 999 asks for all applicants in a single page.
        postParam.put("PageNo", "1");
        postParam.put("PageSize", "999");
        JsonObjectPostRequest m = new JsonObjectPostRequest(ApiUrls.TASK_APPLY_PEOPLE, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject o) {

                try {
                    if (o.getString("code").equals("1")) {
                        applyPeopleList = new Gson().fromJson(o.getJSONArray("data").toString(),
                                new TypeToken<List<ApplyPeopleBean>>() {}.getType());

                        peopleNumText.setText("(" + applyPeopleList.size() + ")");
                        // More than ten applicants shows only the first ten, through a subList
                        // view of the full list.
                        if (applyPeopleList.size() > 10) {
                            commentAdapterApply = new ApplayPeopleAdapter(JobPageActivity.this, applyPeopleList.subList(0, 10), 1, "");
                            applyRecycler.setAdapter(commentAdapterApply);
                        } else {
                            // With no applicants the title row is hidden; otherwise it is shown
                            // over the adapter.
                            if (applyPeopleList.size() == 0) {
                                findViewById(R.id.ly_applay_people_title).setVisibility(View.GONE);
                            } else {
                                commentAdapterApply = new ApplayPeopleAdapter(JobPageActivity.this, applyPeopleList, 1, "");
                                applyRecycler.setAdapter(commentAdapterApply);
                                findViewById(R.id.ly_applay_people_title).setVisibility(View.VISIBLE);

                            }

                        }
                        commentAdapterApply.notifyDataSetChanged();
                    } else {
                        Toast.makeText(JobPageActivity.this, o.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, postParam);

        // A 15-second timeout, no retries and a backoff multiplier of 1, so a slow request fails
        // rather than being sent twice.
        m.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(m);
    }

    /**
     * Fetches whether the viewer and the owner have blocked each other, keyed by the owner's phone
     * string. Only success stores a result; failure leaves friendBlackState as it was.
     */
    private void loadBlackState(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("easemobId", phone);
        HttpClient.getInstance(this).postForResult(ApiUrls.FRIEND_BLACK_STATE, params, new FriendBlackStateBean(), new HttpCallback3() {
            @Override
            public void success(Object o) {
                // The purchase path in onClick reads this before showing the price-mode choice.
                friendBlackState = (FriendBlackStateBean) o;
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    /**
     * Fetches both comment counts for the skill and writes them into the two tab titles.
     */
    private void loadCommentCounts() {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("token", AppUtils.getToken());
        parmas.put("skillId", partId);
        HttpClient.getInstance(mContext).postJson(ApiUrls.SKILL_COMMENT_COUNT, parmas, new JsonCallback() {
            @Override
            public void success(JSONObject response) {
                try {
                    if (response != null) {
                        String code = response.getString("code");
                        if (code.equals("1")) {
                            // The two counts are kept for SkillCommentActivity and for the back
                            // event.
                            skillCommentCount = response.getJSONObject("data").getString("skillCommentCount").toString();
                            commentCount = response.getJSONObject("data").getString("commentCount").toString();
                            // The buyer-review title shows commentCount and the discussion title
                            // shows skillCommentCount.
                            skillCommentTitle.setText(String.format(getString(R.string.buyer_reviews), commentCount));
                            allCommentTitle.setText(String.format(getString(R.string.the_interactive_discussion), skillCommentCount));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(JobPageActivity.this, R.string.data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failed() {
            }
        });
    }

    /**
     * Loads the first page of comments with type "2" into commentListAll. It shows them at once
     * when isAll is true or when tab 5 is active, then refreshes the counts.
     */
    private void loadComments(boolean isAll) {

        // 获取评论列表
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("token", AppUtils.getToken());
        parmas.put("partId", partId);
        parmas.put("type", "2");
        // Only the first five comments are requested here.
        parmas.put("Page", AppUtils.getPageJson(1, 5));
        HttpClient.getInstance(mContext).postJson(ApiUrls.COMMENT_LIST, parmas, new JsonCallback() {
            @Override
            public void success(JSONObject s) {
                try {
                    JSONObject jsonObject = s;
                    String code = jsonObject.getString("code");
                    if (jsonObject.equals("") || jsonObject == null) {
                        return;
                    }
                    // Only a "1" code updates the list. Other codes and failures leave the current
                    // comments in place.
                    if (code.equals("1")) {
                        // The old list is emptied, and the field then points at the freshly parsed
                        // list.
                        commentListAll.clear();
                        commentListAll = (ArrayList<ClassCommentListBean>) (new Gson().fromJson(s.getJSONArray("data").toString(),
                                new TypeToken<List<ClassCommentListBean>>() {
                                }.getType()));
                        // Creates the shared adapter on first use with whatever commentListType is
                        // current.
                        if (commentAdapter == null) {
                            commentAdapter = new CommentListAdapter(displayCommentList, getActivity(), commentListType);
                            commentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            commentRecycler.setAdapter(commentAdapter);
                        }
                        // isAll comes from event 207 and from request 394 returning. It shows the
                        // new list whatever tab is active.
                        if (isAll) {
                            displayCommentList.clear();
                            displayCommentList.addAll(commentListAll);
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            // Without isAll, the display changes only while tab 5 is active;
                            // otherwise the data waits in commentListAll until that tab is chosen.
                            if (commentListType == 5) {
                                displayCommentList.clear();
                                displayCommentList.addAll(commentListAll);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                        // Counts are refreshed after each successful load so the tab titles follow
                        // new comments.
                        loadCommentCounts();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {
            }
        });
    }

    /**
     * Posts a comment on a skill through Volley. On success it resets both tab title colours,
     * hides both underlines and reloads the comment list.
     */
    private void postSkillComment(String comment) {
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("token", AppUtils.getToken());
        postParam.put("skillId", partId);
        postParam.put("content", comment);
        postParam.put("commentId", commentId);
        final JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(ApiUrls.ADD_SKILL_COMMENT, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    try {
                        // Only code "1" counts as success. Other codes show a failure toast, and a
                        // parse error shows a data-error toast.
                        if (response.getString("code").equals("1")) {
                            resultCode = "9";
                            Toast.makeText(JobPageActivity.this, R.string.comment_success, Toast.LENGTH_LONG).show();
                            // The discussion title turns red and the review title dark grey after
                            // posting.
                            allCommentTitle.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                            skillCommentTitle.setTextColor(Color.parseColor("#333333"));
                            allCommentLine.setVisibility(View.INVISIBLE);
                            skillCommentLine.setVisibility(View.INVISIBLE);
                            loadCommentList(partType);
                        } else {
                            Toast.makeText(JobPageActivity.this, R.string.comment_failed, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(JobPageActivity.this, R.string.data_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
            }
        }, postParam);
        // Same policy as the other Volley calls: 15-second timeout and no retry.
        jsonObjectPostRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(jsonObjectPostRequest);
    }

    /**
     * Loads the first five comments for the skill or demand into commentListSkill. It then updates
     * the display list, the adapter, the empty view and the "more" links.
     */
    private void loadCommentList(final String type) {
        // 获取评论列表
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("token", AppUtils.getToken());
        parmas.put("partId", partId);

        // A demand ("2") asks for comment type "3"; any other value asks for type "1".
        if (type.equals("2")) {
            parmas.put("type", "3");
        } else {
            parmas.put("type", "1");
        }
        parmas.put("Page", AppUtils.getPageJson(1, 5));
        HttpClient.getInstance(mContext).postJson(ApiUrls.COMMENT_LIST, parmas, new JsonCallback() {
            @Override
            public void success(JSONObject jsonObject) {

                try {
                    JSONObject s = jsonObject;
                    if (s.equals("") || s == null) {
                        return;
                    }
                    String code = s.getString("code");
                    if (code.equals("1")) {
                        commentListSkill = (ArrayList<ClassCommentListBean>) (new Gson().fromJson(s.getJSONArray("data").toString(),
                                new TypeToken<List<ClassCommentListBean>>() {}.getType()));

                        // An empty result shows the empty view and hides the list, then returns
                        // before touching displayCommentList.
                        if (commentListSkill == null || commentListSkill.size() == 0) {
                            emptyCommentView.setVisibility(View.VISIBLE);
                            commentRecycler.setVisibility(View.GONE);
                            // For "1" the counts are still refreshed and the skill "more" footer
                            // hidden. For any other type the demand's see-all text is hidden.
                            if (type.equals("1")) {

                                loadCommentCounts();
                                moreCommentLayout.setVisibility(View.GONE);
                            } else {
                                allCommentMoreText.setVisibility(View.GONE);
                            }
                            return;
                        }
                        commentRecycler.setVisibility(View.VISIBLE);
                        // The shared display list is refilled in place, so the adapter keeps its
                        // reference.
                        displayCommentList.clear();
                        displayCommentList.addAll(commentListSkill);

                        // Sets the tab to 4 for skills and 6 for demands, matching the request
                        // type used above.
                        if (type.equals("1")) {
                            commentListType = 4;
                        } else {
                            commentListType = 6;
                        }

                        // The first successful load creates the adapter. Later loads pass the list
                        // and type through setData.
                        if (commentAdapter == null) {
                            commentAdapter = new CommentListAdapter(displayCommentList, getActivity(), commentListType);
                            commentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            commentRecycler.setAdapter(commentAdapter);
                        } else {
                            commentAdapter.setData(displayCommentList, commentListType);
                            commentAdapter.notifyDataSetChanged();
                        }

                        // A non-empty result shows the "more" link for the layout; skills also
                        // refresh the counts.
                        if (type.equals("1")) {
                            loadCommentCounts();
                            moreCommentLayout.setVisibility(View.VISIBLE);
                        } else {
                            allCommentMoreText.setVisibility(View.VISIBLE);
                        }
                        emptyCommentView.setVisibility(View.GONE);
                    } else {
                        emptyCommentView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * Likes ("1") or unlikes ("0") the skill. On a success code it updates isUp, the icon, the
     * count text and colour, and the local upMembers list.
     */
    private void requestToggleUp(String SkillId, int type, final String upType) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("UserId", AppUtils.getToken());
        postParam.put("Skillid", SkillId);
        // Uptype carries the new state, not the old one.
        postParam.put("Uptype", upType);
        JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(ApiUrls.SKILL_UP, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject o) {

                try {
                    if (o == null || o.equals("")) {
                        return;
                    }
                    // The count is read from Data.UpCount before Code is checked. A response
                    // without Data throws here and is caught below.
                    String upcount = o.getJSONObject("Data").getString("UpCount");
                    if (o.getString("Code").equals("1")) {
                        // An empty UpCount leaves the previous count text unchanged.
                        if (upType.equals("1")) {
                            isUp = "1";
                            storeIcon.setBackground(getResources().getDrawable(R.mipmap.bg_new_store_blue));
                            AnimationHelper.getInstance().playScaleAnimation(JobPageActivity.this, storeIcon);
                            if (!TextUtils.isEmpty(upcount)) {
                                storeNumText.setText(upcount);
                            }
                            resultCode = "8";
                            storeNumText.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_blue));
                            // A new UpMemberList built from the current user's profile is
                            // appended, matching the like on the server without reloading the
                            // list.
                            SkillDetailBean skillDetailBean = new SkillDetailBean();
                            SkillDetailBean.UpMemberList bean = skillDetailBean.new UpMemberList();
                            UserInfoBean userinfo = UserDataManager.Companion.getInstance().getUserInfo2();
                            bean.setIsSkiiAuth(userinfo.getIsSkiiAuth());
                            bean.setMemberAuth(userinfo.getMemberAuth());
                            bean.setMemberId(userinfo.getMemberId());
                            bean.setMemberPhoto(userinfo.getPhoto());
                            upMembers.add(bean);
                            upAdapter.notifyDataSetChanged();
                        } else {
                            isUp = "0";
                            storeIcon.setBackground(getResources().getDrawable(R.mipmap.bg_new_store));
                            // Every entry with the current member id is removed, so repeated
                            // entries for the same user are removed as well.
                            Iterator<SkillDetailBean.UpMemberList> it = upMembers.iterator();
                            String memberId = UserDataManager.Companion.getInstance().getUserInfo2().getMemberId();
                            while (it.hasNext()) {
                                SkillDetailBean.UpMemberList strs = it.next();
                                if (strs.getMemberId().equals(memberId)) {
                                    it.remove();
                                }
                            }
                            upAdapter.notifyDataSetChanged();

                            if (!TextUtils.isEmpty(upcount)) {
                                storeNumText.setText(upcount);
                            }
                            storeNumText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_font));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, postParam);

        jsonObjectPostRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        mRequestQueue.add(jsonObjectPostRequest);
    }

    /**
     * Checks run in order: login first (request 9 refetches on return), then the owner is ignored,
     * then negotiated prices go to chat. Anything else opens the purchase screen.
     */
    private void startPurchase(SkillModeDetailBean skillModeDetailBean) {
        // Logged-out users are sent to login with request 9. An OK result triggers a detail
        // refetch in onActivityResult.
        if (TextUtils.isEmpty(token)) {
            intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 9);
            return;
        }
        // Owners cannot buy their own skill; the tap does nothing.
        if (memberId.equals(skillDetail.getMemberId())) {
            return;
        }
        // PriceType "1" with IsSurePrice "2" means the price has to be agreed first. Confirming
        // the dialog starts a chat carrying this price mode.
        if (skillModeDetailBean.getPriceType().equals("1") && skillModeDetailBean.getIsSurePrice().equals("2")) {
            DialogUtils.getInstance().showSendToOpticFinishDialog(this, getString(R.string.prices_negotiated), null, null, false
                    , new DialogUtils.ActionListener() {
                        @Override
                        public void onEnter() {
                            startChat(skillModeDetailBean);
                        }
                    }, new DialogUtils.CancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
            return;
        }
        // Every other price mode goes straight to the purchase screen.
        startBuySkill(skillModeDetailBean);
    }

    /**
     * Fetches the detail with the current token, part id and type, plus groupId when set. Skills
     * use HttpClient directly; demands go through JsonDataLoader and handleMessage.
     */
    private void initData() {

        // Clears the instruction image URLs so that binding the fetched detail starts from an
        // empty list.
        skillImageUrls.clear();
        token = AppUtils.getToken();
        memberId = AppUtils.getMemberId(this);

        // 获取技能详情
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", token);
        params.put("SkillId", partId);
        params.put("PartType", partType);
        // groupId has already been read by onCreate, which runs initData only after reading it.
        if (!TextUtils.isEmpty(groupId)) {
            params.put("groupId", groupId);
        }
        // Skill details arrive in this callback and continue to onDetailLoaded.
        if (partType.equals("1")) {
            HttpClient.getInstance(mContext).postForDetail(ApiUrls.SKILL_DETAIL, params, new SkillDetailNewBean(), new HttpCallback() {
                @Override
                public void failed(Object o) {
                    // A failure shows the error view with the server message, or an empty message
                    // when no bean came back, and hides the partner area and header.
                    ParentBean sb = (SkillDetailNewBean) o;
                    errorView.setVisibility(View.VISIBLE);
                    partnerLayout.setVisibility(View.GONE);
                    headLayout.setVisibility(View.GONE);
                    String msg = sb == null ? "" : sb.getMsg();
                    EmptyViewHelper.getInstance(getActivity()).showError(getActivity(), errorView, msg);
                }

                @Override
                @RequiresApi
                public void success(Object o) {
                    loadingBar.setVisibility(View.GONE);
                    SkillDetailNewBean sb = (SkillDetailNewBean) o;
                    // The detail is stored before loadBlackState and onDetailLoaded read it.
                    skillDetail = sb.getData();
                    // 加载拉黑状态
                    loadBlackState(skillDetail.getPhone());
                    onDetailLoaded(skillDetail);
                }
            });
        } else {
            // Demand details go through JsonDataLoader, which reports back to handler.
            // handleMessage treats 102 as the detail and 888 as an error.
            new JsonDataLoader(102, 888).load(this, new TypeToken<SkillDetailBean>() {
            }, "SkillDetail", handler, false, params);
        }
    }

    /**
     * Sets the content view for the listing type and caches every view the later methods use. For
     * skills outside preview it may also bind a cached detail. Ids present in both layouts are
     * looked up after the branch.
     */
    @SuppressLint("NewApi")
    @RequiresApi
    private void initView() {
        // The Handler must exist before initData hands it to JsonDataLoader.
        handler = new Handler(this);
        partId = getIntent().getStringExtra("id");
        partType = getIntent().getStringExtra("type");
        commentListAll = new ArrayList<>();
        commentListSkill = new ArrayList<>();
        displayCommentList = new ArrayList<>();

        // Runs before the layout choice because it may replace partType from a "Flag" launch.
        parseIntentFlag();

        // A demand gets its own layout, the demand analytics event and comment tab 6. Every other
        // type, including a null one, gets the skill layout.
        if (!TextUtils.isEmpty(partType) && partType.equals("2")) {
            AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_demand_details.getEventID());
            //需求工作
            commentListType = 6;
            setContentView(R.layout.activity_demand_detail);
            errorView = findViewById(R.id.view_error);
            partnerLayout = (RelativeLayout) findViewById(R.id.rl_partner);
            childGrid = (MyGridView) findViewById(R.id.child_grid);
            priceText = (TextView) findViewById(R.id.price_tv);

            scrollView = (NestedScrollView) findViewById(R.id.sv);
            titleText = (TextView) findViewById(R.id.title_tv);

            labelLayout = (MutipleLabelLayout) findViewById(R.id.details_tags);
            allCommentMoreText = (TextView) findViewById(R.id.tv_demand_comment_all);
            allCommentMoreText.setOnClickListener(this);
            leftIcon = (ImageView) findViewById(R.id.left_iv);
            rightIcon = (ImageView) findViewById(R.id.right_iv);
            leftIcon.setOnClickListener(this);
            rightIcon.setOnClickListener(this);
            commentRecycler = (RecyclerView) findViewById(R.id.listview_evaluate);
            LinearLayout ly_demand_evaluate = (LinearLayout) findViewById(R.id.ly_demand_evaluate);
            emptyCommentView = (LinearLayout) findViewById(R.id.empty_view_evaluate);
            typeText = (TextView) findViewById(R.id.tv_type);

            imageContainer = (ViewGroup) findViewById(R.id.vg_image);
            image1 = (ImageView) findViewById(R.id.iv_image1);
            image1.setOnClickListener(this);
            image2 = (ImageView) findViewById(R.id.iv_image2);
            image2.setOnClickListener(this);
            image3 = (ImageView) findViewById(R.id.iv_image3);
            image3.setOnClickListener(this);
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);

            bannerContainer = (ViewGroup) findViewById(R.id.vg_viewpager_images);
            skillBannerPager = (BaseViewPager) findViewById(R.id.skill_bg_vp);

            bannerContainer.setVisibility(View.GONE);
            skillBannerPager.setVisibility(View.GONE);
            imageContainer.setVisibility(View.GONE);
            collectText = (TextView) findViewById(R.id.tv_collect);
            dateText = (TextView) findViewById(R.id.demand_Date_tv);
            dateLayout = (LinearLayout) findViewById(R.id.ll_demand_Date);
            jobText = (TextView) findViewById(R.id.tv_job);

            chatButtonLayout = (LinearLayout) findViewById(R.id.ly_chat);
            chatButtonLayout.setOnClickListener(this);
            applyTitleLayout = (LinearLayout) findViewById(R.id.ly_applay_people_title);
            applyTitleLayout.setVisibility(View.VISIBLE);

            applyRecycler = (RecyclerView) findViewById(R.id.applay_people_recyclerview);
            peopleNumText = (TextView) findViewById(R.id.tv_people_num);
            applyMoreLayout = (RelativeLayout) findViewById(R.id.rl_applay_more);
            fromGroupLayout = (LinearLayout) findViewById(R.id.ll_from_group);
            fromGroupText = (TextView) findViewById(R.id.tv_from_group);
            fromGroupText.setOnClickListener(this);
            applyMoreLayout.setOnClickListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            applyRecycler.setLayoutManager(linearLayoutManager);

            shareText = (TextView) findViewById(R.id.tv_share);
            distanceText = (TextView) findViewById(R.id.tv_distance);
            // Applicants load straight away because partId is already known and this request does
            // not need the detail.
            loadApplyPeople();
        } else {

            //技能服务
            if (!isPreview) {
                // The skill analytics event is skipped in preview.
                AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_skill_details.getEventID());
            }
            commentListType = 4;
            setContentView(R.layout.activity_job_page);
            emptyCommentView = (LinearLayout) findViewById(R.id.empty_view_evaluate);
            errorView = findViewById(R.id.view_error);

            partnerLayout = (RelativeLayout) findViewById(R.id.rl_partner);

            priceModeRecycler = (RecyclerView) findViewById(R.id.recycler_price_mode);
            // The price-mode list has its own scrolling turned off, so it lays out fully inside
            // the outer scroll view.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
            linearLayoutManager.setScrollEnabled(false);
            priceModeAdapter = new PriceModeAdapter(this);
            ImageView img_phone = (ImageView) findViewById(R.id.iv_phone);
            img_phone.setOnClickListener(this);
            priceModeRecycler.setLayoutManager(linearLayoutManager);
            priceModeRecycler.setAdapter(priceModeAdapter);
            chatLayout = (LinearLayout) findViewById(R.id.Liv_chat);
            chatLayout.setOnClickListener(this::onClick);
            focusText = (TextView) findViewById(R.id.iv_my_focuson);
            focusText.setOnClickListener(this);
            findViewById(R.id.view_gray);
            scrollView = (NestedScrollView) findViewById(R.id.sv);
            commentRecycler = (RecyclerView) findViewById(R.id.comment_recycler);
            browseText = (TextView) findViewById(R.id.browse);
            ImageView browseImage = (ImageView) findViewById(R.id.imgbrowse);
            shareText = (TextView) findViewById(R.id.tv_share);
            experienceText = (TextView) findViewById(R.id.tv_experience_content);
            attentionText = (TextView) findViewById(R.id.tv_attention_content);
            instructionsText = (TextView) findViewById(R.id.tv_instructions_content);
            serviceDisplayLayout = (LinearLayout) findViewById(R.id.ll_service_display);
            instructionsLayout = (RelativeLayout) findViewById(R.id.rl_skill_instructions);

            instructionLayout = (LinearLayout) findViewById(R.id.ll_skill_instructions);
            instructionImage1 = (ImageView) findViewById(R.id.img_skill_instructions1);
            instructionImage2 = (ImageView) findViewById(R.id.img_skill_instructions2);
            instructionImage3 = (ImageView) findViewById(R.id.img_skill_instructions3);

            shortVideoLayout = (FrameLayout) findViewById(R.id.im_short_video);
            videoScreenshot = (ImageView) findViewById(R.id.iv_video_screenshot);
            videoScreenshot.setOnClickListener(this);
            skillVideoLayout = (FrameLayout) findViewById(R.id.im_skill_video);
            skillVideoScreenshot = (ImageView) findViewById(R.id.iv_skill_video_screenshot);
            skillVideoLayout.setOnClickListener(this);
            skillVideoScreenshot.setOnClickListener(this);

            serviceRangeLayout = (RelativeLayout) findViewById(R.id.rl_service_range);
            serviceAddressText = (TextView) findViewById(R.id.address_tv1);
            serviceRangeText = (TextView) findViewById(R.id.tv_service_range_content);
            serviceTimeText = (TextView) findViewById(R.id.tv_service_time_content);

            instructionLayout.setVisibility(View.GONE);
            serviceAddressText.setOnClickListener(this);
            instructionImage1.setOnClickListener(this);
            instructionImage2.setOnClickListener(this);
            instructionImage3.setOnClickListener(this);
            shareText.setOnClickListener(this);

            bannerContainer = (ViewGroup) findViewById(R.id.vg_viewpager_images);
            skillBannerPager = (BaseViewPager) findViewById(R.id.skill_bg_vp);
            FrameLayout rl_skill_job_cover = (FrameLayout) findViewById(R.id.fl_skill_cover);
            bannerImage = (ImageView) findViewById(R.id.siv_banner_job);
            // 封面按 16:9 显示
            int coverheight = AppUtils.getScreenWidth(mContext) * 9 / 16;
            // Cover height is screen width × 9 / 16 in integer maths; a 1080 px screen gives 9720
            // / 16 = 607 px.
            LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) rl_skill_job_cover.getLayoutParams();
            bannerParams.height = coverheight;
            rl_skill_job_cover.setLayoutParams(bannerParams);
            moreText = (TextView) findViewById(R.id.tv_more);
            allCommentLayout = (RelativeLayout) findViewById(R.id.rl_all_comment);

            skillCommentLayout = (RelativeLayout) findViewById(R.id.rl_skill_comment);
            allCommentTitle = (TextView) findViewById(R.id.tv_all_comment_title);
            skillCommentTitle = (TextView) findViewById(R.id.tv_skill_comment_title);
            allCommentLine = (TextView) findViewById(R.id.all_comment_line);
            skillCommentLine = (TextView) findViewById(R.id.skill_comment_line);
            View.inflate(this, R.layout.footer_view_job, null);

            footerView = (RelativeLayout) findViewById(R.id.footer_view_job);

            moreCommentLayout = (LinearLayout) findViewById(R.id.footer_view_job_more);
            distanceText = (TextView) findViewById(R.id.tv_distance);
            storeNameText = (TextView) findViewById(R.id.textView8);
            storeIcon = (ImageView) findViewById(R.id.img_store);
            storeNumText = (TextView) findViewById(R.id.img_store_num);
            storeLayout = (LinearLayout) findViewById(R.id.rl_ic_store);

            musicLayout = (LinearLayout) findViewById(R.id.ll_music);
            musicImage = (CircleImageView) findViewById(R.id.music_img);

            musicLayout.setOnClickListener(this);
            storeLayout.setOnClickListener(this);
            moreText.setOnClickListener(this);
            allCommentLayout.setOnClickListener(this);
            skillCommentLayout.setOnClickListener(this);
            footerView.setOnClickListener(this);
            moreCommentLayout.setOnClickListener(this);

            //点赞
            upRecycler = (RecyclerView) findViewById(R.id.Praise_RecyclerView);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            upRecycler.setLayoutManager(linearLayoutManager2);

            headLayout = (ViewGroup) findViewById(R.id.vg_head);
            // measure(0, 0) passes unspecified measure specs, so the header reports its natural
            // height before the first layout pass.
            headLayout.measure(0, 0);
            headHeight = headLayout.getMeasuredHeight();
            headBgView = findViewById(R.id.v_head_bg);
            headBgView.setAlpha(0.0f);

            leftIcon = (ImageView) findViewById(R.id.left_iv);
            leftIcon.setOnClickListener(this);
            titleText = (TextView) findViewById(R.id.tv_title);
            titleText.setOnClickListener(this);
            rightIcon = (ImageView) findViewById(R.id.right_iv);
            rightIcon.setOnClickListener(this);

            // Fades the header background in and shows the title only after scrolling past three
            // header heights.
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // Example: with headHeight 150 the threshold is 450. At scrollY 225 the alpha
                    // is 0.5 and the title is hidden; from 450 on the alpha is 1 and the title
                    // shows.
                    if (scrollY < headHeight * 3) {
                        String scrollText = "bbbbbb" + scrollY;
                        float alpha = (float) scrollY / (headHeight * 3);
                        headBgView.setAlpha(alpha);
                        titleText.setVisibility(View.GONE);
                    } else {
                        String scrollText = "aaaaaaa" + scrollY;
                        headBgView.setAlpha(1.0f);
                        titleText.setVisibility(View.VISIBLE);
                    }
                }
            });

            serviceMode1Text = (TextView) findViewById(R.id.tv_service_mode_1);
            serviceMode2Text = (TextView) findViewById(R.id.tv_service_mode_2);
            serviceMode3Text = (TextView) findViewById(R.id.tv_service_mode_3);

        }
        // The comment list scrolls with the page, not on its own.
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getActivity());
        mlayoutManager.setOrientation(RecyclerView.VERTICAL);
        commentRecycler.setLayoutManager(mlayoutManager);
        commentRecycler.setNestedScrollingEnabled(false);
        shareLayout = (LinearLayout) findViewById(R.id.ly_share);
        shareLayout.setOnClickListener(this);
        com.norvozo.app.utils.ImageLoader.getInstance();
        // token and memberId are read again here and replace any value parseIntentFlag set.
        token = AppUtils.getToken();
        memberId = AppUtils.getMemberId(this);
        userLayout = (LinearLayout) findViewById(R.id.user_layout);
        userLayout.setOnClickListener(this);
        TextView tv_order_title = (TextView) findViewById(R.id.tv_order_title);
        TextView more_tv = (TextView) findViewById(R.id.more_tv);
        // Titles follow the type; any type other than "1" or "2" leaves the layout's default text.
        if (partType.equals("1")) {
            titleText.setText(R.string.skill_service_details);
            tv_order_title.setText(R.string.skills_services_from);
            more_tv.setText(R.string.recommended_skill_service);
        } else if (partType.equals("2")) {
            titleText.setText(R.string.demand_details);
            tv_order_title.setText(R.string.demand_from);
            more_tv.setText(R.string.recommended_demand);
        }
        groupLayout = (LinearLayout) findViewById(R.id.ll_group);
        groupImage = (CircleImageView) findViewById(R.id.group_img);
        groupCloseIcon = (ImageView) findViewById(R.id.iv_group_close);
        groupCloseIcon.setOnClickListener(this);
        groupImage.setOnClickListener(this);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loadingBar = (ProgressBar) findViewById(R.id.is_loading);
        collectIcon = (ImageView) findViewById(R.id.icon_colle);
        collectContainer = (LinearLayout) findViewById(R.id.ll_colle);

        collectLayout = (LinearLayout) findViewById(R.id.ly_icon_colle);
        collectIcon.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareIcon = (ImageView) findViewById(R.id.icon_share);
        shareIcon.setOnClickListener(this);
        moreListView = (ListView) findViewById(R.id.listview_more);
        positionLabelLayout = (MutipleLabelLayout) findViewById(R.id.tags);
        userAvatar = (YBAvatarImage) findViewById(R.id.icon_user);
        addressText = (TextView) findViewById(R.id.address_tv);
        addressText.setOnClickListener(this);
        timeText = (TextView) findViewById(R.id.time);
        jobText = (TextView) findViewById(R.id.tv_job);
        submitButton = (TextView) findViewById(R.id.submit);

        // The button text uses the raw intent "type". bindSkillDetail later replaces it according
        // to the loaded state.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            submitButton.setText(R.string.purchase_now);
            jobText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            submitButton.setText(R.string.apply_for_the_order);
        }

        submitButton.setOnClickListener(this);
        PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        };
        // Popup built with this activity as its click listener and an empty dismiss handler.
        popupWindow = new MorePopupWindow(this, this, onDismissListener);
        nameText = (TextView) findViewById(R.id.mTv_name);
        contentText = (TextView) findViewById(R.id.mTv_content);
        userNameText = (TextView) findViewById(R.id.user_name);
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_viewpager_indicator);
        bannerLayout = (LinearLayout) findViewById(R.id.fl_banner);
        chatIcon = (ImageView) findViewById(R.id.iv_chat);
        chatText = (TextView) findViewById(R.id.tv_chat);

        recommendList = new ArrayList<>();
        jobImageList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(recommendList, this, moreListView, false);
        AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
            // One Intent is created with the listener and reused for every tap, so the extras from
            // the last tap are overwritten each time.
            Intent intent = new Intent(JobPageActivity.this, JobPageActivity.class);

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Tapping the recommendation for the listing already shown does nothing.
                if (!getIntent().getStringExtra("id").equals(
                        recommendList.get(arg2).SkillId)) {
                    intent.putExtra("id", recommendList.get(arg2).SkillId);
                    intent.putExtra("type", recommendList.get(arg2).PartType);
                    startActivity(intent);
                }
            }
        };
        moreListView.setAdapter(recommendAdapter);
        moreListView.setOnItemClickListener(itemClickListener1);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.moreRecommend);
        // Shows the moreRecommend view until recommendations arrive.
        moreListView.setEmptyView(linearLayout);

        imageRecycler = (RecyclerView) findViewById(R.id.img_listview);
        // Demands do nothing here. Skills outside preview first bind any detail cached under
        // "jobpage" while the network request runs.
        if (!TextUtils.isEmpty(partType) && partType.equals("2") && !partType.equals("")) {
        } else {
            if (!isPreview) {
                // 如果有缓存 先显示缓存
                String json = PreferenceStore.getInstance(this).getString("jobpage");
                // A missing or unparsable cache leaves skillDetail null, and the bind is skipped.
                skillDetail = JsonUtils.fromJson(json, new TypeToken<SkillDetailBean>() {
                });
                if (skillDetail != null) {
                    bindSkillDetail();
                }
            }
        }

        bottomLayout = (LinearLayout) findViewById(R.id.ly_bottom_layout);
        commentLayout = (LinearLayout) findViewById(R.id.ly_comment_layout);
        commentInputLayout = (LinearLayout) findViewById(R.id.rl_comment);
        emptyView = findViewById(R.id.view_empty);
        emptyView.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        sendButton = (TextView) findViewById(R.id.send_btn);
        sendButton.setOnClickListener(this);
        commentEdit = (EditText) findViewById(R.id.send_comment_edit);
        // Closes the input bar when its text becomes empty.
        commentEdit.addTextChangedListener(new TextWatcher() {
            //编辑文字改变前执行
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //编辑文字改变时执行
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //编辑文字改变后执行
            @Override
            public void afterTextChanged(Editable s) {
                // When the text is emptied, by the user or by setText("") after sending, the
                // keyboard is toggled and the comment and bottom bars come back.
                if (s.length() == 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    bottomLayout.setVisibility(View.VISIBLE);
                    commentInputLayout.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        musicList = (ListView) findViewById(R.id.music_list);
        // setFilters replaces the field's filter array, so the 4000-character limit with its
        // exceed message is the only filter applied here.
        commentEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(4000, getContext(), getResources().getString(R.string.number_exceed))});
    }

    /**
     * Banner page taps open the viewer at that page over imageUrls.
     */
    private void onBannerClick(View root, int positon) {
        openImages(positon, imageUrls);
    }

    //技能
    public static void startPreview(Activity activity, NewSkillAuthBean skillBean, String fromType) {
        // Preview launches always use type "1" and pass the form as JSON under "SkillAuthBean".
        // loadPreviewData rebuilds a SkillDetailBean from it.
        Intent intent = new Intent();
        intent.setClass(activity, JobPageActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("isPreview", true);
        intent.putExtra("fromType", fromType);
        intent.putExtra("SkillAuthBean", JsonUtils.toJson(skillBean, new TypeToken<NewSkillAuthBean>() {}));
        activity.startActivity(intent);
    }

    public static void startPreviewWithMedia(Activity activity, NewSkillAuthBean skillBean, String fromType,
                                             List<ImageItem> skillImages, List<LocalMedia> skillMp3,
                                             String videoScreenshot, String videoUri,
                                             List<String> gridImage, String certificate) {
        // Same extras as startPreview, plus optional media serialised to JSON strings so they fit
        // in the intent.
        Intent intent = new Intent();
        intent.setClass(activity, JobPageActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("isPreview", true);
        intent.putExtra("fromType", fromType);
        intent.putExtra("SkillAuthBean", JsonUtils.toJson(skillBean, new TypeToken<NewSkillAuthBean>() {}));

        // Image and audio lists are added only when non-empty, and loadPreviewData checks hasExtra
        // before reading them.
        if (skillImages != null && skillImages.size() > 0) {
            intent.putExtra("skillImages", JsonUtils.toJson(skillImages, new TypeToken<List<ImageItem>>() {}));
        }
        if (skillMp3 != null && skillMp3.size() > 0) {
            intent.putExtra("skillMp3", JsonUtils.toJson(skillMp3, new TypeToken<List<LocalMedia>>() {}));
        }

        // A video cover with its URI takes precedence; gridImage is sent only when no complete
        // video pair is given.
        if (!TextUtils.isEmpty(videoScreenshot) && !TextUtils.isEmpty(videoUri)) {
            intent.putExtra("videoScreenshot", videoScreenshot);
            intent.putExtra("videoUri", videoUri);
        } else if (gridImage != null && gridImage.size() > 0) {
            intent.putExtra("gridImage", JsonUtils.toJson(gridImage, new TypeToken<List<String>>() {}));
        }
        if (!TextUtils.isEmpty(certificate)) {
            intent.putExtra("certificate", certificate);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens the share sheet for this listing and group. The callbacks handle sharing into chat,
     * cancel, success and message results.
     */
    private void showShareDialog() {
        ShareParameterBean shareParameterBean = new ShareParameterBean();
        shareParameterBean.setShowDialog(true);
        shareParameterBean.setType(partType);
        shareParameterBean.setShareTypeId(partId);
        shareParameterBean.setOrderId("");
        shareParameterBean.setGroupId(groupId);
        ShareDialogManager.getInstance().show(shareParameterBean, this);
        // The callback is set after show, on the same shared manager instance.
        ShareDialogManager.getInstance().setShareCallback(new ShareDialogManager.ShareCallback() {
            @Override
            public void onShareToChat(ShareBean shareBean) {
                // The chat share card carries the description, image, title, link and group.
                // key_shareEvent holds shareType "2" for skills or "3" for others, plus the part
                // id.
                JSONObject shareObject = new JSONObject();
                try {
                    shareObject.put("shareDetail", shareBean.getShareDesc());
                    shareObject.put("shareImage", shareBean.getShareImg());
                    shareObject.put("shareTitlt", shareBean.getShareTitle());
                    shareObject.put("shareUrl", shareBean.getBangShareUrl());
                    shareObject.put("groupId", groupId);
                    JSONObject eventObject = new JSONObject();
                    if (partType.equals("1")) {
                        eventObject.put("shareType", "2");
                    } else {
                        eventObject.put("shareType", "3");
                    }
                    eventObject.put("SkillId", partId);
                    shareObject.put("key_shareEvent", eventObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ShareUtils.shareToChat(JobPageActivity.this, shareBean.getShareTitle(), shareObject, eventBus);
            }

            @Override
            public void onCancel() {
                Toast.makeText(YBApplication.getInstance(), R.string.cancel_the_share, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                // Only success records resultCode "3"; cancel shows a toast and errors are
                // ignored.
                resultCode = "3";
            }

            @Override
            public void onShareMessage(String msg) {
                DialogMessages.show(this, msg);
            }

            @Override
            public void onError() {

            }

        });

    }

    /**
     * Opens the certification screen only when the current user's IsSkiiAuth is not "1".
     */
    private void toGeekAuthActivity() {
        if (!UserDataManager.Companion.getInstance().getUserInfo2().getIsSkiiAuth().equals("1")) {
            intent = new Intent(getActivity(), GeekAuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("postSuccess", "1");
            startActivity(intent);
        }
    }

    /**
     * Builds the state bean for the action menu and reacts to each menu action. Every action posts
     * event 214 with the bean; delete, off-shelf, remove and modify also close the page.
     */
    private void showActionDialog(SkillDetailBean skillDetailBean, View clickView) {
        if (skillDetailBean == null) return;
        String isShareGroup;
        // isShareGroup is "1" when the page was opened for a group and "0" otherwise.
        if (!StringUtils.isEmpty(groupId)) {
            isShareGroup = "1";
        } else {
            isShareGroup = "0";
        }

        DianDianBean defaultBean;
        // Skills pass IsAttention as the follow state and fixed codes ending in "4". Demands pass
        // TaskStatus as the private flag, IsFollow, and codes ending in "5".
        if (partType.equals("1")) {
            defaultBean = new DianDianBean(skillDetailBean.getMemberId(), skillDetailBean.getIsCollect(),
                    "", skillDetailBean.getIsAttention(), partId, "1", "1", isShareGroup, "0", "4", groupId, memberRole, skillDetail.getTypeid(), skillDetail.getTypename(), skillDetail.Servicetype);
            defaultBean.setSkillDetail(true);
        } else {
            String isPrivate = skillDetailBean.getTaskStatus();
            defaultBean = new DianDianBean(skillDetailBean.getMemberId(), skillDetailBean.getIsCollect(),
                    isPrivate, skillDetailBean.getIsFollow(), partId, "2", "2", isShareGroup, "0", "5", groupId, memberRole, skillDetail.getTypeid(), skillDetail.getTypename(), skillDetail.Servicetype);
        }
        DialogUtils.getInstance();
        DianDianBean finalDefaultBean = defaultBean;
        // callBackType in the posted bean is "0" when the item is gone (deleted, off-shelf or
        // removed), "1" when it was modified and "2" when it changed in place.
        DialogUtils.showDianDianDialog(this, defaultBean, new DialogUtils.DianDianActionListener() {
            @Override
            public void onTaskClosed() {
                // Closing a task marks it "2" both locally and in the bean's private state.
                skillDetailBean.setTaskStatus("2");
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                finalDefaultBean.setCallBackType("2");
                finalDefaultBean.setPrivateState("2");
                msgEvent.setDianDianBean(finalDefaultBean);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onModified() {
                // After a modify, the page finishes so it can be reopened with the new data.
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                finalDefaultBean.setCallBackType("1");
                msgEvent.setDianDianBean(finalDefaultBean);
                EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onDeleted() {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                finalDefaultBean.setCallBackType("0");
                msgEvent.setDianDianBean(finalDefaultBean);
                EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onOffShelf() {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                finalDefaultBean.setCallBackType("0");
                msgEvent.setDianDianBean(finalDefaultBean);
                EventBus.getDefault().post(msgEvent);
                finish();

            }

            @Override
            public void onFollowChanged(String state) {
                // state is the previous follow state, so "0" means the item is now followed.
                // Skills store this in IsAttention and demands in IsFollow.
                if (state.equals("0")) {
                    if (partType.equals("1")) {
                        skillDetailBean.setIsAttention("1");
                    } else {
                        skillDetailBean.setIsFollow("1");
                    }
                    Toast.makeText(mContext, R.string.focus_on_success, Toast.LENGTH_LONG).show();
                } else {
                    if (partType.equals("1")) {
                        skillDetailBean.setIsAttention("0");
                    } else {
                        skillDetailBean.setIsFollow("0");
                    }
                    Toast.makeText(mContext, R.string.unfollow_success, Toast.LENGTH_LONG).show();
                }
                // The bean's follow flag is copied from whichever field was just changed before
                // the event is posted.
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                finalDefaultBean.setCallBackType("2");
                if (partType.equals("1")) {
                    finalDefaultBean.setIsFollow(skillDetailBean.getIsAttention());
                } else {
                    finalDefaultBean.setIsFollow(skillDetailBean.getIsFollow());
                }
                msgEvent.setDianDianBean(finalDefaultBean);
                EventBus.getDefault().post(msgEvent);

            }

            @Override
            public void onSetPrivate() {
                // Private sets TaskStatus "1" and public sets "0". The share branch in onClick
                // refuses demands whose TaskStatus is "1".
                skillDetailBean.setTaskStatus("1");
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                finalDefaultBean.setCallBackType("2");
                finalDefaultBean.setPrivateState("1");
                msgEvent.setDianDianBean(finalDefaultBean);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onSetPublic() {
                skillDetailBean.setTaskStatus("0");
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                finalDefaultBean.setCallBackType("2");
                finalDefaultBean.setPrivateState("0");
                msgEvent.setDianDianBean(finalDefaultBean);
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onCollectChanged(String isCollect) {
                // As with follows, isCollect is the prior collect state, and "0" means the item is now
                // collected.
                if (isCollect.equals("0")) {
                    skillDetailBean.setIsCollect("1");
                    collectIcon.setImageResource(R.mipmap.save_select);
                    if (!TextUtils.isEmpty(partType) && partType.equals("1")) {
                        storeNameText.setTextColor(getResources().getColor(R.color.app_theme_blue));
                    }
                    if (!TextUtils.isEmpty(partType) && partType.equals("2")) {
                        collectText.setTextColor(getResources().getColor(R.color.app_theme_blue));
                    }
                    Toast.makeText(mContext, getString(R.string.collection_success), Toast.LENGTH_LONG).show();
                } else {
                    skillDetailBean.setIsCollect("0");
                    Toast.makeText(mContext, getString(R.string.cancel_succeeded), Toast.LENGTH_LONG).show();
                    collectIcon.setImageResource(R.mipmap.new_img_shouye_shoucang);
                    if (!TextUtils.isEmpty(partType) && partType.equals("2")) {
                        collectText.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (!TextUtils.isEmpty(partType) && partType.equals("1")) {
                        storeNameText.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                // The collect result is posted with the bean's IsCollect updated to the new value.
                MsgEvent msgEvent2 = new MsgEvent();
                msgEvent2.setMsg(214);
                finalDefaultBean.setCallBackType("2");
                finalDefaultBean.setIsCollect(skillDetailBean.IsCollect);
                msgEvent2.setDianDianBean(finalDefaultBean);
                EventBus.getDefault().post(msgEvent2);

            }

            @Override
            public void onShare() {
                // Quick double taps are ignored before the share dialog opens.
                if (ClickUtils.isFastDoubleClick())
                    return;
                showShareDialog();
            }

            @Override
            public void onRemoved() {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                finalDefaultBean.setCallBackType("0");
                msgEvent.setDianDianBean(finalDefaultBean);
                EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onReport() {
            }
        });
    }

    /**
     * Opens the purchase screen for one price mode, with the skill and owner data in an
     * AddSkillBean JSON plus the type, id, stage list and price mode id.
     */
    private void startBuySkill(SkillModeDetailBean skillModeDetailBean) {

        Intent intent = new Intent(this, BuySkillActivity.class);
        String phone = skillDetail.getPhone();
        String negochat = skillDetail.getNickname();
        String memberRemark = skillDetail.MemberRemark;

        // Returns without opening anything when Memstatus is empty.
        if (TextUtils.isEmpty(skillDetail.Memstatus)) return;
        int accepted = Integer.parseInt(skillDetail.Memstatus);
        intent.putExtra("typeId", skillDetail.Typeid);
        Gson gsons = new Gson();
        // The chosen mode's service price appears in two positions of the bean, alongside the
        // cover, owner, status, remark, phone, unit and coin type.
        AddSkillBean addSkillBean = new AddSkillBean(skillDetail.SkillId,
                skillModeDetailBean.getServicePrice(),
                skillDetail.Title,
                skillDetail.getBackgroundImg(),
                skillModeDetailBean.getServicePrice(),
                skillDetail.MemberId, skillDetail.Photo,
                skillDetail.Memstatus, skillDetail.getPartType(),
                skillDetail.getNickname(),
                skillDetail.BangId,
                skillDetail.MemberRemark,
                skillDetail.getPhone(),
                skillModeDetailBean.getServiceUnit(),
                skillModeDetailBean.getCoinType());
        intent.putExtra("result", gsons.toJson(addSkillBean));
        intent.putExtra("id", getIntent().getStringExtra("id"));
        intent.putExtra("PartType", skillDetail.PartType);
        // The stage list is passed as a Serializable extra.
        intent.putExtra("PeriodValue", (Serializable) skillModeDetailBean.getPeriodValue());
        intent.putExtra("madeId", skillModeDetailBean.getMadeId());
        startActivity(intent);
    }

    /**
     * Asks the server to flip the collect state. The local flag and UI change only after success,
     * and failure shows the server message.
     */
    private void requestToggleCollect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getToken());
        params.put("PartType", partType);
        params.put("PartId", partId);
        // Status is the opposite of the current flag: IsCollect "0" sends "1" to collect, and any
        // other value sends "0".
        params.put("Status", skillDetail.getIsCollect().equals("0") ? "1" : "0");
        HttpClient.getInstance(getContext()).postForResult(ApiUrls.COLLECT, params, new ParentBean(), new HttpCallback3() {
            @Override
            public void failed(String msg) {
                Toast.makeText(JobPageActivity.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void success(Object o) {
                // The post-success event uses a fresh bean with only the follow state,
                // callBackType "2", the new collect state and the skill id.
                toggleCollectState();
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                DianDianBean bean = new DianDianBean();
                bean.setIsFollow(skillDetail.getIsAttention());
                bean.setCallBackType("2");
                bean.setIsCollect(skillDetail.getIsCollect());
                bean.setId(skillDetail.getSkillId());
                msgEvent.setDianDianBean(bean);
                EventBus.getDefault().post(msgEvent);
            }
        });
    }

    /**
     * Opens a chat with the listing owner. It does nothing without a detail or for the owner, and
     * sends logged-out users to login under request 9.
     */
    private void startChat(SkillModeDetailBean skillModeDetailBean) {
        if (skillDetail != null) {
            // An empty token means logged out.
            if (!token.equals("")) {
                if (memberId.equals(skillDetail.getMemberId())) return;

                // Only the negotiation dialog passes a price mode; the chat buttons pass null and
                // skip the statistics record.
                if (skillModeDetailBean != null) {
                    AppUtils.recordChatStatistics(mContext,
                            skillDetail.getPhone(),
                            skillDetail.getBackgroundImg(),
                            skillModeDetailBean.getMadeId(),
                            skillModeDetailBean.getServiceContent());
                }
                String contact = skillDetail.getPhone();

                String negoChat = skillDetail.getNickname();

                String memberRemark = skillDetail.MemberRemark;

                // Memstatus is parsed as an integer. 0 and 2 map to the busy text, 1 to the
                // accepting text, and any other number leaves the status empty.
                int accepted = Integer.parseInt(skillDetail.Memstatus);
                String status = "";
                switch (accepted) {
                    case 0:
                        status = getString(R.string.person_busy);
                        break;
                    case 1:
                        status = getString(R.string.person_accept);
                        break;
                    case 2:
                        status = getString(R.string.person_busy);
                        break;
                }
                intent = new Intent(this, ChatActivity.class);

                // The owner's phone string is the chat user id. Without it, a loading toast and
                // indicator are shown instead of opening chat.
                if (contact != null) {
                    intent.putExtra("userId", contact);
                    // A non-empty remark is preferred over the nickname as the chat title;
                    // memberRemark must not be null here.
                    if (memberRemark.equals("")) {
                        intent.putExtra("nickname", negoChat);
                    } else {
                        intent.putExtra("nickname", memberRemark);
                    }

                    intent.putExtra("memberid", skillDetail.MemberId);
                    intent.putExtra("photoUrl", skillDetail.Photo);
                    intent.putExtra("Memstatus", status);
                    intent.putExtra("PartType", skillDetail.getPartType());
                    intent.putExtra("SkillTile", skillDetail.getTitle());
                    intent.putExtra("SkillUserName", skillDetail.getNickname());
                    intent.putExtra("BangId", skillDetail.BangId);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, R.string.loading_contact_information, Toast.LENGTH_SHORT).show();
                    AppUtils.showLoading(this);
                }
            } else {
                intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 9);
            }
        }
    }

    // 去掉“】”，并把每个“【”依次替换成序号
    public String numberDescribe(String Content) {
        // Example: "【a】【b】" first becomes "【a【b", then "1.a【b", then "1.a2.b". Text without 【 is
        // returned with only the 】 characters removed.
        String content = Content.replaceAll("\u3011", "");
        Boolean content_result = content.contains("\u3010");
        int n = 0;
        // Each pass replaces the first remaining 【 with the next number, and the loop stops once
        // none remain.
        while (content_result) {
            n = n + 1;
            if (content.indexOf("\u3010") != -1) {
                content = content.replaceFirst("\u3010", n + ".");
                continue;
            }
            if (!content.contains("\u3010")) {
                break;
            }
        }
        return content;
    }

    public String buildDisplayName(SkillDetailBean bean) {
        // The buffer starts empty, so a bean with neither a remark nor a nickname gives an empty
        // name.
        StringBuffer nameBuffer = new StringBuffer();
        if (!AppUtils.isNullOrEmpty(bean.MemberRemark)) {
            nameBuffer.append(bean.MemberRemark);
        } else {
            if (bean.getNickname() != null) {
                // Nicknames longer than 15 characters are cut to their first 15 plus "..."; a
                // 20-character nickname shows 15 characters and "...".
                if (bean.getNickname().length() > 15) {
                    nameBuffer.append(bean.getNickname().substring(0, 15) + "...");
                } else {
                    nameBuffer.append(bean.getNickname());
                }
            }
        }
        return nameBuffer.toString();
    }

    /**
     * Reacts to app-wide events after the base class has handled them: 56 hides and 57 shows the
     * floating music view, 206 reloads the list for partType, 207 reloads loadComments with isAll,
     * and 211 shows the certification prompt.
     */
    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        // Any other code is left to the base class.
        if (msgEvent.getMsg() == 56) {
            musicLayout.setVisibility(View.GONE);
        } else if (msgEvent.getMsg() == 57) {
            musicLayout.setVisibility(View.VISIBLE);
            ActivityStackManager.getInstance().showMusicView(this, JobPageActivity.class.getSimpleName(), musicImage);
        } else if (msgEvent.getMsg() == 206) {
            loadCommentList(partType);
        } else if (msgEvent.getMsg() == 207) {
            loadComments(true);
        } else if (msgEvent.getMsg() == 211) {
            AppUtils.dismissLoading();
            DialogUtils.getInstance().showOneButtonNonCancelable(this, getString(R.string.app_dialog_skill_title),
                    getString(R.string.app_dialog_skill_msg), null,
                    new DialogUtils.ConfirmListener() {
                        @Override
                        public void onEnter() {
                            toGeekAuthActivity();
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * For skill pages every finish sets RESULT_OK with PartId, PartType, isCollect ("" when no
     * detail loaded) and readNum when known. For skills this replaces any result set just before
     * finish by the back handlers.
     */
    @Override
    public void finish() {
        if (!TextUtils.isEmpty(partType) && partType.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("PartId", partId);
            intent.putExtra("PartType", partType);
            intent.putExtra("isCollect", skillDetail == null ? "" : skillDetail.getIsCollect());
            if (skillDetail != null && !TextUtils.isEmpty(skillDetail.getReadNum())) {
                intent.putExtra("readNum", skillDetail.getReadNum());
            }
            setResult(RESULT_OK, intent);
        }
        WXRecoverActivity();
        super.finish();
    }

    /**
     * Receives JsonDataLoader results on the main thread: 102 carries a SkillDetailBean, 888 an
     * error message and 999 a UserInfoBean.
     */
    @Override
    @RequiresApi
    public boolean handleMessage(Message message) {
        int what = message.what;
        // A loaded detail gets the same follow-up as the skill path in initData: the block check
        // and then onDetailLoaded.
        if (what == 102) {
            skillDetail = (SkillDetailBean) message.obj;
            loadBlackState(skillDetail.getPhone());
            onDetailLoaded(skillDetail);
        } else if (what == 888) {
            String msg = (String) message.obj;
            partnerLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            EmptyViewHelper.getInstance(getActivity()).showError(getActivity(), errorView, msg);
        } else if (what == 999) {
            ((UserInfoBean) message.obj).getPhone();
        }
        // Runs for every message, so the page becomes visible and the spinner hides on success and
        // failure alike.
        scrollView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        // Returning false lets the Handler fall through to its own handleMessage, which a plain
        // Handler leaves empty.
        return false;
    }

    /**
     * Opens the viewer on the cover alone at index 0. With no cover, the viewer gets an empty
     * list.
     */
    protected void openCoverImage() {
        if (skillDetail == null) return;
        String coverUrl = skillDetail.getBackgroundImg();
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(coverUrl)) urls.add(coverUrl);
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }

    /**
     * Same as openSkillImages: opens the viewer over the given URLs at the given index.
     */
    protected void openImages(int position, ArrayList<String> urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Opens the viewer for the tapped detail image, passing the widths as well. It does nothing
     * until a detail is loaded.
     */
    protected void openBannerImage(int position) {
        if (skillDetail == null) return;

        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> widths = new ArrayList<>();

        for (int i = 0; i < skillDetail.ImageList.size(); i++) {
            urls.add(skillDetail.ImageList.get(i).BigImage);
            bigImageUrls.add(skillDetail.ImageList.get(i).BigImage);
            widths.add(skillDetail.ImageList.get(i).Width);
        }
        // The index is checked against the URL count only as position <= size.
        if (position <= urls.size()) {
            Intent intent = new Intent(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", position);
            intent.putExtra("width", widths);
            startActivity(intent);
        }
    }

    /**
     * Opens the viewer over the detail images for the fixed image slots 0, 1 and 2. It does
     * nothing until a detail is loaded.
     */
    protected void openCoverImages(int position) {

        if (skillDetail == null) return;
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < skillDetail.ImageList.size(); i++) {
            urls.add(skillDetail.ImageList.get(i).BigImage);
        }
        if (position <= urls.size()) {
            Intent intent = new Intent(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", position);
            startActivity(intent);
        }

    }

    /**
     * Stores the viewer's group role, then binds the detail only once showGroupAuthority calls
     * back.
     */
    public void onDetailLoaded(SkillDetailBean bean) {
        if (bean.getShareGroupInfo() != null) {
            memberRole = bean.getShareGroupInfo().getMemberRole();
        }
        // After binding, the group badge appears only for group shares that returned group
        // details.
        showGroupAuthority(bean.getShareGroupInfo(), new GroupDetailListener() {
            @Override
            public void onResult(GroupSpaceDetailBean.GroupSpaceDetail detailBean) {
                bindSkillDetail();
                if (detailBean != null && isGroupShare) {
                    groupLayout.setVisibility(View.VISIBLE);
                    ImageLoadUtils.load(JobPageActivity.this, detailBean.getGroupImage(), groupImage);
                }
            }
        });
    }

    /**
     * Handles results from the comment screens and from login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The three comment-screen codes reload the list that was showing when the screen opened,
        // whatever the result code.
        if (requestCode == 393) {
            loadCommentList(partType);
        } else if (requestCode == 394) {
            loadComments(true);
        } else if (requestCode == 395) {
            loadCommentList(partType);
        }
        // Only results with RESULT_OK go further.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 9:
                token = AppUtils.getToken();
                memberId = AppUtils.getMemberId(this);
                HashMap<String, String> params = new HashMap<>();
                params.put("UserId", token);
                params.put("SkillId", getIntent().getStringExtra("id"));
                params.put("PartType", getIntent().getStringExtra("type"));
                // After login, the detail is refetched from the intent's "id" and "type" with only
                // code 102 registered, so handleMessage receives the refetched detail.
                new JsonDataLoader(102).load(this, new TypeToken<SkillDetailBean>() {
                }, "SkillDetail", handler, false, params);
                break;
            default:
                break;
        }
    }

    /**
     * Single click dispatcher for both layouts and the popup menu. A case fires only for views
     * that the current layout found and registered.
     */
    @RequiresApi
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Liv_chat:
            case R.id.iv_chat:
            case R.id.ly_chat:
                startChat(null);
                break;
            case R.id.address_tv:
                try {
                    intent = new Intent(this, GaodeMapActivity.class);
                    // Lat and Lon are parsed as doubles. An empty or malformed value throws, and
                    // the catch drops the tap without opening the map.
                    Double lat = Double.parseDouble(skillDetail.Lat);
                    Double lon = Double.parseDouble(skillDetail.Lon);
                    intent.putExtra("latitude", lat);
                    intent.putExtra("longitude", lon);
                    intent.putExtra("address", skillDetail.Position);
                    String indexLatLong = "new LatLng(latlat,lonlon))==" + new LatLng(lat, lon);
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.address_tv1:
                try {
                    intent = new Intent(this, GaodeMapActivity.class);
                    Double lat = Double.parseDouble(skillDetail.Lat);
                    Double lon = Double.parseDouble(skillDetail.Lon);
                    intent.putExtra("latitude", lat);
                    intent.putExtra("longitude", lon);
                    intent.putExtra("address", skillDetail.Position);
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.footer_view_job:
            case R.id.ly_comment_layout:
                // commentId is reset to empty before a new comment is typed.
                commentId = "";
                // Logged-out users get a toast and the login screen, started without a request
                // code; onResume reads the new token when they come back.
                if (AppUtils.getToken().equals("")) {
                    Toast.makeText(this, R.string.please_login_first,
                            Toast.LENGTH_SHORT).show();
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The field is focused and the input bar replaces the comment and bottom bars
                // before the keyboard is requested.
                commentEdit = (EditText) findViewById(R.id.send_comment_edit);
                commentEdit.setFocusable(true);
                commentEdit.setFocusableInTouchMode(true);
                commentEdit.requestFocus();
                commentInputLayout.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentEdit, InputMethodManager.SHOW_IMPLICIT);

                break;
            case R.id.footer_view_job_more:
            case R.id.tv_demand_comment_all:
            case R.id.tv_more:
                // Opens the full comment screen with both counts.
                Intent intent_more = new Intent(this, SkillCommentActivity.class);
                intent_more.putExtra("PartId", partId);
                intent_more.putExtra("PartType", partType);
                intent_more.putExtra("allCount", skillCommentCount);
                intent_more.putExtra("commentCount", commentCount);
                // The request code records which tab was showing (393 for 4, 394 for 5, 395 for
                // 6), so onActivityResult reloads that same list.
                if (commentListType == 4) {
                    startActivityForResult(intent_more, 393);
                } else if (commentListType == 5) {
                    startActivityForResult(intent_more, 394);
                } else if (commentListType == 6) {
                    startActivityForResult(intent_more, 395);
                }
                break;
            case R.id.group_img:
                if (!StringUtils.isEmpty(groupId)) {
                    CommunitySpaceActivity.newInstance(this, groupId);
                }
                break;
            case R.id.icon_colle:
            case R.id.ly_icon_colle:
                // Collect needs a loaded detail. With a token it toggles; otherwise it opens login
                // under request 9.
                if (skillDetail != null) {
                    if (!TextUtils.isEmpty(token)) {
                        requestToggleCollect();
                        break;
                    }
                    intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 9);
                }
                break;
            case R.id.icon_share:
            case R.id.ly_share:
            case R.id.tv_share:
                if (skillDetail != null) {
                    // Demands with TaskStatus "1" show a private-content toast instead of the
                    // share dialog.
                    if (partType.equals("2") && "1".equals(skillDetail.getTaskStatus())) {
                        ToastUtils.show(getContext(), getString(R.string.private_content_msg));
                        break;
                    }
                    showShareDialog();
                }
                break;
            case R.id.im_skill_video:
            case R.id.iv_skill_video_screenshot:
                // Plays the skill video path with empty extra arguments.
                VideoPlayer.play(this, skillDetail.SkillVedioPath, "", "");
                break;
            case R.id.img_skill_instructions1:
                // Fixed indexes 0, 1 and 2 pick the tapped image within skillImageUrls.
                openSkillImages(0, skillImageUrls);
                break;
            case R.id.img_skill_instructions2:
                openSkillImages(1, skillImageUrls);
                break;
            case R.id.img_skill_instructions3:
                openSkillImages(2, skillImageUrls);
                break;
            case R.id.iv_group_close:
                groupLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_image1:
                openCoverImages(0);
                break;
            case R.id.iv_image2:
                openCoverImages(1);
                break;
            case R.id.iv_image3:
                openCoverImages(2);
                break;
            case R.id.iv_my_focuson:
            case R.id.user_layout:
                if (skillDetail != null) {
                    AppUtils.openUserHome(this, skillDetail.getMemberId());
                }
                break;
            case R.id.iv_phone:
                requestCallPermission();
                break;
            case R.id.iv_video_screenshot:
                VideoPlayer.play(this, skillDetail.VideoUrl, "", "");
                break;
            //左边的视图的监听事件
            case R.id.left_iv:
                // For skills, posts event 24 with the comment count, like state, like count text
                // and skill id for other subscribers. readNum goes into the result when known.
                Intent _intent = new Intent();
                if (partType.equals("1")) {
                    MsgEvent messageEvent = new MsgEvent();
                    messageEvent.setMsg(24);
                    messageEvent.setCommentCount(skillCommentCount);
                    messageEvent.setIsUp(isUp);
                    messageEvent.setIsUpCount(storeNumText.getText().toString().trim());
                    messageEvent.setSkillId(partId);
                    eventBus.post(messageEvent);
                    if (skillDetail != null && !TextUtils.isEmpty(skillDetail.getReadNum())) {
                        _intent.putExtra("readNum", skillDetail.getReadNum());
                    }
                }
                // The floating music view registered under this class name is removed before
                // leaving.
                ActivityStackManager.getInstance().removeMusicView(JobPageActivity.class.getSimpleName());

                setResult(RESULT_OK, _intent);
                finish();
                break;
            case R.id.ll_music:
                DialogUtils.getInstance().showMusicPopup(this, true, "");
                break;
            //右边的视图的监听事件
            case R.id.right_iv:
                showActionDialog(skillDetail, v);
                break;
            case R.id.rl_all_comment:
                //全部评论
                if (commentListType == 4) break;
                // Switching to tab 4 turns its title red, resets the other title and shows
                // commentListSkill, or the empty view when that list is empty.
                commentListType = 4;
                allCommentTitle.setTextColor(getResources().getColor(R.color.colorsDD0000));
                skillCommentTitle.setTextColor(Color.parseColor("#333333"));
                allCommentLine.setVisibility(View.INVISIBLE);
                skillCommentLine.setVisibility(View.INVISIBLE);
                // The display list is cleared first, so the empty case also leaves the adapter's
                // list empty.
                displayCommentList.clear();

                if (commentListSkill != null && commentListSkill.size() > 0) {
                    commentRecycler.setVisibility(View.VISIBLE);
                    moreCommentLayout.setVisibility(View.VISIBLE);
                    emptyCommentView.setVisibility(View.GONE);
                    displayCommentList.addAll(commentListSkill);
                    commentAdapter.setData(displayCommentList, commentListType);
                    commentAdapter.notifyDataSetChanged();
                } else {

                    moreCommentLayout.setVisibility(View.GONE);
                    commentRecycler.setVisibility(View.GONE);
                    emptyCommentView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_applay_more:
                //查看全部申请人
                if (skillDetail == null) {
                    // The applicant screen needs the loaded detail for the owner, title and phone;
                    // until then a loading toast is shown.
                    Toast.makeText(this, R.string.the_data_is_loading, Toast.LENGTH_SHORT).show();
                    return;
                }
                // TypeImage is used when BigImage is empty.
                String bigImage = TextUtils.isEmpty(skillDetail.getBigImage()) ? skillDetail.getTypeImage() : skillDetail.getBigImage();
                intent = new Intent(this, ApplayPeopleActivity.class);
                intent.putExtra("TaskId", partId);
                intent.putExtra("MemberId", skillDetail.getMemberId());
                intent.putExtra("Title", skillDetail.getDescribe());
                intent.putExtra("Phone", skillDetail.getPhone());
                intent.putExtra("BigImage", bigImage);
                // The applicant count is 0 while applyPeopleList is still null.
                intent.putExtra("num", "" + (applyPeopleList == null ? 0 : applyPeopleList.size()));
                startActivity(intent);
                break;
            case R.id.rl_ic_store:
                // Fast repeated taps are ignored.
                if (AppUtils.isFastClick()) return;
                String skillId = getIntent().getStringExtra("id");
                // A null or "0" isUp means not liked, so the tap likes after a login check. "1"
                // unlikes without checking login.
                if (!"1".equals(isUp)) {
                    if (AppUtils.getToken().equals("")) {
                        intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        requestToggleUp(skillId, 0, "1");
                    }
                } else {
                    requestToggleUp(skillId, 0, "0");
                }
                break;
            case R.id.rl_skill_comment:
                //服务评阅
                if (commentListType != 5 && commentAdapter != null) {
                    // Switching to tab 5 needs an adapter to exist already, because this branch
                    // only calls setData on it.
                    commentListType = 5;
                    skillCommentTitle.setTextColor(getResources().getColor(R.color.colorsDD0000));
                    allCommentTitle.setTextColor(Color.parseColor("#333333"));
                    allCommentLine.setVisibility(View.INVISIBLE);
                    skillCommentLine.setVisibility(View.INVISIBLE);

                    // Shows commentListAll when it has items, otherwise the empty view.
                    if (commentListAll != null && commentListAll.size() > 0) {
                        displayCommentList.clear();
                        commentRecycler.setVisibility(View.VISIBLE);
                        moreCommentLayout.setVisibility(View.VISIBLE);
                        emptyCommentView.setVisibility(View.GONE);
                        displayCommentList.addAll(commentListAll);
                        commentAdapter.setData(displayCommentList, commentListType);
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        moreCommentLayout.setVisibility(View.GONE);
                        commentRecycler.setVisibility(View.GONE);
                        emptyCommentView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.send_btn:
                // Only an empty string is rejected; whitespace-only text is sent as typed.
                final String comment = commentEdit.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show(getContext(), getString(R.string.comment_point));
                    return;
                } else {
                    if (partType.equals("2")) {
                        postTaskComment(comment);
                    } else {
                        postSkillComment(comment);
                    }
                }
                // Clearing the text also fires afterTextChanged with length 0, which restores the
                // bottom bars and toggles the keyboard.
                commentEdit.setText("");//textview输入框清空
                //关闭键盘
                new Timer().schedule(new TimerTask() {
                    // The Timer runs this task on a background thread with no delay and calls
                    // toggleSoftInput there.
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 0);
                break;
            case R.id.submit:
                // Nothing happens before the detail has loaded.
                if (skillDetail == null) {
                    break;
                }
                // Logged-out users go to login under request 9, which refetches the detail on
                // return.
                if (token.equals("")) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 9);
                    return;
                }
                // Type "1" from the intent takes the skill purchase path; anything else is the
                // demand apply path.
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    skillDetail.getPriceMethodList().get(0).getCoinType();
                    // A non-zero block state shows a warning first: state 1 and 2 each have their
                    // own message, and other values show an empty one. Continuing runs the same
                    // price-mode choice as below.
                    if (friendBlackState != null && friendBlackState.getData() != null
                            && friendBlackState.getData().getBlackState() != 0) {
                        String blackMsg = friendBlackState.getData().getBlackState() == 1
                                ? getString(R.string.skill_transaction_msg1)
                                : friendBlackState.getData().getBlackState() == 2
                                ? getString(R.string.skill_transaction_msg2) : "";
                        DialogUtils.getInstance().showSendToOpticFinishDialog(this, blackMsg,
                                "", "", false
                                , new DialogUtils.ActionListener() {
                                    @Override
                                    public void onEnter() {
                                        // One price mode goes straight to startPurchase. More than
                                        // one opens a chooser, and a null choice shows a toast.
                                        if (skillDetail.getPriceMethodList().size() == 1) {
                                            startPurchase(skillDetail.getPriceMethodList().get(0));
                                        } else {
                                            DialogUtils.getInstance().showBuySkillDialog(JobPageActivity.this, skillDetail.getPriceMethodList(), new DialogUtils.SkillModeSelectListener() {
                                                @Override
                                                public void onSelected(SkillModeDetailBean skillModeDetailBean) {
                                                    if (skillModeDetailBean != null) {
                                                        startPurchase(skillModeDetailBean);
                                                    } else {
                                                        Toast.makeText(JobPageActivity.this, R.string.please_select_the_charging_method, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }, new DialogUtils.CancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                    }
                    // Without a block warning, a single price mode is bought directly.
                    if (skillDetail.getPriceMethodList().size() == 1) {
                        startPurchase(skillDetail.getPriceMethodList().get(0));
                        break;
                    }
                    DialogUtils.getInstance().showBuySkillDialog(this, skillDetail.getPriceMethodList(), new DialogUtils.SkillModeSelectListener() {
                        @Override
                        public void onSelected(SkillModeDetailBean skillModeDetailBean) {
                            if (skillModeDetailBean != null) {
                                startPurchase(skillModeDetailBean);
                            } else {
                                Toast.makeText(JobPageActivity.this, R.string.please_select_the_charging_method, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // Owners cannot apply to their own demand.
                    if (memberId.equals(skillDetail.getMemberId())) return;
                    String coinType = skillDetail.coinType;
                    UserInfoBean userInfoBean = UserDataManager.Companion.getInstance().getUserInfo2();
                    String memberAuth = userInfoBean != null ? userInfoBean.getMemberAuth() : "";
                    // Demands with AcceptorType "2" accept only applicants whose memberAuth is
                    // "1". Other applicants see a dialog and the tap returns.
                    if (!StringUtils.isEmpty(skillDetail.getAcceptorType()) && skillDetail.getAcceptorType().equals("2") && !"1".equals(memberAuth)) {
                        // Users of type "2" are offered the certification screen; everyone else
                        // gets an information-only dialog.
                        if ("2".equals(UserDataManager.Companion.getInstance().getUserInfo2().getUserType())) {
                            DialogUtils.getInstance().showDoubleButtonDialog(this
                                    , getString(R.string.tip),
                                    getString(R.string.allowed_talent_apply),
                                    getString(R.string.certificate),
                                    getString(R.string.cancel), true
                                    , new DialogUtils.ConfirmListener() {
                                        @Override
                                        public void onEnter() {
                                            Intent intent = new Intent();
                                            intent.setClass(JobPageActivity.this, GeekAuthActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });

                        } else {
                            DialogUtils.getInstance().showAuthenticationDialogWithTitle(this, getString(R.string.tip),
                                    getString(R.string.allowed_talent_apply_other), getString(R.string.i_understand),
                                    new DialogUtils.ActionListener() {
                                        @Override
                                        public void onEnter() {

                                        }
                                    });
                        }
                        return;
                    }

                    // The apply screen gets the demand as JSON with its id, PartType and owner id,
                    // plus IsCollectionTask when the page was opened from the collection list.
                    intent = new Intent(this, ApplyTaskActivity.class);
                    Gson gsons = new Gson();
                    intent.putExtra(
                            "result",
                            gsons.toJson(new AddSkillBean(
                                    skillDetail.SkillId,
                                    skillDetail.Price,
                                    skillDetail.Describe,
                                    skillDetail.getBigImage(),
                                    skillDetail.PriceStr,
                                    skillDetail.TypeImage,
                                    coinType)));
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("PartType", skillDetail.PartType);
                    intent.putExtra("memberId", skillDetail.getMemberId());
                    if (getIntent().hasExtra("IsCollectionFragment")) {
                        intent.putExtra("IsCollectionTask", true);
                    }
                    startActivity(intent);
                    // When opened with a list position, event 49 carries that position and this
                    // page finishes.
                    if (getIntent().hasExtra("position")) {
                        MsgEvent msgEvent = new MsgEvent();
                        msgEvent.setMsg(49);
                        msgEvent.setPosition(getIntent().getIntExtra("position", 0));
                        EventBus.getDefault().post(msgEvent);
                        finish();
                    }
                }
                break;
            case R.id.tv_collect:
                if (skillDetail != null) {
                    if (!token.equals("")) {
                        requestToggleCollect();
                    } else {
                        intent = new Intent(this, LoginActivity.class);
                        startActivityForResult(intent, 9);
                    }
                    popupWindow.dismiss();
                }
                break;
            case R.id.tv_from_group:
                // Does nothing when the detail names no source group.
                if (!StringUtils.isEmpty(skillDetail.getFromGroupId())) {
                    // Group members go straight into the group chat (chatType 2); others see the
                    // group's space page.
                    if (skillDetail.isGroupMember()) {
                        intent = new Intent();
                        intent.setClass(mContext, ChatActivity.class);
                        intent.putExtra("groupId", skillDetail.getFromGroupId());
                        intent.putExtra("chatType", 2);
                        mContext.startActivity(intent);
                    } else {
                        CommunitySpaceActivity.newInstance(mContext, skillDetail.getFromGroupId());
                    }
                }
                break;
            case R.id.tv_pingdao:
                if (skillDetail != null) {
                    Intent intentPingdao = new Intent(this, NewSkillListActivity.class);
                    intentPingdao.putExtra("id", skillDetail.getTypeid());
                    intentPingdao.putExtra("keyword", skillDetail.getTypename());
                    // Opens the channel list for this skill type. Servicetype "0" uses one title
                    // string and any other value the other.
                    if (skillDetail.Servicetype.equals("0")) {
                        intentPingdao.putExtra("title", getString(R.string.title_do));
                    } else {
                        intentPingdao.putExtra("title", getString(R.string.skill_get));
                    }

                    startActivity(intentPingdao);
                    popupWindow.dismiss();
                }
                break;
            case R.id.tv_report:
                if (skillDetail != null) {
                    // Logged-out users are asked to confirm; choosing yes opens login under
                    // request 9.
                    if (token.equals("")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                this);
                        builder.setMessage(R.string.isreport);
                        builder.setNegativeButton(R.string.str_no,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        builder.setPositiveButton(R.string.str_yes,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Intent intent = new Intent(
                                                JobPageActivity.this,
                                                LoginActivity.class);
                                        startActivityForResult(intent, 9);

                                    }

                                });
                        builder.show();
                    } else {

                        // Users cannot report their own listing. Otherwise ReportDialog opens for
                        // this part id and type.
                        if (memberId.equals(skillDetail.getMemberId())) {
                            Toast.makeText(this, R.string.cannot_report_your_own_needs_or_services,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ReportDialog.show(this, partId, partType);
                    }
                }
                // The popup is dismissed even when no detail is loaded, but not on the early
                // return above.
                popupWindow.dismiss();
                break;
            case R.id.view_empty:
                // Tapping outside the input closes it and restores the bars. The field also loses
                // focus and the keyboard hides.
                commentInputLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);

                if (commentEdit != null) {
                    commentEdit.setFocusable(false);
                    commentEdit.setFocusableInTouchMode(false);
                    commentEdit.clearFocus();
                    KeyboardUtils.getInstance().hideSoftInput(this, commentEdit);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles launches that carry a "Flag" extra of "skill" or "task". Those launches can override
     * partId and partType through the "PartId" and "PartType" extras.
     */
    private void parseIntentFlag() {
        Intent intent = getIntent();
        // Any other Flag value, or none, leaves the fields from initView untouched.
        if (intent != null && ("skill".equals(intent.getStringExtra("Flag")) || "task".equals(intent.getStringExtra("Flag")))) {
            String Flag = intent.getStringExtra("Flag");
            if (intent.hasExtra("PartId")) {
                this.partId = intent.getStringExtra("PartId");
            }
            if (intent.hasExtra("PartType")) {
                this.partType = intent.getStringExtra("PartType");
            }
            // token is set from SourceMemberId here, but initView reassigns it from
            // AppUtils.getToken() right after this call.
            this.token = intent.getStringExtra("SourceMemberId");
            String userinfo = intent.getStringExtra("userinfo");
            String SourceChannelId = intent.getStringExtra("SourceChannelId");
            Flag = intent.getStringExtra("Flag");
        }
    }

    /**
     * Startup order: read the preview flag, build the views, read the group extras, then load the
     * data.
     */
    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isPreview must be set before initView, which uses it to skip analytics and the cached
        // bind.
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        initView();

        // The group extras are read before initData, which sends groupId with the detail request.
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
            if (getIntent().hasExtra("isGroupShare")) {
                isGroupShare = getIntent().getBooleanExtra("isGroupShare", false);
            }
        }
        // Preview builds the detail from extras instead of calling the server.
        if (isPreview) {
            loadPreviewData();
        } else {
            initData();
        }
    }

    /**
     * Preview pages stop audio playback, post event 56 and reset the music view manager. Every
     * page removes the "jobpage" cache that initView reads.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPreview) {
            AudioPlayerManager.getInstance().stop();
            MsgEvent messageEvent = new MsgEvent();
            messageEvent.setMsg(56);
            EventBus.getDefault().post(messageEvent);
            ActivityStackManager.getInstance().clear();
            ActivityStackManager.getInstance().dismiss();
        }
        PreferenceStore.getInstance(this).remove("jobpage");
    }

    /**
     * Opens another detail page for any row but the first, passing the position as an int "id"
     * extra.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        if (arg2 != 0) {
            Intent intent = new Intent(this, JobPageActivity.class);
            intent.putExtra("id", arg2);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the left header icon, then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent _intent = new Intent();
            if (partType.equals("1")) {
                MsgEvent messageEvent = new MsgEvent();
                messageEvent.setMsg(24);
                messageEvent.setCommentCount(skillCommentCount);
                messageEvent.setIsUp(isUp);
                messageEvent.setIsUpCount(storeNumText.getText().toString().trim());
                messageEvent.setSkillId(partId);
                eventBus.post(messageEvent);
                if (skillDetail != null && !TextUtils.isEmpty(skillDetail.getReadNum())) {
                    _intent.putExtra("readNum", skillDetail.getReadNum());
                }
            }
            ActivityStackManager.getInstance().removeMusicView(JobPageActivity.class.getSimpleName());

            setResult(RESULT_OK, _intent);
            WXRecoverActivity();
            finish();
            // Returning true consumes the back key, so the default handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tracks banner dragging for the auto-advance handler.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is dragging, which pauses auto-advance.
        if (state == 1) {
            isScrolling = true;
            return;
        }
        // State 0 is idle, which re-enables scrolling on bannerPager when it exists. Idle and
        // settling both clear isScrolling.
        if (state == 0) {
            if (bannerPager != null) {
                bannerPager.setScrollable(true);
            }
            System.currentTimeMillis();
        }
        isScrolling = false;
    }

    /**
     * Highlights the dot for page i and records it on the adapter. Both bannerDots and
     * bannerAdapter must already be built by setupBanner.
     */
    @Override
    public void onPageSelected(int i) {
        updateBannerDots(i);
        bannerAdapter.position = i;
    }

    /**
     * For the call-permission request, any denied result returns before super is called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1000) {
            for (int er : grantResults) {
                if (er != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Re-reads the login state only while the token is still empty, for example after logging in
     * from a screen opened without a request code.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(token)) {
            token = AppUtils.getToken();
            memberId = AppUtils.getMemberId(this);
        }
    }

    /**
     * Builds a SkillDetailBean from the form passed in the intent, binds it like a fetched detail,
     * then hides likes, comments, transactions and the bottom bar. The action menu icon is hidden
     * first.
     */
    public void loadPreviewData() {
        rightIcon.setVisibility(View.GONE);
        // SkillAuthBean is the JSON written by startPreview or startPreviewWithMedia.
        NewSkillAuthBean addSkillBean = JsonUtils.fromJson(getIntent().getStringExtra("SkillAuthBean"), new TypeToken<NewSkillAuthBean>() {});
        skillDetail = new SkillDetailBean();
        skillDetail.setTitleDesc(addSkillBean.getTitle());
        skillDetail.setBackgroundImg(addSkillBean.getSkillCover());
        // Labels are joined with a trailing comma, so ["a", "b"] becomes "a,b,". bindSkillDetail
        // drops the empty part when it splits.
        if (addSkillBean.getLabelStrs() != null && addSkillBean.getLabelStrs().size() > 0) {
            String labels = "";
            for (String label : addSkillBean.getLabelStrs()) {
                labels += label + ",";
            }
            skillDetail.setLabels(labels);
        }
        skillDetail.setDescribe(addSkillBean.getDescribe());
        skillDetail.setServexp(addSkillBean.getServexp());
        skillDetail.setServwayList(addSkillBean.getServwayList());
        skillDetail.setPosition(addSkillBean.getAddress());
        skillDetail.setLon(addSkillBean.getLon());
        skillDetail.setLat(addSkillBean.getLat());
        skillDetail.setSerange(addSkillBean.getSerange());
        skillDetail.setSertime1(addSkillBean.getSertime1());
        skillDetail.setAttention(addSkillBean.getAttention());
        // Price modes, the user's profile fields and all media are copied only when the form has
        // at least one price mode.
        if (addSkillBean.getSkillJson() != null && addSkillBean.getSkillJson().size() > 0) {
            List<SkillModeDetailBean> skillModeDetailBeans = new ArrayList<>();
            for (SkillModeBean bean : addSkillBean.getSkillJson()) {
                SkillModeDetailBean skillModeDetailBean = new SkillModeDetailBean();
                skillModeDetailBean.setServiceContent(bean.getServiceContent());
                skillModeDetailBean.setPriceType(bean.getPriceType());
                skillModeDetailBean.setServicePrice(bean.getServicePrice());
                skillModeDetailBean.setRemarks(bean.getRemarks());
                skillModeDetailBean.setServiceUnit(bean.getServiceUnit());
                skillModeDetailBean.setIsSurePrice(bean.getIsSurePrice());
                skillModeDetailBean.setCreateTime(bean.getCreateTime());
                skillModeDetailBean.setMemberId(bean.getMemberId());
                skillModeDetailBean.setMadeId(bean.getMadeId());
                skillModeDetailBean.setServiceType(bean.getServiceType());
                skillModeDetailBean.setCoinType(bean.getCoinType());
                // Each stage keeps its ratio and gets price × ratio / 100. For a price of 200 and
                // a ratio of "30" the stage price is 60; an empty ratio gives 0.
                if (bean.getPeriodValue() != null && bean.getPeriodValue().size() > 0) {
                    List<SkillStageBean> periodValueList = new ArrayList<>();
                    for (String period : bean.getPeriodValue()) {
                        SkillStageBean skillStageBean = new SkillStageBean();
                        skillStageBean.setStageRatio(period);
                        // Stage prices are computed only when the service price is non-empty.
                        if (!TextUtils.isEmpty(bean.getServicePrice())) {
                            if (TextUtils.isEmpty(period)) {
                                skillStageBean.setStagePrice(AppUtils.multiply(bean.getServicePrice(), "" + Double.parseDouble("0") / 100.0));
                            } else {
                                skillStageBean.setStagePrice(AppUtils.multiply(bean.getServicePrice(), "" + Double.parseDouble(period) / 100.0));
                            }
                        }
                        periodValueList.add(skillStageBean);
                    }
                    skillModeDetailBean.setPeriodValue(periodValueList);
                }
                skillModeDetailBeans.add(skillModeDetailBean);
            }

            // Owner fields come from the current user, since the previewing user is the owner.
            UserInfoBean userStateBean = UserDataManager.Companion.getInstance().getUserInfo2();
            skillDetail.setIsSkiiAuth(userStateBean.getIsSkiiAuth());
            skillDetail.setMemberAuth(userStateBean.getMemberAuth());
            skillDetail.setPhoto(userStateBean.getPhoto());
            skillDetail.setNickname(userStateBean.getNickname());
            skillDetail.setJob(userStateBean.getJob());
            skillDetail.setPriceMethodList(skillModeDetailBeans);

            // The certificate text fills SkillInfo, which bindSkillDetail shows as the
            // instructions text.
            if (getIntent().hasExtra("certificate")) {
                skillDetail.setSkillInfo(getIntent().getStringExtra("certificate"));
            }
            // A video cover and URI become VideoImage and VideoUrl, which replace the instruction
            // images when bound.
            if (getIntent().hasExtra("videoScreenshot")) {
                skillDetail.setVideoImage(getIntent().getStringExtra("videoScreenshot"));
                skillDetail.setVideoUrl(getIntent().getStringExtra("videoUri"));
            }

            // Only the first three grid images are used, as SkillImage1 to SkillImage3.
            if (getIntent().hasExtra("gridImage")) {
                List<String> skills = JsonUtils.fromJson(getIntent().getStringExtra("gridImage"), new TypeToken<List<String>>() {});
                for (int i = 0; i < skills.size(); i++) {
                    if (i == 0) {
                        skillDetail.setSkillImage1(skills.get(i));
                    } else if (i == 1) {
                        skillDetail.setSkillImage2(skills.get(i));
                    } else if (i == 2) {
                        skillDetail.setSkillImage3(skills.get(i));
                    }
                }
            }

            // The remaining skill images become ImageList entries that carry only BigImage.
            if (getIntent().hasExtra("skillImages")) {
                List<ImageItem> skillImages = JsonUtils.fromJson(getIntent().getStringExtra("skillImages"), new TypeToken<List<ImageItem>>() {});
                // When the first item's mimeType equals "22", it is removed from the list and its
                // paths become the skill video cover and path.
                if (skillImages.get(0).mimeType.equals("22")) {
                    skillDetail.setSkillVedioImage(skillImages.get(0).sourcePath);
                    skillDetail.setSkillVedioPath(skillImages.get(0).thumbnailPath);
                    skillImages.remove(0);
                }

                // ImageList is created if the new bean has none.
                if (skillDetail.ImageList == null) {
                    skillDetail.ImageList = new ArrayList<>();
                }

                for (ImageItem imageItem : skillImages) {
                    SkillDetailBean.SkillImage jobImageListBean = new SkillDetailBean.SkillImage();
                    jobImageListBean.BigImage = imageItem.sourcePath;
                    skillDetail.ImageList.add(jobImageListBean);
                }
            }

            // Each audio file becomes an AudioArray entry on the detail.
            if (getIntent().hasExtra("skillMp3")) {
                List<LocalMedia> skillMp3 = JsonUtils.fromJson(getIntent().getStringExtra("skillMp3"), new TypeToken<List<LocalMedia>>() {});
                if (skillMp3 != null && skillMp3.size() > 0) {
                    for (LocalMedia path : skillMp3) {
                        SkillDetailBean bean = new SkillDetailBean();
                        SkillDetailBean.AudioArray audioArray = bean.new AudioArray();
                        audioArray.setAudioUrl(path.getPath());
                        // The title is the file name, or the part of the path after the last "/"
                        // when the name is empty; for example, "/a/b/song.mp3" gives "song.mp3".
                        if (TextUtils.isEmpty(path.getFileName())) {
                            audioArray.setAudioTitle(path.getPath().substring(path.getPath().lastIndexOf("/") + 1));
                        } else {
                            audioArray.setAudioTitle(path.getFileName());
                        }
                        skillDetail.getAudioArray().add(audioArray);
                    }
                }
            }
        }

        // Binding runs before hiding the sections below, so anything bindSkillDetail shows there
        // is hidden again.
        bindSkillDetail();
        // Hides the like area, comments, transactions and the bottom bar, which do not apply to a
        // preview.
        findViewById(R.id.fl_store).setVisibility(View.GONE);
        findViewById(R.id.view_comment).setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        findViewById(R.id.rl_comment_title).setVisibility(View.GONE);
        findViewById(R.id.ll_listview_evaluate).setVisibility(View.GONE);
        findViewById(R.id.footer_view_job_more).setVisibility(View.GONE);
        findViewById(R.id.ll_transaction).setVisibility(View.GONE);
        findViewById(R.id.view_gray).setVisibility(View.GONE);
        findViewById(R.id.ly_bottom_layout).setVisibility(View.GONE);
        findViewById(R.id.line_transaction).setVisibility(View.GONE);
    }

    /**
     * Builds the banner with the default tab argument of 0.
     */
    public void initBanner(BannerCallback callback) {
        setupBanner(callback, 0);
    }

    /**
     * Rebuilds the dots and adapter for bannerImageViews and starts auto-advance. It returns early
     * after storing the callback when there are no pages.
     */
    public void setupBanner(BannerCallback callback, int tablayout) {
        this.bannerCallback = callback;

        // With no pages, nothing else is built and the previous dots and adapter stay in place.
        if (bannerImageViews.size() == 0) {
            return;
        }

        int size = bannerImageViews.size();
        bannerDots = new ImageView[size];

        // Once auto-advance has started, two pages are left out of the dot count. For example, 5
        // page views give 3 dots; the first call, before any start, gives one dot per page.
        if (bannerStarted) {
            size -= 2;
            bannerDots = new ImageView[size];
        }
        // Old dots are removed before new ones are inflated, so repeated setups do not stack
        // indicators.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < bannerDots.length; i++) {
            View dotBannerLayout = LayoutInflater.from(this).inflate(R.layout.vp_iv_banner, null);
            bannerDots[i] = (ImageView) dotBannerLayout.findViewById(R.id.iv_banner);
            dotBannerLayout.setPadding(10, 10, 10, 10);
            indicatorLayout.addView(dotBannerLayout);
        }
        // Page taps go to onBannerClick through the adapter's listener.
        bannerAdapter = new BannerPagerAdapter(this, bannerUrls, (banner, position) -> onBannerClick(banner, position));
        // Keeps up to three pages on each side alive, so nearby pages are not rebuilt while
        // swiping.
        skillBannerPager.setOffscreenPageLimit(3);
        skillBannerPager.setOnPageChangeListener(this);
        skillBannerPager.setAdapter(bannerAdapter);
        // Auto-advance starts and the first dot is highlighted.
        startBannerScroll(true);
        updateBannerDots(0);
    }

    /**
     * Records the running flag and marks the banner as started. Only a true argument schedules the
     * loop.
     */
    public void startBannerScroll(boolean isStart) {
        this.isBannerRunning = isStart;
        this.bannerStarted = true;
        if (isStart) {
            // Pending callbacks are removed before posting, so repeated starts keep a single
            // five-second loop.
            bannerHandler.removeCallbacks(bannerRunnable);
            bannerHandler.postDelayed(bannerRunnable, bannerDelay);
        }
    }

    /**
     * Greys every dot, then highlights the one for the given page.
     */
    void updateBannerDots(int oldPosition) {
        for (int i = 0; i < bannerDots.length; i++) {
            bannerDots[i].setBackgroundResource(R.mipmap.dot_disable_home_bg);
        }
        // A page index beyond the dot array leaves every dot greyed.
        if (bannerDots.length > oldPosition) {
            bannerDots[oldPosition].setBackgroundResource(R.mipmap.dot_enable_home_bg);
        }
    }

    /**
     * Scroll offsets are not used.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Pager adapter whose pages are the prebuilt views in bannerImageViews; the constructor keeps
     * only the click listener.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        /**
         * Last selected page, written by onPageSelected.
         */
        public int position;
        private OnBannerItemClickListener listener;

        public BannerPagerAdapter(Context context,
                                  List<String> imageIdList,
                                  OnBannerItemClickListener onItemClickListener) {
            this.listener = onItemClickListener;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ImageView view = bannerImageViews.get(position);
            // Click listeners are attached only while a BannerCallback is set.
            if (bannerCallback != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerItemClick(v, position);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        /**
         * Detaches the page view so it can be reused later.
         */
        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        /**
         * The page count always matches bannerImageViews.
         */
        @Override
        public int getCount() {
            return bannerImageViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page when the data changes.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its own view.
            return arg0 == arg1;
        }
    }

    /**
     * Receives the tapped banner view and its page index.
     */
    public interface OnBannerItemClickListener {
        void onBannerItemClick(View banner, int position);
    }

    /**
     * Declares no methods. setupBanner stores an instance, and BannerPagerAdapter attaches page
     * clicks only while one is stored.
     */
    public interface BannerCallback {
    }
}
