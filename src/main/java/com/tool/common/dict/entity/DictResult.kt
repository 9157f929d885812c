/*
 * Response wrapper whose nullable data field carries a DictList.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.BaseModel

class DictResult:BaseModel()
{
    var data:DictList?=null
}
