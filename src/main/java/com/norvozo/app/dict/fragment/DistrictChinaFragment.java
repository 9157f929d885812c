/*
 * Drives a district picker for domestic regions with two swappable panes. The first is an
 * alphabetical index list with a letter slide bar and an optional header of hot districts. The
 * second is a browser where picking a region on the left loads its sub-districts on the right.
 * onCreateView builds every adapter in initViews, and afterwards onViewCreated takes the host
 * activity as the DistrictSelectListener and fills the lists from DictDatabase. Leaf clicks in any
 * list go to onSelect2, and selection changes pushed by DistrictActivity are mirrored into each
 * adapter that exists.
 */
package com.norvozo.app.dict.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.tool.common.ui.SlideBar;
import com.norvozo.app.dict.DistrictActivity;
import com.norvozo.app.dict.adapter.DistrictAdapter;
import com.norvozo.app.dict.adapter.GlobalDistrictAdapter;
import com.norvozo.app.dict.adapter.HotDistrictAdapter;
import com.tool.common.base.BaseFragment;
import com.tool.common.db.DictDatabase;
import com.tool.common.dict.entity.DistrictDictModel;
import com.tool.common.storage.cache.CacheStore;
import com.tool.common.util.ToastUtil;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DistrictChinaFragment extends BaseFragment {

    /**
     * When true, the browser's right column gets a leading "all" entry for the chosen region, and
     * the hot header gets the country entry first.
     */
    boolean showAll;
    /**
     * Passed unchanged to querySubDistricts. A value of 2 makes the index list use queryCities and
     * builds no header; other values use queryDistricts(1, 3).
     */
    int level;

    Context context;
    DistrictSelectListener listener;

    RecyclerView chinaList;
    DistrictAdapter chinaAdapter;
    TextView indexText;
    SlideBar slideBar;

    RecyclerView areaList;
    GlobalDistrictAdapter globalAdapter;

    RecyclerView areaSubList;
    HotDistrictAdapter areaSubAdapter;

    RecyclerView hostList;
    HotDistrictAdapter hostAdapter;

    FrameLayout areaListContainer;
    TextView toIndexButton;
    FrameLayout indexListContainer;

    public DistrictChinaFragment(boolean showAll, int level) {
        this.showAll = showAll;
        this.level = level;
    }

    /**
     * Sorts in place by the first field and returns the same list, so callers may ignore the
     * result. Null or empty input comes back untouched, and because Collections.sort is stable,
     * entries with the same first value keep the query's order.
     */
    private List<DistrictDictModel> sortByFirstLetter(List<DistrictDictModel> list) {
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<DistrictDictModel>() {
                @Override
                public int compare(DistrictDictModel o1, DistrictDictModel o2) {
                    return o1.first.compareTo(o2.first);
                }
            });
            return list;
        }
        return list;
    }

    /**
     * Fills the left column, then loads the right column for whatever the adapter reports as
     * selected after setAllData, so both columns agree on first display; a null selection clears
     * the right column.
     */
    void loadGlobalDistricts() {
        List<DistrictDictModel> list = DictDatabase.getInstance().queryDistricts(1, 2);
        globalAdapter.setAllData(list);

        loadSubDistricts(globalAdapter.getSelectedItem());
    }

    /**
     * Example with showAll set: a region whose query returns 3 children gives 4 items, with the
     * region itself first. A region with no children shows only itself, so it can still be picked.
     * A null region leaves the list empty and clears the adapter.
     */
    void loadSubDistricts(DistrictDictModel object) {
        List<DistrictDictModel> list = new ArrayList<>();
        if (object != null) {
            list = DictDatabase.getInstance().querySubDistricts(object.value, level);
            if (list == null) list = new ArrayList<>();

            if (showAll && list.size() > 0) {
                // The passed object is changed in place, so the prefixed alias stays on it for
                // anything else holding the same reference.
                object.alias_label = getString(R.string.district_all) + object.label;
                list.add(0, object);
            }
            if (list.size() == 0) {
                list.add(0, object);
            }
        }
        if (list.size() > 0) {
            areaSubAdapter.setAllData(list);
        } else {
            areaSubAdapter.clear();
        }
    }

    /**
     * On a null or empty result, the "cache_district" entry is removed and a toast is shown, while
     * the adapter keeps whatever data it had.
     */
    void loadChinaDistricts() {
        List<DistrictDictModel> list;

        if (level==2){
            list = DictDatabase.getInstance().queryCities();
        }else {
            int level2 = 3;
            if(level == 2) level2 = 2;
            list = DictDatabase.getInstance().queryDistricts(1, level2);
        }

        if (list != null && list.size() > 0) {

            // Sorted before it reaches the adapter, so rows run in letter order when the slide bar
            // jumps to a letter.
            list = sortByFirstLetter(list);

            chinaAdapter.setAllData(list);
        } else {
            // No data could be read: drop the cached districts
            CacheStore.get(context).remove("cache_district");
            ToastUtil.show("获取数据出错！");
        }
    }


    /**
     * Returns null for level 2 or below, or when there is neither a hot district nor a country
     * entry. The index list then has no header and hostAdapter stays null.
     */
    View createHeaderView() {

        if (level <= 2) return null;

        DistrictDictModel china = DictDatabase.getInstance().queryCountry();
        if (china != null) {
            china.alias_label = "全国";
        }
        // The country is queried regardless, but kept only when showAll is true, and then placed
        // at index 0 ahead of the hot districts.
        if (!showAll) {
            china = null;
        }

        List<DistrictDictModel> list = DictDatabase.getInstance().queryHotDistricts(1, 3, 1);
        if (list == null) list = new ArrayList<>();

        if (china != null) {
            list.add(0, china);
        }

        if (list.size() > 0) {

            View v = LayoutInflater.from(context).inflate(R.layout.district_list_head, null);

            // Swaps from the index pane to the browser pane; toIndexButton in initViews does the
            // reverse.
            v.findViewById(R.id.tvToProvinceList).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    indexListContainer.setVisibility(View.GONE);
                    areaListContainer.setVisibility(View.VISIBLE);
                }
            });

            // The header is inflated without a parent, so its XML root layout params are not
            // applied; these give it full width and wrap-content height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            v.setLayoutParams(lp);

            hostList = v.findViewById(R.id.rvHostList);
            hostList.setLayoutManager(new GridLayoutManager(context, 3));
            hostAdapter = new HotDistrictAdapter();
            hostAdapter.setOnHotDistrictClickListener(new HotDistrictAdapter.OnHotDistrictClickListener() {
                @Override
                public void onItemClick(int position, DistrictDictModel object) {
                    listener.onSelect2(object);
                }
            });
            hostList.setAdapter(hostAdapter);
            hostAdapter.setAllData(list);

            return v;
        }

        return null;
    }

    /**
     * Needs context already set by onCreateView, and casts it to DistrictActivity, so any other
     * host throws ClassCastException.
     */
    void initViews(View rootView) {

        chinaList = rootView.findViewById(R.id.rvChinaList);
        chinaList.setHasFixedSize(true);
        chinaList.setLayoutManager(new LinearLayoutManager(context));
        chinaAdapter = new DistrictAdapter();
        View head = createHeaderView();
        if (head != null) {
            chinaAdapter.setHeaderView(head);
        }
        chinaList.setAdapter(chinaAdapter);
        chinaAdapter.setListener(new DistrictAdapter.OnDistrictClickListener() {
            @Override
            public void onItemClick(int position, DistrictDictModel object) {
                listener.onSelect2(object);
            }
        });
        indexText = rootView.findViewById(R.id.tvIndexText);
        slideBar = rootView.findViewById(R.id.slideBar);
        slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(MotionEvent m, String s) {
                if (!TextUtils.isEmpty(s)) {
                    indexText.setText(s);
                }
                int act = m.getAction();

                // The letter bubble shows while the finger is down or moving. On any other action,
                // such as up or cancel, it hides 100 ms later.
                if (act == MotionEvent.ACTION_DOWN || act == MotionEvent.ACTION_MOVE) {
                    indexText.setVisibility(View.VISIBLE);
                } else {
                    indexText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            indexText.setVisibility(View.GONE);
                        }
                    }, 100);
                }
                // "↑" jumps to the top. Any other letter is upper-cased and scrolled to the row
                // getPositionForSection returns, aligned to the top edge.
                if (s.equalsIgnoreCase("↑")) {
                    ((LinearLayoutManager) chinaList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    ((LinearLayoutManager) chinaList.getLayoutManager()).scrollToPositionWithOffset(chinaAdapter.getPositionForSection(s.toUpperCase()), 0);
                }
            }
        });

        areaList = rootView.findViewById(R.id.rvAreaList);
        areaList.setHasFixedSize(true);
        areaList.setLayoutManager(new LinearLayoutManager(context));
        globalAdapter = new GlobalDistrictAdapter();
        areaList.setAdapter(globalAdapter);
        // Tapping a left-column region only reloads the right column and reports nothing to the
        // listener.
        globalAdapter.setOnGlobalDistrictClickListener(new GlobalDistrictAdapter.OnGlobalDistrictClickListener() {
            @Override
            public void onItemClick(int position, DistrictDictModel object) {
                loadSubDistricts(object);
            }
        });

        areaSubList = rootView.findViewById(R.id.rvAreaSubList);
        areaSubList.setLayoutManager(new GridLayoutManager(context, 2));
        areaSubAdapter = new HotDistrictAdapter();
        areaSubAdapter.setOnHotDistrictClickListener(new HotDistrictAdapter.OnHotDistrictClickListener() {
            @Override
            public void onItemClick(int position, DistrictDictModel object) {
                listener.onSelect2(object);
            }
        });
        areaSubList.setAdapter(areaSubAdapter);

        areaListContainer = rootView.findViewById(R.id.flAreaList);
        indexListContainer = rootView.findViewById(R.id.flIndexList);

        toIndexButton = rootView.findViewById(R.id.tvToIndexList);
        toIndexButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaListContainer.setVisibility(View.GONE);
                indexListContainer.setVisibility(View.VISIBLE);
            }
        });

        // 设置全局选择监听
        ((DistrictActivity) context).setGlobalSelectionListener(new DistrictActivity.GlobalSelectionListener() {
            @Override
            public void onSelectionChanged(List selectedItems) {

                // hostAdapter is null whenever createHeaderView built no header, hence the null
                // checks.
                if (hostAdapter != null) {
                    hostAdapter.setSelectedItems(selectedItems);
                }
                if (areaSubAdapter != null) {
                    areaSubAdapter.setSelectedItems(selectedItems);
                }
                if (chinaAdapter != null) {
                    chinaAdapter.setSelectedItems(selectedItems);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before initViews, which uses it for layout managers, inflation and the activity
        // cast.
        context = container.getContext();
        View rootView = inflater.inflate(R.layout.fragment_district_china, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @NonNull Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Assigned after initViews registered the click callbacks; they read listener only when a
        // click happens.
        listener = (DistrictSelectListener) getActivity();

        // Loading happens here because both loaders write into adapters that initViews created.
        loadChinaDistricts();
        loadGlobalDistricts();
    }

    public interface DistrictSelectListener {
        void onSelect2(DistrictDictModel object);
    }
}
