/*
 * Worldwide district picker with two linked lists and a letter SlideBar. One list holds the top
 * entries from getList(0, 2); the other holds the sorted sub-districts of the selected entry.
 * Unlike the domestic fragment, initViews also loads the data, so adapters are filled during
 * onCreateView. onViewCreated only gets the host as GlobalAreaSelectedListener. A top-entry click
 * reloads the sub list, while a sub-entry click passes the bean to the host, which also pushes
 * selection changes to the sub adapter.
 */
package com.tool.common.dict.fragment;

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

import com.tool.common.R;
import com.tool.common.base.BaseFragment;
import com.tool.common.db.DistrictDao;
import com.tool.common.dict.adapter.GlobalDistrictAdapter;
import com.tool.common.dict.adapter.GlobalSubDistrictAdapter;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.dict.ui.DistrictActivity;
import com.tool.common.ui.SlideBar;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 地区信息 全球
 */
public class DistrictGlobalFragment extends BaseFragment {

    /**
     * Taken from the container in onCreateView and cast to DistrictActivity in initViews.
     */
    Context context;

    /**
     * Sorts in place by first, ascending, and returns the same list. Null or empty input is
     * returned unchanged, and every element needs a non-null first.
     */
    private List<DistrictBean> sortDistricts(List<DistrictBean> list) {
        if (list != null && list.size() > 0) {
            //按首字母排序
            Collections.sort(list, new Comparator<DistrictBean>() {
                /*
                 * int compare(Object o1, Object o2) 返回一个基本类型的整型，
                 * 返回负数表示：o1 小于o2，
                 * 返回0 表示：o1和o2相等，
                 * 返回正数表示：o1大于o2。
                 */
                @Override
                public int compare(DistrictBean oa, DistrictBean ob) {
                    //按字母升序
                    return (oa).first.compareTo((ob).first);
                }
            });
            return list;
        }
        return list;
    }

    /**
     * A null or empty result, or a missing adapter, leaves the adapter's existing data as it was.
     */
    void loadGlobalData() {
        List<DistrictBean> globalList = DistrictDao.getInstance().getList(0, 2);
        if (globalList != null && globalList.size() > 0) {
            if (globalAdapter != null) {
                globalAdapter.setAllData(globalList);
            }
        }
    }

    /**
     * Loads the area's children with the fixed argument 3, sorts them by first letter and shows
     * them. A null area or no children clears the list instead.
     */
    void loadSubAreas(DistrictBean info) {
        List<DistrictBean> data = null;
        if (info != null) {
            data = DistrictDao.getInstance().getSubList(info.value, 3);
        }
        if (data != null && data.size() > 0) {
            List<DistrictBean> list = sortDistricts(data);
            globalSubAdapter.setAllData(list);
        } else {
            globalSubAdapter.clear();
        }
        ((LinearLayoutManager) globalSubList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    /**
     * Creates both lists and the index bar, then loads data. Both adapters must exist before
     * loadGlobalData and loadSubAreas run at the end.
     */
    void initViews(View view) {
        globalList = (RecyclerView) view.findViewById(R.id.rvGlobalList);
        globalList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        globalList.setLayoutManager(linearLayoutManager);
        globalAdapter = new GlobalDistrictAdapter();
        globalList.setAdapter(globalAdapter);
        globalAdapter.OnItemClickListener(new GlobalDistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DistrictBean info) {
                loadSubAreas(info);
            }
        });
        globalSubList = (RecyclerView) view.findViewById(R.id.rvGlobalSubList);
        globalSubList.setHasFixedSize(true);
        LinearLayoutManager subLayoutManager = new LinearLayoutManager(context);
        globalSubList.setLayoutManager(subLayoutManager);
        globalSubAdapter = new GlobalSubDistrictAdapter();
        globalSubList.setAdapter(globalSubAdapter);
        globalSubAdapter.OnItemClickListener(new GlobalSubDistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DistrictBean info) {
                // listener is assigned only in onViewCreated, so clicks rely on that having run.
                listener.selectedGlobalAreaInfo(info);
            }
        });
        indexText = (TextView) view.findViewById(R.id.tvIndexText);
        slideBar = (SlideBar) view.findViewById(R.id.slideBar);
        slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(MotionEvent event, String s) {
                // An empty letter keeps the old bubble text but still drives visibility and
                // scrolling.
                if (!TextUtils.isEmpty(s)) {
                    indexText.setText(s);
                }
                // Down and move show the bubble. Any other action hides it after 100 ms.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        indexText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        indexText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                indexText.setVisibility(View.GONE);
                            }
                        }, 100);
                        break;
                }

                // Only the sub list scrolls. "↑" goes to the top, and other letters are
                // upper-cased and mapped by the sub adapter, so "c" looks up "C".
                if (s.equalsIgnoreCase("↑")) {
                    ((LinearLayoutManager) globalSubList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    int position = globalSubAdapter.getIndexToPosition(s.toUpperCase());
                    ((LinearLayoutManager) globalSubList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // loadSubAreas runs after loadGlobalData so it asks the filled adapter for its selected
        // entry.
        loadGlobalData();
        loadSubAreas(globalAdapter.getSelectedData());
        ((DistrictActivity) context).GloablSelectedOnChangeListener(new DistrictActivity.GloablSelectedOnChangeListener() {
            @Override
            public void selectedList(List list) {
                globalSubAdapter.setSelectedList(list);
            }
        });
    }

    GlobalAreaSelectedListener listener;
    RecyclerView globalList, globalSubList;
    TextView indexText;
    SlideBar slideBar;
    GlobalDistrictAdapter globalAdapter;
    GlobalSubDistrictAdapter globalSubAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = container.getContext();
        View view = inflater.inflate(R.layout.fragment_district_global, container, false);
        initViews(view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the host does not implement GlobalAreaSelectedListener.
        listener = (GlobalAreaSelectedListener) getActivity();
    }

    public interface GlobalAreaSelectedListener {
        void selectedGlobalAreaInfo(DistrictBean info);
    }
}
