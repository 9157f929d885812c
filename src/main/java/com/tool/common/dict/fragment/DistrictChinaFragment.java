/*
 * Domestic district picker with three lists. One is a letter-indexed list of provinces or cities
 * with an optional header grid. The second is an area list, and the third is a two-column grid of
 * the chosen area's sub-districts. Two panels are switched by visibility through tvToIndexList and
 * the header's tvToProvinceList. onCreateView builds views and adapters through initViews;
 * onViewCreated then gets the host as AreaSelectedListener and loads data from DistrictDao. The
 * host must therefore be a DistrictActivity implementing that interface. Clicks in the indexed
 * list, header grid or sub grid hand the bean to the host, while an area click only refills the
 * sub grid.
 */
package com.tool.common.dict.fragment;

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

import com.tool.common.R;
import com.tool.common.base.BaseFragment;
import com.tool.common.db.DistrictDao;
import com.tool.common.dict.adapter.DistrictAdapter;
import com.tool.common.dict.adapter.GlobalDistrictAdapter;
import com.tool.common.dict.adapter.HotDistrictAdapter;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.dict.ui.DistrictActivity;
import com.tool.common.storage.cache.ACache;
import com.tool.common.ui.SlideBar;
import com.tool.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 地区信息 国内
 */
public class DistrictChinaFragment extends BaseFragment {
    /**
     * Taken from the container in onCreateView and later cast to DistrictActivity, so the
     * container's context must be that activity.
     */
    Context context;
    //true 包含上级
    boolean includeAll;
    //城市级别
    int level;

    /**
     * Settings arrive only through this constructor. level 2 loads provinces without a header,
     * while other levels load getList(1, 3) and may add a header. level is also passed as the
     * depth argument to getSubList.
     */
    public DistrictChinaFragment(boolean includeAll, int level) {
        this.includeAll = includeAll;
        this.level = level;
    }

