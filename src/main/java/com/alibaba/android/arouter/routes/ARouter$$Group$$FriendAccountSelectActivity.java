/*
 * Registers FriendAccountSelectActivity under one route key in the map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.im.FriendAccountSelectActivity;

import java.util.Map;

public class ARouter$$Group$$FriendAccountSelectActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the RouteMeta path and group are lower-case; null is
    // passed because no parameter types are declared.
    atlas.put("/FriendAccountSelectActivity/service", RouteMeta.build(RouteType.ACTIVITY, FriendAccountSelectActivity.class, "/friendaccountselectactivity/service", "friendaccountselectactivity", null, -1, Integer.MIN_VALUE));
  }
}
