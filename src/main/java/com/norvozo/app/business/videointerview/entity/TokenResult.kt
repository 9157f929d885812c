/*
 * Response wrapper carrying an optional TokenInfo in data, on top of BaseModel.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.BaseModel

data class TokenResult(
    var data: TokenInfo?
) : BaseModel()
