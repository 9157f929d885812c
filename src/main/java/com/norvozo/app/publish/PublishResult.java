package com.norvozo.app.publish;

/**
 * The end of an upload: code 0 on success, with the stored video's id and addresses.
 */
public class PublishResult {

    public int code;
    public String descMsg;
    public String videoId;
    public String videoUrl;
    public String coverUrl;
}
