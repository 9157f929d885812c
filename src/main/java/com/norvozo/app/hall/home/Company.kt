/*
 * Holds a company's name, logo, link field and id as mutable nullable properties, marked
 * ProguardKeep.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

class Company(
        var company_url_v5: String?,
        var companyname: String?,
        var logo: String?,
        var id: Int?
) : ProguardKeep
