/*
 * Registers CompanyActivity under one route key in the caller's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.hall.mine.CompanyActivity;

import java.util.Map;

public class ARouter$$Group$$CompanyActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extra types are declared (null). The values -1 and Integer.MIN_VALUE go into the priority
    // and extra arguments of RouteMeta.build.
    atlas.put("/CompanyActivity/service", RouteMeta.build(RouteType.ACTIVITY, CompanyActivity.class, "/companyactivity/service", "companyactivity", null, -1, Integer.MIN_VALUE));
  }
}
