/*
 * Adds a single activity route for ClockInListActivity to the router's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.ClockInListActivity;

import java.util.Map;

public class ARouter$$Group$$ClockInListActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Calling loadInto twice on the same map does no harm, because put replaces the entry under
    // the same key with a new RouteMeta holding the same values.
    atlas.put("/ClockInListActivity/service", RouteMeta.build(RouteType.ACTIVITY, ClockInListActivity.class, "/clockinlistactivity/service", "clockinlistactivity", null, -1, Integer.MIN_VALUE));
  }
}
