/*
 * Holds one record with a title, type, time windows, attendance counts and audit state as nullable
 * mutable fields; being Serializable, a whole instance can go through Java serialization.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * No parameter has a default, so every caller must pass all of them, even if only as null.
 */
class SxhInfo(
    var id: Int?,
    var title: String?,
    var type: String?,
    var type_name: String?,
    var hoding_type: Int?,
    var start_time: String?,
    var end_time: String?,
    var apply_start_time: String?,
    var apply_end_time: String?,
    var is_editor_choice: Int?,
    var sort: Int?,
    var real_attend_num: Int?,
    var company_num: Int?,
    var signin_num: Int?,
    var status: Int?,
    var create_time: String?,
    var hoding_type_name: String?,
    var status_name: String?,
    var show_time: String?,
    var show_cover_img: String?,
    var attend_company_num:Int?,
    var attend_num:Int?,
    var audit: Int?,
    var audit_reason: String?,
):ProguardKeep,Serializable
