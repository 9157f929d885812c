package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

/**
 * Draft counts inside the shared BaseResponse envelope.
 */
class DynamicDraftNumResult : BaseResponse<DynamicDraftNumData>()
