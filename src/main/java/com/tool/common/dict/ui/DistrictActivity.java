/*
 * Lets the user pick up to a set number of districts from China and global tabs, then returns them
 * to the caller. onCreate reads the Intent extras and binds the views. It then builds the pages at
 * once from cached data, or only after a fetch. Picks from the fragments, the selected strip, the
 * sub-region dialog, the search dialog or a search result all go through handleDistrictPick.
 * Accepted picks are stored in selectedAdapter, whose list is the shared state.
 * notifySelectionChanged pushes that list to two listeners and to EventBus as event 10000, and the
 * confirm button or an auto-finish returns it under district_list.
 */
package com.tool.common.dict.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tool.common.R;
import com.tool.common.base.BaseActivity;
import com.tool.common.db.DistrictDao;
import com.tool.common.dict.adapter.SelectedDistrictAdapter;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.dict.fragment.DistrictChinaFragment;
import com.tool.common.dict.fragment.DistrictGlobalFragment;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.event.EventMessage;
import com.tool.common.storage.cache.ACache;
import com.tool.common.util.ToastUtils;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DistrictActivity extends BaseActivity implements View.OnClickListener, DistrictChinaFragment.AreaSelectedListener, DistrictGlobalFragment.GlobalAreaSelectedListener {

    /**
     * While false, the default, tapping the search bar opens DistrictSearchActivity instead of
     * searchDialog.
     */
    boolean useSearchDialog = false;


    String title = "";
    String searchTitle = "";

    /**
     * Upper bound on selected districts, passed to selectedAdapter.setData and shown in the
     * counter and in the limit toast.
     */
    int maxNum = 5;

    ArrayList<Fragment> fragments;

    TextView titleView;
    TextView confirmView;
    TextView searchView;

    ImageView backView;
    EasyIndicator indicator;
    ViewPager viewPager;

    // 选择的集合
    SelectedDistrictAdapter selectedAdapter;

    RecyclerView selectedRecyclerView;

    LinearLayout selectedContainer;

    LinearLayout searchContainer;

    TextView selectedText;

    DistrictDialog districtDialog;

    DistrictSearchDialog searchDialog;

    SelectedOnChangeListener selectedListener;
    GloablSelectedOnChangeListener globalSelectedListener;

    /**
     * Registers the listener and sends it the current selection at once, so selectedAdapter must
     * already exist; call only after initViews has run.
     */
    public void GloablSelectedOnChangeListener(GloablSelectedOnChangeListener listener) {
        this.globalSelectedListener = listener;
        listener.selectedList(selectedAdapter.getList());
    }

    /**
     * Same as the global variant, but a non-null selectedListener also enables the auto-finish in
     * notifySelectionChanged when the confirm button is hidden.
     */
    public void SelectedOnChangeListener(SelectedOnChangeListener listener) {
        this.selectedListener = listener;
        listener.selectedList(selectedAdapter.getList());
    }

    /**
     * When false and selectedListener is set, a non-empty selection after the first notification
     * ends the page.
     */
    boolean confirmVisible = true;

    ACache cache;

    /**
     * Value ids from the caller used by restoreSelected to pre-fill the strip; null when no
     * selected extra was given.
     */
    List<String> selectedIds = null;

    /**
     * When true, a region with children gets an extra entry for itself at the top of the
     * sub-region dialog, so the parent can be chosen.
     */
    boolean selectParent = true;

    /**
     * Depth passed to the China fragment, the search and the DAO child lookup; initParams limits
     * it to 2, 3 or 4.
     */
    int level = 4;

    /**
     * Empty, china or global; naming a tab removes that page in setupPages.
     */
    String deleteTab = "";


    /**
     * Reads every launch option from the Intent and falls back to defaults for missing or invalid
     * values; it must run before initViews, which displays title, searchTitle and confirmVisible.
     */
    void initParams() {
        maxNum = getIntent().getIntExtra("max_num", 5);

        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.district_title);
        }

        searchTitle = getIntent().getStringExtra("search_title");
        if (TextUtils.isEmpty(searchTitle)) {
            searchTitle = getString(R.string.district_search_title);
        }

        // Confirm defaults to shown only for multi-choice: max_num 1 gives false unless confirm is
        // passed, and max_num 5 gives true.
        confirmVisible = getIntent().getBooleanExtra("confirm", maxNum != 1);

        selectParent = getIntent().getBooleanExtra("SELECT_PARENT", true);

        level = getIntent().getIntExtra("level", 4);
        // Any other depth, such as 5 or 0, falls back to 4.
        if (level != 2 && level != 3 && level != 4) {
            level = 4;
        }

        selectedIds = getIntent().getStringArrayListExtra("selected");

        deleteTab = getIntent().getStringExtra("delete_tab");
        // Normalised so setupPages can compare without null checks; the comparison is
        // case-sensitive, so "China" becomes empty and both tabs stay.
        if (deleteTab == null || (!deleteTab.equals("china") && !deleteTab.equals("global"))) {
           deleteTab = "";
        }
    }

    void initViews() {
        titleView = findViewById(R.id.tvTitle);
        titleView.setText(title);

        searchView = findViewById(R.id.tvSearch);
        searchView.setText(searchTitle);

        backView = findViewById(R.id.ivBack);
        backView.setOnClickListener(this);

        confirmView = findViewById(R.id.tvConfirm);
        confirmView.setOnClickListener(this);
        confirmView.setVisibility(confirmVisible ? View.VISIBLE : View.INVISIBLE);

        indicator = findViewById(R.id.easy_indicator);
        indicator.setTabTitles(new String[]{getString(R.string.district_china), getString(R.string.district_global)});

        viewPager = findViewById(R.id.view_pager);

        selectedRecyclerView = findViewById(R.id.rvSelectedList);
        selectedRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        selectedRecyclerView.setLayoutManager(layoutManager);

        selectedContainer = findViewById(R.id.llSelectedList);

        selectedAdapter = new SelectedDistrictAdapter();

        selectedRecyclerView.setAdapter(selectedAdapter);
        // Tapping a chip in the strip re-enters the pick flow, and because that district is
        // already selected, handleDistrictPick hands it straight to selectDistrict.
        selectedAdapter.OnItemClickListener(new SelectedDistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DistrictBean districtBean) {
                pickDistrict(districtBean);
            }
        });

        selectedText = findViewById(R.id.tvSelected);

        searchContainer = findViewById(R.id.llSearch);
        searchContainer.setOnClickListener(this);
    }


    /**
     * Builds the tab pages, restores the caller's selection and prepares search; loadData calls it
     * only once district data is available.
     */
    void setupPages() {
        fragments = new ArrayList<>();
        fragments.add(new DistrictChinaFragment(selectParent, level));
        fragments.add(new DistrictGlobalFragment());

        // Removing by index relies on the add order above, with China at 0 and global at 1.
        if (deleteTab.equals("global")) {
            fragments.remove(1);
        } else if(deleteTab.equals("china")) {
            fragments.remove(0);
        }

        // With only one page left, the tab bar is hidden because there is nothing to switch
        // between.
        if (fragments.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
        indicator.setViewPager(viewPager, new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        viewPager.setCurrentItem(0);

        // Restore comes first so the initial notification carries the pre-selected list; that call
        // has hasNotified false, so it only shows the counter and never auto-finishes.
        restoreSelected();
        notifySelectionChanged();

        searchDialog = new DistrictSearchDialog(this, searchTitle, selectParent, level, deleteTab);
        // Search picks use direct=false, so a region is selected as is without opening the
        // sub-region dialog.
        searchDialog.OnItemClickListener(new DistrictDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DistrictBean item) {
                handleDistrictPick(item, false);
            }
        });
    }

    void restoreSelected() {
        List<DistrictBean> districts = DistrictDao.getInstance().getList(selectedIds);
        selectedAdapter.setAllData(districts);
    }

    /**
     * False until the first notifySelectionChanged, which keeps the start-up restore from closing
     * a single-choice page.
     */
    boolean hasNotified = false;

    /**
     * Called after the start-up restore and after each accepted pick.
     */
    void notifySelectionChanged() {
        List<DistrictBean> list = selectedAdapter.getList();

        if(this.selectedListener != null) {
            this.selectedListener.selectedList(list);
        }

        if(this.globalSelectedListener != null) {
            this.globalSelectedListener.selectedList(list);
        }

        // Event 10000 carries the list to subscribers such as an open DistrictDialog, which
        // refreshes its marks and may close itself.
        EventBus.getDefault().post(new EventMessage(10000, list));

        if (list != null && list.size() > 0) {
            // Auto-finish needs all three conditions: a prior notification, a hidden confirm
            // button and a registered selectedListener; otherwise the counter is updated.
            if (hasNotified && !confirmVisible && this.selectedListener != null) {
                finishWithResult();
            } else {
                // The format takes the count, then the limit; for example, 2 chosen with maxNum 5
                // fills in 2 and 5 before Html.fromHtml parses the text.
                String selectedNum = String.format(getString(R.string.district_selected_title), list.size(), maxNum);
                selectedText.setText(Html.fromHtml(selectedNum));
                selectedContainer.setVisibility(View.VISIBLE);
            }
        } else {
            selectedContainer.setVisibility(View.GONE);
        }

        hasNotified = true;
    }


    /**
     * Entry point for picks from the fragments, the strip and the sub-region dialog; direct=true
     * allows drilling into sub-regions.
     */
    void pickDistrict(DistrictBean districtBean) {
        handleDistrictPick(districtBean, true);
    }

    /**
     * Entries with alias_label, which are the prepended parent entries, and values already
     * selected go straight to selectDistrict. Other direct picks look up children at the current
     * level: with none, the district is selected, and otherwise a dialog of the children opens.
     * Every non-direct pick ends in selectDistrict.
     */
    void handleDistrictPick(DistrictBean districtBean, boolean direct) {
        if (districtBean.alias_label != null) {
            selectDistrict(districtBean);
        } else {
            List<DistrictBean> list = selectedAdapter.getList();
            if (containsValue(list, districtBean.value)) {
                selectDistrict(districtBean);
            } else if (direct) {
                List<DistrictBean> subList = DistrictDao.getInstance().getList(districtBean.value, level);
                if (subList == null || subList.size() <= 0) {
                    selectDistrict(districtBean);
                } else {
                    // Only one sub-region dialog is kept, so a pick inside it that has children
                    // replaces it with a deeper one.
                    if (districtDialog != null && districtDialog.isShowing()) {
                        districtDialog.dismiss();
                    }

                    // Example: picking a province with 3 children and selectParent true shows 4
                    // entries. The first is the province itself, labelled with the district_all
                    // string prefix, and its alias_label makes a tap on it select it directly.
                    if (selectParent) {
                        DistrictBean localBean = DistrictDao.getInstance().getInfo(districtBean.value);
                        if(localBean != null) {
                            localBean.alias_label = getString(R.string.district_all) + localBean.label;
                            subList.add(0, localBean);
                        }
                    }

                    // Passing the live selected list lets the dialog mark chosen entries;
                    // confirmVisible also decides whether its OK button is shown.
                    districtDialog = new DistrictDialog(this, subList, districtBean.label, list, confirmVisible);
                    districtDialog.OnItemClickListener(new DistrictDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, DistrictBean item) {
                            // Nested picks return through pickDistrict, so each level with
                            // children opens a further dialog until a district without children is
                            // selected.
                            pickDistrict(item);
                        }
                    });
                    districtDialog.setCancelable(true);
                    districtDialog.show();
                }
            } else {
                selectDistrict(districtBean);
            }
        }
    }

    /**
     * Lets the adapter apply the pick within maxNum. A positive result notifies everyone, and a
     * result of 2 also scrolls the strip to its last item; zero or below shows the limit toast
     * with maxNum.
     */
    void selectDistrict(DistrictBean districtBean) {
        int result = selectedAdapter.setData(districtBean, maxNum);
        if (result > 0) {
            notifySelectionChanged();
            if (result == 2) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) selectedRecyclerView.getLayoutManager();
                layoutManager.scrollToPosition(selectedAdapter.getItemCount() - 1);
            }
        } else {
            ToastUtils.show(String.format(getString(R.string.district_max_selected), maxNum));
        }
    }



    /**
     * Returns RESULT_OK with the selected list under district_list; the cast requires the
     * adapter's list to be Serializable.
     */
    void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("district_list", (Serializable) selectedAdapter.getList());
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored before any extra is read.
        if (resultCode != RESULT_OK) return;

        // A result with request code 20001 carries one DistrictBean under district_info and is
        // handled with direct=false, so it is selected without a sub-region dialog.
        if(requestCode == 20001) {
            DistrictBean info = (DistrictBean) data.getSerializableExtra("district_info");
            handleDistrictPick(info, false);
        }

    }

    private void loadData() {
        // Local data is used only when the cache flag equals "ok" and the DAO returns a list for
        // (1, 3). Otherwise data is fetched first. On error the loading indicator is removed, a
        // message is shown and no pages are built.
        boolean isOk = TextUtils.equals(cache.getAsString("cache_district"), "ok");
        if(isOk && DistrictDao.getInstance().getList(1, 3) != null) {
            setupPages();
        }  else {
            showLoading();
            DistrictDao.getInstance().getData(new GPCallback() {
                @Override
                public void onSuccess() {
                    cancelLoading();
                    setupPages();
                }
                @Override
                public void onError(int code, String err) {
                    cancelLoading();
                    ToastUtils.show(TextUtils.isEmpty(err) ? "请求失败" : err);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED.
        if (view.getId() == backView.getId()) {
            finish();
        } else if (view.getId() == confirmView.getId()) {
            finishWithResult();
        } else if (view.getId() == searchContainer.getId()) {
            // searchDialog stays null until setupPages runs, for example during loading or after a
            // failed fetch, so taps do nothing then.
            if (searchDialog != null) {
                if (useSearchDialog) {
                    if (searchDialog.isShowing()) {
                        searchDialog.dismiss();
                    } else {
                        searchDialog.clear();
                        searchDialog.show();
                    }
                } else {
                    DistrictSearchActivity.openPage(this, searchTitle, selectParent, level, deleteTab);
                }
            }
        }
    }

    /**
     * The context must be an Activity, as the cast shows; the result returns with request code
     * 20000, and all options use the defaults from initParams, such as a maximum of 5.
     */
    public static void openMultiplePage(Context context) {
        Intent intent = new Intent(context, DistrictActivity.class);
        ((Activity) context).startActivityForResult(intent, 20000);
    }

    /**
     * Single choice with max_num 1, so confirm defaults to hidden.
     */
    public static void openSinglePage(Context context) {
        Intent intent = new Intent(context, DistrictActivity.class);
        intent.putExtra("max_num", 1);
        ((Activity) context).startActivityForResult(intent, 20000);
    }

    /**
     * Linear scan by value; returns false for a null or empty list or an empty value.
     */
    private boolean containsValue(List<DistrictBean> list, String value) {
        if (list == null || list.size() <= 0 || TextUtils.isEmpty(value)) return false;

        boolean result = false;
        for (DistrictBean districtBean : list) {
            if (districtBean.value.equals(value)) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData reads this cache, so it is set before loadData runs.
        cache = ACache.get(this);
        setContentView(R.layout.activity_district);

        // Params come before views because views display the title and confirm state, and views
        // come before data because setupPages fills them.
        initParams();
        initViews();

        loadData();

    }

    /**
     * Serves the fragments list built in setupPages to the ViewPager, one page per entry, in list
     * order.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        private FragmentManager fragmentManager;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Receives the selected list on registration and after every change.
     */
    public interface SelectedOnChangeListener<T> {
        void selectedList(List<DistrictBean> selectedList);
    }

    public interface GloablSelectedOnChangeListener<T> {
        void selectedList(List<DistrictBean> selectedList);
    }

    @Subscribe
    public void onMessageEvent(Object event) {

    }

    /**
     * China-page picks enter the same flow as the other direct picks.
     */
    @Override
    public void selectedAreaInfo(DistrictBean districtBean) {
        pickDistrict(districtBean);
    }

    @Override
    public void selectedGlobalAreaInfo(DistrictBean districtBean) {
        pickDistrict(districtBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the guarded register in onStart.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run many times, and the guard prevents a second registration.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Full launcher that passes every option initParams reads; values such as a null deleteTab or
     * an out-of-range level become defaults there.
     */
    public static void openMultiplePage(Context context, final int maxNum, final String title, String searchTitle, boolean confirm, boolean selectParent, int level,
                                        ArrayList<String> selectedIds, String deleteTab) {
        Intent intent = new Intent(context,  DistrictActivity.class);
        intent.putExtra("max_num", maxNum);
        intent.putExtra("title", title);
        intent.putExtra("search_title", searchTitle);
        intent.putExtra("confirm", confirm);
        intent.putExtra("SELECT_PARENT", selectParent);
        intent.putExtra("level", level);
        intent.putStringArrayListExtra("selected", selectedIds);
        intent.putExtra("delete_tab", deleteTab);
        ((Activity) context).startActivityForResult(intent, 20000);
    }

    /**
     * Same as the full multiple launcher, with max_num fixed to 1.
     */
    public static void openSinglePage(Context context, final String title, String searchTitle, boolean confirm, boolean selectParent, int level,
                                      ArrayList<String> selectedIds, String deleteTab) {
        Intent intent = new Intent(context,  DistrictActivity.class);
        intent.putExtra("max_num", 1);
        intent.putExtra("title", title);
        intent.putExtra("search_title", searchTitle);
        intent.putExtra("confirm", confirm);
        intent.putExtra("SELECT_PARENT", selectParent);
        intent.putExtra("level", level);
        intent.putStringArrayListExtra("selected", selectedIds);
        intent.putExtra("delete_tab", deleteTab);
        ((Activity) context).startActivityForResult(intent, 20000);
    }

}
