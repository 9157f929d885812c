package com.tool.common.entity

/**
 * The reply to a company's page at a dual-select fair.
 */
class DualSelectCompanyResult : BaseModel() {
    var data: DualSelectCompanyData? = null
}
