/*
 * Holds the resume-list filter selections and turns them into a ReqResumeListParam request. The
 * fields keep whole dictionary, district, major, department and company objects. filterCount
 * tallies the active selections. transform() reduces each non-empty selection to the plain values
 * the request carries, and transform(reqParam) copies that result onto an existing request. The
 * Date lists whose names end in 1 are never read here; only their String counterparts reach the
 * request.
 */
package com.tool.common.entity

import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.entity.MajorModel

import java.io.Serializable
import java.util.Date

class ResumeFilterData : Serializable {
    var age: ArrayList<Int>? = null
    var work_years: ArrayList<Int>? = null
    var gender: DictModel? = null// 性别
    var highest_education: List<DictModel>? = null//最高学历
    var comment: List<DictModel>? = null//评语（comment String[]）
    var tag: List<DictModel>? = null//标签（tag String[]）
    var political: List<DictModel>? = null//政治面貌
    var location: List<DistrictBean>? = null//现居省市 多选
    var hukou: List<DistrictBean>? = null//户籍省市 多选
    var family_home: List<DistrictBean>? = null//家庭住址省市 多选
    var place_of_exam: List<DistrictBean>? = null//报考地 多选
    var major: ArrayList<MajorModel>? = null//专业，多选
    var highest_graduation_date: List<String>? = null
    var highest_graduation_date1: List<Date>? = null
    var create_time: List<String>? = null
    var create_time1: List<Date>? = null
    var is_viewed: DictModel? = null//是否已查看 0否1是
    var peer_viewed: DictModel? = null//同行是否已查看 0否，1是
    var is_archive: DictModel? = null//是否存档 0否，1是
    var is_anew_deliver: DictModel? = null//是否重新投递 1表示重新投递
    var department: List<Department>? = null//部门，多选
    var companys: List<ProjectCompanyData>? = null//公司，多选
    var import_user_name: String? = null//导入人
    var import_time: List<String>? = null //导入日期实际值
    var import_time1: List<Date>? = null  // 导入日期选择器使用

    /**
     * Each selected item in the four dictionary lists (education, comment, tag, political) counts
     * once, while every other filter adds at most one however many entries it holds. For example,
     * two education levels plus one gender gives 3. The Date lists are not counted.
     */
    val filterCount: Int
        get() {
            var count = 0
            if (!age.isNullOrEmpty()) count++
            if (!work_years.isNullOrEmpty()) count++
            if (gender != null) count++
            count+=highest_education.orEmpty().size
            count+=comment.orEmpty().size
            count+=tag.orEmpty().size
            count+=political.orEmpty().size
            if (!location.isNullOrEmpty()) count++
            if (!hukou.isNullOrEmpty()) count++
            if (!family_home.isNullOrEmpty()) count++
            if (!place_of_exam.isNullOrEmpty()) count++
            if (!major.isNullOrEmpty()) count++
            if (!highest_graduation_date.isNullOrEmpty()) count++
            if (!create_time.isNullOrEmpty()) count++
            if (is_viewed != null) count++
            if (peer_viewed != null) count++
            if (is_archive != null) count++
            if (is_anew_deliver != null) count++
            if (!department.isNullOrEmpty()) count++
            if (!companys.isNullOrEmpty()) count++
            if (!import_user_name.isNullOrEmpty()) count++
            if ( !import_time.isNullOrEmpty()) count++
            return count
        }

