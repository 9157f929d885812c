/*
 * Maps the route key "/DynamicSearchActivity/service" to DynamicSearchActivity in the atlas
 * supplied by the router.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicSearchActivity;

import java.util.Map;

public class ARouter$$Group$$DynamicSearchActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // null extras means nothing is typed for injection here; priority -1 and extra
    // Integer.MIN_VALUE complete the RouteMeta.
    atlas.put("/DynamicSearchActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicSearchActivity.class, "/dynamicsearchactivity/service", "dynamicsearchactivity", null, -1, Integer.MIN_VALUE));
  }
}
