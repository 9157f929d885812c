package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tool.common.ui.activity.EmptyActivity;

import java.util.Map;

public class ARouter$$Group$$EmptyActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // EmptyActivity lives under com.tool.common rather than the norvozo packages, yet it registers
    // its route the same way as the others.
    atlas.put("/EmptyActivity/service", RouteMeta.build(RouteType.ACTIVITY, EmptyActivity.class, "/emptyactivity/service", "emptyactivity", null, -1, Integer.MIN_VALUE));
  }
}
