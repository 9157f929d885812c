/*
 * Serializable holder of a major's descriptive fields; every field is a nullable String that stays
 * null until it is assigned.
 */
package com.norvozo.module_job.entity.result

import java.io.Serializable

class MajorDetailData :Serializable{
    var category:String?=null
    var code:String?=null
    var degree:String?=null
    var disciplines:String?=null
    var edu:String?=null
    var name:String?=null
    var recommend:String?=null
    var year:String?=null
}
