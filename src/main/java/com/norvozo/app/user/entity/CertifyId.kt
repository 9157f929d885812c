/*
 * Data class implementing ProguardKeep that holds one nullable, mutable certify_id string.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

data class CertifyId(var certify_id: String?) : ProguardKeep
