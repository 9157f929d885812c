/*
 * Registers DynamicDetailActivity as an activity route carrying four typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$DynamicDetailActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // By TypeKind ordinal, "dynamic_detail_from" and "dynamic_type" are int (3), "dynamic_id" is
    // String (8) and "DYNAMIC_DETAIL_EXTRA_PARAMS" is Serializable (9). The HashMap does not keep
    // these keys in the order they are put.
    atlas.put("/DynamicDetailActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailActivity.class, "/dynamicdetailactivity/service", "dynamicdetailactivity", new HashMap<String, Integer>() {{put("dynamic_detail_from", 3); put("dynamic_type", 3); put("DYNAMIC_DETAIL_EXTRA_PARAMS", 9); put("dynamic_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