    /**
     * Sorts in place by the first field in ascending String order and returns the same list. Null
     * or empty input comes back unchanged. Every element needs a non-null first, because compareTo
     * is called on it.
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
                    return oa.first.compareTo(ob.first);
                }
            });
            return list;
        }
        return list;
    }


    /**
     * Creates all views and adapters and wires their listeners. It must run before
     * loadProvinceList and loadAreaData, which fill the adapters created here.
     */
    void initViews(View view) {
        //左侧列表
        chinaList = (RecyclerView) view.findViewById(R.id.rvChinaList);
        chinaList.setHasFixedSize(true);
        chinaList.setLayoutManager(new LinearLayoutManager(context));
        districtAdapter = new DistrictAdapter();
        // Built before the adapter is attached. It may be null when level is 2 or lower or nothing
        // is found, and only a non-null header is set. hotAdapter exists only when a header was
        // built.
        View headView = createHeaderView();
        if (headView != null) {
            districtAdapter.setHeaderView(headView);
        }
        chinaList.setAdapter(districtAdapter);
        districtAdapter.setOnItemClickListener(new DistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DistrictBean itemInfo) {
                // listener is assigned only in onViewCreated, so clicks rely on that having run
                // first.
                listener.selectedAreaInfo(itemInfo);
            }
        });
        //索引提示
        indexText = (TextView) view.findViewById(R.id.tvIndexText);
        slideBar = (SlideBar) view.findViewById(R.id.slideBar);
        slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(MotionEvent event, String s) {
                // An empty letter keeps the previous bubble text but still drives visibility and
                // scrolling below.
                if (!TextUtils.isEmpty(s)) {
                    indexText.setText(s);
                }
                // Down and move show the bubble. Any other action, such as up or cancel, hides it
                // after 100 ms.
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

                // "↑" jumps to the top. Any other letter is upper-cased before the adapter maps it
                // to a position, so touching "b" looks up "B".
                if (s.equalsIgnoreCase("↑")) {
                    ((LinearLayoutManager) chinaList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    int position = districtAdapter.getIndexToPosition(s.toUpperCase());
                    ((LinearLayoutManager) chinaList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });

        //右侧列表
        areaList = (RecyclerView) view.findViewById(R.id.rvAreaList);
        areaList.setHasFixedSize(true);
        areaList.setLayoutManager(new LinearLayoutManager(context));
        globalAdapter = new GlobalDistrictAdapter();
        areaList.setAdapter(globalAdapter);
        globalAdapter.OnItemClickListener(new GlobalDistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DistrictBean info) {
                // An area click only reloads the sub grid and does not notify the host.
                loadSubAreas(info);
            }
        });
        //最右侧下级列表
        areaSubList = (RecyclerView) view.findViewById(R.id.rvAreaSubList);
        // Two columns, so six sub-districts fill three rows.
        areaSubList.setLayoutManager(new GridLayoutManager(context, 2));
        subHotAdapter = new HotDistrictAdapter();
        subHotAdapter.OnItemClickListener(new HotDistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int which, DistrictBean itemInfo) {
                listener.selectedAreaInfo(itemInfo);
            }
        });
        areaSubList.setAdapter(subHotAdapter);
        areaListLayout = (FrameLayout) view.findViewById(R.id.flAreaList);
        indexListLayout = (FrameLayout) view.findViewById(R.id.flIndexList);
        toIndexListView = (TextView) view.findViewById(R.id.tvToIndexList);
        // Shows the indexed panel and hides the area panel; the header's button does the reverse.
        toIndexListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaListLayout.setVisibility(View.GONE);
                indexListLayout.setVisibility(View.VISIBLE);
            }
        });
        ((DistrictActivity) context).SelectedOnChangeListener(new DistrictActivity.SelectedOnChangeListener() {
            @Override
            public void selectedList(List list) {
                if (hotAdapter != null) {
                    hotAdapter.setSelectedList(list);
                }
                if (subHotAdapter != null) {
                    subHotAdapter.setSelectedList(list);
                }
                if (districtAdapter != null) {
                    districtAdapter.setSelectedList(list);
                }

            }
        });
    }


    /**
     * Filled in initViews and createHeaderView. hotList and hotAdapter stay null when no header is
     * built.
     */
    AreaSelectedListener listener;
    RecyclerView chinaList, hotList, areaList, areaSubList;
    TextView indexText;
    FrameLayout indexListLayout, areaListLayout;
    TextView toIndexListView;
    SlideBar slideBar;
    DistrictAdapter districtAdapter;
    HotDistrictAdapter hotAdapter, subHotAdapter;
    GlobalDistrictAdapter globalAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = container.getContext();
        View view = inflater.inflate(R.layout.fragment_district_china, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host does not implement AreaSelectedListener.
        // Data loads only here, after initViews created every adapter.
        listener = (AreaSelectedListener) getActivity();
        loadProvinceList();
        loadAreaData();
    }

    public interface AreaSelectedListener {
        void selectedAreaInfo(DistrictBean info);
    }

    /**
     * Fills the area list from getList(1, 2), then loads the sub grid for the adapter's selected
     * entry. When that entry is null, loadSubAreas clears the grid.
     */
    void loadAreaData() {
        //右侧列表数据
        List<DistrictBean> areaList = DistrictDao.getInstance().getList(1, 2);
        globalAdapter.setAllData(areaList);
        //加载最右侧下级列表
        loadSubAreas(globalAdapter.getSelectedData());
    }

    /**
     * Builds the sub grid for one area from its sub-districts at the configured level. With
     * includeAll, the area itself is put first, labelled as "all". For example, includeAll true
     * with three children gives four cells, the first showing district_all plus the area's label.
     */
    void loadSubAreas(DistrictBean info) {
        List<DistrictBean> areas = new ArrayList<>();
        if (info != null) {
            areas = DistrictDao.getInstance().getSubList(info.value, level);
            // A null lookup becomes an empty list so the size checks below work.
            if (areas == null) {
                areas = new ArrayList<>();
            }
            //显示全部，则将需要将自己选中
            if (includeAll && areas.size() > 0) {
                // Mutates the shared bean's alias_label. The prefix is rebuilt from label each
                // time, so repeated clicks do not stack it.
                info.alias_label = getString(R.string.district_all) + info.label;
                areas.add(0, info);
            }
            //自己没有下级、则加入自己
            if (areas.size() == 0) {
                areas.add(0, info);
            }
        }
        // The grid is cleared only when info was null, because every non-null area leaves at least
        // one entry.
        if (areas.size() > 0) {
            subHotAdapter.setAllData(areas);
        } else {
            subHotAdapter.clear();
        }
    }

    //左侧列表数据
    void loadProvinceList() {
        // Level 2 loads provinces. In the other branch dt is always 3, so getList(1, 3) is used.
        List<DistrictBean> list = null;
        if (level == 2) {
            list = DistrictDao.getInstance().getProvinceList();
        } else {
            int dt = level != 2 ? 3 : 2;
            list = DistrictDao.getInstance().getList(1, dt);
        }
        // A null or empty result removes the cache_district entry from ACache, shows an error
        // toast and leaves the list unfilled.
        if (list != null && list.size() > 0) {
            List<DistrictBean> defaultList = sortDistricts(list);
            districtAdapter.setAllData(defaultList);
        } else {
            ACache.get(context).remove("cache_district");
            ToastUtils.show("获取数据出错！");
        }
    }

    /**
     * Returns null for level 2 or lower. Otherwise it builds a three-column grid from getList(1,
     * 3, 1), headed by the China root when includeAll is set. It also returns null when that
     * combined list is empty, so hotAdapter is created only on success.
     */
    View createHeaderView() {
        if (level <= 2) {
            return null;
        }
        //3级别 加全国
        List<DistrictBean> all = null;
        DistrictBean defaultInfo = DistrictDao.getInstance().getChinaInfo();
        if (defaultInfo != null) {
            // The alias is set before includeAll decides whether the bean is used, so the shared
            // bean is renamed either way.
            defaultInfo.alias_label = "全国";
        }
        DistrictBean all_china = includeAll ? defaultInfo : null;
        all = DistrictDao.getInstance().getList(1, 3, 1);
        if (all == null) {
            all = new ArrayList<>();
        }
        if (all_china != null) {
            // Placed at index 0 so the nationwide entry leads the grid.
            all.add(0, all_china);
        }
        if (all.size() == 0) {
            return null;
        }
        View headView = LayoutInflater.from(context).inflate(R.layout.district_list_head, null);
        TextView toProvinceListView = (TextView) headView.findViewById(R.id.tvToProvinceList);
        toProvinceListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the area panel and hides the indexed one, the reverse of tvToIndexList.
                indexListLayout.setVisibility(View.GONE);
                areaListLayout.setVisibility(View.VISIBLE);
            }
        });
        // Full width, wrap height and weight 1, applied before the adapter takes the header.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        headView.setLayoutParams(layoutParams);
        hotList = (RecyclerView) headView.findViewById(R.id.rvHostList);
        hotList.setLayoutManager(new GridLayoutManager(context, 3));
        hotAdapter = new HotDistrictAdapter();
        hotAdapter.OnItemClickListener(new HotDistrictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int which, DistrictBean itemInfo) {
                listener.selectedAreaInfo(itemInfo);
            }
        });
        hotList.setAdapter(hotAdapter);
        // Three columns, so a China entry plus five others gives two rows.
        hotAdapter.setAllData(all);
        return headView;
    }
}
