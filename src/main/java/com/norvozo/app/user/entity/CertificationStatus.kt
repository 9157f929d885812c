/*
 * Holds a user's certification name, ID card number and numeric status.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

data class CertificationStatus(
    var certification_id_card_number: String?,
    var certification_name: String?,
    var certification_status: Int
) : ProguardKeep
