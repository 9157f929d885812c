/*
 * Wraps the AMap location and search services. startLocation builds one client on its first call
 * and reuses it afterwards; each call gets a single fix, which, when good, is written to
 * preferences before the listener hears of it. saveLocation writes a place the user picked under
 * the same keys. prepareSearch sets the state that searchPoi and searchRegeocode read, so it must
 * be called before them. Results come back through callbacks, and destroy releases the client.
 */
package com.norvozo.app.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's position (one fix from the AMap location service, kept in the "AppInfo"
 * preferences where AppUtils reads it), and the place searches around a point.
 */
public class LocationHelper {

    public interface LocationListener {
        /**
         * Each default forwards to its second name, so a listener may override either
         * onLocationSuccess or onLocationChanged, and either onLocationFailed or onLocationFail.
         */
        default void onLocationSuccess(AMapLocation location) {
            onLocationChanged(location);
        }

        default void onLocationChanged(AMapLocation location) {
        }

        default void onLocationFailed(AMapLocation location) {
            onLocationFail(location);
        }

        default void onLocationFail(AMapLocation location) {
        }
    }

    public interface PoiSearchCallback {
        void onSuccess(PoiResult result, List<PoiItem> list);

        void onFailure();
    }

    public interface RegeocodeCallback {
        void onSuccess(RegeocodeResult result, List<PoiItem> list);

        void onFailure();
    }

    private final Context context;
    private AMapLocationClient client;
    private LocationListener listener;
    /**
     * center, keyword, page and city are the search state set by prepareSearch; until then keyword
     * and city are empty, page is 0 and center is null.
     */
    private LatLonPoint center;
    private String keyword = "";
    private int page;
    private String city = "";

    public LocationHelper(Context context) {
        // Holding the application context keeps the helper and its client from referencing a
        // screen; the given context is used only when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public void setOnLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    /** Asks for one fix; a good one is stored and told to the listener. */
    public void startLocation() {
        try {
            // Privacy consent is declared to the SDK on every call, before the client and the
            // search services are created.
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            ServiceSettings.updatePrivacyShow(context, true, true);
            ServiceSettings.updatePrivacyAgree(context, true);
            if (client == null) {
                client = new AMapLocationClient(context);
                AMapLocationClientOption option = new AMapLocationClientOption();
                // One fix per startLocation call, with the address fields that store reads.
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                client.setLocationOption(option);
                client.setLocationListener(location -> {
                    // The listener is read when the fix arrives, so one set after the start still
                    // hears it. With no listener, even a good fix is dropped and nothing is
                    // stored.
                    if (listener == null) {
                        return;
                    }
                    // Error code 0 means a successful fix; any other code, or a null location,
                    // goes to onLocationFailed with the location as given.
                    if (location != null && location.getErrorCode() == 0) {
                        store(location);
                        listener.onLocationSuccess(location);
                    } else {
                        listener.onLocationFailed(location);
                    }
                });
            }
            client.startLocation();
        } catch (Exception e) {
            if (listener != null) {
                // A failure to build or start the client is reported with a null location, so
                // listeners must handle null.
                listener.onLocationFailed(null);
            }
        }
    }

    private void store(AMapLocation l) {
        AppUtils.putString(context, "AppInfo", "Lat", String.valueOf(l.getLatitude()));
        AppUtils.putString(context, "AppInfo", "Lon", String.valueOf(l.getLongitude()));
        AppUtils.putString(context, "AppInfo", "City", l.getCity());
        AppUtils.putString(context, "AppInfo", "area", l.getDistrict());
    }

    public void stopLocation() {
        if (client != null) {
            // Stops updates but keeps the client, so startLocation can reuse it.
            client.stopLocation();
        }
    }

    public void destroy() {
        if (client != null) {
            client.onDestroy();
            // Cleared so a later startLocation builds a new client.
            client = null;
        }
    }

    /** Keeps the place the user picked as the current position. */
    public void saveLocation(String city, String name, String address, String detail, LatLng latLng,
                             String province, String district) {
        AppUtils.putString(context, "AppInfo", "City", city);
        AppUtils.putString(context, "AppInfo", "area", district);
        AppUtils.putString(context, "AppInfo", "province", province);
        AppUtils.putString(context, "AppInfo", "location_build_name", name);
        AppUtils.putString(context, "AppInfo", "address", address);
        AppUtils.putString(context, "AppInfo", "detailAddress", detail);
        // Without coordinates the earlier Lat and Lon stay, while the text keys are overwritten.
        if (latLng != null) {
            AppUtils.putString(context, "AppInfo", "Lat", String.valueOf(latLng.latitude));
            AppUtils.putString(context, "AppInfo", "Lon", String.valueOf(latLng.longitude));
        }
    }

    /** The point, keyword, page and city the next search uses. */
    public void prepareSearch(LatLonPoint center, String keyword, int page, String city) {
        this.center = center;
        this.keyword = keyword;
        this.page = page;
        this.city = city;
    }

    public void searchPoi(PoiSearchCallback callback) {
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
            // Results come in pages of 20, and page chooses which one.
            query.setPageSize(20);
            query.setPageNum(page);
            PoiSearch search = new PoiSearch(context, query);
            if (center != null) {
                // With a center, the search covers a 1000 m circle around it; without one, only
                // the keyword and city limit it.
                search.setBound(new PoiSearch.SearchBound(center, 1000));
            }
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int code) {
                    // 1000 is the SDK's success code; a null POI list becomes an empty one, so
                    // onSuccess always gets a list.
                    if (code == 1000 && result != null) {
                        callback.onSuccess(result, result.getPois() == null ? new ArrayList<>() : result.getPois());
                    } else {
                        callback.onFailure();
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int code) {
                }
            });
            search.searchPOIAsyn();
        } catch (Exception e) {
            callback.onFailure();
        }
    }

    public void searchRegeocode(RegeocodeCallback callback) {
        try {
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    if (code == 1000 && result != null && result.getRegeocodeAddress() != null) {
                        List<PoiItem> pois = result.getRegeocodeAddress().getPois();
                        callback.onSuccess(result, pois == null ? new ArrayList<>() : pois);
                    } else {
                        callback.onFailure();
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {
                }
            });
            // Looks up the address and nearby places within 1000 m of the prepared center, given
            // in AMap coordinates; keyword, page and city play no part here.
            search.getFromLocationAsyn(new RegeocodeQuery(center, 1000, GeocodeSearch.AMAP));
        } catch (Exception e) {
            // Exceptions raised while setting up or sending the search end in onFailure instead of
            // propagating.
            callback.onFailure();
        }
    }
}
