/*
 * Registers CommonRouterProvider as a provider route at /monitor_module/service, so a lookup by
 * that path resolves to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tool.common.export.CommonRouterProvider;

import java.util.Map;

public class ARouter$$Group$$monitor_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group agree; ARouter$$Providers$$common builds an equal meta keyed by a
    // service interface name.
    atlas.put("/monitor_module/service", RouteMeta.build(RouteType.PROVIDER, CommonRouterProvider.class, "/monitor_module/service", "monitor_module", null, -1, -2147483648));
  }
}
