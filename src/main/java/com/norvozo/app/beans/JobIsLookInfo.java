/*
 * Response record of a code, a Boolean data flag, a reason and a Long timestamp, each with a plain
 * getter and setter.
 */
package com.norvozo.app.beans;

public class JobIsLookInfo {

    private String code;
    /**
     * A boxed Boolean, so it can be null. Unboxing it, as in if (info.getData()), throws
     * NullPointerException when it is unset.
     */
    private Boolean data;
    private String reason;
    private Long timestamp;

    public String getCode() {
        return code;
    }

    public Boolean getData() {
        return data;
    }

    public String getReason() {
        return reason;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
