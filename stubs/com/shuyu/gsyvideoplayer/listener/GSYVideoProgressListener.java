// Stand-in for GSYVideoPlayer's progress listener (com.shuyu.gsyvideoplayer.listener), which no
// registry serves. progress and secProgress are percentages, the times are milliseconds.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
