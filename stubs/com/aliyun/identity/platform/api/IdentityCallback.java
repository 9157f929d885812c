// Stand-in for the callback of an Aliyun identity check (com.aliyun.identity.platform.api), which no
// registry serves.
package com.aliyun.identity.platform.api;

public interface IdentityCallback {
    boolean response(IdentityResponse response);
}
