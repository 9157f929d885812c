/*
 * Maps this module's 16 group names to their group classes. The router uses this table to find the
 * class that fills in a group's routes once that group is needed. All keys share one map with the
 * other roots, so a repeated key replaces the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulemine implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each value is the group class whose loadInto adds that group's RouteMeta entries.
    routes.put("CareerLabelActivity", ARouter$$Group$$CareerLabelActivity.class);
    routes.put("ClockInActivity", ARouter$$Group$$ClockInActivity.class);
    routes.put("ClockInAddressSelectActivity", ARouter$$Group$$ClockInAddressSelectActivity.class);
    routes.put("ClockInDetailActivity", ARouter$$Group$$ClockInDetailActivity.class);
    routes.put("ClockInListActivity", ARouter$$Group$$ClockInListActivity.class);
    routes.put("FollowActivity", ARouter$$Group$$FollowActivity.class);
    routes.put("FriendAccountActivity", ARouter$$Group$$FriendAccountActivity.class);
    routes.put("FriendAccountEditActivity", ARouter$$Group$$FriendAccountEditActivity.class);
    routes.put("FriendAccountPromptActivity", ARouter$$Group$$FriendAccountPromptActivity.class);
    routes.put("MessageSettingActivity", ARouter$$Group$$MessageSettingActivity.class);
    routes.put("OrganizationAuthActivity", ARouter$$Group$$OrganizationAuthActivity.class);
    routes.put("OrganizationAuthModifyActivity", ARouter$$Group$$OrganizationAuthModifyActivity.class);
    routes.put("PersonProfileEditActivity", ARouter$$Group$$PersonProfileEditActivity.class);
    routes.put("PersonalHomePageActivity", ARouter$$Group$$PersonalHomePageActivity.class);
    routes.put("RecruitPersonPageActivity", ARouter$$Group$$RecruitPersonPageActivity.class);
    // Points at ARouter$$Group$$TalentScoutAuthActivity, whose route stores the lower-cased group
    // talentscoutauthactivity.
    routes.put("TalentScoutAuthActivity", ARouter$$Group$$TalentScoutAuthActivity.class);
  }
}
