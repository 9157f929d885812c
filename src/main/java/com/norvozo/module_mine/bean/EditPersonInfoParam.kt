/*
 * Carries editable personal info fields, all nullable and null until assigned.
 */
package com.norvozo.module_mine.bean

//编辑个人信息
class EditPersonInfoParam :java.io.Serializable{
    /**
     * Area and school each use a paired _cn and _code field.
     */
    var area_cn: String? = null
    var area_code: String? = null
    var avatars: String? = null
    var bio: String? = null
    var birthdate: String? = null
    var full_name: String? = null
    var gender: String? = null
    var grade: String? = null
    var job_status:String? = null
    var nick_name: String? = null
    /**
     * proof is a list of strings and starts null rather than empty.
     */
    var proof: List<String>? = null
    var school_cn: String? = null
    var school_code: String? = null


}
