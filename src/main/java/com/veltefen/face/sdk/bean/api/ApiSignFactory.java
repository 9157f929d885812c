package com.veltefen.face.sdk.bean.api;

import com.veltefen.face.util.VeltefenConstancts;
import com.veltefen.face.util.sign.DesUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * The per-request sign and encrypt factors: sent encrypted with the app key, the sign factor is
 * the key of the request's signature.
 */
public class ApiSignFactory implements Serializable {
    private transient String signFactor;
    private String sign_factor;
    private String encrypt_factor;

    public ApiSignFactory(String signFactor, String encryptFactor) {
        this.signFactor = signFactor;
        this.sign_factor = DesUtil.encrypt3DES(signFactor, VeltefenConstancts.eid_app_key);
        this.encrypt_factor = DesUtil.encrypt3DES(encryptFactor, VeltefenConstancts.eid_app_key);
    }

    public byte[] getSign_factor() {
        return signFactor.getBytes(StandardCharsets.UTF_8);
    }
}
