/*
 * Holds integer identity and work status codes, plus a nullable work_status_cn string.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

data class IdentityStatus(
        var identity: Int,
        var work_status: Int,
        var work_status_cn: String?
) : ProguardKeep
