/*
 * String values compared with UserModel.user_type and company_user_role_code by the role checks in
 * UserDataManager; COMPANY_GP is not checked there.
 */
package com.tool.common.user

class UserConstant {

    companion object {
        // 用户类型
        const val PERSONAL = "personal" // 极客
        const val COMPANY = "company" // 企业用户
        const val COMPANY_GP = "company_gp" // 兜底渠道企业虚拟账号

        //运营主管（ops_admin）、资深招聘管理员（senior_admin）和超级招聘管理员（super_admin），
        // 普通招聘管理员（general_admin）

        //general_admin	普通HR
        //super_admin	企业主

        const val COMPANY_ROLE_TYPE_SUPER_ADMIN: String = "super_admin"
        const val COMPANY_ROLE_TYPE_SENIOR_ADMIN: String = "senior_admin"
        const val COMPANY_ROLE_TYPE_OPS_ADMIN: String = "ops_admin"
        const val COMPANY_ROLE_TYPE_GENERAL_ADMIN: String = "general_admin"
    }
}
