/*
 * Registers one route, mapping the key "/AccountSwitchActivity/service" to AccountSwitchActivity
 * as an activity destination so the router can resolve that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.hall.mine.AccountSwitchActivity;

import java.util.Map;

public class ARouter$$Group$$AccountSwitchActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry under this key; null is passed because no parameter types
    // are declared.
    atlas.put("/AccountSwitchActivity/service", RouteMeta.build(RouteType.ACTIVITY, AccountSwitchActivity.class, "/accountswitchactivity/service", "accountswitchactivity", null, -1, Integer.MIN_VALUE));
  }
}
