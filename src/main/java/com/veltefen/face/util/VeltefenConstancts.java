package com.veltefen.face.util;

/**
 * Settings of the eID face check (service address, app ID and key, business type), the auth code
 * of the running check, and the check's own result codes.
 */
public class VeltefenConstancts {
    public static String eid_ip;
    public static String eid_port;
    public static String eid_app_id;
    public static String eid_app_key;
    public static String eid_biz_type;
    /** The auth code that the authen call returned, which the picture upload carries. */
    public static String code;

    public static final String ERROR_CONTEXT = "0900001";
    public static final String ERROR_ERROR_CONFIG = "0900002";
    public static final String ERROR_PERMISSION = "0900003";
    public static final String ERROR_NET = "0900004";
    public static final String ERROR_NET_PARAMS = "0900005";
    public static final String ERROR_USER_CANCEL = "0900006";
    public static final String ERROR_CHECK_FACE = "0900007";
    public static final String ERROR_RESULT = "0900008";
}
