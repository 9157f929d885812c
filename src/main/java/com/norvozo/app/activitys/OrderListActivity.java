/*
 * Shows a user's orders in four fixed tabs, each backed by a prebuilt OrderListFragment, and lets
 * a title drop-down switch the order type between "0", "1" and "2". initView builds the tabs, the
 * pager and the popup, then requests the per-tab counts. The popup's three rows send their clicks
 * back to the activity's onClick, which stores currentType, reloads the counts and pushes the type
 * into the pager adapter. The adapter reports every page as changed, so each notify
 * re-instantiates the pages and hands each fragment the current type and its tab index. Counts are
 * fetched again on every resume.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.beans.OrdersCountBeanNew;
import com.norvozo.app.business.main.mine.MineFragment;
import com.norvozo.app.fragment.OrderListFragment;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the back label, the title and the popup rows, and is passed to
 * the popup as its dismiss listener, though initView replaces that listener.
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener {
    private OrderFilterPopup filterPopup;
    private TextView titleView;
    private ImageButton dropdownButton;
    private NoScrollViewPager viewPager;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Holds one fragment per tab, in tab order. getItem indexes into it, so its size must match
     * the length of titles (4).
     */
    private ArrayList<OrderListFragment> fragments = new ArrayList<OrderListFragment>();
    /**
     * Holds the count labels in tab order 0..3. They are filled from the Zero..Three fields of the
     * counts response.
     */
    private List<TextView> countViews;
    private List<TextView> tabTextViews;
    /**
     * Holds the tab opened at start, taken from the "alpay" extra or 0. Tab selection never
     * changes it, so the reset in onTabSelected always targets this index.
     */
    private int selectedTab;
    private String userId;
    /**
     * Holds the order filter sent with the counts request and given to the adapter: "0" for all,
     * "1" for purchased and "2" for provide service, matching the title text each choice sets.
     */
    private String currentType = "0";
    private RelativeLayout titleLayout;
    /**
     * Flips between 0 and 1 on each title tap. toggleDropDown receives it, but that method decides
     * by isShowing.
     */
    int dropdownState = 0;

    /**
     * Posts UserId and Type to the counts endpoint and writes the four returned counts into the
     * tab labels, so countViews must already be filled. A Code of "1" parses Data into
     * OrdersCountBeanNew. Any other code shows the server's Msg as a toast. A missing key throws
     * JSONException, which is only printed, and network errors are ignored; in both cases the
     * labels keep their old text.
     */
    private void _loadOrdersCount(String type) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("UserId", userId);
        params.put("Type", type);
        JsonObjectPostRequest bindCardRequest = new JsonObjectPostRequest(ApiUrls.ORDERS_COUNT_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String code = response.getString("Code");
                            if (code.equals("1")) {
                                Gson gson = new Gson();
                                OrdersCountBeanNew ocbn = gson.fromJson(response.getJSONObject("Data").toString(),
                                        new TypeToken<OrdersCountBeanNew>() {
                                        }.getType());
                                if (null != ocbn) {
                                    String zero = ocbn.Zero;
                                    // Zero..Three map to tabs 0..3 in order; for example, One
                                    // lands on the ongoing tab.
                                    countViews.get(0).setText(zero);
                                    String one = ocbn.One;
                                    countViews.get(1).setText(one);
                                    String two = ocbn.Two;
                                    countViews.get(2).setText(two);
                                    String three = ocbn.Three;
                                    countViews.get(3).setText(three);
                                }
                            } else {
                                String message = response.getString("Msg");
                                Toast.makeText(OrderListActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }, params);
        // A 15000 ms timeout with 0 retries means a slow or failed request is given up after one
        // try rather than resent.
        bindCardRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(bindCardRequest);
    }

    /**
     * Must run after setContentView. It builds everything the other methods use (countViews,
     * filterPopup, pagerAdapter), so onClick and onResume depend on onCreate having called it.
     */
    private void initView() {
        String[] titles = new String[]{
                getResources().getString(R.string.str_to_be_paid),
                getResources().getString(R.string.str_ongoing),
                getResources().getString(R.string.str_to_evaluate),
                getResources().getString(R.string.str_all_orders)
        };

        // The user id is read once here and reused by every later counts request.
        userId = AppUtils.getUserId();


        findViewById(R.id.left_tv).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_order_title);
        dropdownButton = (ImageButton) findViewById(R.id.bt_dropdown);
        titleView.setText(getString(R.string.str_all_orders));
        // The activity serves as the popup's context, its row click listener and its dismiss
        // listener.
        filterPopup = new OrderFilterPopup(this, this, this);
        titleView.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout_order);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        countViews = new ArrayList<>(4);
        List<View> tabViews = new ArrayList<View>(4);
        tabTextViews = new ArrayList<>(4);
        // Passing a fresh LinearLayout as root attaches the inflated tab to it and returns that
        // wrapper, which becomes the tab's custom view. findViewById below still finds the inner
        // tab_count and tab_text views.
        View v1 = LayoutInflater
                .from(this)
                .inflate(R.layout.item_order_tab_one,
                        new LinearLayout(this));
        View v2 = LayoutInflater
                .from(this)
                .inflate(R.layout.item_order_tab_two,
                        new LinearLayout(this));
        View v3 = LayoutInflater
                .from(this)
                .inflate(R.layout.item_order_tab_three,
                        new LinearLayout(this));
        View v4 = LayoutInflater
                .from(this)
                .inflate(R.layout.item_order_tab_four,
                        new LinearLayout(this));
        TextView count1 = (TextView) v1.findViewById(R.id.tab_count);
        TextView count2 = (TextView) v2.findViewById(R.id.tab_count);
        TextView count3 = (TextView) v3.findViewById(R.id.tab_count);
        TextView count4 = (TextView) v4.findViewById(R.id.tab_count);
        TextView text1 = (TextView) v1.findViewById(R.id.tab_text);
        TextView text2 = (TextView) v2.findViewById(R.id.tab_text);
        TextView text3 = (TextView) v3.findViewById(R.id.tab_text);
        TextView text4 = (TextView) v4.findViewById(R.id.tab_text);
        tabViews.add(v1);
        tabViews.add(v2);
        tabViews.add(v3);
        tabViews.add(v4);
        countViews.add(count1);
        countViews.add(count2);
        countViews.add(count3);
        countViews.add(count4);
        tabTextViews.add(text1);
        tabTextViews.add(text2);
        tabTextViews.add(text3);
        tabTextViews.add(text4);

        // PopupWindow keeps a single dismiss listener, so this one replaces the activity passed to
        // the popup constructor. It restores the arrow image that onClick swaps on each title tap.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dropdownButton.setBackgroundResource(R.mipmap.orderlist_spinner_button);
            }
        });
        TabLayout.Tab tab;
        // The count of 4 matches the four tab layouts, titles and count views. Fragment i gets its
        // index as a string, for example "2" for the to-evaluate tab.
        for (int i = 0; i < 4; i++) {
            tab = tabLayout.newTab();
            tab.setCustomView(tabViews.get(i));
            tabLayout.addTab(tab);
            OrderListFragment fragment = OrderListFragment.newInstance(i + "");
            fragments.add(fragment);
        }

        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager_order);
        // A limit of 4 exceeds the three other pages, so once created, every page stays alive.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(),
                titles, currentType);
        viewPager.setAdapter(pagerAdapter);
        // The "alpay" int picks the starting tab. Without it, selectedTab stays 0, the to-be-paid
        // tab. The value indexes countViews and the tabs below, so it must lie in 0..3.
        if (getIntent().hasExtra("alpay")) {
            Bundle bundle = getIntent().getExtras();
            selectedTab = bundle.getInt("alpay");
            viewPager.setCurrentItem(selectedTab);
        }

        viewPager.setNoScroll(true);
        // Highlights the starting tab by hand, because the tab-selected listener is only attached
        // after select() below.
        countViews.get(selectedTab).setTextColor(getResources().getColor(R.color.colorsF35A5A));
        tabTextViews.get(selectedTab).setTextColor(getResources().getColor(R.color.colorsF35A5A));
        // Keeps the tab strip in step with the pager's current page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.getTabAt(selectedTab).select();
        // onTabSelected blackens selectedTab's labels and then colours the new tab. Colouring the
        // tab being left is handled by onTabUnselected, because selectedTab stays at the starting
        // index.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                countViews.get(selectedTab).setTextColor(getResources().getColor(R.color.black));
                tabTextViews.get(selectedTab).setTextColor(getResources().getColor(R.color.black));
                countViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.colorsF35A5A));
                tabTextViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.colorsF35A5A));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                countViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.black));
                tabTextViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                countViews.get(selectedTab).setTextColor(getResources().getColor(R.color.black));
                tabTextViews.get(selectedTab).setTextColor(getResources().getColor(R.color.black));
                countViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.colorsF35A5A));
                tabTextViews.get(tab.getPosition()).setTextColor(getResources().getColor(R.color.colorsF35A5A));
            }
        });

        // This is the first count load. onResume sends another one right after onCreate, so a
        // launch makes two requests.
        _loadOrdersCount(currentType);

        pagerAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;

            case R.id.title_tv:
            case R.id.rl_order_title:
                // The flag alternates on each tap, but toggleDropDown opens or closes the popup by
                // its own showing state.
                if (dropdownState == 0) {
                    dropdownState = 1;
                } else {
                    dropdownState = 0;
                }
                filterPopup.toggleDropDown(titleView, dropdownState);
                // Applied on every title tap. The dismiss listener set in initView swaps the image
                // back when the popup closes.
                dropdownButton.setBackgroundResource(R.mipmap.orderlist_spinner_top_button);
                break;

            // Each row stores its type, closes the popup, moves the check icon and red text to
            // itself, retitles the screen, refetches the counts for that type and then passes the
            // type to the adapter.
            case R.id.all_layout:
                currentType = "0";
                filterPopup.dismiss();
                filterPopup.allSelectedIcon.setVisibility(View.VISIBLE);
                filterPopup.buySelectedIcon.setVisibility(View.INVISIBLE);
                filterPopup.sendSelectedIcon.setVisibility(View.INVISIBLE);
                titleView.setText(R.string.str_all_orders);
                _loadOrdersCount(currentType);
                filterPopup.allText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                filterPopup.buyText.setTextColor(getResources().getColor(R.color.black));
                filterPopup.sendText.setTextColor(getResources().getColor(R.color.black));
                // setType notifies the adapter. Because getItemPosition returns POSITION_NONE,
                // every live page is re-instantiated and receives "0".
                pagerAdapter.setType(currentType);
                break;
            case R.id.buy_layout:
                currentType = "1";
                filterPopup.dismiss();
                filterPopup.allSelectedIcon.setVisibility(View.INVISIBLE);
                filterPopup.buySelectedIcon.setVisibility(View.VISIBLE);
                filterPopup.sendSelectedIcon.setVisibility(View.INVISIBLE);
                titleView.setText(R.string.purchased);
                _loadOrdersCount(currentType);
                filterPopup.allText.setTextColor(getResources().getColor(R.color.black));
                filterPopup.buyText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                filterPopup.sendText.setTextColor(getResources().getColor(R.color.black));
                pagerAdapter.setType(currentType);
                break;
            case R.id.send_layout:
                currentType = "2";
                filterPopup.dismiss();
                filterPopup.allSelectedIcon.setVisibility(View.INVISIBLE);
                filterPopup.buySelectedIcon.setVisibility(View.INVISIBLE);
                filterPopup.sendSelectedIcon.setVisibility(View.VISIBLE);
                titleView.setText(R.string.provide_service);
                _loadOrdersCount(currentType);
                filterPopup.allText.setTextColor(getResources().getColor(R.color.black));
                filterPopup.buyText.setTextColor(getResources().getColor(R.color.black));
                filterPopup.sendText.setTextColor(getResources().getColor(R.color.colorsF35A5A));
                pagerAdapter.setType(currentType);
                break;

        }
    }

    /**
     * Left empty; initView replaces it as the popup's dismiss listener.
     */
    @Override
    public void onDismiss() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_layout);
        initView();
    }

    /**
     * Any key, not only back, sets the refresh flag before the default handling runs; the default
     * back handling finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MineFragment.shouldRefresh = true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refreshes the pages and counts on every return to this screen. pagerAdapter is non-null here
     * because onCreate has already run initView.
     */
    @Override
    public void onResume() {
        pagerAdapter.notifyDataSetChanged();
        _loadOrdersCount(currentType);
        super.onResume();
    }

    /**
     * Serves the shared fragments list and pushes the current type into each page as it is
     * instantiated.
     */
    class OrderPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        String[] titles;
        String type;

        /**
         * Titles only set the page count here, since the adapter defines no getPageTitle.
         */
        public OrderPagerAdapter(FragmentManager fm, String[] tiles, String t) {
            super(fm);
            titles = tiles;
            type = t;
        }

        void setType(String t) {
            type = t;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Gives 4 pages for the titles from initView; a null array gives no pages.
            return titles == null ? 0 : titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for this tab instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the FragmentManager already holds for this position, or
            // the one from getItem. The current type and index are then applied, for example type
            // "1" and index "3" for the all-orders tab under the purchased filter.
            OrderListFragment order = (OrderListFragment) super.instantiateItem(container, position);
            order.setTypeAndPosition(type, position + "");
            return order;
        }

        @Override
        public int getItemPosition(Object object) {
            // always rebuild pages so the new order type is applied
            return POSITION_NONE;
        }
    }

    /**
     * A full-width drop-down with three filter rows. The activity reads its icons and texts
     * directly to mark the chosen row.
     */
    public class OrderFilterPopup extends PopupWindow {
        LinearLayout allLayout;
        LinearLayout buyLayout;
        LinearLayout sendLayout;
        ImageView allSelectedIcon;
        ImageView buySelectedIcon;
        ImageView sendSelectedIcon;
        TextView allText;
        TextView buyText;
        TextView sendText;

        /**
         * Row clicks go to itemsOnClick, so the activity's onClick receives the ids all_layout,
         * buy_layout and send_layout.
         */
        public OrderFilterPopup(Activity context,
                                View.OnClickListener itemsOnClick, PopupWindow.OnDismissListener onDismissListener) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // The fresh LinearLayout root wraps the inflated layout; the returned wrapper becomes
            // the content view.
            View v = inflater.inflate(R.layout.more_order_popup_dialog,
                    new LinearLayout(context));
            allText = (TextView) v.findViewById(R.id.tv_all);
            buyText = (TextView) v.findViewById(R.id.tv_buy);
            sendText = (TextView) v.findViewById(R.id.tv_send);
            allSelectedIcon = (ImageView) v.findViewById(R.id.all_is_selected);
            buySelectedIcon = (ImageView) v.findViewById(R.id.buy_is_selected);
            sendSelectedIcon = (ImageView) v.findViewById(R.id.send_is_selected);
            allLayout = (LinearLayout) v.findViewById(R.id.all_layout);
            buyLayout = (LinearLayout) v.findViewById(R.id.buy_layout);
            sendLayout = (LinearLayout) v.findViewById(R.id.send_layout);

            allLayout.setOnClickListener(itemsOnClick);
            buyLayout.setOnClickListener(itemsOnClick);
            sendLayout.setOnClickListener(itemsOnClick);


            // 设置弹出窗体的View
            this.setContentView(v);
            // 设置弹出窗体的宽
            int width = AppUtils.getScreenWidth(context);
            this.setWidth(width);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // With focus and outside touch both enabled, a tap outside closes the popup and fires
            // the dismiss listener.
            this.setOutsideTouchable(true);
            this.update();
            // 实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(0x00000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.AnimationPreview);
            // The listener given here is later replaced by the one set in initView.
            this.setOnDismissListener(onDismissListener);
        }

        /**
         * When hidden, the popup shows below view, shifted up 2 pixels; otherwise it dismisses.
         * Only isShowing decides which, not state.
         */
        public void toggleDropDown(View view, int state) {
            if (!this.isShowing()) {
                this.showAsDropDown(view, 0, -2);
            } else {
                this.dismiss();
            }
        }

    }
}
