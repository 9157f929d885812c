/*
 * Specializes the generic BaseResponse with ReturnKey as its type argument.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class ReturnKeyResult : BaseResponse<ReturnKey>()
