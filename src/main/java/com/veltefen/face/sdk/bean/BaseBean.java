package com.veltefen.face.sdk.bean;

/**
 * The eID service's answer to the authen request: a result code ("00" when it succeeded), its
 * detail, the request's sequence ID, and the auth code of the check.
 */
public class BaseBean {
    private String result;
    private String result_detail;
    private String biz_sequence_id;
    private String authcode;

    public String getResult() {
        return result;
    }

    public String getResult_detail() {
        return result_detail;
    }

    public String getBiz_sequence_id() {
        return biz_sequence_id;
    }

    public String getAuthcode() {
        return authcode;
    }
}
