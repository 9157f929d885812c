/*
 * Shows a two-column picker for regions outside the country: choosing a top-level region on the
 * left loads its sub-districts on the right, sorted by first letter. A letter slide bar scrolls
 * that right column. Unlike the domestic fragment, initViews loads both columns itself during
 * onCreateView, while the host activity becomes the GlobalSelectListener only in onViewCreated.
 * Picking a sub-district reports it through onSelect, and selection changes pushed by
 * DistrictActivity are mirrored into the sub-district adapter.
 */
package com.norvozo.app.dict.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.tool.common.ui.SlideBar;
import com.norvozo.app.dict.DistrictActivity;
import com.norvozo.app.dict.adapter.GlobalDistrictAdapter;
import com.norvozo.app.dict.adapter.GlobalSubDistrictAdapter;
import com.tool.common.base.BaseFragment;
import com.tool.common.db.DictDatabase;
import com.tool.common.dict.entity.DistrictDictModel;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DistrictGlobalFragment extends BaseFragment {

    Context context;
    GlobalSelectListener listener;

    RecyclerView globalList;
    GlobalDistrictAdapter globalAdapter;

    RecyclerView globalSubList;
    GlobalSubDistrictAdapter subAdapter;

    TextView indexText;
    SlideBar slideBar;


    /**
     * Needs context set by onCreateView and casts it to DistrictActivity. The loaders run at the
     * end because loadSubDistricts writes to subAdapter and scrolls globalSubList, which must
     * already exist.
     */
    void initViews(View rootView) {
        globalList = rootView.findViewById(R.id.rvGlobalList);
        globalList.setHasFixedSize(true);
        LinearLayoutManager llm1 = new LinearLayoutManager(context);
        globalList.setLayoutManager(llm1);
        globalAdapter = new GlobalDistrictAdapter();
        globalList.setAdapter(globalAdapter);
        globalAdapter.setOnGlobalDistrictClickListener(new GlobalDistrictAdapter.OnGlobalDistrictClickListener() {
            @Override
            public void onItemClick(int position, DistrictDictModel object) {
                loadSubDistricts(object);
            }
        });

        globalSubList = rootView.findViewById(R.id.rvGlobalSubList);
        globalSubList.setHasFixedSize(true);
        LinearLayoutManager llm2 = new LinearLayoutManager(context);
        globalSubList.setLayoutManager(llm2);
        subAdapter = new GlobalSubDistrictAdapter();
        globalSubList.setAdapter(subAdapter);
        subAdapter.setOnGlobalSubDistrictClickListener(new GlobalSubDistrictAdapter.OnGlobalSubDistrictClickListener() {
            @Override
            public void onItemClick(int position, DistrictDictModel object) {
                listener.onSelect(object);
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
                // Here the slide bar drives the sub-district column, not the left one. "↑" goes to
                // the top; any other letter goes to the row getPositionForSection finds for its
                // upper-case form.
                if (s.equalsIgnoreCase("↑")) {
                    ((LinearLayoutManager) globalSubList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    ((LinearLayoutManager) globalSubList.getLayoutManager()).scrollToPositionWithOffset(subAdapter.getPositionForSection(s.toUpperCase()), 0);
                }
            }
        });

        loadGlobalDistricts();
        // Uses whatever the left adapter reports as selected after loading; if that is null, the
        // right column is cleared.
        loadSubDistricts(globalAdapter.getSelectedItem());

        // 设置中国选择监听
        ((DistrictActivity)context).setChinaSelectionListener(new DistrictActivity.ChinaSelectionListener() {
            @Override
            public void onSelectionChanged(List selectedItems) {
                // Only the sub-district column reflects the activity's selection.
                subAdapter.setSelectedItems(selectedItems);
            }
        });
    }

    /**
     * A null or empty result leaves the left column unchanged instead of clearing it.
     */
    void loadGlobalDistricts() {
        List<DistrictDictModel> list = DictDatabase.getInstance().queryDistricts(0, 2);
        if (list != null && list.size() > 0) {
            if(this.globalAdapter!=null){
                this.globalAdapter.setAllData(list);
            }
        }
    }

    /**
     * Queries children of the region's value with a fixed 3. The right column is cleared when the
     * region is null or has no children. In every case the column scrolls back to the top, so a
     * newly chosen region never opens mid-list.
     */
    void loadSubDistricts(DistrictDictModel object) {
        List<DistrictDictModel> list = null;
        if (object != null) {
            list = DictDatabase.getInstance().querySubDistricts(object.value, 3);
        }
        if (list != null && list.size() > 0) {
            list = sortByFirstLetter(list);
            subAdapter.setAllData(list);
        } else {
            subAdapter.clear();
        }
        ((LinearLayoutManager) globalSubList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    /**
     * Sorts in place by first and returns the same list. Ties keep the query's order because
     * Collections.sort is stable, and null or empty lists are returned unchanged.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored first because initViews and the loaders it calls use it.
        context = container.getContext();

        View rootView = inflater.inflate(R.layout.fragment_district_global, container, false);

        initViews(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @NonNull Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Assigned after initViews has already run the loaders; the sub-district click callback
        // reads it only when an item is tapped.
        listener = (GlobalSelectListener) getActivity();
    }

    public interface GlobalSelectListener {
        void onSelect(DistrictDictModel object);
    }
}
