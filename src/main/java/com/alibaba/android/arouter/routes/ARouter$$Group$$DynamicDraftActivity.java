/*
 * Adds one activity route for DynamicDraftActivity, declaring two extras and their value types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicDraftActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$DynamicDraftActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Following ARouter's TypeKind ordinals, "dynamic_draft_type" is coded 3 (int) and
    // "dynamic_draft_with_del" is coded 0 (boolean). The double-brace HashMap is an anonymous
    // subclass.
    atlas.put("/DynamicDraftActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicDraftActivity.class, "/dynamicdraftactivity/service", "dynamicdraftactivity", new HashMap<String, Integer>() {{put("dynamic_draft_type", 3); put("dynamic_draft_with_del", 0); }}, -1, Integer.MIN_VALUE));
  }
}
