/*
 * Wraps an optional CompanyInfo in a BaseModel subclass for company data.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel
import com.tool.common.entity.CompanyInfo

data class CompanyDataResult(
    var data: CompanyInfo?,
) : BaseModel()
