/*
 * Mutable request body whose fields all start with defaults, so callers set only what they fill:
 * numbers 0, strings empty, photo_img null.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

class ReqPerfectDataFirstStepBody : ProguardKeep{
    var education: Int = 0
    var photo_img: String? = null
    var email: String = ""
    var speciality: String = ""
    var school: String = ""
    var endyear: Int = 0
    var endmonth: Int = 0
    var fullname: String = ""
    var birthdate: String = ""
    /**
     * sex, education, political_status and work_status are integer codes, and each stays 0 when
     * unset.
     */
    var sex: Int = 0

    // 政治面貌
    var political_status : Int = 0
    // 户籍code
    var household_registration : String = ""
    // 户籍name
    var household_registration_cn : String = ""
    // 居住地code
    var residence : String = ""
    // 居住地name
    var residence_cn : String = ""
    // 到岗时间
    var time_to_work : String = ""
    // 工作状态
    var work_status : Int = 0
    var telephone : String = ""
}
