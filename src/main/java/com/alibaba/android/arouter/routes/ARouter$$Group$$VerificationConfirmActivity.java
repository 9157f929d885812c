/*
 * Adds one activity route, for VerificationConfirmActivity, to the route map passed to loadInto;
 * ARouter$$Root$$guopin maps the VerificationConfirmActivity group key to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.business.nfccheckin.VerificationConfirmActivity;

import java.util.Map;

public class ARouter$$Group$$VerificationConfirmActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap declares a single extra, nfc_confirm_data, with type code 9, used by
    // the router when injecting it into the activity; priority stays -1 and extra
    // Integer.MIN_VALUE, and the stored path and group are lower-cased.
    atlas.put("/VerificationConfirmActivity/service", RouteMeta.build(RouteType.ACTIVITY, VerificationConfirmActivity.class, "/verificationconfirmactivity/service", "verificationconfirmactivity", new java.util.HashMap<String, Integer>(){{put("nfc_confirm_data", 9); }}, -1, -2147483648));
  }
}
