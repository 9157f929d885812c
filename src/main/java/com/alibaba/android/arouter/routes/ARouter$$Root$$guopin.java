/*
 * Maps this module's 21 group names to their group classes. The router reads this table to find
 * which class fills in a group, and only calls that class's loadInto when a route in the group is
 * needed. Each key is the exact, case-sensitive group name; since every root writes into one
 * shared map, a duplicate key from another root replaces the class stored here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$guopin implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each value is the group class whose loadInto adds that group's RouteMeta entries to the
    // route map.
    routes.put("AccountSwitchActivity", ARouter$$Group$$AccountSwitchActivity.class);
    routes.put("CompanyActivity", ARouter$$Group$$CompanyActivity.class);
    routes.put("DualInfoActivity", ARouter$$Group$$DualInfoActivity.class);
    routes.put("ExpressLetterCollectActivity", ARouter$$Group$$ExpressLetterCollectActivity.class);
    routes.put("FriendAccountSelectActivity", ARouter$$Group$$FriendAccountSelectActivity.class);
    routes.put("HomeEventPlanActivity", ARouter$$Group$$HomeEventPlanActivity.class);
    routes.put("ImageCollectActivity", ARouter$$Group$$ImageCollectActivity.class);
    routes.put("InterviewEntryActivity", ARouter$$Group$$InterviewEntryActivity.class);
    routes.put("JobDetailActivity", ARouter$$Group$$JobDetailActivity.class);
    routes.put("MainActivity", ARouter$$Group$$MainActivity.class);
    routes.put("OuterShareToGpActivity", ARouter$$Group$$OuterShareToGpActivity.class);
    routes.put("PersonalActivity", ARouter$$Group$$PersonalActivity.class);
    routes.put("ResumeCollectActivity", ARouter$$Group$$ResumeCollectActivity.class);
    routes.put("SealActivity", ARouter$$Group$$SealActivity.class);
    routes.put("SealListActivity", ARouter$$Group$$SealListActivity.class);
    routes.put("SealResultPreviewActivity", ARouter$$Group$$SealResultPreviewActivity.class);
    routes.put("SessionGroupEditActivity", ARouter$$Group$$SessionGroupEditActivity.class);
    // These three Verification groups point at classes whose routes store lower-cased group names,
    // while these keys keep mixed case.
    routes.put("VerificationActivity", ARouter$$Group$$VerificationActivity.class);
    routes.put("VerificationConfirmActivity", ARouter$$Group$$VerificationConfirmActivity.class);
    routes.put("VerificationEntryActivity", ARouter$$Group$$VerificationEntryActivity.class);
    // guopinapp is the only group here holding a provider route, AppRouterProvider at
    // /guopinapp/service.
    routes.put("guopinapp", ARouter$$Group$$guopinapp.class);
  }
}
