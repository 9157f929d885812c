// Stand-in for the legacy WeChat SDK's pay request (com.tencent.mm.sdk.modelpay), which no registry
// serves: the served WeChat OpenSDK's PayReq under the old name.
package com.tencent.mm.sdk.modelpay;

public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}
