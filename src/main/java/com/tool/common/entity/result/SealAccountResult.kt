/*
 * Specializes the generic BaseResponse with SealAccount as its type argument.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class SealAccountResult : BaseResponse<SealAccount>()
