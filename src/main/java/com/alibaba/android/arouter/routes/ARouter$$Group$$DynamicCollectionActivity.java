/*
 * Puts a single entry into the route map, sending the key "/DynamicCollectionActivity/service" to
 * DynamicCollectionActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicCollectionActivity;

import java.util.Map;

public class ARouter$$Group$$DynamicCollectionActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "dynamiccollectionactivity" is the lower-cased first path segment; null is passed
    // because no extras are typed.
    atlas.put("/DynamicCollectionActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicCollectionActivity.class, "/dynamiccollectionactivity/service", "dynamiccollectionactivity", null, -1, Integer.MIN_VALUE));
  }
}
