/*
 * Carries an optional CompanyAuthDataInfo inside a BaseModel subclass, and data may be null.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

data class CompanyAuthDataResult(
    var data: CompanyAuthDataInfo?,
) : BaseModel()
