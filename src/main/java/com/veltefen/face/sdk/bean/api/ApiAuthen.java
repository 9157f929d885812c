package com.veltefen.face.sdk.bean.api;

import com.veltefen.face.util.VeltefenConstancts;
import com.veltefen.face.util.sign.base.ApiBase;

/**
 * The authen request, which opens a face check of the app's business type.
 */
public class ApiAuthen extends ApiBase {

    public ApiAuthen() {
        super(VeltefenConstancts.eid_biz_type);
    }
}
