/*
 * Wraps a LaunchModel as data on top of BaseModel; null until assigned.
 */
package com.tool.common.entity

class LaunchModelResult : BaseModel() {
    var data: LaunchModel? = null
}
