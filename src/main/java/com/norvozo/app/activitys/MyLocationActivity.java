/*
 * Lets the user pick a place. It gets a device location fix and reverse-geocodes it into a pinned
 * current-location row plus nearby places, and it runs keyword place searches in searchCity with
 * page-by-page loading. searchPoi and reverseGeocode both fill the shared nearbyList, and updateUI
 * rebuilds the adapter data from currentLocation and nearbyList each time. appendMode, pageIndex
 * and noMoreData carry paging state between the search callbacks and the pull-to-load listener.
 * Tapping the title opens ChoiseCityListActivity, and its result restarts the search in the chosen
 * city. Tapping a row saves it through LocationHelper and finishes with RESULT_OK.
 */
package com.norvozo.app.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.norvozo.app.R;
import com.norvozo.app.adapter.CityListAdapter;
import com.norvozo.app.beans.SimpleCityBean;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.LocationHelper;
import com.norvozo.app.utils.LogUtils;
import com.norvozo.app.utils.PullToRefreshAndPushToLoadView6;
import com.norvozo.app.widget.myswipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:定位
 */
public class MyLocationActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener {
    /**
     * Shows searchCity, or a choose-city prompt when it is empty; tapping it opens the city
     * chooser with request code 1.
     */
    private TextView titleView;

    private EditText searchInput;

    /**
     * Pull-to-refresh wrapper around the list; the listener set in initView drives paging, not
     * this activity's own onRefresh and onLoad.
     */
    private PullToRefreshAndPushToLoadView6 refreshView;

    private ListView listView;
    /**
     * 顶部搜索城市地址
     */
    private String searchCity;
    /**
     * 城市选择地址
     */
    private String pickedCity;
    /**
     * 英文城市地址
     */
    private String pickedCityEn;

    /**
     * Pinned first row built by the first reverse geocode pass; it stays null until that pass
     * succeeds, so updateUI shows only nearby rows before then.
     */
    private SimpleCityBean currentLocation;

    private CityListAdapter adapter;
    /**
     * 默认定位地址
     */
    private String defaultCity;

    /**
     * 定位的helper辅助,获取经纬度
     */
    private LocationHelper locationHelper;

    /**
     * Posts the 1500 ms delayed refresh and load-more runnables on the main thread; onDestroy
     * clears it so none run after the activity is gone.
     */
    Handler handler = new Handler();

    /**
     * 加载列表还是刷新列表 true 加载列表,false刷新列表
     */
    private boolean appendMode;

    /**
     * 当前页
     */
    private int pageIndex = 1;
    /**
     * list矫正配置列表数据
     */
    private List<SimpleCityBean> nearbyList = new ArrayList<>();
    /**
     * 判断下一页是否有数据
     */
    private boolean noMoreData = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("MyLocationActivity", "onCreate", "execut");
        setContentView(R.layout.activity_location);
        setBackColor(getResources().getColor(R.color.common_fff6f8fc));
        //控件加载
        initView();

