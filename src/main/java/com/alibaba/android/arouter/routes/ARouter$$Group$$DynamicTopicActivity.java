/*
 * Adds one activity route for DynamicTopicActivity with a single declared extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.activity.DynamicTopicActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$DynamicTopicActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "dynamic_topic_id" is typed 8, ARouter's TypeKind ordinal for String, so the topic id
    // travels as a String extra and not as a number.
    atlas.put("/DynamicTopicActivity/service", RouteMeta.build(RouteType.ACTIVITY, DynamicTopicActivity.class, "/dynamictopicactivity/service", "dynamictopicactivity", new HashMap<String, Integer>() {{put("dynamic_topic_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
