/*
 * Response model that carries one DualSelectCompanyData, null until it is assigned.
 */
package com.tool.common.entity

class CompanyApplyStep1JobListResult : BaseModel() {

  var data: DualSelectCompanyData? = null

}
