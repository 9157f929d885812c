/*
 * Holds the status fields shared by response classes.
 */
package com.tool.common.entity

import java.io.Serializable

open class BaseModel:ProguardKeep , Serializable{

    var code: Int = 0
    var msg: String? = null
    var time: Long = 0
    var trace: String? = null


    /**
     * Success means code is exactly 200, so the default of 0 counts as failure.
     */
    fun isSuccess(): Boolean {
        return code == 200
    }


}
