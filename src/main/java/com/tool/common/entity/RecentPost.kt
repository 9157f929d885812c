/*
 * Combines a list of JobSimpleInfo with a ProcessList; either one may be null.
 */
package com.tool.common.entity

class RecentPost(var list: List<JobSimpleInfo>?,var process_list:ProcessList?) :
    ProguardKeep
