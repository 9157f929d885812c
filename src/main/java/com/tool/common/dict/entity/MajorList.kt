/*
 * Holds two nullable lists of MajorModel entries, named school and list.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class MajorList: ProguardKeep,Serializable
{
    var school:List<MajorModel>?=null
    var list:List<MajorModel>?=null
}
