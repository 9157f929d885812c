/*
 * Maps this module's two group names to their group classes, which register the routes of each
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulejob implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys must match the group names exactly, since lookups are by case-sensitive string.
    routes.put("MajorDetailActivity", ARouter$$Group$$MajorDetailActivity.class);
    routes.put("MajorFilterActivity", ARouter$$Group$$MajorFilterActivity.class);
  }
}
