/*
 * Adds one activity route, for VerificationEntryActivity, to the route map passed to loadInto;
 * ARouter$$Root$$guopin maps the VerificationEntryActivity group key to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.business.nfccheckin.VerificationEntryActivity;

import java.util.Map;

public class ARouter$$Group$$VerificationEntryActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map is given, so no extras are declared for injection; the key is mixed-case
    // while the stored path and group are lower-cased.
    atlas.put("/VerificationEntryActivity/service", RouteMeta.build(RouteType.ACTIVITY, VerificationEntryActivity.class, "/verificationentryactivity/service", "verificationentryactivity", null, -1, -2147483648));
  }
}
