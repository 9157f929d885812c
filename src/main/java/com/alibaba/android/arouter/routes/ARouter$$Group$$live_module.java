/*
 * Registers LiveRouterProvider as a provider route at /live_module/service, so a lookup by that
 * path resolves to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_live.export.LiveRouterProvider;

import java.util.Map;

public class ARouter$$Group$$live_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group agree; ARouter$$Providers$$modulelive builds an equal meta keyed by the
    // LiveRouterService interface name.
    atlas.put("/live_module/service", RouteMeta.build(RouteType.PROVIDER, LiveRouterProvider.class, "/live_module/service", "live_module", null, -1, -2147483648));
  }
}
