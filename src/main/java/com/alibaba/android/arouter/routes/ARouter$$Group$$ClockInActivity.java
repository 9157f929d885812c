/*
 * Puts one entry into the route map passed in, binding "/ClockInActivity/service" to
 * ClockInActivity in group "clockinactivity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.ClockInActivity;

import java.util.Map;

public class ARouter$$Group$$ClockInActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // null means no extras are typed for injection; priority -1 and extra Integer.MIN_VALUE fill
    // the last two arguments.
    atlas.put("/ClockInActivity/service", RouteMeta.build(RouteType.ACTIVITY, ClockInActivity.class, "/clockinactivity/service", "clockinactivity", null, -1, Integer.MIN_VALUE));
  }
}
