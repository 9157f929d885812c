package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.GPBaseModel

/**
 * 消息反馈返回体
 * @property data HXInfo?
 * @constructor
 */
data class HXResult(
    var data: HXInfo?
) : GPBaseModel()
