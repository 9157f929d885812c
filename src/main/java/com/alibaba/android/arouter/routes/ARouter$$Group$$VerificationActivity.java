/*
 * Adds one activity route, for VerificationActivity, to the route map passed to loadInto;
 * ARouter$$Root$$guopin maps the VerificationActivity group key to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.business.nfccheckin.VerificationActivity;

import java.util.Map;

public class ARouter$$Group$$VerificationActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap declares one extra, interview_arrangement_group, with type code 9,
    // which the router uses when injecting that extra; the path and group are stored lower-cased,
    // unlike the key.
    atlas.put("/VerificationActivity/service", RouteMeta.build(RouteType.ACTIVITY, VerificationActivity.class, "/verificationactivity/service", "verificationactivity", new java.util.HashMap<String, Integer>(){{put("interview_arrangement_group", 9); }}, -1, -2147483648));
  }
}
