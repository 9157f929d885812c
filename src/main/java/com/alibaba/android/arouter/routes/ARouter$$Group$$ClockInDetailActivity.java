/*
 * Maps one route key to ClockInDetailActivity in the atlas the caller supplies; the entry has no
 * typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.ClockInDetailActivity;

import java.util.Map;

public class ARouter$$Group$$ClockInDetailActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the path and group in RouteMeta are lower-case, so a
    // get on this map must use the key's exact case.
    atlas.put("/ClockInDetailActivity/service", RouteMeta.build(RouteType.ACTIVITY, ClockInDetailActivity.class, "/clockindetailactivity/service", "clockindetailactivity", null, -1, Integer.MIN_VALUE));
  }
}
