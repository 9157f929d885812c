/*
 * Data class around a nullable CompanyList; generated equality compares data only.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.BaseModel

data class SearchCompanyResult(var data:CompanyList?):BaseModel()
