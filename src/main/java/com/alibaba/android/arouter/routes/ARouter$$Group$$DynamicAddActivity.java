/*
 * Registers DynamicAddActivity as one activity route with four typed extras for the router to
 * inject.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicAddActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$DynamicAddActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type codes follow ARouter's TypeKind order: 3 is int ("DYNAMIC_ADD_FROM", "add_type"), 0 is
    // boolean ("is_open_image_chooser"), and 9 is Serializable ("jump_to_dynamic_add_param").
    atlas.put("/DynamicAddActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicAddActivity.class, "/dynamicaddactivity/service", "dynamicaddactivity", new HashMap<String, Integer>() {{put("DYNAMIC_ADD_FROM", 3); put("is_open_image_chooser", 0); put("jump_to_dynamic_add_param", 9); put("add_type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
