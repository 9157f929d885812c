/*
 * Holds one lazily created SimpleVideoView, built on the application context and shared by all
 * callers of VideoShare.ins.
 */
package com.norvozo.app.business.video

import com.norvozo.util_base_module.utils.GlobalContext

class VideoShare private constructor(){

    companion object{
        val ins: VideoShare
            get() = SingletonHolder.getInstance()
    }

    private object SingletonHolder{
        private val instance = VideoShare()
        fun getInstance(): VideoShare{
            return instance
        }
    }

    private var videoView : SimpleVideoView? = null

    fun getVideoView() : SimpleVideoView{
        if(videoView == null){
            videoView =  SimpleVideoView(GlobalContext.getAppContext())
        }
        return videoView!!
    }

    /**
     * After release, the next getVideoView call builds a fresh player.
     */
    fun release(){
        videoView?.releaseVideo()
        videoView = null
    }
}
