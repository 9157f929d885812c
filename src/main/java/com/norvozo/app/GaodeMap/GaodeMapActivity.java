/*
 * Lets the user pick a place on an AMap 2D map and return it to the caller. When the launching
 * intent carries a nonzero latitude, it instead shows that fixed place with a marker and offers
 * navigation in an external map app. In picking mode, a location fix, an unsuppressed finished
 * camera move or the locate button starts a 1000 m nearby POI search around a centre point, and
 * typed text starts a keyword search. Both kinds go through searchPoi, and onPoiSearched routes
 * each asynchronous result by the isNearbySearch flag set on the latest call. The shared fields
 * pageNum, isLoadingMore, isRefreshing and ignoreCameraChange decide whether a result page
 * replaces or extends a list, and whether a camera move triggers a new search.
 */
package com.norvozo.app.GaodeMap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvozo.app.Dialog.MapChooseDialog;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.KeyboardUtils2;
import com.norvozo.app.utils.PullToRefreshAndPushToLoadView6;
import com.tool.common.util.AppContext;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own POI search listener, map location source, location listener, click handler and
 * map-chooser callback, so every asynchronous answer lands on methods of this class.
 */
public class GaodeMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, LocationSource, AMapLocationListener, View.OnClickListener, MapChooseDialog.OnMapChooseListener {

    private MapView mapView = null;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;

    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    private EditText searchInput;
    private TextView locationText;
    private FrameLayout bottomLayout;
    private ListView nearbyList;
    private ListView searchList;
    private TextView cancelButton;
    private LinearLayout searchLayout;
    private LinearLayout locationTipLayout;
    private FrameLayout bottomPanel;
    private TextView addressText;
    private TextView addressDetailText;
    private TextView selectMapButton;
    private PullToRefreshAndPushToLoadView6 nearbyRefreshView;
    private PullToRefreshAndPushToLoadView6 poiListRefreshView;
    private LinearLayout pullRefreshLayout;
    private ImageView locateButton;

