/*
 * Shows one group space screen. On creation it reads the group id from the launching intent and
 * builds every view, then issues two HTTP requests: one for the group detail and one for the
 * member list. The detail fills one of two layouts: a collapsing header with one tab per supported
 * function, or a plain scroll view when no functions come back. The field groupDetail keeps that
 * response for every later click handler. Member-list responses keep a snapshot of current
 * members, so that after an invite the newcomers can be found and announced in the group chat.
 * Event-bus messages, activity results and permission results trigger reloads, joins, live
 * sessions or closing the screen.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.GroupDescribeActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.norvozo.app.R;
import com.norvozo.app.Dialog.DialogMessages;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.GaodeMap.GaodeMapActivity;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.GroupMemberAdapter;
import com.norvozo.app.adapter.NoticeImageAdapter;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.beans.GroupMemberListBean;
import com.norvozo.app.beans.GroupSpaceDetailBean;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.ShareBean;
import com.norvozo.app.beans.ShareParameterBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.fragment.DynamicTypeFragment;
import com.norvozo.app.fragment.FunctionFourFragment;
import com.norvozo.app.fragment.FunctionTwoFragment;
import com.norvozo.app.fragment.GroupEventFragment;
import com.norvozo.app.fragment.GroupMembersFragment;
import com.norvozo.app.fragment.RecruitFragment;
import com.norvozo.app.fragment.SpecialZoneFragment;
import com.norvozo.app.groupSettings.GroupMemberActivity;
import com.norvozo.app.groupSettings.GroupMemberSettingsActivity;
import com.norvozo.app.groupSettings.GroupOwnerSettingActivity;
import com.norvozo.app.http.net.HttpCallback;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.multiphoto.PublishActivity;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ActivityStackManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.ShareUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.ChangeSpaceTextView;
import com.norvozo.app.widget.CircleImageView;
import com.norvozo.app.widget.CustomLinearLayoutManager;
import com.norvozo.app.widget.MutipleLabelLayout;
import com.norvozo.app.widget.photoview.ImagePagerActivity;
import com.tool.common.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views, so every view registered in initView or in the
 * bind methods goes to the single onClick switch, keyed by view id.
 */
public class CommunitySpaceActivity extends BaseActivity implements View.OnClickListener {

    private CircleImageView musicImage;
    private RecyclerView memberRecycler;
    private ImageView settingsButton;
    private LinearLayout groupDetailLayout;
    private ImageView shareButton;
    private TextView groupNameText;
    private ImageView addGroupButton, qrCodeImage;
    private TextView dayText;
    private TextView dynamicText;
    private TextView memberText;
    private LinearLayout publishLayout;
    private String groupId;
    private LinearLayout groupIdLayout;
    private LinearLayout groupIdLayout1;
    private ChangeSpaceTextView groupIdText;
    private ChangeSpaceTextView groupIdText1;
    private FragmentManager fragmentManager;
    private TextView addressText;
    private TextView phoneText;
    private TextView phoneText1;
    private MutipleLabelLayout labelLayout;
    private TextView countsText1;
    private TextView countsText;
    private ImageView groupMemberButton;
    private CoordinatorLayout coordinatorLayout;
    private TabLayout tabLayout;
    private TextView titleText;
    private ViewPager viewPager;
    private ImageView backButton;
    private ImageView groupPhoto;
    private TextView addressText1;
    private TextView dayText1;
    private TextView memberText1;
    private TextView dynamicText1;
    private ImageView groupPhoto1;
    private LinearLayout groupDetailLayout1;
    private TextView groupNameText1;
    private ImageView qrCodeImage1;
    private TextView groupChatText;
    private TextView groupChatText1;
    private MutipleLabelLayout labelLayout1;
    private TextView announcementTitle1;
    private LinearLayout announcementAllLayout;
    private TextView announcementTime1;
    private TextView announcementContent1;
    private RecyclerView announcementPhotos1;
    private TextView appliedText;
    private TextView applyText;
    private TextView titleDetailText;
    private TextView groupDetailText;
    private LinearLayout announcementLayout;
    private LinearLayout announcementAllLayout1;
    private RecyclerView announcementPhotos;
    private TextView announcementContent;
    private NestedScrollView scrollView;
    /**
     * Pages for the tab pager, rebuilt by setupTabs. Index i holds the page for entry i of
     * functions, and GroupPagerAdapter.getItem reads it by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private TextView distanceText1;
    private GroupMemberAdapter memberAdapter;
    private TextView announcementTime;
    private TextView groupDetailText1;
    private LinearLayout musicLayout;
    /**
     * Assigned on every successful detail response before its data is checked. Click handlers that
     * read it return early while it is still null, that is, before the first response.
     */
    private GroupSpaceDetailBean groupDetail;
    private ImageView groupMemberButton1;
    private ImageView addGroupButton1;
    private TextView titleDetailText1;
    private TextView announcementTitle;
    private TextView distanceText;
    private LinearLayout announcementLayout1;
    private RecyclerView memberRecycler1;
    private GroupMemberAdapter memberAdapter1;
    /**
     * Member list as last seen. The first loadMembers(false) call fills it, and
     * sendAddMemberMessage replaces it after each announcement, so the next comparison tells which
     * members are new.
     */
    private List<GroupMemberListBean.GroupMember> currentMembers = new ArrayList<>();
    /**
     * Phone numbers appended from every member-list response. The add buttons hand them to the
     * contact picker as members already present.
     */
    ArrayList<String> exitingMembers = new ArrayList<>();
    private View viewApplied;
    /**
     * Function entries that have a page. setupTabs assigns this after dropping entries without a
     * page, and passes the same list to GroupPagerAdapter for its page count.
     */
    private ArrayList<GroupSpaceDetailBean.Function> functions;


