/*
 * Specializes the generic BaseResponse with SealResult as its type argument.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class SealResultResult : BaseResponse<SealResult>()