    private NearbyPoiAdapter nearbyAdapter;
    private SearchPoiAdapter searchResultAdapter;
    /**
     * Rows of the nearby list; cleared on each fresh nearby result and extended on load-more, and
     * its first entry becomes the selection after a fresh search.
     */
    private List<PoiItem> nearbyPois = new ArrayList();
    /**
     * Rows of the keyword list, managed like nearbyPois but only filled while the search box still
     * holds text.
     */
    private List<PoiItem> searchPois = new ArrayList();
    /**
     * Read from the intent only in viewing mode; otherwise it stays 0.
     */
    private double longitude = 0;
    /**
     * Taken from the intent extra: 0 selects picking mode and any other value selects viewing
     * mode, where it is also the navigation destination.
     */
    private double latitude = 0.0;
    /**
     * Device position from a location fix in viewing mode, used as the navigation origin.
     */
    private double currentLatitude = 0.0;
    private double currentLongitude = 0.0;
    /**
     * Name of the current selection; emptied whenever a search returns no rows.
     */
    private String selectedPoiName = "";
    /**
     * Set by searchPoi for the latest request and read by onPoiSearched to route that request's
     * result; it also gates the camera listener.
     */
    private boolean isNearbySearch;
    /**
     * Centre of the last nearby search, reused by pull-to-refresh and load-more.
     */
    private LatLonPoint centerPoint;
    /**
     * Coordinates sent back by the confirm button; null until a fix, a result or a tap sets it.
     */
    private LatLng selectedLatLng;
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    /**
     * City that limits keyword queries; cleared before a search from a new centre so that query is
     * not tied to the previous city.
     */
    private String cityName = "";
    /**
     * One-based page number sent with each query; reset to 1 for every fresh search and raised by
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Set by nearby pull-to-refresh and by tapping a keyword result, so the next fresh nearby
     * result keeps selectedPoiItem at the top.
     */
    private boolean isRefreshing;
    /**
     * True while the pending request is a further page, so its rows are appended instead of
     * replacing the list.
     */
    private boolean isLoadingMore;
    /**
     * While true, the next finished camera move only clears this flag instead of searching. It
     * starts true, is set before the camera jumps to a tapped nearby row, and is cleared whenever
     * a search returns rows.
     */
    private boolean ignoreCameraChange = true;
    /**
     * Keyword result the user tapped, pinned at the head of the next refreshed nearby list and
     * dropped on the next fresh nearby search that is not a refresh.
     */
    private PoiItem selectedPoiItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gaodemap);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView's own onCreate must run before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        // Views are bound first because initMap and setListener both use them.
        initView();
        // Read before initMap because initMap chooses the mode from this value.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        initMap();
        setListener();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // A zero latitude means no place was passed in, so picking mode is set up with search,
        // lists and a confirm button. The button's label depends on whether the caller sent the
        // publishactivity extra.
        if (latitude == 0){
            setTitleText(getString(R.string.choose_location));
            if (getIntent().hasExtra("publishactivity")){
                setRightText(getString(R.string.ok));
            }else {
                setRightText(getString(R.string.button_send));
            }
            setSearchViewVisible(true);

            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                public void onCameraChange(CameraPosition position) {


                }
                // When the user stops moving the map in nearby mode, a search runs around the new
                // centre from page 1 with no city. A move flagged by ignoreCameraChange only
                // clears the flag, so the move after it searches again.
                public void onCameraChangeFinish(CameraPosition position) {
                    if(isNearbySearch) {
                        if (!ignoreCameraChange) {
                            cityName = "";
                            selectedLatLng = position.target;
                            centerPoint = new LatLonPoint(selectedLatLng.latitude, selectedLatLng.longitude);
                            pageNum = 1;
                            isLoadingMore = false;
                            searchPoi(centerPoint, "");
                        } else {
                            ignoreCameraChange = false;
                        }
                    }
                }
            });
            // Both pull views are reset so neither list starts in a refreshing state.
            nearbyRefreshView.resetState();
            nearbyRefreshView.finishRefresh();
            poiListRefreshView.finishRefresh();
            poiListRefreshView.resetState();
            // This view pages the nearby results around centerPoint. finishRefresh and
            // finishLoadMore run at once, so the indicator closes before the asynchronous result
            // arrives.
            poiListRefreshView.setOnRefreshAndLoadMoreListener(new PullToRefreshAndPushToLoadView6.OnRefreshAndLoadMoreListener() {
                @Override
                public void onRefresh() {
                    isLoadingMore = false;
                    isRefreshing = true;
                    pageNum = 1;
                    poiListRefreshView.finishRefresh();
                    searchPoi(centerPoint,"");
                }

                @Override
                public void onLoadMore() {
                    isLoadingMore = true;
                    // Example: after the first page (pageNum 1, rows 1 to 10), this asks for page
                    // 2, rows 11 to 20, which onPoiSearched appends because isLoadingMore is true.
                    pageNum++;
                    poiListRefreshView.finishLoadMore();
                    searchPoi(centerPoint,"");
                }
            });
            // This view pages keyword results for the text now in the search box; passing no point
            // keeps searchPoi in keyword mode.
            nearbyRefreshView.setOnRefreshAndLoadMoreListener(new PullToRefreshAndPushToLoadView6.OnRefreshAndLoadMoreListener() {
                @Override
                public void onRefresh() {
                    isLoadingMore = false;
                    pageNum = 1;
                    nearbyRefreshView.finishRefresh();
                    searchPoi(null,searchInput.getText().toString());
                }

                @Override
                public void onLoadMore() {
                    isLoadingMore = true;
                    pageNum++;
                    nearbyRefreshView.finishLoadMore();
                    searchPoi(null,searchInput.getText().toString());
                }
            });

        }else{
            // Viewing mode shows the passed place with its address and a marker, and hides every
            // picking control.
            setTitleText(getString(R.string.attach_location));
            setSearchViewVisible(false);
            longitude = getIntent().getDoubleExtra("longitude",0);
            String address = getIntent().getStringExtra("address");
            LatLng  mDiscernLatLng = new LatLng(latitude,longitude);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(mDiscernLatLng));
            addressText.setText(address);
            addressDetailText.setText(address);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(latitude,longitude));
            markerOption.title(address).snippet(address);
            markerOption.draggable(true);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_gcoding)));
            aMap.addMarker(markerOption);
        }
        // Both modes use this activity as location source; enabling my-location makes the map call
        // activate, which requests one fix.
        aMap.setLocationSource(this);
        // zoomTo changes only the zoom, so any centre set above is kept.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18.0f));
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        // Colours are ARGB: a half-transparent outline and a much fainter fill around the position
        // dot.
        myLocationStyle.strokeColor(0x7F0070D9);
        myLocationStyle.radiusFillColor(0x130070D9);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
    }
    /**
     * Collects the name of every installed package and checks for an exact match; a null package
     * list yields false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        List<PackageInfo> packinfos = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packinfos != null) {
            for (int i = 0; i < packinfos.size(); i++) {
                packageNames.add(packinfos.get(i).packageName);
            }
        }
        return packageNames.contains(packagename);
    }
    /**
     * 调用百度地图app进行路线导航
     */
    private void openBaiduMapNavigation() {
        Intent intent = null;
        try {
            if (isAppInstalled(this, "com.baidu.BaiduMap")) {
                // The origin is the device fix stored in onLocationChanged and the destination is
                // the passed latitude and longitude; only the destination name is URI-encoded. A
                // URISyntaxException from parsing leaves the method without launching anything or
                // showing a message.
                intent = Intent.getIntent("intent://map/direction?" +
                        "origin=latlng:" + currentLatitude + "," + currentLongitude + "|name:" + selectedPoiName + //起点
                        "&destination=latlng:" + latitude + "," + longitude +
                        "|name:" + Uri.encode(addressDetailText.getText().toString()) + //终点
                        "&mode=driving&src=yourCompanyName|yourAppName#Intent;" +
                        "scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent); //启动調用
            } else {//未安装
                Toast.makeText(this, getString(R.string.not_install_baidumap), Toast.LENGTH_LONG).show();
            }
        } catch (URISyntaxException e) {
        }
    }
    /**
     * 调用高德地图app进行路线导航
     */
    private void openGaodeMapNavigation() {
        Intent intent = null;
        try {
            if (isAppInstalled(this, "com.autonavi.minimap")) {
                // Parses an app-scheme URI carrying the destination name, latitude and longitude;
                // when the target package is missing, only a toast is shown.
                intent = Intent.getIntent("androidamap://navi?" +"sourceApplication= com.emart.friendbang&poiname=" + Uri.encode(addressDetailText.getText().toString()) + "&lat=" + latitude + "&lon=" + longitude + "&dev=1&style=2");
                startActivity(intent); //启动調用
            } else {//未安装
                Toast.makeText(this, getString(R.string.not_install_gaodemap), Toast.LENGTH_LONG).show();
            }
        } catch (URISyntaxException e) {
        }
    }


    /**
     * Starts one asynchronous POI query for page pageNum of 10 rows, and the answer arrives in
     * onPoiSearched. With a point, it searches within 1000 m of it and marks the request as
     * nearby; without one, it is a keyword search limited to cityName. Callers set pageNum and
     * isLoadingMore before calling.
     */
    private void searchPoi(LatLonPoint latLonPoint,String keyword) {

        poiQuery = new PoiSearch.Query(keyword, "", cityName);
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(pageNum);

        try {
            poiSearch = new PoiSearch(this, poiQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Returns without sending a request when the field holds no PoiSearch.
        if (poiSearch == null) {
            return;
        }
        if (latLonPoint != null) {
            // Recorded before the asynchronous call so onPoiSearched sends the answer to the right
            // list; a later call overwrites it, so routing follows the latest request.
            isNearbySearch = true;
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint,
                    1000));
        }else{
            isNearbySearch = false;
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * Switches between the picking widgets (the confirm button from getRight, search bar, centre
     * tip, lists and locate button) and the read-only address panel; each of these views is shown
     * in exactly one of the two states.
     */
    private void setSearchViewVisible(boolean visible) {
        if (visible){
            getRight().setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            locationTipLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            locateButton.setVisibility(View.VISIBLE);
            bottomPanel.setVisibility(View.GONE);
        }else{
            getRight().setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            locationTipLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            locateButton.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is created once; later calls, except load-more, reset the highlight to the first
     * row, which matches the first entry that onPoiSearched makes the selection.
     */
    private void showNearbyPois() {
        if (nearbyAdapter == null) {
            nearbyList.setVisibility(View.VISIBLE);
            nearbyAdapter = new NearbyPoiAdapter(this, nearbyPois);
            nearbyList.setAdapter(nearbyAdapter);
        } else {
            if (!isLoadingMore) {
                nearbyAdapter.setSelectedPosition(0);
            }
            nearbyAdapter.setData(nearbyPois);
            nearbyAdapter.notifyDataSetChanged();
        }
        // The click listener is attached only when there are rows.
        if (nearbyPois.size() > 0)
            nearbyAdapter.setOnItemClickListener(new NearbyPoiAdapter.OnNearbyPoiClickListener() {
                @Override
                public void onItemClick(PoiItem poiItem, int position) {
                    // Suppresses the search that the following camera move would start, so the
                    // list and its highlight stay as they are.
                    ignoreCameraChange = true;
                    cityName = poiItem.getCityName();
                    selectedLatLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    selectedPoiName = poiItem.getTitle();
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(selectedLatLng));
                    locationText.setText(poiItem.getTitle());
                    nearbyAdapter.setSelectedPosition(position);
                    nearbyAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Shows the keyword-result panel, creating the adapter once and refreshing it afterwards, and
     * attaches a listener that turns a tapped result into the selection.
     */
    private void showSearchResults() {
        if (searchResultAdapter == null) {
            pullRefreshLayout.setVisibility(View.VISIBLE);
            searchResultAdapter = new SearchPoiAdapter(this, searchPois);
            searchList.setAdapter(searchResultAdapter);
        } else {
            pullRefreshLayout.setVisibility(View.VISIBLE);
            searchResultAdapter.setData(searchPois);
            searchResultAdapter.notifyDataSetChanged();
        }
        searchResultAdapter.setOnItemClickListener(new SearchPoiAdapter.OnSearchPoiClickListener() {
            @Override
            public void onItemClick(PoiItem poiItem, int position) {
                // A tapped result becomes the map centre and selection, closes the search panel
                // and re-enables map dragging. isNearbySearch, isRefreshing and selectedPoiItem
                // make the next nearby list start with this item unless its first row already has
                // the same title.
                KeyboardUtils2.hideKeyboard(GaodeMapActivity.this, searchInput);
                aMap.getUiSettings().setScrollGesturesEnabled(true);
                cityName = poiItem.getCityName();
                isNearbySearch = true;
                selectedLatLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(selectedLatLng));
                selectedPoiName = poiItem.getTitle();
                cancelButton.setVisibility(View.GONE);
                pullRefreshLayout.setVisibility(View.GONE);
                // Clearing the text also fires the text watcher's empty branch, which empties the
                // keyword rows.
                searchInput.setText("");
                selectedPoiItem = poiItem;
                isRefreshing = true;
            }
        });
    }


    /**
     * Binds layout views to fields; this must run before initMap and setListener.
     */
    private void initView() {
        searchInput = (EditText) findViewById(R.id.etMLCityPoi);
        locationText = (TextView) findViewById(R.id.tvShowLocation);
        ImageView locationTipImage = (ImageView) findViewById(R.id.ivLocationTip);
        RelativeLayout bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        bottomLayout = (FrameLayout) findViewById(R.id.bottom_layout);
        ImageView progressBar = (ImageView) findViewById(R.id.ivMLPLoading);
        nearbyList = (ListView) findViewById(R.id.lvPoiList);
        searchList = (ListView) findViewById(R.id.lvMLCityPoi);
        cancelButton = (TextView) findViewById(com.luck.picture.lib.R.id.tv_cancel);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        locationTipLayout = (LinearLayout) findViewById(R.id.llLocationTipMain);
        bottomPanel = (FrameLayout) findViewById(R.id.bottom_layout_layout);
        addressText = (TextView) findViewById(R.id.tv_address);
        addressDetailText = (TextView) findViewById(R.id.tv_address_detail);
        selectMapButton = (TextView) findViewById(R.id.select_map_button);
        nearbyRefreshView = (PullToRefreshAndPushToLoadView6) findViewById(R.id.mLv_near);
        poiListRefreshView = (PullToRefreshAndPushToLoadView6) findViewById(R.id.mLv_PoiList);
        pullRefreshLayout = (LinearLayout) findViewById(R.id.ll_pullrefresh);
        locateButton = (ImageView) findViewById(R.id.ibMLLocate);
    }



    private void setListener() {
        cancelButton.setOnClickListener(this);
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        selectMapButton.setOnClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit starts a fresh keyword search from page 1 and locks map
                // dragging so the centre stays put while results show. Clearing the box unlocks
                // dragging and empties the keyword list.
                if (!StringUtils.isEmpty(s.toString())) {
                    isLoadingMore = false;
                    pageNum = 1;
                    aMap.getUiSettings().setScrollGesturesEnabled(false);
                    cancelButton.setVisibility(View.VISIBLE);
                    searchPoi(null,s.toString());
                } else {
                    aMap.getUiSettings().setScrollGesturesEnabled(true);
                    if (searchResultAdapter != null) {
                        searchResultAdapter.getData().clear();
                        searchResultAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter searches the trimmed text from page 1 and is consumed even when the text
                // is empty, so the key never reaches the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String searchText = searchInput.getText().toString().trim();
                    if (!(StringUtils.isEmpty(searchText.toString()))) {
                        isLoadingMore = false;
                        pageNum = 1;
                        searchPoi(null,searchText.toString());
                    }
                    return true;
                }
                return false;
            }
        });
        locateButton.setOnClickListener(this);
    }
    @Override
    public void activate(OnLocationChangedListener listener){
        mListener = listener;
        if (mLocationClient == null) {
            try {
                // Privacy consent for the location and search SDKs is recorded before the client
                // is built. The client constructor can throw, and when it does the method returns
                // without locating.
                AMapLocationClient.updatePrivacyShow(AppContext.getContext(),true,true);
                AMapLocationClient.updatePrivacyAgree(AppContext.getContext(),true);
                ServiceSettings.updatePrivacyShow(AppContext.getContext(),true,true);
                ServiceSettings.updatePrivacyAgree(AppContext.getContext(),true);
                mLocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mLocationClient == null){
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            // With a single fix, onLocationChanged runs once per activation, which is what
            // triggers the first nearby search in picking mode.
            mLocationOption.setOnceLocation(true);//只定位一次。
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            // 设置定位参数
            mLocationOption.setNeedAddress(true);// 显示地址
            mLocationClient.startLocation();// 启动定位
        }
    }

    @Override
    public void deactivate(){
        mListener = null;
        if(mLocationClient != null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                if (latitude == 0){
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    cityName = amapLocation.getCity();
                    centerPoint = new LatLonPoint(amapLocation.getLatitude(),amapLocation.getLongitude());
                    searchPoi(centerPoint,"");
                }else{
                    currentLatitude = amapLocation.getLatitude();//获取纬度
                    currentLongitude = amapLocation.getLongitude();
                }
                selectedPoiName = amapLocation.getPoiName();
                selectedLatLng = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
            } else {
                amapLocation.getErrorInfo();
            }
        }

    }


    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result.getPois().size() > 0){
                // Rows arrived, so later camera moves may search again.
                ignoreCameraChange = false;
                if (isNearbySearch){
                    // A fresh nearby result restarts the list. After a refresh the pinned item
                    // stays first: with selectedPoiItem titled A, results B and C give A, B, C,
                    // while results A and D give just A, D. A plain new search drops the pin.
                    if (!isLoadingMore){
                        nearbyPois.clear();
                        if (isRefreshing ){
                            if(selectedPoiItem != null && !result.getPois().get(0).getTitle().equals(selectedPoiItem.getTitle())){
                                nearbyPois.add(selectedPoiItem);
                            }
                            isRefreshing = false;
                        }else{
                            selectedPoiItem = null;
                        }
                    }
                    nearbyPois.addAll(result.getPois());
                    // On a fresh search the first entry becomes the selection (city, name,
                    // coordinates) that the confirm button returns.
                    if (!isLoadingMore) {
                        cityName =nearbyPois.get(0).getCityName() ;
                        selectedPoiName = nearbyPois.get(0).getTitle();
                        locationText.setText(nearbyPois.get(0).getTitle());
                        selectedLatLng = new LatLng(nearbyPois.get(0).getLatLonPoint().getLatitude(), nearbyPois.get(0).getLatLonPoint().getLongitude());
                    }

                    showNearbyPois();
                }else {
                    // A keyword answer is used only while the box still has text, because the box
                    // may be cleared before the answer arrives. The first row's city then limits
                    // later keyword queries.
                    if (!StringUtils.isEmpty(searchInput.getText().toString())){
                        if (!isLoadingMore){
                            searchPois.clear();
                        }
                        searchPois.addAll(result.getPois());
                        this.cityName = searchPois.get(0).getCityName();
                        showSearchResults();
                    }
                }
            }else{
                // With no rows, load-more just ends the list, a fresh keyword search falls back to
                // nearby mode with a toast, and a fresh nearby search clears the label. The
                // selected name is emptied in each case.
                if (isLoadingMore){
                    Toast.makeText(this, getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                }else{
                    if (!isNearbySearch) {
                        isNearbySearch = true;
                        Toast.makeText(this, getString(R.string.no_dates), Toast.LENGTH_SHORT).show();
                    }else {
                        locationText.setText("");
                    }
                }
                selectedPoiName = "";
            }
        }else {
            // On failure, a keyword search closes its panel and clears the input; a failed nearby
            // search leaves the screen unchanged.
            if (!isNearbySearch){
                cancelButton.setVisibility(View.GONE);
                pullRefreshLayout.setVisibility(View.GONE);
                searchInput.setText("");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView and location client are released together with the activity.
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs these lifecycle calls forwarded to keep its rendering in step with the
        // activity.
        mapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle that onCreate later hands back
        // to it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.luck.picture.lib.R.id.tv_cancel:
                // Cancel leaves search: map dragging returns, finished camera moves search nearby
                // again, and clearing the text empties the keyword list through the watcher.
                KeyboardUtils2.hideKeyboard(GaodeMapActivity.this, searchInput);
                aMap.getUiSettings().setScrollGesturesEnabled(true);
                isNearbySearch = true;
                cancelButton.setVisibility(View.GONE);
                pullRefreshLayout.setVisibility(View.GONE);
                searchInput.setText("");
                return;
            case R.id.left_tv:
                KeyboardUtils2.hideKeyboard(GaodeMapActivity.this, searchInput);
                finish();
                return;
            case R.id.right_tv:
                // With no coordinates yet (no fix, no result and no tap), nothing can be returned,
                // so only a toast is shown.
                if (selectedLatLng == null) {
                    Toast.makeText(this, getString(R.string.connection_failed_try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The result reuses the launching intent, adding latitude, longitude, cityName and
                // address extras.
                Intent intent = getIntent();
                intent.putExtra("latitude", selectedLatLng.latitude);
                intent.putExtra("longitude", selectedLatLng.longitude);
                intent.putExtra("cityName",cityName);
                // The address is normally the label text. A selected name that contains the fixed
                // string below is replaced by a fixed name, and a null name by a fixed fallback.
                if (selectedPoiName != null) {
                    if (selectedPoiName.contains("示例省示例市示例区示例路1号")) {
                        intent.putExtra("address", "示例大厦");
                    } else {
                        intent.putExtra("address", locationText.getText().toString());
                    }
                } else {
                    intent.putExtra("address", "北京");
                }
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                return;
            case R.id.ibMLLocate:
                // Recentres on the coordinates stored by AppUtils and searches nearby from page 1
                // with no city. If either stored value is null or not a number, parsing throws and
                // the tap does nothing.
                try {
                    cityName = "";
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(AppUtils.getLatitude(this)), Double.parseDouble(AppUtils.getLongitude(this)))));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18.0f));
                    pageNum = 1;
                    isLoadingMore = false;
                    searchPoi(new LatLonPoint(Double.parseDouble(AppUtils.getLatitude(this)), Double.parseDouble(AppUtils.getLongitude(this))), "");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.select_map_button:
                // The dialog reports the choice back through onBaiduMapSelected or
                // onGaodeMapSelected.
                MapChooseDialog.newInstance(getString(R.string.baidu_Map), getString(R.string.Gaode_Map)).show(getSupportFragmentManager(),"map");
                break;
        }
    }

    @Override
    public void onBaiduMapSelected() {
        // Navigation uses the origin stored from the fix and the destination passed in for viewing
        // mode.
        openBaiduMapNavigation();
    }

    @Override
    public void onGaodeMapSelected() {
        openGaodeMapNavigation();
    }
}
