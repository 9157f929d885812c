/*
 * Holds one major entry with level, parent id, degree and other text fields; like DictModel,
 * equality and hash use only value, so entries with equal or both-null values match.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class MajorModel: ProguardKeep,Serializable
{
    var id:Int=0
    var label:String?=null
    var level:Int=0
    var value:String?=null
    var pid:Int=0
    var degree:String?=null
    var code:String?=null
    var year:String?=null
    var edu:String?=null
    var country_show_logo:String?=null

    // Java serialization skips this, so it reads back as null.
    @Transient
    var isExtraTip:Boolean?=false

    override fun equals(other: Any?): Boolean {
        if (this===other)
            return true
        if (javaClass!=other?.javaClass)
            return false
        other as MajorModel
        if (this.value!=other.value)
            return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode()?:0
    }
}
