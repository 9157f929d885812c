/*
 * Mutable holder of paging values and many optional filters; paging starts at page 1 with 10 items
 * per page, and every other field is null until assigned. It also implements Serializable, so its
 * field names and types form part of its serialized shape.
 */
package com.tool.common.entity

import java.io.Serializable

class ReqResumeListParam : ProguardKeep , Serializable{

    var page: Int = 1
    var page_size: Int = 10
    var job_id: List<String>? = null

    var work_years: List<Int>? = null
    var gender: String? = null
    /**
     * Nullable Booleans keep null apart from false.
     */
    var is_viewed: Boolean? = null
    var peer_viewed: Boolean? = null
    var is_stock: Boolean? = null
    var name_keyword: String? = null
    var has_refund: Boolean? = null

    //项目id、阶段、标签
    var project_ids: List<String>? = null
    var process_name: String? = null
    var process: List<String>? = null
    var tag: List<String>? = null

    var major: List<String>? = null
    /**
     * Time-like values are plain strings; nothing here checks their format.
     */
    var import_time: List<String>? = null
    var import_user_name: String? = null
    var age: List<Int>? = null

    //位置
    var location: List<String>? = null

    var department_code: List<String>? = null

    //户口
    var hukou: List<String>? = null
    var family_home: List<String>? = null
    var highest_graduation_date: List<String>? = null
    var place_of_exam: List<String>? = null
    var apply_company_ids: List<String>? = null
    var highest_education: List<String>? = null
    var political: List<String>? = null
    var create_time: List<String>? = null
    var comment: List<String>? = null
}
