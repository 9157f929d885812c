package com.norvozo.app.publish;

/**
 * Hears how a VideoPublisher upload goes.
 */
public interface PublishListener {

    void onPublishProgress(long uploaded, long total);

    void onPublishComplete(PublishResult result);
}
