/*
 * Holds an account's profile fields and token as nullable strings. A model is built empty, with
 * only an id, or copied from a UserModel plus a token through trans. Identity is by id alone:
 * equals and hashCode ignore every other field. Two models with the same id therefore match in
 * sets and maps even when their tokens or names differ.
 */
package com.tool.common.user.entity

import com.tool.common.entity.ProguardKeep

class AccountUserModel : ProguardKeep {

    var id: String? = null
    //头像
    var show_avatars: String? = null
    //手机号
    var mobile: String? = null
    //地区码
    var area_code: String? = null
    //昵称
    var nick_name: String? = null
    //appToker
    var token: String? = null
    //用户类型
    var user_type: String? = null
    //企业名称
    var company_nick_name: String? = null

    //im id
    var im_id: String? = null

    constructor()
    constructor(id: String?){
        this.id = id
    }

    /**
     * Only a user_type equal to "company" picks company_nick_name. A null or any other type falls
     * back to nick_name.
     */
    val nickname: String?
        get() = if ("company" == user_type) company_nick_name else nick_name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AccountUserModel
        return id == other.id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which agrees with equals treating two null ids as equal.
        return id?.hashCode() ?: 0
    }

    companion object {
        /**
         * With a null user, every field except token stays null.
         */
        fun trans(user: UserModel?, userToken: String?): AccountUserModel {
            val accountUserModel = AccountUserModel()
            accountUserModel.token = userToken
            accountUserModel.id = user?.id
            accountUserModel.im_id = user?.im_id
            accountUserModel.area_code = user?.area_code
            accountUserModel.mobile = user?.mobile
            accountUserModel.user_type = user?.user_type
            accountUserModel.nick_name = user?.nick_name
            accountUserModel.company_nick_name = user?.company_nick_name
            accountUserModel.show_avatars = user?.show_avatars

            return accountUserModel
        }
    }


}
