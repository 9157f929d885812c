/*
 * Indexes LiveRouterProvider under the LiveRouterService interface name, so a provider lookup by
 * that interface type finds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvozo.module_live.export.LiveRouterProvider;

import java.util.Map;

public class ARouter$$Providers$$modulelive implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group match ARouter$$Group$$live_module, so path and interface lookups both
    // reach the same provider class.
    providers.put("com.tool.common.routerservice.LiveRouterService", RouteMeta.build(RouteType.PROVIDER, LiveRouterProvider.class, "/live_module/service", "live_module", null, -1, -2147483648));
  }
}
