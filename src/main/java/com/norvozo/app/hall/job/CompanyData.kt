/*
 * Wraps an optional CompanyInfo under the field name company_info.
 */
package com.norvozo.app.hall.job

import com.tool.common.entity.ProguardKeep

class CompanyData(var company_info: CompanyInfo?) : ProguardKeep
