/*
 * Common response fields: a status code (0 unless set), a message and a time value.
 */
package com.norvozo.app.base.entity;

public class GPBaseModel implements ProguardKeep {

    public int code = 0;
    public String msg;
    public long time;
}
