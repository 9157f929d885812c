/*
 * Wraps one nullable CompanyInfo; unlike its neighbours, it does not implement Serializable.
 */
package com.tool.common.entity

class CompanyData(
        var company_info: CompanyInfo?) : ProguardKeep
