// Stand-in for the Qiniu storage SDK's fixed upload zone (com.qiniu:qiniu-android-sdk, whose form
// upload is built on OkHttp 3 and can't run beside the app's OkHttp 4): the hosts that uploads go to.
package com.qiniu.android.common;

public class FixedZone {

    final String[] upDomains;

    /** The upload hosts, "host" or "host:port", the first of which is used. */
    public FixedZone(String[] upDomains) {
        this.upDomains = upDomains;
    }

    /** The host that uploads go to. */
    public String upHost() {
        return upDomains[0];
    }
}
