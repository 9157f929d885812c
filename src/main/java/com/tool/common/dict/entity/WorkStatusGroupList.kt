/*
 * Holds the nullable list of named work status groups.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep

class WorkStatusGroupList: ProguardKeep
{
    var list:List<WorkStatusGroup>?=null
}
