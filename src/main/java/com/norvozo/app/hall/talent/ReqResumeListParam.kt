package com.norvozo.app.hall.talent

import com.tool.common.entity.ProguardKeep

import java.io.Serializable

/**
 * Filter and paging state for a resume list request. It is Serializable, so anything assigned to
 * the list fields must be a serializable list, or writing this object fails.
 */
class ReqResumeListParam : ProguardKeep, Serializable {
    var create_time: List<String>? = null           // 投递时间 [起始时间年月日, 结束时间年月日]
    var comment: List<String>? = null          // 评论内容
    var name_keyword: String? = null       // 姓名关键字
    var tag: List<String>? = null                // 标签
    var gender: String? = null         // 性别
    var age: List<Int>? = null               // 年龄 [最小, 最大]
    var work_years: List<Int>? = null        // 工作年限 [最小, 最大]
    var family_home: List<String>? = null        // 户口所在地
    var location: List<String>? = null       // 现居地
    var hukou: List<String>? = null        // 户口
    var job_id: List<String>? = null       // 岗位
    var place_of_exam: List<String>? = null        // 应聘地区
    var political: List<String>? = null        // 政治面貌
    var major: List<String>? = null          // 专业
    var highest_education: List<String>? = null        // 学历
    var highest_graduation_date: List<String>? = null        // 毕业日期 [起始时间年月日, 结束时间年月日]
    var department_code: List<String>? = null        // 部门
    var process: List<String>? = null        // 流程
    var process_name: String? = null            // 流程名称
    var is_viewed: Boolean? = null              // 是否已查看
    var peer_viewed: Boolean? = null            // 他人已查看
    /**
     * Pages are numbered from 1, so a fresh instance already asks for the first page.
     */
    var page: Int = 1                           // 分页页码
    var page_size: Int = 10                     // 分页大小
}
