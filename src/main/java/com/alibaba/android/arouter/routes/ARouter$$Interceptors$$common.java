/*
 * Registers PageJumpInterceptor as this module's only navigation interceptor.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.tool.common.routerservice.PageJumpInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$common implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The integer key is the interceptor's priority, and the router orders interceptors by this
    // key.
    interceptors.put(1, PageJumpInterceptor.class);
  }
}
