/*
 * Builds the two service endpoint URLs from the configured base address. It adds ":port" only when
 * a port is given, and callers append the app id after the trailing slash.
 */
package com.veltefen.face.http;

import android.text.TextUtils;

import com.veltefen.face.util.VeltefenConstancts;

public class EidUrl {
    public static String eid_get_success = "00";
    public static String get_eid_http_authen(String port){
        // A null or empty port omits the colon, while port "8080" yields eid_ip +
        // ":8080/vals-ap/...".
        if(TextUtils.isEmpty(port))
        {
            return VeltefenConstancts.eid_ip + "/vals-ap/identity/authority2/sync/";
        }
        return VeltefenConstancts.eid_ip + ":" + port + "/vals-ap/identity/authority2/sync/";
    }
    public static String get_eid_http_image(String port){
        if(TextUtils.isEmpty(port))
        {
            return VeltefenConstancts.eid_ip + "/vals-ap/identity/querycode/sync/";
        }
        return VeltefenConstancts.eid_ip + ":"+ port + "/vals-ap/identity/querycode/sync/";
    }

}
