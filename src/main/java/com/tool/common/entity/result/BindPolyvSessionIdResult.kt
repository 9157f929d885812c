/*
 * Specializes BaseResponse with BindPolyvSessionIdData as its payload type; adds no members.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class BindPolyvSessionIdResult : BaseResponse<BindPolyvSessionIdData>()
