/*
 * BaseModel response whose data, a CompanyList, is set through the constructor.
 */
package com.tool.common.entity

class CompanyListResult(var data: CompanyList?) : BaseModel()
