/*
 * BaseModel response whose nullable data field carries an AreaCodeList.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

data class AreaCodeListResult(
    var data: AreaCodeList?
) : BaseModel()
