/*
 * Maps this module's 11 group names to their group classes, so the router can find which class
 * fills in a group's routes when that group is first used. Keys are case-sensitive, and a
 * duplicate key written by another root into the same map replaces the entry made here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulecommunity implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each of these Dynamic groups maps its group name to the class that registers that group's
    // routes.
    routes.put("DynamicAddActivity", ARouter$$Group$$DynamicAddActivity.class);
    routes.put("DynamicCollectionActivity", ARouter$$Group$$DynamicCollectionActivity.class);
    routes.put("DynamicDetailActivity", ARouter$$Group$$DynamicDetailActivity.class);
    routes.put("DynamicDraftActivity", ARouter$$Group$$DynamicDraftActivity.class);
    routes.put("DynamicSearchActivity", ARouter$$Group$$DynamicSearchActivity.class);
    routes.put("DynamicTopListActivity", ARouter$$Group$$DynamicTopListActivity.class);
    routes.put("DynamicTopicActivity", ARouter$$Group$$DynamicTopicActivity.class);
    routes.put("DynamicTopicCollectionActivity", ARouter$$Group$$DynamicTopicCollectionActivity.class);
    // LivePlaybackListActivity is registered by this root, not by ARouter$$Root$$modulelive.
    routes.put("LivePlaybackListActivity", ARouter$$Group$$LivePlaybackListActivity.class);
    routes.put("MyDynamicActivity", ARouter$$Group$$MyDynamicActivity.class);
    // dynamic_module is the group that carries the DynamicRouterProvider provider route.
    routes.put("dynamic_module", ARouter$$Group$$dynamic_module.class);
  }
}
