/*
 * Typed response wrapper whose payload is the identity verification data.
 */
package com.norvozo.app.hall.job

import com.tool.common.entity.BaseResponse

class IdentityAuthVerifyResult : BaseResponse<IdentityAuthVerifyData>()
