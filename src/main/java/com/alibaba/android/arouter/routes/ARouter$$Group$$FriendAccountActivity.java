/*
 * Registers FriendAccountActivity as an activity route with one typed extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.FriendAccountActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$FriendAccountActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "tab" is coded 3, ARouter's TypeKind ordinal for int, so the tab value is passed as an int
    // extra.
    atlas.put("/FriendAccountActivity/service", RouteMeta.build(RouteType.ACTIVITY, FriendAccountActivity.class, "/friendaccountactivity/service", "friendaccountactivity", new HashMap<String, Integer>() {{put("tab", 3); }}, -1, Integer.MIN_VALUE));
  }
}
