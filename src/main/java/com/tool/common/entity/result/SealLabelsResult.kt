/*
 * Specializes the generic BaseResponse with SealLabels as its type argument.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class SealLabelsResult : BaseResponse<SealLabels>()
