/*
 * Serializable parameters for browsing resumes: resume, record and id lists, the applyId selected
 * first, the source page and optional per-item flags.
 */
package com.tool.common.entity

import java.io.Serializable

class JumpToResumeBrowseParam(
    val applyUrls: ArrayList<String>,//简历urls
    val applyRecordUrls: ArrayList<String>,
    val applyIds: ArrayList<String>, //对应apply_record_id
    val applyId: String?, //默认选中的applyId
    val pageFrom: String,
    val isTalentPoolDetailList: ArrayList<Boolean>? = null
) : Serializable
