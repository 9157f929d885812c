/*
 * Response model that carries one CompanyHallEntity in data, null until it is assigned.
 */
package com.tool.common.entity

class CompanyHallResult : BaseModel() {

  var data: CompanyHallEntity? = null

}
