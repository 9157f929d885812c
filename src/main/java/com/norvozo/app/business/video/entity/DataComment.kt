/*
 * Holds one page of Comment results along with the paging numbers and flags that place that page
 * within the full result set.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * Every Int field has to be supplied because none has a default, while the list, the page-number
 * list and the boolean flags are nullable.
 */
data class DataComment(
    var endRow: Int,
    var firstPage: Int,
    var hasNextPage: Boolean?,
    var hasPreviousPage: Boolean?,
    var isFirstPage: Boolean?,
    var isLastPage: Boolean?,
    var lastPage: Int,
    var list: List<Comment>?,
    var navigateFirstPage: Int,
    var navigateLastPage: Int,
    var navigatePages: Int,
    var navigatepageNums: List<Int>?,
    var nextPage: Int,
    var pageNum: Int,
    var pageSize: Int,
    var pages: Int,
    var prePage: Int,
    var size: Int,
    var startRow: Int,
    var total: Int
) : ProguardKeep
