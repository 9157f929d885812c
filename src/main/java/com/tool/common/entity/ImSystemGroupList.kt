/*
 * Wraps a nullable list of group names, and equality compares that list.
 */
package com.tool.common.entity

import java.io.Serializable

data class ImSystemGroupList(
    var group_name_list: List<String>?,
) : ProguardKeep, Serializable
