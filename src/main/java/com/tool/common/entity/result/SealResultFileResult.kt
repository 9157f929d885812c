/*
 * Specializes the generic BaseResponse with SealResultFile as its type argument.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class SealResultFileResult : BaseResponse<SealResultFile>()
