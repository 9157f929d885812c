/*
 * Adds one activity route, for DualInfoActivity, to the route map handed in by the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.business.dualselect.DualInfoActivity;

import java.util.Map;

public class ARouter$$Group$$DualInfoActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the class object and strings are stored; this call does not instantiate
    // DualInfoActivity and declares no typed extras.
    atlas.put("/DualInfoActivity/service", RouteMeta.build(RouteType.ACTIVITY, DualInfoActivity.class, "/dualinfoactivity/service", "dualinfoactivity", null, -1, Integer.MIN_VALUE));
  }
}
