/*
 * Named group of dictionary entries; unlike DictModel, it is not Serializable.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep

class WorkStatusGroup: ProguardKeep
{
    var group_name:String?=null
    var items:List<DictModel>?=null
}
