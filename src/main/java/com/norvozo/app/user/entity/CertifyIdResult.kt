/*
 * Wraps an optional CertifyId as a BaseModel subclass in a property named data.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

data class CertifyIdResult(
    var data: CertifyId?
) : BaseModel()