        // The keyboard search key starts a fresh search in replace mode when the box is not empty;
        // returning false lets the keyboard carry on with its default handling of the action.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchInput.getText().toString().length() > 0) {
                        appendMode = false;
                        searchPoi(null, searchInput.getText().toString(), 1, searchCity);
                    }
                }
                return false;
            }

        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit restarts from page 1 and replaces the list, so typing a
                // word sends one search per character; clearing the box sends nothing and leaves
                // the previous results shown.
                if (!StringUtils.isEmpty(s.toString())) {
                    appendMode = false;
                    pageIndex = 1;
                    searchPoi(null, s.toString(), 1, searchCity);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter is attached before locate() so the location callbacks, which reach updateUI,
        // have an adapter to fill.
        adapter = new CityListAdapter(this);
        adapter.setSelectable(true);
        listView.setAdapter(adapter);

        //执行定位
        locate();
        locationHelper.startLocation();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When currentLocation exists, position 0 is that pinned row, because updateUI
                // puts it first.
                SimpleCityBean locatingInfo = (SimpleCityBean) adapter.getItem(position);
                // Any exception from saving is swallowed, and the screen still returns RESULT_OK.
                try {
                    locationHelper.saveLocation(locatingInfo.getCity(), locatingInfo.getName(), locatingInfo.getAddress(), locatingInfo.getDetailAddress(), locatingInfo.getLocation(), locatingInfo.getProvince(), locatingInfo.getDistrict());
                } catch (Exception e) {
                    // nothing
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 控件加载
     */
    private void initView() {
        findViewById(R.id.left_tv).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.mode_hint_tv);
        titleView = (TextView) findViewById(R.id.location_title_tv);
        titleView.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.search_et);
        findViewById(R.id.mIv_search).setOnClickListener(this);
        listView = findViewById(R.id.my_location);
        refreshView = (PullToRefreshAndPushToLoadView6) findViewById(R.id.mLv_near);
        // The caller may pass a starting city in the "cityName" extra; without it a fixed fallback
        // city is used, and searchCity starts from the same value.
        defaultCity = getIntent().getStringExtra("cityName");
        if (TextUtils.isEmpty(defaultCity)) {
            defaultCity = "北京市";
        }
        searchCity = defaultCity;

        //列表重置状态
        refreshView.resetState();
        //打开默认上拉加载功能
        refreshView.enableLoadMore();
        refreshView.setOnRefreshAndLoadMoreListener(new PullToRefreshAndPushToLoadView6.OnRefreshAndLoadMoreListener() {
            @Override
            public void onLoadMore() {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.finishLoadMore();
                        // pageIndex and appendMode change before the noMoreData check, so once the
                        // end is reached each further pull still advances pageIndex without
                        // sending a request.
                        pageIndex += 1;
                        appendMode = true;
                        if (!noMoreData) {
                            // Uses the current text; an empty box makes searchPoi search by the
                            // city name itself.
                            searchPoi(null, searchInput.getText().toString(), pageIndex, searchCity);
                        } else {
                            Toast.makeText(MyLocationActivity.this, getString(R.string.no_more_data), Toast
                                    .LENGTH_SHORT).show();
                        }
                    }
                }, 1500);
            }

            @Override
            public void onRefresh() {
                // Refresh returns to page 1 in replace mode, so its results replace nearbyList
                // instead of being appended.
                appendMode = false;
                pageIndex = 1;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.finishRefresh();
                        searchPoi(null, searchInput.getText().toString(), pageIndex, searchCity);
                    }
                }, 1500);
            }
        });
    }


    //开始定位
    private void locate() {

        // One helper serves the location fix, the place search and the reverse geocode; onDestroy
        // destroys it.
        locationHelper = new LocationHelper(this);
        locationHelper.startLocation();
        locationHelper.setOnLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationSuccess(AMapLocation location) {

                String lat = "" + location.getLatitude();
                String lon = "" + location.getLongitude();
                String string = "lat====" + lat + "=====" +
                        "lon=======" + lon;
                String string2 = "Tools.getLat(MyLocationActivity.this)====" +
                        AppUtils.getLat(MyLocationActivity
                                .this) + "=====" +
                        "Tools.getLon(MyLocationActivity.this)========" + AppUtils.getLon(MyLocationActivity.this);
                // The fix's city is passed as locateCity. This first pass (locating true) builds
                // currentLocation, and its callback then runs the second pass for nearby places.
                reverseGeocode(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), true, location
                        .getCity());
            }

            @Override
            public void onLocationFail(AMapLocation location) {
            }
        });
    }

    //搜索地址
    private void searchPoi(LatLonPoint centerLatLonPoint, String keyword, int page, final String city) {
        String key = "";
        // An empty keyword falls back to the city, e.g. keyword "" with city "Shanghai" sends
        // "Shanghai" as the search key within Shanghai.
        if (StringUtils.isEmpty(keyword)) {
            key = city;
        } else {
            key = keyword;
        }

        // Parameters are set with prepareSearch before each searchPoi or searchRegeocode call on
        // the same helper, so keep that order.
        locationHelper.prepareSearch(centerLatLonPoint, key, page, city);
        locationHelper.searchPoi(new LocationHelper.PoiSearchCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(PoiResult result, List<PoiItem> list) {

                // In replace mode (refresh, new keyword, new city) old rows are dropped; in append
                // mode the new page goes after them.
                if (!appendMode) {
                    nearbyList.clear();
                }
                // Only a completely empty page marks the end. For example, page 3 with 5 items
                // leaves noMoreData false, so page 4 is requested, and only if that page comes
                // back empty does it become true.
                noMoreData = list.isEmpty();
                for (PoiItem p : list) {
                    SimpleCityBean bean = new SimpleCityBean();
                    bean.setChecked(false);
                    bean.setLocating(false);
                    bean.setTitle(getString(R.string.city_nearby_location));
                    bean.setName(p.getTitle());
                    bean.setAddress(p.getSnippet());
                    // A place with no city name takes the searched city, so a row saved later
                    // still carries a city.
                    if (TextUtils.isEmpty(p.getCityName())) {
                        p.setCityName(city);
                    }
                    bean.setCity(p.getCityName());
                    bean.setLocation(new LatLng(p.getLatLonPoint().getLatitude(), p.getLatLonPoint()
                            .getLongitude()));
                    bean.setProvince(p.getProvinceName());
                    bean.setDistrict("");
                    nearbyList.add(bean);
                }
                // Passes the field; updateUI's parameter of the same name shadows it.
                updateUI(nearbyList);
            }
        });
    }


    /**
     * 是否根据经纬度返回城市地址
     *
     * @param latLng    经纬度
     * @param locating  是否需要定位城市
     * @param locateCity 城市名
     */
    private void reverseGeocode(LatLng latLng, final boolean locating, final String locateCity) {
        // Reverse geocoding needs only the point, so the keyword and city are empty and the page
        // is 0.
        locationHelper.prepareSearch(new LatLonPoint(latLng.latitude, latLng.longitude), "", 0, "");
        locationHelper.searchRegeocode(new LocationHelper.RegeocodeCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            //result:返回值  list：地址
            public void onSuccess(RegeocodeResult result, List<PoiItem> list) {
                if (locating) {
                    //判断定位的城市
                    currentLocation = new SimpleCityBean();
                    currentLocation.setLocating(false);
                    currentLocation.setChecked(true);
                    currentLocation.setTitle(getString(R.string.current_locates_address));

                    // With results, the first place names the pinned row and gives its
                    // coordinates. With none, the city, name and address come from the "AppInfo"
                    // shared preferences and the location stays unset.
                    if (list.size() > 0) {
                        //定位的城算上
                        currentLocation.setCity(locateCity);
                        currentLocation.setName(list.get(0).getTitle());
                        currentLocation.setAddress(list.get(0).getSnippet());
                        currentLocation.setLocation(new LatLng(list.get(0).getLatLonPoint().getLatitude(),
                                list.get(0).getLatLonPoint().getLongitude()));
                    } else {
                        //把全局本地城市及位置传入
                        currentLocation.setCity(AppUtils.getSharedString(getContext(), "AppInfo", "City"));
                        currentLocation.setName(AppUtils.getSharedString(getContext(), "AppInfo", "location_build_name"));
                        currentLocation.setAddress(AppUtils.getSharedString(getContext(), "AppInfo", "area"));
                    }
                    // The second pass uses the coordinates stored through AppUtils, not the fresh
                    // fix; Double.parseDouble throws NumberFormatException if either stored value
                    // is empty or not numeric.
                    reverseGeocode(new LatLng(Double.parseDouble(AppUtils.getLat(MyLocationActivity.this)), Double.parseDouble(AppUtils.getLon(MyLocationActivity.this))), false, "");
                } else {
                    // Nearby places are appended to nearbyList without clearing it first, and
                    // places with no city name fall back to defaultCity, not searchCity.
                    for (PoiItem p : list) {
                        SimpleCityBean bean = new SimpleCityBean();
                        bean.setChecked(false);
                        bean.setLocating(false);
                        bean.setTitle(getString(R.string.city_nearby_location));
                        bean.setName(p.getTitle());
                        bean.setAddress(p.getSnippet());
                        if (TextUtils.isEmpty(p.getCityName())) {
                            p.setCityName(defaultCity);
                        }
                        bean.setCity(p.getCityName());
                        bean.setLocation(new LatLng(p.getLatLonPoint().getLatitude(), p.getLatLonPoint()
                                .getLongitude()));
                        bean.setProvince(p.getProvinceName());
                        bean.setDistrict("");
                        nearbyList.add(bean);
                    }
                    updateUI(nearbyList);
                }
            }
        });
    }


    /**
     * Builds a new list on each call, with the pinned row first when it exists followed by every
     * nearby row, and sets the title from searchCity.
     */
    private void updateUI(List<SimpleCityBean> nearbyList) {
        LogUtils.log("MyLocationActivity", "updateUI", "execute");

        List<SimpleCityBean> list = new ArrayList<>();
        list.clear();
        //顶部城市地址改变
        if (TextUtils.isEmpty(searchCity)) {
            titleView.setText(getString(R.string.title_choose_city));
        } else {
            titleView.setText(searchCity);
        }
        // The pinned row comes first once currentLocation exists. Until the first reverse geocode
        // succeeds (or when the fix fails), the nearby rows show without it.
        if (nearbyList != null) {
            //添加当前城市地址和其他城市地址
            if (currentLocation != null) {
                list.add(currentLocation);
            }
            list.addAll(nearbyList);
        }
        //展示这个列表,适配2个item使用的是CityListAdapter
        refreshView.setVisibility(View.VISIBLE);
        refreshView.setBackgroundResource(R.color.white);
        adapter.setData(list);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the city chooser started from the title.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pickedCity = data.getStringExtra("city");
            // When the chooser also returns an English name, that name is searched while the app
            // language setting is "2"; otherwise the local name is used.
            if (data.hasExtra("city_en")) {
                pickedCityEn = data.getStringExtra("city_en");
                if (AppUtils.getLanguage().equals("2")) {
                    searchCity = pickedCityEn;
                } else {
                    searchCity = pickedCity;
                }
            } else {
                searchCity = pickedCity;
            }
            // An empty chosen city skips the new search, but searchCity has already been
            // overwritten with it.
            if (!TextUtils.isEmpty(searchCity)) {
                // Passing an empty list shows only the pinned row until the new city's results
                // arrive.
                updateUI(new ArrayList<SimpleCityBean>());
                appendMode = false;
                // The current search text is kept, so the same keyword is searched in the new city
                // from page 1.
                searchPoi(null, searchInput.getText().toString(), 1, searchCity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed runnables before the helper is destroyed, so none can call
        // searchPoi afterwards.
        handler.removeCallbacksAndMessages(null);
        locationHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.location_title_tv:
                Intent intent = new Intent(this, ChoiseCityListActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.mIv_search:
                // Same page-one, replace-mode search as the keyboard search key.
                if (searchInput.getText().toString().length() > 0) {
                    appendMode = false;
                    searchPoi(null, searchInput.getText().toString(), 1, searchCity);
                }
                break;
        }
    }

    /**
     * These interface methods do nothing; paging runs through refreshView's listener.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }
}
