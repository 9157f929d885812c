package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * 消息反馈中心实体
 * @property hx_username String?
 * @constructor
 */
data class HXInfo(
    /**
     * 环信id
     */
    var hx_username: String?
) : ProguardKeep
