// Stand-in for the result of an Aliyun identity check (com.aliyun.identity.platform.api), which no
// registry serves.
package com.aliyun.identity.platform.api;

public class IdentityResponse {
    public int code;
    public String message;

    public IdentityResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
