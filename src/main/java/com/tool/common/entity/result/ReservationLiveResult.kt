/*
 * Specializes BaseResponse with ReservationLiveData as its payload type; adds no members.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class ReservationLiveResult : BaseResponse<ReservationLiveData>()
