/*
 * Adds a generic data payload to BaseModel; outside code can read data but not assign it.
 */
package com.tool.common.entity

open class BaseResponse<T> : BaseModel() {
    var data: T? = null
        private set
}
