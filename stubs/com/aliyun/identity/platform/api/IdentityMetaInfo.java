// Stand-in for the device description that an Aliyun identity check sends to the app's server
// (com.aliyun.identity.platform.api), which no registry serves.
package com.aliyun.identity.platform.api;

public class IdentityMetaInfo {
    public String apdidToken;
    public String appName;
    public String appVersion;
    public String bioMetaInfo;
    public String deviceBrand;
    public String deviceManufacturer;
    public String deviceModel;
    public String deviceType;
    public String identityVer;
    public String osVersion;
    public String sdkVersion;
}
