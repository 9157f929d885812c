/*
 * Immutable label and value pair with value-based equality, since it is a data class.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

data class Industry(
    val label: String?,
    val value: String?
) : ProguardKeep
