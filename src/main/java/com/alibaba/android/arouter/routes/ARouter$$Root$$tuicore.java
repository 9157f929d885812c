/*
 * Maps the tui_core_module group to the class that registers the TuiCoreRouterProvider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$tuicore implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tui_core_module", ARouter$$Group$$tui_core_module.class);
  }
}
