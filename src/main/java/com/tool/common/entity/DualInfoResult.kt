package com.tool.common.entity

/**
 * The reply to a dual-select fair's page.
 */
class DualInfoResult : BaseModel() {
    var data: DualInfoData? = null
}
