/*
 * Request body for the major-detail call, holding one nullable unique_code field.
 */
package com.norvozo.module_job.entity.param

import java.io.Serializable

class MajorDetailParam:Serializable {
    var unique_code:String?=null
}
