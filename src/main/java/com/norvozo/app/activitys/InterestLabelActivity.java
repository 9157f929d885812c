/*
 * Shows recommended members and groups on two pages of a ViewPager, filled from one request sent
 * with the user token and handed to a RecommendPagerAdapter when it succeeds. Page 0 holds the
 * member list, whose item buttons toggle following through FOLLOW_MEMBER. Page 1 holds the group
 * list, whose item buttons send a join request through UserApi. Both handlers change the bean, the
 * tapped TextView and the adapter entry only after the server answers successfully. Tapping the
 * go_first_page layout or the right title text posts a MsgEvent to the event bus and closes the
 * screen. A page-change listener keeps the two indicator checkboxes and the header texts in line
 * with the visible page.
 */
package com.norvozo.app.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.adapter.RecommendListAdapter;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.beans.RecommendUserAndGroupBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.ShadowUtils;

import java.util.HashMap;

/**
 * 兴趣标签
 */
public class InterestLabelActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout goFirstPageLayout;
    private ViewPager recommendPager;
    private CheckBox point1Check;
    private CheckBox point2Check;
    private TextView labelTitle;
    private TextView labelDesc;
    /**
     * Both adapters are created only in instantiateItem, so they stay null until the pager builds
     * pages 0 and 1.
     */
    private RecommendListAdapter memberAdapter;
    private RecommendListAdapter groupAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids lead to the same exit: post the event, then finish.
            case R.id.go_first_page:
            case R.id.right_tv:
                MsgEvent event = new MsgEvent();
                event.setMsg(106);
                eventBus.post(event);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        getRight().setOnClickListener(this);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        loadRecommendations();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentLayout(R.layout.activity_interestlabel);
        getRight().setText(getString(R.string.jump));
        getRight().setOnClickListener(this);
        getRight().setTextColor(getResources().getColor(R.color.gray_line));
        // INVISIBLE hides the back button but keeps its space in the title bar.
        getLeft().setVisibility(View.INVISIBLE);
        hideView();
        findViewById(R.id.title_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.app_line));
        goFirstPageLayout = (RelativeLayout) findViewById(R.id.go_first_page);
        goFirstPageLayout.setOnClickListener(this);
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
        recommendPager = (ViewPager) findViewById(R.id.viewpager_recommend);
        // There are only two pages, so a limit of 3 keeps both built once the adapter is set, and
        // both list adapters exist from the first layout.
        recommendPager.setOffscreenPageLimit(3);
        int margin = AppUtils.dp2px(getContext(), 10);
        recommendPager.setPageMargin(margin);
        labelTitle = (TextView) findViewById(R.id.tv_label_title);
        labelDesc = (TextView) findViewById(R.id.tv_label_des);
        point1Check = (CheckBox) findViewById(R.id.cb_point_1);
        point2Check = (CheckBox) findViewById(R.id.cb_point_2);
        recommendPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 change nothing, which matches the adapter's fixed
                // count of two.
                if (position == 0) {
                    point1Check.setChecked(true);
                    point2Check.setChecked(false);
                    labelTitle.setText(getString(R.string.recommend_member_title));
                    labelDesc.setText(getString(R.string.recommend_member_desc));
                } else if (position == 1) {
                    point1Check.setChecked(false);
                    point2Check.setChecked(true);
                    labelTitle.setText(getString(R.string.recommend_group_title));
                    labelDesc.setText(getString(R.string.recommend_group_desc));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Status "1" asks to follow when isFollow is 0 and "0" asks to unfollow otherwise. For
     * example, isFollow 0 sends "1", and on success the bean becomes 1 and the button shows the
     * followed style. On failure only the error toast appears and nothing changes.
     */
    private void followMember(final RecommendUserAndGroupBean.RecommendListData data, final int position, View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", AppUtils.getUserToken());
        map.put("MemberId", data.getId());
        map.put("Status", data.getIsFollow() == 0 ? "1" : "0");
        HttpClient.getInstance(getContext()).request(ApiUrls.FOLLOW_MEMBER, map, new ParentBean(), new HttpCallback3() {
            @Override
            public void success(Object response) {
                // Casts the clicked view, so the adapter must report a TextView as the item's
                // view.
                TextView textView = (TextView) view;
                // Still reads the state from before the request, because nothing changes isFollow
                // until this callback runs.
                if (data.getIsFollow() == 0) {
                    data.setIsFollow(1);//对方未被关注
                    textView.setText(getString(R.string.followed));
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    textView.setBackgroundResource(R.drawable.shape_btn_blue);

                    ToastUtils.show(getContext(), getString(R.string.focus_on_success));
                } else {
                    data.setIsFollow(0);
                    textView.setText(getString(R.string.recommend_follow));
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));
                    textView.setBackgroundResource(R.drawable.shape_blue_line);

                    ToastUtils.show(getContext(), getString(R.string.unfollow_success));
                }
                // Writes the updated bean back at the clicked index; position must be valid in the
                // member adapter's list.
                memberAdapter.getData().set(position, data);
            }

            @Override
            public void failed(String error) {
                ToastUtils.show(getContext(), error);
            }
        });
    }

    /**
     * Sends a join request for the group id with an empty string as the fourth argument. Unlike
     * followMember it only goes one way: success sets isFollow to 1 and shows the applied style,
     * and no branch returns it to 0.
     */
    private void applyToGroup(final RecommendUserAndGroupBean.RecommendListData data, final int position, View view) {
        UserApi.applyToJoin(getContext(), AppUtils.getUserToken(), data.getId(), "", new ResultCallback<String>() {
            @Override
            public void onSuccess(String response, String msg, String failcode) {
                TextView textView = (TextView) view;
                // For groups isFollow marks that a join request was sent, not a follow.
                data.setIsFollow(1);
                textView.setText(getString(R.string.applied));
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_line));
                textView.setBackgroundResource(R.drawable.shape_grayc9c9c9_line);
                // groupAdapter exists here because the click can come only from page 1, which
                // created it.
                groupAdapter.getData().set(position, data);
            }

            @Override
            public void onFailure(Exception e, String errorCode, String msg) {
                ToastUtils.show(getContext(), msg);
            }
        });
    }

    /**
     * On failure nothing happens and the pager keeps no adapter, so both pages stay empty.
     */
    private void loadRecommendations() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getUserToken());
        HttpClient.getInstance(getContext()).request(ApiUrls.RECOMMEND_USER_AND_GROUP, map, new RecommendUserAndGroupBean(), new HttpCallback3() {
            @Override
            public void success(Object response) {
                RecommendUserAndGroupBean bean = (RecommendUserAndGroupBean) response;
                // The pager adapter is built only once the data arrives, so pages and list
                // adapters come from this response.
                recommendPager.setAdapter(new RecommendPagerAdapter(getContext(), bean));
            }

            @Override
            public void failed(String error) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    /**
     * Always two pages; the member and group lists are read from recommendData only when each page
     * is built.
     */
    class RecommendPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        RecommendUserAndGroupBean recommendData;

        public RecommendPagerAdapter(Context context, RecommendUserAndGroupBean data) {
            inflater = LayoutInflater.from(context);
            recommendData = data;
        }

        @Override
        public int getCount() {
            // Fixed at 2, so each page is created even when its list is empty.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.vp_interest_label_item, container, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
            LinearLayout linearLayoutBg = (LinearLayout) view.findViewById(R.id.ll_bg);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.ll_parent);
            // Rebuilding page 0 or 1 replaces the matching field adapter, and later clicks update
            // the new one.
            if (position == 0) {
                memberAdapter = new RecommendListAdapter(getContext());
                memberAdapter.setType(0);
                memberAdapter.addAll(recommendData.getData().getMemberList());
                memberAdapter.setOnItemClickListenerTypeView(new BaseListAdapter.ItemClickListener<RecommendUserAndGroupBean.RecommendListData>() {
                    @Override
                    public void onItemClick(RecommendUserAndGroupBean.RecommendListData data, int pos, int type, View v) {
                        followMember(data, pos, v);
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(memberAdapter);
            } else if (position == 1) {
                groupAdapter = new RecommendListAdapter(getContext());
                groupAdapter.setType(1);
                groupAdapter.addAll(recommendData.getData().getGroupList());
                groupAdapter.setOnItemClickListenerTypeView(new BaseListAdapter.ItemClickListener<RecommendUserAndGroupBean.RecommendListData>() {
                    @Override
                    public void onItemClick(RecommendUserAndGroupBean.RecommendListData data, int pos, int type, View v) {
                        applyToGroup(data, pos, v);
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(groupAdapter);
            }
            // Every page, whatever its position, gets the same shadowed background on its ll_bg
            // layout.
            ShadowUtils.setShadow(linearLayoutBg,
                    ContextCompat.getColor(mContext, R.color.white),
                    AppUtils.dp2px(mContext, 5),
                    ContextCompat.getColor(mContext, R.color.shadow),
                    AppUtils.dp2px(mContext, 5), 0, 0);
            // The page must be attached to the container before it is returned; destroyItem
            // removes the same view when the pager drops it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
