/*
 * Wraps one nullable ListDTO item from VideoResultBean in a BaseModel subclass.
 */
package com.norvozo.app.business.video.entity

import com.tool.common.entity.BaseModel
import com.norvozo.app.beans.VideoResultBean

data class VideoEntity(
    var data: VideoResultBean.DataDTO.ListDTO?
) : BaseModel()
