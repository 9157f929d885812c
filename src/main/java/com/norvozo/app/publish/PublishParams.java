package com.norvozo.app.publish;

/**
 * What a VideoPublisher uploads: the video, its cover, and the upload signature from the server.
 */
public class PublishParams {

    public String signature;
    public String videoPath;
    public String coverPath;
}
