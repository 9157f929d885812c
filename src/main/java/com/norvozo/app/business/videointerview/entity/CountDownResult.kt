/*
 * Response model carrying the BaseModel fields plus an optional countdown payload.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.BaseModel

data class CountDownResult(var data:CountDownInfo?)
    :BaseModel() {

}
