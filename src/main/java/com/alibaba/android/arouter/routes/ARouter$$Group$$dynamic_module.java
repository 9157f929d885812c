/*
 * Registers DynamicRouterProvider as a provider route at /dynamic_module/service, so a lookup by
 * that path resolves to the provider class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.module_community.export.DynamicRouterProvider;

import java.util.Map;

public class ARouter$$Group$$dynamic_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the key, path and group all agree; the same meta is also indexed by service interface
    // name in ARouter$$Providers$$modulecommunity.
    atlas.put("/dynamic_module/service", RouteMeta.build(RouteType.PROVIDER, DynamicRouterProvider.class, "/dynamic_module/service", "dynamic_module", null, -1, -2147483648));
  }
}
