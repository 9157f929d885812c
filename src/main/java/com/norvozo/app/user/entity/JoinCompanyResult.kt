/*
 * Wraps an optional SwitchCompanyInfo payload in a BaseModel subclass, and data may be null.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

data class JoinCompanyResult(
    var data: SwitchCompanyInfo?,
) : BaseModel()
