/*
 * Response wrapper carrying an optional WaitingInfo in data, on top of BaseModel.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.BaseModel

data class WaitingResult(
    var data: WaitingInfo?
) : BaseModel()
