/*
 * Event object carrying the video list item that was deleted.
 */
package com.norvozo.app.business.video.event

import com.norvozo.app.base.entity.ProguardKeep
import com.norvozo.app.beans.VideoResultBean

data class VideoDeleteEvent(var video: VideoResultBean.DataDTO.ListDTO?) :
    ProguardKeep
