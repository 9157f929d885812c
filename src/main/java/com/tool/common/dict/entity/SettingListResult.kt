/*
 * Response wrapper whose nullable data field carries a SettingList.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.BaseModel

class SettingListResult:BaseModel()
{
    var data:SettingList?=null
}
