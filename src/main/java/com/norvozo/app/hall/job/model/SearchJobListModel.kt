/*
 * Bundles a page number, a nullable JobList and an isFirst flag (false by default) into one
 * Serializable value.
 */
package com.norvozo.app.hall.job.model

import com.tool.common.entity.JobList

import java.io.Serializable

class SearchJobListModel(
    val mPage: Int,
    val data: JobList?,
    val isFirst: Boolean = false
) : Serializable
