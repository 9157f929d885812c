/*
 * Holds a company id together with a token; either value may be null.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class SwitchCompanyInfo(
    var company_id: String?,
    var token: String?
): ProguardKeep
