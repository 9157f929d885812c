/*
 * Puts a single entry into the route map, resolving "/HomeEventPlanActivity/service" to
 * HomeEventPlanActivity as an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.base.web.HomeEventPlanActivity;

import java.util.Map;

public class ARouter$$Group$$HomeEventPlanActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "homeeventplanactivity" equals the path's first segment. null means no typed
    // extras, and -1 and Integer.MIN_VALUE fill priority and extra.
    atlas.put("/HomeEventPlanActivity/service", RouteMeta.build(RouteType.ACTIVITY, HomeEventPlanActivity.class, "/homeeventplanactivity/service", "homeeventplanactivity", null, -1, Integer.MIN_VALUE));
  }
}
