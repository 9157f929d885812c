/*
 * One page of Apply entries with page, page_size and total, each defaulting to 0.
 */
package com.tool.common.entity

class CompanyResumeList(var list: List<Apply>?, var page: Int = 0, var page_size: Int = 0, var total: Int = 0) : ProguardKeep
