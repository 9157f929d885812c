/*
 * Extends BaseModel with a single nullable data field typed HallList, left null until something
 * assigns it.
 */
package com.tool.common.entity

class HallListResult : BaseModel() {

    var data: HallList? = null
}
