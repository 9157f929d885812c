/*
 * Registers ExpressLetterCollectActivity under one route key in the router's atlas, with no typed
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.hall.talent.ExpressLetterCollectActivity;

import java.util.Map;

public class ARouter$$Group$$ExpressLetterCollectActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string matches the path's first segment, "expresslettercollectactivity"; -1 and
    // Integer.MIN_VALUE fill the priority and extra arguments of the built RouteMeta.
    atlas.put("/ExpressLetterCollectActivity/service", RouteMeta.build(RouteType.ACTIVITY, ExpressLetterCollectActivity.class, "/expresslettercollectactivity/service", "expresslettercollectactivity", null, -1, Integer.MIN_VALUE));
  }
}
