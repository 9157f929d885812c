/*
 * Types the common response wrapper with DynamicTopListData as its payload.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

class DynamicTopListResult : BaseResponse<DynamicTopListData>()
