/*
 * Wraps a MajorListData page as data on top of BaseModel.
 */
package com.tool.common.entity

class MajorTabResult : BaseModel() {
    var data: MajorListData? = null
}
