/*
 * Drives the screen for one chatroom broadcast. It fetches the room's detail over HTTP, then shows
 * a reservation panel, plays a live stream or plays recorded videos, with a tabbed pager of
 * details, comments, chat and course pages below the player. Control runs onCreate, initView,
 * loadChatroomDetail, onDetailLoaded, refreshDetailViews and playVideo; player callbacks then
 * start preview limits or progress polling, or join the chat room, whose messages reach
 * handleChatMessage on the UI thread. The fields detailBean and playType (-1 none, 1 live, 2
 * video) are shared by most handlers, and detailBean stays null until the detail request succeeds.
 * Non-buyers get a 60-second preview, limited by a CountDownTimer for live streams and by the
 * polling loop for videos. Full screen, landscape, the course and cart panel, casting and the
 * floating-window hand-off are switched from onClick, and lifecycle and phone-state events pause
 * or resume playback.
 */
package com.norvozo.app.activitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.easemob.chatuidemo.utils.EMClientUtils;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.beans.ChatRoomUserInfoBean;
import com.norvozo.app.beans.ChatroomDetailBean;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.beans.LiveChatRoomMsgList;
import com.norvozo.app.beans.LiveParamBean;
import com.norvozo.app.beans.LivingMemberData;
import com.norvozo.app.beans.MemberBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.cast.dlna.CastManager;
import com.norvozo.app.common.log.util.LogHelper;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragment.ChatFragment;
import com.norvozo.app.fragment.CommentFragment;
import com.norvozo.app.fragment.CourseCartFragment;
import com.norvozo.app.fragment.FragmentListeners;
import com.norvozo.app.fragment.VideoDetailFragment;
import com.norvozo.app.fragment.WebViewFragment;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.live.receiver.Observer;
import com.norvozo.app.live.receiver.PhoneCallStateObserver;
import com.norvozo.app.live.sdk.LivePlayer;
import com.norvozo.app.live.sdk.PlayerFactory;
import com.norvozo.app.live.sdk.PlayerListener;
import com.norvozo.app.live.sdk.VideoPlayer;
import com.norvozo.app.live.sdk.VideoSurface;
import com.norvozo.app.live.sdk.model.PlayerInfo;
import com.norvozo.app.live.sdk.model.PlayerOptions;
import com.norvozo.app.live.sdk.model.PlayerState;
import com.norvozo.app.live.sdk.model.VideoBufferStrategy;
import com.norvozo.app.live.sdk.model.VideoScaleMode;
import com.norvozo.app.live.sdk.view.AdvanceTextureView;
import com.norvozo.app.live.services.PlayerService;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.publicClass.BuyClassActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.AccessChecker;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.AudioPlayerManager;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.utils.FloatWindowManager;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.AnimUtils;
import com.norvozo.app.utils.LogUtils;
import com.norvozo.app.utils.NetworkUtils;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.ToastUtils2;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.LiveLikeView.KsgLikeView;
import com.norvozo.app.widget.PullRefreshLayoutView;
import com.norvozo.app.widget.YBAvatarImage;
import com.netease.demo.live.adapter.LivePhotoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for most of its views, so onClick dispatches on view id. The
 * static isLandscape and isFloating flags are shared by all instances, and onDestroy resets both.
 */
public class LiveDetailActivity extends BaseActivity implements View.OnClickListener{
    private CheckBox playPauseCheckBox;
    private ImageView leftButton;
    private View errorLayout;
    /**
     * Set true when full screen rotates to landscape (screenType "1"), and back to false on
     * full-screen close and in onDestroy. collapseCourseCart and setCartFragment pick slide
     * direction and panel size from it.
     */
    public static boolean isLandscape = false;
    /**
     * Set true just before playback is handed to the floating window, and cleared in onDestroy.
     */
    public static boolean isFloating = false;
    private View voiceView;
    private RelativeLayout playLayout;
    /**
     * Playback position in milliseconds passed in by startLiveFromFloat. The video onPlaybackStart
     * callback seeks to it once and then zeroes it, so a later restart does not jump back.
     */
    private long seekToTime;

    private LinearLayout progressLayout;
    private ImageView pauseButton;
    private TextView reservationButton;
    private TextView refreshButton;
    private TextView totalTimeView;
    /**
     * Polling loop for video progress, driven by message what=1. Each tick refreshes the seek bar
     * and time labels and reschedules itself one second later, so callers run removeMessages(1)
     * before sending to keep a single loop alive. The handler is created with the activity on the
     * main thread, so its messages run there.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    double pos = updateProgress();
                    // A non-buyer in preview mode is held to 60 seconds of video; buyers and
                    // non-preview playback just keep polling.
                    if (detailBean.getData().getIsBuy().equals("0") && isPreviewing) {
                        // Rounds the position to whole seconds. At 59,499 ms, (int)(59.499 + 0.5)
                        // = 59 and polling goes on; at 59,500 ms the result is 60 and the preview
                        // ends.
                        if ((int) (pos / 1000.0 + 0.5)>=60){
                            // Stopping without rescheduling ends the loop. onPreviewEnded then
                            // locks the player area and offers the purchase dialog.
                            videoPlayer.stop();
                            onPreviewEnded();
                        }else {
                            sendMessageDelayed(obtainMessage(1), 1000);
                        }
                    }else{
                        sendMessageDelayed(obtainMessage(1), 1000);
                    }

                    break;
            }
        }
    };

    /**
     * 直播对象
     */
    private LivePlayer livePlayer;
    /**
     * 直播状态监听
     */
    private VideoSurface liveStateListener;
    /**
     * Guards joinChatRoom3, so a buyer's live stream joins the chat room only on the first live
     * onPlaybackStart in this activity.
     */
    private boolean isLivePlaying = false;
    /**
     * 视频对象
     */
    private VideoPlayer videoPlayer;
    /**
     * 视频状态监听
     */
    private PlayerListener videoPlayerListener;

    private String videoUrl;
    /**
     * True once the viewer picks the preview button in the purchase dialog. refreshDetailViews
     * clears it when the detail says the room is bought, and several layout checks hide
     * full-screen, chat or course controls while it holds.
     */
    private boolean isPreviewing = false;
    /**
     * Set by onPreviewEnded. onResume reads it so a used-up preview is not restarted when the
     * screen returns.
     */
    private boolean isPreviewEnded;
    private LinearLayout courseCartContainer;
    /**
     * Sixty-second limit for live previews, created by startPreviewTimer and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Opens the room by id. groupId may be null; loadChatroomDetail then sends no group parameter,
     * because TextUtils.isEmpty treats null as empty.
     */
    public static void startLive(Activity activity, String chatroomId, String groupId) {
        Intent intent = new Intent(activity, LiveDetailActivity.class);
        intent.putExtra("chatroomId", chatroomId);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    /**
     * Like startLive, plus isGroupShare, which makes onDetailLoaded show the group badge when a
     * group detail comes back. onCreate reads that flag only when a groupId extra is present, and
     * both starters always add one.
     */
    public static void startLiveWithGroup(Activity activity, String chatroomId, String groupId, boolean isGroupShare) {
        Intent intent = new Intent(activity, LiveDetailActivity.class);
        intent.putExtra("chatroomId", chatroomId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isGroupShare", isGroupShare);
        activity.startActivity(intent);
    }

    /**
     * Reopens the room from the floating window with its play type (1 live, 2 video), the URL it
     * was playing and the position to resume. FLAG_ACTIVITY_NEW_TASK is added because Android
     * needs it when an activity is started from a non-activity context. fromFloat makes
     * refreshDetailViews resume that stream and playVideo skip the network prompt.
     */
    public static void startLiveFromFloat(Context context, int playType, String chatroomId, String videoUrl,long time) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fromFloat", true);
        intent.putExtra("playType", playType);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("chatroomId", chatroomId);
        intent.putExtra("seekToTime", time);
        context.startActivity(intent);
    }

    private ImageView coverView;
    private LinearLayout titleLayout;
    private LinearLayout headLayout;
    /**
     * Server copy of the room, null until loadChatroomDetail succeeds. Handlers write follow,
     * collection, reservation and preview flags back into it, so later checks see the local change
     * without a reload.
     */
    private ChatroomDetailBean detailBean;
    private ImageView followView;
    private String chatroomId;
    private TextView peopleCountView;
    private RecyclerView photoRecyclerView;
    private LivePhotoAdapter photoAdapter;
    private ImageView livePhotoView;
    private ImageView rightButton;
    private FrameLayout chatContainer;
    /**
     * Chat page inside the tab pager. It is separate from chatRoomFragment, the overlay chat shown
     * over the player in full screen.
     */
    private ChatFragment chatFragment;
    private AdvanceTextureView textureView;
    private ImageView smallBgView;
    private ImageView smallScreenButton;
    private SeekBar progressSeekBar;
    private TextView currentTimeView;
    private ImageView fullScreenButton;
    private ImageView loadingView;
    private ImageView fullCloseButton;
    private ImageView shareButton;
    private LinearLayout reservationLayout;
    private TextView startTimeView;
    private RelativeLayout operationLayout;
    /**
     * Overlay chat placed in fl_chat_room and created lazily by the first playVideo call. Messages
     * sent from it are copied into chatFragment, and entering full screen copies chatFragment's
     * history into it.
     */
    private ChatFragment chatRoomFragment;
    private CommentFragment commentFragment;
    private VideoDetailFragment videoDetailFragment;
    private ImageView tipButton;
    private ImageView tipTopButton;
    private ImageView praiseButton;
    private RelativeLayout detailLayout;
    /**
     * Running like count shown in likeCountView. Taps and incoming type "2" messages raise it;
     * type "14" messages replace it.
     */
    private int likeTotal = 0;
    private TextView likeCountView;

    /**
     * Viewer count shown in peopleCountView. loadMembers seeds it and updateMemberList adjusts it
     * as members join and leave.
     */
    private int peopleCount = 0;

    private ArrayList<String> tabTitles = new ArrayList<>();
    private MagicIndicator magicIndicator;
    private ChatPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private int currentPage;
    /**
     * Which player is active: -1 before anything plays, 1 after playVideo starts the live player,
     * 2 after it starts the video player. Click, resume, cast and phone-state handlers branch on
     * it.
     */
    private int playType = -1;
    private String groupId;
    /**
     * startFloatService checks autoPlay and autoPlayEnabled together to decide whether
     * PlayerService starts. autoPlayEnabled also feeds PlayerOptions.autoPlay in playVideo.
     */
    private boolean autoPlay = true;
    private boolean isManualPlay;
    private UserInfoBean userInfo;
    private ImageView groupCloseButton;
    private LinearLayout groupLayout;
    private CircleImageView groupImageView;
    private EMMessageListener messageListener;

    private boolean isFullScreen = false;
    private ImageView exitView;
    private TextView exitButton;
    /**
     * True while a chat or comment input opened from a fragment is active. During that time
     * onPause leaves playback running. onActivityResult clears it for request codes 20 to 22.
     */
    public boolean chatInputActive = false;
    /**
     * While the cast overlay is shown, onResume leaves both players alone. The exit-cast button
     * clears it.
     */
    private boolean isCastScreenShown;
    private RelativeLayout castScreenLayout;
    private ImageView castScreenButton;
    private ImageView shoppingCartButton;
    private PullRefreshLayoutView.RotatingProgressDrawable loadingDrawable;
    /**
     * True when the screen was opened from the floating window. While it holds, playVideo skips
     * the mobile-network prompt. The first video playback start or chat-room join clears it.
     */
    public boolean fromFloat;
    private CourseCartFragment shoppingCartFragment;
    private RelativeLayout courseCartLayout;
    private RelativeLayout liveDetailLayout;
    private ImageView openArrowButton;
    /**
     * Whether the portrait course or cart panel is at expandedHeight. The arrow button toggles
     * between the two heights set in onCreate, 283 dp and 545 dp.
     */
    private boolean isCourseCartOpen;
    private int collapsedHeight;
    private int expandedHeight;
    private WebViewFragment courseFragment;
    private LottieAnimationView voiceAnimation;
    private KsgLikeView likeView;
    private boolean autoPlayEnabled = true;
    private String memberRole;
    /**
     * Player height in portrait, nine sixteenths of the display height; a 2340 px screen gives
     * 1316 px. Full-screen close restores playLayout to this value.
     */
    private int screenHeight;
    private ImageView courseButton;
    private boolean isGroupShare;
    /**
     * Last video chosen in the detail tab. The big play icon and the play checkbox replay its URL
     * instead of the default first video.
     */
    private ChatroomDetailBean.Video selectedVideo;
    private WebViewFragment courseWebFragment;
    /**
     * Set once the viewer accepts playback off WiFi, after which checkNetworkAndPlay no longer
     * prompts in this activity. A cancelled prompt leaves it false, so the prompt shows again next
     * time.
     */
    private boolean wifiConfirmed = false;


    /**
     * Pages from a fixed fragment list. A null list gives zero pages and getItem returns null. The
     * list order must match tabTitles in initView, because titles are looked up by the same index.
     */
    private class ChatPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<Fragment> fragments;

        public ChatPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
            super(fragmentManager);
            this.fragments = list;
        }

