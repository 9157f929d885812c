/*
 * Carries a list of tag strings that starts empty, never null.
 */
package com.tool.common.entity

class SaveJobLabelsParam : ProguardKeep {
	
	var tag: ArrayList<String> = ArrayList()
	
}
