/*
 * Registers AppRouterProvider as a provider route at /guopinapp/service, so a lookup by that path
 * resolves to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvozo.app.export.AppRouterProvider;

import java.util.Map;

public class ARouter$$Group$$guopinapp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group agree; ARouter$$Providers$$guopin builds an equal meta keyed by the
    // AppRouterService interface name.
    atlas.put("/guopinapp/service", RouteMeta.build(RouteType.PROVIDER, AppRouterProvider.class, "/guopinapp/service", "guopinapp", null, -1, -2147483648));
  }
}
