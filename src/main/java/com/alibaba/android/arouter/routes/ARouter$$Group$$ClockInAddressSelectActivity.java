/*
 * Registers ClockInAddressSelectActivity as the activity destination of one route key, with one
 * declared extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.ClockInAddressSelectActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ClockInAddressSelectActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "CLOCK_IN_LOCATION" is typed 10, the TypeKind ordinal for Parcelable, so the router treats
    // that extra as a Parcelable value.
    atlas.put("/ClockInAddressSelectActivity/service", RouteMeta.build(RouteType.ACTIVITY, ClockInAddressSelectActivity.class, "/clockinaddressselectactivity/service", "clockinaddressselectactivity", new HashMap<String, Integer>() {{put("CLOCK_IN_LOCATION", 10); }}, -1, Integer.MIN_VALUE));
  }
}
