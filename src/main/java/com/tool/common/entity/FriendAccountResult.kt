package com.tool.common.entity

//账户信息
class FriendAccountResult : BaseResponse<FriendAccountListData>()
