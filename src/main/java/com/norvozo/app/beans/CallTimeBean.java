/*
 * Holds one call record's id and duration, both as strings. The duration is not parsed, so callers
 * convert it before doing arithmetic.
 */
package com.norvozo.app.beans;

public class CallTimeBean {
    //我的通话时长的实体类
    String callTime;//通话时长
    String recordId;//通话id

    public String getCallTime() {
        return callTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
