/*
 * Extends BaseModel with a nullable list of HomeData; a null list differs from an empty one.
 */
package com.tool.common.entity

class JobCountDataResult : BaseModel() {

    var data: List<HomeData>? = null
}
