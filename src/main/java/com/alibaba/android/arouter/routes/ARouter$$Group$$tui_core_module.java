/*
 * Registers TuiCoreRouterProvider as a provider route at /tui_core_module/service, so a lookup by
 * that path resolves to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.qcloud.tuicore.export.TuiCoreRouterProvider;

import java.util.Map;

public class ARouter$$Group$$tui_core_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group agree; ARouter$$Providers$$tuicore builds an equal meta keyed by the
    // TuiCoreRouterService interface name.
    atlas.put("/tui_core_module/service", RouteMeta.build(RouteType.PROVIDER, TuiCoreRouterProvider.class, "/tui_core_module/service", "tui_core_module", null, -1, -2147483648));
  }
}
