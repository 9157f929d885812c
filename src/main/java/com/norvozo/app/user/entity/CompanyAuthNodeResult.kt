/*
 * Wraps an optional CompanyAuthNode as a BaseModel subclass, so check data for null.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

data class CompanyAuthNodeResult(
    var data: CompanyAuthNode?
) : BaseModel()
