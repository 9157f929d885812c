/*
 * Groups one user's status and info objects; every field except utype and guopinCert may be null.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

data class GPUser(
        var utype: Int,
        var certificationStatus: CertificationStatus?,
        var guopinCert: Any,
        var identityStatus: IdentityStatus?,
        var initResume: Boolean?,
        var userInfo: UserHomeInfo?,
        var companyInfo: CompanyInfo?
) : ProguardKeep
