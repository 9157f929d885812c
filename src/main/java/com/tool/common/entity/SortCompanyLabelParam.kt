/*
 * Pairs a company_id with an order list of strings, both nullable.
 */
package com.tool.common.entity

class SortCompanyLabelParam : ProguardKeep {
	
	var company_id: String? = null
	
	var order: List<String>? = null
	
}
