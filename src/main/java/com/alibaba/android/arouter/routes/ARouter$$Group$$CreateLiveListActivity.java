/*
 * Binds the key "/CreateLiveListActivity/service" to CreateLiveListActivity as an activity route
 * in group "createlivelistactivity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_live.activity.CreateLiveListActivity;

import java.util.Map;

public class ARouter$$Group$$CreateLiveListActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas must be non-null; the method writes one entry and returns nothing, so the caller
    // reads the result from the map.
    atlas.put("/CreateLiveListActivity/service", RouteMeta.build(RouteType.ACTIVITY, CreateLiveListActivity.class, "/createlivelistactivity/service", "createlivelistactivity", null, -1, Integer.MIN_VALUE));
  }
}
