package com.norvozo.app.beans;

/**
 * Answer of publishing, read straight from the response text: code "1" carries the new dynamic's
 * id, code "0" a message to show.
 */
public class SimplePublishBean {
    public String code;
    public String msg;
    public PublishData data;

    public static class PublishData {
        public String dynamicId;
    }
}
