/*
 * Maps this module's three group names to the classes whose loadInto fills in each group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$common implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are case-sensitive group names; a put on a key that another root already added replaces
    // that earlier class.
    routes.put("EmptyActivity", ARouter$$Group$$EmptyActivity.class);
    routes.put("GPVideoPlayActivity", ARouter$$Group$$GPVideoPlayActivity.class);
    // This group holds the single CommonRouterProvider route at /monitor_module/service.
    routes.put("monitor_module", ARouter$$Group$$monitor_module.class);
  }
}
