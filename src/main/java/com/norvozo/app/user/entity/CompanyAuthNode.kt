/*
 * Holds one company authorization state: names, a step number, audit and verification codes, a tip
 * and waiting messages, each nullable.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class CompanyAuthNode(
    var company_name: String?,
    var position: String?,
    var step: Int?,
    var audit: Int?,
    var top_tip: String?,
    var user_name: String?,
    var verification_status: Int?,
    var wait_msg: List<String>?,
) : ProguardKeep
