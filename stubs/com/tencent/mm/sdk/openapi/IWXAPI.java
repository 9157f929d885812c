// Stand-in for the legacy WeChat SDK's API handle (com.tencent.mm.sdk.openapi), which no registry
// serves. The served WeChat OpenSDK does the work: this is its IWXAPI under the old name.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI extends com.tencent.mm.opensdk.openapi.IWXAPI {
}
