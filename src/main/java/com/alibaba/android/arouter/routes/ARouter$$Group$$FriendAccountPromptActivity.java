/*
 * Maps the key "/FriendAccountPromptActivity/service" to FriendAccountPromptActivity in the route
 * atlas, as an activity route in group "friendaccountpromptactivity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.FriendAccountPromptActivity;

import java.util.Map;

public class ARouter$$Group$$FriendAccountPromptActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are typed (null); the final two arguments are priority -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/FriendAccountPromptActivity/service", RouteMeta.build(RouteType.ACTIVITY, FriendAccountPromptActivity.class, "/friendaccountpromptactivity/service", "friendaccountpromptactivity", null, -1, Integer.MIN_VALUE));
  }
}
