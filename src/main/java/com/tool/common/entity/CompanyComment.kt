/*
 * Pairs a nullable code with a name; as a plain class rather than a data class, its equality is by
 * reference.
 */
package com.tool.common.entity

import java.io.Serializable

class CompanyComment(
    var code: String?,
    var name: String?,
) : ProguardKeep, Serializable
