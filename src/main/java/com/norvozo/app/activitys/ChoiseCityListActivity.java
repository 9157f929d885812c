/*
 * Lets the user pick a city and returns it to the caller as the "city" extra with RESULT_OK.
 * onCreate lays out the views and starts a location lookup. loadDistricts then reads the cached
 * district config into a two-level picker: the left list shows top-level districts and the right
 * list shows copies of the selected district's children. Tapping a right-hand entry, a hot-city
 * grid cell or the located-city text writes the chosen name into the launching intent, sets that
 * intent as the result and finishes. setListeners hooks only the adapters that are non-null, so it
 * has to run after they are created.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.norvozo.app.R;
import com.norvozo.app.adapter.ParentDistrictAdapter;
import com.norvozo.app.adapters.ChildDistrictAdapter;
import com.norvozo.app.beans.NewCityListHotList;
import com.norvozo.app.gpbean.DistrictBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.LocationHelper;
import com.norvozo.app.widget.QGridView;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChoiseCityListActivity extends BaseActivity {
    private ChildDistrictAdapter childAdapter;

    private XRecyclerView cityListView;
    private ParentDistrictAdapter parentAdapter;

    private GridView hotCityGrid;
    private TextView locationText;
    private List<NewCityListHotList> hotCities = new ArrayList();
    private LocationHelper locationHelper;
    private XRecyclerView childList;
    private ImageView locateRefresh;
    private List<DistrictBean> districts = new ArrayList<>();
    private List<DistrictBean> childDistricts = new ArrayList<>();
    /**
     * Holds the intent that launched this screen, reused as the result intent, so the caller gets
     * back its own extras plus "city" (and "city_en" from the hot grid).
     */
    private Intent cityIntent;

    /**
     * Nothing is loaded, and no adapters or adapter listeners are attached, when the cached district
     * config is null. The right list starts with copies of the first top-level district's
     * children, matching the parent adapter's initial selection of position 0, so districts must
     * be non-empty.
     */
    private void loadDistricts() {
        if (AppUtils.getDistrictConfig(this) != null) {
            districts = AppUtils.getDistrictConfig(this).getData().getDistrict();
            List<DistrictBean> children = districts.get(0).getChildren();
            // Each copy keeps only id, parent id and name. The right list's selected flags
            // therefore live on these copies and never touch the config objects.
            for (DistrictBean districtBean : children) {
                List<DistrictBean> children1 = districtBean.getChildren();
                DistrictBean childDistrictBean = new DistrictBean();
                childDistrictBean.setId(districtBean.getId());
                childDistrictBean.setParentid(districtBean.getParentid());
                childDistrictBean.setCategoryname(districtBean.getCategoryname());
                childDistricts.add(childDistrictBean);
            }
            // The parent adapter receives the districts field assigned just above, and
            // setupAdapters ends by calling setListeners.
            setupAdapters(districts);
        } else {
            // Without a config both adapters stay null, so only the back, hot-city, located-city
            // and refresh listeners are attached.
            setListeners();
        }
    }

    /**
     * Creates one helper per activity. onDestroy calls destroy on it, so this must run (through
     * initViews) before the activity can be destroyed.
     */
    private void startLocation() {
        locationHelper = new LocationHelper(this);
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationSuccess(AMapLocation amLocation) {
                // A successful fix replaces the header text with the city name, and the
                // located-city click returns that text verbatim. A failure leaves the previous
                // text in place.
                locationText.setText(amLocation.getCity());
            }

            @Override
            public void onLocationFailed(AMapLocation location) {

            }
        });
//启动定位
        locationHelper.startLocation();
    }


    /**
     * 初始化适配器
     */
    public void setupAdapters(List<DistrictBean> districtBeans) {
        parentAdapter = new ParentDistrictAdapter(this);
        parentAdapter.setData(districts);
        // Position 0 is preselected because loadDistricts filled childDistricts from the first
        // district's children.
        parentAdapter.setSelectedPosition(0);
        cityListView.setAdapter(parentAdapter);

        childAdapter = new ChildDistrictAdapter(this);
        childAdapter.setData(childDistricts);
        childList.setAdapter(childAdapter);

        setListeners();
    }

    public void initViews() {
        setTitleText(getString(R.string.title_choose_city));
        cityIntent = getIntent();

        cityListView = (XRecyclerView) findViewById(R.id.lv_countryName);
        hotCityGrid = (QGridView) findViewById(R.id.item_header_city_gridview);
        locationText = (TextView) findViewById(R.id.item_header_city_dw);
        childList = (XRecyclerView) findViewById(R.id.recycle_right);
        locateRefresh = (ImageView) findViewById(R.id.iv_locate_refresh);
        childList.setPullRefreshEnabled(false);
        childList.reset();

        cityListView.setPullRefreshEnabled(false);
        cityListView.reset();
        // Only the right-hand list uses this manager, whose default item params fill the width.
        // The left list gets a plain LinearLayoutManager below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cityListView.setLayoutManager(new LinearLayoutManager(this));
        childList.setLayoutManager(layoutManager);
        startLocation();
    }

    public void setListeners() {
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Marks the tapped copy selected and refreshes the adapter, then returns that entry's name
        // and finishes at once.
        if (childAdapter != null) childAdapter.setOnItemClickListener(new ChildDistrictAdapter.ChildSelectListener() {
            @Override
            public void onClick(Object o, int position) {
                DistrictBean childDistrictBean = (DistrictBean) o;
                childDistricts.get(position).setSelected(true);
                childAdapter.setData(childDistricts);
                cityIntent.putExtra("city", childDistrictBean.getCategoryname());
                setResult(Activity.RESULT_OK, cityIntent);
                finish();
            }
        });
        hotCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads hotCities by grid position, so the list must be in the same order as the
                // grid's items.
                cityIntent.putExtra("city_en", hotCities.get(position).getEnligshName());
                cityIntent.putExtra("city", hotCities.get(position).getName());

                setResult(Activity.RESULT_OK, cityIntent);
                finish();
            }
        });
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityIntent.putExtra("city", locationText.getText().toString());
                setResult(Activity.RESULT_OK, cityIntent);
                finish();
            }
        });
        if (parentAdapter != null) parentAdapter.setOnItemClickListener(new ParentDistrictAdapter.ParentSelectListener() {
            @Override
            public void onClick(Object o, int position) {
                DistrictBean districtBean = (DistrictBean) o;
                // Clearing and refilling the same list object keeps the child adapter pointing at
                // current data, and each new copy starts unselected. Example: tapping the third
                // district replaces the right list with copies of that district's children, then
                // flags districts[2] selected.
                childDistricts.clear();
                List<DistrictBean> children = districtBean.getChildren();
                for (DistrictBean child : children) {
                    List<DistrictBean> children1 = child.getChildren();
                    DistrictBean childDistrictBean = new DistrictBean();
                    childDistrictBean.setId(child.getId());
                    childDistrictBean.setParentid(child.getParentid());
                    childDistrictBean.setCategoryname(child.getCategoryname());
                    childDistrictBean.setSelected(false);
                    childDistricts.add(childDistrictBean);
                }

                childAdapter.setData(childDistricts);

                childAdapter.notifyDataSetChanged();
                districts.get(position).setSelected(true);
                parentAdapter.setData(districts);

            }
        });
        locateRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the helper from startLocation, so a new fix updates the header through
                // the same listener.
                locationHelper.startLocation();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_pick_contact);
        initViews();
        loadDistricts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // locationHelper is set in initViews during onCreate, so it is non-null by the time this
        // runs.
        locationHelper.destroy();

    }


}
