/*
 * Adds one activity route for CareerLabelActivity to the router's path map, with one typed extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_mine.activity.CareerLabelActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$CareerLabelActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap types "career_label_selected" as 9, ARouter's TypeKind ordinal for
    // Serializable. The stored path and group are lower-case, but the map key keeps its mixed
    // case.
    atlas.put("/CareerLabelActivity/service", RouteMeta.build(RouteType.ACTIVITY, CareerLabelActivity.class, "/careerlabelactivity/service", "careerlabelactivity", new HashMap<String, Integer>() {{put("career_label_selected", 9); }}, -1, Integer.MIN_VALUE));
  }
}
