/*
 * Shows nearby chat groups in a pager with one page per group type, plus a keyword search that
 * swaps the pager area for a paged result list. onCreate binds views in initView, then initData
 * reads intent extras and calls loadGroupTypes. When its Volley response arrives, loadGroupTypes
 * builds one custom tab and one NearByGroupFragment per type, with an all-groups type put first.
 * Tab selection moves the pager and recolors the tab's text view, kept in tabTextViews in tab
 * order. Searches go through loadGroups, which keeps its page counter and keywords in fields so
 * load-more requests continue the same query, and allLayout and searchLayout are toggled between
 * the two modes.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.Enum.ViewEmptyTypeEnum;
import com.norvozo.app.R;
import com.norvozo.app.adapter.NearByGroupAdapter;
import com.norvozo.app.beans.GroupTypeBean;
import com.norvozo.app.beans.NearByGroupsBean;
import com.norvozo.app.fragments.NearByGroupFragment;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.EmptyViewHelper;
import com.norvozo.app.utils.KeyboardUtils;
import com.norvozo.app.utils.LoginManager;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles the back and create-group header buttons itself through onClick.
 */
public class NearByGroupListActivity1 extends BaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private List<TextView> tabTextViews;
    private NoScrollViewPager viewPager;
    private GroupTypePagerAdapter pagerAdapter;
    /**
     * The pager is finally moved to tabIndex + 1, because index 0 is the prepended all-groups tab.
     */
    private int tabIndex;//当前选中的tab position
    /**
     * Set from the pager adapter's type list when a tab is selected, so it stays null until a
     * selection happens after the types have loaded.
     */
    private String selectedTypeId;
    /**
     * Passed with each type id to every fragment; it is replaced by the Gtype extra whenever
     * either of the two extras is present.
     */
    private String groupType="";
    //搜索用到
    private XRecyclerView recyclerView;
    private NearByGroupAdapter groupAdapter;
    private View emptyView;
    private LinearLayout searchLayout,allLayout;
    /**
     * Group-type name from the intent; the tab whose name equals it becomes the starting tab.
     */
    private String typeName="";
    /**
     * Backing list for the search adapter; a first-page search clears it and load-more appends to
     * it.
     */
    private List<NearByGroupsBean> groups = new ArrayList<>();
    /**
     * 1-based page of search results last requested.
     */
    private int page=1;
    /**
     * Keywords of the last first-page search, reused by every load-more request.
     */
    private String searchKeywords="";

    // 搜索群
    private void loadGroups(final boolean islazhuang, String keywords) {
        // Load-more advances to the next page, while a new search restarts at page 1 and remembers
        // its keywords for later load-more calls.
        if(islazhuang){
            page++;
        }else{
            page=1;
            searchKeywords=keywords;
        }

        // Requests 10 results per page, and the same 10 is the threshold below which load-more
        // stops.
        String pageIndex = AppUtils.buildPageParams(page, 10);
        UserApi.searchGroups(getActivity(), AppUtils.getUserId(), AppUtils.getLatitude(getActivity()), AppUtils.getLongitude(getActivity()), "", pageIndex, keywords, new ResultCallback<List<NearByGroupsBean>>() {
            @Override
            public void onSuccess(List<NearByGroupsBean> group1, String code, String msg) {
                // The loading indicator ends on every reply, before any branching.
                recyclerView.loadMoreComplete();
                // Any successful reply switches the screen from the pager area to the search
                // results.
                allLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                // A first page replaces old results and resets the list's load-more state. A
                // load-more page shorter than 10, for example 4 items, marks the end so no further
                // page is requested.
                if (!islazhuang) {
                    groups.clear();
                    recyclerView.reset();
                } else if (group1.size() < 10) {
                    recyclerView.noMoreLoading();
                }
                groups.addAll(group1);
                // The adapter is created on the first successful search only; later searches
                // change groups and just notify it.
                if (groupAdapter == null) {
                    groupAdapter = new NearByGroupAdapter(getContext(), groups);
                    groupAdapter.setOnItemClickListener(new NearByGroupAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            // A logged-in user whose join flag is "1" opens the group chat;
                            // everyone else opens the group's space page.
                            if (LoginManager.isLogin()) {
                                if (!TextUtils.isEmpty(groups.get(position).getIsJoinGrounp()) && groups.get(position).getIsJoinGrounp().equals("1")) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), ChatActivity.class);
                                    // Every "G" is stripped from the group id for the chat screen,
                                    // so "G123" becomes "123".
                                    intent.putExtra("groupId", groups.get(position).getGroupId().replace("G", ""));
                                    intent.putExtra("PersonCount", groups.get(position).getPersonCount());
                                    intent.putExtra("chatType", 2);
                                    startActivity(intent);
                                } else {
                                    CommunitySpaceActivity.newInstance(getContext(), groups.get(position).getGroupId());
                                }
                            } else {
                                CommunitySpaceActivity.newInstance(getContext(), groups.get(position).getGroupId());
                            }
                        }
                    });
                    recyclerView.setAdapter(groupAdapter);
                }

                groupAdapter.notifyDataSetChanged();
                // An empty result hides the list and shows the empty view configured in initView.
                if (groups.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Exception e, String code, String msg) {
                recyclerView.loadMoreComplete();
                // Rolls back the page increment, so the next load-more asks for the same page
                // again.
                if (islazhuang) {
                    page--;
                }

                // Existing results stay on screen after a failure; the empty view appears only
                // when there are none.
                if (groups.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
                // String concatenation keeps a null msg from throwing here.
                ToastUtils.show(getActivity(), "" + msg);
            }
        });
    }

    private void initData() {
        // Runs after initView, because it moves viewPager and wires tabLayout.
        Intent intent=getIntent();
        if(intent.hasExtra("groupTypeId")||intent.hasExtra("Gtype")){
            getIntent().getStringExtra("groupTypeId");
            groupType=getIntent().getStringExtra("Gtype");
        }

        if(intent.hasExtra("item_nearbygroup")){
            Bundle bundle=getIntent().getExtras();
            // This index counts server types only; loadGroupTypes later adds one to skip the
            // all-groups tab.
            tabIndex =bundle.getInt("item_nearbygroup");
            // The position that lasts is set later in loadGroupTypes, from tabIndex + 1.
            viewPager.setCurrentItem(tabIndex);
        }

        if(intent.hasExtra("type_name")){
            Bundle bundle=getIntent().getExtras();
             typeName =bundle.getString("type_name");

        }

        // The load is asynchronous, so tabs and pages appear only after the listeners below are
        // attached.
        loadGroupTypes();

        //设置切换顶点View改变
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The color changes rely on tabTextViews having one entry per tab in tab order, which
        // loadGroupTypes keeps by adding both in one loop.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Before the adapter exists, a selection only moves the pager and colors the text.
                if (pagerAdapter!=null) {
                    selectedTypeId =pagerAdapter.getGroupTypes().get(tab.getPosition()).getGrouptypeId();
                }
              // 左右滚动
                viewPager.setCurrentItem(tab.getPosition());
                tabTextViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.colorsF35A5A));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabTextViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                tabTextViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.colorsF35A5A));
            }
        });
    }


    /**
     * Gives every group type its own NearByGroupFragment; the type id reaches the fragment through
     * instantiateItem, not getItem.
     */
    class GroupTypePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter{
        List<GroupTypeBean> groupTypes=null;
        public GroupTypePagerAdapter(FragmentManager fm, List<GroupTypeBean> groupTypes) {
            super(fm);
            this.groupTypes =groupTypes;
        }

        public List<GroupTypeBean> getGroupTypes(){
            return this.groupTypes;
        }
        @Override
        public int getCount() {
            // A null list yields zero pages.
            return groupTypes!=null?groupTypes.size():0;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns an unconfigured fragment; FragmentPagerAdapter calls this only when the
            // fragment manager holds none for the position.
            return new NearByGroupFragment();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {//为每个fragment赋值groupTypeId
            // The super call returns either a fresh fragment from getItem or one already held by
            // the fragment manager, so the type is set on both kinds.
            NearByGroupFragment fragment=(NearByGroupFragment) super.instantiateItem(container,position);
            fragment.setGroupType(groupTypes.get(position).getGrouptypeId(),groupType);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page when the adapter is notified of a
            // change.
            return POSITION_NONE;
        }

    }





    /**
     * Must run before initData, which uses tabLayout, viewPager and tabTextViews.
     */
    private void initView() {
        searchLayout=findViewById(R.id.ll_search);
        allLayout=findViewById(R.id.ll_all);
        recyclerView = findViewById(R.id.recycler_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = findViewById(R.id.view_empty);
        findViewById(R.id.nearbygroup_left).setOnClickListener(this);
        findViewById(R.id.nearbygroup_right).setOnClickListener(this);
        tabLayout= (TabLayout) findViewById(R.id.tabLayout_nearbygroup);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);  //居中
        tabTextViews=new ArrayList();

        viewPager= (NoScrollViewPager) findViewById(R.id.viewpager_nearbygroup);
        // Swiping is disabled, so pages change only through the tabs.
        viewPager.setNoScroll(true);
        final EditText searchEdit=findViewById(R.id.et_search);
        final ImageButton clearButton = findViewById(R.id.search_clear);


        // Only the IME search action with non-blank text starts a new search; returning true
        // consumes every editor action.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索
                    String text = searchEdit.getText().toString().trim();
                    if(!TextUtils.isEmpty(text)) {
                        loadGroups(false, searchEdit.getText().toString().trim());
                        KeyboardUtils.getInstance().hideSoftInput(getActivity());
                    }
                }
                return true;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field by hand returns to the pager view, the same as the clear
                // button.
                if (s.length() != 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                    allLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires afterTextChanged, which applies the same visibility
                // changes.
                searchEdit.setText("");
                clearButton.setVisibility(View.GONE);
                allLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
            }
        });

        recyclerView.reset();
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh does nothing on this list.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // When offline, the indicator ends at once and the page counter is left unchanged.
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    // Load-more uses the query that loaded the first page.
                    loadGroups(true, searchKeywords);
                } else {
                    recyclerView.loadMoreComplete();
                }
            }
        });
        // Configures the empty view shown when a search returns nothing.
        EmptyViewHelper.with(getActivity()).bind(emptyView, ViewEmptyTypeEnum.VIew_TYPE__1.getWebType());

    }

    /**
     * Nothing is built if the response Code is not "1" or the request fails.
     */
    private void loadGroupTypes() {//加载群类型，tab内容，初始化viewpager
        // A queue is created per call and stopped in both callbacks once its single request
        // finishes.
        final RequestQueue queue = Volley.newRequestQueue(this);
        queue.start();
        HashMap<String, String> params = new HashMap<>();
        params.put("Ptype", "0");
        JsonObjectPostRequest json = new JsonObjectPostRequest(ApiUrls.GROUP_TYPE_LIST, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                queue.stop();

                if (response.optString("Code").equals("1")) {
                    // 0. 全部群组
                    GroupTypeBean allGroupType = new GroupTypeBean();
                    allGroupType.setGroupName(getString(R.string.all_groups));
                    // An empty type id marks the all-groups entry, which sits at index 0, so
                    // server types start at index 1.
                    allGroupType.setGrouptypeId("");
                    List<GroupTypeBean> groupTypes = new ArrayList<>();
                    groupTypes.add(0, allGroupType);

                    // Server types are parsed from the Data array and appended after the
                    // all-groups entry.
                    groupTypes.addAll((List<GroupTypeBean>) new Gson().fromJson(response.optJSONArray("Data").toString(), new TypeToken<List<GroupTypeBean>>() {
                    }.getType()));

                    for (int i = 0; i < groupTypes.size(); i++) {
                        TabLayout.Tab tab = tabLayout.newTab();
                        View tabView;
                        tabView=LayoutInflater.from(NearByGroupListActivity1.this).inflate(R.layout.item_nearbygroup_tab_one,new LinearLayout(NearByGroupListActivity1.this));
                        TextView text=tabView.findViewById(R.id.tab_text);
                        // A name matching typeName stores i - 1. For example, a match at i = 3
                        // gives tabIndex 2, and the final setCurrentItem(tabIndex + 1) selects tab
                        // 3.
                        if(!TextUtils.isEmpty(groupTypes.get(i).getGroupName())&&groupTypes.get(i).getGroupName().equals(typeName)){
                            tabIndex=i-1;
                            viewPager.setCurrentItem(tabIndex);
                            text.setText(groupTypes.get(i).getGroupName());
                        }else{
                            text.setText(groupTypes.get(i).getGroupName());
                        }

                        // Added at the same index as the tab itself, which keeps the listener's
                        // lookups aligned.
                        tabTextViews.add(text);
                        tab.setCustomView(tabView);
                        tabLayout.addTab(tab);
                    }
                    pagerAdapter = new GroupTypePagerAdapter(getSupportFragmentManager(), groupTypes);
                    // Keeps every type's fragment alive, so switching tabs doesn't recreate them.
                    viewPager.setOffscreenPageLimit(groupTypes.size());
                    viewPager.setAdapter(pagerAdapter);

                    // With no intent index and no name match, tabIndex is 0, so the first server
                    // type is shown rather than all groups.
                    viewPager.setCurrentItem(tabIndex+1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

            }
        }, params);
        queue.add(json);
    }

    @Override
    public void onClick(View v) {
        // Only the two header buttons are registered with this listener.
        switch (v.getId()){
            case R.id.nearbygroup_left:
                finish();
                break;
            case R.id.nearbygroup_right:
                // Creating a group requires login; otherwise the login screen opens instead.
                if (LoginManager.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(NearByGroupListActivity1.this, NewGroupActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_nearbygrouplist1);
        initView();
        initData();
    }




    @Override
    public void onResume() {
        super.onResume();

    }





}
