/*
 * Lets the user pick up to maxNum districts from a local dictionary across a China tab and a
 * global tab, and returns them to the caller as an activity result. Launch options arrive as
 * intent extras and are read in onCreate before the views are built. The tab fragments and the
 * search dialog are created only once the dictionary is known to be loaded, either already in the
 * local database or after an asynchronous load. Picks from the tabs, the selected strip, child
 * dialogs and both search paths all go through handleSelection, which either opens a dialog of
 * child districts or toggles the item in the SelectedDistrictAdapter. That adapter's list is the
 * shared selection: after each change notifySelectionChanged pushes it to the listeners and
 * EventBus and updates the counter strip.
 */
package com.norvozo.app.dict;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.dict.adapter.SelectedDistrictAdapter;
import com.norvozo.app.dict.fragment.DistrictChinaFragment;
import com.norvozo.app.dict.fragment.DistrictGlobalFragment;
import com.tool.common.base.BaseActivity;
import com.tool.common.db.DictDatabase;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.dict.entity.DistrictDictModel;
import com.tool.common.dict.ui.DistrictDialog;
import com.tool.common.dict.ui.DistrictSearchDialog;
import com.tool.common.storage.cache.CacheStore;
import com.tool.common.util.ToastUtil;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.event.EventMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DistrictActivity extends BaseActivity implements View.OnClickListener, DistrictChinaFragment.DistrictSelectListener, DistrictGlobalFragment.GlobalSelectListener {
    TextView tvTitle;
    TextView tvSearch;
    ImageView ivBack;
    ArrayList<Fragment> fragments;
    EasyIndicator easyIndicator;
    ViewPager viewPager;
    RecyclerView rvSelectedList;
    LinearLayout llSelectedList;
    LinearLayout llSearch;
    TextView tvSelected;
    TextView tvConfirm;
    /**
     * Holds the current selection; its list is what confirmSelection returns and what the
     * listeners and the EventBus event receive.
     */
    SelectedDistrictAdapter adapter;
    // 搜索列表 区域列表
    boolean bSearchDialog = false;
    /**
     * Child-district dialog for the last parent drilled into, kept so the next drill-down can
     * dismiss it first.
     */
    DistrictDialog pickDialog;
    DistrictSearchDialog adialog;
    String title = "";
    String searchTitle = "";
    /**
     * Upper limit handed to toggleItem on every toggle; 5 unless the max_num extra says otherwise.
     */
    int maxNum = 5;
    /**
     * When true a Confirm button returns the selection; when false a pick may return at once (see
     * notifySelectionChanged).
     */
    boolean bConfirm = true;
    /**
     * Values from the selected extra, used to restore the starting selection from the database;
     * may be null.
     */
    List<String> selected = null;
    /**
     * When true, drill-down dialogs get an extra "all" entry for the parent so the parent itself
     * can be picked.
     */
    boolean SELECT_PARENT = true;
    /**
     * Deepest dictionary level offered; readIntentArgs limits it to 2, 3 or 4.
     */
    int level = 4;

    /**
     * Read for the cache_district flag that tells whether the local dictionary is already loaded.
     */
    CacheStore cacheStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheStore = CacheStore.getInstance(this);
        setContentView(R.layout.activity_district);
        // Extras must be read before initViews2 because the views use title, searchTitle and
        // bConfirm.
        readIntentArgs();
        initViews2();

        // Tabs, the starting selection and the search dialog are created inside loadDistricts,
        // which may happen later after an async load.
        loadDistricts();

    }


    /**
     * Either "china", "global" or empty; names the tab setupFragments leaves out and is passed on
     * to both search paths.
     */
    String tabRemove = "";


    /**
     * The local database is used directly only when the flag equals "ok" and the level 1..3 query
     * gives a non-null list. Otherwise the dictionary loads asynchronously behind the loading
     * indicator. On error the indicator is dismissed, a message is shown and no tabs are set up.
     */
    private void loadDistricts()  {
        String distrctVertion = cacheStore.getString("cache_district");
        // 检测是否加载
        if (TextUtils.equals(distrctVertion, "ok")) {
            List<DistrictDictModel> district = DictDatabase.getInstance().queryByLevel(1, 3);
            if (district != null) {
                setupFragments();
                return;
            }
        }

        showLoading();
        DictDatabase.getInstance().loadAsync(new GPCallback() {
            @Override
            public void onError(int code, String msg) {
                cancelLoading();
                ToastUtil.show(TextUtils.isEmpty(msg) ? "请求失败" : msg);
            }

            @Override
            public void onSuccess() {
                cancelLoading();
                setupFragments();

            }
        });

    }


    /**
     * Missing extras fall back to defaults: max_num 5, titles from string resources, confirm on
     * unless max_num is 1, SELECT_PARENT true and level 4. Any level outside 2, 3 and 4 becomes 4,
     * e.g. 1 or 5 gives 4.
     */
    void readIntentArgs() {
        maxNum = getIntent().getIntExtra("max_num", 5);
        title = getIntent().getStringExtra("title");
        searchTitle = getIntent().getStringExtra("search_title");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.district_title);
        }
        if (TextUtils.isEmpty(searchTitle)) {
            searchTitle = getString(R.string.district_search_title);
        }
        bConfirm = getIntent().getBooleanExtra("confirm", maxNum ==1?false: true);
        SELECT_PARENT = getIntent().getBooleanExtra("SELECT_PARENT", true);
        level = getIntent().getIntExtra("level", 4);
        if (level != 2 && level != 3 && level != 4) {
            level = 4;
        }
        selected = getIntent().getStringArrayListExtra("selected");
        tabRemove = getIntent().getStringExtra("delete_tab");
        // Only the two known tab names are kept; null or any other text becomes empty, so
        // setupFragments can call equals on it without a null check.
        if (tabRemove != null && (tabRemove.equals("china") || tabRemove.equals("global"))) {
        } else {
            tabRemove = "";
        }
    }

    void initViews2() {
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        tvSearch = findViewById(R.id.tvSearch);
        tvSearch.setText(searchTitle);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this);
        tvConfirm.setVisibility(bConfirm ? View.VISIBLE : View.INVISIBLE);
        easyIndicator = findViewById(R.id.easy_indicator);
        // Both tab titles are always set here; when setupFragments leaves out a tab it hides the
        // indicator instead of changing the titles.
        easyIndicator.setTabTitles(new String[]{getString(R.string.district_china), getString(R.string.district_global)});



        viewPager = findViewById(R.id.view_pager);


        rvSelectedList = findViewById(R.id.rvSelectedList);
        rvSelectedList.setHasFixedSize(true);

        // Selected districts show as a horizontal strip; a tap goes back through onDistrictPicked,
        // whose containsValue check sends an already selected value straight to toggleItem.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvSelectedList.setLayoutManager(linearLayoutManager);
        llSelectedList = findViewById(R.id.llSelectedList);
        adapter = new SelectedDistrictAdapter();
        rvSelectedList.setAdapter(adapter);
        adapter.setOnSelectedDistrictClickListener(new SelectedDistrictAdapter.OnSelectedDistrictClickListener() {
            @Override
            public void onItemClick(int position, DistrictDictModel item) {
                onDistrictPicked(item);
            }

        });

        tvSelected = findViewById(R.id.tvSelected);
        llSearch = findViewById(R.id.llSearch);
        llSearch.setOnClickListener(this);
    }

    /**
     * Linear scan comparing each item's value with equals, e.g. values [a, b] with target b gives
     * true; a null or empty list or an empty target gives false.
     */
    private boolean containsValue(List<DistrictDictModel> dataList, String targetValue) {
        if (dataList == null || dataList.size() <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(targetValue)) {
            return false;
        }
        for (DistrictDictModel item : dataList) {
            if (item.value.equals(targetValue)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Both fragment callbacks route into onDistrictPicked, so tab picks get the same drill-down
     * handling as dialog picks.
     */
    @Override
    public void onSelect2(DistrictDictModel school) {
        onDistrictPicked(school);
    }

    @Override
    public void onSelect(DistrictDictModel district) {
        onDistrictPicked(district);
    }


    /**
     * Handles the DistrictSearchActivity result (request 20001); the chosen district is applied
     * with bFromPickDialog false, so it is toggled directly without a child dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 20001) {
                DistrictDictModel school = (DistrictDictModel) data.getSerializableExtra("district_info");
                handleSelection(school, false);
            }
        }
    }

    /**
     * Dispatches by view id: back finishes without setting a result, confirm returns the
     * selection, the search row opens search.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ivBack.getId()) {
            finish();
        } else if (v.getId() == tvConfirm.getId()) {
            confirmSelection();
        } else if (v.getId() == llSearch.getId()) {
            // adialog is created in setupFragments, so search taps before the dictionary is ready
            // do nothing.
            if (adialog != null) {


                if (bSearchDialog) {
                    if (adialog.isShowing()) {
                        adialog.dismiss();
                    } else {
                        adialog.clear();
                        adialog.show();
                    }
                } else {
                    DistrictSearchActivity.start(DistrictActivity.this,
                            searchTitle, SELECT_PARENT, level, tabRemove);
                }
            }
        }
    }


    /**
     * Returns the adapter's current list under district_list with RESULT_OK; the cast to
     * Serializable needs the adapter to hand back a serializable List such as ArrayList.
     */
    void confirmSelection() {
        List<DistrictDictModel> data = adapter.getList();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("district_list", (Serializable) data);
        // Activity.RESULT_OK is a constant that indicates the activity returned a result
        setResult(RESULT_OK, returnIntent);
        // Close the activity
        finish();
    }




    /**
     * Entry point for picks from the tabs, the selected strip and drill-down dialogs; these picks
     * may open a child dialog.
     */
    void onDistrictPicked(DistrictDictModel district) {
        handleSelection(district, true);
    }


    /**
     * Chooses between drilling down and toggling. An item with alias_label (the "all" entry built
     * below) or a value already selected is toggled at once, and so is any pick with
     * bFromPickDialog false. Otherwise children down to level are queried: if any exist, the
     * previous child dialog is closed and a new one opens whose picks come back here; if none, the
     * district itself is toggled. Example: a district with children opens their dialog, while a
     * district without children is toggled.
     */
    void handleSelection(DistrictDictModel data, boolean bFromPickDialog) {
        if (data.alias_label != null) {
            addSelection(data);
            return;
        }

        List<DistrictDictModel> selected = adapter.getList();


        if (containsValue(selected, data.value)) {
            addSelection(data);
            return;

        }

        if (!bFromPickDialog) {
            addSelection(data);
            return;
        }
        List<DistrictDictModel> children = DictDatabase.getInstance().queryChildren(data.value, level);
        if (children != null && children.size() > 0) {
            if (pickDialog != null && pickDialog.isShowing()) {
                pickDialog.dismiss();
            }
            // The parent is read again by its value and put first with alias_label set to the
            // "all" string plus its label; that alias_label makes a later pick of it toggle
            // directly instead of reopening this dialog.
            if (SELECT_PARENT) {
                DistrictDictModel all = DictDatabase.getInstance().queryByCode(data.value);
                if (all != null) {
                    all.alias_label = getString(R.string.district_all) + all.label;
                    children.add(0, all);
                }
            }

            pickDialog = new DistrictDialog(this, (List) children, data.label, (List) selected, bConfirm);
            pickDialog.OnItemClickListener(new DistrictDialog.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(int position, DistrictBean item) {
                                                 onDistrictPicked((DistrictDictModel) item);
                                             }
                                         }

            );
            pickDialog.setCancelable(true);
            pickDialog.show();
            return;
        }
        addSelection(data);
    }


    /**
     * Optional listeners set through the setters below; notifySelectionChanged sends each of them
     * every new selection.
     */
    ChinaSelectionListener chinaSelectionListener;
    GlobalSelectionListener globalSelectionListener;

    public interface ChinaSelectionListener<T> {
        void onSelectionChanged(List<DistrictDictModel> districts);
    }


    /**
     * Stores the listener and delivers the current selection at once, so it starts in sync; needs
     * initViews2 to have created the adapter.
     */
    public void setChinaSelectionListener(ChinaSelectionListener listener) {
        this.chinaSelectionListener = listener;
        List<DistrictDictModel> data = adapter.getList();
        listener.onSelectionChanged(data);
    }


    public interface GlobalSelectionListener<T> {
        void onSelectionChanged(List<DistrictDictModel> districts);
    }


    /**
     * Same as the China setter, but a non-null global listener also enables the immediate return
     * in notifySelectionChanged when bConfirm is false.
     */
    public void setGlobalSelectionListener(GlobalSelectionListener listener) {
        this.globalSelectionListener = listener;
        List<DistrictDictModel> data = adapter.getList();
        listener.onSelectionChanged(data);
    }

    /**
     * Builds both fragments, then drops the one named by tabRemove: global is index 1 and china
     * index 0. Only one is ever removed, so at least one tab remains. It then restores and
     * broadcasts the starting selection and creates the search dialog.
     */
    private void setupFragments() {
        fragments = new ArrayList<>();
        fragments.add(new DistrictChinaFragment(SELECT_PARENT, level));
        fragments.add(new DistrictGlobalFragment());
        if (tabRemove.equals("global")) {
            fragments.remove(1);
        } else if (tabRemove.equals("china")) {
            fragments.remove(0);
        }
        if (fragments.size() > 1) {
            easyIndicator.setVisibility(View.VISIBLE);
        } else {
            easyIndicator.setVisibility(View.GONE);
        }
        easyIndicator.setViewPager(viewPager, new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        viewPager.setCurrentItem(0);
        loadSelectedFromDb();
        // This first call runs with hasShown false, so a restored selection only fills the strip
        // and never triggers the immediate return.
        notifySelectionChanged();

        adialog = new DistrictSearchDialog(this, searchTitle, SELECT_PARENT, level, tabRemove);
        adialog.OnItemClickListener(new DistrictDialog.OnItemClickListener() {
                                      @Override
                                      public void onItemClick(int position, DistrictBean item) {
                                          // The dialog's DistrictBean is looked up by its value to
                                          // get the DistrictDictModel that handleSelection needs,
                                          // and is toggled without drill-down.
                                          handleSelection(DictDatabase.getInstance().queryByCode(item.value), false);
                                      }
                                  }

        );
    }


    /**
     * Restores the starting selection by querying the database with the values from the selected
     * extra, replacing the adapter's contents.
     */
    void loadSelectedFromDb() {
        List<DistrictDictModel> selected = DictDatabase.getInstance().querySelected(this.selected);
        adapter.setAllData(selected);
    }

    /**
     * Sends the selection to both listeners and as an EventBus event with code 10000, then updates
     * the UI. A non-empty selection either returns at once (after the first call, with bConfirm
     * false and a global listener set) or formats its count and maxNum, e.g. 2 and 5, into the
     * district_selected_title HTML. An empty selection hides the strip.
     */
    void notifySelectionChanged() {

        List<DistrictDictModel> selected = adapter.getList();
        if (globalSelectionListener != null) {
            globalSelectionListener.onSelectionChanged(selected);
        }
        if (chinaSelectionListener != null) {
            chinaSelectionListener.onSelectionChanged(selected);
        }
        EventMessage<List<DistrictDictModel>> selectedEvent = new EventMessage<>(10000, selected);
        EventBus.getDefault().post(selectedEvent);

        if (selected != null && selected.size() > 0) {

            if (hasShown && !bConfirm && globalSelectionListener != null) {
                confirmSelection();
            } else {
                String title = String.format(getString(R.string.district_selected_title),
                        selected.size(), maxNum);

                tvSelected.setText(Html.fromHtml(title));

                llSelectedList.setVisibility(View.VISIBLE);
            }

        } else {
            llSelectedList.setVisibility(View.GONE);

        }
        // Set after the first pass, so only later changes can trigger the immediate return.
        hasShown = true;
    }

    boolean hasShown = false;
    /**
     * Toggles the district through the adapter with maxNum as the limit. Any positive result
     * refreshes listeners and the UI, and 2 also scrolls the strip to its end. Any other result
     * shows the district_max_selected message with maxNum.
     */
    void addSelection(DistrictDictModel city) {
        int ret = adapter.toggleItem(city, maxNum);
        if (ret > 0) {
            notifySelectionChanged();
            if (ret == 2) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvSelectedList.getLayoutManager();
                layoutManager.scrollToPosition(adapter.getItemCount() - 1);
            }

        } else {
            ToastUtil.show(String.format(getString(R.string.district_max_selected), maxNum));
        }
    }

    /**
     * Every launcher casts the context to Activity, so it must be called with an Activity, and
     * uses request code 20000; the chosen list comes back under district_list.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DistrictActivity.class);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 20000);
    }

    /**
     * Passes every option as an extra; readIntentArgs applies the defaults for null titles,
     * unknown levels and unknown tab names.
     */
    public static void startWithOptions(Context context, int maxNum,
                                        String title, String searchTitle,
                                        boolean confirm, boolean SELECT_PARENT,
                                        int level, ArrayList<String> selected,
                                        String tabRemove) {
        Intent intent = new Intent(context, DistrictActivity.class);
        intent.putExtra("max_num", maxNum);
        intent.putExtra("title", title);
        intent.putExtra("search_title", searchTitle);
        intent.putExtra("confirm", confirm);
        intent.putExtra("SELECT_PARENT", SELECT_PARENT);
        intent.putExtra("level", level);
        intent.putStringArrayListExtra("selected", selected);
        intent.putExtra("delete_tab", tabRemove);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 20000);
    }

    /**
     * Single-pick mode: with max_num 1 and no confirm extra, bConfirm defaults to false.
     */
    public static void startSingle(Context context) {
        Intent intent = new Intent(context, DistrictActivity.class);
        intent.putExtra("max_num", 1);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 20000);
    }

    /**
     * Same as startWithOptions with max_num fixed at 1; here confirm is always passed explicitly,
     * so the caller decides whether a Confirm button shows.
     */
    public static void startSingleWithOptions(Context context, String title,
                                              String searchTitle, boolean confirm,
                                              boolean SELECT_PARENT, int level,
                                              ArrayList<String> selected, String tabRemove) {
        Intent intent = new Intent(context, DistrictActivity.class);
        intent.putExtra("max_num", 1);
        intent.putExtra("title", title);
        intent.putExtra("search_title", searchTitle);
        intent.putExtra("confirm", confirm);
        intent.putExtra("SELECT_PARENT", SELECT_PARENT);
        intent.putExtra("level", level);
        intent.putStringArrayListExtra("selected", selected);
        intent.putExtra("delete_tab", tabRemove);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 20000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in onStart and unregistered only here; the isRegistered checks stop a second
        // register on a repeated onStart, which EventBus rejects.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onSelectionEvent(Object event) {

    }


    /**
     * Serves the prebuilt fragment list as ViewPager pages; each position maps directly to a list
     * index.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private FragmentManager fm;

        public MyFragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fm = fm;
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
