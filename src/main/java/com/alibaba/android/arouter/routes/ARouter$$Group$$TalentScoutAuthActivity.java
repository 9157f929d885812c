/*
 * Adds one activity route, for TalentScoutAuthActivity, to the route map passed to loadInto;
 * ARouter$$Root$$modulemine maps the TalentScoutAuthActivity group key to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.TalentScoutAuthActivity;

import java.util.Map;

public class ARouter$$Group$$TalentScoutAuthActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the stored path and group are lower-cased; there are
    // no parameter types, the priority is -1, and extra is Integer.MIN_VALUE.
    atlas.put("/TalentScoutAuthActivity/service", RouteMeta.build(RouteType.ACTIVITY, TalentScoutAuthActivity.class, "/talentscoutauthactivity/service", "talentscoutauthactivity", null, -1, -2147483648));
  }
}