    /**
     * Adds a "fromType" extra, which bindGroupDetail reads for the chat entry. A value of "1"
     * hides chat for every role; any other value shows it to logged-in users whose role is not
     * "0".
     */
    public static void startWithType(Context context, String groupId, String type) {
        Intent intent = new Intent(context, CommunitySpaceActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("fromType", type);
        context.startActivity(intent);
    }

    /**
     * The screen sets RESULT_OK when it closes through the back arrow, through event message 55 or
     * after a direct join, so a caller started here can react to those exits.
     */
    public static void startForResult(Activity context, String groupId, int requestCode) {
        Intent intent = new Intent(context, CommunitySpaceActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_space);
        // Requires a non-null "groupId" extra, because string methods are called on it next.
        groupId =getIntent().getStringExtra("groupId");
        if (!groupId.startsWith("")) {
            groupId = "" + groupId;
        }
        // Views must exist before the two requests start, because both callbacks write straight
        // into them. Detail type 0 makes bindGroupDetail build the tabs as well. Passing false
        // stores the member response as the baseline snapshot instead of announcing anyone.
        initView();
        loadGroupDetail(0);
        loadMembers(false);
    }

    /**
     * Looks up both layouts: the tabbed header, and the plain scroll version whose field names end
     * in 1. bindGroupDetail later fills whichever one the data calls for. The two member rows get
     * identical adapters and click rules.
     */
    private void initView() {
        fragmentManager = getSupportFragmentManager();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.layout_coordinator);
        backButton = (ImageView) findViewById(R.id.iv_left);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_title_group);
        shareButton = (ImageView) findViewById(R.id.iv_group_share);
        groupChatText = (TextView) findViewById(R.id.tv_group_chat);
        countsText = (TextView) findViewById(R.id.tv_group_counts);
        settingsButton = (ImageView) findViewById(R.id.iv_right);
        settingsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        groupPhoto = (ImageView) findViewById(R.id.iv_group_photo);
        groupNameText = (TextView) findViewById(R.id.tv_group_name);
        qrCodeImage = (ImageView) findViewById(R.id.iv_qr_code_group);
        groupPhoto.setOnClickListener(this);
        qrCodeImage.setOnClickListener(this);
        dayText = (TextView) findViewById(R.id.tv_day);
        dynamicText = (TextView) findViewById(R.id.tv_dynamic);
        memberText = (TextView) findViewById(R.id.tv_member);
        // The font is loaded from assets once and shared by the counters and id text views of both
        // layouts.
        Typeface mType = Typeface.createFromAsset(mContext.getAssets(), "fonts/DINCondensed.ttf");
        dayText.setTypeface(mType);
        dynamicText.setTypeface(mType);
        memberText.setTypeface(mType);
        titleDetailText = (TextView) findViewById(R.id.tv_title_detail);
        groupDetailText = (TextView) findViewById(R.id.tv_group_detail);
        labelLayout = (MutipleLabelLayout) findViewById(R.id.group_label);
        memberRecycler = (RecyclerView) findViewById(R.id.recycler_group_member);
        addGroupButton = (ImageView) findViewById(R.id.iv_add_group);
        addGroupButton.setOnClickListener(this);
        groupMemberButton = (ImageView) findViewById(R.id.iv_group_member);
        groupMemberButton.setOnClickListener(this);
        announcementTitle = (TextView) findViewById(R.id.tv_announcement);
        announcementLayout = (LinearLayout) findViewById(R.id.ll_announcement);
        announcementAllLayout = (LinearLayout) findViewById(R.id.ll_announcement_all);
        announcementTime = (TextView) findViewById(R.id.tv_time_announcement);
        announcementContent = (TextView) findViewById(R.id.tv_content_announcement);
        announcementPhotos = (RecyclerView) findViewById(R.id.recycler_announcement_photo);
        phoneText = (TextView) findViewById(R.id.tv_group_phone);
        tabLayout = (TabLayout) findViewById(R.id.group_tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        viewPager = (ViewPager) findViewById(R.id.viewpager_group);
        publishLayout = (LinearLayout) findViewById(R.id.ll_publish);
        // Publish stays hidden until bindGroupDetail decides from the role and push state.
        publishLayout.setVisibility(View.GONE);
        LinearLayout sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        applyText = (TextView) findViewById(R.id.tv_apply);
        appliedText = (TextView) findViewById(R.id.tv_applied);
        viewApplied = findViewById(R.id.view_applied);
        addressText = (TextView) findViewById(R.id.tv_address);
        addressText.setOnClickListener(this);
        TextView groupLabelView = (TextView) findViewById(R.id.tv_group);
        groupIdLayout = (LinearLayout) findViewById(R.id.ll_group_id);
        groupIdText = (ChangeSpaceTextView) findViewById(R.id.tv_group_id);
        groupIdText.setTypeface(mType);
        distanceText = (TextView) findViewById(R.id.tv_distance);
        groupDetailLayout = (LinearLayout) findViewById(R.id.ll_group_detail);
        publishLayout.setOnClickListener(this);
        applyText.setOnClickListener(this);
        announcementLayout.setOnClickListener(this);
        groupDetailLayout.setOnClickListener(this);
        musicLayout = (LinearLayout) findViewById(R.id.ll_music);
        musicImage = (CircleImageView) findViewById(R.id.music_img);
        musicLayout.setOnClickListener(this);

        // Members scroll in one horizontal row, not reversed, so the first member of the list sits
        // at the start of the row.
        CustomLinearLayoutManager memberLayoutManager = new CustomLinearLayoutManager(getContext());
        memberLayoutManager.setReverseLayout(false);
        memberLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        memberRecycler.setLayoutManager(memberLayoutManager);
        memberAdapter = new GroupMemberAdapter(getActivity());
        // Clicks arrive with a type. Type 1 opens the full member list, only when the role is not
        // "0", and passes the role through. Type 2 opens the tapped member's home page. Other
        // types do nothing. The handler reads groupDetail without a null check; the adapter only
        // gets items in bindGroupDetail, which runs after groupDetail is set.
        memberAdapter.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2<GroupMemberListBean.GroupMember>() {
            @Override
            public void onItemClick(GroupMemberListBean.GroupMember item, int position, int type) {
                if (type == 1) {
                    if (!groupDetail.getData().getMemberRole().equals("0")) {
                        intent = new Intent(getContext(), GroupMemberActivity.class);
                        intent.putExtra("adminType", "1");
                        intent.putExtra("roleType", groupDetail.getData().getMemberRole());
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                    }
                } else {
                    if (type == 2) {
                        AppUtils.openUserHome(CommunitySpaceActivity.this, item.getMemberId());
                    }
                }
            }
        });
        memberRecycler.setAdapter(memberAdapter);



