/*
 * Holds identity card fields parsed from photos plus the face certification channel; it is
 * Serializable, and OcrResult wraps it as its payload.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

import java.io.Serializable

class OcrInfo : ProguardKeep, Serializable {
    var birth_date: String? = null// 身份证照片解析的生日
    var cert_no: String? = null// 身份证照片解析的证号
    var face_certify_channel: FaceChannel? = null
    var full_name: String? = null// 身份证照片解析的姓名
    var gender: String? = null// 身份证照片解析的性别,male男,female女
    var gender_cn: String? = null// 身份证照片解析的性别
}
