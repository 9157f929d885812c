package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

//话题详情 包括话题信息
class DynamicTopicDetailResult : BaseResponse<DynamicTopicDetailData>() {

}
