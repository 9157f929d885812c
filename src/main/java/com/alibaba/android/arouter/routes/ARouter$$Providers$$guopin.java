/*
 * Indexes AppRouterProvider under the AppRouterService interface name, so a provider lookup by
 * that interface type finds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norvozo.app.export.AppRouterProvider;

import java.util.Map;

public class ARouter$$Providers$$guopin implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group match ARouter$$Group$$guopinapp, so both lookup styles reach the same
    // provider class.
    providers.put("com.tool.common.routerservice.AppRouterService", RouteMeta.build(RouteType.PROVIDER, AppRouterProvider.class, "/guopinapp/service", "guopinapp", null, -1, -2147483648));
  }
}
