package com.veltefen.face.sdk.bean.api;

import com.veltefen.face.util.VeltefenConstancts;
import com.veltefen.face.util.sign.base.ApiBase;

/**
 * The upload of the checked face picture (Base64), under the auth code of the check.
 */
public class ApiSaveImage extends ApiBase {
    private final String authcode = VeltefenConstancts.code;
    private String image;

    public ApiSaveImage() {
        super(VeltefenConstancts.eid_biz_type);
    }

    public void setImage(String image) {
        this.image = image;
    }
}
