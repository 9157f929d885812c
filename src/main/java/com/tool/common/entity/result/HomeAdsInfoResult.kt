/*
 * Binds BaseResponse to HomeAdsInfoData and adds no members of its own.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class HomeAdsInfoResult : BaseResponse<HomeAdsInfoData>()