    /**
     * Builds a fresh request. An empty or null list is left unset rather than sent as an empty
     * array. A selected entry with a null value or code contributes "" so the list keeps its
     * length.
     */
    fun transform(): ReqResumeListParam {
        val model = ReqResumeListParam()
        model.age = age
        model.work_years = work_years
        model.gender = gender?.value
        // 学历
        if (highest_education.orEmpty().isNotEmpty()) {
            model.highest_education = highest_education.orEmpty().map { it.value ?: "" }
        }
        // 评语
        if (comment.orEmpty().isNotEmpty()) {
            // Unlike the other dictionary filters, comments are sent by their label, not their
            // value.
            model.comment = comment.orEmpty().map { it.label ?: "" }
        }
        // 标签
        if (tag.orEmpty().isNotEmpty()) {
            model.tag = tag.orEmpty().map { it.value ?: "" }
        }
        // 政治面貌
        if (political.orEmpty().isNotEmpty()) {
            model.political = political.orEmpty().map { it.value ?: "" }
        }
        // 现居省市
        if (location.orEmpty().isNotEmpty()) {
            // District filters are sent by full_value, so the same mapping applies to location,
            // hukou, family_home and place_of_exam.
            model.location = location.orEmpty().map { it.full_value }
        }
        // 户籍省市
        if (hukou.orEmpty().isNotEmpty()) {
            model.hukou = hukou.orEmpty().map { it.full_value }
        }
        // 家庭住址
        if (family_home.orEmpty().isNotEmpty()) {
            model.family_home = family_home.orEmpty().map { it.full_value }
        }
        // 报考地
        if (place_of_exam.orEmpty().isNotEmpty()) {
            model.place_of_exam = place_of_exam.orEmpty().map { it.full_value }
        }
        // 专业
        if (major.orEmpty().isNotEmpty()) {
            model.major = major.orEmpty().map { it.value ?: "" }
        }
        // 毕业时间
        if (highest_graduation_date.orEmpty().isNotEmpty()) {
            model.highest_graduation_date = highest_graduation_date
        }
        // 投递时间
        if (create_time.orEmpty().isNotEmpty()) {
            model.create_time = create_time
        }
        // 是否已查看
        is_viewed?.let {
            // The flag becomes true only when the selected value is exactly "1"; any other
            // selected value gives false, and no selection leaves the field unset.
            model.is_viewed = it.value == "1"
        }
        // 同行是否查看
        peer_viewed?.let {
            model.peer_viewed = it.value == "1"
        }
        // 是否存档
        is_archive?.let {
            // is_archive is sent under the name is_stock, and is_anew_deliver below is sent under
            // has_refund.
            model.is_stock = it.value == "1"
        }
        // 是否重新投递
        is_anew_deliver?.let {
            model.has_refund = it.value == "1"
        }
        // 所属分组-部门
        if (department.orEmpty().isNotEmpty()) {
            model.department_code = department.orEmpty().map { it.code ?: "" }
        }
        // 所属项目-公司
        if (companys.orEmpty().isNotEmpty()) {
            model.apply_company_ids = companys.orEmpty().map { it.company_id ?: "" }
        }
        // 导入人
        if (!import_user_name.isNullOrEmpty()) {
            model.import_user_name = import_user_name
        }
        // 导入日期
        if (import_time!=null&&import_time!!.isNotEmpty()&&import_time!!.size == 2) {
            model.import_time = arrayListOf("${import_time?.get(0)} 00:00:00", "${import_time?.get(1)} 23:59:59")
        }
        return model
    }

    /**
     * Copies every filter field from a fresh transform() onto reqParam. Filters that are empty
     * here therefore overwrite reqParam with whatever a new ReqResumeListParam holds by default,
     * clearing earlier selections. No filter value already on reqParam survives.
     */
    fun transform(reqParam: ReqResumeListParam) {
        // 筛选
        val model = transform()

        reqParam.age = model.age
        reqParam.work_years = model.work_years
        reqParam.gender = model.gender
        reqParam.highest_education = model.highest_education
        reqParam.comment = model.comment
        reqParam.tag = model.tag
        reqParam.political = model.political
        reqParam.location = model.location
        reqParam.hukou = model.hukou
        reqParam.family_home = model.family_home
        reqParam.place_of_exam = model.place_of_exam
        reqParam.major = model.major
        reqParam.highest_graduation_date = model.highest_graduation_date
        reqParam.create_time = model.create_time
        reqParam.is_viewed = model.is_viewed
        reqParam.peer_viewed = model.peer_viewed
        reqParam.department_code = model.department_code
        reqParam.is_stock = model.is_stock
        reqParam.has_refund = model.has_refund
        reqParam.apply_company_ids = model.apply_company_ids
        reqParam.import_user_name = model.import_user_name
        reqParam.import_time = model.import_time
    }
}
