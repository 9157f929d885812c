/*
 * Shows the detail screen for one dynamic and lets the viewer comment, reply, store, collect,
 * reward, share, follow, shield, report or delete it. The header can be drawn at once from a
 * serialized bean in the intent. It is then redrawn from the server detail that getDetail fetches
 * on every onResume. Most network responses post a what-code (103 to 109) to a Handler, and
 * handleMessage builds the adapters and views for it, so views must already be found in initView.
 * Reply callbacks from the comment adapter set commentId, commentType and replyUserId, and the
 * next sendComment reads them. Successful changes go out over EventBus with listPosition and
 * tabIndex so the calling list can update its row.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import com.norvozo.app.MultiColumn.image.ImageOptions;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMGroup;
import com.norvozo.app.Dialog.ReportDialog;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.adapter.CommentListAdapter;
import com.norvozo.app.adapter.ImageGridAdapter;
import com.norvozo.app.adapter.PraiseAvatarAdapter;
import com.norvozo.app.adapter.RewardAvatarAdapter;
import com.norvozo.app.beans.CommentBean;
import com.norvozo.app.beans.CommentItem;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.beans.DynamicBean;
import com.norvozo.app.beans.DynamicCommentListBean;
import com.norvozo.app.beans.DynamicDetailListBean;
import com.norvozo.app.beans.DynamicPraiseListBean;
import com.norvozo.app.beans.DynamicRewardListBean;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.beans.ImageBean;
import com.norvozo.app.beans.NewDynamicBean;
import com.norvozo.app.beans.NoticeBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.TopicBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.eventbus.MsgEvent2;
import com.norvozo.app.eventbus.MsgEvent3;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.labels.LabelsView;
import com.norvozo.app.longArticle.LongArticleDetailActivity;
import com.norvozo.app.network.api.DynamicApi;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.personalcenter.TopicActiveActivity;
import com.norvozo.app.publicClass.PublicClassDetailActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AnalyticsUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayHelper;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.CommentSender;
import com.norvozo.app.utils.ContentFormatUtils;
import com.norvozo.app.utils.DateFormatter;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.DrawableHelper;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.utils.ImageLoadUtils;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.LoginManager;
import com.norvozo.app.utils.MusicAnimHelper;
import com.norvozo.app.utils.MyGridView;
import com.norvozo.app.utils.PraiseAnimator;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.TimeFormatUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.UserProfileOpener;
import com.norvozo.app.video.VideoPlayer;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.DynamicMenuPopup;
import com.norvozo.app.widget.MutipleLabelLayout;
import com.norvozo.app.widget.NoUnderlineSpan;
import com.norvozo.app.widget.SmoothListView.SmoothListView;
import com.norvozo.app.widget.WeiboTextView;
import com.norvozo.app.widget.YBAvatarImage;
import com.norvozo.app.widget.dynamicComment.PraiseListView;
import com.norvozo.app.widget.home.HomeSwipeRefreshLayout;
import com.norvozo.app.widget.wavelineview.LineWaveVoiceView;
import com.norvozo.app.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveListDetailActivity extends BaseActivity implements View.OnClickListener,
        Handler.Callback, SmoothListView.LoadMoreListener, CommentListAdapter.OnCommentDeleteListener,
        CommentListAdapter.OnCommentReplyListener, CommentListAdapter.OnCommentItemReplyListener {
    public static boolean enableRefresh = true;
    private TextView longTitleText;
    LinearLayout skillUserLayout;
    /**
     * Store count shown next to the store icon. Message 103 sets it from the detail, messages 106
     * and 107 move it by one, and it is sent to listeners as the praise count.
     */
    private int storeCount;
    private TextView longContentText;
    YBAvatarImage skillUserAvatar;
    /**
     * Comment total reported to other screens. After a successful send it is recomputed as the
     * detail's comment count plus one, so a server count of 4 becomes 5. It is not incremented
     * again on repeated sends.
     */
    private int commentCount;
    private TextView skillPriceText;
    TextView skillNameText;
    private EditText commentEdit;
    private RelativeLayout starsLayout;
    private TextView sendButton;
    private LinearLayout ratingLayout;
    private LinearLayout groupLayout;
    /**
     * Raw text of the comment box, captured when the send button is pressed and passed to
     * sendComment as its content.
     */
    private String commentContent;
    private RelativeLayout videoLayout;
    private CircleImageView groupImage;
    private InputMethodManager inputManager;
    private ImageView videoImage;
    private ImageView groupCloseIcon;
    private RecyclerView praiseRecycler;
    /**
     * Row index of this dynamic in the calling list, read from either the position or the Position
     * extra. It is echoed back in MsgEvent3 so the list can patch that row.
     */
    private int listPosition;
    /**
     * Read from the isGroupShare extra, and only when a groupId extra exists. Together with a
     * non-null group detail it decides whether showGroupInfo shows the group banner.
     */
    private boolean isGroupShare;
    private String replyHint;
    /**
     * Set to true after successful store, cancel-store, comment, collect and follow calls. It
     * marks that server state changed while this screen was open.
     */
    private boolean dataChanged;
    /**
     * Viewer's member role from the detail's share-group info, passed into the more-options dialog
     * bean.
     */
    private String groupRole;
    private String currentMemberId;
    LinearLayout enterpriseLayout;
    private String currentMemberPhoto;
    /**
     * Tab index of the calling list, read from content_type_position. It goes out with every list
     * event so the matching tab updates.
     */
    private int tabIndex;
    TextView enterpriseTitle;
    /**
     * Skill id from the SkillId extra, stored only when non-empty and otherwise left null. The
     * skill-card and skill-text click handlers test it for null before falling back to the
     * detail's own skill id.
     */
    private String skillId;
    private String isSkillAuth;
    TextView enterprisePriceText;
    private PraiseAvatarAdapter praiseAdapter;
    TextView enterpriseTypeText;
    private LinearLayout commentInputLayout;
    TextView enterpriseTypeLabel;
    private boolean commented;
    LabelsView labelsView;
    private TextView payButton;
    /**
     * Becomes true when the passed bean already supplied an avatar photo. The detail render in
     * message 103 then leaves the avatar alone instead of loading it a second time.
     */
    private boolean avatarLoaded;
    private TextView payText;
    private RelativeLayout praiseImLayout;
    private ProgressBar loadingBar;
    private View groupView;
    private NoUnderlineSpan noUnderlineSpan;
    private TextView groupText;
    private GridView rewardGrid;
    private LinearLayout groupLabelLayout;
    private MyGridView imageGrid;
    private TextView groupLabelText;
    /**
     * Reward entries from the latest reward response. Message 109 switches on this list's size but
     * reads photos from rewardItems, which hold the same entries after a non-load-more fetch.
     */
    private List<DynamicRewardListBean> rewardResult;
    private LinearLayout musicLayout;
    private MutipleLabelLayout tagsLayout;
    private CircleImageView musicImage;
    private DynamicMenuPopup menuPopup;
    private LinearLayout feedMusicLayout;
    /**
     * Current user's member id. It is compared with authorId to gray the reward icon and to refuse
     * rewarding or reporting one's own dynamic.
     */
    private String myMemberId;
    private ImageView musicCheckIcon;
    /**
     * Distance label from the distance extra. Both the bean render and the detail render hide it
     * when it is empty or exactly 0.00.
     */
    private String distance;
    private TextView musicTimeText;
    /**
     * Play flag passed to AudioPlayHelper when the inline play button is tapped. In this class
     * only the player's error callback writes it, setting it to false.
     */
    private boolean isPlaying;
    private LineWaveVoiceView waveView;
    String actionType;
    private ImageView storeIcon;
    /**
     * True once a comment page came back with fewer than 10 items. onLoadMore then shows a
     * no-more-data toast instead of requesting another page.
     */
    private boolean noMoreComments;
    private LinearLayout storeLayout;
    private ImageView commentIcon;
    private LinearLayout commentLayout;
    private ImageView collectIcon;
    private LinearLayout collectLayout;
    /**
     * Member id of the dynamic's author, taken from each successful detail response. It drives the
     * self-checks for reward, report and shield, and it is the member shielded or unshielded.
     */
    private String authorId;
    private ImageView shareIcon;
    /**
     * Local praise entry for the current user, appended right after a successful store so the
     * avatar appears before the praise list is fetched again.
     */
    private DynamicPraiseListBean myPraise;
    private RewardAvatarAdapter rewardAdapter;
    private LinearLayout shareLayout;
    private SmoothListView commentListView;
    private LinearLayout rewardUserLayout;
    private ImageView rewardIcon;
    /**
     * Main-thread Handler created in initView with this activity as its Callback. Network
     * responses post what-codes to it, and handleMessage does the matching view work.
     */
    private Handler handler;
    private ImageView rewardPhoto1;
    private RelativeLayout rewardLayout;
    private HomeSwipeRefreshLayout refreshLayout;
    private ImageView rewardPhoto2;
    private ImageView praiseIcon;
    private ImageView rewardPhoto3;
    private ImageView shareBgIcon;
    private ImageView rewardPhoto4;
    private RelativeLayout rootLayout;
    private YBAvatarImage userAvatar;
    private ImageView rewardPhoto5;
    private View errorView;
    private TextView nameText;
    private ImageView rewardPhoto6;
    private ImageView privateIcon;
    private TextView jobText;
    private ImageView rewardPhoto7;
    private RelativeLayout videoPhotoLayout;
    private TextView distanceText;
    private ImageView rewardPhoto8;
    private ImageView videoPhotoIcon;
    private TextView dateText;
    private RelativeLayout praiseLayout;
    private TextView videoTitleText;
    private TextView addressText;
    private RelativeLayout payLayout;
    private TextView videoPriceText;
    private TextView storeCountText;
    /**
     * Result of the last store action: 1 after storeDynamic succeeds, 2 after cancelStore
     * succeeds.
     */
    private int storeState;
    private TextView originalPriceText;
    private TextView commentCountText;
    private View lineView;
    private LinearLayout videoBuyLayout;
    private TextView skillDynamicText;
    private TextView commentCountLabel;
    LinearLayout classLayout;
    WeiboTextView contentView;
    private RelativeLayout articleLayout;
    TextView viewsText;
    private CommentListAdapter commentAdapter;
    private ImageView longTextImage;
    TextView classTypeText;
    /**
     * Chat groups the signed-in user belongs to. It is loaded in initView and refreshed in
     * onResume and after a reward. Group-type topic and skill taps search it by group id to choose
     * between the group chat and the group space page.
     */
    protected List<EMGroup> joinedGroups = new ArrayList<>();
    /**
     * Starts as an empty bean so handlers that read it before the first detail response find an
     * object rather than null. Each successful getDetail replaces it with the server copy.
     */
    DynamicDetailListBean dynamicDetail = new DynamicDetailListBean();
    /**
     * One-based comment page number. onLoadMore increments it before fetching the next page of 10.
     */
    private int pageIndex = 1;
    private List<DynamicDetailListBean> detailList = new ArrayList<>();
    private List<DynamicPraiseListBean> praiseList = new ArrayList<>();
    /**
     * Backing list of the comment adapter. A fresh fetch clears it and a load-more fetch appends
     * to it.
     */
    private List<DynamicCommentListBean> commentList = new ArrayList<>();
    /**
     * Accumulated reward entries, cleared on a non-load-more reward fetch and then refilled from
     * the response.
     */
    private List<DynamicRewardListBean> rewardItems = new ArrayList<>();
    private String dynamicId;
    private DynamicBean dynamicBean;
    /**
     * Target comment id for the next send. The reply callbacks and onDeleteClick set it. The send
     * button clears it when the hint is back to the default prompt, and it is cleared before a
     * reward comment.
     */
    private String commentId;
    /**
     * Comment kind sent to the server: 0 for typed comments and replies, 1 for the comment created
     * after a reward.
     */
    private String commentType;
    /**
     * Member being replied to, set by the reply callbacks. sendComment clears it after each
     * successful send.
     */
    private String replyUserId;
    /**
     * When false, a successful sendComment posts the new comment to listeners and then sets the
     * flag back to true. The send button sets it to false just before sending.
     */
    private boolean notifyList;
    private int screenHeight;
    /**
     * One third of the display height in pixels. If the root layout's bottom grows by more than
     * this, the layout listener treats it as the soft keyboard closing.
     */
    private int keyboardThreshold;
    /**
     * Group id from the groupId extra. It is sent with the detail request, the share parameters
     * and the more-options dialog, and the group image opens it.
     */
    private String groupId;

    /**
     * Starting values for the reply and request fields: no reply target, comment type 0, list
     * notification on, no group, and zero keyboard sizes until initKeyboardThreshold runs.
     */
    public ActiveListDetailActivity() {
        new HashMap<>();
        dynamicId = "";
        dynamicBean = new DynamicBean();
        commentId = "";
        commentType = "0";
        replyUserId = "";
        notifyList = true;
        screenHeight = 0;
        keyboardThreshold = 0;
        groupId = "";
    }

    /**
     * Posts a new comment or reply built from the current reply fields and the given content,
     * price and coin type. On success it recomputes commentCount, resets the input box and may
     * tell the list page about the new comment. It then sends message 108, which re-fetches
     * comments and detail. On failure it only dismisses the loading overlay and shows the server
     * message, leaving the typed text for another try.
     */
    private void sendComment(String content, String price, String coinType) {
        // Both callbacks dismiss the overlay, so every outcome of the request clears it.
        AppUtils.showLoading(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("coinType", coinType);
        map.put("token", AppUtils.getToken());
        map.put("dynamicId", dynamicId);
        map.put("content", content);
        // commentId and commentType come from the fields that a reply callback or the send button
        // prepared just before this call.
        map.put("commentId", commentId);
        map.put("commentType", commentType);
        map.put("", replyUserId);
        map.put("price", price);
        String priceText = "price===" + price;
        ApiService.getInstance(this).post(ApiUrls.ADD_COMMENT, map, new CommentBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object result) {
                AppUtils.dismissLoading();
                // Only the server message is shown. The code and result are not inspected, and no
                // local state changes on failure.
                ToastUtils.showToast(ActiveListDetailActivity.this.getContext(), msg);
            }

            @Override
            public void success(Object result) {
                // The created comment item is read first because the notification branch below
                // reuses it as the event payload.
                CommentItem data = ((CommentBean) result).getData();
                AppUtils.dismissLoading();
                ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                activity.actionType = "7";
                Toast.makeText(activity, com.norvozo.app.R.string.comment_success, Toast.LENGTH_LONG).show();
                ActiveListDetailActivity.this.dataChanged = true;
                ActiveListDetailActivity activity1 = ActiveListDetailActivity.this;
                // Worked example: the detail reports 4 comments, so commentCount becomes 5, and
                // that value goes out in the event below.
                activity1.commentCount = activity1.dynamicDetail.getComment();
                ActiveListDetailActivity.this.commentCount += 1;
                // The keyboard is hidden and the box is reset to the default prompt here. Message
                // 108 repeats the same reset before refreshing.
                ActiveListDetailActivity.this.inputManager.hideSoftInputFromWindow(
                        ActiveListDetailActivity.this.commentEdit.getWindowToken(), 0);
                ActiveListDetailActivity.this.commentEdit.clearFocus();
                ActiveListDetailActivity.this.commentEdit.setText("");
                ActiveListDetailActivity.this.commentEdit.setHint(ActiveListDetailActivity.this.getResources()
                        .getString(com.norvozo.app.R.string.say_something));
                ActiveListDetailActivity.this.commented = true;
                // notifyList is false when the send button started this call. The event is posted
                // once, and the flag goes back to true before posting.
                if (!ActiveListDetailActivity.this.notifyList) {
                    ActiveListDetailActivity.this.notifyList = true;
                    // MsgEvent3 202 carries the list position, tab, new comment total and the
                    // created comment as a one-item list, so the list row can show it without
                    // reloading.
                    MsgEvent3 event = new MsgEvent3();
                    event.setMsg(202);
                    event.setPosition(ActiveListDetailActivity.this.listPosition);
                    event.setComment(false);
                    event.setTabIndex(ActiveListDetailActivity.this.tabIndex);
                    event.setCommentCount(ActiveListDetailActivity.this.commentCount);
                    List<CommentItem> list = new ArrayList<>();
                    // The item's creation time is also stored under the createtime field. When
                    // there is no reply target, its toUser is blanked before it is sent.
                    data.setCreatetime(data.getCreateTime());
                    if (StringUtils.isEmpty(ActiveListDetailActivity.this.replyUserId)) {
                        data.setToUser("");
                    }
                    list.add(data);
                    event.setCommentItemsList(list);
                    ActiveListDetailActivity.this.eventBus.post(event);
                }
                // Message 108 re-fetches the comments and the detail, so the list and counts on
                // screen come from the server rather than from local edits.
                Message message = new Message();
                message.what = 108;
                ActiveListDetailActivity.this.handler.sendMessage(message);
                // Clearing replyUserId makes the next send a plain comment unless a reply callback
                // sets a new target first.
                ActiveListDetailActivity.this.replyUserId = "";
                // This notifies the adapter that exists now. The comment fetch triggered by 108
                // replaces it with a new adapter in message 105.
                ActiveListDetailActivity.this.commentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the header from the bean passed in by the list page.
     */
    private void showBeanInfo() {
        // A photo in the bean sets avatarLoaded, so the later detail render keeps this avatar
        // instead of loading another.
        if (!TextUtils.isEmpty(dynamicBean.MemPhoto)) {
            YBAvatarImage avatar = userAvatar;
            DynamicBean bean = dynamicBean;
            avatar.setAvatar(bean.MemPhoto, bean.getMemberAuth());
            avatarLoaded = true;
        }
        // The name line prefers the remark over the nickname and appends the job after a bar when
        // one exists. For example, remark R with job J shows "R | J", and nickname N with no job
        // shows "N".
        if (!TextUtils.isEmpty(dynamicBean.MemberRemark)) {
            if (!StringUtils.isEmpty(dynamicBean.Job)) {
                nameText.setText(dynamicBean.MemberRemark + " | " + dynamicBean.Job);
            } else {
                nameText.setText(dynamicBean.MemberRemark);
            }
        } else if (!StringUtils.isEmpty(dynamicBean.Job)) {
            nameText.setText(dynamicBean.Nickname + " | " + dynamicBean.Job);
        } else {
            nameText.setText(dynamicBean.Nickname);
        }
        // The collect icon is blue only when IsCollect holds a value other than 0. An empty value
        // or 0 shows the outline icon.
        if (!StringUtils.isEmpty(dynamicBean.IsCollect)) {
            if (dynamicBean.IsCollect.equals("0")) {
                collectIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_collection);
            } else {
                collectIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_collection_blue);
            }
        } else {
            collectIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_collection);
        }
        // The creation time is formatted by DateFormatter. With no time in the bean, the date line
        // keeps its layout text.
        if (!TextUtils.isEmpty(dynamicBean.Createtime)) {
            TextView timeText = dateText;
            DateFormatter.getInstance();
            timeText.setText(DateFormatter.format(this, dynamicBean.Createtime));
        }
        // The content is formatted once and given to both the rich text view and the emoji
        // renderer. No mention or topic data is passed from the bean, so links only become
        // clickable after the detail render.
        if (!StringUtils.isEmpty(dynamicBean.Content)) {
            contentView.setVisibility(View.VISIBLE);
            String content = ContentFormatUtils.formatContent(dynamicBean.Content);
            contentView.setContent(content, "", "");
            ContentFormatUtils.setEmojiText(this, content, contentView, null);
        } else {
            contentView.setVisibility(View.GONE);
        }
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // Each bean image is copied into an ImageItem for ImageGridAdapter and shown in a single
        // column. With no images the grid keeps whatever the layout gave it.
        List<ImageBean> list = dynamicBean.ImageList;
        if (list != null && list.size() > 0) {
            ArrayList<NewDynamicBean.NewDynamicData.ImageItem> items = new ArrayList<>();
            for (int index = 0; index < dynamicBean.ImageList.size(); index++) {
                // ImageItem is an inner class nested inside another inner class, so a throwaway
                // NewDynamicBean and NewDynamicData are created as enclosing instances for each
                // item.
                NewDynamicBean.NewDynamicData.ImageItem item = new NewDynamicBean().new NewDynamicData().new ImageItem();
                item.setBigImage(dynamicBean.ImageList.get(index).getBigImage());
                item.setWidth(dynamicBean.ImageList.get(index).getWidth());
                item.setHeight(dynamicBean.ImageList.get(index).getHeight());
                item.setImage(dynamicBean.ImageList.get(index).getImage());
                items.add(item);
            }
            ImageGridAdapter gridAdapter = new ImageGridAdapter(this, items, "1");
            imageGrid.setAdapter(gridAdapter);
            imageGrid.setNumColumns(1);
        }
        // When an address is present the row becomes clickable and is shortened through
        // AppUtils.ellipsize with a limit of 7. Otherwise the row is INVISIBLE, so it keeps its
        // space in the layout.
        if (!StringUtils.isEmpty(dynamicBean.DynamicAddress)) {
            addressText.setVisibility(View.VISIBLE);
            addressText.setOnClickListener(this);
            addressText.setText(AppUtils.ellipsize(7, dynamicBean.DynamicAddress));
        } else {
            addressText.setVisibility(View.INVISIBLE);
        }
        // Distance appears only when it is non-empty and not 0.00. Any other string is shown as it
        // came in the intent.
        if (!TextUtils.isEmpty(distance)) {
            if (!distance.equals("") && !distance.equals("0.00")) {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(distance);
            } else {
                distanceText.setVisibility(View.GONE);
            }
        } else {
            distanceText.setVisibility(View.GONE);
        }
        // Skill and follow fields are copied into dynamicDetail so the skill-card and follow
        // handlers have values before the server detail arrives.
        dynamicDetail.setSkillId(dynamicBean.skillId);
        dynamicDetail.setSkAuth(dynamicBean.SkAuth);
        dynamicDetail.setSkillStatus(dynamicBean.SkillStatus);
        dynamicDetail.setIsFollow(dynamicBean.IsFollow);
        // A skill title turns on the card with its image, title, one-line description and price.
        // Without a title, both the card and the skill text are hidden.
        if (!TextUtils.isEmpty(dynamicBean.skilltitle)) {
            articleLayout.setVisibility(View.VISIBLE);
            if (!dynamicBean.skillImage.equals("")) {
                ImageLoader.getInstance()
                        .displayImage(dynamicBean.skillImage, longTextImage, ImageOptions.DisplayOptions.getDefaultOptions());
            }
            longTitleText.setText(dynamicBean.skilltitle);
            longContentText.setText(dynamicBean.skillDescrible);
            longContentText.setMaxLines(1);
            // Both coin-type branches show the bare price with no currency symbol. The detail
            // render later rewrites it with AppUtils.getCoinSymbol.
            if (!TextUtils.isEmpty(dynamicBean.skillPrice)) {
                if (!TextUtils.isEmpty(dynamicDetail.getCoinType()) && dynamicDetail.getCoinType().equals("2")) {
                    skillPriceText.setText("" + dynamicBean.skillPrice);
                } else {
                    skillPriceText.setText("" + dynamicBean.skillPrice);
                }
            } else {
                skillPriceText.setText(getString(com.norvozo.app.R.string.price_no));
            }
        } else {
            articleLayout.setVisibility(View.GONE);
            skillDynamicText.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(dynamicBean.videoUrl)) {
            videoLayout.setVisibility(View.GONE);
        } else {
            // Landscape video: width is the screen minus 30dp and height is that times 37/69. On a
            // 1080px screen where dip2px(30) gives 90, that is 990 by 530. Portrait video: width
            // is 1080*266/375 = 766, and height is 766 divided by width/height, so a 720x1280
            // video (ratio 0.5625) gets 1361. With no width value the layout params stay as they
            // are.
            ViewGroup.LayoutParams layoutParams = videoImage.getLayoutParams();
            if (!StringUtils.isEmpty(dynamicBean.videoWidth)) {
                videoLayout.setVisibility(View.VISIBLE);
                if (Double.parseDouble(dynamicBean.videoWidth) > Double.parseDouble(dynamicBean.videoHeight)) {
                    layoutParams.width = AppUtils.getScreenWidth(mContext) - AppUtils.dip2px(mContext, 30.0F);
                    layoutParams.height = (AppUtils.getScreenWidth(mContext) - AppUtils.dip2px(mContext, 30.0F)) * 37 / 69;
                } else {
                    double ratio = Double.parseDouble(dynamicBean.videoWidth) / Double.parseDouble(dynamicBean.videoHeight);
                    layoutParams.width = AppUtils.getScreenWidth(mContext) * 266 / 375;
                    double width = AppUtils.getScreenWidth(mContext) * 266 / 375;
                    layoutParams.height = (int) (width / ratio);
                }
                videoImage.setLayoutParams(layoutParams);
            }
            if (!StringUtils.isEmpty(dynamicBean.videoImage)) {
                ImageLoader.getInstance()
                        .displayImage(dynamicBean.videoImage, videoImage, ImageOptions.DisplayOptions.getDefaultOptions());
            }
            // This anonymous listener replaces the activity listener that initView set on
            // fl_video. When a bean was passed, a tap therefore plays the bean's video URL and
            // cover.
            findViewById(com.norvozo.app.R.id.fl_video).setOnClickListener(new View.OnClickListener() {
                @Override
                @RequiresApi
                public void onClick(View view) {
                    ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                    VideoPlayer.play(activity, activity.dynamicBean.videoUrl,
                            ActiveListDetailActivity.this.dynamicBean.videoImage, "");
                }
            });
        }
        // Purchase tags and the star score are optional. Each block is hidden when its string is
        // empty and drawn by ContentFormatUtils otherwise.
        if (!TextUtils.isEmpty(dynamicBean.buyflage)) {
            tagsLayout.setVisibility(View.VISIBLE);
            ContentFormatUtils.showTags(this, dynamicBean.buyflage, tagsLayout);
        } else {
            tagsLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamicBean.buyscore)) {
            starsLayout.setVisibility(View.VISIBLE);
            ContentFormatUtils.showStars(this, dynamicBean.buyscore, ratingLayout);
        } else {
            starsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the shield on the given member through a Volley form request. When the response Code
     * is 1 it shows the server message and reloads the detail. Other codes and network errors
     * change nothing and show nothing.
     */
    private void cancelShield(String memberId) {
        Map map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        map.put("Memberid", memberId);
        Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.CANCEL_SHIELD, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Code is compared as a string. A missing key throws a JSONException, which is
                    // caught and only logged.
                    if (response.getString("Code").equals("1")) {
                        Toast.makeText(ActiveListDetailActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                        ActiveListDetailActivity.this.getDetail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {}
        }, map);
        // Volley retry policy with a 15000 ms timeout, zero retries and backoff multiplier 1.0. A
        // slow request fails once and is not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        mRequestQueue.add(request);
    }

    /**
     * Cancels the current user's store of this dynamic. On success it records storeState 2 and
     * sends message 107, which updates the icon, the count and the praise avatars. A failure shows
     * the server message and changes nothing locally.
     */
    private void cancelStore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        map.put("DynamicId", dynamicId);
        ApiService.getInstance(getContext()).post(ApiUrls.CANCEL_STORE, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object result) {
                ToastUtils.showToast(ActiveListDetailActivity.this, msg);
            }

            @Override
            public void success(Object result) {
                ActiveListDetailActivity.this.dataChanged = true;
                ActiveListDetailActivity.this.storeState = 2;
                ActiveListDetailActivity.this.handler.sendEmptyMessage(107);
            }
        });
    }

    /**
     * Shields the given member. On response Code 1 it shows a success toast, calls
     * WXRecoverActivity, finishes this screen and posts MsgEvent2 53 with the tab index. A parse
     * error or a network error shows the network-anomaly toast. Any other code does nothing
     * visible.
     */
    private void shieldMember(String memberId) {
        Map map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        map.put("MemberId", memberId);
        Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.SHIELD_MEMBER, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("Code").equals("1")) {
                        Activity activity = ActiveListDetailActivity.this;
                        Toast.makeText(activity, activity.getString(com.norvozo.app.R.string.shielding_success), Toast.LENGTH_SHORT)
                                .show();
                        ActiveListDetailActivity.this.WXRecoverActivity();
                        ActiveListDetailActivity.this.finish();
                        MsgEvent2 event = new MsgEvent2();
                        event.setMsg(53);
                        event.setPosition(ActiveListDetailActivity.this.tabIndex);
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Activity activity = ActiveListDetailActivity.this;
                    Toast.makeText(activity, activity.getString(com.norvozo.app.R.string.network_anomalies), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Activity activity = ActiveListDetailActivity.this;
                Toast.makeText(activity, activity.getString(com.norvozo.app.R.string.network_anomalies), Toast.LENGTH_SHORT).show();
            }
        }, map);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        mRequestQueue.add(request);
    }

    /**
     * Fetches one page of 10 comments for this dynamic. A fresh load (isLoadMore false) clears
     * commentList and stops the refresh spinner, while a load-more appends. The response's msg
     * travels on message 105, which builds a new CommentListAdapter over commentList. Parse errors
     * are swallowed and the failure callback is empty, so the list stays as it was.
     */
    private void getCommentList(boolean isLoadMore) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("dynamicId", dynamicId);
        // pageParams gets the current one-based page and a size of 10. The same 10 is the
        // threshold for the end-of-list test below.
        map.put("Page", AppUtils.pageParams(pageIndex, 10));
        ApiService.getInstance(this).postJson(ApiUrls.COMMENT_LIST, map, new JsonCallback() {
            @Override
            public void success(JSONObject response) {
                try {
                    Message message = new Message();
                    // Gson needs a TypeToken so the list elements are deserialized as
                    // DynamicCommentListBean rather than generic maps.
                    List list = (List) new Gson()
                            .fromJson(response.getJSONArray("data").toString(),
                            new TypeToken<List<DynamicCommentListBean>>() {}.getType());
                    // A full page of 10 keeps loading enabled. A shorter page, say 7 items, or a
                    // missing list sets noMoreComments, so the next onLoadMore stops.
                    ActiveListDetailActivity.this.noMoreComments = list == null || list.size() < 10;
                    if (!isLoadMore) {
                        ActiveListDetailActivity.this.commentList.clear();
                        ActiveListDetailActivity.this.refreshLayout.setRefreshing(false);
                    }
                    ActiveListDetailActivity.this.commentList.addAll(list);
                    message.what = 105;
                    message.obj = response.getString("msg");
                    ActiveListDetailActivity.this.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {}
        });
    }

    /**
     * Loads the server detail. With code 1 it replaces dynamicDetail, records authorId and goes
     * through showGroupInfo, whose callback sends message 103 to render the page. It also fetches
     * the share template to pick the share icon. Code 0, whether it arrives as success or failure,
     * swaps the page for the error view, hides the comment bar and title, and posts MsgEvent2 53
     * with the tab index. Other codes only dismiss the loading overlay.
     */
    private void getDetail() {
        DynamicApi.getDynamicDetail(this, dynamicId, groupId, new ResultCallback<DynamicDetailListBean>() {
            @Override
            public void onSuccess(DynamicDetailListBean detail, String code, String msg) {
                AppUtils.dismissLoading();
                if (code.equals("1")) {
                    ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                    activity.dynamicDetail = detail;
                    activity.authorId = detail.getMemberId();
                    // The refresh spinner is stopped here as well as in each list response, so
                    // whichever finishes first ends it.
                    ActiveListDetailActivity.this.refreshLayout.setRefreshing(false);
                    ActiveListDetailActivity.this.showGroupInfo(detail);
                    PublicAPIUtils.getInstance(ActiveListDetailActivity.this)
                            .getShareTemplate(PublicAPIUtils.ShareType.Dynamic, ActiveListDetailActivity.this.authorId,
                            new PublicAPIUtils.ShareCallback() {
                        @Override
                        public void onResult(String state) {
                            // Share template state 1 selects the highlighted share icon. Any other
                            // state selects the plain one.
                            if (state.equals("1")) {
                                ActiveListDetailActivity.this.shareIcon.setImageResource(com.norvozo.app.R.mipmap.red_share_dynamic);
                            } else {
                                ActiveListDetailActivity.this.shareIcon.setImageResource(com.norvozo.app.R.mipmap.bg_new_share);
                            }
                        }
                    });
                } else if (code.equals("0")) {
                    ActiveListDetailActivity.this.errorView.setVisibility(View.VISIBLE);
                    ActiveListDetailActivity.this.refreshLayout.setVisibility(View.GONE);
                    ActiveListDetailActivity.this.findViewById(com.norvozo.app.R.id.send_comment_layout)
                            .setVisibility(View.GONE);
                    ActiveListDetailActivity.this.hideTitle();
                    // EmptyViewHelper fills errorView with the server's message, so the user sees
                    // why the dynamic cannot be shown.
                    EmptyViewHelper.getInstance(ActiveListDetailActivity.this.getActivity())
                            .showError(ActiveListDetailActivity.this.getActivity(), ActiveListDetailActivity.this.errorView, msg);
                    MsgEvent2 event = new MsgEvent2();
                    event.setMsg(53);
                    event.setPosition(ActiveListDetailActivity.this.tabIndex);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFailure(Exception e, String code, String msg) {
                AppUtils.dismissLoading();
                if (code.equals("0")) {
                    ActiveListDetailActivity.this.errorView.setVisibility(View.VISIBLE);
                    ActiveListDetailActivity.this.refreshLayout.setVisibility(View.GONE);
                    ActiveListDetailActivity.this.findViewById(com.norvozo.app.R.id.send_comment_layout)
                            .setVisibility(View.GONE);
                    ActiveListDetailActivity.this.hideTitle();
                    EmptyViewHelper.getInstance(ActiveListDetailActivity.this.getActivity())
                            .showError(ActiveListDetailActivity.this.getActivity(), ActiveListDetailActivity.this.errorView, msg);
                    MsgEvent2 event = new MsgEvent2();
                    event.setMsg(53);
                    event.setPosition(ActiveListDetailActivity.this.tabIndex);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * Fetches the users who stored this dynamic and shows them as the praise avatar row. Every
     * caller in this class passes false, so the list is cleared and rebuilt each time. The praise
     * block is shown only for a non-empty result, and message 104 then attaches a fresh
     * PraiseAvatarAdapter. Errors are swallowed and leave the previous avatars.
     */
    private void getPraiseList(boolean isLoadMore) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("dynamicId", dynamicId);
        ApiService.getInstance(this).postJson(ApiUrls.STORE_LIST, map, new JsonCallback() {
            @Override
            public void success(JSONObject response) {
                try {
                    Message message = new Message();
                    List list = (List) new Gson()
                            .fromJson(response.getJSONArray("data").toString(),
                            new TypeToken<List<DynamicPraiseListBean>>() {}.getType());
                    if (!isLoadMore) {
                        ActiveListDetailActivity.this.praiseList.clear();
                        ActiveListDetailActivity.this.refreshLayout.setRefreshing(false);
                    }
                    ActiveListDetailActivity.this.praiseList.addAll(list);
                    if (ActiveListDetailActivity.this.praiseList.size() != 0 && ActiveListDetailActivity.this.praiseList != null) {
                        ActiveListDetailActivity.this.praiseLayout.setVisibility(View.VISIBLE);
                        ActiveListDetailActivity.this.lineView.setVisibility(View.GONE);
                    } else {
                        ActiveListDetailActivity.this.praiseLayout.setVisibility(View.GONE);
                        ActiveListDetailActivity.this.lineView.setVisibility(View.GONE);
                    }
                    message.what = 104;
                    message.obj = response.getString("msg");
                    ActiveListDetailActivity.this.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {}
        });
    }

    /**
     * Fetches page 1 of up to 1000 reward entries. Unlike the comment and praise responses, this
     * one uses the capitalized keys Data, RewardList and Msg. The raw list is kept in rewardResult
     * and appended to rewardItems, then message 109 draws the avatar row. In this class only the
     * swipe-refresh listener calls it.
     */
    private void getRewardList(boolean isLoadMore) {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        map.put("DynamicId", dynamicId);
        map.put("Page", AppUtils.pageParams(1, 1000));
        ApiService.getInstance(this).postJson(ApiUrls.REWARD_LIST, map, new JsonCallback() {
            @Override
            public void success(JSONObject response) {
                try {
                    Message message = new Message();
                    // The reward list sits one level deeper, under Data.RewardList, so a missing
                    // Data object throws and is caught, and no message is sent.
                    ActiveListDetailActivity.this.rewardResult = (List) new Gson()
                            .fromJson(response.getJSONObject("Data").getJSONArray("RewardList").toString(),
                            new TypeToken<List<DynamicRewardListBean>>() {}.getType());
                    if (!isLoadMore) {
                        ActiveListDetailActivity.this.rewardItems.clear();
                        ActiveListDetailActivity.this.refreshLayout.setRefreshing(false);
                    }
                    ActiveListDetailActivity.this.rewardItems.addAll(ActiveListDetailActivity.this.rewardResult);
                    message.what = 109;
                    message.obj = response.getString("Msg");
                    ActiveListDetailActivity.this.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {}
        });
    }

    /**
     * Stores this dynamic for the current user. On success it shows the praise block, records
     * storeState 1 and actionType 8, and sends message 106, which updates the count and avatars
     * and notifies the list page. A failure only shows the server message.
     */
    private void storeDynamic() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        map.put("DynamicId", dynamicId);
        ApiService.getInstance(getContext()).post(ApiUrls.STORE_DYNAMIC, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object result) {
                ToastUtils.showToast(ActiveListDetailActivity.this, msg);
            }

            @Override
            public void success(Object result) {
                ActiveListDetailActivity.this.dataChanged = true;
                ActiveListDetailActivity.this.praiseLayout.setVisibility(View.VISIBLE);
                ActiveListDetailActivity.this.lineView.setVisibility(View.GONE);
                ActiveListDetailActivity.this.storeState = 1;
                ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                activity.actionType = "8";
                activity.handler.sendEmptyMessage(106);
            }
        });
    }

    /**
     * Saves the display height and a third of it as the keyboard threshold. For example, a 1920px
     * display gives 640.
     */
    private void initKeyboardThreshold() {
        keyboardThreshold = (screenHeight = getWindowManager().getDefaultDisplay().getHeight()) / 3;
    }

    /**
     * Resets the empty input when the soft keyboard closes.
     */
    private void addLayoutChangeListener() {
        rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                // With both bottoms non-zero, this fires only when the root grew by more than
                // keyboardThreshold, which is how the keyboard closing shows up. For example,
                // threshold 640, oldBottom 1200 and bottom 1900 give growth 700, so it fires. Only
                // an empty box is reset, so a half-typed reply keeps its text and hint.
                if ((oldBottom == 0 || bottom == 0 || oldBottom - bottom <= ActiveListDetailActivity.this.keyboardThreshold)
                        && oldBottom != 0 && bottom != 0
                        && bottom - oldBottom > ActiveListDetailActivity.this.keyboardThreshold
                        && StringUtils.isEmpty(ActiveListDetailActivity.this.commentEdit.getText().toString())) {
                    ActiveListDetailActivity.this.commentEdit.setText("");
                    ActiveListDetailActivity.this.commentEdit.setHint(ActiveListDetailActivity.this.getResources()
                            .getString(com.norvozo.app.R.string.say_something));
                }
            }
        });
    }

    /**
     * Opens the soft keyboard on the comment box 100 ms later, using a Handler bound to the
     * calling thread's looper. It then shows the second input bar and gives the box focus.
     */
    private void showKeyboard(boolean focused) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) ActiveListDetailActivity.this.commentEdit.getContext().getSystemService("input_method"))
                        .showSoftInput(ActiveListDetailActivity.this.commentEdit, InputMethodManager.SHOW_FORCED);
                ActiveListDetailActivity.this.commentInputLayout.setVisibility(View.VISIBLE);
                ActiveListDetailActivity.this.commentEdit.setFocusable(true);
                ActiveListDetailActivity.this.commentEdit.requestFocus();
            }
        }, 100L);
    }

    /**
     * Toggles the collect flag of the detail bean: IsLike 0 sends Status 1 and any other value
     * sends Status 0. A null bean or an empty IsLike returns before any request. On Code 1 it
     * dismisses the popup, flips IsLike, shows a toast, swaps the collect icon and posts MsgEvent3
     * 203 and MsgEvent 214 with callback type 2. Other codes show the server message. Exceptions
     * in the response handler are dropped.
     */
    private void collectDynamic(DynamicDetailListBean bean, DynamicMenuPopup popup) {
        if (bean == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        map.put("PartType", "3");
        map.put("PartId", dynamicId);
        // An empty IsLike gives no direction to toggle, so no request is sent even though the map
        // is already built.
        if (StringUtils.isEmpty(bean.getIsLike())) {
            return;
        }
        // Status is the requested new state: IsLike 0 asks for collected (1), and anything else
        // asks to clear it (0).
        map.put("Status", bean.getIsLike().equals("0") ? "1" : "0");
        ApiService.getInstance(mContext).postJson(ApiUrls.COLLECT, map, new JsonCallback() {
            @Override
            public void success(JSONObject response) {
                try {
                    if (response.getString("Code").equals("1")) {
                        ActiveListDetailActivity.this.dataChanged = true;
                        PopupWindow window = popup;
                        // Both callers pass the menu popup created in initView. The null checks
                        // let the method run without a popup, in which case no toast appears.
                        if (window != null) {
                            window.dismiss();
                        }
                        if (bean.getIsLike().equals("0")) {
                            bean.setIsLike("1");
                            if (popup != null) {
                                ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                Toast.makeText(activity.mContext,
                                        activity.getString(com.norvozo.app.R.string.collection_success), Toast.LENGTH_LONG).show();
                            }
                            ActiveListDetailActivity.this.collectIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_collection_blue);
                        } else {
                            bean.setIsLike("0");
                            if (popup != null) {
                                ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                Toast.makeText(activity.mContext,
                                        activity.getString(com.norvozo.app.R.string.cancel_succeeded), Toast.LENGTH_LONG).show();
                            }
                            ActiveListDetailActivity.this.collectIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_collection);
                        }
                        // When the list page's bean had no IsCollect value, the screen closes
                        // after a successful toggle. The events below are still posted because
                        // finish does not end this method.
                        if (StringUtils.isEmpty(ActiveListDetailActivity.this.dynamicBean.IsCollect)) {
                            ActiveListDetailActivity.this.WXRecoverActivity();
                            ActiveListDetailActivity.this.finish();
                        }
                        MsgEvent3 event = new MsgEvent3();
                        event.setMsg(203);
                        event.setPosition(ActiveListDetailActivity.this.listPosition);
                        event.setTabIndex(ActiveListDetailActivity.this.tabIndex);
                        event.setIsLike(bean.getIsLike());
                        EventBus.getDefault().post(event);
                        MsgEvent collectEvent = new MsgEvent();
                        collectEvent.setMsg(214);
                        // The DianDianBean carries the dynamic id, callback type 2, and the new
                        // collect and follow states to listeners of MsgEvent 214.
                        DianDianBean dianDianBean = new DianDianBean();
                        dianDianBean.setId(ActiveListDetailActivity.this.dynamicId);
                        dianDianBean.setCallBackType("2");
                        dianDianBean.setIsCollect(bean.getIsLike());
                        dianDianBean.setIsFollow(bean.getIsFollow());
                        collectEvent.setDianDianBean(dianDianBean);
                        EventBus.getDefault().post(collectEvent);
                    } else {
                        Toast.makeText(ActiveListDetailActivity.this.mContext, response.getString("Msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {}
            }

            @Override
            public void failed() {}
        });
    }

    /**
     * Flips the privacy flag between 0 and 1 on the server. Any other current value sends no
     * privateState field. On success it rewrites the popup's label, updates the bean, shows a
     * toast and dismisses the popup. A failure only shows the server message.
     */
    private void changePrivateState(DynamicDetailListBean bean, DynamicMenuPopup popup) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("dynamicId", dynamicId);
        if (bean.getPrivateState().equals("0")) {
            map.put("privateState", "1");
        } else if (bean.getPrivateState().equals("1")) {
            map.put("privateState", "0");
        }
        ApiService.getInstance(this).post(ApiUrls.SET_PRIVATE_STATE, map, new ParentBean(), new ResponseCallback() {
            @Override
            public void failed(String code, String msg, Object result) {
                Toast.makeText(ActiveListDetailActivity.this.mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Object result) {
                // The bean still holds the old state here, so the branch matches the request that
                // was sent. The label is changed before the bean is updated.
                if (bean.getPrivateState().equals("0")) {
                    popup.publicText.setText(ActiveListDetailActivity.this.mContext.getResources()
                            .getString(com.norvozo.app.R.string.str_dy_public));
                    bean.setPrivateState("1");
                } else if (bean.getPrivateState().equals("1")) {
                    popup.publicText.setText(ActiveListDetailActivity.this.mContext.getResources()
                            .getString(com.norvozo.app.R.string.str_dy_privite));
                    bean.setPrivateState("0");
                }
                Context context = ActiveListDetailActivity.this.mContext;
                Toast.makeText(context,
                        context.getResources().getString(com.norvozo.app.R.string.password_set_success), Toast.LENGTH_SHORT).show();
                popup.dismiss();
            }
        });
    }

    /**
     * Opens the shared more-options dialog for this dynamic and sends each outcome to listeners
     * through MsgEvent 214. Callback type 2 goes with in-place changes (visibility, follow,
     * collect), type 1 with shield, and type 0 with remove, blacklist, report and delete. Shield,
     * remove, blacklist and report close this screen at once. Delete closes it only after
     * deleteDynamic gets a successful response.
     */
    private void showMoreDialog(DynamicDetailListBean bean, View view) {
        // fromGroup is 1 when this screen was opened with a group id and 0 otherwise. The other
        // positional arguments are passed to the dialog as they stand.
        String fromGroup = !StringUtils.isEmpty(groupId) ? "1" : "0";
        DianDianBean dianDianBean = new DianDianBean(bean.getMemberId(), bean.getIsLike(), bean.getPrivateState(),
                bean.getIsFollow(), dynamicId, "4", "3", fromGroup, "0", "6", groupId, groupRole, "");
        DialogUtils.getInstance();
        DialogUtils.showMoreDialog(this, dianDianBean, new DialogUtils.OnMoreListener() {
            @Override
            public void onFriendsVisible() {
                // The friends-only option stores private state 2. Message 103 shows the private
                // icon for 1 and hides it for 0, so this value leaves the icon unchanged.
                bean.setPrivateState("2");
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState(bean.getPrivateState());
                event.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onShield() {
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("1");
                event.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(event);
                ActiveListDetailActivity.this.finish();
            }

            @Override
            public void onRemove() {
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("0");
                event.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(event);
                ActiveListDetailActivity.this.finish();
            }

            // Delete does not post an event here. deleteDynamic posts MsgEvent 214 with this bean
            // once the server confirms.
            @Override
            public void onDelete() {
                dianDianBean.setCallBackType("0");
                ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                activity.deleteDynamic(activity.dynamicDetail, dianDianBean);
            }

            @Override
            public void onBlacklist() {
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("0");
                event.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(event);
                ActiveListDetailActivity.this.finish();
            }

            // state is the follow state before the change: 0 becomes 1 with a follow toast, and
            // any other value becomes 0 with an unfollow toast.
            @Override
            public void onFollow(String state) {
                if (state.equals("0")) {
                    bean.setIsFollow("1");
                    Toast.makeText(ActiveListDetailActivity.this.mContext, com.norvozo.app.R.string.focus_on_success, Toast.LENGTH_LONG)
                            .show();
                } else {
                    bean.setIsFollow("0");
                    Toast.makeText(ActiveListDetailActivity.this.mContext, com.norvozo.app.R.string.unfollow_success, Toast.LENGTH_LONG)
                            .show();
                }
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsFollow(bean.getIsFollow());
                event.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSetPrivate() {
                bean.setPrivateState("1");
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState(bean.getPrivateState());
                event.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSetPublic() {
                bean.setPrivateState("0");
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState(bean.getPrivateState());
                event.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(event);
            }

            // Collect uses the same rule: state 0 becomes collected and the icon turns blue, and
            // any other value clears it and shows the outline icon.
            @Override
            public void onCollect(String state) {
                if (state.equals("0")) {
                    bean.setIsLike("1");
                    ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                    Toast.makeText(activity.mContext, activity.getString(com.norvozo.app.R.string.collection_success),
                            Toast.LENGTH_LONG).show();
                    ActiveListDetailActivity.this.collectIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_collection_blue);
                } else {
                    bean.setIsLike("0");
                    ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                    Toast.makeText(activity.mContext, activity.getString(com.norvozo.app.R.string.cancel_succeeded), Toast.LENGTH_LONG)
                            .show();
                    ActiveListDetailActivity.this.collectIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_collection);
                }
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsCollect(bean.getIsLike());
                event.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(event);
            }

            // ClickUtils.isFastClick drops a second tap that arrives too soon, so a burst of taps
            // opens one share dialog.
            @Override
            public void onShare() {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ActiveListDetailActivity.this.showShareDialog();
            }

            @Override
            public void onReport() {
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("0");
                event.setDianDianBean(dianDianBean);
                EventBus.getDefault().post(event);
                ActiveListDetailActivity.this.finish();
            }
        });
    }

    /**
     * Opens the group activity page for the given website and activity id, with an empty last
     * argument.
     */
    private void openGroupActivity(String website, String activityId) {
        HomeEventPlanActivity.startWithEvent(getContext(), website, activityId, "");
    }

    /**
     * Builds the screen: sets the layout, finds and wires the views, reads the intent extras,
     * starts the comment and praise requests, fills the header from a passed bean and installs the
     * refresh listener. This activity is the click listener for most views and for the menu popup,
     * so their taps arrive in onClick. The detail itself is requested by onResume, not here.
     */
    @SuppressLint("ResourceAsColor")
    private void initView() {
        setContentLayout(com.norvozo.app.R.layout.activity_found_activity_layout);
        setTitleText(getString(com.norvozo.app.R.string.dynamic_details));
        errorView = findViewById(com.norvozo.app.R.id.view_error);
        // The Handler must exist before the requests below start, because their callbacks post to
        // it.
        handler = new Handler(this);
        joinedGroups = EMClientUtils.getInstance().groupManager().getAllGroups();
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        Drawable drawable = getResources().getDrawable(com.norvozo.app.R.mipmap.more_icon);
        // setCompoundDrawables draws nothing without bounds, so the drawable first gets its
        // minimum width and height as bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getRight().setCompoundDrawables(null, null, drawable, null);
        getRight1().setVisibility(View.GONE);
        DrawableHelper.with(getActivity()).setDrawables(getRight1(), com.norvozo.app.R.mipmap.new_share_bg, 0, 0, 0);
        getRight1().setOnClickListener(this);
        PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {}
        };
        // The popup receives this activity as its click listener, so taps on its items arrive in
        // onClick by view id.
        menuPopup = new DynamicMenuPopup(this, this, dismissListener);
        rootLayout = (RelativeLayout) findViewById(com.norvozo.app.R.id.dynamic_detail);
        loadingBar = (ProgressBar) findViewById(com.norvozo.app.R.id.is_loading);
        (refreshLayout = (HomeSwipeRefreshLayout) findViewById(com.norvozo.app.R.id.swip_all_order))
                .setColorSchemeResources(com.norvozo.app.R.color.colorsF35A5A);
        // DynamicId keys every request on this screen. parseIntent reads it again near the end of
        // this method.
        dynamicId = getIntent().getStringExtra("DynamicId");
        distance = getIntent().getStringExtra("distance");
        isSkillAuth = getIntent().getStringExtra("isSkillAuth");
        // The row position can arrive under either spelling. The lowercase key wins when both
        // exist, and the default is 0.
        if (getIntent().hasExtra("position")) {
            listPosition = getIntent().getIntExtra("position", 0);
        } else if (getIntent().hasExtra("Position")) {
            listPosition = getIntent().getIntExtra("Position", 0);
        }
        // SkillId is stored only when non-empty, so skillId stays null otherwise and the skill
        // click handlers fall back to the detail's id.
        if (getIntent().getStringExtra("SkillId") != null && !getIntent().getStringExtra("SkillId").equals("")) {
            skillId = getIntent().getStringExtra("SkillId");
        }
        if (getIntent().hasExtra("content_type_position")) {
            tabIndex = getIntent().getIntExtra("content_type_position", 0);
        }
        if (getIntent().hasExtra("IsCollectionDynamic")) {
            getIntent().getBooleanExtra("IsCollectionDynamic", false);
        }
        groupLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_group);
        (groupImage = (CircleImageView) findViewById(com.norvozo.app.R.id.group_img)).setOnClickListener(this);
        (groupCloseIcon = (ImageView) findViewById(com.norvozo.app.R.id.iv_group_close)).setOnClickListener(this);
        (commentListView = (SmoothListView) findViewById(com.norvozo.app.R.id.myListView_comment)).setRefreshEnable(false);
        commentListView.setFocusable(true);
        praiseRecycler = (RecyclerView) findViewById(com.norvozo.app.R.id.Praise_RecyclerView);
        PraiseListView praiseListView = (PraiseListView) findViewById(com.norvozo.app.R.id.praiseListView);
        privateIcon = (ImageView) findViewById(com.norvozo.app.R.id.iv_simi);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        praiseRecycler.setLayoutManager(manager);
        payButton = (TextView) findViewById(com.norvozo.app.R.id.bt_pay);
        payText = (TextView) findViewById(com.norvozo.app.R.id.tv_pay);
        payButton.setOnClickListener(this);
        commentEdit = (EditText) findViewById(com.norvozo.app.R.id.send_comment_edit);
        (sendButton = (TextView) findViewById(com.norvozo.app.R.id.send_btn)).setOnClickListener(this);
        LinearLayout emptyView = (LinearLayout) findViewById(com.norvozo.app.R.id.empty_view_evaluate);
        commentInputLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.send_comment_layout2);
        userAvatar = (YBAvatarImage) findViewById(com.norvozo.app.R.id.icon_user);
        skillDynamicText = (TextView) findViewById(com.norvozo.app.R.id.tv_skill_dynamic);
        userAvatar.setOnClickListener(this);
        skillDynamicText.setOnClickListener(this);
        (videoLayout = (RelativeLayout) findViewById(com.norvozo.app.R.id.fl_video)).setOnClickListener(this);
        videoImage = (ImageView) findViewById(com.norvozo.app.R.id.iv_video);
        imageGrid = (MyGridView) findViewById(com.norvozo.app.R.id.child_grid);
        nameText = (TextView) findViewById(com.norvozo.app.R.id.mTv_name);
        jobText = (TextView) findViewById(com.norvozo.app.R.id.mTv_job);
        distanceText = (TextView) findViewById(com.norvozo.app.R.id.mTv_distence);
        dateText = (TextView) findViewById(com.norvozo.app.R.id.tv_date);
        contentView = (WeiboTextView) findViewById(com.norvozo.app.R.id.tv_context);
        addressText = (TextView) findViewById(com.norvozo.app.R.id.collection_tv_address);
        (groupView = findViewById(com.norvozo.app.R.id.view_group)).setVisibility(View.GONE);
        groupText = (TextView) findViewById(com.norvozo.app.R.id.tv_group);
        groupLabelLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_group_label);
        groupLabelText = (TextView) findViewById(com.norvozo.app.R.id.tv_group_label);
        praiseIcon = (ImageView) findViewById(com.norvozo.app.R.id.praise_im);
        praiseImLayout = (RelativeLayout) findViewById(com.norvozo.app.R.id.rl_praise_im);
        ImageView locationIcon = (ImageView) findViewById(com.norvozo.app.R.id.location_icon);
        storeCountText = (TextView) findViewById(com.norvozo.app.R.id.praise_tv_person);
        praiseIcon.setOnClickListener(this);
        praiseImLayout.setOnClickListener(this);
        storeCountText.setOnClickListener(this);
        commentCountText = (TextView) findViewById(com.norvozo.app.R.id.comment_count);
        (shareBgIcon = (ImageView) findViewById(com.norvozo.app.R.id.share_bg_dyna)).setOnClickListener(this);
        starsLayout = (RelativeLayout) findViewById(com.norvozo.app.R.id.rl_stars);
        ratingLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.rating_layout);
        commentCountText.setOnClickListener(this);
        // input_method is the system service name for InputMethodManager. This instance hides the
        // keyboard in many handlers below.
        inputManager = (InputMethodManager) getSystemService("input_method");
        rewardUserLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.active_list_detail_ll);
        (rewardPhoto1 = (ImageView) findViewById(com.norvozo.app.R.id.im_user_photo1)).setOnClickListener(this);
        (rewardPhoto2 = (ImageView) findViewById(com.norvozo.app.R.id.im_user_photo2)).setOnClickListener(this);
        (rewardPhoto3 = (ImageView) findViewById(com.norvozo.app.R.id.im_user_photo3)).setOnClickListener(this);
        (rewardPhoto4 = (ImageView) findViewById(com.norvozo.app.R.id.im_user_photo4)).setOnClickListener(this);
        (rewardPhoto5 = (ImageView) findViewById(com.norvozo.app.R.id.im_user_photo5)).setOnClickListener(this);
        (rewardPhoto6 = (ImageView) findViewById(com.norvozo.app.R.id.im_user_photo6)).setOnClickListener(this);
        (rewardPhoto7 = (ImageView) findViewById(com.norvozo.app.R.id.im_user_photo7)).setOnClickListener(this);
        (rewardPhoto8 = (ImageView) findViewById(com.norvozo.app.R.id.im_user_photo7)).setOnClickListener(this);
        praiseLayout = (RelativeLayout) findViewById(com.norvozo.app.R.id.rl_praise);
        rewardGrid = (GridView) findViewById(com.norvozo.app.R.id.grid_photolist);
        TextView textView4 = (TextView) findViewById(com.norvozo.app.R.id.textView4);
        lineView = findViewById(com.norvozo.app.R.id.view_line);
        commentCountLabel = (TextView) findViewById(com.norvozo.app.R.id.tv_comment_count);
        payLayout = (RelativeLayout) findViewById(com.norvozo.app.R.id.rl_pay);
        rewardGrid.setFocusable(false);
        // A tap on any item in the reward grid opens the full reward list for this dynamic,
        // whichever user was tapped.
        rewardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActiveListDetailActivity.this, DynamicRewardListActivity.class);
                intent.putExtra("DynamicId", ActiveListDetailActivity.this.dynamicId);
                ActiveListDetailActivity.this.startActivity(intent);
            }
        });
        // The comment and praise requests start here. Their responses come back as messages 105
        // and 104, which use commentListView and praiseRecycler, both found above.
        getCommentList(false);
        getPraiseList(false);
        (tagsLayout = (MutipleLabelLayout) findViewById(com.norvozo.app.R.id.details_tags)).setVisibility(View.GONE);
        myMemberId = AppUtils.getMemberId();
        JSONObject object = new JSONObject();
        try {
            AppUtils.getSpValue(this, "yunuserid", "yunchannelid");
            String channelId = AppUtils.getSpValue(this, "User", "deveiceMac");
            object.put("SourceMemberId", AppUtils.getMemberId());
            object.put("SourceChannelId", channelId);
            object.put("Flag", "dynamic");
            object.put("DynamicId", dynamicId);
            object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        articleLayout = (RelativeLayout) findViewById(com.norvozo.app.R.id.rl_longtext);
        longTextImage = (ImageView) findViewById(com.norvozo.app.R.id.iv_longimg);
        longTitleText = (TextView) findViewById(com.norvozo.app.R.id.tv_long_title);
        longContentText = (TextView) findViewById(com.norvozo.app.R.id.tv_long_content);
        skillPriceText = (TextView) findViewById(com.norvozo.app.R.id.tv_skill_price);
        articleLayout.setOnClickListener(this);
        LinearLayout otherLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.other);
        musicLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_music);
        musicImage = (CircleImageView) findViewById(com.norvozo.app.R.id.music_img);
        musicLayout.setOnClickListener(this);
        feedMusicLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_feed_music);
        musicCheckIcon = (ImageView) findViewById(com.norvozo.app.R.id.img_check);
        musicTimeText = (TextView) findViewById(com.norvozo.app.R.id.music_time);
        musicCheckIcon.setOnClickListener(this);
        waveView = (LineWaveVoiceView) findViewById(com.norvozo.app.R.id.img_music_wave);
        storeIcon = (ImageView) findViewById(com.norvozo.app.R.id.iv_store);
        storeLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_store);
        this.commentIcon = (ImageView) findViewById(com.norvozo.app.R.id.iv_comment);
        commentLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_comment);
        collectIcon = (ImageView) findViewById(com.norvozo.app.R.id.iv_collection);
        collectLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_collection);
        shareIcon = (ImageView) findViewById(com.norvozo.app.R.id.iv_share);
        shareLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ly_share);
        this.rewardIcon = (ImageView) findViewById(com.norvozo.app.R.id.iv_shang);
        rewardLayout = (RelativeLayout) findViewById(com.norvozo.app.R.id.ll_shang);
        shareLayout.setOnClickListener(this);
        this.videoPhotoIcon = (ImageView) findViewById(com.norvozo.app.R.id.iv_video_photo);
        videoPhotoLayout = (RelativeLayout) findViewById(com.norvozo.app.R.id.rl_video_photo);
        videoTitleText = (TextView) findViewById(com.norvozo.app.R.id.tv_video_title);
        videoPriceText = (TextView) findViewById(com.norvozo.app.R.id.tv_video_price);
        videoBuyLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.all_dyanmic_buy_video);
        classLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_class);
        viewsText = (TextView) findViewById(com.norvozo.app.R.id.tv_views);
        classTypeText = (TextView) findViewById(com.norvozo.app.R.id.tv_type_class);
        originalPriceText = (TextView) findViewById(com.norvozo.app.R.id.tv_original_price);
        classLayout.setVisibility(View.GONE);
        storeIcon.setOnClickListener(this);
        storeLayout.setOnClickListener(this);
        this.commentIcon.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        this.rewardIcon.setOnClickListener(this);
        rewardLayout.setOnClickListener(this);
        skillUserLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_skill_user);
        skillUserAvatar = (YBAvatarImage) findViewById(com.norvozo.app.R.id.skill_user);
        skillNameText = (TextView) findViewById(com.norvozo.app.R.id.tv_skill_name);
        enterpriseLayout = (LinearLayout) findViewById(com.norvozo.app.R.id.ll_enterprise);
        enterpriseTitle = (TextView) findViewById(com.norvozo.app.R.id.title);
        enterprisePriceText = (TextView) findViewById(com.norvozo.app.R.id.tv_price);
        enterpriseTypeText = (TextView) findViewById(com.norvozo.app.R.id.tv_company_type);
        enterpriseTypeLabel = (TextView) findViewById(com.norvozo.app.R.id.tv_type);
        labelsView = (LabelsView) findViewById(com.norvozo.app.R.id.lables);
        // With a bean extra the header is drawn at once from list data. Without one, dynamicBean
        // is set to null and the header waits for the detail response.
        if (getIntent().hasExtra("bean")) {
            dynamicBean = (DynamicBean) getIntent().getSerializableExtra("bean");
            showBeanInfo();
        } else {
            dynamicBean = null;
        }
        parseIntent();
        // Pull-to-refresh stops the spinner right away and re-fetches the detail, comments, praise
        // and rewards. Each response redraws its own part through the Handler.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ActiveListDetailActivity.this.refreshLayout.setRefreshing(false);
                ActiveListDetailActivity.this.getDetail();
                ActiveListDetailActivity.this.getCommentList(false);
                ActiveListDetailActivity.this.getPraiseList(false);
                ActiveListDetailActivity.this.getRewardList(false);
            }
        });
    }

    /**
     * Configures the shared share dialog for this dynamic (type 3, the dynamic id, the group id,
     * no order id) and shows it. Sharing into a chat builds a JSON card with description, image,
     * title, link, group id and a nested share event holding the dynamic id, then passes it to
     * ShareUtils.shareToChat. A completed share sets actionType to 3. Cancel and error do nothing.
     */
    private void showShareDialog() {
        ShareParameterBean bean = new ShareParameterBean();
        bean.setShowDialog(true);
        bean.setType("3");
        bean.setShareTypeId(dynamicId);
        bean.setOrderId("");
        bean.setGroupId(groupId);
        // The dialog manager is a singleton. init configures it with this bean and screen, and the
        // listener below receives its results.
        ShareDialogManager.getInstance().init(bean, this);
        ShareDialogManager.getInstance().setOnShareListener(new ShareDialogManager.ShareListener() {
            @Override
            public void onShareToChat(ShareBean shareBean) {
                JSONObject object = new JSONObject();
                String title = "";
                try {
                    object.put("shareDetail", shareBean.getShareDesc());
                    // A fixed default image is used when the share bean has no image. The title
                    // falls back to empty text when the bean has none.
                    if (!StringUtils.isEmpty(shareBean.getShareImg())) {
                        object.put("shareImage", shareBean.getShareImg());
                    } else {
                        object.put("shareImage", "https://file.example/xiaozhushou.png");
                    }
                    if (!StringUtils.isEmpty(shareBean.getShareTitle())) {
                        title = shareBean.getShareTitle();
                    }
                    // The JSON keys, including shareTitlt and key_shareEvent, are used exactly as
                    // written. Renaming any of them changes the card payload the chat side
                    // receives.
                    object.put("shareTitlt", title);
                    object.put("shareUrl", shareBean.getBangShareUrl());
                    object.put("groupId", ActiveListDetailActivity.this.groupId);
                    JSONObject shareEvent = new JSONObject();
                    shareEvent.put("shareType", "1");
                    shareEvent.put("DynamicId", ActiveListDetailActivity.this.dynamicId);
                    object.put("key_shareEvent", shareEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BaseActivity activity = ActiveListDetailActivity.this;
                ShareUtils.shareToChat(activity, title, object, activity.eventBus);
            }

            @Override
            public void onSuccess() {
                ActiveListDetailActivity.this.actionType = "3";
            }

            @Override
            public void onFailed(String msg) {
                DialogMessages.show(this, msg);
            }

            @Override
            public void onCancel() {}

            @Override
            public void onError() {}
        });
    }

    /**
     * Toggles following of the dynamic's author: IsFollow 0 sends Status 1 and any other value
     * sends Status 0. On Code 1 it flips the bean, relabels the popup's follow item and shows a
     * toast. Other codes show the server message, and network errors are only logged.
     */
    private void followMember(DynamicDetailListBean bean) {
        HashMap map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        map.put("MemberId", bean.getMemberId());
        map.put("Status", bean.getIsFollow().equals("0") ? "1" : "0");
        Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.FOLLOW, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("Code").equals("1")) {
                        ActiveListDetailActivity.this.dataChanged = true;
                        if (bean.getIsFollow().equals("0")) {
                            bean.setIsFollow("1");
                            ActiveListDetailActivity.this.menuPopup.followText.setText(com.norvozo.app.R.string.str_unfollow);
                            Activity activity = ActiveListDetailActivity.this;
                            Toast.makeText(activity, activity.getString(com.norvozo.app.R.string.focus_on_success), Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            bean.setIsFollow("0");
                            ActiveListDetailActivity.this.menuPopup.followText.setText(com.norvozo.app.R.string.follow);
                            Activity activity = ActiveListDetailActivity.this;
                            Toast.makeText(activity, activity.getString(com.norvozo.app.R.string.unfollow_success), Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        Toast.makeText(ActiveListDetailActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, map);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        mRequestQueue.add(request);
    }

    /**
     * Deletes one comment by id. On success it re-fetches the comment list and the detail so the
     * counts update. Other codes and parse errors show the delete-failed toast, and network errors
     * show nothing.
     */
    public void deleteComment(int position, String deleteCommentId, boolean notify) {
        HashMap map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("commentId", deleteCommentId);
        Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.DELETE_COMMENT, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    response.toString();
                    // This endpoint answers with a lowercase code key, unlike the Code key read by
                    // the other Volley requests in this class.
                    if (response.getString("code").equals("1")) {
                        ActiveListDetailActivity.this.getCommentList(false);
                        ActiveListDetailActivity.this.getDetail();
                        Toast.makeText(ActiveListDetailActivity.this, com.norvozo.app.R.string.delete_successful, Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(ActiveListDetailActivity.this, com.norvozo.app.R.string.delete_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActiveListDetailActivity.this, com.norvozo.app.R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.toString();
            }
        }, map);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        mRequestQueue.add(request);
    }

    /**
     * Deletes this dynamic, sending its id as ActiveId. On Code 1 it posts MsgEvent 214 with the
     * caller's DianDianBean so the list can drop the item, then finishes the screen and shows a
     * toast. Other codes and parse errors show delete-failed, and network errors show nothing.
     */
    public void deleteDynamic(DynamicDetailListBean bean, DianDianBean dianDianBean) {
        HashMap map = new HashMap<>();
        map.put("UserId", AppUtils.getToken());
        map.put("ActiveId", dynamicId);
        Request<JSONObject> request = new JsonObjectPostRequest(ApiUrls.DELETE_DYNAMIC, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    response.toString();
                    if (response.getString("Code").equals("1")) {
                        MsgEvent event = new MsgEvent();
                        event.setMsg(214);
                        event.setDianDianBean(dianDianBean);
                        EventBus.getDefault().post(event);
                        ActiveListDetailActivity.this.finish();
                        Toast.makeText(ActiveListDetailActivity.this, com.norvozo.app.R.string.delete_successful, Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(ActiveListDetailActivity.this, com.norvozo.app.R.string.delete_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActiveListDetailActivity.this, com.norvozo.app.R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {}
        }, map);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0F));
        mRequestQueue.add(request);
    }

    /**
     * Records the viewer's role from the share-group info and asks BaseActivity.showGroupAuthority
     * for the group detail. Its callback sends message 103, which renders the whole body. It also
     * shows the group banner with the group image when a detail came back and the screen was
     * opened as a group share.
     */
    public void showGroupInfo(DynamicDetailListBean bean) {
        if (bean.getShareGroupInfo() != null) {
            groupRole = bean.getShareGroupInfo().getMemberRole();
        }
        showGroupAuthority(bean.getShareGroupInfo(), new BaseActivity.GroupDetailListener() {
            @Override
            public void onResult(GroupSpaceDetailBean.GroupSpaceDetail detail) {
                // Message 103 is sent before the banner check, so the body renders whether or not
                // a group detail came back.
                ActiveListDetailActivity.this.handler.sendEmptyMessage(103);
                if (detail != null && ActiveListDetailActivity.this.isGroupShare) {
                    ActiveListDetailActivity.this.groupLayout.setVisibility(View.VISIBLE);
                    ImageLoadUtils.load(ActiveListDetailActivity.this, detail.getGroupImage(),
                            ActiveListDetailActivity.this.groupImage);
                }
            }
        });
    }

    /**
     * The only lasting effect is that dynamicId is set again from the DynamicId extra. The other
     * extras are read and their values discarded.
     */
    public void parseIntent() {
        Intent intent = getIntent();
        intent.getStringExtra("SourceMemberId");
        intent.getStringExtra("Flag");
        dynamicId = intent.getStringExtra("DynamicId");
        if (intent != null && "dynamic".equals(intent.getStringExtra("Flag"))) {
            intent.getStringExtra("SourceMemberId");
            intent.getStringExtra("Flag");
            dynamicId = intent.getStringExtra("DynamicId");
            intent.getStringExtra("SourceChannelId");
        }
    }

    /**
     * Handles music events after the base class does: 56 hides the floating music badge, and 57
     * shows it and starts MusicAnimHelper on its image under this class's name.
     */
    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        if (event != null) {
            if (event.getMsg() == 56) {
                musicLayout.setVisibility(View.GONE);
            } else if (event.getMsg() == 57) {
                musicLayout.setVisibility(View.VISIBLE);
                MusicAnimHelper.getInstance().start(this, ActiveListDetailActivity.class.getSimpleName(), musicImage);
            }
        }
    }

    @Override
    public void eventMessage2(MsgEvent event) {
        event.getMsg();
    }

    /**
     * Main-thread dispatcher for network results. 103 renders the body from dynamicDetail. 104 and
     * 105 attach fresh praise and comment adapters. 106 and 107 apply a store or unstore, 108
     * resets the input and re-fetches, and 109 draws reward avatars. 100 and 102 notify the
     * comment adapter that message 105 creates. Every code, known or not, ends by hiding the
     * loading bar, and the method returns false.
     */
    @Override
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    @RequiresApi
    public boolean handleMessage(Message message) {
        int what = message.what;
        String emptyName = "";
        switch (what) {
            case 100:
                if (detailList != null) {
                    commentAdapter.notifyDataSetChanged();
                }
                break;
            case 102:
                onRefresh();
                if (detailList != null) {
                    commentAdapter.notifyDataSetChanged();
                }
                break;
            case 103:
                {
                    // On the user's own dynamic the reward icon is gray. The reward click handler
                    // refuses the reward using the same comparison.
                    if (myMemberId.equals(authorId)) {
                        rewardIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_shang_gray);
                    } else {
                        rewardIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_shang);
                    }
                    // The collect icon follows IsLike here, while showBeanInfo used the bean's
                    // IsCollect. An empty IsLike leaves the icon unchanged.
                    if (!StringUtils.isEmpty(dynamicDetail.getIsLike())) {
                        if (dynamicDetail.getIsLike().equals("0")) {
                            collectIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_collection);
                        } else {
                            collectIcon.setBackgroundResource(com.norvozo.app.R.mipmap.bg_new_collection_blue);
                        }
                    }
                    // The private icon is shown for state 1 and hidden for 0. Other values leave
                    // it as it was.
                    if (dynamicDetail.getPrivateState().equals("0")) {
                        this.privateIcon.setVisibility(View.GONE);
                    } else if (dynamicDetail.getPrivateState().equals("1")) {
                        this.privateIcon.setVisibility(View.VISIBLE);
                    }
                    // The source row appears when the dynamic came from a group or carries a
                    // label. Each part hides itself when its own object is null, and without
                    // either the row keeps the GONE set in initView.
                    if (dynamicDetail.getFromGroup() != null || dynamicDetail.getDynamicLabel() != null) {
                        groupView.setVisibility(View.VISIBLE);
                        if (dynamicDetail.getFromGroup() != null) {
                            groupText.setVisibility(View.VISIBLE);
                            groupText.setText(String.format(getString(com.norvozo.app.R.string.group_from),
                                    dynamicDetail.getFromGroup().getGroupName()));
                            // Tapping the source opens that group's space page. Tapping the label
                            // opens the group dynamic list filtered by that label id and name.
                            groupText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommunitySpaceActivity.newInstance(ActiveListDetailActivity.this.getActivity(),
                                            ActiveListDetailActivity.this.dynamicDetail.getFromGroup().getGroupId());
                                }
                            });
                        } else {
                            groupText.setVisibility(View.GONE);
                        }
                        if (dynamicDetail.getDynamicLabel() != null) {
                            groupLabelLayout.setVisibility(View.VISIBLE);
                            groupLabelText.setText(dynamicDetail.getDynamicLabel().getLabelName());
                            groupLabelLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                    GroupDynamicTypeActivity.launch(activity.mContext, "",
                                            activity.dynamicDetail.getDynamicLabel().getLabelId(),
                                            ActiveListDetailActivity.this.dynamicDetail.getDynamicLabel().getLabelName());
                                }
                            });
                        } else {
                            groupLabelLayout.setVisibility(View.GONE);
                        }
                    }
                    // Same sizing as in showBeanInfo, with the worked numbers given there. Here
                    // the cover image is loaded even when no width is known, and the video box is
                    // made visible first.
                    if (TextUtils.isEmpty(dynamicDetail.getVideoUrl())) {
                        videoLayout.setVisibility(View.GONE);
                    } else {
                        videoLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = videoImage.getLayoutParams();
                        AppUtils.getScreenWidth(this);
                        if (!StringUtils.isEmpty(dynamicDetail.getVideoWidth())) {
                            if (Double.parseDouble(dynamicDetail.getVideoWidth()) > Double.parseDouble(dynamicDetail.getVideoHeight())) {
                                Double.parseDouble(dynamicDetail.getVideoWidth());
                                int twoThirdsWidth = AppUtils.getScreenWidth(this) * 2 / 3;
                                layoutParams.width = AppUtils.getScreenWidth(mContext) - AppUtils.dip2px(mContext, 30.0F);
                                layoutParams.height = (AppUtils.getScreenWidth(mContext) - AppUtils.dip2px(mContext, 30.0F)) * 37 / 69;
                            } else {
                                double ratio = Double.parseDouble(dynamicDetail.getVideoWidth())
                                        / Double.parseDouble(dynamicDetail.getVideoHeight());
                                layoutParams.width = AppUtils.getScreenWidth(mContext) * 266 / 375;
                                double width = AppUtils.getScreenWidth(mContext) * 266 / 375;
                                layoutParams.height = (int) (width / ratio);
                            }
                            videoImage.setLayoutParams(layoutParams);
                        }
                        ImageLoader.getInstance()
                                .displayImage(dynamicDetail.getVideoImage(), videoImage, ImageOptions.DisplayOptions.getDefaultOptions());
                    }
                    // Name line: the remark if present, otherwise the nickname, followed by " |
                    // job" when a job exists.
                    if (!TextUtils.isEmpty(dynamicDetail.getMemberRemark())) {
                        if (!StringUtils.isEmpty(dynamicDetail.getJob())) {
                            nameText.setText(dynamicDetail.getMemberRemark() + " | " + dynamicDetail.getJob());
                        } else {
                            nameText.setText(dynamicDetail.getMemberRemark());
                        }
                        dynamicDetail.getMemberRemark();
                    } else {
                        if (!StringUtils.isEmpty(dynamicDetail.getJob())) {
                            nameText.setText(dynamicDetail.getNickname() + " | " + dynamicDetail.getJob());
                        } else {
                            nameText.setText(dynamicDetail.getNickname());
                        }
                        dynamicDetail.getNickname();
                    }
                    if (!StringUtils.isEmpty(dynamicDetail.getCreatetime())) {
                        TextView timeText = dateText;
                        DateFormatter.getInstance();
                        timeText.setText(DateFormatter.format(this, dynamicDetail.getCreatetime()));
                    }
                    // When gostype is 2 and groupName is non-empty, the group name is appended as
                    // a hashtag. For example, content Hi with group G becomes Hi#G#.
                    String content = ContentFormatUtils.formatContent(dynamicDetail.getContent());
                    if (!TextUtils.isEmpty(dynamicDetail.getGostype()) && dynamicDetail.getGostype().equals("2")
                            && !dynamicDetail.groupName.equals("")) {
                        String groupTag = "#" + dynamicDetail.groupName + "#";
                        content = content + groupTag;
                    }
                    if (!StringUtils.isEmpty(content)) {
                        contentView.setVisibility(View.VISIBLE);
                        // Unlike the bean render, this passes notice and topic data, so mentions
                        // and topics become links handled by the listener below.
                        contentView.setContent(content, dynamicDetail.getNoticeData(), dynamicDetail.getTopicData());
                        ContentFormatUtils.setEmojiText(this, content, contentView, null);
                    } else {
                        contentView.setVisibility(View.GONE);
                    }
                    // Topic taps depend on gostype. 0 opens the topic page. 2 opens the group chat
                    // when the user has joined the group, the group space when not, or the login
                    // page when signed out. Other values do nothing.
                    contentView.setOnLinkClickListener(new WeiboTextView.OnLinkClickListener() {
                        @Override
                        public void onTopicClick(TopicBean bean) {
                            if (!ActiveListDetailActivity.this.dynamicDetail.getGostype().equals("0")) {
                                if (ActiveListDetailActivity.this.dynamicDetail.getGostype().equals("2")) {
                                    List<EMGroup> groups = ActiveListDetailActivity.this.joinedGroups;
                                    int index = 0;
                                    if (groups != null && groups.size() > 0) {
                                        int joined = 0;
                                        // The loop variable is reused. After the scan it is
                                        // overwritten with 1 if any joined group matched and 0
                                        // otherwise, and with no joined groups it stays 0, meaning
                                        // not joined.
                                        for (; index < ActiveListDetailActivity.this.joinedGroups.size(); index++) {
                                            if (ActiveListDetailActivity.this.joinedGroups.get(index).getGroupId()
                                                    .equals(ActiveListDetailActivity.this.dynamicDetail.groupid.replace("", ""))) {
                                                joined = 1;
                                            }
                                        }
                                        index = joined;
                                    }
                                    if (LoginManager.isLogin()) {
                                        if (index != 0) {
                                            ActiveListDetailActivity.this.intent = new Intent();
                                            BaseActivity activity = ActiveListDetailActivity.this;
                                            activity.intent.setClass(activity, ChatActivity.class);
                                            ActiveListDetailActivity activity1 = ActiveListDetailActivity.this;
                                            activity1.intent.putExtra("groupId", activity1.dynamicDetail.groupid.replace("", ""));
                                            ActiveListDetailActivity.this.intent.putExtra("chatType", 2);
                                            ActiveListDetailActivity activity2 = ActiveListDetailActivity.this;
                                            activity2.startActivity(activity2.intent);
                                        } else {
                                            CommunitySpaceActivity.newInstance(ActiveListDetailActivity.this.getContext(),
                                                    ActiveListDetailActivity.this.dynamicDetail.groupid);
                                        }
                                    } else {
                                        ActiveListDetailActivity.this.intent = new Intent(ActiveListDetailActivity.this,
                                                LoginActivity.class);
                                        ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                        activity.startActivity(activity.intent);
                                    }
                                }
                            } else {
                                TopicActiveActivity.launch(ActiveListDetailActivity.this, "4", bean.getTopicName(),
                                        bean.getTopicId(), ActiveListDetailActivity.this.dynamicDetail.groupid);
                            }
                        }

                        @Override
                        public void onNoticeClick(NoticeBean bean) {
                            // A mention tap opens that member's profile. A null notice is ignored.
                            if (bean != null) {
                                UserProfileOpener.open(bean.getMemberId(), ActiveListDetailActivity.this);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(dynamicDetail.getBuyflage())) {
                        tagsLayout.setVisibility(View.VISIBLE);
                        ContentFormatUtils.showTags(this, dynamicDetail.getBuyflage(), tagsLayout);
                    } else {
                        tagsLayout.setVisibility(View.GONE);
                    }
                    // A score draws the stars and the reviewer row with the reviewer's avatar and
                    // name-job line. The row is visible only when a reviewer name exists, and
                    // without a score both parts are hidden.
                    if (!TextUtils.isEmpty(dynamicDetail.getBuyscore())) {
                        starsLayout.setVisibility(View.VISIBLE);
                        ContentFormatUtils.showStars(this, dynamicDetail.getBuyscore(), ratingLayout);
                        if (!StringUtils.isEmpty(dynamicDetail.getCommentUserName())) {
                            skillUserLayout.setVisibility(View.VISIBLE);
                        } else {
                            skillUserLayout.setVisibility(View.GONE);
                        }
                        skillUserAvatar.setAvatar(dynamicDetail.getCommentUserPhoto(), dynamicDetail.getCommentMemberAuth());
                        skillNameText.setText(AppUtils.formatNameJob("", dynamicDetail.getCommentUserName(),
                                dynamicDetail.getCommentUserJob(), 100));
                        skillUserLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                AppUtils.openUserHome(activity, activity.dynamicDetail.getCommentUserId());
                            }
                        });
                    } else {
                        starsLayout.setVisibility(View.GONE);
                        skillUserLayout.setVisibility(View.GONE);
                    }
                    // A NoUnderlineSpan is laid over the whole content text when that text is
                    // Spannable. Text that is not Spannable is left as it is.
                    noUnderlineSpan = new NoUnderlineSpan();
                    if (contentView.getText() instanceof Spannable) {
                        Spannable text = (Spannable) contentView.getText();
                        text.setSpan(noUnderlineSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // An empty address hides the row with GONE, whereas showBeanInfo uses
                    // INVISIBLE, so here the row gives up its space.
                    if (!dynamicDetail.getDynamicAddress().equals("")) {
                        addressText.setVisibility(View.VISIBLE);
                        addressText.setOnClickListener(this);
                        addressText.setText(AppUtils.ellipsize(7, dynamicDetail.getDynamicAddress()));
                    } else {
                        addressText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(distance)) {
                        if (!distance.equals("") && !distance.equals("0.00")) {
                            distanceText.setVisibility(View.VISIBLE);
                            distanceText.setText(distance);
                        } else {
                            distanceText.setVisibility(View.GONE);
                        }
                    } else {
                        distanceText.setVisibility(View.GONE);
                    }
                    if (!dynamicDetail.getGostype().equals("0") && dynamicDetail.getGostype().equals("2")) {
                        if (!dynamicDetail.groupName.equals("")) {
                            contentView.setVisibility(View.VISIBLE);
                        } else {
                            skillDynamicText.setVisibility(View.GONE);
                        }
                    }
                    // The card is chosen in priority order: skill title, then model 6 with
                    // group-activity fields, then a long-article content id, then model 5 with the
                    // class layout. Otherwise the card and skill text are hidden. Model 8 further
                    // down can still overwrite the card with shop data.
                    if (!TextUtils.isEmpty(dynamicDetail.getSkilltitle())) {
                        skillDynamicText.setVisibility(View.GONE);
                        articleLayout.setVisibility(View.VISIBLE);
                        if (!dynamicDetail.getSkillImage().equals("")) {
                            ImageLoader.getInstance()
                                    .displayImage(dynamicDetail.getSkillImage(), longTextImage, ImageOptions.DisplayOptions.getDefaultOptions());
                        }
                        longTitleText.setText(dynamicDetail.getSkilltitle());
                        longContentText.setMaxLines(1);
                        longContentText.setText(dynamicDetail.getSkillDescrible());
                        if (!TextUtils.isEmpty(dynamicDetail.getSkillPrice())) {
                            // Prices here carry the currency symbol that AppUtils.getCoinSymbol
                            // returns for the detail's coin type. An empty price shows the
                            // no-price text.
                            skillPriceText.setText(AppUtils.getCoinSymbol(dynamicDetail.getCoinType()) + dynamicDetail.getSkillPrice());
                        } else {
                            skillPriceText.setText(getText(com.norvozo.app.R.string.price_no));
                        }
                    } else if (dynamicDetail.getModel().equals("6")) {
                        skillDynamicText.setVisibility(View.GONE);
                        articleLayout.setVisibility(View.VISIBLE);
                        imageGrid.setVisibility(View.GONE);
                        ImageLoader.getInstance()
                                .displayImage(dynamicDetail.getGroupActivityCover(), longTextImage, ImageOptions.DisplayOptions.getDefaultOptions());
                        longTitleText.setText(dynamicDetail.getGroupActivityTilte());
                        longContentText.setMaxLines(1);
                        longContentText.setText(dynamicDetail.getGroupActivityDesc());
                        skillPriceText.setVisibility(View.VISIBLE);
                        // An empty group-activity price shows the free label. Otherwise the coin
                        // symbol is put in front of the price.
                        if (TextUtils.isEmpty(dynamicDetail.getGroupActivityPrice())) {
                            skillPriceText.setText(getString(com.norvozo.app.R.string.free));
                        } else {
                            skillPriceText.setText(AppUtils.getCoinSymbol(dynamicDetail.getCoinType()) + dynamicDetail.getGroupActivityPrice());
                        }
                    } else if (!TextUtils.isEmpty(dynamicDetail.getContentId())) {
                        skillDynamicText.setVisibility(View.GONE);
                        articleLayout.setVisibility(View.VISIBLE);
                        imageGrid.setVisibility(View.GONE);
                        // The article cover falls back to the author's photo when no long image
                        // exists. Two description lines are allowed instead of one.
                        if (!TextUtils.isEmpty(dynamicDetail.getLongImage())) {
                            ImageLoadUtils.load(getContext(), dynamicDetail.getLongImage(), longTextImage);
                        } else {
                            ImageLoadUtils.load(getContext(), dynamicDetail.getMemPhoto(), longTextImage);
                        }
                        longContentText.setMaxLines(2);
                        longTitleText.setText(dynamicDetail.getTitle());
                        longContentText.setText(dynamicDetail.getDescription());
                        skillPriceText.setVisibility(View.GONE);
                    } else if (dynamicDetail.getModel().equals("5")) {
                        feedMusicLayout.setVisibility(View.GONE);
                        videoBuyLayout.setVisibility(View.VISIBLE);
                        // The buy block gets wrap-content size with 5px side margins, since
                        // setMargins takes pixels, not dp.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(5, 0, 5, 0);
                        videoBuyLayout.setLayoutParams(params);
                        articleLayout.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.GONE);
                        imageGrid.setVisibility(View.GONE);
                        classLayout.setVisibility(View.VISIBLE);
                        // setFlags replaces the paint flags with strike-through, so the original
                        // price is drawn crossed out next to a special price.
                        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        viewsText.setText(dynamicDetail.getViewedCount());
                        this.videoTitleText.setText(AppUtils.ellipsize(10, dynamicDetail.getClassTitle()));
                        // Class type 1 shows the video icon and label and 2 the audio ones, and an
                        // empty type defaults to video. Other non-empty values leave the previous
                        // icon and text.
                        if (!StringUtils.isEmpty(dynamicDetail.getClassType())) {
                            if (dynamicDetail.getClassType().equals("1")) {
                                Drawable drawable = mContext.getResources()
                                        .getDrawable(com.norvozo.app.R.mipmap.icon_class_video);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                classTypeText.setCompoundDrawables(drawable, null, null, null);
                                classTypeText.setText(mContext.getString(com.norvozo.app.R.string.attach_video));
                            } else if (dynamicDetail.getClassType().equals("2")) {
                                Drawable drawable = mContext.getResources()
                                        .getDrawable(com.norvozo.app.R.mipmap.icon_class_music);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                classTypeText.setCompoundDrawables(drawable, null, null, null);
                                classTypeText.setText(mContext.getString(com.norvozo.app.R.string.audio_file));
                            }
                        } else {
                            Drawable drawable = mContext.getResources()
                                    .getDrawable(com.norvozo.app.R.mipmap.icon_class_video);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            classTypeText.setCompoundDrawables(drawable, null, null, null);
                            classTypeText.setText(mContext.getString(com.norvozo.app.R.string.attach_video));
                        }
                        // An empty or zero album price shows free. Otherwise, a positive special
                        // price with special state 1 shows that price with the album price struck
                        // through, for example 49 beside a struck 99. In every other case the
                        // album price is shown alone.
                        if (!TextUtils.isEmpty(dynamicDetail.getAlbumVideoPrice())
                                && Double.parseDouble(dynamicDetail.getAlbumVideoPrice()) != 0.0) {
                            if (!StringUtils.isEmpty(dynamicDetail.getSpecialPrice())
                                    && Double.parseDouble(dynamicDetail.getSpecialPrice()) > 0.0
                                    && dynamicDetail.getSpecialState().equals("1")) {
                                originalPriceText.setVisibility(View.VISIBLE);
                                videoPriceText.setText(AppUtils.getCoinSymbol(dynamicDetail.getCoinType()) + dynamicDetail.getSpecialPrice());
                                originalPriceText.setText(AppUtils.getCoinSymbol(dynamicDetail.getCoinType()) + dynamicDetail.getAlbumVideoPrice());
                            } else {
                                originalPriceText.setVisibility(View.GONE);
                                videoPriceText.setText(AppUtils.getCoinSymbol(dynamicDetail.getCoinType()) + dynamicDetail.getAlbumVideoPrice());
                            }
                        } else {
                            videoPriceText.setText(com.norvozo.app.R.string.free);
                            originalPriceText.setVisibility(View.GONE);
                        }
                        // Glide loads the class cover center-cropped with a placeholder and caches
                        // both source and transformed images on disk. The cover box uses the same
                        // width minus 30dp and 37/69 ratio as landscape video.
                        RequestOptions options = new RequestOptions().centerCrop()
                                .placeholder(com.norvozo.app.R.drawable.active_img_temp).diskCacheStrategy(DiskCacheStrategy.ALL);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoPhotoLayout.getLayoutParams();
                        layoutParams.width = AppUtils.getScreenWidth(mContext) - AppUtils.dip2px(mContext, 30.0F);
                        layoutParams.height = (AppUtils.getScreenWidth(mContext) - AppUtils.dip2px(mContext, 30.0F)) * 37 / 69;
                        layoutParams.setMargins(0, 0, 0, 0);
                        RequestBuilder<Drawable> builder = Glide.with(this).load(dynamicDetail.getAlbumVideoCover());
                        builder.apply(options);
                        builder.into(this.videoPhotoIcon);
                        videoPhotoLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                PublicClassDetailActivity.start(activity.mContext, activity.dynamicDetail.getAlbumVideoId(), "");
                            }
                        });
                    } else {
                        articleLayout.setVisibility(View.GONE);
                        skillDynamicText.setVisibility(View.GONE);
                    }
                    // Model 8 overwrites any card set above with the shop name, description and
                    // cover. Its own click listener replaces the activity's rl_longtext handling
                    // and opens the shop URL.
                    if (dynamicDetail.getModel().equals("8")) {
                        articleLayout.setVisibility(View.VISIBLE);
                        skillPriceText.setVisibility(View.GONE);
                        longTitleText.setText(dynamicDetail.getShopName());
                        longContentText.setMaxLines(1);
                        longContentText.setText(dynamicDetail.getDescription());
                        ImageLoadUtils.load(mContext, dynamicDetail.getShopCover(), longTextImage);
                        articleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                HomeEventPlanActivity.startWithUrl(activity.mContext, activity.dynamicDetail.getShopUrl());
                            }
                        });
                    }
                    jobText.setText(dynamicDetail.getJob());
                    // The store icon and count color are highlighted unless IsCollect is 0. An
                    // empty value leaves both unchanged.
                    if (!StringUtils.isEmpty(dynamicDetail.getIsCollect())) {
                        if (dynamicDetail.getIsCollect().equals("0")) {
                            storeIcon.setImageResource(com.norvozo.app.R.mipmap.bg_new_store);
                            storeCountText.setTextColor(getResources().getColor(com.norvozo.app.R.color.gray_line));
                        } else {
                            storeIcon.setImageResource(com.norvozo.app.R.mipmap.bg_new_store_blue);
                            storeCountText.setTextColor(getResources().getColor(com.norvozo.app.R.color.colorsF35A5A));
                        }
                    }
                    // storeCount and commentCount are reset to the server values here. These are
                    // the base for the plus and minus one steps in messages 106 and 107 and in the
                    // comment success paths.
                    storeCount = dynamicDetail.getStoreCount();
                    commentCount = dynamicDetail.getComment();
                    storeCountText.setText("" + storeCount);
                    // The avatar is loaded here only if the passed bean did not already provide
                    // one.
                    if (!avatarLoaded) {
                        userAvatar.setAvatar(dynamicDetail.getMemPhoto(), dynamicDetail.getMemberAuth());
                    }
                    payText.setText(String.format(getString(com.norvozo.app.R.string.people_admire),
                            Integer.valueOf(dynamicDetail.getNum())));
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    // Images are rebuilt from the detail as in showBeanInfo, and the grid is made
                    // visible. With no images the grid keeps its earlier visibility, which models
                    // 5 and 6 and content articles set to GONE above.
                    List<DynamicDetailListBean.ImageList> list = dynamicDetail.ImageList;
                    if (list != null && list.size() > 0) {
                        imageGrid.setVisibility(View.VISIBLE);
                        ArrayList<NewDynamicBean.NewDynamicData.ImageItem> items = new ArrayList<>();
                        for (DynamicDetailListBean.ImageList image : dynamicDetail.ImageList) {
                            NewDynamicBean.NewDynamicData.ImageItem item = new NewDynamicBean().new NewDynamicData().new ImageItem();
                            item.setBigImage(image.BigImage);
                            item.setWidth(image.getWidth());
                            item.setHeight(image.getHeight());
                            item.setImage(image.Image);
                            items.add(item);
                        }
                        ImageGridAdapter gridAdapter = new ImageGridAdapter(this, items, "1");
                        imageGrid.setAdapter(gridAdapter);
                        imageGrid.setNumColumns(1);
                    }
                    // Audio dynamics show the inline player with the formatted duration. The
                    // badge, wave and play icon follow the shared player only when it is current
                    // for type 1 and this dynamic id and holds this exact URL. In every other case
                    // the wave is reset and the stopped icon is shown.
                    if (!StringUtils.isEmpty(dynamicDetail.getAudioUrl())) {
                        feedMusicLayout.setVisibility(View.VISIBLE);
                        // audioTime is parsed as an int, so a non-numeric value would throw here
                        // before the rest of the render runs.
                        musicTimeText.setText(TimeFormatUtils.formatDuration(Integer.parseInt(dynamicDetail.getAudioTime())));
                        if (AudioPlayerManager.getInstance().isCurrent("1", dynamicId)) {
                            if (!StringUtils.isEmpty(AudioPlayerManager.getInstance().getPlayUrl())) {
                                if (AudioPlayerManager.getInstance().getPlayUrl().equals(dynamicDetail.getAudioUrl())) {
                                    musicLayout.setVisibility(View.VISIBLE);
                                    MusicAnimHelper.getInstance().start(this, ActiveListDetailActivity.class.getSimpleName(), musicImage);
                                    if (AudioPlayerManager.getInstance().isPlaying()) {
                                        MusicAnimHelper.getInstance().resume();
                                        if (!waveView.isRunning()) {
                                            waveView.start();
                                        }
                                        musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_play);
                                    } else {
                                        waveView.reset();
                                        MusicAnimHelper.getInstance().pause();
                                        musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_stop);
                                    }
                                } else {
                                    waveView.reset();
                                    musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_stop);
                                }
                            } else {
                                waveView.reset();
                                musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_stop);
                            }
                        } else {
                            waveView.reset();
                            musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_stop);
                        }
                        // A listener registered under this class's simple name keeps the wave and
                        // play icon in step with the shared player. Each render of message 103
                        // registers again under the same key.
                        AudioPlayerManager.getInstance().addListener(ActiveListDetailActivity.class.getSimpleName(),
                                new AudioPlayerManager.OnPlayListener() {
                            // Completion, pause, stop and error reset the wave and show the
                            // stopped icon. Play resets and restarts the wave and shows the
                            // playing icon.
                            @Override
                            @RequiresApi
                            public void onCompletion() {
                                ActiveListDetailActivity.this.waveView.reset();
                                ActiveListDetailActivity.this.musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_stop);
                            }

                            @Override
                            public void onError() {
                                ActiveListDetailActivity.this.isPlaying = false;
                                ActiveListDetailActivity.this.waveView.reset();
                                ActiveListDetailActivity.this.musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_stop);
                            }

                            @Override
                            @RequiresApi
                            public void onPause() {
                                ActiveListDetailActivity.this.waveView.reset();
                                ActiveListDetailActivity.this.musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_stop);
                            }

                            @Override
                            @RequiresApi
                            public void onPlay() {
                                ActiveListDetailActivity.this.waveView.reset();
                                ActiveListDetailActivity.this.waveView.start();
                                ActiveListDetailActivity.this.musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_play);
                            }

                            @Override
                            @RequiresApi
                            public void onStop() {
                                ActiveListDetailActivity.this.waveView.reset();
                                ActiveListDetailActivity.this.musicCheckIcon.setBackgroundResource(com.norvozo.app.R.mipmap.feed_music_stop);
                            }
                        });
                    } else {
                        feedMusicLayout.setVisibility(View.GONE);
                    }
                    // Model 9 shows the company card and breaks out early, so the line after this
                    // block does not hide it. A null company member leaves the card as it was, and
                    // every other model hides it.
                    if (dynamicDetail.getModel().equals("9")) {
                        if (dynamicDetail.getCompanyMember() != null) {
                            enterpriseLayout.setVisibility(View.VISIBLE);
                            enterpriseTitle.setText(dynamicDetail.getCompanyMember().getPosition());
                            enterprisePriceText.setText(dynamicDetail.getCompanyMember().getSalary());
                            if (!TextUtils.isEmpty(dynamicDetail.getCompanyMember().getEnterpriseType())) {
                                enterpriseTypeText.setVisibility(View.VISIBLE);
                                enterpriseTypeText.setText(dynamicDetail.getCompanyMember().getEnterpriseType());
                            } else {
                                enterpriseTypeText.setVisibility(View.GONE);
                            }
                            enterpriseTypeLabel.setText(dynamicDetail.getCompanyMember().getEnterprise());
                            if (dynamicDetail.getCompanyMember().getLabels() != null
                                    && dynamicDetail.getCompanyMember().getLabels().size() > 0) {
                                labelsView.setLabels(dynamicDetail.getCompanyMember().getLabels());
                            }
                            enterpriseLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                    HomeEventPlanActivity.startWithUrl(activity, activity.dynamicDetail.getCompanyMember().getUrl());
                                }
                            });
                        }
                        break;
                    }
                    enterpriseLayout.setVisibility(View.GONE);
                    break;
                }
            case 104:
                {
                    // Each praise response gets a new adapter over the same praiseList instead of
                    // a notify on the old one.
                    PraiseAvatarAdapter adapter = praiseAdapter = new PraiseAvatarAdapter(this, praiseList);
                    praiseRecycler.setAdapter(adapter);
                    break;
                }
            case 105:
                {
                    // The comment adapter is rebuilt for every page, load-more included. This
                    // activity registers again for the delete, reply and item-reply callbacks on
                    // each new adapter.
                    CommentListAdapter adapter = commentAdapter = new CommentListAdapter(this, commentList, handler);
                    commentListView.setAdapter(adapter);
                    commentAdapter.notifyDataSetChanged();
                    commentAdapter.setOnCommentDeleteListener(this);
                    commentAdapter.setOnCommentReplyListener(this);
                    commentAdapter.setOnCommentItemReplyListener(this);
                    break;
                }
            case 106:
                {
                    // After a successful store the icon turns highlighted with an animation, the
                    // keyboard closes and the praise list is fetched again. Count example: a
                    // detail store count of 12 shows 13, and both the detail count and storeCount
                    // go up by one.
                    storeIcon.setImageResource(com.norvozo.app.R.mipmap.bg_new_store_blue);
                    PraiseAnimator.getInstance().play(this, praiseImLayout);
                    inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    getPraiseList(false);
                    storeCountText.setText("" + (dynamicDetail.getStoreCount() + 1));
                    DynamicDetailListBean detail = dynamicDetail;
                    detail.setStoreCount(detail.getStoreCount() + 1);
                    storeCountText.setTextColor(getResources().getColor(com.norvozo.app.R.color.colorsF35A5A));
                    storeCount++;
                    // IsCollect is blanked. The store toggle for iv_store, ll_store and
                    // rl_praise_im needs a non-empty value, so it does nothing until the next
                    // detail render refills the field.
                    dynamicDetail.IsCollect = "";
                    // The current user is appended locally, with empty id and photo when no user
                    // info exists, so the avatar shows at once. The praise response then clears
                    // the list and replaces it with server data.
                    myPraise = new DynamicPraiseListBean();
                    UserInfoBean bean = UserDataManager.Companion.getInstance().getUserInfo();
                    currentMemberId = bean == null ? "" : bean.getMemberId();
                    currentMemberPhoto = bean == null ? "" : bean.getLittlePhoto();
                    myPraise.setMemberId(currentMemberId);
                    myPraise.setPhoto(currentMemberPhoto);
                    myPraise.setNickname(bean != null ? bean.getNickname() : emptyName);
                    praiseList.add(myPraise);
                    PraiseAvatarAdapter adapter = praiseAdapter = new PraiseAvatarAdapter(this, praiseList);
                    praiseRecycler.setAdapter(adapter);
                    // MsgEvent3 201 reports praise true, the new count and the user's nickname and
                    // id for the list row.
                    MsgEvent3 event = new MsgEvent3();
                    event.setMsg(201);
                    event.setPosition(listPosition);
                    event.setPraise(true);
                    event.setTabIndex(tabIndex);
                    event.setPraiseCount(storeCount);
                    event.setStore_Name(AppUtils.getNickname(this));
                    event.setStore_UserId(AppUtils.getUserId(this));
                    eventBus.post(event);
                    break;
                }
            case 107:
                {
                    // Unstore mirrors message 106 with minus one, so 13 becomes 12, and it drops
                    // the current user's entries from praiseList. The praise block stays visible
                    // only while other entries remain.
                    storeIcon.setImageResource(com.norvozo.app.R.mipmap.bg_new_store);
                    storeCountText.setText("" + (dynamicDetail.getStoreCount() - 1));
                    DynamicDetailListBean detail = dynamicDetail;
                    detail.setStoreCount(detail.getStoreCount() - 1);
                    storeCountText.setTextColor(getResources().getColor(com.norvozo.app.R.color.gray_line));
                    storeCount--;
                    dynamicDetail.IsCollect = "";
                    for (int index = 0; index < praiseList.size(); index++) {
                        if (praiseList.get(index).getMemberId().equals(AppUtils.getUserId(this))) {
                            praiseList.remove(index);
                        }
                    }
                    if (praiseList.size() != 0 && praiseList != null) {
                        praiseRecycler.setOnClickListener(this);
                        praiseLayout.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.GONE);
                    } else {
                        praiseLayout.setVisibility(View.GONE);
                        if (rewardItems.size() != 0 && rewardItems != null) {
                            lineView.setVisibility(View.GONE);
                        } else {
                            lineView.setVisibility(View.GONE);
                        }
                    }
                    PraiseAvatarAdapter adapter = praiseAdapter = new PraiseAvatarAdapter(this, praiseList);
                    praiseRecycler.setAdapter(adapter);
                    // MsgEvent3 201 with praise false carries the lowered count to the list row.
                    MsgEvent3 event = new MsgEvent3();
                    event.setMsg(201);
                    event.setPosition(listPosition);
                    event.setPraise(false);
                    event.setTabIndex(tabIndex);
                    event.setPraiseCount(storeCount);
                    event.setStore_Name(AppUtils.getNickname(this));
                    event.setStore_UserId(AppUtils.getUserId(this));
                    eventBus.post(event);
                    break;
                }
            case 108:
                {
                    // Shared tail of every successful comment: the box goes back to the default
                    // prompt, then the comments and the detail are fetched again.
                    inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    commentEdit.clearFocus();
                    commentEdit.setText("");
                    commentEdit.setHint(com.norvozo.app.R.string.say_something);
                    getCommentList(false);
                    getDetail();
                    break;
                }
            case 109:
                // Before any avatar is filled, the container, grid, pay row and line are hidden.
                // For 1 to 8 rewards the switch breaks out of the labeled block matching the
                // count, and the code after that block fills avatars down to the first. For
                // example, 3 rewards break out of skipToThird and fill photos 3, 2 and 1. Size 7
                // goes straight to photo 7, size 8 fills photo 8 first, and larger counts fill
                // none.
                rewardBlock: {
                    if (rewardItems.size() >= 99999) {
                        rewardUserLayout.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        payLayout.setVisibility(View.GONE);
                        RewardAvatarAdapter adapter = rewardAdapter = new RewardAvatarAdapter(this, rewardItems);
                        rewardGrid.setAdapter(adapter);
                    } else {
                        payLayout.setVisibility(View.GONE);
                        rewardGrid.setVisibility(View.GONE);
                        rewardUserLayout.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        List<DynamicRewardListBean> list = rewardResult;
                        if (list != null && list.size() != 0) {
                            // Each size falls through to the avatars below it.
                            skipToFirst: {
                                skipToSecond: {
                                    skipToThird: {
                                        skipToFourth: {
                                            skipToFifth: {
                                                skipToSixth: {
                                                    switch (rewardResult.size()) {
                                                        case 1:
                                                            break skipToFirst;
                                                        case 2:
                                                            break skipToSecond;
                                                        case 3:
                                                            break skipToThird;
                                                        case 4:
                                                            break skipToFourth;
                                                        case 5:
                                                            break skipToFifth;
                                                        case 6:
                                                            break skipToSixth;
                                                        case 7:
                                                            break;
                                                        case 8:
                                                            ImageLoader.getInstance()
                                                                    .displayImage(rewardItems.get(7).getPhoto(), rewardPhoto8,
                                                                    ImageOptions.DisplayOptions.getDefaultOptions());
                                                            // Skill-auth 1 shows the badge over that avatar and
                                                            // 0 hides it, while other values leave it unchanged.
                                                            // For photo 8 the early break skips only the check
                                                            // for 0.
                                                            if (rewardItems.get(7).getIsSkiiAuth().equals("1")) {
                                                                findViewById(com.norvozo.app.R.id.add_v8)
                                                                        .setVisibility(View.VISIBLE);
                                                                break;
                                                            }
                                                            if (rewardItems.get(7).getIsSkiiAuth().equals("0")) {
                                                                findViewById(com.norvozo.app.R.id.add_v8)
                                                                        .setVisibility(View.GONE);
                                                            }
                                                            break;
                                                        default:
                                                            break rewardBlock;
                                                    }
                                                    ImageLoader.getInstance()
                                                            .displayImage(rewardItems.get(6).getPhoto(), rewardPhoto7,
                                                            ImageOptions.DisplayOptions.getDefaultOptions());
                                                    rewardPhoto7.setVisibility(View.VISIBLE);
                                                    if (rewardItems.get(6).getIsSkiiAuth().equals("1")) {
                                                        findViewById(com.norvozo.app.R.id.add_v7).setVisibility(View.VISIBLE);
                                                    } else if (rewardItems.get(6).getIsSkiiAuth().equals("0")) {
                                                        findViewById(com.norvozo.app.R.id.add_v7).setVisibility(View.GONE);
                                                    }
                                                }
                                                ImageLoader.getInstance()
                                                        .displayImage(rewardItems.get(5).getPhoto(), rewardPhoto6,
                                                        ImageOptions.DisplayOptions.getDefaultOptions());
                                                rewardPhoto6.setVisibility(View.VISIBLE);
                                                if (rewardItems.get(5).getIsSkiiAuth().equals("1")) {
                                                    findViewById(com.norvozo.app.R.id.add_v6).setVisibility(View.VISIBLE);
                                                } else if (rewardItems.get(5).getIsSkiiAuth().equals("0")) {
                                                    findViewById(com.norvozo.app.R.id.add_v6).setVisibility(View.GONE);
                                                }
                                            }
                                            ImageLoader.getInstance()
                                                    .displayImage(rewardItems.get(4).getPhoto(), rewardPhoto5, ImageOptions.DisplayOptions.getDefaultOptions());
                                            rewardPhoto5.setVisibility(View.VISIBLE);
                                            if (rewardItems.get(4).getIsSkiiAuth().equals("1")) {
                                                findViewById(com.norvozo.app.R.id.add_v5).setVisibility(View.VISIBLE);
                                            } else if (rewardItems.get(4).getIsSkiiAuth().equals("0")) {
                                                findViewById(com.norvozo.app.R.id.add_v5).setVisibility(View.GONE);
                                            }
                                        }
                                        ImageLoader.getInstance()
                                                .displayImage(rewardItems.get(3).getPhoto(), rewardPhoto4, ImageOptions.DisplayOptions.getDefaultOptions());
                                        rewardPhoto4.setVisibility(View.VISIBLE);
                                        if (rewardItems.get(3).getIsSkiiAuth().equals("1")) {
                                            findViewById(com.norvozo.app.R.id.add_v4).setVisibility(View.VISIBLE);
                                        } else if (rewardItems.get(3).getIsSkiiAuth().equals("0")) {
                                            findViewById(com.norvozo.app.R.id.add_v4).setVisibility(View.GONE);
                                        }
                                    }
                                    ImageLoader.getInstance()
                                            .displayImage(rewardItems.get(2).getPhoto(), rewardPhoto3, ImageOptions.DisplayOptions.getDefaultOptions());
                                    rewardPhoto3.setVisibility(View.VISIBLE);
                                    if (rewardItems.get(2).getIsSkiiAuth().equals("1")) {
                                        findViewById(com.norvozo.app.R.id.add_v3).setVisibility(View.VISIBLE);
                                    } else if (rewardItems.get(2).getIsSkiiAuth().equals("0")) {
                                        findViewById(com.norvozo.app.R.id.add_v3).setVisibility(View.GONE);
                                    }
                                }
                                ImageLoader.getInstance()
                                        .displayImage(rewardItems.get(1).getPhoto(), rewardPhoto2, ImageOptions.DisplayOptions.getDefaultOptions());
                                rewardPhoto2.setVisibility(View.VISIBLE);
                                if (rewardItems.get(1).getIsSkiiAuth().equals("1")) {
                                    findViewById(com.norvozo.app.R.id.add_v2).setVisibility(View.VISIBLE);
                                } else if (rewardItems.get(1).getIsSkiiAuth().equals("0")) {
                                    findViewById(com.norvozo.app.R.id.add_v2).setVisibility(View.GONE);
                                }
                            }
                            ImageLoader.getInstance()
                                    .displayImage(rewardItems.get(0).getPhoto(), rewardPhoto1, ImageOptions.DisplayOptions.getDefaultOptions());
                            if (rewardItems.get(0).getIsSkiiAuth().equals("1")) {
                                findViewById(com.norvozo.app.R.id.add_v1).setVisibility(View.VISIBLE);
                            } else if (rewardItems.get(0).getIsSkiiAuth().equals("0")) {
                                findViewById(com.norvozo.app.R.id.add_v1).setVisibility(View.GONE);
                            }
                            rewardPhoto1.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // With any reward entries the case ends here. With none, the reward row, pay row
                // and line are hidden.
                if (rewardItems.size() != 0 && rewardItems != null) {
                    break;
                }
                rewardUserLayout.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                if (praiseList.size() != 0 && praiseList != null) {
                    lineView.setVisibility(View.GONE);
                    break;
                }
                lineView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        loadingBar.setVisibility(View.GONE);
        return false;
    }

    /**
     * Adapter delete callback: it stores the id in commentId and the adapter's notify flag in
     * notifyList, then calls deleteComment.
     */
    @Override
    public void onDeleteClick(int position, String deleteCommentId, boolean notify) {
        commentId = deleteCommentId;
        notifyList = notify;
        deleteComment(position, deleteCommentId, notify);
    }

    /**
     * Reply callback from a top-level comment; taps on the user's own comments are ignored.
     * Otherwise the keyboard opens first, and without a token a fixed toast is shown and no target
     * is set. With comments loaded it sets commentId, commentType 0 and replyUserId. A
     * non-negative position shows the formatted reply hint with the cursor at the end, and a
     * negative one clears the box back to the default prompt.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onReplyClick(int position, String nickname, String replyCommentId, String memberId) {
        if (!memberId.equals(AppUtils.getUserId(this))) {
            showKeyboard(commentEdit.isFocused());
            if (StringUtils.isEmpty(AppUtils.getToken())) {
                ToastUtils.showToast(this, "\u60a8\u8fd8\u672a\u767b\u5f55\uff0c\u4e0d\u80fd\u56de\u590d\uff01");
            } else if (commentList.size() != 0) {
                commentId = replyCommentId;
                commentType = "0";
                replyUserId = memberId;
                if (position >= 0) {
                    // The reply hint differs from say_something, and that difference is how the
                    // send button knows to keep commentId.
                    String hint = replyHint = String.format(getString(com.norvozo.app.R.string.reply), nickname);
                    commentEdit.setHint(hint);
                    commentEdit.requestFocus();
                    EditText text = commentEdit;
                    text.setSelection(text.getText().length());
                } else {
                    commentEdit.setText("");
                    commentEdit.setHint(getResources().getString(com.norvozo.app.R.string.say_something));
                }
            }
        }
    }

    /**
     * Single click handler for this activity's views and the menu popup's items, chosen by view
     * id. Each action does its own login check, through the token, LoginManager or
     * AppUtils.checkNotLogin. Several actions drop repeated taps through a fast-click check.
     */
    @Override
    @RequiresApi
    public void onClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        int index = 0;
        switch (id) {
            // An address tap opens the map screen with the parsed latitude, longitude and address
            // text. Missing coordinates do nothing, and a parse error is swallowed.
            case com.norvozo.app.R.id.collection_tv_address:
                {
                    DynamicDetailListBean detail = dynamicDetail;
                    if (detail != null && !StringUtils.isEmpty(detail.Lat)
                            && !StringUtils.isEmpty(dynamicDetail.Lon)) {
                        try {
                            Intent mapIntent = new Intent(this, GaodeMapActivity.class);
                            Double latitude = Double.parseDouble(dynamicDetail.Lat);
                            Double longitude = Double.parseDouble(dynamicDetail.Lon);
                            mapIntent.putExtra("latitude", latitude);
                            mapIntent.putExtra("longitude", longitude);
                            mapIntent.putExtra("address", dynamicDetail.DynamicAddress);
                            startActivity(mapIntent);
                        } catch (Exception e) {}
                    }
                    break;
                }
            // The comment count, share icon and share row all open the share dialog after hiding
            // the keyboard. A private dynamic (state 1) shows a toast instead.
            case com.norvozo.app.R.id.comment_count:
            case com.norvozo.app.R.id.iv_share:
            case com.norvozo.app.R.id.ly_share:
                {
                    if ("1".equals(dynamicDetail.getPrivateState())) {
                        ToastUtils.showToast(getContext(), getString(com.norvozo.app.R.string.private_content_msg));
                        break;
                    }
                    inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    showShareDialog();
                    break;
                }
            // Plays the detail's video. When a bean was passed, the listener from showBeanInfo has
            // replaced this activity on fl_video, so this case is not reached for that view.
            case com.norvozo.app.R.id.fl_video:
                VideoPlayer.play(this, dynamicDetail.getVideoUrl(), dynamicDetail.getVideoImage(), "");
                break;
            case com.norvozo.app.R.id.group_img:
                if (!StringUtils.isEmpty(groupId)) {
                    CommunitySpaceActivity.newInstance(this, groupId);
                }
                break;
            // Both branches open the author's home page, and both return early while the member id
            // is still empty, for example before the detail loads.
            case com.norvozo.app.R.id.icon_user:
                if (TextUtils.isEmpty(isSkillAuth)) {
                    if (TextUtils.isEmpty(dynamicDetail.getMemberId())) {
                        return;
                    }
                    AppUtils.openUserHome(this, dynamicDetail.getMemberId());
                    break;
                }
                if (TextUtils.isEmpty(dynamicDetail.getMemberId())) {
                    return;
                }
                AppUtils.openUserHome(this, dynamicDetail.getMemberId());
                break;
            // Only the first five reward avatars are listed here, and each opens the full reward
            // list for this dynamic.
            case com.norvozo.app.R.id.im_user_photo1:
            case com.norvozo.app.R.id.im_user_photo2:
            case com.norvozo.app.R.id.im_user_photo3:
            case com.norvozo.app.R.id.im_user_photo4:
            case com.norvozo.app.R.id.im_user_photo5:
                {
                    Intent rewardIntent = new Intent();
                    rewardIntent.setClass(this, DynamicRewardListActivity.class);
                    rewardIntent.putExtra("DynamicId", dynamicId);
                    startActivity(rewardIntent);
                    break;
                }
            // The play button passes AudioPlayHelper the audio URL, the isPlaying flag, the
            // content, type 1, the dynamic id and the author's photo.
            case com.norvozo.app.R.id.img_check:
                AudioPlayHelper.getInstance().play(this, dynamicDetail.getAudioUrl(), this.isPlaying,
                        dynamicDetail.getContent(), "1", dynamicId, "", dynamicDetail.getMemPhoto());
                break;
            // Collect from the bottom bar: fast taps are dropped and signed-out users are sent to
            // login before collectDynamic runs.
            case com.norvozo.app.R.id.iv_collection:
            case com.norvozo.app.R.id.ll_collection:
                {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (AppUtils.getToken().equals("")) {
                        startActivity(new Intent(this, LoginActivity.class));
                        break;
                    }
                    DynamicDetailListBean detail = dynamicDetail;
                    if (detail != null) {
                        collectDynamic(detail, menuPopup);
                    }
                    break;
                }
            // The comment button opens the keyboard with an empty box and the default prompt.
            // Because the hint then matches say_something, the next send clears commentId and
            // posts a top-level comment.
            case com.norvozo.app.R.id.iv_comment:
            case com.norvozo.app.R.id.ll_comment:
                KeyboardUtils.showKeyboard(this, commentEdit);
                commentEdit.setText("");
                commentEdit.setHint(getResources().getString(com.norvozo.app.R.string.say_something));
                break;
            case com.norvozo.app.R.id.iv_group_close:
                groupLayout.setVisibility(View.GONE);
                break;
            // Reward: fast taps are dropped, the keyboard closes, the author cannot reward their
            // own dynamic, and signed-out users are sent to login. Otherwise the reward dialog
            // opens.
            case com.norvozo.app.R.id.iv_shang:
            case com.norvozo.app.R.id.ll_shang:
                {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    if (myMemberId.equals(authorId)) {
                        Toast.makeText(this, com.norvozo.app.R.string.no_reward_yourself, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (AppUtils.getToken().equals("")) {
                        startActivity(new Intent(this, LoginActivity.class));
                        break;
                    }
                    // The reward dialog gets type 0, the dynamic id, the author's photo, a zero
                    // argument and the author's auth flag.
                    DialogUtils.getInstance().showRewardDialog(this, "0", dynamicId, dynamicDetail.getMemPhoto(), 0,
                            dynamicDetail.getMemberAuth(), new DialogUtils.OnRewardListener() {
                        @Override
                        public void onReward(String rewardMessage, String price) {
                            // After a reward the detail is reloaded, and a reward comment is sent
                            // through CommentSender with type 1 and no target comment. It uses the
                            // reward message, or a default text when the message is empty.
                            // commentType stays 1 until the send button sets it back to 0.
                            ActiveListDetailActivity.this.getDetail();
                            ActiveListDetailActivity.this.commentId = "";
                            ActiveListDetailActivity.this.commentType = "1";
                            String text = StringUtils.isEmpty(rewardMessage)
                                    ? ActiveListDetailActivity.this.getString(com.norvozo.app.R.string.str_like_shang)
                                    : rewardMessage;
                            CommentSender sender = CommentSender.getInstance();
                            ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                            sender.send(activity, text, price, "1", activity.dynamicId, ActiveListDetailActivity.this.replyUserId,
                                    new CommentSender.OnCommentListener() {
                                @Override
                                public void onCommentSuccess(CommentBean bean) {
                                    // Same count rule as sendComment, server count plus one, but
                                    // it is also written into the count label in parentheses, for
                                    // example (5). Message 108 then reloads comments and detail.
                                    ActiveListDetailActivity.this.dataChanged = true;
                                    ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                    activity.commentCount = activity.dynamicDetail.getComment();
                                    ActiveListDetailActivity.this.commentCount += 1;
                                    ActiveListDetailActivity.this.commentCountLabel.setText("(" + ActiveListDetailActivity.this.commentCount + ")");
                                    ActiveListDetailActivity.this.inputManager.hideSoftInputFromWindow(
                                            ActiveListDetailActivity.this.commentEdit.getWindowToken(), 0);
                                    ActiveListDetailActivity.this.commentEdit.clearFocus();
                                    ActiveListDetailActivity.this.commentEdit.setText("");
                                    ActiveListDetailActivity.this.commentEdit.setHint(ActiveListDetailActivity.this.getResources()
                                            .getString(com.norvozo.app.R.string.say_something));
                                    Message message = new Message();
                                    message.what = 108;
                                    ActiveListDetailActivity.this.handler.sendMessage(message);
                                    ActiveListDetailActivity.this.commentAdapter.notifyDataSetChanged();
                                    ActiveListDetailActivity.this.commented = true;
                                }
                            });
                            // joinedGroups is reloaded from the chat client after the reward when
                            // the user is signed in.
                            if (LoginManager.isLogin()) {
                                ActiveListDetailActivity.this.joinedGroups = EMClientUtils.getInstance().groupManager()
                                        .getAllGroups();
                            }
                        }
                    });
                    break;
                }
            // Store toggle: after the login and double-tap checks, IsCollect 0 stores and any
            // other non-empty value cancels. An empty value, as right after message 106 or 107,
            // does nothing.
            case com.norvozo.app.R.id.iv_store:
            case com.norvozo.app.R.id.ll_store:
            case com.norvozo.app.R.id.rl_praise_im:
                if (!AppUtils.checkNotLogin(this)) {
                    if (AppUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!StringUtils.isEmpty(dynamicDetail.getIsCollect())) {
                        if (dynamicDetail.getIsCollect().equals("0")) {
                            storeDynamic();
                            break;
                        }
                        cancelStore();
                    }
                }
                break;
            // Back in the title bar stops this screen's music animation and finishes. The keyboard
            // and focus are cleared after finish is requested.
            case com.norvozo.app.R.id.left_tv:
                {
                    WXRecoverActivity();
                    MusicAnimHelper.getInstance().stop(ActiveListDetailActivity.class.getSimpleName());
                    finish();
                    inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    commentEdit.clearFocus();
                    break;
                }
            case com.norvozo.app.R.id.ll_music:
                DialogUtils.getInstance().showMusicDialog(this, true, "");
                break;
            // Privacy toggle from the menu popup. The popup is dismissed here at once, and
            // changePrivateState dismisses it again on success.
            case com.norvozo.app.R.id.ll_public:
                changePrivateState(dynamicDetail, menuPopup);
                menuPopup.dismiss();
                break;
            case com.norvozo.app.R.id.ll_share:
                {
                    inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    showShareDialog();
                    menuPopup.dismiss();
                    break;
                }
            // The same store toggle from the count text. It uses ClickUtils for repeated taps and
            // compares IsCollect with 0 without first checking for an empty value.
            case com.norvozo.app.R.id.praise_tv_person:
                if (!AppUtils.checkNotLogin(this)) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (dynamicDetail.getIsCollect().equals("0")) {
                        storeDynamic();
                        break;
                    }
                    cancelStore();
                }
                break;
            // The title bar's right button opens the more-options dialog for the current detail.
            case com.norvozo.app.R.id.right_tv:
                showMoreDialog(dynamicDetail, view);
                break;
            case com.norvozo.app.R.id.right_tv1:
                {
                    inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    showShareDialog();
                    menuPopup.dismiss();
                    break;
                }
            // Card tap, in priority order: long article by content id, then model 6 group
            // activity, then a non-base skill, then the seller's home page for a base skill. A
            // non-base skill opens the job page when SkAuth is 1 and status is not 0, and shows a
            // toast otherwise. A model 8 card has its own listener and does not reach this case.
            case com.norvozo.app.R.id.rl_longtext:
                if (!TextUtils.isEmpty(dynamicDetail.getContentId())) {
                    LongArticleDetailActivity.newInstance(getContext(), 2, "", dynamicDetail.getContentId(), "", false, "");
                    return;
                }
                if (!StringUtils.isEmpty(dynamicDetail.getModel()) && dynamicDetail.getModel().equals("6")) {
                    openGroupActivity(dynamicDetail.getGroupActivityWebsite(), dynamicDetail.getGroupActivityId());
                    return;
                }
                if (!dynamicDetail.isBaseSkill()) {
                    if (dynamicDetail.getSkAuth().equals("1")) {
                        intent.setClass(this, JobPageActivity.class);
                        intent.putExtra("id", skillId);
                        // skillId from the intent wins. The detail's skill id is used only when
                        // the intent gave none and the detail's id is non-empty.
                        if (skillId == null && !dynamicDetail.getSkillId().equals("")) {
                            intent.putExtra("id", dynamicDetail.getSkillId());
                        }
                        intent.putExtra("type", "1");
                        if (dynamicDetail.getSkillStatus().equals("0")) {
                            Toast.makeText(this, com.norvozo.app.R.string.skill_deleted_or_off, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        startActivity(intent);
                        break;
                    }
                    Toast.makeText(this, com.norvozo.app.R.string.skills_review, Toast.LENGTH_SHORT).show();
                    break;
                }
                AppUtils.openUserHome(this, dynamicDetail.getSellerId());
                break;
            // Send: signed-out users go to login with backType 0. A default hint means no reply
            // target, so commentId is cleared. commentType 0 and notifyList false are set so the
            // success path notifies the list. Empty text shows a toast, and a rapid second send is
            // refused.
            case com.norvozo.app.R.id.send_btn:
                {
                    if (!LoginManager.isLogin()) {
                        inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                        Intent loginIntent = new Intent(this, LoginActivity.class);
                        loginIntent.putExtra("backType", 0);
                        startActivity(loginIntent);
                        break;
                    }
                    commentContent = commentEdit.getText().toString();
                    if (commentEdit.getHint().equals(getString(com.norvozo.app.R.string.say_something))) {
                        commentId = "";
                    }
                    commentType = "0";
                    notifyList = false;
                    String content = commentContent;
                    if (content != null && !content.equals("")) {
                        if (AppUtils.isFastDoubleClick()) {
                            Toast.makeText(this, com.norvozo.app.R.string.no_click_repeatedly, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Typed comments go out with an empty price and coin type 1.
                        sendComment(commentContent, "", "1");
                        break;
                    }
                    ToastUtils.showToast(this, getString(com.norvozo.app.R.string.content_cannot_empty));
                    break;
                }
            // Follow from the menu: signed-out users go to login, otherwise followMember toggles
            // the author. The popup is dismissed in every branch.
            case com.norvozo.app.R.id.tv_attention:
                if (AppUtils.getToken().equals("")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (dynamicDetail != null) {
                    if (AppUtils.getToken().equals(dynamicDetail.getMemberId())) {
                        Toast.makeText(this, com.norvozo.app.R.string.focus_on_yourself, Toast.LENGTH_LONG).show();
                    } else {
                        followMember(dynamicDetail);
                    }
                }
                menuPopup.dismiss();
                break;
            // Shield from the menu. IsShield 0 refuses the user's own dynamic and otherwise asks
            // for confirmation before shielding the author. Any other value removes the shield at
            // once and dismisses the popup.
            case com.norvozo.app.R.id.tv_black:
                {
                    if (AppUtils.getToken().equals("")) {
                        startActivity(new Intent(this, LoginActivity.class));
                        break;
                    }
                    DynamicDetailListBean detail = dynamicDetail;
                    if (detail != null) {
                        if (detail.getIsShield().equals("0")) {
                            if (AppUtils.getUserId(this).equals(authorId)) {
                                Toast.makeText(this, com.norvozo.app.R.string.shield_yourself, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage(com.norvozo.app.R.string.isshield);
                            builder.setNegativeButton(com.norvozo.app.R.string.str_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton(com.norvozo.app.R.string.str_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActiveListDetailActivity activity = ActiveListDetailActivity.this;
                                    activity.shieldMember(activity.authorId);
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                            break;
                        }
                        cancelShield(authorId);
                        menuPopup.dismiss();
                    }
                    break;
                }
            case com.norvozo.app.R.id.tv_collection:
                {
                    if (AppUtils.getToken().equals("")) {
                        startActivity(new Intent(this, LoginActivity.class));
                        break;
                    }
                    DynamicDetailListBean detail = dynamicDetail;
                    if (detail != null) {
                        collectDynamic(detail, menuPopup);
                    }
                    break;
                }
            // Delete asks for confirmation, then dismisses the popup and deletes with callback
            // type 0 so listeners can drop the item.
            case com.norvozo.app.R.id.tv_delete:
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(com.norvozo.app.R.string.isdelete);
                    builder.setNegativeButton(com.norvozo.app.R.string.str_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(com.norvozo.app.R.string.str_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActiveListDetailActivity.this.menuPopup.dismiss();
                            DianDianBean dianDianBean = new DianDianBean();
                            dianDianBean.setId(ActiveListDetailActivity.this.dynamicId);
                            dianDianBean.setCallBackType("0");
                            ActiveListDetailActivity.this.deleteDynamic(ActiveListDetailActivity.this.dynamicDetail, dianDianBean);
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    break;
                }
            // Report: signed-out users get a dialog whose yes button opens login. Signed-in users
            // cannot report their own dynamic; otherwise ReportDialog opens with type 4. The popup
            // is dismissed after either path unless the self-report toast returned early.
            case com.norvozo.app.R.id.tv_report:
                if (StringUtils.isEmpty(AppUtils.getToken())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(com.norvozo.app.R.string.isreport);
                    builder.setNegativeButton(com.norvozo.app.R.string.str_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {}
                    });
                    builder.setPositiveButton(com.norvozo.app.R.string.str_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent loginIntent = new Intent(ActiveListDetailActivity.this, LoginActivity.class);
                            ActiveListDetailActivity.this.startActivity(loginIntent);
                        }
                    });
                    builder.show();
                } else {
                    if (myMemberId.equals(authorId)) {
                        Toast.makeText(this, com.norvozo.app.R.string.report_yourself, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ReportDialog.show(this, dynamicId, "4");
                }
                menuPopup.dismiss();
                break;
            // Skill text: any gostype other than 0 follows the group rule. Type 2 opens the chat
            // when joined, the group space when not and login when signed out, and other values do
            // nothing. Gostype 0 opens the skill page with the same SkAuth and status rules as the
            // card.
            case com.norvozo.app.R.id.tv_skill_dynamic:
                if (!dynamicDetail.getGostype().equals("0")) {
                    if (dynamicDetail.getGostype().equals("2")) {
                        List<EMGroup> groups = joinedGroups;
                        if (groups != null && groups.size() > 0) {
                            int joined = 0;
                            for (; index < joinedGroups.size(); index++) {
                                if (joinedGroups.get(index).getGroupId().equals(dynamicDetail.groupid.replace("", ""))) {
                                    joined = 1;
                                }
                            }
                            index = joined;
                        }
                        if (LoginManager.isLogin()) {
                            if (index != 0) {
                                Intent chatIntent = new Intent();
                                chatIntent.setClass(this, ChatActivity.class);
                                chatIntent.putExtra("groupId", dynamicDetail.groupid.replace("", ""));
                                chatIntent.putExtra("chatType", 2);
                                startActivity(chatIntent);
                                break;
                            }
                            CommunitySpaceActivity.newInstance(this, dynamicDetail.groupid);
                            break;
                        }
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    break;
                }
                if (dynamicDetail.getSkAuth().equals("1")) {
                    intent.setClass(this, JobPageActivity.class);
                    intent.putExtra("id", skillId);
                    if (skillId == null && !dynamicDetail.getSkillId().equals("")) {
                        intent.putExtra("id", dynamicDetail.getSkillId());
                    }
                    intent.putExtra("type", "1");
                    if (dynamicDetail.getSkillStatus().equals("0")) {
                        Toast.makeText(this, com.norvozo.app.R.string.skill_deleted_or_off, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    startActivity(intent);
                    break;
                }
                Toast.makeText(this, com.norvozo.app.R.string.skills_review, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the views and the keyboard-close listener, computes the keyboard threshold and reads
     * the optional group id. It then logs the detail page's analytics event through
     * AnalyticsUtils. The first detail request comes from onResume, which follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        addLayoutChangeListener();
        initKeyboardThreshold();
        // isGroupShare is read only when groupId is present. Without a group id it stays false and
        // showGroupInfo shows no banner.
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
            if (getIntent().hasExtra("isGroupShare")) {
                isGroupShare = getIntent().getBooleanExtra("isGroupShare", false);
            }
        }
        initView();
        addLayoutChangeListener();
        AnalyticsUtils.onEvent(getContext(), YMengEventIDEnum.s_community_news_details.getEventID());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A hardware back key-down hides the keyboard, clears focus, stops this screen's music
     * animation and finishes. It returns true so the default back handling does not also run, and
     * other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            inputManager.hideSoftInputFromInputMethod(commentEdit.getWindowToken(), 0);
            commentEdit.clearFocus();
            WXRecoverActivity();
            MusicAnimHelper.getInstance().stop(ActiveListDetailActivity.class.getSimpleName());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posted with zero delay, so it runs on the next Handler turn. It ends the list's load-more
     * state first, then either requests the next page (page 2 after a full page 1 of 10) or shows
     * the no-more-data toast.
     */
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActiveListDetailActivity.this.commentListView.stopLoadMore();
                if (!ActiveListDetailActivity.this.noMoreComments) {
                    ActiveListDetailActivity.this.pageIndex += 1;
                    ActiveListDetailActivity.this.getCommentList(true);
                } else {
                    Toast.makeText(ActiveListDetailActivity.this, com.norvozo.app.R.string.no_more_data, Toast.LENGTH_SHORT).show();
                }
            }
        }, 0L);
    }

    /**
     * Reloads the detail on every resume, the first included, so returning from another screen
     * re-renders the body. The chat group list is refreshed only for signed-in users.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDetail();
        if (LoginManager.isLogin()) {
            joinedGroups = EMClientUtils.getInstance().groupManager().getAllGroups();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reply callback for an item inside a comment's reply list. It works like onReplyClick but
     * does not skip the user's own comments.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onItemReplyClick(int position, View view, String nickname, String replyCommentId, String memberId) {
        showKeyboard(commentEdit.isFocused());
        if (StringUtils.isEmpty(AppUtils.getToken())) {
            ToastUtils.showToast(this, "\u60a8\u8fd8\u672a\u767b\u5f55\uff0c\u4e0d\u80fd\u56de\u590d\uff01");
        } else if (commentList.size() != 0) {
            commentId = replyCommentId;
            commentType = "0";
            replyUserId = memberId;
            if (position >= 0) {
                String hint = replyHint = String.format(getString(com.norvozo.app.R.string.reply), nickname);
                commentEdit.setHint(hint);
                commentEdit.requestFocus();
                EditText text = commentEdit;
                text.setSelection(text.getText().length());
            } else {
                commentEdit.setText("");
                commentEdit.setHint(getResources().getString(com.norvozo.app.R.string.say_something));
            }
        }
    }

    @Override
    public void onRefresh() {}
}
