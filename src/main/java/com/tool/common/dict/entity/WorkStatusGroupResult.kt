/*
 * Response wrapper whose nullable data field carries a WorkStatusGroupList.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.BaseModel

class WorkStatusGroupResult:BaseModel()
{
    var data:WorkStatusGroupList?=null
}
