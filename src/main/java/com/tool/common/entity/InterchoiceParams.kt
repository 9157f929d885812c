/*
 * Data class whose equals, hashCode and copy all cover both nullable strings, id and title.
 */
package com.tool.common.entity

import java.io.Serializable

data class InterchoiceParams(
    var id: String? = null,
    var title: String? = null,
) : ProguardKeep, Serializable
