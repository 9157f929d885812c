/*
 * Specializes the generic BaseResponse with ShortLinkAnalysis as its type argument.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class ShortLinkAnalysisResult : BaseResponse<ShortLinkAnalysis>()
