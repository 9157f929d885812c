/*
 * Indexes DynamicRouterProvider under the DynamicRouterService interface name, so a provider
 * lookup by that interface type finds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvozo.module_community.export.DynamicRouterProvider;

import java.util.Map;

public class ARouter$$Providers$$modulecommunity implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group match ARouter$$Group$$dynamic_module, so path and interface lookups both
    // reach the same provider class.
    providers.put("com.tool.common.routerservice.DynamicRouterService", RouteMeta.build(RouteType.PROVIDER, DynamicRouterProvider.class, "/dynamic_module/service", "dynamic_module", null, -1, -2147483648));
  }
}
