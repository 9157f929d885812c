/*
 * Puts one route into the caller's map, binding "/DynamicTopicCollectionActivity/service" to
 * DynamicTopicCollectionActivity as an activity destination.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicTopicCollectionActivity;

import java.util.Map;

public class ARouter$$Group$$DynamicTopicCollectionActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path and group are lower-case, unlike the map key; null is passed because no
    // typed extras are declared.
    atlas.put("/DynamicTopicCollectionActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicTopicCollectionActivity.class, "/dynamictopiccollectionactivity/service", "dynamictopiccollectionactivity", null, -1, Integer.MIN_VALUE));
  }
}
