/*
 * Serializable pair of school fields, both nullable and null by default.
 */
package com.tool.common.entity

import java.io.Serializable

class SchoolItem : ProguardKeep, Serializable {
	
	var school: String? = null
	var school_name: String? = null
	
}
