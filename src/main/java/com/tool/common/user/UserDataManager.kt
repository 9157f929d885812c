/*
 * A process-wide singleton that reads and writes the current user's UserModel through a lazily
 * created UserInfoCache. Every getter goes through getUserInfo, which locks the cache, loads from
 * storage when memory is empty, and then reads one field. With no stored user, string getters
 * return null and each role or flag check returns false, since null never equals the compared
 * value. saveUserInfo and setUserInfo stamp s_time before storing. saveCompanyContacts edits the
 * cached model in place and writes it back.
 */
package com.tool.common.user

import com.tool.common.entity.SimpleCompanyInfo
import com.tool.common.user.entity.UserModel

class UserDataManager private constructor() {


    /**
     * ins is created once, on first access, by the nested holder object. getIns is renamed
     * insByCall on the JVM because the ins property's own getter already takes the name getIns.
     */
    companion object {
        val ins = SingletonHolder.holder

        /** The same instance, for callers that ask for it in the getter's form. */
        @JvmName("insByCall")
        fun getIns(): UserDataManager = ins
    }

    private object SingletonHolder {
        val holder = UserDataManager()
    }


    private val userInfoCache: Lazy<UserInfoCache> =
        lazy { UserInfoCache() }

    private fun getUserInfoCache(): UserInfoCache {
        return userInfoCache.value
    }

    /*
     * The values of the getters below, for callers that read them as properties
     * (UserDataManager.ins.userInfo, .isBossRole).
     */
    val userInfo: UserModel? @JvmName("userInfoValue") get() = getUserInfo()
    /**
     * Each property getter is renamed with JvmName because its default JVM name, such as
     * getUserAvatar, would clash with the function of the same name; each one just calls that
     * function.
     */
    val userAvatar: String? @JvmName("userAvatarValue") get() = getUserAvatar()
    val userNickName: String? @JvmName("userNickNameValue") get() = getUserNickName()
    val userId: String? @JvmName("userIdValue") get() = getUserId()
    val userImId: String? @JvmName("userImIdValue") get() = getUserImId()
    val companyId: String? @JvmName("companyIdValue") get() = getCompanyId()
    val officalNickName: String? @JvmName("officalNickNameValue") get() = getOfficalNickName()
    val companyLogo: String? @JvmName("companyLogoValue") get() = getCompanyLogo()
    val isHaveVerificationPass: Boolean @JvmName("isHaveVerificationPassValue") get() = isHaveVerificationPass()
    val isBossRole: Boolean @JvmName("isBossRoleValue") get() = isBossRole()
    val isGeekRole: Boolean @JvmName("isGeekRoleValue") get() = isGeekRole()
    val isOpsAdmin: Boolean @JvmName("isOpsAdminValue") get() = isOpsAdmin()
    val isSeniorAdmin: Boolean @JvmName("isSeniorAdminValue") get() = isSeniorAdmin()
    val isSuperAdmin: Boolean @JvmName("isSuperAdminValue") get() = isSuperAdmin()
    val isGeneralAdmin: Boolean @JvmName("isGeneralAdminValue") get() = isGeneralAdmin()
    val isAdminUser: Boolean @JvmName("isAdminUserValue") get() = isAdminUser()
    val isStudent: Boolean @JvmName("isStudentValue") get() = isStudent()
    val isOfficial: Boolean @JvmName("isOfficialValue") get() = isOfficial()
    val isZxpService: Boolean @JvmName("isZxpServiceValue") get() = isZxpService()
    val isBole: Boolean @JvmName("isBoleValue") get() = isBole()

    /**
     * Held in memory only: unlike the user info it is never written to storage, and it starts
     * empty.
     */
    var companyList: List<SimpleCompanyInfo> = arrayListOf()

    fun clearUserInfo() {
        synchronized(getUserInfoCache()) {
            getUserInfoCache().clear()
        }
    }

    fun getUserInfo(): UserModel? {
        // Locking on the cache keeps a read from interleaving with save, set or clear running on
        // another thread.
        synchronized(getUserInfoCache()) {
            return getUserInfoCache().get(UserModel::class.java)
        }
    }

    fun getUserAvatar(): String? {
        return getUserInfo()?.show_avatars
    }

    fun getUserNickName(): String? {
        // Company users get company_nick_name and other users get nick_name; with no user both
        // paths give null.
        return if (isBossRole()) {
            getUserInfo()?.company_nick_name
        } else {
            getUserInfo()?.nick_name
        }
    }

    fun getUserId(): String? {
        return getUserInfo()?.id
    }

    fun getUserImId(): String? {
        return getUserInfo()?.im_id
    }

    fun getCompanyId(): String? {
        return getUserInfo()?.company_id
    }

    // 有无认证通过企业
    fun isHaveVerificationPass(): Boolean {
        return getUserInfo()?.verification_status == 2
    }

