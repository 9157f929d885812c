/*
 * Adds a single activity route that resolves "/FollowActivity/service" to FollowActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.FollowActivity;

import java.util.Map;

public class ARouter$$Group$$FollowActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The put writes exactly one entry. No parameters are typed (null), and priority and extra
    // take -1 and Integer.MIN_VALUE.
    atlas.put("/FollowActivity/service", RouteMeta.build(RouteType.ACTIVITY, FollowActivity.class, "/followactivity/service", "followactivity", null, -1, Integer.MIN_VALUE));
  }
}
