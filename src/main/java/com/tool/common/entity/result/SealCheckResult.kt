/*
 * Specializes the generic BaseResponse with SealCheck as its type argument.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class SealCheckResult : BaseResponse<SealCheck>()
