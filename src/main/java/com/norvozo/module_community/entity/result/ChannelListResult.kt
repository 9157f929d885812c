/*
 * Response type binding BaseResponse to ChannelListData with no extra members.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

class ChannelListResult : BaseResponse<ChannelListData>()
