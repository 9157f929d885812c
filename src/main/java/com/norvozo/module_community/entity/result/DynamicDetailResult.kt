package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

//获取动态详情
class DynamicDetailResult : BaseResponse<DynamicRecommendBean>() {

}
