/*
 * Registers a single activity route, sending one key to DynamicTopListActivity within group
 * "dynamictoplistactivity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicTopListActivity;

import java.util.Map;

public class ARouter$$Group$$DynamicTopListActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // If an entry under this key is already in the same map, this put replaces it.
    atlas.put("/DynamicTopListActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicTopListActivity.class, "/dynamictoplistactivity/service", "dynamictoplistactivity", null, -1, Integer.MIN_VALUE));
  }
}