                // Scrollable mode lets any number of function tabs fit by scrolling rather than
                // squeezing them into the screen width. The page-change listener moves the tab
                // indicator on swipes, and the selection listener below moves the pager on taps,
                // so both directions stay in step.
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                //得指定TabLayout和ViewPager的关联
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                //切换成功后的Fragment回调
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    // Tabs carry the custom view built in setupTabs. The selected tab's text turns
                    // theme blue; the null check skips tabs without a custom view.
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewPager.setCurrentItem(tab.getPosition());
                        View tabView = tab.getCustomView();
                        if (tabView != null) {
                            TextView tabTextView = tabView.findViewById(R.id.tab_text);
                            tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                        }
                    }

                    // Returns the previously selected tab's text to black, so only the current tab
                    // keeps the blue colour.
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View tabView = tab.getCustomView();
                        if (tabView != null) {
                            TextView tabTextView = tabView.findViewById(R.id.tab_text);
                            tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                        }
                    }

                    // Tapping the current tab again repeats the selection steps: the pager goes
                    // back to that page and the text stays blue.
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        viewPager.setCurrentItem(tab.getPosition());
                        View tabView = tab.getCustomView();
                        if (tabView != null) {
                            TextView tabTextView = tabView.findViewById(R.id.tab_text);
                            tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                        }
                    }
                });




        // The scroll view holds the header used when the group has no functions. All fields with a
        // 1 suffix below belong to it.
        scrollView = (NestedScrollView) findViewById(R.id.scroll_top);
        groupPhoto1 = (ImageView) findViewById(R.id.iv_group_photo1);
        groupNameText1 = (TextView) findViewById(R.id.tv_group_name1);
        qrCodeImage1 = (ImageView) findViewById(R.id.iv_qr_code_group1);
        addressText1 = (TextView) findViewById(R.id.tv_address1);
        addressText1.setOnClickListener(this);
        groupPhoto1.setOnClickListener(this);

        TextView groupLabelView1 = (TextView) findViewById(R.id.tv_group1);
        groupIdLayout1 = (LinearLayout) findViewById(R.id.ll_group_id1);
        groupIdText1 = (ChangeSpaceTextView) findViewById(R.id.tv_group_id1);
        groupIdText1.setTypeface(mType);

        distanceText1 = (TextView) findViewById(R.id.tv_distance1);
        dayText1 = (TextView) findViewById(R.id.tv_day1);
        TextView dayUnitText1 = (TextView) findViewById(R.id.tv_day_unit1);
        dynamicText1 = (TextView) findViewById(R.id.tv_dynamic1);
        TextView dynamicUnitText1 = (TextView) findViewById(R.id.tv_dynamic_unit1);
        memberText1 = (TextView) findViewById(R.id.tv_member1);
        dayText1.setTypeface(mType);
        dynamicText1.setTypeface(mType);
        memberText1.setTypeface(mType);

        TextView memberUnitText1 = (TextView) findViewById(R.id.tv_member_unit1);
        groupDetailLayout1 = (LinearLayout) findViewById(R.id.ll_group_detail1);
        titleDetailText1 = (TextView) findViewById(R.id.tv_title_detail1);
        groupDetailText1 = (TextView) findViewById(R.id.tv_group_detail1);
        View labelLine1 = findViewById(R.id.line_label1);
        LinearLayout labelLayoutRoot1 = (LinearLayout) findViewById(R.id.ll_abel1);
        labelLayout1 = (MutipleLabelLayout) findViewById(R.id.group_label1);
        memberRecycler1 = (RecyclerView) findViewById(R.id.recycler_group_member1);
        groupChatText1 = (TextView) findViewById(R.id.tv_group_chat1);
        countsText1 = (TextView) findViewById(R.id.tv_group_counts1);
        // This layout's chat entry is wired here; the tabbed layout's chat entry gets its listener
        // in bindGroupDetail, and only when it is shown.
        groupChatText1.setOnClickListener(this);

        addGroupButton1 = (ImageView) findViewById(R.id.iv_add_group1);
        addGroupButton1.setOnClickListener(this);
        groupMemberButton1 = (ImageView) findViewById(R.id.iv_group_member1);
        groupMemberButton1.setOnClickListener(this);
        announcementAllLayout1 = (LinearLayout) findViewById(R.id.ll_announcement_all1);
        announcementLayout1 = (LinearLayout) findViewById(R.id.ll_announcement1);
        announcementTitle1 = (TextView) findViewById(R.id.tv_announcement1);
        announcementTime1 = (TextView) findViewById(R.id.tv_time_announcement1);
        announcementContent1 = (TextView) findViewById(R.id.tv_content_announcement1);
        announcementPhotos1 = (RecyclerView) findViewById(R.id.recycler_announcement_photo1);

        LinearLayout phoneTextLayout1 = (LinearLayout) findViewById(R.id.ll_group_phone1);
        phoneText1 = (TextView) findViewById(R.id.tv_group_phone1);
        CustomLinearLayoutManager memberLayoutManager1 = new CustomLinearLayoutManager(getContext());
        memberLayoutManager1.setReverseLayout(false);
        memberLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        memberRecycler1.setLayoutManager(memberLayoutManager1);
        memberAdapter1 = new GroupMemberAdapter(getActivity());
        // Same click rules as the first member row, so both layouts respond the same way to member
        // taps.
        memberAdapter1.setOnItemClickListenerType(new BaseListAdapter.OnItemClickListener2<GroupMemberListBean.GroupMember>() {
            @Override
            public void onItemClick(GroupMemberListBean.GroupMember item, int position, int type) {
                if (type == 1) {
                    if (!groupDetail.getData().getMemberRole().equals("0")) {
                        intent = new Intent(getContext(), GroupMemberActivity.class);
                        intent.putExtra("adminType", "1");
                        intent.putExtra("roleType", groupDetail.getData().getMemberRole());
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                    }
                } else {
                    if (type == 2) {
                        AppUtils.openUserHome(CommunitySpaceActivity.this, item.getMemberId());
                    }
                }
            }
        });
        memberRecycler1.setAdapter(memberAdapter1);

        qrCodeImage1.setOnClickListener(this);
        announcementLayout1.setOnClickListener(this);
        // The scroll layout's QR code, notice and description blocks route to the same onClick
        // cases as their tabbed counterparts.
        groupDetailLayout1.setOnClickListener(this);
    }

    /**
     * Sends the picked members to the invite endpoint as a JSON array, with the token and group
     * id, while a loading indicator shows. On success it reloads the detail with type 1, which
     * refreshes header data but keeps the current tabs. It also reloads members with invite set,
     * which posts the new count and announces newcomers in the group chat.
     */
    private void inviteMembers(String[] members) {
        AppUtils.showLoading(this);
        HashMap params = new HashMap();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        params.put("members", JsonUtils.toJson(members));
        HttpClient.getInstance(this).request(ApiUrls.GROUP_INVITE_MEMBERS, params, new ParentBean(), new HttpCallback() {
            @Override
            public void success(Object object) {
                // Both reloads are started before the loading indicator is hidden; their results
                // arrive later through their own callbacks.
                Toast.makeText(getActivity(), getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                loadGroupDetail(1);
                loadMembers(true);
                AppUtils.hideLoading();
            }

            @Override
            public void failed(Object object) {
                AppUtils.hideLoading();
                // On failure the server message is taken from the ParentBean the client fills and
                // shown as a toast.
                ParentBean bean = (ParentBean) object;
                Toast.makeText(getApplicationContext(), bean.getmsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置顶部是否可以滚动
     *
     * @param scroll
     */
    private void setAppBarScrollable(boolean scroll) {
        // Replaces the app bar's behavior with a fresh AppBarLayout.Behavior whose drag callback
        // returns the flag. Dragging on the app bar itself then collapses or expands it only when
        // scroll is true. setLayoutParams hands the changed params back so the coordinator picks
        // up the new behavior.
        View mAppBarChildAt = (AppBarLayout) findViewById(R.id.app_bar_layout);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                // The anonymous callback captures the parameter, so each behavior keeps the value
                // it was created with.
                return scroll;
            }
        });
        params.setBehavior(behavior);
        mAppBarChildAt .setLayoutParams(params);
    }

    /**
     * Rebuilds pages and tabs from the function list in groupDetail; it runs on the first detail
     * load and on type 2 reloads. Codes 1, 2, 3, 4, 5, 6 and 8 each add exactly one page in list
     * order, and any other entry is removed, so fragments and functions stay index-aligned. For
     * example, codes 1, 9, 5 give two pages, and functions then holds only the 1 and 5 entries.
     */
    private void setupTabs() {
        // Removes the pager's current page views before the page lists are rebuilt.
        viewPager.removeAllViews();
        functions = groupDetail.getData().getFunctions();
        fragments.clear();
        // Iterates over a copy because entries are removed from functions inside the loop;
        // removing from the list being iterated would throw ConcurrentModificationException.
        for (GroupSpaceDetailBean.Function function : new ArrayList<>(functions)) {
            if (function.getFunction().equals("1")) {
                fragments.add(DynamicTypeFragment.newInstance(groupId, "", 1001, groupDetail.getData().getMemberRole()));
            } else if (function.getFunction().equals("2")) {
                fragments.add(FunctionTwoFragment.newInstance(groupId, groupDetail.getData().getMemberRole()));
            } else if (function.getFunction().equals("3")) {
                fragments.add(RecruitFragment.newInstance(groupId, "1", groupDetail.getData().getMemberRole()));
            } else if (function.getFunction().equals("4")) {
                fragments.add(FunctionFourFragment.newInstance(groupId, groupDetail.getData().getMemberRole()));
            } else if (function.getFunction().equals("5")) {
                fragments.add(GroupMembersFragment.newInstance(groupId, groupDetail.getData().getMemberRole()));
            } else if (function.getFunction().equals("8")) {
                fragments.add(GroupEventFragment.newInstance(groupId, groupDetail.getData().getMemberRole()));
            } else if (function.getFunction().equals("6")) {
                fragments.add(SpecialZoneFragment.newInstance(groupId, groupDetail.getData().getMemberRole()));
            } else {
                // a function with no page of its own gets no tab
                functions.remove(function);
            }
        }
        // With at least one page, a new adapter is attached, the empty view hidden and the app bar
        // made draggable. Otherwise tabs and pager are hidden and the empty view is shown.
        if (functions.size() > 0) {
            GroupPagerAdapter pagerAdapter=new GroupPagerAdapter(fragmentManager,functions);
            viewPager.setAdapter(pagerAdapter);
            findViewById(R.id.view_empty).setVisibility(View.GONE);
            setAppBarScrollable(true);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(0);
            // Keeps every page alive: with 4 pages the limit is 3, so switching tabs destroys no
            // page. With a single page the value 0 is below ViewPager's minimum, and ViewPager
            // uses 1 instead.
            viewPager.setOffscreenPageLimit(functions.size()-1);
            // Old tabs go before new ones are added. Pending fragment transactions are executed
            // right away rather than on a later main-loop pass.
            tabLayout.removeAllTabs();
            fragmentManager.executePendingTransactions();
            // One tab per remaining function, in the same order as the pages. Each tab gets a
            // custom view whose tab_text holds the function name, and the listeners in initView
            // recolour that same view.
            for (int i = 0; i < functions.size(); i++) {
                TabLayout.Tab tabAt =  tabLayout.newTab();
                //创建字Tab
                View tabView = LayoutInflater.from(CommunitySpaceActivity.this)
                        .inflate(R.layout.item_group_space_tab, new LinearLayout(getContext()));
                TextView textView = tabView.findViewById(R.id.tab_text);
                textView.setText(functions.get(i).getName());
                tabAt.setCustomView(tabView);
                tabLayout.addTab(tabAt);
            }

        } else {
            tabLayout.setVisibility(View.GONE);

            viewPager.setVisibility(View.GONE);
            findViewById(R.id.view_empty).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the group detail with the token and passes detailType on to bindGroupDetail. It is 0
     * on creation, 1 after an invite or event message 53, and 2 after event message 54. Types 0
     * and 2 rebuild the tabs; type 1 refreshes only header data. A failure shows the error text as
     * a toast.
     */
    private void loadGroupDetail(int detailType) {
        HashMap params = new HashMap();
        params.put("groupId", groupId);
        params.put("token", AppUtils.getToken());
        HttpClient.getInstance(this).requestWithMessage(ApiUrls.GROUP_SPACE_DETAIL, params, new GroupSpaceDetailBean(), new HttpCallback3() {
            @Override
            public void success(Object object) {
                // The response is stored before it is checked; a response without data binds
                // nothing.
                groupDetail = (GroupSpaceDetailBean) object;
                if (groupDetail == null || groupDetail.getData() == null) {

                } else {
                    // An exception thrown while binding is caught and dropped here, so it does not
                    // leave the HTTP callback. Views bound before the exception keep their new
                    // values.
                    try {
                        bindGroupDetail(detailType);

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void failed(String errMsg) {
                ToastUtils.show(getContext(), errMsg);
            }
        });
    }

    /**
     * Requests the full member list with empty role and search filters. With invite false, the
     * response becomes the currentMembers baseline. With invite true, it posts event message 66
     * carrying the member count and announces whoever is new against that baseline. Failures are
     * ignored, so the baseline stays as it was.
     */
    private void loadMembers(boolean invite) {
        HashMap params = new HashMap();
        params.put("groupId", groupId);
        params.put("roleType", "");
        params.put("search", "");
        HttpClient.getInstance(this).request(ApiUrls.GROUP_MEMBER_LIST, params, new GroupMemberListBean(), new HttpCallback() {
            @Override
            public void success(Object object) {
                GroupMemberListBean data = (GroupMemberListBean) object;
                // Every response appends all phones to exitingMembers, including phones already
                // added by earlier responses.
                for (GroupMemberListBean.GroupMember member : data.getData()) {
                    exitingMembers.add(member.getPhone());
                }
                if (invite) {
                    MsgEvent msgEvent = new MsgEvent(66);
                    // The count travels as text: a list of 12 members sets "12".
                    msgEvent.setReadCount("" + data.getData().size());
                    eventBus.post(msgEvent);
                    sendAddMemberMessage(data.getData());
                } else {
                    currentMembers.clear();
                    currentMembers.addAll(data.getData());
                }
            }

            @Override
            public void failed(Object errorData) {

            }
        });
    }

    /**
     * Fills the screen from groupDetail. An absent or empty function list shows the plain scroll
     * layout, filled by bindSecondaryGroupDetail. Otherwise the coordinator layout is filled here,
     * and the role, join audit and push state decide which of the chat, add, member, settings,
     * publish and apply controls appear.
     */
    private void bindGroupDetail(int detailType) {
        GroupSpaceDetailBean.GroupSpaceDetail detailBean = groupDetail.getData();
        titleText.setText(detailBean.getSpaceName());
        if (detailBean.getFunctions() == null || detailBean.getFunctions().size() == 0) {
            coordinatorLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            bindSecondaryGroupDetail(detailBean);
        } else {
            // Only role "0" combined with join audit "0" relabels the apply control; every other
            // combination keeps the layout's own text.
            if (groupDetail.getData().getMemberRole().equals("0") && groupDetail.getData().getJoinAudit().equals("0")) {//joinAudit=0不需要审核，1需要审核
                applyText.setText(getString(R.string.add_str));
            }
            coordinatorLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            ImageLoader.load(getContext(), detailBean.getGroupImage(), groupPhoto);
            dayText.setText(detailBean.getCreateDuration());
            dynamicText.setText(detailBean.getDynamicCount());
            memberText.setText(detailBean.getPersoncount());
            // Member count set against a fixed total: a count of "12" reads "(12/500)".
            countsText.setText("(" + detailBean.getPersoncount() + "/500)");
            // The unit labels beside the three counters are hidden or shown together, as
            // AppUtils.shouldHideUnits decides.
            if (AppUtils.shouldHideUnits()) {
                findViewById(R.id.tv_day_unit).setVisibility(View.GONE);
                findViewById(R.id.tv_dynamic_unit).setVisibility(View.GONE);
                findViewById(R.id.tv_member_unit).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_day_unit).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_dynamic_unit).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_member_unit).setVisibility(View.VISIBLE);
            }
            titleDetailText.setText(detailBean.getProfileName());
            groupDetailText.setText(detailBean.getGroupdescs());
            //如果是群成员，显示群聊
            if (detailBean.getMemberRole().equals("0") ) {
                groupChatText.setVisibility(View.GONE);
            } else {
                // For any role other than "0": a "fromType" of "1" hides chat; any other
                // "fromType" shows chat only when logged in; no "fromType" at all shows it
                // regardless of login. For example, a logged-out user with role "2" who came
                // through newInstance still sees chat.
                if (getIntent().hasExtra("fromType")) {
                    if (getIntent().getStringExtra("fromType").equals("1")) {
                        groupChatText.setVisibility(View.GONE);
                    } else {
                        if (AppUtils.isLogin(getContext())) {
                            groupChatText.setVisibility(View.VISIBLE);
                            groupChatText.setOnClickListener(this);
                        } else {
                            groupChatText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    groupChatText.setVisibility(View.VISIBLE);
                    groupChatText.setOnClickListener(this);
                }
            }
            // The add and member buttons need both a login and a role other than "0".
            if (AppUtils.isLogin(getContext())) {
                if (detailBean.getMemberRole().equals("0")) {
                    addGroupButton.setVisibility(View.GONE);
                    groupMemberButton.setVisibility(View.GONE);
                } else {
                    // Button size scales with screen width against a 375 baseline, using integer
                    // division. On a 1080-pixel-wide screen the width and height become
                    // 1080*38/375 = 109 and the right margin 1080*10/375 = 28.
                    int width = AppUtils.getScreenWidth(getActivity()) * 38 / 375;
                    int right = AppUtils.getScreenWidth(getActivity()) * 10 / 375;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addGroupButton.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width;
                    layoutParams.rightMargin = right;
                    addGroupButton.setVisibility(View.VISIBLE);
                    groupMemberButton.setVisibility(View.VISIBLE);
                }
            } else {
                groupMemberButton.setVisibility(View.GONE);
                addGroupButton.setVisibility(View.GONE);
            }
            // The member row is refilled from the members inside the detail response, not from the
            // separate member-list request.
            memberAdapter.clear();
                memberAdapter.setData(detailBean.getMembers());
                memberAdapter.notifyDataSetChanged();
            groupNameText.setText(detailBean.getGroupname());
            // Labels arrive as one comma-separated string: "a,b" becomes the two labels a and b.
            // An empty string hides both the label row and its divider.
            if (TextUtils.isEmpty(detailBean.getLabels())) {
                findViewById(R.id.line_label).setVisibility(View.GONE);
                findViewById(R.id.ll_abel).setVisibility(View.GONE);
            } else {
                findViewById(R.id.line_label).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_abel).setVisibility(View.VISIBLE);
                String[] split = detailBean.getLabels().split(",");
                labelLayout.setLabelsWithStyle(Arrays.asList(split), R.color.white, 30, AppUtils.getLabelWidth(CommunitySpaceActivity.this), 14, 3, 5);
            }
            announcementTitle.setText(detailBean.getNoticeName());
            // Without a notice, the whole announcement block is hidden; title, time and content
            // are set only when a notice exists.
            if (detailBean.getNotice() == null) {
                announcementAllLayout.setVisibility(View.GONE);
            } else {
                announcementAllLayout.setVisibility(View.VISIBLE);
                announcementTime.setText(detailBean.getNotice().getCreateTime());
                announcementContent.setText(detailBean.getNotice().getContent());
                // Photos show only when the notice has at least one image. A new horizontal
                // adapter is built on each bind. Tapping a photo opens the full-screen pager with
                // all notice images, starting at the tapped index.
                if (detailBean.getNotice().getImages().size() > 0) {
                    announcementPhotos.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    announcementPhotos.setLayoutManager(linearLayoutManager);
                    BaseListAdapter<String> adapter = new NoticeImageAdapter(getContext());
                    adapter.addAll(detailBean.getNotice().getImages());
                    adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onClick(String item, int position) {
                            Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                            intent.putExtra("image_urls", detailBean.getNotice().getImages());
                            intent.putExtra("image_index", position);
                            startActivity(intent);
                        }
                    });
                    announcementPhotos.setAdapter(adapter);
                } else {
                    announcementPhotos.setVisibility(View.GONE);
                }
            }
            // An empty or missing phone clears the text, so a reload does not leave an old number
            // on screen.
            if (!TextUtils.isEmpty(detailBean.getServicePhone())) {
                phoneText.setText(detailBean.getServicePhone());
            } else {
                phoneText.setText("");
            }
            // Role "0": settings are hidden and publish stays hidden. An existing application
            // shows the applied marker in place of the apply control; otherwise the apply control
            // shows.
            if (detailBean.getMemberRole().equals("0")) {
                settingsButton.setVisibility(View.GONE);
                if (detailBean.isApplied()) {
                    appliedText.setVisibility(View.VISIBLE);
                    viewApplied.setVisibility(View.VISIBLE);
                    publishLayout.setVisibility(View.GONE);
                    applyText.setVisibility(View.GONE);
                } else {
                    publishLayout.setVisibility(View.GONE);
                    applyText.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other role: settings shown, apply hidden. Role "3" hides publish only when
                // push state is "1". Every other push state, and every other role, shows publish.
                settingsButton.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                if(groupDetail.getData().getMemberRole().equals("3")){
                    if(groupDetail.getData().getPushState().equals("0")){
                        publishLayout.setVisibility(View.VISIBLE);
                    }else if(groupDetail.getData().getPushState().equals("1")){
                        publishLayout.setVisibility(View.GONE);
                    }else {
                        publishLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    publishLayout.setVisibility(View.VISIBLE);
                }

                applyText.setVisibility(View.GONE);
            }
            // The group id row is filled only when the id is non-empty; otherwise it keeps its
            // earlier state. The text is the group_space_id string followed by the id, drawn with
            // 2f spacing.
            if(!TextUtils.isEmpty(detailBean.getGroupId())){
                groupIdLayout.setVisibility(View.VISIBLE);
                String groupSpaceId;
                groupIdText.setSpacing(2f);
                groupSpaceId=getString(R.string.group_space_id)+detailBean.getGroupId();
                groupIdText.setText(groupSpaceId);
            }
            // Address and distance are each hidden when empty and shown with their text otherwise.
            if(TextUtils.isEmpty(detailBean.getAddress())){
                addressText.setVisibility(View.GONE);
            }else {
                addressText.setVisibility(View.VISIBLE);
                addressText.setText(detailBean.getAddress());
            }
            if(TextUtils.isEmpty(detailBean.getDistanceMap())){
                distanceText.setVisibility(View.GONE);
            }else {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(detailBean.getDistanceMap());
            }

            // Only types 0 and 2 rebuild the tabs, because that recreates every page. Type 2 sets
            // the phone text again after the rebuild.
            if (detailType == 0 || detailType == 2) {
                setupTabs();
                if (detailType == 2) {
                    if (!TextUtils.isEmpty(groupDetail.getData().getServicePhone())) {
                        phoneText.setText(groupDetail.getData().getServicePhone());
                    } else {
                        phoneText.setText("");
                    }
                }
            }
        }
    }
    /**
     * Fills the scroll layout used when the group has no functions. It follows the same rules as
     * bindGroupDetail for counters, chat, add and member buttons, labels, notice, phone, group id,
     * address and distance. It also sets the settings, publish, apply and applied controls, which
     * have no suffixed copies.
     */
    private void bindSecondaryGroupDetail(GroupSpaceDetailBean.GroupSpaceDetail detailBean) {
        ImageLoader.load(getContext(), detailBean.getGroupImage(), groupPhoto1);
        dayText1.setText(detailBean.getCreateDuration());
        dynamicText1.setText(detailBean.getDynamicCount());
        memberText1.setText(detailBean.getPersoncount());
        countsText1.setText("(" + detailBean.getPersoncount() + "/500)");
        if (AppUtils.shouldHideUnits()) {
            findViewById(R.id.tv_day_unit1).setVisibility(View.GONE);
            findViewById(R.id.tv_dynamic_unit1).setVisibility(View.GONE);
            findViewById(R.id.tv_member_unit1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_day_unit1).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_dynamic_unit1).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_member_unit1).setVisibility(View.VISIBLE);
        }
        titleDetailText1.setText(detailBean.getProfileName());
        groupDetailText1.setText(detailBean.getGroupdescs());
        //如果是群成员，显示群聊
        if (detailBean.getMemberRole().equals("0") ) {
            groupChatText1.setVisibility(View.GONE);
        } else {
            if (getIntent().hasExtra("fromType")) {
                if (getIntent().getStringExtra("fromType").equals("1")) {
                    groupChatText1.setVisibility(View.GONE);
                } else {
                    if (AppUtils.isLogin(getContext())) {
                        groupChatText1.setVisibility(View.VISIBLE);
                        groupChatText1.setOnClickListener(this);
                    } else {
                        groupChatText1.setVisibility(View.GONE);
                    }
                }
            } else {
                groupChatText1.setVisibility(View.VISIBLE);
                groupChatText1.setOnClickListener(this);
            }
        }
        if (AppUtils.isLogin(getContext())) {
            if (detailBean.getMemberRole().equals("0")) {
                addGroupButton1.setVisibility(View.GONE);
                groupMemberButton1.setVisibility(View.GONE);
            } else {
                // Same width-based sizing as the tabbed layout: 1080 pixels give a 109-pixel
                // button with a 28-pixel right margin.
                int width = AppUtils.getScreenWidth(getActivity()) * 38 / 375;
                int right = AppUtils.getScreenWidth(getActivity()) * 10 / 375;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addGroupButton1.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                layoutParams.rightMargin = right;
                addGroupButton1.setVisibility(View.VISIBLE);
                groupMemberButton1.setVisibility(View.VISIBLE);
            }
        } else {
            groupMemberButton1.setVisibility(View.GONE);
            addGroupButton1.setVisibility(View.GONE);
        }
            memberAdapter1.clear();
            memberAdapter1.setData(detailBean.getMembers());
            memberAdapter1.notifyDataSetChanged();
        groupNameText1.setText(detailBean.getGroupname());
        if (TextUtils.isEmpty(detailBean.getLabels())) {
            findViewById(R.id.line_label1).setVisibility(View.GONE);
            findViewById(R.id.ll_abel1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.line_label1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_abel1).setVisibility(View.VISIBLE);
            // Same comma split as the tabbed layout: "a,b" gives two labels.
            String[] split = detailBean.getLabels().split(",");
            labelLayout1.setLabelsWithStyle(Arrays.asList(split), R.color.white, 30, AppUtils.getLabelWidth(CommunitySpaceActivity.this), 14, 3, 5);
        }
        announcementTitle1.setText(detailBean.getNoticeName());
        if (detailBean.getNotice() == null) {
            announcementAllLayout1.setVisibility(View.GONE);
        } else {
            announcementAllLayout1.setVisibility(View.VISIBLE);
            announcementTime1.setText(detailBean.getNotice().getCreateTime());
            announcementContent1.setText(detailBean.getNotice().getContent());
            if (detailBean.getNotice().getImages().size() > 0) {
                announcementPhotos1.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                announcementPhotos1.setLayoutManager(linearLayoutManager);
                BaseListAdapter<String> adapter = new NoticeImageAdapter(getContext());
                adapter.addAll(detailBean.getNotice().getImages());
                adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<String>() {
                    @Override
                    public void onClick(String item, int position) {
                        Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                        intent.putExtra("image_urls", detailBean.getNotice().getImages());
                        intent.putExtra("image_index", position);
                        startActivity(intent);
                    }
                });
                announcementPhotos1.setAdapter(adapter);
            } else {
                announcementPhotos1.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(detailBean.getServicePhone())) {
            phoneText1.setText(detailBean.getServicePhone());
        } else {
            phoneText1.setText("");
        }
        // Role "0" shows settings here, then chooses between the applied marker and the apply
        // control from isApplied.
        if (detailBean.getMemberRole().equals("0")) {
            settingsButton.setVisibility(View.VISIBLE);
            if (detailBean.isApplied()) {
                appliedText.setVisibility(View.VISIBLE);
                viewApplied.setVisibility(View.VISIBLE);
                publishLayout.setVisibility(View.GONE);
                applyText.setVisibility(View.GONE);
            } else {
                publishLayout.setVisibility(View.GONE);
                applyText.setVisibility(View.VISIBLE);
            }
        } else {
            settingsButton.setVisibility(View.VISIBLE);
            // Publish visibility changes only when push state is non-empty; an empty state leaves
            // publish as it was.
            if(!TextUtils.isEmpty(groupDetail.getData().getPushState())){
                if(groupDetail.getData().getMemberRole().equals("3")){
                    if(groupDetail.getData().getPushState().equals("0")){
                        publishLayout.setVisibility(View.VISIBLE);
                    }else if(groupDetail.getData().getPushState().equals("1")){
                        publishLayout.setVisibility(View.GONE);
                    }else {
                        publishLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    publishLayout.setVisibility(View.VISIBLE);
                }
            }
            applyText.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(detailBean.getGroupId())){
            groupIdLayout1.setVisibility(View.VISIBLE);
            String groupSpaceId;
            groupIdText1.setSpacing(2f);
            groupSpaceId=getString(R.string.group_space_id)+detailBean.getGroupId();
            groupIdText1.setText(groupSpaceId);
        }
        if(TextUtils.isEmpty(detailBean.getAddress())){
            addressText1.setVisibility(View.GONE);
        }else {
            addressText1.setVisibility(View.VISIBLE);
            addressText1.setText(detailBean.getAddress());
        }
        if(TextUtils.isEmpty(detailBean.getDistanceMap())){
            distanceText1.setVisibility(View.GONE);
        }else {
            distanceText1.setVisibility(View.VISIBLE);
            distanceText1.setText(detailBean.getDistanceMap());
        }
        if (!TextUtils.isEmpty(groupDetail.getData().getServicePhone())) {
            phoneText1.setText(groupDetail.getData().getServicePhone());
        } else {
            phoneText1.setText("");
        }
    }
    /**
     * Opens the screen without "fromType", so for any role other than "0" the chat entry shows
     * whether or not the user is logged in.
     */
    public static void newInstance(Context context, String groupId) {
        Intent intent = new Intent(context, CommunitySpaceActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * Compares the fresh member list with currentMembers by phone and posts a group-chat message
     * naming whoever is new. With a baseline of phones A and B and a response of A, B and C,
     * newMembers ends as just C and nickNames becomes ",C,", so a message is sent. With no
     * newcomer, nickNames stays "," and nothing is sent. Either way the response then becomes the
     * new baseline.
     */
    private void sendAddMemberMessage(List<GroupMemberListBean.GroupMember> members) {
        List<GroupMemberListBean.GroupMember> newMembers = new ArrayList<>();
        StringBuilder nickNames = new StringBuilder();
        nickNames.append(",");
        newMembers.addAll(members);
        for (int i = 0; i < members.size(); i++) {
            for (int j = 0; j < currentMembers.size(); j++) {
                if (members.get(i).getPhone().equals(currentMembers.get(j).getPhone())) {
                    // Removes that same member object from the copy. The loop indexes the
                    // unchanged members list, so removal does not shift the positions being
                    // visited.
                    newMembers.remove(members.get(i));
                }
            }
        }
        for (int i = 0; i < newMembers.size(); i++) {
            nickNames.append(newMembers.get(i).getPhone());
            nickNames.append(",");
        }
        //群聊发通知
        if (!nickNames.toString().equals("") && !nickNames.toString().equals(",")) {
            // A group-chat text message addressed to the group. The details travel as attributes:
            // the group id, the joined nicknames of the new members, and the sender's nickname.
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setTo(groupId.replace("", ""));
            String toId = "";
            for (int i = 0; i < newMembers.size(); i++) {
                toId += newMembers.get(i).getNickname() + "";
            }
            toId = toId.substring(0, toId.length() - 1);
            message.addBody(new EMTextMessageBody(""));
            message.setAttribute("GroupId", groupId.replace("", ""));
            message.setAttribute("sendAddGroupMessage", toId);
            // Falls back to an empty sender name when the user manager holds no user info.
            String name = ObjectUtils.NullableWrapper.ofNullable(UserDataManager.Companion.getInstance().getUserInfo2())
                    .map(UserInfoBean::getNickname)
                    .orElse("");
            message.setAttribute("sender", name);
            // The conversation is fetched with create set to true, so the message is appended
            // locally and shows in the chat even when no conversation existed yet. Only then is it
            // sent through the chat manager.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId.replace("", ""),
                    EMConversation.EMConversationType.GroupChat, true);
            conversation.appendMessage(message);

            EMClient.getInstance().chatManager().sendMessage(message);
        }
        // The baseline is replaced only after the comparison, so the next invite is compared
        // against this full list.
        currentMembers.clear();
        currentMembers.addAll(members);
    }

    /**
     * Sharing needs a login. A logged-out user is sent to the login screen with backType 0, and
     * nothing else happens. Otherwise ShareDialogManager loads share info for share type "7" and
     * this group, and the callback turns the returned ShareBean into a JSON payload for
     * ShareUtils, passing the event bus along.
     */
    private void shareGroup() {
        if (!AppUtils.isLogin(getContext())) {
            Intent intent0 = new Intent(getContext(), LoginActivity.class);
            intent0.putExtra("backType", 0);
            startActivity(intent0);
            return;
        }
        // The order id and group id fields are left empty; the group travels as the share type id.
        ShareParameterBean detailParams = new ShareParameterBean();
        detailParams.setShowDialog(true);
        detailParams.setType("7");
        detailParams.setShareTypeId(groupId);
        detailParams.setOrderId("");
        detailParams.setGroupId("");
        ShareDialogManager.getInstance()
                .loadShareInfo(detailParams, CommunitySpaceActivity.this);
        // The callback is registered right after the load request; results come back through
        // onSuccess, onMessage and onShareInfo, while error and cancel do nothing.
        ShareDialogManager.getInstance()
                .setShareCallback(
                        new ShareDialogManager.ShareCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.show(CommunitySpaceActivity.this, getString(R.string.share_success));
                            }

                            @Override
                            public void onMessage(String errMsg) {
                                DialogMessages.show(this, errMsg);
                            }

                            @Override
                            public void onShareInfo(ShareBean shareBean) {
                                // The payload holds the description, image, title and URL, plus a
                                // nested shareEvent object with share type "7" and the group id
                                // under key_shareEvent. A JSONException is only printed, and
                                // sharing goes on with whatever keys were added.
                                JSONObject shareEventData = new JSONObject();
                                try {
                                    shareEventData.put("shareDetail", shareBean.getShareDesc());
                                    shareEventData.put("shareImage", shareBean.getShareImg());
                                    shareEventData.put("shareTitlt", shareBean.getShareTitle());
                                    shareEventData.put("shareUrl", shareBean.getBangShareUrl());
                                    JSONObject shareEvent = new JSONObject();
                                    shareEvent.put("shareType", "7");
                                    shareEvent.put("goupid", groupId);
                                    shareEventData.put("key_shareEvent", shareEvent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ShareUtils.share(CommunitySpaceActivity.this,
                                        shareBean.getShareTitle(),
                                        shareEventData,
                                        eventBus);
                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });


    }

    /**
     * Starts a live session for this group after some checks. A fast repeat tap is ignored, and a
     * user whose type is "1" goes straight in. Otherwise realNameAuth decides: "1" starts the
     * session, "2" shows an in-review notice, "0" offers the identification screen, and any other
     * non-empty value offers to resubmit identification. With no stored user, or an empty
     * realNameAuth, nothing happens.
     */
    private void openLive() {
        if (ClickUtils.isFastClick()) return;
        UserInfoBean userInfo = UserDataManager.Companion.getInstance().getUserInfo2();
        if (userInfo != null && "1".equals(userInfo.getUserType())) {
            LiveActivity.startActivityForLive(getActivity(), 1, groupId, null);
            return;
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getRealNameAuth())) {
            if (userInfo.getRealNameAuth().equals("1")) {
                //已经是实名认证
                LiveActivity.startActivityForLive(getActivity(), 1, groupId, null);

            } else if (userInfo.getRealNameAuth().equals("2")) {//认证中
                // The in-review dialog's confirm button only closes it; no follow-up action is
                // taken.
                DialogUtils.getInstance().showAuthenticationDialogWithTitle(getActivity(),
                        getString(R.string.in_review),
                        getString(R.string.post_after_review),
                        getString(R.string.ok), new DialogUtils.ActionListener() {
                            @Override
                            public void onEnter() {

                            }
                        });
            } else if (userInfo.getRealNameAuth().equals("0")) {
                //未认证
                DialogUtils.getInstance().showDoubleButtonDialog(getActivity(),
                        getString(R.string.not_verified_yet),
                        getString(R.string.post_after_verification),
                        getString(R.string.app_dialog_live_enter_identification),
                        getString(R.string.later),
                        true,
                        new DialogUtils.ConfirmListener() {
                            @Override
                            public void onEnter() {
                                Intent i = new Intent();
                                i.setClass(getActivity(), IdentificationActivity.class);
                                startActivity(i);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                //认证失败
                DialogUtils.getInstance().showDoubleButtonDialog(getActivity(),
                        getString(R.string.verification_failed),
                        getString(R.string.not_pass_post_after_review),
                        getString(R.string.re_submit),
                        getString(R.string.later),
                        true,
                        new DialogUtils.ConfirmListener() {
                            @Override
                            public void onEnter() {
                                Intent i = new Intent();
                                i.setClass(getActivity(), IdentificationActivity.class);
                                startActivity(i);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        }
    }

    /**
     * Saves a new description through the update endpoint while a loading indicator shows. On
     * success both the text view and the cached detail are updated, so the description screen
     * opened later from the detail block gets the new text without a reload. A failure shows the
     * server message only when there is one.
     */
    private void updateGroupDesc(String desc) {
        AppUtils.showLoading(this);
        HashMap params = new HashMap();
        params.put("UserId", AppUtils.getToken());
        params.put("GroupId", groupId);
        params.put("GroupDesc", desc);
        HttpClient.getInstance(this).requestWithMessage(ApiUrls.UPDATE_GROUP_DESC, params, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object object) {
                AppUtils.dismissLoading();
                ParentBean bean = (ParentBean) object;
                Toast.makeText(getActivity(), getString(R.string.modify_the_success), Toast.LENGTH_SHORT).show();
                groupDetailText.setText(desc);
                groupDetail.getData().setGroupdescs(desc);
            }

            @Override
            public void failed(String errMsg) {
                AppUtils.dismissLoading();
                if (!TextUtils.isEmpty(errMsg)) {
                    Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only RESULT_OK results are handled. Request 1001 is the value onClick passes to
     * GroupDescribeActivity.getInstance, and its new text comes back under "data". Request 0 comes
     * from the contact picker, with the chosen members under "newMembers". Both cases expect a
     * non-null data intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                updateGroupDesc(data.getStringExtra("data"));
                return;
            }
            if (requestCode == 0) {
                String[] stringArrayExtra = data.getStringArrayExtra("newMembers");
                inviteMembers(stringArrayExtra);
                return;
            }
        }
    }

    /**
     * Asks for a join reason in an input dialog and submits it through applyToJoin once the user
     * confirms.
     */
    private void  showReasonDialog(){
        DialogUtils.getInstance().showGroupApplyDialog(this, true,
                getString(R.string.cluster_system_notification),
                getString(R.string.Please_enter_the_reasons),
                new DialogUtils.SingleInputListener() {
                    @Override
                    public void onEnter(String value) {
                        applyToJoin(value);
                    }
                });
    }

    /**
     * Submits a join application with the token, group id and reason. On success with join audit
     * "0", the chat opens with the member count, and event message 39 is posted with the
     * "groupPosition" and "childPosition" extras, which are null when the launcher did not set
     * them. RESULT_OK is then set and the screen closes. Any other audit value shows the applied
     * marker and hides publish. A failure shows the error text.
     */
    private void  applyToJoin(String reason){
        UserApi.applyJoinGroup(getContext(), AppUtils.getToken(),
                groupId, reason, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String message, String url, String data) {
                        // no review needed: go straight to the group chat
                        if(groupDetail.getData().getJoinAudit().equals("0")){
                            Intent intent = new Intent();
                            intent.setClass(getContext(), ChatActivity.class);
                            intent.putExtra("groupId", groupId.replace("", ""));
                            intent.putExtra("PersonCount",  groupDetail.getData().getPersoncount());
                            intent.putExtra("chatType", 2);
                            startActivity(intent);
                            MsgEvent msgEvent=new MsgEvent();
                            msgEvent.setMsg(39);
                            msgEvent.setGroupPosition(getIntent().getStringExtra("groupPosition"));
                            msgEvent.setChildPosition(getIntent().getStringExtra("childPosition"));
                            eventBus.post(msgEvent);
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            appliedText.setVisibility(View.VISIBLE);
                            viewApplied.setVisibility(View.VISIBLE);
                            publishLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(Exception e, String statusCode, String errMsg) {
                        ToastUtils.show(getContext(), errMsg);
                    }
                });
    }
    /**
     * Handles event-bus codes. 53 reloads the detail with type 1, and 54 with type 2, which also
     * rebuilds the tabs. 55 closes with RESULT_OK. 56, 57 and 58 hide, show and refresh the music
     * bar. Every check compares the same single code, so at most one branch acts per message.
     */
    @Override
    public void eventMessage(MsgEvent msg) {
        super.eventMessage(msg);
        if (msg.getMsg() == 53) {
            loadGroupDetail(1);
        }
        if (msg.getMsg() == 54) {
            loadGroupDetail(2);
        }
        if (msg.getMsg() == 55) {
            setResult(RESULT_OK);
            finish();
        }
        if (msg.getMsg() == 56) {
            musicLayout.setVisibility(View.GONE);
        }else if (msg.getMsg() == 57) {
            musicLayout.setVisibility(View.VISIBLE);
            // Showing the bar also registers this screen and its music image with
            // ActivityStackManager under the class's simple name; the back arrow and the back key
            // unregister that same name.
            ActivityStackManager.getInstance().register(this,CommunitySpaceActivity.class.getSimpleName(), musicImage);
        }else if (msg.getMsg() == 58) {
            ActivityStackManager.getInstance().refresh(this,musicImage);
        }
    }
    /**
     * Serves pages from the outer fragments list and counts them from the functions list it was
     * given; setupTabs keeps both lists the same length and order.
     */
    class GroupPagerAdapter extends FragmentPagerAdapter {
        ArrayList<GroupSpaceDetailBean.Function> functions ;
        public GroupPagerAdapter(FragmentManager fm,  ArrayList<GroupSpaceDetailBean.Function> functions ) {
            super(fm);
            this.functions = functions;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns zero when no list was given; setupTabs creates the adapter only with a
            // non-empty list.
            return functions != null ? functions.size() : 0;
        }

        // a fresh id each time so pages are recreated after the tabs are rebuilt
        @Override
        public long getItemId(int position) {
            // nextInt(1000000) yields 0 to 999999, so the ids fall between 1 and 1000000.
            return new Random().nextInt(1000000) + 1;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE reports every current page as gone on each data change, so
            // ViewPager recreates pages rather than keeping them at their old positions.
            return POSITION_NONE;
        }

    }

    /**
     * Request 100 starts a live session only when no entry in the results is a denial; a single
     * denial returns without doing anything.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(100==requestCode) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            openLive();
        }
    }

    /**
     * Dispatches on view id, with matching ids from the tabbed and scroll layouts sharing a case.
     * Most cases return early while groupDetail is null.
     */
    @Override
    @RequiresApi
        public void onClick(View view) {
            switch (view.getId()) {
                // Role "0" just hides the settings button. Roles "1" and "2" open owner settings,
                // and any other role opens member settings, each with the group id and the whole
                // detail bean.
                case R.id.iv_right:
                    if (groupDetail == null) return;
                    String memberRole1 = groupDetail.getData().getMemberRole();
                    List<UserInfoBean> selectGroups = new ArrayList<>();
                    if (memberRole1.equals("0")) {
                        settingsButton.setVisibility(View.GONE);
                    } else if (memberRole1.equals("1") || memberRole1.equals("2")) {
                        intent = new Intent(getContext(), GroupOwnerSettingActivity.class);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("groupSpaceDetailBean", groupDetail);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), GroupMemberSettingsActivity.class);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("groupSpaceDetailBean", groupDetail);
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_left:
                    // The back arrow unregisters from ActivityStackManager and closes with
                    // RESULT_OK.
                    ActivityStackManager.getInstance().unregister(CommunitySpaceActivity.class.getSimpleName());
                    setResult(RESULT_OK);
                    finish();
                    break;
                case R.id.tv_group_chat:
                case R.id.tv_group_chat1:
                    // Both chat entries open the group chat for this group id with chat type 2.
                    intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("chatType", 2);
                    startActivity(intent);

                    break;
                case R.id.ll_music:
                    DialogUtils.getInstance().showMusicPopup(this, false, "");
                    break;
                case R.id.iv_group_photo:
                case R.id.iv_group_photo1:
                    if (groupDetail == null) return;
                    // The preview gets the large group image as the full-size picture and the
                    // regular image as its thumbnail, each as a one-item list.
                    ArrayList<String>images2=new ArrayList<>();
                    images2.add(groupDetail.getData().getBigGroupImage());
                    ArrayList<String>thumbImages1=new ArrayList<>();
                    thumbImages1.add(groupDetail.getData().getGroupImage());
                    AppUtils.previewImages(this,images2, thumbImages1,true);
                    break;
                case R.id.ll_group_detail1:
                case R.id.ll_group_detail:
                    if (groupDetail == null) return;
                    // Opens the description screen with request code 1001, whose result
                    // updateGroupDesc saves. It passes the first entry of the members list, so it
                    // expects the detail to hold at least one member; an empty list would throw
                    // IndexOutOfBoundsException.
                    GroupDescribeActivity.getInstance(this,groupDetail.getData().getGroupdescs(),1001,
                        groupDetail.getData().getMemberRole(),groupDetail.getData().getMembers().get(0).getNickname(),
                        groupDetail.getData().getMembers().get(0).getPhoto(),groupDetail.getData().getCreateDuration());
                    break;
                case R.id.ll_announcement:
                case R.id.ll_announcement1:
                    if (groupDetail == null) return;
                   // Opens the notice through its URL from the detail, not through the notice
                   // fields shown on screen.
                   HomeEventPlanActivity.startWithUrl(getContext(),groupDetail.getData().getNoticeUrl());
                    break;
                case R.id.ll_publish:
                    if (groupDetail == null) return;
                    PublishActivity.newInstance(getContext(), groupId);
                    break;
                case R.id.iv_add_group1:
                case R.id.iv_add_group:
                    // Only roles other than "0" can add members. The picker receives the phones
                    // collected in exitingMembers and answers with request code 0, which
                    // onActivityResult turns into an invite.
                    if (groupDetail != null) {
                        if (!groupDetail.getData().getMemberRole().equals("0")) {
                            intent = new Intent();
                            intent.putStringArrayListExtra("exitingMembers", exitingMembers);//已存在的成员
                            intent.putExtra("groupInviteFriend", "1");
                            intent.setClass(this, SelectContactsListActivity.class);
                            startActivityForResult(intent, 0);
                        }
                    }
                    break;
                case R.id.iv_group_member:
                case R.id.iv_group_member1:
                    if (groupDetail == null) return;
                    intent = new Intent(getContext(), GroupMemberActivity.class);
                    intent.putExtra("adminType", "1");
                    intent.putExtra("roleType", groupDetail.getData().getMemberRole());
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);
                    break;
                case R.id.iv_group_share:
                    shareGroup();
                    break;
                case R.id.tv_apply:
                    if (groupDetail == null) return;
                    // Logged-out users go to the login screen. For role "0", join audit "1" asks
                    // for a reason first; any other audit value applies at once without reason
                    // text. Other roles do nothing here.
                    if (AppUtils.isLogin(getContext())) {
                        if (groupDetail.getData().getMemberRole().equals("0")) {
                            if (groupDetail.getData().getJoinAudit().equals("1")) {
                                showReasonDialog();
                            } else {
                               applyToJoin("");
                            }
                        }
                    } else {
                        Intent intent0 = new Intent(getContext(), LoginActivity.class);
                        intent0.putExtra("backType", 0);
                        startActivity(intent0);
                    }
                    break;
                case R.id.iv_qr_code_group1:
                case R.id.iv_qr_code_group:
                    if (groupDetail == null) return;
                    SharePosterActivity.start(getContext(), 7, groupId,3);
                    break;
                case R.id.tv_address1:
                case R.id.tv_address:
                    // A map opens only when both coordinates are non-empty. They must parse as
                    // decimal numbers, since Double.parseDouble throws NumberFormatException
                    // otherwise. The address views only become visible after a detail response, so
                    // groupDetail is already set when they are tapped.
                    if(!TextUtils.isEmpty(groupDetail.getData().getLat())&&!TextUtils.isEmpty(groupDetail.getData().getLon())){
                        Intent mapIntent = new Intent(getActivity(), GaodeMapActivity.class);
                        mapIntent.putExtra("latitude", Double.parseDouble(groupDetail.getData().getLat()));
                        mapIntent.putExtra("longitude", Double.parseDouble(groupDetail.getData().getLon()));
                        mapIntent.putExtra("address", groupDetail.getData().getAddress());
                        startActivity(mapIntent);
                    }
                    break;
            default:
                break;
        }
    }

    /**
     * Handles the back key itself: it unregisters from ActivityStackManager and finishes,
     * returning true so the default back handling does not also run. No result is set here, so a
     * caller that used startForResult receives RESULT_CANCELED.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityStackManager.getInstance().unregister(CommunitySpaceActivity.class.getSimpleName());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
