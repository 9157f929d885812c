/*
 * Adds one activity route for FriendAccountEditActivity, declaring three extras that all have the
 * same type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.FriendAccountEditActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$FriendAccountEditActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "friend_acc_user_im_id", "friend_acc_invite_id" and "friend_acc_friend_im_id" are each typed
    // 8, the String ordinal in ARouter's TypeKind, so all three ids are read as String extras.
    atlas.put("/FriendAccountEditActivity/service", RouteMeta.build(RouteType.ACTIVITY, FriendAccountEditActivity.class, "/friendaccounteditactivity/service", "friendaccounteditactivity", new HashMap<String, Integer>() {{put("friend_acc_user_im_id", 8); put("friend_acc_invite_id", 8); put("friend_acc_friend_im_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
