// Stand-in for the legacy WeChat SDK's factory (com.tencent.mm.sdk.openapi), which no registry
// serves. It hands on to the served WeChat OpenSDK and returns its API under the old IWXAPI name,
// made on the first call: the OpenSDK reads the application context when it makes its API, which
// an activity has not yet where the older screens ask for one (in a field).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        final com.tencent.mm.opensdk.openapi.IWXAPI[] api = new com.tencent.mm.opensdk.openapi.IWXAPI[1];
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (api[0] == null) {
                        api[0] = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId);
                    }
                    try {
                        return method.invoke(api[0], args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
