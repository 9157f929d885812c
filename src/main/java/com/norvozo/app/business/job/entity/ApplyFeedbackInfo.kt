package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * 反馈列表单个实体
 * @property url String?
 * @property def Int
 * @property fullname String?
 * @property id Int
 * @property photo_img String?
 * @property editResumeUrl String?
 * @property previewResumeUrl String?
 * @property sex Int
 * @property sex_cn String?
 * @property title String?
 * @property uid Int
 * @property user_id String?
 * @constructor
 */
data class ApplyFeedbackInfo(

    /**
     * 简历url
     */
    var url: String?,

    /**
     * 默认简历
     */
    var def: Int,

    /**
     * 姓名
     */
    var fullname: String?,

    /**
     * 简历ID
     */
    var id: Int,

    /**
     * 头像url
     */
    var photo_img: String?,

    /**
     * 编辑简历url
     */
    var editResumeUrl: String?,

    /**
     * 预览简历url
     */
    var previewResumeUrl: String?,

    /**
     * 性别id
     */
    var sex: Int,

    /**
     * 性别名称
     */
    var sex_cn: String?,

    /**
     * 职位标题
     */
    var title: String?,

    /**
     * 修改人uid
     */
    var uid: Int,

    /**
     * UserId
     */
    var user_id: String?
) : ProguardKeep