        @Override
        public int getCount() {
            List<Fragment> list = this.fragments;
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            List<Fragment> list = this.fragments;
            if (list == null) {
                return null;
            }
            return list.get(position);
        }
    }

    /**
     * Only the first like in this activity sends the tip with the first-time flag set.
     */
    private boolean firstLikeTip = true;
    /**
     * Broadcasts MsgEvent 214 with callback type "2", carrying this room's current follow,
     * collection and visibility state, so any EventBus subscriber can mirror it. detailBean must
     * already be loaded.
     */
    private void postDetailUpdate() {
        MsgEvent msgEvent = new MsgEvent();
        msgEvent.setMsg(214);
        DianDianBean dianDianBean = new DianDianBean();
        dianDianBean.setCallBackType("2");
        dianDianBean.setIsFollow(this.detailBean.getData().getIsFollow());
        dianDianBean.setIsCollect(this.detailBean.getData().getIsCollection());
        dianDianBean.setPrivateState(this.detailBean.getData().getIsShow());
        dianDianBean.setId(this.chatroomId);
        msgEvent.setDianDianBean(dianDianBean);
        this.eventBus.post(msgEvent);
    }

    /**
     * Runs after a successful detail fetch. It stores the member role when group share info
     * exists, then waits for showGroupAuthority to call back. At that point it loads the share
     * icon, binds the views (which may start playback) and passes the course parameters to the
     * course tab. The group badge is shown only for a group share with a non-null group detail.
     */
    public void onDetailLoaded(ChatroomDetailBean chatroomDetail) {
        final ChatroomDetailBean chatroomDetail1 = chatroomDetail;
        if (chatroomDetail1.getData().getShareGroupInfo()!= null) {
            memberRole=chatroomDetail1.getData().getShareGroupInfo().getMemberRole();
        }
        showGroupAuthority(chatroomDetail1.getData().getShareGroupInfo(), new GroupDetailListener() {
            @Override
            public void onResult(GroupSpaceDetailBean.GroupSpaceDetail groupDetail) {
                loadShareIcon(chatroomDetail1.getData().getMemberId());
                refreshDetailViews();
                courseWebFragment.setParam(chatroomDetail1.getData().getChatroomCourseWebUrlParam());
                if (groupDetail != null) {
                    if (isGroupShare){
                        groupLayout.setVisibility(View.VISIBLE);
                        ImageLoader.loadGroupImage(LiveDetailActivity.this,groupDetail.getGroupImage(),groupImageView);
                    }

                }

            }
        });
    }

    /**
     * Asks the share template API for the anchor's share state. States "1", "2" and "3" all show
     * the red share icon; any other state shows the default icon.
     */
    private void loadShareIcon(String memberId) {
        PublicAPIUtils.getInstance(mContext).getShareTemplate(PublicAPIUtils.ShareType.Live, memberId, new PublicAPIUtils.ShareCallback() {
            @Override
            public void onResult(String state) {
                if (state.equals("1")) {
                    shareButton.setImageResource(R.mipmap.live_share_red);
                } else if (state.equals("2")) {
                    shareButton.setImageResource(R.mipmap.live_share_red);
                } else if (state.equals("3")) {
                    shareButton.setImageResource(R.mipmap.live_share_red);
                } else {
                    shareButton.setImageResource(R.mipmap.live_share1);
                }
            }
        });
    }

    /**
     * Callback given to the share dialog each time it opens. Only onMessage and onShare do any
     * work.
     */
    private ShareDialogManager.ShareCallback shareListener = new ShareDialogManager.ShareCallback() {

        @Override
        public void onMessage(String msg) {
            DialogMessages.showMessage(this, msg);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onShare(ShareBean shareData) {
            // Builds the payload ShareUtils expects: description, title and URL from the dialog,
            // the room's back image, the group id, and a nested key_shareEvent object with
            // shareType "5" and the room id under both Cid and chatroomId. If a put throws, the
            // exception is printed and whatever was added so far is still shared.
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("shareDetail", shareData.getShareDesc());
                jSONObject.put("shareImage", LiveDetailActivity.this.detailBean.getData().getBackImage());
                jSONObject.put("shareTitlt", shareData.getShareTitle());
                jSONObject.put("shareUrl", shareData.getShareUrl());
                jSONObject.put("groupId", LiveDetailActivity.this.groupId);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("shareType", "5");
                jSONObject2.put("Cid", LiveDetailActivity.this.chatroomId);
                jSONObject2.put("chatroomId", LiveDetailActivity.this.chatroomId);
                jSONObject.put("key_shareEvent", jSONObject2);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            ShareUtils.share(LiveDetailActivity.this.getContext(), LiveDetailActivity.this.detailBean.getData().getChanelName(), jSONObject, LiveDetailActivity.this.eventBus);
        }
    };
    /**
     * Registered in onCreate and unregistered in onDestroy through register(observer, false).
     * Event 0 starts and event 1 stops whichever player playType points to; other values change
     * nothing. A player that is still null is skipped.
     */
    private Observer<Integer> phoneCallObserver = new Observer<Integer>() {

        @Override
        public void onEvent(Integer num) {
            if (num.intValue() == 0) {
                if (LiveDetailActivity.this.playType == 1) {
                    if (LiveDetailActivity.this.livePlayer != null) {
                        LiveDetailActivity.this.livePlayer.start();
                    }
                } else if (LiveDetailActivity.this.playType == 2) {
                    if (LiveDetailActivity.this.videoPlayer != null) {
                        LiveDetailActivity.this.videoPlayer.start();
                    }
                }
            } else if (num.intValue() == 1) {
                if (LiveDetailActivity.this.playType == 1) {
                    if (LiveDetailActivity.this.livePlayer != null) {
                        LiveDetailActivity.this.livePlayer.stop();
                    }
                } else if (LiveDetailActivity.this.playType == 2) {
                    if (LiveDetailActivity.this.videoPlayer != null) {
                        LiveDetailActivity.this.videoPlayer.stop();
                    }
                }
            } else {
                String message = "localPhoneObserver onEvent " + num;
            }
        }
    };


    /**
     * Called on the UI thread for each chat-room message. Messages for other rooms, without a data
     * attribute, or whose data does not parse are dropped. The rest are dispatched on msgType, and
     * type "3" is ignored entirely.
     */
    public void handleChatMessage(EMMessage eMMessage) {
        // detailBean must be loaded here. The listener is only registered after joinChatRoom3,
        // which itself reads the detail.
        if (eMMessage.getTo().equals(this.detailBean.getData().getChatroomEasemobId())) {
            String stringAttribute = eMMessage.getStringAttribute("data", "");
            if (!TextUtils.isEmpty(stringAttribute)) {
                LiveChatRoomMsgList liveChatRoomMsgList = JsonUtils.fromJson(stringAttribute, new TypeToken<LiveChatRoomMsgList>() {
                });
                if (liveChatRoomMsgList != null) {
                    liveChatRoomMsgList.setMsgId(eMMessage.getMsgId());
                    if (!liveChatRoomMsgList.getMsgType().equals("3")) {
                        if (liveChatRoomMsgList.getMsgType().equals("8")) {
                            // Type "8" is a leave: the member's avatar is removed and the count
                            // updated.
                            updateMemberList(false, liveChatRoomMsgList);
                        } else if (liveChatRoomMsgList.getMsgType().equals("11")) {
                            LogUtils.log("liveChatRoomMsgList","11");
                            // Type "11" shows a dialog that cannot be dismissed, and confirming it
                            // closes this screen.
                            DialogUtils.getInstance().showOneButtonNonCancelable(getActivity(), getString(R.string.dialog_title), getString(R.string.living_end), "", new DialogUtils.ConfirmListener() {
                                @Override
                                public void onEnter() {
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }else if (liveChatRoomMsgList.getMsgType().equals("12") || liveChatRoomMsgList.getMsgType().equals("13")) {
                            if (liveChatRoomMsgList.getMsgType().equals("12")) {
                                // Type "12" reveals the cart button. Both "12" and "13" reload the
                                // cart list, but only if the cart fragment has already been
                                // created.
                                shoppingCartButton.setVisibility(View.VISIBLE);
                            }
                            if (shoppingCartFragment != null) {
                                shoppingCartFragment.refresh();
                            }
                        } else if (liveChatRoomMsgList.getMsgType().equals("2")) {
                            // For type "2", the message is added to the chats only when otherType
                            // is "1". Every type "2" message raises the like count by one and
                            // plays one like animation.
                            if (!TextUtils.isEmpty(liveChatRoomMsgList.getOtherType()) && liveChatRoomMsgList.getOtherType().equals("1")) {
                                this.chatFragment.addMessage(liveChatRoomMsgList);
                                if (isFullScreen && chatRoomFragment != null) {
                                    chatRoomFragment.addMessage(liveChatRoomMsgList);
                                }
                            }
                            likeTotal++;
                            if (likeCountView.getVisibility() != View.VISIBLE) {
                                likeCountView.setVisibility(View.VISIBLE);
                            }
                            likeCountView.setText(likeTotal + "");
                            likeView.addFavor();

                        } else if (liveChatRoomMsgList.getMsgType().equals("14")) {
                            // Type "14" carries the absolute like count in otherType, which
                            // replaces likeTotal. parseInt needs a plain decimal string there.
                            if (!TextUtils.isEmpty(liveChatRoomMsgList.getOtherType())) {
                                if (likeCountView.getVisibility() != View.VISIBLE) {
                                    likeCountView.setVisibility(View.VISIBLE);
                                }
                                likeCountView.setText(liveChatRoomMsgList.getOtherType());
                                likeTotal = Integer.parseInt(liveChatRoomMsgList.getOtherType());

                            }
                        } else {
                            if (liveChatRoomMsgList.getMsgType().equals("4")) {
                                LogUtils.log("LiveDetailActivity", "MsgType===" + liveChatRoomMsgList.getMsgType());

                                // Type "4" is a join. If it is the current user's own join, the
                                // member-list update is skipped. Any other joiner gets the text
                                // body as content, an avatar entry and the mute state. The message
                                // still reaches the chat below in both cases.
                                if (!this.userInfo.getMemberId().equals(liveChatRoomMsgList.getMemberId())) {
                                    // The cast assumes these messages carry a text body.
                                    liveChatRoomMsgList.setContent(((EMTextMessageBody) eMMessage.getBody()).getMessage());
                                    updateMemberList(true, liveChatRoomMsgList);
                                    applyMuteState(liveChatRoomMsgList.getIsMuted());
                                }
                            } else if (liveChatRoomMsgList.getMsgType().equals("5") || liveChatRoomMsgList.getMsgType().equals("6") || liveChatRoomMsgList.getMsgType().equals("7") || liveChatRoomMsgList.getMsgType().equals("9") || liveChatRoomMsgList.getMsgType().equals("10")) {
                                liveChatRoomMsgList.setContent(((EMTextMessageBody) eMMessage.getBody()).getMessage());
                                if (liveChatRoomMsgList.getMsgType().equals("10")) {
                                    applyMuteState(liveChatRoomMsgList.getIsMuted());
                                }
                            }
                            // Every message reaching this branch goes to the tab chat, and also to
                            // the overlay chat while full screen is on.
                            this.chatFragment.addMessage(liveChatRoomMsgList);
                            if (isFullScreen && chatRoomFragment != null) {
                                chatRoomFragment.addMessage(liveChatRoomMsgList);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a reservation toggle: type "1" reserves and "0" cancels, and onClick flips the current
     * isReserve to choose it. Success updates the button label and stores the type in detailBean,
     * so the next tap flips back. Failure only shows the server message.
     */
    private void requestReserve(final String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("chatroomId", this.chatroomId);
        hashMap.put("token", AppUtils.getToken());
        HttpClient.getInstance(getContext()).request(ApiUrls.LIVE_RESERVE, hashMap, new ParentBean(), new HttpCallback3() {

            @Override
            public void failed(String msg) {
                ToastUtils2.getInstance().show(LiveDetailActivity.this.getContext(), msg);
            }

            @Override
            public void success(Object bean) {
                if (type.equals("1")) {
                    reservationButton.setText(getString(R.string.live_reserved));
                } else {
                    reservationButton.setText(getString(R.string.live_reservation));
                }
                LiveDetailActivity.this.detailBean.getData().setIsReserve(type);
            }
        });
    }

    /**
     * Creates the chat listener once and adds it to the chat manager. joinChatRoom3 calls this
     * after a successful join, and onDestroy removes the listener.
     */
    public void registerMessageListener() {
        if (this.messageListener == null) {
            this.messageListener = new EMMessageListener() {

                @Override
                public void onMessageReceived(List<EMMessage> list) {
                    // Only chat-room messages are handled. Each is posted to the UI thread,
                    // because handleChatMessage changes views and fragments.
                    for (final EMMessage eMMessage : list) {
                        if (eMMessage.getChatType() == EMMessage.ChatType.ChatRoom) {
                            synchronized (LiveDetailActivity.class) {
                                LiveDetailActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        LiveDetailActivity.this.handleChatMessage(eMMessage);
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void onCmdMessageReceived(List<EMMessage> list) {
                }

                @Override
                public void onMessageRead(List<EMMessage> list) {
                }

                @Override
                public void onMessageDelivered(List<EMMessage> list) {
                }

                @Override
                public void onMessageRecalled(List<EMMessage> list) {
                }

                @Override
                public void onMessageChanged(EMMessage eMMessage, Object obj) {
                }
            };
        }
        EMClientUtils.getInstance().chatManager().addMessageListener(this.messageListener);
    }

    /**
     * new Handler() binds to the calling thread's looper. The callers here run on the UI thread,
     * so both chat fragments get the mute state there, 500 ms later, with muteState passed through
     * unchanged.
     */
    private void applyMuteState(final String muteState) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                chatFragment.setMuteState(muteState);
                if (chatRoomFragment != null) {
                    chatRoomFragment.setMuteState(muteState);
                }
            }
        }, 500);
    }

    /**
     * Reads progress, position and duration from the video player and pushes them to the seek bar
     * and time labels. It returns the position in milliseconds, or 0 when there is no player. The
     * bar and total label wait until duration is positive, so a video whose length is not yet
     * known leaves them unchanged.
     */
    private long updateProgress() {
        VideoPlayer videoPlayer2 = this.videoPlayer;
        if (videoPlayer2 == null) {
            return 0;
        }
        int progress = (int) videoPlayer2.getProgress();
        int currentPosition = (int) videoPlayer2.getCurrentPosition();
        int duration = (int) videoPlayer2.getDuration();
        SeekBar seekBar = this.progressSeekBar;
        if (seekBar != null && duration > 0) {
            seekBar.setProgress(progress);
        }
        TextView textView = this.totalTimeView;
        if (textView != null && duration > 0) {
            textView.setText(formatTime(duration));
        }
        TextView textView2 = this.currentTimeView;
        if (textView2 != null) {
            textView2.setText(formatTime(currentPosition));
        }
        return currentPosition;
    }

    /**
     * Ends a preview. It leaves full screen first through the close button so the layout is
     * restored, and marks the preview used locally. The player area is locked behind the cover and
     * the big play icon. A purchase dialog follows, and its confirm opens the purchase screen.
     */
    private void onPreviewEnded() {
        if (isFullScreen) {
            fullCloseButton.performClick();
        }
        isPreviewEnded = true;
        playLayout.setClickable(false);
        coverView.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        fullScreenButton.setVisibility(View.GONE);
        smallScreenButton.setVisibility(View.GONE);
        detailBean.getData().setIsPreviewed("1");
        DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), "", getString(R.string.live_has_take_look), getString(R.string.buy_1), getString(R.string.cancel), false, new DialogUtils.ConfirmListener() {

            @Override
            public void onEnter() {
                BuyClassActivity.start5(getActivity(), 2, detailBean, chatroomId, groupId);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Small-screen control layout for live playback: hides the header and overlay bar, shows the
     * title bar, and hides the progress bar. The full-screen button stays hidden during a first
     * preview, and the floating-window button appears only for buyers.
     */
    private void restoreLayout() {
        LinearLayout linearLayout = this.headLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        this.operationLayout.setVisibility(View.GONE);
        this.smallBgView.setVisibility(View.VISIBLE);
        if (this.detailBean.getData().getIsBuy().equals("0") && this.detailBean.getData().getIsPreviewed().equals("0") && this.isPreviewing) {
            this.fullScreenButton.setVisibility(View.GONE);
        } else {
            this.fullScreenButton.setVisibility(View.VISIBLE);
        }
        if (this.detailBean.getData().getIsBuy().equals("1")) {
            this.smallScreenButton.setVisibility(View.VISIBLE);
        } else {
            this.smallScreenButton.setVisibility(View.GONE);
        }
        this.titleLayout.setVisibility(View.VISIBLE);
        this.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Clears only FLAG_FULLSCREEN by ANDing the flags with its complement. Writing the attributes
     * back is what makes the window apply the change. setFullscreenFlag is the matching OR.
     */
    private void clearFullscreenFlag() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags = attributes.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attributes);
    }

    /**
     * showProgress decides whether the progress bar is shown. In full screen the title and overlay buttons
     * are hidden. Otherwise the title and full-screen button return, and the floating-window
     * button returns only for a paid viewer.
     */
    private void setControlsVisible(boolean showProgress) {
        if (this.isFullScreen) {
            this.titleLayout.setVisibility(View.GONE);
            this.operationLayout.setVisibility(View.GONE);
            this.tipButton.setVisibility(View.GONE);
            this.fullScreenButton.setVisibility(View.GONE);
            this.smallScreenButton.setVisibility(View.GONE);
        } else {
           this.titleLayout.setVisibility(View.VISIBLE);
            this.operationLayout.setVisibility(View.GONE);
            this.fullScreenButton.setVisibility(View.VISIBLE);
            if (this.detailBean.getData().getIsBuy().equals("1")) {
                this.smallScreenButton.setVisibility(View.VISIBLE);
            } else {
                this.smallScreenButton.setVisibility(View.GONE);
            }
        }
        this.smallBgView.setVisibility(View.VISIBLE);
        if (showProgress) {
            this.progressLayout.setVisibility(View.VISIBLE);
        } else {
            this.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the more menu for this room with a DianDianBean whose group flag is "1" when a groupId
     * is set. Each callback updates the room and posts MsgEvent 214. Callback type "2" marks a
     * state change the screen keeps; type "0" marks a room that was cancelled or reported, after
     * which the screen closes.
     */
    private void showMoreDialog(final ChatroomDetailBean chatroomDetailBean, View view) {
        String groupFlag = StringUtils.isEmpty(this.groupId) ? "0" : "1";
        final DianDianBean dianDianBean = new DianDianBean(chatroomDetailBean.getData().getMemberId(), chatroomDetailBean.getData().getIsCollection(), chatroomDetailBean.getData().getIsShow(), chatroomDetailBean.getData().getIsFollow(), this.chatroomId, "6", "4", groupFlag, "0", "1", this.groupId,memberRole ,"");
        dianDianBean.setChatroomId(this.chatroomId);

        DialogUtils.getInstance();
        DialogUtils.showMoreMenu(this, dianDianBean, new DialogUtils.DianDianActionListener() {

            @Override
            public void onStatusLimited() {
                // Visibility results map onto isShow and privateState: limited gives "2", rejected
                // "1" and submitted "0".
                chatroomDetailBean.getData().setIsShow("2");
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState("2");
                msgEvent.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onCancelledAll() {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("0");
                msgEvent.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onCancelled() {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("0");
                msgEvent.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onShielded() {
            }

            @Override
            public void onReported() {
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("0");
                msgEvent.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
                finish();
            }

            @Override
            public void onRefreshed() {
                // The refresh action opens the share dialog. isFastClick drops repeated taps.
                if (!ClickUtils.isFastClick()) {
                    ShareParameterBean shareParameterBean = new ShareParameterBean();
                    shareParameterBean.setShowDialog(true);
                    shareParameterBean.setType("6");
                    shareParameterBean.setShareTypeId(LiveDetailActivity.this.chatroomId);
                    shareParameterBean.setOrderId("");
                    shareParameterBean.setGroupId(LiveDetailActivity.this.groupId);
                    ShareDialogManager.getInstance().showShareDialog(shareParameterBean, null, LiveDetailActivity.this.getContext());
                    ShareDialogManager.getInstance().setCallback(LiveDetailActivity.this.shareListener);
                }
            }

            @Override
            public void onHidden() {
            }

            @Override
            public void onStatusRejected() {
                chatroomDetailBean.getData().setIsShow("1");
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState("1");
                msgEvent.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onSubmitted() {
                chatroomDetailBean.getData().setIsShow("0");
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState("0");
                msgEvent.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onFollowChanged(String isFollow) {
                // isFollow is the state before the toggle: "0" means the anchor is now followed, and
                // any other value means unfollowed.
                if (isFollow.equals("0")) {
                    chatroomDetailBean.getData().setIsFollow("1");
                    Toast.makeText(mContext, R.string.focus_on_success, Toast.LENGTH_LONG).show();
                    if (videoDetailFragment != null) {
                        videoDetailFragment.updateStatus("2", "1");
                    }
                } else {
                    chatroomDetailBean.getData().setIsFollow("0");
                    Toast.makeText(mContext, R.string.unfollow_success, Toast.LENGTH_LONG).show();
                    if (videoDetailFragment != null) {
                        videoDetailFragment.updateStatus("2", "0");
                    }
                }
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsFollow(chatroomDetailBean.getData().getIsFollow());
                msgEvent.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onStatusChanged(String status) {
                // As in onFollowChanged, status is the collection state before the toggle, so "0"
                // means the room is now collected. updateStatus("1", …) targets the collection
                // flag, matching the codes the detail tab listener uses in initView.
                if (status.equals("0")) {
                    chatroomDetailBean.getData().setIsCollection("1");
                    Toast.makeText(mContext, getString(R.string.collection_success), Toast.LENGTH_LONG).show();
                    if (videoDetailFragment != null) {
                        videoDetailFragment.updateStatus("1", "1");
                    }
                } else {
                    chatroomDetailBean.getData().setIsCollection("0");
                    Toast.makeText(mContext, getString(R.string.cancel_succeeded), Toast.LENGTH_LONG).show();
                    if (videoDetailFragment != null) {
                        videoDetailFragment.updateStatus("1", "0");
                    }
                }
                MsgEvent msgEvent = new MsgEvent();
                msgEvent.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsCollect(chatroomDetailBean.getData().getIsCollection());
                msgEvent.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
            }
        });
    }

    private void setSmallLayout() {
        // Small-player layout: the content frame is centred with no top margin, the voice
        // animation is 150 dp and the anchor photo 52 dp. setLargeLayout is the full-screen
        // version.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_content);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.topMargin = AppUtils.dp2px(getContext(), 0.0f);
        frameLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) voiceAnimation.getLayoutParams();
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) livePhotoView.getLayoutParams();
        layoutParams2.width = AppUtils.dp2px(getContext(), 150.0f);
        layoutParams2.height = AppUtils.dp2px(getContext(), 150.0f);
        layoutParams3.width = AppUtils.dp2px(getContext(), 52.0f);
        layoutParams3.height = AppUtils.dp2px(getContext(), 52.0f);
    }

    private void startPreviewTimer() {
        // Live streams report no progress to poll, so a 60-second countdown enforces the preview
        // limit. onFinish acts only if the viewer is still a non-buyer in preview, ticks only log,
        // and each call replaces the previous timer reference.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                if (detailBean.getData().getIsBuy().equals("0") && isPreviewing) {
                    if (livePlayer != null) {
                        livePlayer.stop();
                    }
                    onPreviewEnded();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.log("CountDownTimer", "" + millisUntilFinished);
            }
        };
        countDownTimer.start();
    }

    private void startLiveActivity() {
        // Copies the room detail into a LiveParamBean and opens the broadcaster screen for the
        // room owner.
        LiveParamBean liveParamBean = new LiveParamBean();
        liveParamBean.setChannlName(detailBean.getData().getChanelName());
        liveParamBean.setChatroomId(chatroomId);
        liveParamBean.setPrice(detailBean.getData().getPrice());
        liveParamBean.setStartTime(detailBean.getData().getLivingTime());
        liveParamBean.setImageurl(detailBean.getData().getBackImage());
        liveParamBean.setScreenType(detailBean.getData().getScreenType());
        liveParamBean.setGroupId(detailBean.getData().getGroupId());
        liveParamBean.setLabelName(detailBean.getData().getLabelName());
        liveParamBean.setIsShow(detailBean.getData().getIsShow());
        liveParamBean.setOpenList(detailBean.getData().getOpenList());
        liveParamBean.setChatroomCourseCount(detailBean.getData().getChatroomCourseCount());
        liveParamBean.setDescri(detailBean.getData().getDescrible());
        liveParamBean.setLiveStreaming(detailBean.getData().getLiveStreaming());
        LiveActivity.startActivityForLive(getActivity(), 2, "", liveParamBean);
    }

    // 成员加入（isJoin 为 true）或离开时更新头像列表与人数
    private void updateMemberList(boolean isJoin, LiveChatRoomMsgList liveChatRoomMsgList) {
        // While the avatar list holds 30 or fewer entries, matching the 30-per-page request in
        // loadMembers, it is taken as the whole audience and the count is set from its size.
        // Beyond 30, the count is kept separately and moved by one per event.
        if (!isJoin) {
            if (photoAdapter.getData().size() <= 30) {
                int position = 0;
                for (MemberBean memberBean : photoAdapter.getData()) {
                    // Removing inside the for-each works only because the loop breaks right after,
                    // before the iterator moves on.
                    if (memberBean.getMemberId().equals(liveChatRoomMsgList.getMemberId())) {
                        photoAdapter.getData().remove(memberBean);
                        photoAdapter.notifyItemRemoved(position);
                        photoAdapter.notifyItemRangeChanged(position, 1);
                        photoRecyclerView.requestLayout();
                        peopleCount = photoAdapter.getItemCount();
                        break;
                    }
                    position++;
                }
            } else {
                // Above 30 avatars, a leave lowers the count but never below zero, then removes
                // the avatar if it is shown. If the count ends below the number of avatars shown,
                // it is raised to match. With a count of 120 and 31 avatars, a leave gives 119.
                if (peopleCount > 0) {
                    peopleCount = peopleCount - 1;
                }
                int position = 0;
                for (MemberBean memberBean : photoAdapter.getData()) {
                    if (memberBean.getMemberId().equals(liveChatRoomMsgList.getMemberId())) {
                        photoAdapter.getData().remove(memberBean);
                        photoAdapter.notifyItemRemoved(position);
                        // Rebinds every item after the removed position, since they all shifted
                        // left by one.
                        photoAdapter.notifyItemRangeChanged(position, photoAdapter.getItemCount() - position);
                        photoRecyclerView.requestLayout();
                        break;
                    }
                    position++;
                }
                if (photoAdapter.getItemCount() > peopleCount) {
                    peopleCount = photoAdapter.getItemCount();
                }
            }
        } else if (photoAdapter.getData().size() <= 30) {
            // A join adds an avatar only if the member is not already listed, so a repeated join
            // message does not duplicate it.
            if (!containsMember(liveChatRoomMsgList)) {
                MemberBean memberBean = new MemberBean();
                memberBean.setMemberId("" + liveChatRoomMsgList.getMemberId());
                memberBean.setExpert("" + liveChatRoomMsgList.getIsSkillAuth());
                memberBean.setPhoto(liveChatRoomMsgList.getMemberPhoto());
                photoAdapter.add(memberBean);
                photoAdapter.notifyItemRangeChanged(photoAdapter.getItemCount() - 1, 1);
                photoRecyclerView.requestLayout();
                peopleCount = photoAdapter.getItemCount();
            }
        } else {
            // Past 30 avatars, a join only raises the count; no avatar is added.
            peopleCount++;
        }
        peopleCountView.setText(peopleCount + getString(R.string.people_unit));
    }

    /**
     * Binds the loaded detail to the header, audience row, reservation or play controls and cover.
     * It starts playback when allowed and hands the detail to the tab fragments. It builds a new
     * avatar adapter on each call, so earlier avatars are dropped until loadMembers refills them.
     */
    private void refreshDetailViews() {

        if (this.detailBean != null) {
            // Once the room is bought, preview mode ends and the preview limits no longer apply.
            if (this.detailBean.getData().getIsBuy().equals("1") && this.isPreviewing) {
                this.isPreviewing = false;
            }
            this.playLayout.setClickable(true);
            this.headLayout =  (LinearLayout) findViewById(R.id.rl_live_head);
            YBAvatarImage avatarImage =  (YBAvatarImage) findViewById(R.id.iv_photo);
            avatarImage.setOnClickListener(this::onClick);
            TextView nicknameView = (TextView) findViewById(R.id.tv_nickname);
            TextView idView = (TextView) findViewById(R.id.tv_youbangid);
            this.followView =  (ImageView) findViewById(R.id.tv_follow);
            avatarImage.setAvatar(this.detailBean.getData().getPhoto(), this.detailBean.getData().getMemberAuth());
            nicknameView.setText(this.detailBean.getData().getNickName());
            idView.setText(getString(R.string.group_space_id)+this.detailBean.getData().getBangId());
            // The follow button is hidden when the anchor views their own room and when the room
            // is already followed.
            if (this.detailBean.getData().getMemberId().equals(AppUtils.getUserId(getContext()))) {
                this.followView.setVisibility(View.GONE);
            } else if (this.detailBean.getData().getIsFollow().equals("1")) {
                this.followView.setVisibility(View.GONE);
            } else {
                this.followView.setVisibility(View.VISIBLE);
                this.followView.setOnClickListener(this);
            }
            // Live rooms (livingType "1") show an audience row, and screenType "0" uses the
            // alternate row views. The recycler and count view chosen here are the ones
            // updateMemberList and loadMembers write to later.
            if (this.detailBean.getData().getLivingType().equals("1")) {
                if (this.detailBean.getData().getScreenType().equals("0")) {
                    findViewById(R.id.ll_live_person).setVisibility(View.INVISIBLE);
                    findViewById(R.id.ll_live_person1).setVisibility(View.VISIBLE);
                    this.photoRecyclerView =  (RecyclerView) findViewById(R.id.recycler_view1);
                    this.peopleCountView =  (TextView) findViewById(R.id.tv_num1);
                } else {
                    findViewById(R.id.ll_live_person).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_live_person1).setVisibility(View.GONE);
                    this.photoRecyclerView =  (RecyclerView) findViewById(R.id.recycler_view);
                    this.peopleCountView =  (TextView) findViewById(R.id.tv_num);
                }
                this.peopleCountView.setText(this.peopleCount + getString(R.string.people_unit));
                this.photoRecyclerView.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.photoRecyclerView.setLayoutManager(linearLayoutManager);
                this.photoAdapter = new LivePhotoAdapter(getContext());
                this.photoAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<MemberBean>() {

                    @Override
                    public void onClick(MemberBean memberBean, int i) {
                        LiveDetailActivity.this.showUserInfo(memberBean.getMemberId());
                    }
                });
                this.photoRecyclerView.setAdapter(this.photoAdapter);
            } else {
                findViewById(R.id.ll_live_person).setVisibility(View.INVISIBLE);
                findViewById(R.id.ll_live_person1).setVisibility(View.GONE);
            }
            // livingType "0" is a scheduled room. The owner sees a start button. An expired
            // schedule (livingTimer "1") shows a label with no click listener. Everyone else gets
            // a reserve or reserved toggle.
            if (this.detailBean.getData().getLivingType().equals("0")) {
                this.pauseButton.setVisibility(View.GONE);
                this.reservationLayout.setVisibility(View.VISIBLE);
                if (this.detailBean.getData().getIsOwner().equals("1")) {
                    this.reservationButton.setText(getString(R.string.start_live));
                    this.reservationButton.setOnClickListener(this);
                } else if (!TextUtils.isEmpty(this.detailBean.getData().getLivingTimer()) && this.detailBean.getData().getLivingTimer().equals("1")) {
                    this.reservationButton.setText(getString(R.string.live_expired));
                } else {
                    if (this.detailBean.getData().getIsReserve().equals("1")) {
                        this.reservationButton.setText(getString(R.string.live_reserved));
                    } else {
                        this.reservationButton.setText(getString(R.string.live_reservation));
                    }
                    this.reservationButton.setOnClickListener(this);
                }
                this.startTimeView.setText(this.detailBean.getData().getLivingTime());
            } else if (this.detailBean.getData().getLivingType().equals("1")) {
                // For live and video rooms, the big play icon shows unless the matching player is
                // already playing.
                if (this.livePlayer == null || !this.livePlayer.isPlaying()) {
                    this.pauseButton.setVisibility(View.VISIBLE);
                } else {
                    this.pauseButton.setVisibility(View.GONE);
                }
                this.pauseButton.setOnClickListener(this);
                this.reservationLayout.setVisibility(View.GONE);
            } else if (this.detailBean.getData().getLivingType().equals("2")) {
                if (this.videoPlayer == null || !this.videoPlayer.isPlaying()) {
                    this.pauseButton.setVisibility(View.VISIBLE);
                } else {
                    this.pauseButton.setVisibility(View.GONE);
                }
                this.pauseButton.setOnClickListener(this);
                this.reservationLayout.setVisibility(View.GONE);
            }
            // Cover image errors are swallowed so the rest of the binding still runs.
            try {
                this.coverView.setVisibility(View.VISIBLE);
                ImageLoader.load(getActivity(), this.detailBean.getData().getBackImage(), this.coverView);
            } catch (Exception unused) {
            }
            // Autoplay needs the room bought and either no group or group status "1". A normal
            // open plays by livingType. A reopen from the floating window keeps the float's
            // playType; a live float whose room is now a video room switches to the first video,
            // and a video float resumes its URL.
            if ((TextUtils.isEmpty(this.detailBean.getData().getGroupId()) || this.detailBean.getData().getGroupJoinStatus().equals("1")) && this.detailBean.getData().getIsBuy().equals("1")) {
                if (!this.fromFloat) {
                    if (this.detailBean.getData().getLivingType().equals("1")) {
                        playLive();
                    } else if (this.detailBean.getData().getLivingType().equals("2")) {
                        playVideo("2", "");
                    }
                } else if (this.playType == 1) {
                    if (this.detailBean.getData().getLivingType().equals("1")) {
                        playLive();
                    } else if (this.detailBean.getData().getLivingType().equals("2")) {
                        this.playType = 2;
                        this.videoUrl = "";
                        playVideo("2", "");
                    }
                } else if (this.playType == 2) {
                    playVideo("2", this.videoUrl);
                }
            }
            // Fragment setup runs 300 ms later on the UI thread. Non-buyers get input enabled,
            // buyers of a live room get it disabled, and buyers of video rooms keep the fragment's
            // own setting.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    LiveDetailActivity.this.videoDetailFragment.setVideoUrl(LiveDetailActivity.this.videoUrl);
                    LiveDetailActivity.this.videoDetailFragment.setDetail(LiveDetailActivity.this.detailBean);
                    LiveDetailActivity.this.chatFragment.setEasemobId(LiveDetailActivity.this.detailBean.getData().getChatroomEasemobId());
                    LiveDetailActivity.this.chatFragment.setLivingType(LiveDetailActivity.this.detailBean.getData().getLivingType());
                    LiveDetailActivity.this.commentFragment.setDetail(LiveDetailActivity.this.detailBean);
                    if (LiveDetailActivity.this.detailBean.getData().getIsBuy().equals("0")) {
                        LiveDetailActivity.this.chatFragment.setInputEnabled(true);
                    } else if (LiveDetailActivity.this.detailBean.getData().getLivingType().equals("1")) {
                        LiveDetailActivity.this.chatFragment.setInputEnabled(false);
                    }
                }
            }, 300L);
            if (!TextUtils.isEmpty(this.detailBean.getData().getLiveStreaming()) && this.detailBean.getData().getLiveStreaming().equals("1")) {
                // The photo URL's query string is dropped by splitting at '?', so "a.jpg?w=100"
                // loads "a.jpg". If nothing comes before the '?', the full URL is used.
                String[] split = this.detailBean.getData().getPhoto().split("\\?");
                if (!TextUtils.isEmpty(split[0])) {
                    ImageLoader.loadPhoto(getContext(), split[0], this.livePhotoView);
                } else {
                    ImageLoader.loadPhoto(getContext(), this.detailBean.getData().getPhoto(), this.livePhotoView);
                }
            }
        }
    }

    private boolean checkPublishPermission() {
        // From Android 6.0, runtime permissions apply. Missing storage, camera, microphone and
        // phone-state permissions are requested with code 100, and the method returns false so
        // onRequestPermissionsResult can start the broadcast. If everything is granted, or on
        // older versions, it starts at once and returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List permissions = new ArrayList();
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.CAMERA");
            }
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.RECORD_AUDIO");
            }
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                permissions.add("android.permission.READ_PHONE_STATE");
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(getActivity(), (String[]) permissions.toArray(new String[0]), 100);
                return false;
            }
            startLiveActivity();
            return true;
        }
        startLiveActivity();
        return true;
    }

    private void reportPreviewed() {
        // Tells the server this account used its preview. isPreviewed becomes "1" only on success,
        // and the token goes under the UserId key.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("UserId", AppUtils.getToken());
        hashMap.put("RoomId", this.chatroomId);
        HttpClient.getInstance(getContext()).request(ApiUrls.LIVE_PREVIEWED, hashMap, new ParentBean(), new HttpCallback3() {

            @Override
            public void success(Object bean) {
                LiveDetailActivity.this.detailBean.getData().setIsPreviewed("1");
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    private void setLargeLayout() {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_content);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = AppUtils.dp2px(getContext(), 70.0f);
        frameLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) voiceAnimation.getLayoutParams();
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) livePhotoView.getLayoutParams();
        layoutParams2.width = AppUtils.dp2px(getContext(), 340.0f);
        layoutParams2.height = AppUtils.dp2px(getContext(), 340.0f);
        layoutParams3.width = AppUtils.dp2px(getContext(), 118.0f);
        layoutParams3.height = AppUtils.dp2px(getContext(), 118.0f);
    }

    private void showUserInfo(String memberId) {
        // Fetches a member's profile and shows their card. The anchor's id is passed when the
        // detail is loaded, otherwise an empty string. Failures are ignored.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", memberId);
        hashMap.put("token", AppUtils.getToken());
        HttpClient.getInstance(getContext()).request(ApiUrls.CHATROOM_USER_INFO, hashMap, new ChatRoomUserInfoBean(), new HttpCallback3() {

            @Override
            public void success(Object bean) {
                ChatRoomUserInfoBean chatRoomUserInfoBean = (ChatRoomUserInfoBean) bean;
                if (chatRoomUserInfoBean != null) {
                    if (LiveDetailActivity.this.detailBean != null) {
                        DialogUtils.getInstance().showPersonCard(LiveDetailActivity.this.getActivity(), chatRoomUserInfoBean, false, LiveDetailActivity.this.chatroomId, LiveDetailActivity.this.detailBean.getData().getMemberId());
                    } else {
                        DialogUtils.getInstance().showPersonCard(LiveDetailActivity.this.getActivity(), chatRoomUserInfoBean, false, LiveDetailActivity.this.chatroomId, "");
                    }
                }
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    /**
     * Landscape slides the panel out to the right. Portrait slides it out downward and, 500 ms later, shrinks the container to the
     * collapsed height and resets the arrow. isCourseCartOpen ends false in both cases.
     */
    private void collapseCourseCart() {
        if (isLandscape) {
            AnimUtils.slideOutRight(this.courseCartLayout);
        } else {
            AnimUtils.slideOutBottom(this.courseCartLayout);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) courseCartContainer.getLayoutParams();
                    layoutParams.height = collapsedHeight;
                    courseCartContainer.requestLayout();
                    openArrowButton.setImageResource(R.mipmap.icon_live_top_arrow);
                }
            }, 500);
        }
        this.isCourseCartOpen = false;
    }

    private void playLive() {
        // Live playback uses the server pull URL, so the URL argument is empty.
        playVideo("1", "");
    }

    private void loadChatroomDetail() {
        // The user profile is cached on first load; handleChatMessage compares member ids against
        // it.
        if (userInfo == null) {
            userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        }
        // The loading indicator is dismissed in both the success and the failure callback.
        AppUtils.showLoading(getActivity());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", AppUtils.getToken());
        hashMap.put("chatroomId", this.chatroomId);
        if (!TextUtils.isEmpty(groupId)) {
            hashMap.put("groupId", groupId);
        }
        HttpClient.getInstance(getContext()).request(ApiUrls.CHATROOM_DETAIL, hashMap, new ChatroomDetailBean(), new HttpCallback3() {

            @Override
            public void success(Object bean) {
                AppUtils.dismissLoading();
                detailBean = (ChatroomDetailBean) bean;
                // The cart and course buttons are only revealed here, when the room has items or
                // courses; this code never hides them.
                if (detailBean.getData().getShoppings() > 0) {
                    shoppingCartButton.setVisibility(View.VISIBLE);
                }
                if (detailBean.getData().getChatroomCourseCount() > 0) {
                    courseButton.setVisibility(View.VISIBLE);
                }
                // Non-live rooms, and live rooms without a status, go straight to onDetailLoaded.
                // A live room with status "1" shows a toast and closes after 500 ms. Any other
                // status also proceeds.
                if (!detailBean.getData().getLivingType().equals("1") || TextUtils.isEmpty(detailBean.getData().getLivingStatus())) {
                    onDetailLoaded(detailBean);
                } else if (detailBean.getData().getLivingStatus().equals("1")) {
                    ToastUtils.show(getActivity(), getString(R.string.live_anchor_left));
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    onDetailLoaded(detailBean);
                }
            }

            @Override
            public void failed(String msg) {
                AppUtils.dismissLoading();
                // On failure, the player and details are hidden behind an error view that shows
                // the server message.
                errorLayout.setVisibility(View.VISIBLE);
                playLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                EmptyViewHelper.with(getActivity()).show(getActivity(), errorLayout, msg);
            }
        });
    }

    private void initView() {
        // Builds the tab pager, player controls and overlays. onCreate calls it before the detail
        // request, so the detail callbacks find every view already bound.
        liveDetailLayout =  (RelativeLayout) findViewById(R.id.rl_live_detail);
        // Tab titles in pager order: details, comments, chat, course. They must line up with
        // fragmentList below.
        tabTitles.add(getString(R.string.live_video_details));
        tabTitles.add(getString(R.string.class_detail_comment));
        tabTitles.add(getString(R.string.chat_room));
        tabTitles.add(getString(R.string.live_course_default));
        groupLayout =  (LinearLayout) findViewById(R.id.ll_group);
        groupImageView =  (CircleImageView) findViewById(R.id.group_img);
        groupCloseButton =  (ImageView) findViewById(R.id.iv_group_close);
        groupCloseButton.setOnClickListener(this);
        groupImageView.setOnClickListener(this);
        errorLayout = findViewById(R.id.view_error);

        castScreenLayout = (RelativeLayout) findViewById(R.id.rl_cast_screen);
        castScreenLayout.setOnClickListener(this::onClick);
        exitView = (ImageView) findViewById(R.id.iv_left1);
        exitButton = (TextView) findViewById(R.id.tv_exit);
        exitView.setOnClickListener(this::onClick);
        exitButton.setOnClickListener(this::onClick);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator_live);
        viewPager = (ViewPager) findViewById(R.id.viewpager_live);
        videoDetailFragment = VideoDetailFragment.newInstance(this.chatroomId, this.groupId);
        // Status "1" is collection and "2" is follow. The new value is stored in detailBean and
        // then broadcast.
        videoDetailFragment.setStatusListener(new VideoDetailFragment.StatusChangeListener() {

            @Override
            public void onStatusChanged(String status, String value) {
                if (status.equals("1")) {
                    detailBean.getData().setIsCollection(value);
                } else if (status.equals("2")) {
                    detailBean.getData().setIsFollow(value);
                }
                postDetailUpdate();
            }
        });
        videoDetailFragment.setVideoSelectListener(new VideoDetailFragment.VideoSelectListener() {

            @Override
            public void onVideoSelected(ChatroomDetailBean.Video video) {
                selectedVideo = video;
                if (playType == 1) {
                    if (video.getLivingType().equals("2")) {
                        playVideo("2", video.getVideoUrl());
                    } else {
                        playVideo("1", "");
                    }
                } else if (playType == 2) {
                    if (video.getLivingType().equals("1")) {
                        playVideo("1", "");
                    } else if (video.getLivingType().equals("2")) {
                        playVideo(video.getLivingType(), video.getVideoUrl());
                    }
                }
            }
        });
        chatFragment = ChatFragment.newInstance(4, this.chatroomId);
        // Opening the keyboard in any chat or comment fragment marks input as active, which stops
        // onPause from pausing playback.
        chatFragment.setKeyboardListener(new KeyboardUtils.KeyboardListener() {

            @Override
            public void onOpen() {
                LiveDetailActivity.this.chatInputActive = true;
            }

            @Override
            public void onClose() {
            }
        });
        commentFragment = CommentFragment.newInstance(this.chatroomId);
        commentFragment.setKeyboardListener(new KeyboardUtils.KeyboardListener() {

            @Override
            public void onOpen() {
                LiveDetailActivity.this.chatInputActive = true;
            }

            @Override
            public void onClose() {
            }
        });
        // Starts with an empty URL; onDetailLoaded later passes it the course parameters.
        courseWebFragment = WebViewFragment.newInstance(getContext(), "");

        List fragmentList = new ArrayList();
        fragmentList.add(this.videoDetailFragment);
        fragmentList.add(this.commentFragment);
        fragmentList.add(this.chatFragment);
        fragmentList.add(this.courseWebFragment);
        this.pagerAdapter =new ChatPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 4 keeps all four pages alive, so the fragment references held in fields stay
        // attached while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Forwards pager movement to the indicator and records the current page.
                currentPage = position;
            }
        });
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setSkimOver(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.colorsDD0000));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Titles clip to red as they are selected, and tapping a title jumps the pager to
                // that page.
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setPaddingLeftAndRight(AppUtils.dp2px(getContext(), 17.0f));
                titleView.setText(tabTitles.get(i));
                titleView.setTextSize(AppUtils.dp2px(mContext, 16.0f));
                titleView.setTextColor(getResources().getColor(R.color.black));
                titleView.setClipColor(getResources().getColor(R.color.colorsDD0000));
                titleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // The indicator only reacts to page changes, so the first tab is selected by hand.
        magicIndicator.onPageSelected(0);
        this.textureView = (AdvanceTextureView) findViewById(R.id.live_texture);
        this.smallBgView = (ImageView) findViewById(R.id.view_live_small_bg);
        this.voiceView = findViewById(R.id.voice_view);
        this.voiceAnimation = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        this.livePhotoView = (ImageView) findViewById(R.id.iv_live_photo);
        // Must come after the lookups of voiceAnimation and livePhotoView, whose layout params it
        // changes.
        setSmallLayout();
        this.coverView = (ImageView) findViewById(R.id.iv_live_cover);
        this.titleLayout = (LinearLayout) findViewById(R.id.ll_live_title);
        this.leftButton = (ImageView) findViewById(R.id.iv_left);
        this.rightButton =  (ImageView) findViewById(R.id.iv_right);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.chatContainer = (FrameLayout) findViewById(R.id.fl_chat_room);
        this.pauseButton =  (ImageView) findViewById(R.id.iv_live_pause);
        this.refreshButton = (TextView) findViewById(R.id.iv_live_refresh);
        this.refreshButton.setOnClickListener(this);
        this.loadingView =  (ImageView) findViewById(R.id.iv_live_loading);
        // Rotating drawable shown while buffering; the player callbacks start and stop it.
        this.loadingDrawable = new PullRefreshLayoutView.RotatingProgressDrawable();
        this.loadingDrawable.setColor(ContextCompat.getColor(getContext(), R.color.colorFF666666));
        this.loadingView.setImageDrawable(this.loadingDrawable);
        this.reservationLayout =  (LinearLayout) findViewById(R.id.ll_live_reservation);
        this.reservationButton = (TextView) findViewById(R.id.tv_live_reservation);
        this.startTimeView =  (TextView) findViewById(R.id.tv_live_start_time);
        this.castScreenButton =  (ImageView) findViewById(R.id.iv_live_cast_screen);
        this.castScreenButton.setOnClickListener(this::onClick);
        this.operationLayout =  (RelativeLayout) findViewById(R.id.ll_live_operational);
        this.shareButton =  (ImageView) findViewById(R.id.iv_live_share);
        this.shareButton.setOnClickListener(this);
        this.tipButton =  (ImageView) findViewById(R.id.iv_live_tip);
        this.tipTopButton =  (ImageView) findViewById(R.id.iv_live_tip_top);
        this.tipButton.setOnClickListener(this);
        this.tipTopButton.setOnClickListener(this);
        this.shoppingCartButton =  (ImageView) findViewById(R.id.iv_shopping_cart);
        this.shoppingCartButton.setOnClickListener(this);
        this.courseButton =  (ImageView) findViewById(R.id.iv_live_course);
        this.courseButton.setOnClickListener(this::onClick);
        this.courseCartLayout = (RelativeLayout) findViewById(R.id.rl_course_cart);
        this.courseCartContainer = (LinearLayout) findViewById(R.id.ll_course_cart);
        this.courseCartContainer.setOnClickListener(this::onClick);
        this.openArrowButton =  (ImageView) findViewById(R.id.iv_open_arrow);
        this.courseCartLayout.setOnClickListener(this::onClick);
        this.openArrowButton.setOnClickListener(this::onClick);
        likeView = (KsgLikeView) findViewById(R.id.live_like_view);
        // Images the like animation picks from when it adds a favour.
        likeView.addLikeImage(R.mipmap.live_like_1);
        likeView.addLikeImage(R.mipmap.live_like_2);
        likeView.addLikeImage(R.mipmap.live_like_3);
        likeView.addLikeImage(R.mipmap.live_like_4);
        likeView.addLikeImage(R.mipmap.live_like_5);
        likeView.addLikeImage(R.mipmap.live_like_6);
        likeView.addLikeImage(R.mipmap.live_like_7);
        likeView.addLikeImage(R.mipmap.live_like_8);
        this.praiseButton =  (ImageView) findViewById(R.id.iv_live_praise);
        this.likeCountView = (TextView) findViewById(R.id.tv_like_count);
        this.praiseButton.setOnClickListener(this);
        this.fullCloseButton =  (ImageView) findViewById(R.id.iv_screen_full_close);
        this.fullCloseButton.setOnClickListener(this);
        this.progressLayout =  (LinearLayout) findViewById(R.id.ll_live_play_progress);
        this.playPauseCheckBox = (CheckBox) findViewById(R.id.cb_play_pause);
        this.currentTimeView = (TextView) findViewById(R.id.tv_time_current);
        this.progressSeekBar =  (SeekBar) findViewById(R.id.live_seekbar);
        // seekBarListener is a field initialiser, so it already exists when onCreate calls
        // initView.
        this.progressSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.totalTimeView =  (TextView) findViewById(R.id.tv_time_total);
        this.smallScreenButton =  (ImageView) findViewById(R.id.iv_live_screen_small);
        this.smallScreenButton.setOnClickListener(this);
        this.fullScreenButton =  (ImageView) findViewById(R.id.iv_screen_full);
        this.fullScreenButton.setOnClickListener(this);
        playLayout = (RelativeLayout) findViewById(R.id.fl_live_play);
        // 播放器
        playLayout.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = playLayout.getLayoutParams();
                screenHeight = AppUtils.getScreenHeight(this) * 9 / 16;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Only the size on the existing params changes. Full-screen toggling later swaps this
        // height with MATCH_PARENT and back.
        layoutParams.height = screenHeight;
        detailLayout =  (RelativeLayout) findViewById(R.id.ll_live_detail);
        // The checkbox is the video play and pause control, and playVideo, onPause and onResume
        // drive playback by setting it. Checking resumes a paused player, otherwise plays the
        // selected video or the current URL. Unchecking pauses only a playing player and shows the
        // big play icon.
        this.playPauseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    LiveDetailActivity.this.isManualPlay = true;
                    if (LiveDetailActivity.this.pauseButton.getVisibility() == View.VISIBLE) {
                        LiveDetailActivity.this.pauseButton.setVisibility(View.GONE);
                    }
                    if (LiveDetailActivity.this.videoPlayer != null && !LiveDetailActivity.this.videoPlayer.isPlaying()) {
                        LiveDetailActivity.this.videoPlayer.start();
                    } else if (selectedVideo != null) {
                        playVideo("2", selectedVideo.getVideoUrl());
                    } else {
                                LiveDetailActivity.this.playVideo("2", LiveDetailActivity.this.videoUrl);
                    }
                } else if (LiveDetailActivity.this.videoPlayer != null && LiveDetailActivity.this.videoPlayer.isPlaying()) {
                    LiveDetailActivity.this.isManualPlay = false;
                    LiveDetailActivity.this.videoPlayer.pause();
                    LiveDetailActivity.this.pauseButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void followUser(final View view) {
        // Toggles following the anchor: Status "1" follows when isFollow is "0", otherwise "0"
        // unfollows. Success flips the local state, the button and the detail tab, then broadcasts
        // the change. Failure does nothing.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("UserId", AppUtils.getToken());
        hashMap.put("chatroomId", this.chatroomId);
        hashMap.put("MemberId", this.detailBean.getData().getMemberId());
        hashMap.put("Status", this.detailBean.getData().getIsFollow().equals("0") ? "1" : "0");
        HttpClient.getInstance(getContext()).request(ApiUrls.FOLLOW_MEMBER, hashMap, new ParentBean(), new HttpCallback3() {

            @Override
            public void success(Object bean) {
                if (LiveDetailActivity.this.detailBean.getData().getIsFollow().equals("0")) {
                    view.setVisibility(View.GONE);
                    LiveDetailActivity.this.detailBean.getData().setIsFollow("1");
                    if (videoDetailFragment != null) {
                        videoDetailFragment.updateStatus("2", "1");
                    }
                    postDetailUpdate();
                } else {
                    LiveDetailActivity.this.detailBean.getData().setIsFollow("0");
                    view.setVisibility(View.VISIBLE);
                    if (videoDetailFragment != null) {
                        videoDetailFragment.updateStatus("2", "0");
                    }
                    postDetailUpdate();
                }
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    private boolean checkNetworkAndPlay(String livingType, String videoUrl) {
        // Returns true when playback may start now. Network type 1 passes, and so does any type
        // once the viewer has accepted. Types 2, 3 and 4 show a prompt and return false; its
        // confirm sets wifiConfirmed and calls playVideo again, which then passes. Any other type
        // returns false with no prompt.
        int networkType = NetworkUtils.getNetworkType(getContext());
        if (networkType == 1) return true; // WiFi
        if (wifiConfirmed) return true; // 已确认

        if (networkType == 2 || networkType == 3 || networkType == 4) {
            // 非 WiFi 网络，提示用户
            DialogUtils.getInstance().showSendToOpticFinishDialog(
                    getActivity(),
                    getString(R.string.Continue_playing_without_WIFI),
                    getString(R.string.cancel),
                    getString(R.string.confirm),
                    true,
                    new DialogUtils.ActionListener() {
                        @Override
                        public void onEnter() {
                            wifiConfirmed = true;
                            playVideo(livingType, videoUrl);
                        }
                    },
                    new DialogUtils.CancelListener() {
                        @Override
                        public void onCancel() {
                            // 不播放
                        }
                    }
            );
            return false;
        }
        return false; // 其他网络类型不播放
    }

    private void hideControls() {
        // Hides the small-screen overlay, both screen buttons and the title; restoreLayout brings
        // them back.
        this.smallBgView.setVisibility(View.GONE);
        this.fullScreenButton.setVisibility(View.GONE);
        this.smallScreenButton.setVisibility(View.GONE);
        this.titleLayout.setVisibility(View.GONE);
    }

    private void setFullscreenFlag() {
        // Adds FLAG_FULLSCREEN with a bitwise OR, leaving the other window flags as they are.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes);
    }

    private void hideLandscapeControls() {
        // Tap-to-hide for video playback. It hides the overlay, both screen buttons and the
        // progress bar, plus the operation bar in full screen or the title otherwise.
        // setControlsVisible(true) undoes it.
        if (this.isFullScreen) {
            this.operationLayout.setVisibility(View.GONE);
        } else {
            this.titleLayout.setVisibility(View.GONE);
        }
        this.smallBgView.setVisibility(View.GONE);
        this.fullScreenButton.setVisibility(View.GONE);
        this.smallScreenButton.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.GONE);
    }

    private void setCartFragment(Fragment fragment) {
        // Shows a course or cart fragment in the bottom panel. In landscape the panel is
        // screen-wide and full height with no arrow; in portrait it starts at collapsedHeight with
        // the arrow. The same fragment instance is reused, so replace only swaps it back in. Plain
        // commit() throws if the activity state has already been saved.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.courseCartContainer.getLayoutParams();
        if (isLandscape) {
            this.openArrowButton.setVisibility(View.GONE);
            layoutParams.width = AppUtils.getScreenWidth(getActivity());
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            this.openArrowButton.setVisibility(View.VISIBLE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.collapsedHeight;
        }
        this.courseCartContainer.requestLayout();
        this.courseCartLayout.setVisibility(View.VISIBLE);
        FragmentTransaction m2 = getSupportFragmentManager().beginTransaction();
        m2.replace(R.id.ll_content, fragment);
        m2.commit();
        if (isLandscape) {
            AnimUtils.slideInRight(this.courseCartLayout);
        } else {
            AnimUtils.slideInBottom(this.courseCartLayout);
        }
    }

    private void initPlayerListener(String livingType) {
        // Builds a fresh listener for the given type. playVideo calls this before creating a
        // player, but a listener is attached only when a player is first created, so an existing
        // player keeps its original listener.
        if (livingType.equals("1")) {
            liveStateListener = new VideoSurface() {
                @Override
                public void onStateChanged(PlayerState state) {
                    LogUtils.log("LiveDetailActivity", "onStateChanged===" + state.getCode() + "=======" + state.getMessage());
                }
                @Override
                public void onBufferStart() {
                    // Buffering hides the cover and the big play icon and spins the loader. When
                    // liveStreaming is "1", the voice view and its animation are shown as well.
                    coverView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(detailBean.getData().getLiveStreaming()) && detailBean.getData().getLiveStreaming().equals("1")) {
                        voiceView.setVisibility(View.VISIBLE);
                        voiceAnimation.playAnimation();
                    }
                    pauseButton.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    loadingDrawable.start();
                    refreshButton.setVisibility(View.GONE);
                }

                @Override
                public void onBufferProgress(int i) {
                    String progressText = "\u7f13\u51b2\u4e2d..." + i + "%";
                }

                @Override
                public void onBitrateChanged(int i) {
                }

                @Override
                public void onPlaybackStart(PlayerInfo playerInfo) {
                    if (!isFullScreen) {
                        restoreLayout();
                    }
                    coverView.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    loadingDrawable.stop();
                    if (detailBean.getData().getIsBuy().equals("0") && detailBean.getData().getIsPreviewed().equals("0") && isPreviewing) {
                        startPreviewTimer();
                        fullScreenButton.setVisibility(View.VISIBLE);
                        reportPreviewed();
                        loadMembers(false);
                    } else {
                        castScreenButton.setVisibility(View.VISIBLE);
                        if (detailBean.getData().getIsBuy().equals("1") && (!isLivePlaying)) {
                            joinChatRoom3();
                            isLivePlaying = true;
                        }
                    }
                }

                @Override
                public void onSeekStart() {
                }

                @Override
                public void onSeekEnd() {
                }

                @Override
                public void onRelease() {
                }

                @Override
                public void onError(int what, int extra) {
                    LogUtils.log("LiveDetailActivity","onError===" + what + "=======" + extra);
                }

                @Override
                public void onHttpResponseInfo(int code, String header) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("onHttpResponseInfo,code:");
                    sb.append(code);
                    sb.append(" header:");
                    sb.append(header);
                }

                @Override
                public void onStopped() {
                }
            };
        } else if (livingType.equals("2")) {
            videoPlayerListener = new PlayerListener() {
                @Override
                public void onBitrateChanged(int i) {

                }

                @Override
                public void onError(int what, int extra) {

                }

                @Override
                public void onDownload(long total, long speed, float progress, long time) {
                }

                @Override
                public void onStopped() {

                }

                @Override
                public void onSeekCompleted() {
                    // After a seek, the polling loop restarts almost at once, so the labels jump
                    // to the new position instead of waiting a second. Dragging had stopped the
                    // loop in seekBarListener.
                    LogHelper.info("BaseActivity", "onSeekCompleted");
                    progressHandler.removeMessages(1);
                    progressHandler.sendEmptyMessageDelayed(1, 1);
                }

                @Override
                public void onCompletion() {
                    // At the end of a video the screen leaves full screen and closes any course
                    // panel. It then shows the cover and a replay button, with taps on the player
                    // disabled. Replay calls start() on the same player.
                    if (isFullScreen) {
                        fullCloseButton.performClick();
                        collapseCourseCart();
                    }
                    setControlsVisible(false);
                    playLayout.setClickable(false);
                    fullScreenButton.setVisibility(View.GONE);
                    smallScreenButton.setVisibility(View.GONE);
                    coverView.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.GONE);
                    refreshButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBufferStart() {
                    coverView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(detailBean.getData().getLiveStreaming()) && detailBean.getData().getLiveStreaming().equals("1")) {
                        voiceView.setVisibility(View.VISIBLE);
                        voiceAnimation.playAnimation();
                    }
                    pauseButton.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    loadingDrawable.start();
                    refreshButton.setVisibility(View.GONE);
                }

                @Override
                public void onSecondaryProgress(int i) {
                    // Mirrors the buffered amount onto the seek bar's secondary track.
                    progressSeekBar.setSecondaryProgress(i);
                }

                @Override
                public void onSeekStart() {
                }

                @Override
                public void onSeekEnd() {
                }

                @Override
                public void onPlaybackStart(PlayerInfo playerInfo) {
                    // On video playback start, the controls show, taps are re-enabled and the
                    // polling loop restarts after 500 ms; that loop also enforces the preview
                    // limit. A non-buyer's first preview is reported to the server; other playback
                    // offers casting. When opened from the floating window, the saved position is
                    // applied once and fromFloat is cleared.
                    setControlsVisible(true);
                    playLayout.setClickable(true);
                    coverView.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    loadingDrawable.stop();
                    progressHandler.removeMessages(1);
                    progressHandler.sendEmptyMessageDelayed(1, 500);
                    if (detailBean.getData().getIsBuy().equals("0") && detailBean.getData().getIsPreviewed().equals("0") && isPreviewing) {
                        reportPreviewed();
                    } else {
                        castScreenButton.setVisibility(View.VISIBLE);
                    }
                    if (fromFloat) {
                        // Only a positive position triggers a seek. The bar updates at once, and
                        // the label shows the saved position while the seek is still running.
                        if (seekToTime > 0) {
                            videoPlayer.seekTo(seekToTime);

                            int progress = (int) videoPlayer.getProgress();
                            int duration = (int) videoPlayer.getDuration();

                            // 更新UI（如果需要）
                            if (progressSeekBar != null && duration > 0) {
                                progressSeekBar.setProgress(progress);
                            }

                            if (currentTimeView != null) {
                                currentTimeView.setText(formatTime(seekToTime));
                            }

                            seekToTime = 0; // 清空
                        }
                        fromFloat = false;
                    }
                }

                @Override
                public void onPaused() {

                }

                @Override
                public void onReleased() {

                }

                @Override
                public void onStateChanged(PlayerState playerState) {
                    // Player state code -10101 brings back the controls and the big play icon.
                    if (playerState != null && playerState.getCode() == -10101) {
                        setControlsVisible(true);
                        pauseButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onRelease() {

                }

                @Override
                public void onHttpResponseInfo(int code, String header) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("onHttpResponseInfo,code:");
                    sb.append(code);
                    sb.append(" header:");
                    sb.append(header);
                }
            };
        }
    }

    private void playVideo(String livingType, String videoUrl) {
        // Single entry point for starting playback: livingType "1" is live and "2" is video. An
        // empty videoUrl means the default source, which is the pull URL or the first video. Any
        // exception in the body is caught and ignored, so a failure leaves the UI as it was.
        try {
            // Nothing plays here while the floating window is showing.
            if (AccessChecker.getInstance().isFloatingShowing(getApplicationContext())) {
                return;
            }

            // A reopen from the floating window skips the network prompt, since that playback was
            // already running.
            if (!fromFloat && !checkNetworkAndPlay(livingType, videoUrl)) {
                return;
            }

            AccessChecker.getInstance();
            // When AccessChecker.floatingState is 3, the floating window is stopped and each of
            // its players is stopped and released before this screen plays.
            if (AccessChecker.floatingState == 3) {
                // 停止当前正在播放的内容
                AccessChecker.getInstance().stopFloating();
                if (FloatWindowManager.getInstance().getLivePlayer() != null) {
                    FloatWindowManager.getInstance().getLivePlayer().stop();
                    FloatWindowManager.getInstance().releaseLivePlayer();
                }
                if (FloatWindowManager.getInstance().getVideoPlayer() != null) {
                    FloatWindowManager.getInstance().getVideoPlayer().stop();
                    FloatWindowManager.getInstance().releaseVideoPlayer();
                }
            }

            // The overlay chat is created on the first playback only. Its outgoing messages are
            // mirrored into the tab chat, and for video rooms its history loads 2 seconds later.
            if (chatRoomFragment == null) {
                chatRoomFragment = ChatFragment.newInstance(5, chatroomId);
                chatRoomFragment.setEasemobId(detailBean.getData().getChatroomEasemobId());
                FragmentTransaction m2 = getSupportFragmentManager().beginTransaction();
                m2.replace(R.id.fl_chat_room, chatRoomFragment);
                m2.commitAllowingStateLoss();
                chatRoomFragment.setMessageListener(new ChatFragment.ChatMessageListener() {
                    @Override
                    public void onMessage(LiveChatRoomMsgList liveChatRoomMsgList) {
                        if (chatFragment != null) {
                            chatFragment.addMessage(liveChatRoomMsgList);
                        }
                    }
                });
                if (detailBean.getData().getLivingType().equals("2")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            chatRoomFragment.loadHistory();
                        }
                    }, 2000);
                }
                chatRoomFragment.setKeyboardListener(new KeyboardUtils.KeyboardListener() {
                    @Override
                    public void onOpen() {
                        chatInputActive = true;
                    }

                    @Override
                    public void onClose() {
                    }
                });
            }

            PlayerOptions playerOptions = new PlayerOptions();
            // Options are built fresh on each call but only reach a player when one is created
            // below.
            playerOptions.autoPlay = this.autoPlayEnabled;
            initPlayerListener(livingType);

            if (livingType.equals("1")) {
                // 播放直播
                if (this.playType == 2 && this.videoPlayer != null) {
                    this.videoPlayer.stop();
                }

                // The live player is created once, with low-latency buffering and the pull URL
                // unless a URL is given. Later calls only restart it when it is not playing.
                if (this.livePlayer == null) {
                    playerOptions.bufferStrategy = VideoBufferStrategy.LOW_LATENCY;
                    if (TextUtils.isEmpty(videoUrl)) {
                        this.livePlayer = PlayerFactory.createLivePlayer(getApplicationContext(), detailBean.getData().getHttpPullUrl(), playerOptions);
                        this.videoUrl = detailBean.getData().getHttpPullUrl();
                    } else {
                        this.livePlayer = PlayerFactory.createLivePlayer(getApplicationContext(), videoUrl, playerOptions);
                        this.videoUrl = videoUrl;
                    }

                    startFloatService();
                    this.livePlayer.setScaleMode(this.textureView, VideoScaleMode.FIT);
                    this.livePlayer.setDisplay(this.liveStateListener, true);
                    this.livePlayer.start();
                } else if (!this.livePlayer.isPlaying()) {
                    this.livePlayer.start();
                }

                this.playType = 1;
            } else if (livingType.equals("2")) {
                // 播放视频
                if (this.playType == 1 && this.livePlayer != null) {
                    // Switching from live to video stops the live player but keeps it.
                    this.livePlayer.stop();
                }

                if (detailBean != null && detailBean.getData().getVideoList() == null || detailBean.getData().getVideoList().size() == 0) {
                    return;
                }

                if (this.videoPlayer == null) {
                    // The video player is created once, with anti-jitter buffering, on the given
                    // URL or the first video. The checkbox is then set to its playing state.
                    playerOptions.bufferStrategy = VideoBufferStrategy.ANTI_JITTER;

                    if (TextUtils.isEmpty(videoUrl)) {
                        this.videoPlayer = PlayerFactory.createVideoPlayer(getApplicationContext(), detailBean.getData().getVideoList().get(0).getVideoUrl(), playerOptions);
                        this.videoUrl = detailBean.getData().getVideoList().get(0).getVideoUrl();
                    } else {
                        this.videoPlayer = PlayerFactory.createVideoPlayer(getApplicationContext(), videoUrl, playerOptions);
                        this.videoUrl = videoUrl;
                    }

                    startFloatService();
                    this.videoPlayer.setScaleMode(this.textureView, VideoScaleMode.FIT);
                    this.videoPlayer.setDisplay(this.videoPlayerListener, true);
                    this.videoPlayer.start();
                    this.playPauseCheckBox.setChecked(true);
                } else {
                    // With a player already made, an empty URL resumes it, a URL equal to its data
                    // source resumes it, and a different URL replaces the data source.
                    if (TextUtils.isEmpty(videoUrl)) {
                        if (!this.videoPlayer.isPlaying()) {
                            this.videoPlayer.start();
                        }
                    } else {
                        String dataSource = this.videoPlayer.getDataSource();
                        if (videoUrl.equals(dataSource)) {
                            if (!this.videoPlayer.isPlaying()) {
                                this.videoPlayer.start();
                            }
                        } else {
                            this.videoPlayer.setDataSource(videoUrl);
                        }
                    }
                }

                this.playType = 2;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 启动 PlayerService
     */
    private void startFloatService() {
        // PlayerService starts only when both autoplay flags are false.
        if (!autoPlayEnabled && !autoPlay) {
            PlayerService.start(getApplicationContext());
        }
    }

    private boolean containsMember(LiveChatRoomMsgList liveChatRoomMsgList) {
        // Linear search of the avatar list by member id.
        for (MemberBean memberBean : photoAdapter.getData()) {
            if (memberBean.getMemberId().equals(liveChatRoomMsgList.getMemberId())) {
                return true;
            }
        }
        return false;
    }

    private void joinChatRoom3() {
        // Joins the chat room by its chat id. On success, a reopen from the floating window skips
        // the join report and clears fromFloat, while a fresh entry reports it. The message
        // listener is then registered and the audience loaded. Errors are only logged.
        EMClientUtils.getInstance().chatRoomManager().joinChatRoom(this.detailBean.getData().getChatroomEasemobId(), new EMValueCallBack<EMChatRoom>() {

            @Override
            public void onSuccess(EMChatRoom eMChatRoom) {
                if (fromFloat) {
                    fromFloat = false;
                } else {
                    reportJoinChatroom();
                }
                registerMessageListener();
                loadMembers(false);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onError(int what, String message) {
                LogUtils.log("joinChatRoom",what + "===" + message);
            }
        });
    }

    private void reportJoinChatroom() {
        // Reports a user action of type "4" for this room; the result is ignored.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("chatroomId", this.chatroomId);
        hashMap.put("token", AppUtils.getToken());
        hashMap.put("type", "4");
        HttpClient.getInstance(getContext()).request(ApiUrls.CHATROOM_USER_ACTION, hashMap, new ParentBean(), new HttpCallback3() {

            @Override
            public void success(Object bean) {
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    /**
     * countOnly true refreshes only the head count; false also appends the first page of up to 30 avatars.
     */
    private void loadMembers(final boolean countOnly) {
        // Requests page 1 with 30 members. The server count replaces peopleCount, and the avatars
        // are appended to whatever the adapter already holds.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("chatroomId", this.chatroomId);
        hashMap.put("Page", AppUtils.getPageParam(1, 30));
        HttpClient.getInstance(getContext()).request(ApiUrls.LIVING_MEMBERS, hashMap, new LivingMemberData(), new HttpCallback3() {

            @Override
            public void success(Object bean) {
                LivingMemberData livingMemberData = (LivingMemberData) bean;
                if (livingMemberData != null) {
                    peopleCount = livingMemberData.getData().getCount();
                    peopleCountView.setText(peopleCount + getString(R.string.people_unit));
                    if (!countOnly) {
                        photoAdapter.addAll(livingMemberData.getData().getMemberPhotoList());
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    @Override
    public void eventMessage(MsgEvent msgEvent) {
        // Events 128, 129 and 61 reload the detail. Event 215 shows the cast overlay and stops
        // live or pauses video. Event 228 syncs the follow state from an EventBus post: type "1"
        // means followed and "0" not followed.
        super.eventMessage(msgEvent);
        if (msgEvent.getMsg()!= 128 && msgEvent.getMsg()!= 129 && msgEvent.getMsg() != 61) {
            if (msgEvent.getMsg()== 215) {
                this.castScreenLayout.setVisibility(View.VISIBLE);
                this.isCastScreenShown = true;
                if (this.playType == 1) {
                    this.livePlayer.stop();
                } else if (this.playType == 2) {
                    this.videoPlayer.pause();
                }
            }else if (msgEvent.getMsg() == 228) {
                if ("1".equals(msgEvent.getType())) {
                    followView.setVisibility(View.GONE);
                    detailBean.getData().setIsFollow("1");
                    if (videoDetailFragment != null) {
                        videoDetailFragment.updateStatus("2", "1");
                    }
                    postDetailUpdate();
                } else if ("0".equals(msgEvent.getType())) {
                    detailBean.getData().setIsFollow("0");
                    followView.setVisibility(View.VISIBLE);
                    if (videoDetailFragment != null) {
                        videoDetailFragment.updateStatus("2", "0");
                    }
                    postDetailUpdate();
                }
            }
        } else {
            loadChatroomDetail();
        }
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Touching the bar stops the polling loop so its updates do not move the thumb under the
        // finger. Releasing treats the bar as 0 to 100 and seeks to that share of the duration: 40
        // on a 300,000 ms video seeks to 120,000 ms. onSeekCompleted then restarts the loop.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            progressHandler.removeMessages(1);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            videoPlayer.seekTo((videoPlayer.getDuration() * seekBar.getProgress()) / 100);
        }
    };

    private static String formatTime(long millis) {
        // Rounds to the nearest second and formats HH:MM:SS with US digits: 3,725,600 ms becomes
        // 3,726 s, which prints 01:02:06. Hours do not wrap, so 100 hours prints as 100:00:00.
        int totalSeconds = (int) ((((double) millis) / 1000.0d) + 0.5d);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        Locale locale = Locale.US;
        return String.format(locale, "%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
    }

    @TargetApi(23)
    public void getOverlayPermission() {
        // Opens the system screen where the user can grant overlay permission to this package.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            loadChatroomDetail();
        } else if (resultCode == RESULT_OK && requestCode == 20) {
            this.chatInputActive = false;
            String inputMessage = intent.getStringExtra("inputMessage");
            boolean isSend = intent.getBooleanExtra("isSend", false);
            ChatFragment chatFragment2 = this.chatRoomFragment;
            if (chatFragment2 != null) {
                chatFragment2.sendMessage(inputMessage, isSend);
            }
        } else if (resultCode == RESULT_OK && requestCode == 21) {
            this.chatInputActive = false;
            boolean isSend = intent.getBooleanExtra("isSend", false);
            String inputMessage = intent.getStringExtra("inputMessage");
            this.commentFragment.sendComment(inputMessage, isSend);
        } else if (resultCode == RESULT_OK && requestCode == 22) {
            this.chatInputActive = false;
            boolean isSend = intent.getBooleanExtra("isSend", false);
            String inputMessage = intent.getStringExtra("inputMessage");
            this.chatFragment.sendMessage(inputMessage, isSend);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_live_play:
                // Tapping the player toggles the overlay controls, keyed off smallBgView's
                // visibility. In live full screen, taps are ignored.
                if (this.playType == 1) {
                    if (this.isFullScreen) {
                        return;
                    }
                    if (this.smallBgView.getVisibility() == View.VISIBLE) {
                        hideControls();
                        return;
                    } else {
                        restoreLayout();
                        return;
                    }
                } else if (this.playType == 2) {

                    if (this.smallBgView.getVisibility() == View.VISIBLE) {
                        hideLandscapeControls();
                    } else {
                        setControlsVisible(true);
                    }
                }
                return;
            case R.id.tv_exit:
                // Leaving cast disconnects the device and resumes the local player that was
                // stopped or paused when casting began.
                CastManager.getInstance(getActivity()).disconnect();
                this.castScreenLayout.setVisibility(View.GONE);
                this.isCastScreenShown = false;
                if (this.playType == 1) {
                    this.livePlayer.start();
                    return;
                } else if (this.playType == 2) {
                    this.videoPlayer.start();
                    return;
                } else {
                    return;
                }
            case R.id.group_img:
                if (!StringUtils.isEmpty(groupId)) {
                    CommunitySpaceActivity.newInstance(LiveDetailActivity.this, groupId);
                }
                return;
            case R.id.iv_group_close:
                this.groupLayout.setVisibility(View.GONE);
                return;
            case R.id.iv_left:
            case R.id.iv_left1:
                finish();
                return;
            case R.id.iv_live_cast_screen:
                CastScreenActivity.start2(getActivity(), this.videoUrl);
                return;
            case R.id.iv_live_course:
                // The course web page fragment is built once from the course URL, and its close
                // button collapses the panel.
                if (this.courseFragment == null) {
                    this.courseFragment = WebViewFragment.newInstance(getContext(), this.detailBean.getData().getChatroomCourseWebUrl(), false);
                    this.courseFragment.setCloseListener(new FragmentListeners.CloseListener() {
                        @Override
                        public void close() {
                            collapseCourseCart();
                        }
                    });
                }
                setCartFragment(this.courseFragment);
                return;
            case R.id.iv_live_pause:
                // The big play icon needs a login; otherwise the login screen opens with request
                // code 1000. A group room also needs membership. Buyers play the selected video or
                // the default source. Non-buyers who already previewed get a toast, those not yet
                // previewing get a purchase dialog, and a tap during preview ends it.
                if (AppUtils.isLoggedIn(getContext())) {
                    if (!TextUtils.isEmpty(this.detailBean.getData().getGroupId()) && !this.detailBean.getData().getGroupJoinStatus().equals("1")) {
                        ToastUtils.show(getContext(), getString(R.string.living_apply_group_msg));
                        return;
                    }
                    if (this.detailBean.getData().getIsBuy().equals("1")) {
                        if (LiveDetailActivity.this.detailBean.getData().getLivingType().equals("1")) {
                            playVideo("1", "");
                        } else if (LiveDetailActivity.this.detailBean.getData().getLivingType().equals("2")) {
                            if (LiveDetailActivity.this.selectedVideo == null) {
                                playVideo("2", "");
                            } else {
                                LiveDetailActivity liveDetailActivity = LiveDetailActivity.this;
                                liveDetailActivity.playVideo("2", liveDetailActivity.selectedVideo.getVideoUrl());
                            }
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(this.detailBean.getData().getGroupId())) {
                        if (this.detailBean.getData().getIsPreviewed().equals("1")) {
                            ToastUtils.show(getContext(), getString(R.string.living_previewed));
                            return;
                        }
                        if (!this.isPreviewing) {
                            // In this dialog the confirm button buys, and the second button, "take
                            // a look", starts a preview, so onCancel is the preview path.
                            DialogUtils.getInstance().showDoubleButtonDialog(getActivity(), "", getString(R.string.live_buy_message), getString(R.string.purchase_direct), getString(R.string.live_take_look), true, new DialogUtils.ConfirmListener() {

                                @Override
                                public void onCancel() {
                                    LiveDetailActivity.this.isPreviewing = true;
                                    if (selectedVideo == null) {
                                        playVideo(detailBean.getData().getLivingType(), "");
                                    } else {
                                        playVideo(detailBean.getData().getLivingType(), selectedVideo.getVideoUrl());
                                    }
                                }

                                @Override
                                public void onEnter() {
                                    BuyClassActivity.start5(getActivity(), 2, detailBean, chatroomId, groupId);
                                }
                            });
                            return;
                        }
                        onPreviewEnded();
                        return;
                    }
                    if (this.detailBean.getData().getGroupJoinStatus().equals("1")) {
                        if (LiveDetailActivity.this.detailBean.getData().getIsPreviewed().equals("1")) {
                            ToastUtils.show(getContext(), getString(R.string.living_previewed));
                            return;
                        }
                        if (!LiveDetailActivity.this.isPreviewing) {
                            DialogUtils.getInstance().showDoubleButtonDialog(LiveDetailActivity.this.getActivity(), "", LiveDetailActivity.this.getString(R.string.live_buy_message), LiveDetailActivity.this.getString(R.string.purchase_direct), LiveDetailActivity.this.getString(R.string.live_take_look), true, new DialogUtils.ConfirmListener() {

                                @Override
                                public void onCancel() {
                                    LiveDetailActivity.this.isPreviewing = true;
                                    if (selectedVideo == null) {
                                        playVideo(detailBean.getData().getLivingType(), "");
                                    } else {
                                        playVideo(detailBean.getData().getLivingType(), selectedVideo.getVideoUrl());
                                    }
                                }

                                @Override
                                public void onEnter() {
                                    BuyClassActivity.start5(LiveDetailActivity.this.getActivity(), 2, detailBean, chatroomId, groupId);
                                }
                            });
                            return;
                        }
                        LiveDetailActivity.this.onPreviewEnded();
                        return;
                    }
                    // In a group room whose membership status is not "1", the viewer is asked to
                    // apply to the group.
                    ToastUtils.show(getContext(), getString(R.string.living_apply_group_msg));
                    return;
                }
                LoginActivity.startForResult(this, 0, 1000);
                return;
            case R.id.iv_live_praise:
                // Each tap raises the count, capped at 9999 and then shown as "9999+". It also
                // plays a like animation and sends a tip through the overlay chat, with the
                // first-time flag set only on the first tap.
                if (this.likeView.getVisibility() == View.INVISIBLE) {
                    this.likeView.setVisibility(View.VISIBLE);
                }
                if (this.likeCountView.getVisibility() != View.VISIBLE) {
                    this.likeCountView.setVisibility(View.VISIBLE);
                }
                this.likeTotal++;
                if (this.likeTotal > 9999) {
                    this.likeTotal = 9999;
                    this.likeCountView.setText(this.likeTotal + "+");
                } else {
                    TextView textView = this.likeCountView;
                    textView.setText(this.likeTotal + "");
                }
                this.likeView.addFavor();
                ChatFragment chatFragment2 = this.chatRoomFragment;
                if (chatFragment2 != null) {
                    if (this.firstLikeTip) {
                        chatFragment2.sendTip(getString(R.string.living_tip), "2", this.firstLikeTip);
                        this.firstLikeTip = false;
                        return;
                    }
                    chatFragment2.sendTip(getString(R.string.living_tip), "2", this.firstLikeTip);
                    return;
                }
                return;
            case R.id.iv_live_refresh:
                // Replay after completion restarts the existing video player.
                VideoPlayer videoPlayer2 = this.videoPlayer;
                if (videoPlayer2 != null) {
                    videoPlayer2.start();
                    return;
                }
                return;
            case R.id.iv_live_screen_small:
                // Hands playback to a floating window, which needs overlay permission; without it,
                // a dialog leads to settings. The video position is saved so startLiveFromFloat
                // can resume there, while live streams pass 0. The screen then closes.
                boolean hasOverlayPermission = AccessChecker.getInstance().hasOverlayPermission(getActivity());
                if (hasOverlayPermission) {
                    if (detailBean != null) {

                        long seekPosition = 0;
                        if (playType == 1 && livePlayer != null) {
                            livePlayer.stop();
                        } else if (playType == 2 && videoPlayer != null) {
                            seekPosition = videoPlayer.getCurrentPosition();
                            videoPlayer.stop();
                        }

                        LiveDetailActivity.isFloating = true;
                        AccessChecker.getInstance().startFloatingWindow(
                                getApplicationContext(),
                                detailBean.getData().getScreenType(),
                                playType,
                                videoUrl,
                                chatroomId,
                                seekPosition,
                                detailBean.getData().getLiveStreaming(),
                                detailBean.getData().getPhoto()
                        );

                        finish();
                    }
                } else {
                    showOverlayPermissionDialog();
                }
                return;
            case R.id.iv_live_share:
                ShareParameterBean shareParameterBean2 = new ShareParameterBean();
                shareParameterBean2.setShowDialog(true);
                shareParameterBean2.setType("6");
                shareParameterBean2.setShareTypeId(this.chatroomId);
                shareParameterBean2.setOrderId("");
                shareParameterBean2.setGroupId(groupId);
                ShareDialogManager.getInstance().showShareDialog(shareParameterBean2, null, getContext());
                ShareDialogManager.getInstance().setCallback(this.shareListener);
                return;
            case R.id.iv_live_tip:
            case R.id.iv_live_tip_top:
                // isRapidClick drops repeated taps. In landscape full screen the screen leaves
                // full screen first, and the reward dialog opens 500 ms later.
                if (!AppUtils.isRapidClick()) {
                    if (this.isFullScreen && this.detailBean.getData().getScreenType().equals("1")) {
                        this.fullCloseButton.performClick();
                    }
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            DialogUtils.getInstance().showRewardDialog(getActivity(), "1", LiveDetailActivity.this.chatroomId, LiveDetailActivity.this.detailBean.getData().getPhoto(), 0, LiveDetailActivity.this.detailBean.getData().getMemberAuth(), new DialogUtils.PayResultListener() {

                                @Override
                                public void onPaid(String coinName, String price) {
                                }
                            });
                        }
                    }, 500);
                    return;
                }
                return;
            case R.id.iv_open_arrow:
                // Toggles the portrait panel between collapsedHeight and expandedHeight with a
                // height animation and flips the arrow icon.
                if (this.isCourseCartOpen) {
                    this.isCourseCartOpen = false;
                    AnimUtils.animateHeight(this.courseCartContainer, this.expandedHeight, this.collapsedHeight);
                    this.openArrowButton.setImageResource(R.mipmap.icon_live_top_arrow);
                    return;
                }
                this.isCourseCartOpen = true;
                AnimUtils.animateHeight(this.courseCartContainer, this.collapsedHeight, this.expandedHeight);
                this.openArrowButton.setImageResource(R.mipmap.icon_live_bottom_arrow);
                return;
            case R.id.iv_photo:
                showUserInfo(this.detailBean.getData().getMemberId());
                return;
            case R.id.iv_right:
                showMoreDialog(this.detailBean, view);
                return;
            case R.id.iv_screen_full:
                // Enters full screen: the player fills the window and the details are hidden.
                // screenType "0" keeps portrait and sizes the live area to the texture's height
                // 100 ms later. screenType "1" rotates to landscape, sets the fullscreen flag and
                // widens the chat column. The overlay chat receives the tab chat's history, and
                // setLargeLayout enlarges the voice view.
                if (this.detailBean != null) {


                    ViewGroup.LayoutParams layoutParams = playLayout.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    detailLayout.setVisibility(View.GONE);
                    playLayout.setBackgroundColor(Color.BLACK);
                    isFullScreen = true;
                    if (this.detailBean.getData().getMemberId().equals(AppUtils.getUserId(getContext()))) {
                        this.followView.setVisibility(View.GONE);
                    } else if (this.detailBean.getData().getIsFollow().equals("1")) {
                        this.followView.setVisibility(View.GONE);
                    } else {
                        this.followView.setVisibility(View.VISIBLE);
                        this.followView.setOnClickListener(this);
                    }
                    if (this.playType == 1) {
                        this.chatContainer.setVisibility(View.VISIBLE);
                        this.tipTopButton.setVisibility(View.GONE);
                        if (this.detailBean.getData().getScreenType().equals("0")) {
                            hideControls();
                            this.operationLayout.setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_live_person).setVisibility(View.INVISIBLE);
                            findViewById(R.id.ll_live_person1).setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    int h = textureView.getmHeight();

                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) liveDetailLayout.getLayoutParams();
                                    layoutParams.height = h;
                                    liveDetailLayout.setLayoutParams(layoutParams);
                                }
                            }, 100);
                        } else if (this.detailBean.getData().getScreenType().equals("1")) {
                            findViewById(R.id.ll_live_person).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_live_person1).setVisibility(View.GONE);
                            hideControls();
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            isLandscape = true;
                            setFullscreenFlag();
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) chatContainer.getLayoutParams();
                            layoutParams1.weight = 1.3f;
                            layoutParams1.bottomMargin = AppUtils.dp2px(getContext(), 10.0f);
                            this.operationLayout.setVisibility(View.VISIBLE);
                        }
                        // During a live preview, the overlay chat, operation bar and course button
                        // stay hidden.
                        if (this.isPreviewing) {
                            this.chatContainer.setVisibility(View.GONE);
                            this.operationLayout.setVisibility(View.GONE);
                            this.courseButton.setVisibility(View.GONE);
                        } else {
                            this.operationLayout.setVisibility(View.VISIBLE);
                            this.chatContainer.setVisibility(View.VISIBLE);
                            if (this.chatFragment != null && this.chatFragment.getMessages().size() > 0) {
                                this.chatRoomFragment.restoreMessages(this.chatFragment.getMessages());
                            }
                        }
                        // After one second, the like animation view is placed over the praise
                        // button. Its right margin is ScreenHeight minus the button's x, minus
                        // half the button width, minus half the like view's width, floored at 0:
                        // 2340 − 2000 − 50 − 100 = 190. Its bottom margin is ScreenWidth minus the
                        // button's y.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                int ScreenHeight = AppUtils.getScreenHeight(getActivity());
                                int ScreenWidth = AppUtils.getScreenWidth(getActivity());
                                int[] starButtonLocation = new int[2];
                                praiseButton.getLocationInWindow(starButtonLocation);
                                int right = (ScreenHeight - starButtonLocation[0]) - (praiseButton.getMeasuredWidth() / 2) - (likeView.getMeasuredWidth() / 2);
                                likeView.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) likeView.getLayoutParams();
                                int[] iArr = new int[2];
                                praiseButton.getLocationInWindow(iArr);
                                layoutParams.bottomMargin = ScreenWidth - iArr[1];
                                if (right > 0) {
                                    layoutParams.rightMargin = right;
                                } else {
                                    layoutParams.rightMargin = 0;
                                }
                            }
                        }, 1000);
                    } else if (this.playType == 2) {
                        this.chatContainer.setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_live_person).setVisibility(View.INVISIBLE);
                        findViewById(R.id.ll_live_person1).setVisibility(View.GONE);
                        this.operationLayout.setVisibility(View.GONE);
                        this.tipTopButton.setVisibility(View.VISIBLE);
                        if (chatFragment != null && chatFragment.getMessages().size() > 0) {
                            chatRoomFragment.restoreMessages(chatFragment.getMessages());
                        }
                        if (detailBean.getData().getScreenType().equals("0")) {
                            setControlsVisible(true);
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    int h = textureView.getmHeight();

                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) liveDetailLayout.getLayoutParams();
                                    layoutParams.height = h;
                                    liveDetailLayout.setLayoutParams(layoutParams);
                                }
                            }, 100);
                        } else if (detailBean.getData().getScreenType().equals("1")) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            isLandscape = true;
                            setFullscreenFlag();
                            setControlsVisible(true);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) chatContainer.getLayoutParams();
                            layoutParams1.weight = 1.3f;
                            layoutParams1.bottomMargin = AppUtils.dp2px(getContext(), 10.0f);
                        }
                    }
                    this.titleLayout.setVisibility(View.GONE);
                    this.headLayout.setVisibility(View.VISIBLE);
                    setLargeLayout();
                }
                return;

            case R.id.iv_screen_full_close: {

                // Leaves full screen. It undoes the sizing, orientation and fullscreen flag set on
                // entry, then restores the small layout, the player height and the detail area.
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.liveDetailLayout.getLayoutParams();
                layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                this.liveDetailLayout.setLayoutParams(layoutParams2);
                isFullScreen = false;
                if (this.playType == 1) {
                    this.chatContainer.setVisibility(View.GONE);
                    if (this.detailBean.getData().getScreenType().equals("0")) {
                        restoreLayout();
                    } else if (this.detailBean.getData().getScreenType().equals("1")) {
                        restoreLayout();
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        isLandscape = false;
                        clearFullscreenFlag();
                    }
                } else if (this.playType == 2) {
                    this.chatContainer.setVisibility(View.GONE);
                    if (this.detailBean.getData().getScreenType().equals("0")) {
                        setControlsVisible(true);
                    } else if (this.detailBean.getData().getScreenType().equals("1")) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        isLandscape = false;
                        clearFullscreenFlag();
                        setControlsVisible(true);
                    }
                }
                ViewGroup.LayoutParams layoutParams = playLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = screenHeight;
                detailLayout.setVisibility(View.VISIBLE);
                this.titleLayout.setVisibility(View.VISIBLE);
                this.headLayout.setVisibility(View.GONE);
                playLayout.setBackgroundColor(Color.TRANSPARENT);
                setSmallLayout();
                return;
            }

            case R.id.iv_shopping_cart:
                // The cart fragment is built once, and its close callback collapses the panel.
                if (this.shoppingCartFragment == null) {
                    this.shoppingCartFragment = CourseCartFragment.newInstance(this.chatroomId, 2);
                    this.shoppingCartFragment.setCartListener(new CourseCartFragment.CartListener() {

                        @Override
                        public void onClose() {
                            collapseCourseCart();
                        }
                    });
                }
                setCartFragment(this.shoppingCartFragment);
                return;
            case R.id.rl_course_cart:
                // Tapping the panel backdrop closes the panel.
                collapseCourseCart();
                return;
            case R.id.tv_follow:
                // This button only follows, and only when the anchor is not yet followed.
                if (this.detailBean.getData().getIsFollow().equals("0")) {
                    followUser(view);
                    return;
                }
                return;
            case R.id.tv_live_reservation:
                // The owner starts broadcasting after the restriction and permission checks pass.
                // A logged-in viewer toggles the reservation. Anyone else is sent to login with
                // request code 1000.
                if (this.detailBean.getData().getIsOwner().equals("1")) {
                    if (AccessChecker.getInstance().isRestricted(this)) {
                        return;
                    }
                    checkPublishPermission();
                } else if (AppUtils.isLoggedIn(getContext())) {
                    requestReserve(this.detailBean.getData().getIsReserve().equals("0") ? "1" : "0");
                } else {
                    LoginActivity.startForResult(this, 0, 1000);
                }
                return;
            default:
                return;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.BASE)
    @Override
    protected void onCreate(Bundle bundle) {
        // Stops any audio player, keeps the screen on and starts watching phone state. Then it
        // reads the intent, taking the play type, URL and position only for floating-window
        // reopens. Views are built before the detail request, because the detail callbacks touch
        // them.
        super.onCreate(bundle);
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().stop();
        }
        setContentView(R.layout.activity_live_room);
        FloatWindowManager.getInstance().init(getApplicationContext());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PhoneCallStateObserver.getInstance().register(this.phoneCallObserver, true);

        chatroomId = getIntent().getStringExtra("chatroomId");
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
            if (getIntent().hasExtra("isGroupShare")) {
                isGroupShare = getIntent().getBooleanExtra("isGroupShare", false);
            }

        }

        fromFloat = getIntent().getBooleanExtra("fromFloat", false);
        if (fromFloat) {
            playType = getIntent().getIntExtra("playType", -1);
            videoUrl = getIntent().getStringExtra("videoUrl");
            seekToTime = getIntent().getLongExtra("seekToTime", 0);
        }

        // Panel heights: 283 dp collapsed and 545 dp expanded.
        collapsedHeight = AppUtils.dp2px(getContext(), 283.0f);
        expandedHeight = AppUtils.dp2px(getContext(), 545.0f);
        initView();
        loadChatroomDetail();
        // 指定预定义的event名称。
        AnalyticsUtils2.report(getContext(), YMengEventIDEnum.s_community_webcast_details.getEventID());
    }

    @Override
    protected void onDestroy() {
        // Tears down the screen: resets the static landscape flag, stops phone watching and
        // polling, and removes the chat listener. It leaves the room only if that listener exists,
        // which happens only after a join, when detailBean is set. It then cancels the preview
        // timer, stops both players and releases casting.
        isLandscape = false;
        PhoneCallStateObserver.getInstance().register(this.phoneCallObserver, false);
        progressHandler.removeCallbacksAndMessages(null);
        if (this.messageListener != null) {
            EMClientUtils.getInstance().chatManager().removeMessageListener(this.messageListener);
            EMClientUtils.getInstance().chatRoomManager().leaveChatRoom(this.detailBean.getData().getChatroomEasemobId());
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (livePlayer != null) {
            livePlayer.stop();
        }
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        super.onDestroy();
        CastManager.getInstance(getActivity()).release();
        isFloating = false;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Handles the back key (code 4, KEYCODE_BACK) on press. In full screen it closes an open
        // panel first, then leaves full screen; otherwise it closes the screen. The event is
        // consumed in all these cases.
        if (i != 4 || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(i, keyEvent);
        }
        if (this.isFullScreen) {
            if (this.courseCartLayout.getVisibility() == View.VISIBLE) {
                collapseCourseCart();
            } else {
                this.fullCloseButton.performClick();
            }
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses video through the checkbox and stops live, unless a chat input
        // screen opened from here is in front.
        if (!this.chatInputActive) {

            if (this.videoPlayer != null && this.videoPlayer.isPlaying()) {
                this.playPauseCheckBox.setChecked(false);
            }
            if (this.livePlayer != null && this.livePlayer.isPlaying()) {
                this.livePlayer.stop();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 comes from checkPublishPermission. Any result other than granted (0) aborts. If
        // all are granted, including an empty result array, the broadcast screen opens.
        if (requestCode == 100) {
            int length = grantResults.length;
            int index = 0;
            while (index < length) {
                if (grantResults[index] != 0) {
                    return;
                }
                index++;
            }
            startLiveActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback unless casting is shown or a non-buyer's preview has ended. Video
        // resumes by checking the box: onPause unchecked it, so the change fires the checkbox
        // listener, which starts the player.
        if (this.isCastScreenShown) {
            return;
        }
        if (this.detailBean == null || !this.detailBean.getData().getIsBuy().equals("0") || !this.isPreviewing) {
            if (this.playType == 1) {
                if (this.livePlayer != null && !this.livePlayer.isPlaying()) {
                    this.livePlayer.start();
                    if (this.pauseButton.getVisibility() == View.VISIBLE) {
                        this.pauseButton.setVisibility(View.GONE);
                    }
                }
            } else if (this.playType == 2 && this.videoPlayer != null && !this.videoPlayer.isPlaying()) {
                this.playPauseCheckBox.setChecked(true);
                if (this.pauseButton.getVisibility() == View.VISIBLE) {
                    this.pauseButton.setVisibility(View.GONE);
                }
            }

        } else if (!this.isPreviewEnded) {
            if (this.playType == 1) {
                if (this.livePlayer != null && !this.livePlayer.isPlaying()) {
                    this.livePlayer.start();
                    if (this.pauseButton.getVisibility() == View.VISIBLE) {
                        this.pauseButton.setVisibility(View.GONE);
                    }
                }
            } else if (this.playType == 2 && this.videoPlayer != null && !this.videoPlayer.isPlaying()) {
                this.playPauseCheckBox.setChecked(true);
                if (this.pauseButton.getVisibility() == View.VISIBLE) {
                    this.pauseButton.setVisibility(View.GONE);
                }
            }
        }
    }

    public void showOverlayPermissionDialog() {
        // Explains the need for overlay permission. The settings button opens the system
        // permission screen, and cancel does nothing.
        DialogUtils.getInstance().showSendToOpticFinishDialog(this, getString(R.string.float_window_permission), getString(R.string.person_cancel), getString(R.string.setting), false, new DialogUtils.ActionListener() {

            @Override
            public void onEnter() {
                getOverlayPermission();
            }
        }, new DialogUtils.CancelListener() {

            @Override
            public void onCancel() {
            }
        });
    }

}
