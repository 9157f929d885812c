/*
 * Shows the detail screen for one public class. onCreate reads a class id and an optional group id
 * from the launch intent, and initView wires the views before calling loadDetail. The fetched
 * PublicClassDetailBean is the shared state. When bindDetail's group check reports back,
 * setupContent builds three pager pages (info, catalog, comments) and updateBottomBar picks one of
 * three bottom bars. The collect, follow, privacy and menu handlers change that bean locally, then
 * post a MsgEvent with code 214 carrying a DianDianBean. An incoming event with code 77 switches
 * the screen to its bought state.
 */
package com.norvozo.app.publicClass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.CommunitySpaceActivity;
import com.norvozo.app.beans.DianDianBean;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.PublicClassDetailBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragments.CommentFragment;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.PublicAPIUtils;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.utils.AnimationHelper;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.DrawableUtils2;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.KeyboardUtils2;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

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
 * Acts as the single click listener for the bottom-bar buttons, the group badge and the two header
 * icons, and onClick dispatches them by view id. The pager pages are fixed by position (0 info, 1
 * catalog, 2 comments), and several methods cast or compare by those indexes.
 */
public class PublicClassDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Looked up in setupContent rather than initView, so it stays null until the detail has
     * loaded. The page listener shows it only on page 2.
     */
    LinearLayout sendCommentLayout;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * Filled in onCreate with three titles. The indicator adapter and DetailPagerAdapter both take
     * their page count from this array, so the fragment list must hold at least as many pages.
     */
    private String[] titles;
    private ArrayList<Fragment> fragments;
    private View errorView;
    private String classId;
    /**
     * Null until loadDetail succeeds. Its data object is changed in place by the collect, follow
     * and privacy handlers, so later events and menus read the latest local state.
     */
    private PublicClassDetailBean detailBean;
    /**
     * Page 0 of the pager. It is kept as a field so that a follow change made from the more menu
     * can be pushed into it.
     */
    private AttachmentFragment infoFragment;
    /**
     * The three alternative bottom bars. updateBottomBar shows exactly one of them in every
     * branch, and hideBuyViews hides all three.
     */
    private LinearLayout boughtLayout, boughtNotLayout, freeLayout;
    private TextView collectionView, share1View, chatBoughtNotView;
    /**
     * Comes from the launch intent and may be null or empty. It is sent with the detail request,
     * the share parameters and the buy intent, and it sets the isGroup flag in the more menu.
     */
    private String groupId;

    private ImageView videoDetailImage;
    private ImageView leftImage, rightImage;

    private TextView classShareView;
    private TextView chatView;
    private TextView fansGroupView;
    private TextView fansGroupFreeView;
    private TextView chatFreeView;
    private TextView collectionFreeView;
    private TextView shareFreeView;
    private LinearLayout fansGroupLayout;
    private LinearLayout groupLayout;
    /**
     * Taken from the share-group info in bindDetail and passed to the more menu. It stays null
     * when the detail carries no share-group info.
     */
    private String memberRole;
    private CircleImageView groupImage;
    /**
     * Read only when the intent also carries a groupId extra. Together with a non-null group
     * result, it decides whether the group badge is shown.
     */
    private boolean isGroupShare;
    private ImageView groupCloseImage;

    /**
     * Sends Status "1" to collect or "0" to uncollect, based on the current local flag. Only after
     * the request succeeds does it flip the flag and recolor the button. The button is chosen by
     * price: an empty or zero price, such as "0.00" parsing to 0.0, targets the free bar's
     * collectionFreeView, while a price such as "9.9" targets the paid bar's collectionView.
     */
    private void toggleCollect() {
        // Returns silently when the detail has not loaded yet, so a tap before the response does
        // nothing.
        if (detailBean == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The login token is sent under the key UserId, next to the class id and the part type.
        map.put("UserId", AppUtils.getToken());
        map.put("PartId", detailBean.getData().getClassId());
        map.put("PartType", "5");
        if (detailBean.getData().isCollected()) {
            // 取消收藏
            map.put("Status", "0");
        } else {
            // 收藏
            map.put("Status", "1");
        }
        // The response is parsed into a plain ParentBean, and the success callback never reads its
        // content.
        HttpClient.getInstance(getContext()).post(ApiUrls.COLLECT, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object bean) {
                // The flag still holds the state from before the request, so this branch undoes a
                // collection and the else branch creates one.
                if (detailBean.getData().isCollected()) {
                    // 之前是收藏，所以设置为取消收藏
                    if (TextUtils.isEmpty(detailBean.getData().getPrice()) || Double.parseDouble(detailBean.getData().getPrice()) == 0) {
                        DrawableUtils2.getInstance(getContext()).setDrawable(collectionFreeView, 0, R.mipmap.new_img_shouye_shoucang, 0, 0);
                        collectionFreeView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.black));
                    } else {
                        DrawableUtils2.getInstance(getContext()).setDrawable(collectionView, 0, R.mipmap.new_img_shouye_shoucang, 0, 0);
                        collectionView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.black));
                    }
                    detailBean.getData().setCollected(false);
                } else {
                    // 之前是未收藏，所以设置为收藏
                    if (TextUtils.isEmpty(detailBean.getData().getPrice()) || Double.parseDouble(detailBean.getData().getPrice()) == 0) {
                        DrawableUtils2.getInstance(getContext()).setDrawable(collectionFreeView, 0, R.mipmap.save_select, 0, 0);
                        collectionFreeView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                        AnimationHelper.getInstance().startCollectAnimation(getActivity(), collectionFreeView);
                    } else {
                        DrawableUtils2.getInstance(getContext()).setDrawable(collectionView, 0, R.mipmap.save_select, 0, 0);
                        collectionView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                        AnimationHelper.getInstance().startCollectAnimation(getActivity(), collectionView);
                    }
                    detailBean.getData().setCollected(true);
                }
                // Built after the flag flip, so isCollect carries the new state. The follow and
                // privacy values are read from the same bean, so listeners receive a full snapshot
                // for this class id.
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                DianDianBean dianDianBean = new DianDianBean();
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsFollow(detailBean.getData().getMember().isFollowed() ? "1" : "0");
                dianDianBean.setIsCollect(detailBean.getData().isCollected() ? "1" : "0");
                dianDianBean.setPrivateState(detailBean.getData().getPrivateStatus());
                dianDianBean.setId(detailBean.getData().getClassId());
                event.setDianDianBean(dianDianBean);
                eventBus.post(event);
            }

            @Override
            public void failed(String errorMessage) {
                // On failure the flag and the icon are left unchanged; only the server message is
                // shown.
                ToastUtils.show(getContext(), errorMessage);
            }
        });
    }

    /**
     * Sends the token and the class id, and adds groupId only when it is non-empty. On failure,
     * the whole ll_parent content is hidden and the error view shows the message. On success, the
     * bean is stored and bound.
     */
    private void loadDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("classId", classId);
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
        }
        HttpClient.getInstance(getContext()).post(ApiUrls.PUBLIC_CLASS_DETAIL, map, new PublicClassDetailBean(), new HttpCallback3() {
            @Override
            public void failed(String errorMessage) {
                errorView.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_parent).setVisibility(View.GONE);
                EmptyViewHelper.getInstance(getActivity()).showError(getActivity(), errorView, errorMessage);
            }

            @Override
            public void success(Object bean) {
                detailBean = (PublicClassDetailBean) bean;
                // If the cast result is null, nothing is bound and detailBean stays null, so the
                // guarded handlers keep doing nothing.
                if (detailBean != null) {
                    bindDetail(detailBean);
                }
            }
        });
    }

    /**
     * Always puts the groupId extra, even when it is null. onCreate's hasExtra check then succeeds
     * and groupId may be read back as null.
     */
    public static void start(Context context, String classId, String groupId) {
        Intent intent = new Intent(context, PublicClassDetailActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * Same launch as start, plus the isGroupShare flag, which lets bindDetail show the group badge
     * once group data comes back.
     */
    public static void startGroupShare(Context context, String classId, String groupId, boolean isGroupShare) {
        Intent intent = new Intent(context, PublicClassDetailActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isGroupShare", isGroupShare);
        context.startActivity(intent);
    }

    /**
     * Builds a DianDianBean snapshot of the current state and opens the more menu with it. Each
     * menu callback changes the local detail, updates that same snapshot and posts a 214 event.
     * onClick passes the field itself, so detailBean and this.detailBean name the same object
     * here.
     */
    private void showMoreDialog(PublicClassDetailBean detailBean, View view) {
        final PublicClassDetailBean detail = detailBean;
        // isGroup is "1" whenever a non-empty groupId came in with the intent, and "0" otherwise.
        String isGroup = StringUtils.isEmpty(groupId) ? "0" : "1";
        // Returns before any menu is shown if the detail or its data is missing.
        if (this.detailBean == null || this.detailBean.getData() == null) return;
        String isCollected = this.detailBean.getData().isCollected() ? "1" : "0";
        String isFollowed = this.detailBean.getData().getMember().isFollowed() ? "1" : "0";
        // The collected and followed values are "1"/"0" strings built just above. The remaining
        // positional values are passed as they stand. Every callback below reuses and mutates this
        // one object, so a later event carries any earlier change.
        final DianDianBean dianDianBean = new DianDianBean(
                detailBean.getData().getMember().getMemberId(),
                isCollected,
                detailBean.getData().getPrivateStatus(),
                isFollowed,
                detailBean.getData().getClassId(),
                "7",
                "5",
                isGroup, "0", "2", groupId, memberRole, "");
        DialogUtils.getInstance().showMoreMenu(this, dianDianBean, new DialogUtils.DianDianActionListener() {
            @Override
            public void onSetPartiallyVisible() {
                // The privacy callbacks store "2" here, "1" in onSetPrivate and "0" in
                // onSetPublic. The share buttons treat "1" as blocking sharing.
                detail.getData().setPrivateStatus("2");
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState(detail.getData().getPrivateStatus());
                event.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }

            @Override
            public void onShield() {
                // Posts callback type "0" with no state change and closes the screen. onBlock and
                // onReport do the same, while onDelete posts "1" before closing.
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("0");
                event.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onSetPrivate() {
                detail.getData().setPrivateStatus("1");
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState(detail.getData().getPrivateStatus());
                event.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }

            @Override
            public void onSetPublic() {
                detail.getData().setPrivateStatus("0");
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setPrivateState(detail.getData().getPrivateStatus());
                event.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }

            @Override
            public void onCollect(String isCollection) {
                // isCollection is the state before the action: "0" means it was not collected, so
                // it is now marked collected and c becomes "1". The else branch leaves c at "0",
                // so the event always carries the new state.
                String c = "0";
                if (isCollection.equals("0")) {
                    detail.getData().setCollected(true);
                    Toast.makeText(mContext, getString(R.string.collection_success), Toast.LENGTH_LONG).show();
                    if (TextUtils.isEmpty(PublicClassDetailActivity.this.detailBean.getData().getPrice())
                            || Double.parseDouble(PublicClassDetailActivity.this.detailBean.getData().getPrice()) == 0) {
                        DrawableUtils2.getInstance(getContext()).setDrawable(collectionFreeView, 0, R.mipmap.save_select, 0, 0);
                        collectionFreeView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                        AnimationHelper.getInstance().startCollectAnimation(getActivity(), collectionFreeView);
                    } else {
                        DrawableUtils2.getInstance(getContext()).setDrawable(collectionView, 0, R.mipmap.save_select, 0, 0);
                        collectionView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                    }

                    c = "1";

                } else {
                    detail.getData().setCollected(false);
                    Toast.makeText(mContext, getString(R.string.cancel_succeeded), Toast.LENGTH_LONG).show();
                    if (TextUtils.isEmpty(PublicClassDetailActivity.this.detailBean.getData().getPrice())
                            || Double.parseDouble(PublicClassDetailActivity.this.detailBean.getData().getPrice()) == 0) {
                        DrawableUtils2.getInstance(getContext()).setDrawable(collectionFreeView, 0, R.mipmap.new_img_shouye_shoucang, 0, 0);
                        collectionFreeView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.black));
                    } else {
                        DrawableUtils2.getInstance(getContext()).setDrawable(collectionView, 0, R.mipmap.new_img_shouye_shoucang, 0, 0);
                        collectionView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.black));
                    }
                }
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsCollect(c);
                event.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }

            @Override
            public void onFollow(String isFollow) {
                // Same before-state convention as onCollect. The resulting "1"/"0" goes both to
                // the info page and into the 214 event.
                String c = "0";
                if (isFollow.equals("0")) {
                    detail.getData().getMember().setFollowed(true);
                    c = "1";
                    Toast.makeText(mContext, R.string.focus_on_success, Toast.LENGTH_LONG).show();
                } else {
                    detail.getData().getMember().setFollowed(false);
                    Toast.makeText(mContext, R.string.unfollow_success, Toast.LENGTH_LONG).show();
                }
                if (infoFragment != null) {
                    infoFragment.updateFollowState(c);
                }
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsFollow(c);
                event.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }

            @Override
            public void onShare() {
                // Drops repeated taps that ClickUtils counts as fast clicks, so at most one share
                // dialog opens for a burst of taps.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                share();
            }

            @Override
            public void onBlock() {
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("0");
                event.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                // finish
                finish();
            }

            @Override
            public void onReport() {
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("0");
                event.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                // finish
                finish();
            }

            @Override
            public void onDelete() {
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                dianDianBean.setCallBackType("1");
                event.setDianDianBean(dianDianBean);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * Asks for the class author's public-class share template. A status of "1", "2" or "3"
     * switches all three share buttons to the red icon, and any other status leaves them
     * unchanged. classShareView receives the icon in the first drawable slot, the other two in the
     * second.
     */
    private void loadShareState(String memberId) {
        PublicAPIUtils publicAPIUtils = PublicAPIUtils.getInstance(mContext);
        publicAPIUtils.getShareTemplate(PublicAPIUtils.ShareType.PublicClass, memberId, new PublicAPIUtils.ShareCallback() {
            @Override
            public void onResult(String status) {
                if (status.equals("1") || status.equals("2") || status.equals("3")) {
                    DrawableUtils2.getInstance(getContext()).setDrawable(shareFreeView, 0, R.mipmap.share_red_class, 0, 0);
                    DrawableUtils2.getInstance(getContext()).setDrawable(classShareView, R.mipmap.share_red_class, 0, 0, 0);
                    DrawableUtils2.getInstance(getContext()).setDrawable(share1View, 0, R.mipmap.share_red_class, 0, 0);
                }
            }
        });
    }

    /**
     * Finds the views, sizes the header, wires the indicator and registers click listeners.
     * loadDetail comes last, so every view is already found by the time its callback fires.
     */
    private void initView() {
        errorView = findViewById(R.id.view_error);
        videoDetailImage = findViewById(R.id.iv_video_detail);
        leftImage = findViewById(R.id.iv_left);
        rightImage = findViewById(R.id.iv_right);
        // Sets the header image to full width with a 16:9 height, multiplying before dividing. For
        // a 1080 px wide screen that gives 1080 * 9 / 16 = 607 px after integer division. The
        // existing params object is changed in place before the first layout pass.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoDetailImage.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = AppUtils.getScreenWidth(getActivity()) * 9 / 16;
        groupLayout = findViewById(R.id.ll_group);
        groupImage = findViewById(R.id.group_img);
        groupCloseImage = findViewById(R.id.iv_group_close);
        groupCloseImage.setOnClickListener(this);
        groupImage.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager_class_detail);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator_class);
        // Forwards each pager event to the indicator by hand, which keeps the highlighted tab in
        // step with swipes and with setCurrentItem calls.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Always equals titles.length, which is three, so titles must be filled before
                // setNavigator runs in initView.
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.colorsDD0000));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setPaddingLeftAndRight(AppUtils.dp2px(getContext(), 20));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(AppUtils.dp2px(mContext, 16));
                simplePagerTitleView.setTextColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setClipColor(getResources().getColor(R.color.colorsDD0000));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        boughtLayout = (LinearLayout) findViewById(R.id.ll_bought);
        fansGroupLayout = (LinearLayout) findViewById(R.id.ll_fans_group);
        fansGroupView = (TextView) findViewById(R.id.tv_fans_group);
        chatView = (TextView) findViewById(R.id.tv_chat);
        chatBoughtNotView = (TextView) findViewById(R.id.tv_chat_bought_not);
        classShareView = (TextView) findViewById(R.id.tv_class_share);
        boughtNotLayout = (LinearLayout) findViewById(R.id.ll_bought_not);
        collectionView = (TextView) findViewById(R.id.tv_collection);
        share1View = (TextView) findViewById(R.id.tv_share1);
        // Kept as a local because the buy button only needs a listener and is never changed later.
        TextView buyView = (TextView) findViewById(R.id.tv_buy);
        freeLayout = (LinearLayout) findViewById(R.id.ll_free);
        fansGroupFreeView = (TextView) findViewById(R.id.tv_fans_group_free);
        chatFreeView = (TextView) findViewById(R.id.tv_chat_free);
        collectionFreeView = (TextView) findViewById(R.id.tv_collection_free);
        shareFreeView = (TextView) findViewById(R.id.tv_share_free);

        fansGroupFreeView.setOnClickListener(this);
        chatFreeView.setOnClickListener(this);
        collectionFreeView.setOnClickListener(this);
        shareFreeView.setOnClickListener(this);
        fansGroupView.setOnClickListener(this);
        chatView.setOnClickListener(this);
        chatBoughtNotView.setOnClickListener(this);
        classShareView.setOnClickListener(this);
        collectionView.setOnClickListener(this);
        share1View.setOnClickListener(this);

        buyView.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);

        // Called last so that the error view, the pager and all the bottom-bar views exist before
        // a response can touch them.
        loadDetail();
    }

    /**
     * Does nothing until the detail has loaded. The share parameters carry type "21", the class id
     * and the group id. The callback is set right after the dialog is shown, and only onMessage
     * and onShareInApp react.
     */
    private void share() {
        if (detailBean != null) {
            ShareParameterBean data = new ShareParameterBean();
            data.setShowDialog(true);
            data.setType("21");
            data.setShareTypeId(detailBean.getData().getClassId());
            data.setOrderId("");
            data.setGroupId(groupId);
            ShareDialogManager.getInstance().show(data, null, this);
            ShareDialogManager.getInstance().setShareCallback(new ShareDialogManager.ShareCallback() {
                @Override
                public void onMessage(String errorMsg) {
                    DialogMessages.show(this, errorMsg);
                }

                @Override
                public void onShareInApp(ShareBean data) {
                    // The JSON keys, including shareTitlt and key_shareEvent, are kept exactly as
                    // they stand, since ShareUtils.shareInApp receives this object as is.
                    JSONObject shareInfo = new JSONObject();
                    try {
                        shareInfo.put("shareDetail", data.getShareDesc());
                        shareInfo.put("shareImage", data.getShareImg());
                        shareInfo.put("shareTitlt", data.getShareTitle());
                        shareInfo.put("shareUrl", data.getBangShareUrl());
                        shareInfo.put("groupId", groupId);

                        JSONObject shareEventInfo = new JSONObject();
                        shareEventInfo.put("shareType", "6");
                        shareEventInfo.put("VideoId", detailBean.getData().getClassId());
                        shareInfo.put("key_shareEvent", shareEventInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ShareUtils.shareInApp(PublicClassDetailActivity.this, data.getShareTitle(), shareInfo, eventBus);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    // 隐藏所有底部view
    public void hideBuyViews() {
        // Hides all three bars at once. updateBottomBar later makes exactly one visible again.
        boughtLayout.setVisibility(View.GONE);
        boughtNotLayout.setVisibility(View.GONE);
        freeLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the member role when share-group info exists. showGroupAuthority decides when the
     * page is built: nothing is set up until its listener is called.
     */
    public void bindDetail(final PublicClassDetailBean detail) {
        if (detail.getData().getShareGroupInfo() != null) {
            memberRole = detail.getData().getShareGroupInfo().getMemberRole();
        }
        showGroupAuthority(detail.getData().getShareGroupInfo(), new GroupDetailListener() {
            @Override
            public void onResult(GroupSpaceDetailBean.GroupSpaceDetail data) {
                // setupContent runs inside the group callback, so the pages and the bottom bar
                // appear only after showGroupAuthority reports back. loadShareState then recolors
                // the share icons for the author.
                setupContent();
                loadShareState(detail.getData().getMember().getMemberId());
                // The badge needs both a non-null group result and the isGroupShare flag from the
                // intent.
                if (data != null && isGroupShare) {
                    groupLayout.setVisibility(View.VISIBLE);
                    ImageLoader.load(PublicClassDetailActivity.this, data.getGroupImage(), groupImage);
                }
            }
        });
    }

    @Override
    public void eventMessage(MsgEvent event) {
        super.eventMessage(event);
        if (event != null && event.getMsg() == 77) {
            detailBean.getData().setBought(true);
            ((CatalogFragment) fragments.get(1)).setBought(true);
            boughtLayout.setVisibility(View.VISIBLE);
            boughtNotLayout.setVisibility(View.GONE);
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * The owner always gets the free bar with chat greyed out and its listener removed. Other
     * users with an empty or zero price also get the free bar. A paid class shows the bought bar
     * only when the user is logged in and has bought it; otherwise it shows the not-bought bar.
     * For example, price "12" with isBought false and a logged-in user shows boughtNotLayout.
     */
    public void updateBottomBar() {
        // 如果是自己，还是不大一样
        if (detailBean.getData().getMember().getMemberId().equals(AppUtils.getMemberId(getContext()))) {
            freeLayout.setVisibility(View.VISIBLE);
            boughtLayout.setVisibility(View.GONE);
            boughtNotLayout.setVisibility(View.GONE);
            if (detailBean.getData().isCollected()) {
                DrawableUtils2.getInstance(getContext()).setDrawable(collectionFreeView, 0, R.mipmap.save_select, 0, 0);
                collectionFreeView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.app_theme_blue));
            }
            // 按钮变成灰色的
            chatFreeView.setOnClickListener(null);
            DrawableUtils2.getInstance(getContext()).setDrawable(chatFreeView, 0, R.mipmap.new_comment_bg_gray, 0, 0);
            chatFreeView.setTextColor(getResources().getColor(R.color.colorsDFDFDF));
        } else {
            if (TextUtils.isEmpty(detailBean.getData().getPrice()) || Double.parseDouble(detailBean.getData().getPrice()) == 0) {
                freeLayout.setVisibility(View.VISIBLE);
                boughtLayout.setVisibility(View.GONE);
                boughtNotLayout.setVisibility(View.GONE);
                // Only the collected state is painted here; an uncollected button keeps its layout
                // default.
                if (detailBean.getData().isCollected()) {
                    DrawableUtils2.getInstance(getContext()).setDrawable(collectionFreeView, 0, R.mipmap.save_select, 0, 0);
                    collectionFreeView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                }
            } else {
                freeLayout.setVisibility(View.GONE);
                if (AppUtils.isLogin(getContext())) {
                    if (detailBean.getData().isBought()) {
                        boughtLayout.setVisibility(View.VISIBLE);
                        boughtNotLayout.setVisibility(View.GONE);
                    } else {
                        boughtLayout.setVisibility(View.GONE);
                        boughtNotLayout.setVisibility(View.VISIBLE);
                        if (detailBean.getData().isCollected()) {
                            DrawableUtils2.getInstance(getContext()).setDrawable(collectionView, 0, R.mipmap.save_select, 0, 0);
                            collectionView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                        }

                    }
                } else {
                    boughtLayout.setVisibility(View.GONE);
                    boughtNotLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Hides the fans-group entries when the detail has no group id. It then builds the pages in a
     * fixed order (info 0, catalog 1, comments 2), which eventMessage, onResume and the page
     * listener rely on. It finishes by choosing the bottom bar.
     */
    public void setupContent() {
        sendCommentLayout = findViewById(R.id.send_comment_layout);
        if (TextUtils.isEmpty(detailBean.getData().getGroupId())) {
            fansGroupLayout.setVisibility(View.GONE);
            fansGroupFreeView.setVisibility(View.GONE);
        }
        ImageLoader.load(getContext(), detailBean.getData().getImage(), videoDetailImage);
        // 简介档位一
        fragments = new ArrayList<>();
        // The info page gets the H5 URL and the class id. Its follow listener flips the local
        // follow flag and posts a 214 snapshot.
        infoFragment = AttachmentFragment.newInstance(1, detailBean.getData().getH5AppUrl(), detailBean.getData().getClassId());
        infoFragment.setOnFollowListener(new AttachmentFragment.OnFollowListener() {
            @Override
            public void onFollowClick() {
                // 关注
                if (detailBean.getData().getMember().isFollowed()) {
                    detailBean.getData().getMember().setFollowed(false);
                } else {
                    detailBean.getData().getMember().setFollowed(true);
                }
                MsgEvent event = new MsgEvent();
                event.setMsg(214);
                DianDianBean dianDianBean = new DianDianBean();
                dianDianBean.setCallBackType("2");
                dianDianBean.setIsFollow(detailBean.getData().getMember().isFollowed() ? "1" : "0");
                dianDianBean.setIsCollect(detailBean.getData().isCollected() ? "1" : "0");
                dianDianBean.setPrivateState(detailBean.getData().getPrivateStatus());
                dianDianBean.setId(detailBean.getData().getClassId());
                event.setDianDianBean(dianDianBean);
                eventBus.post(event);

            }
        });
        fragments.add(infoFragment);
        // 目录档
        CatalogFragment catalogFragment = CatalogFragment.newInstance(detailBean.getData().getClassId(), "1");
        // 如果是免费或者是自己的话，直接设置为已经购买状态
        if (TextUtils.isEmpty(detailBean.getData().getPrice()) || Double.parseDouble(detailBean.getData().getPrice()) == 0
                || detailBean.getData().getMember().getMemberId().equals(AppUtils.getMemberId(getContext()))) {
            // The catalog is marked bought for a free class or for the author, so neither has to
            // buy it.
            catalogFragment.setBought(true);
        } else {
            catalogFragment.setBought(detailBean.getData().isBought());
        }

        fragments.add(catalogFragment);
        // 评论
        fragments.add(CommentFragment.newInstance(1, detailBean.getData().getClassId()));
        DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every created page attached, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        // Opens on the catalog when the class is bought or free, and on the info page otherwise.
        // An author viewing a paid class they have not bought starts on page 0.
        if (detailBean.getData().isBought() || TextUtils.isEmpty(detailBean.getData().getPrice()) || Double.parseDouble(detailBean.getData().getPrice()) == 0) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

        // Added alongside the indicator listener from initView, so both receive every page event.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The comment input shows only on page 2. Leaving that page hides the soft
                // keyboard before hiding the input.
                if (position == 2) {
                    sendCommentLayout.setVisibility(View.VISIBLE);
                } else {
                    KeyboardUtils2.hideSoftInput(PublicClassDetailActivity.this, sendCommentLayout);
                    sendCommentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the pages are built, so the bar matches the same price, owner and bought
        // state used above.
        updateBottomBar();
    }

    /**
     * Buy, chat, collect and fans-group actions require a login and show a toast otherwise.
     * Sharing needs no login, but it is refused when the private status is "1".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.group_img:
                if (!StringUtils.isEmpty(groupId)) {
                    CommunitySpaceActivity.newInstance(this,groupId);
                }
                break;
            case R.id.iv_group_close:
                groupLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_right:
                showMoreDialog(detailBean, v);
                break;
            case R.id.tv_buy:  // 购买
                if (!AppUtils.isLogin(getContext())) {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                    return;
                }
                if (detailBean != null) {
                    intent = new Intent(this, BuyClassActivity.class);
                    // Passes the whole detail data object and the group id to BuyClassActivity.
                    intent.putExtra("PublicClassDetail", detailBean.getData());
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_chat_bought_not:
            case R.id.tv_chat:
            case R.id.tv_chat_free: // 沟通
                if (!AppUtils.isLogin(getContext())) {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                    return;
                }
                intent = new Intent(this, ChatActivity.class);
                // Opens a one-to-one chat with the class author, using the author's Easemob id and
                // member id.
                intent.putExtra("userId", detailBean.getData().getMember().getEasemobId());
                intent.putExtra("memberid", detailBean.getData().getMember().getMemberId());
                startActivity(intent);
                break;
            case R.id.tv_collection:
            case R.id.tv_collection_free:
                if (!AppUtils.isLogin(getContext())) {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                    return;
                }
                toggleCollect();
                break;
            case R.id.tv_share1:
            case R.id.tv_class_share:
            case R.id.tv_share_free:
                if ("1".equals(detailBean.getData().getPrivateStatus())) {
                    ToastUtils.show(getContext(), getString(R.string.private_content_msg));
                } else {
                    share();
                }
                break;
            case R.id.tv_fans_group:
            case R.id.tv_fans_group_free:
                if (!AppUtils.isLogin(getContext())) {
                    ToastUtils.show(getContext(), getString(R.string.no_login_msg));
                    return;
                }
                if (detailBean.getData().isJoinGroup()) {
                    intent = new Intent(this, ChatActivity.class);
                    // Strips every "G" from the group id, so "G123" becomes "123". Members open
                    // the group chat with chatType 2, and others open the community space page for
                    // that id.
                    intent.putExtra("groupId", detailBean.getData().getGroupId().replace("G", ""));
                    intent.putExtra("chatType", 2);
                    startActivity(intent);
                } else {
                    CommunitySpaceActivity.newInstance(getContext(), detailBean.getData().getGroupId().replace("G", ""));
                }
                break;
        }
    }

    /**
     * Serves the fixed page list built in setupContent. Its count comes from titles, not from the
     * list, so the list must hold at least three fragments.
     */
    class DetailPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        ArrayList<Fragment> pages;

        public DetailPagerAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Reads the extras, where isGroupShare is read only when a groupId extra exists. It fills
     * titles before initView because setNavigator reads the title count, and it logs the
     * course-details analytics event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        classId = getIntent().getStringExtra("classId");
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
            if (getIntent().hasExtra("isGroupShare")){
                isGroupShare = getIntent().getBooleanExtra("isGroupShare",false);
            }
        }
        titles = new String[]{getString(R.string.class_detail), getString(R.string.class_detail_contents), getString(R.string.class_detail_comment)};
        initView();

        AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_community_course_details.getEventID());
    }

    /**
     * The first onResume comes before the detail arrives and skips this. Later resumes, such as
     * returning from the buy screen, refresh the catalog page at index 1 once all three pages
     * exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (detailBean != null && fragments != null && fragments.size() == 3) {
            // 刷新目录页
            ((CatalogFragment) fragments.get(1)).refresh();
        }
    }
}
