package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

//获取推荐的动态列表
class DynamicRecommendListResult : BaseResponse<DynamicRecommendListData>() {

}
