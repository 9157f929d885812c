package com.tool.common.entity

//会议邀请文件--文件上传 返回
data class MeetingFileUploadResult(var data: MeetingFileUploadFileInfo?) : BaseModel()
