/*
 * Indexes CommonRouterProvider under a service interface name, so a provider lookup by that
 * interface type, rather than by path, finds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tool.common.export.CommonRouterProvider;

import java.util.Map;

public class ARouter$$Providers$$common implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key's package differs from the com.tool.common.routerservice keys used elsewhere; the
    // path and group match ARouter$$Group$$monitor_module.
    providers.put("github.leavesczy.monitor.routerservice.CommonRouterService", RouteMeta.build(RouteType.PROVIDER, CommonRouterProvider.class, "/monitor_module/service", "monitor_module", null, -1, -2147483648));
  }
}
