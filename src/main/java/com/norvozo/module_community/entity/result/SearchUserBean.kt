/*
 * Serializable user entry from a search result. Its flags are read only through the helper
 * methods: orgAuth and professionalGuide count only when they equal "Y", and favorited counts only
 * when it is 1.
 */
package com.norvozo.module_community.entity.result

import android.text.TextUtils

import java.io.Serializable

class SearchUserBean : Serializable {
    var companyHomePage: String? = null//公司主页
    var favorited: Int? = 2//是否关注，1 是 2否
    var followType: Int? = null
    var imFaceUrl: String? = null//图片
    var imId: String? = null
    var imNickName: String? = null
    var orgAuth: String? = null//机构蓝v，Y 是 N 否
    var orgId: String? = null
    var orgName: String? = null
    var orgNickName: String? = null//公司名称
    var professionalGuide: String? = null//专业指导 Y 是 N 否
    var userType: String? = null

    /**
     * Transient keeps this UI marker out of Java serialization, so a deserialized copy holds null
     * here rather than false.
     */
    @Transient
    var isMoreItem: Boolean? = false// 记录更多项条目

    val nickName: String?
        get() = imNickName

    fun isBlueV(): Boolean {
        return TextUtils.equals(orgAuth, "Y")
    }

    fun isFavorited(): Boolean {
        // The default of 2 and null both read as not followed.
        return favorited != null && favorited == 1
    }

    fun isMasterHost(): Boolean {
        return TextUtils.equals(professionalGuide, "Y")
    }
}
