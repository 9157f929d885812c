/*
 * Response wrapper whose payload is a nullable Boolean, null until set.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

class PerfectResult :BaseModel(){
    var data: Boolean? = null
}
