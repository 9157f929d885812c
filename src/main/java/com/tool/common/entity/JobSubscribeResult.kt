/*
 * Wraps a JobSubscribeList as data on top of BaseModel; data starts null.
 */
package com.tool.common.entity

class JobSubscribeResult : BaseModel() {
    var data: JobSubscribeList? = null
}
