// Stand-in for the eID ID-card reading SDK (com.veltefen.idocr.sdk), which no registry serves. It
// needs the native reader and the eID service, neither of which is here: every read reports that
// the card cannot be read.
package com.veltefen.idocr.sdk.bean;

/** What a card read reports for monitoring. */
public class MonitorBean {
    private String appid;
    private String device_id;
    private String reqid;
    private int card_type;
    private int result_code;
    private String time_delay;
    private String sod_file;
    private String nfc_err_cmd;
    private String nfc_err_code;
    private String contact_id;
    private String decode_times;

    public String getAppid() {
        return appid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getReqid() {
        return reqid;
    }

    public int getCard_type() {
        return card_type;
    }

    public int getResult_code() {
        return result_code;
    }

    public String getTime_delay() {
        return time_delay;
    }

    public String getSod_file() {
        return sod_file;
    }

    public String getNfc_err_cmd() {
        return nfc_err_cmd;
    }

    public String getNfc_err_code() {
        return nfc_err_code;
    }

    public String getContact_id() {
        return contact_id;
    }

    public String getDecode_times() {
        return decode_times;
    }
}
