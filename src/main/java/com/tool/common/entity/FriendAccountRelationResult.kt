package com.tool.common.entity

//账户信息
class FriendAccountRelationResult : BaseResponse<FriendAccRelationList>()
