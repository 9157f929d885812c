package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

//获取视频动态列表
class VideoDynamicDetailListResult : BaseResponse<VideoDynamicDetailListData>() {

}
