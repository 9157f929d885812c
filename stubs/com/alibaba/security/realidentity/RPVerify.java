// Stand-in for Aliyun's real-person verification SDK (com.alibaba.security.realidentity), which no
// registry serves. The identity service is not rebuilt: init is accepted and does nothing.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    public static void init(Context context) {
    }
}
