/*
 * Indexes TuiCoreRouterProvider under the TuiCoreRouterService interface name, so a provider
 * lookup by that interface type finds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tencent.qcloud.tuicore.export.TuiCoreRouterProvider;

import java.util.Map;

public class ARouter$$Providers$$tuicore implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group match ARouter$$Group$$tui_core_module, so path and interface lookups both
    // reach the same provider class.
    providers.put("com.tool.common.routerservice.TuiCoreRouterService", RouteMeta.build(RouteType.PROVIDER, TuiCoreRouterProvider.class, "/tui_core_module/service", "tui_core_module", null, -1, -2147483648));
  }
}
