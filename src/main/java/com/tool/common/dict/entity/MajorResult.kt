/*
 * Response wrapper whose nullable data field carries a MajorList.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.BaseModel

class MajorResult:BaseModel()
{
    var data: MajorList?=null
}
