/*
 * Request body for a user's basic profile, covering personal details, education, political status,
 * work status, hukou and desired location. Every field is a nullable string. Several fields come
 * as a code with a matching _cn display text, as with grade, highest_major and highest_school. The
 * two halves of each pair are separate fields, and nothing here keeps them in step.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class ReqSubmitBase : ProguardKeep {
    var birthdate: String? = null
    var email: String? = null
    var full_name: String? = null // 姓名
    var gender: String? = null // 性别编码:male-男性;female-女性
    var grade: String? = null // 本科生;专科生;研究生;非学生
    var grade_cn: String? = null // 本科生;专科生;研究生;非学生
    var highest_education: String? = null // bachelor-本科;associate-专科;graduate-研究生
    var highest_graduation_date: String? = null // 最高学历毕业时间
    var highest_major: String? = null // 最高学历专业代码-类型-小类,226-认证培训-其他,377-教育培训-其他,以逗号分隔,如226,377
    var highest_major_cn: String? = null // 最高学历专业
    var highest_school: String? = null // 最高学历学校代码
    var highest_school_cn: String? = null // 最高学历学校
    var hukou: String? = null // 籍贯
    var location: String? = null // 期望工作地点
    var political: String? = null // 政治面貌编码:B-中共党员;C-民主党派;D-群众;E-其他
    var work_status: String? = null // job-1-5年;run-不到一年;direct-应届生;none-没工作经验
}
