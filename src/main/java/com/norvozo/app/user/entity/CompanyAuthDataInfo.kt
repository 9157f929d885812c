/*
 * Groups two nullable template strings, a categorized Material and a CompanyInfo as nullable
 * company authorization data.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.CompanyInfo
import com.tool.common.entity.ProguardKeep

class CompanyAuthDataInfo(
    var mandate_template: String?,
    var recruit_template: String?,
    var material: Material?,
    var company_auth_info: CompanyInfo?
) : ProguardKeep
