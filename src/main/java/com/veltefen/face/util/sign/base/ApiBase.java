/*
 * Carries the common header fields of a signed API request. Field initializers fill version, app
 * id, a GMT+08 timestamp, a fresh sequence id and the encryption and signature type codes at
 * construction. The constructor adds the business type and a random security factor, and the sign
 * is set later through setSign.
 */
package com.veltefen.face.util.sign.base;

import com.veltefen.face.sdk.bean.api.ApiSignFactory;
import com.veltefen.face.util.VeltefenConstancts;
import com.veltefen.face.util.sign.Utils;
import com.veltefen.face.util.sign.UuidBuild;

import java.io.Serializable;
import java.util.UUID;

public class ApiBase implements Serializable{

    private String version = "1.0.0";
    private String app_id = VeltefenConstancts.eid_app_id;
    private String biz_time = Utils.getBizTime();
    private String biz_type;
    private String biz_sequence_id = UuidBuild.uuid();
    /**
     * Looks up code "1", which resolves to DES and stores "1".
     */
    private String encrypt_type = EncryptAlgorithm.fromString("1").getCode();
    private String sign_type = SignatureAlgorithm.fromString("1").getCode();
    private String sign;
    private ApiSignFactory security_factor;

    public String getSign_type(){
        return sign_type;
    }

    public ApiBase(String bizType){
        this.biz_type = bizType;

        String factor = UUID.randomUUID().toString().replace("-","");
        // The last 16 of the 32 hex characters serve as both constructor arguments.
        this.security_factor = new ApiSignFactory(factor.substring(factor.length()-16),factor.substring(factor.length()-16));
    }

    public void setSign(String sign){
        this.sign = sign;
    }

    public ApiSignFactory getSecurity_factor() {
        return security_factor;
    }
}
