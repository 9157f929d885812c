/*
 * Models the response carrying another user's profile: BaseResponse is typed with the nested
 * PersonInfoData, which holds identifiers, a UserProfileInfo and a list of ProofData. Both nested
 * classes are Serializable, so they can be passed through Java serialization as a whole. Every
 * field is a nullable var, and all but gender_code default to null, so absent keys read as null.
 */
package com.tool.common.entity

import java.io.Serializable

//请求对方用户信息返回
class PersonInfoResult : BaseResponse<PersonInfoResult.PersonInfoData>() {
    class PersonInfoData : Serializable {
        var im_id: String? = null
        var personal_info: UserProfileInfo? = null
        var proof: List<ProofData>? = null
        var user_id: String? = null
        var user_type: String? = null //"user"
    }

    class UserProfileInfo : Serializable {
        var age: String? = null
        var area_cn: String? = null
        var area_code: String? = null
        var bio: String? = null //"前往简历查看了解详细情况吧！"
        var bio_status: Int? = null //1
        var birth_date: String? = null
        var card_merge_text: String? = null //"移动性好"
        var career_counselor: String? = null
        var company_id: String? = null
        var editable: Boolean? = null //false
        var full_name: String? = null
        var gender_cn: String? = null //""
        /**
         * Unlike every other field, this defaults to 1 rather than null, so a missing value reads
         * as 1.
         */
        var gender_code: Int? = 1 //1
        var job_status: String? = null //"9"
        var job_status_name: String? = null //"暂不考虑"
        var location: String? = null
        var nick_name: String? = null
        var proof: List<ProofData>? = null
        var reason: String? = null //"介绍"
        var role: String? = null //"C"
        var school_cn: String? = null
        var school_code: String? = null
        var show_avatars: String? = null
        var user_id: String? = null
        var user_im_id: String? = null
        var user_type: String? = null //"user"
        var verification_status: Int? = null //2
    }
}
