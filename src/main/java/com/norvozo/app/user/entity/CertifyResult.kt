/*
 * Wraps a nullable CertifyInfo payload as a BaseModel subclass, so callers must null-check data.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

data class CertifyResult(
    var data: CertifyInfo?,
) : BaseModel()
