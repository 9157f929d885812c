/*
 * Maps this module's seven group names to their group classes, so the router can load each group's
 * routes on first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulelive implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key names one group; its value's loadInto adds that group's RouteMeta entries.
    routes.put("CreateLiveListActivity", ARouter$$Group$$CreateLiveListActivity.class);
    routes.put("LiveCalendarActivity", ARouter$$Group$$LiveCalendarActivity.class);
    routes.put("LiveCenterActivity", ARouter$$Group$$LiveCenterActivity.class);
    routes.put("LiveEndActivity", ARouter$$Group$$LiveEndActivity.class);
    routes.put("LiveInfoActivity", ARouter$$Group$$LiveInfoActivity.class);
    routes.put("LiveInfoEditActivity", ARouter$$Group$$LiveInfoEditActivity.class);
    // live_module is the group that carries the LiveRouterProvider provider route.
    routes.put("live_module", ARouter$$Group$$live_module.class);
  }
}
