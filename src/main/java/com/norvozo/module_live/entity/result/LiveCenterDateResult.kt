/*
 * Wraps LiveCenterDate in the BaseResponse envelope and adds no members of its own.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.BaseResponse

class LiveCenterDateResult : BaseResponse<LiveCenterDate>()
