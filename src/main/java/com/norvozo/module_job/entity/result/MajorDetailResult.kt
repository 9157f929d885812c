/*
 * Typed response envelope whose data payload is a MajorDetailData.
 */
package com.norvozo.module_job.entity.result

import com.tool.common.entity.BaseResponse

class MajorDetailResult : BaseResponse<MajorDetailData>()