    // 获取当前user type
    //personal	极客
    //company	企业
    fun isBossRole(): Boolean {
        return getUserInfo()?.user_type == UserConstant.COMPANY
    }

    // 是否为个人用户
    fun isGeekRole(): Boolean {
        return getUserInfo()?.user_type == UserConstant.PERSONAL
    }

    //company_user_role_code
    //运营主管（ops_admin）、资深招聘管理员（senior_admin）和超级招聘管理员（super_admin），
    //普通招聘管理员（general_admin）
    fun isOpsAdmin(): Boolean {
        return getUserInfo()?.company_user_role_code == UserConstant.COMPANY_ROLE_TYPE_OPS_ADMIN
    }

    fun isSeniorAdmin(): Boolean {
        return getUserInfo()?.company_user_role_code == UserConstant.COMPANY_ROLE_TYPE_SENIOR_ADMIN
    }

    fun isSuperAdmin(): Boolean {
        return getUserInfo()?.company_user_role_code == UserConstant.COMPANY_ROLE_TYPE_SUPER_ADMIN
    }

    fun isGeneralAdmin(): Boolean {
        return getUserInfo()?.company_user_role_code == UserConstant.COMPANY_ROLE_TYPE_GENERAL_ADMIN
    }

    fun isAdminUser(): Boolean {
        // general_admin is not counted, so a general admin gets false here.
        return isOpsAdmin() || isSeniorAdmin() || isSuperAdmin()
    }

    fun isStudent(): Boolean {
        // True only when user_type is personal and crowed_type is exactly 4.
        return isGeekRole() && getUserInfo()?.crowed_type == 4
    }

    fun saveUserInfo(user: UserModel?) {

        if (user == null) return

        // The stamp is written on the passed object before storing, so the caller's instance
        // changes too.
        user.s_time = System.currentTimeMillis()
        synchronized(getUserInfoCache()) {
            getUserInfoCache().save(user)
        }

    }

    fun setUserInfo(user: UserModel?) {

        if (user == null) return

        user.s_time = System.currentTimeMillis()
        synchronized(getUserInfoCache()) {
            // set skips the write when the user equals the cached model, while saveUserInfo always
            // writes.
            getUserInfoCache().set(user)
        }

    }

    // 用用户 IM id 做 cache key 前缀，区分多账号
    fun convertCacheKeyWithUser(cacheKey: String): String {
        // For example, IM id abc and key draft give abc_draft; with no user, the template gives
        // null_draft.
        return "${getUserImId()}_$cacheKey"
    }

    fun getOfficalNickName(): String? {
        return getUserInfo()?.official_nickname
    }

    fun isOfficial(): Boolean {
        return getUserInfo()?.is_official == 1
    }

    fun isZxpService(): Boolean {
        return getUserInfo()?.is_zxp_service == 1
    }

    fun isZxpQzgwService(): Boolean {
        return getUserInfo()?.is_zxp_qzgw_service == 1
    }

    fun getCompanyLogo(): String? {
        return getUserInfo()?.show_logo
    }

    fun isBole(): Boolean {
        return getUserInfo()?.is_bole == 1
    }

    fun generalAdminHaveManageDynamicAuth(): Boolean {
        return getUserInfo()?.allow_official_trends == true
    }


    fun saveCompanyContacts(
        nick_name: String? = null,
        avatar: String? = null,
        show_avatar: String? = null,
        title: String? = null,
        mobile: String? = null,
        email: String? = null,
        wechat: String? = null,
        other_contacts: String? = null,
    ) {
        getUserInfo()?.let { userModel ->
            val duties = if (userModel.duties == null) return else userModel.duties!!
            duties.apply {
                // Only non-empty arguments overwrite a field, so null or an empty string keeps the
                // old value.
                if (!nick_name.isNullOrEmpty()) this.nick_name = nick_name
                if (!avatar.isNullOrEmpty()) this.avatar = avatar
                if (!show_avatar.isNullOrEmpty()) this.show_avatar = show_avatar
                if (!title.isNullOrEmpty()) this.title = title
                if (!mobile.isNullOrEmpty()) this.mobile = mobile
                if (!email.isNullOrEmpty()) this.email = email
                if (!wechat.isNullOrEmpty()) this.wechat = wechat
                if (!other_contacts.isNullOrEmpty()) this.other_contacts = other_contacts
                // Rebuilt after the title update; for example, title HR and company name Shop give
                // HR·Shop, and a null part appears as null.
                this.duties = "${duties.title}·${userModel.company_name}"
            }
            userModel.duties = duties

            // This calls saveUserInfo, not setUserInfo: userModel is the cached object itself, so
            // set would compare it with itself and skip the write.
            saveUserInfo(userModel)
        }
    }

}
