package com.tool.common.entity

//获取定制化项目信息返回
class RecruitProjectResult : BaseResponse<RecruitProjectData>() {

}
