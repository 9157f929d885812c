/*
 * Binds BaseResponse to DynamicTopicCollectionListData and adds no members of its own.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

class DynamicTopicCollectionListResult : BaseResponse<DynamicTopicCollectionListData>() {

}
