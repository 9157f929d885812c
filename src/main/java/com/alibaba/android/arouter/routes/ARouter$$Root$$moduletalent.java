/*
 * Maps the single group name SetAnnotationLabelActivity to its group class for lazy route loading.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduletalent implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("SetAnnotationLabelActivity", ARouter$$Group$$SetAnnotationLabelActivity.class);
  }
}
