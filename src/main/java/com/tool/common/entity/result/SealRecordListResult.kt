/*
 * Specializes the generic BaseResponse with SealRecordList as its type argument.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class SealRecordListResult : BaseResponse<SealRecordList>()
