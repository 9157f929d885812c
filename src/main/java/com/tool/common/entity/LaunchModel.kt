/*
 * Groups many launch-time settings in one mutable holder: URLs, messages, update info, role,
 * nested config objects and URL lists.
 */
package com.tool.common.entity

import java.util.ArrayList

class LaunchModel : ProguardKeep {
    var init_resume_success_ad_img: String? = null
    var job_consultation_url: String? = null
    var job_subscribe_url: String? = null
    var apply_success_msg: String? = null
    var register_cookie_domains: List<String>? = null
    var msg: LoginPageData? = null
    var short_link_prefix: String? = null
    var zxp_vip_url: String? = null
    /**
     * update and theme are plain Ints defaulting to 0, so a missing value cannot be told apart
     * from 0.
     */
    var update: Int = 0
    var theme: Int = 0
    var update_url: String? = null
    var update_msg: String? = null
    var update_file_md5: String? = null
    var wx_params: MiniProgramConfig? = null
    var role: RoleBean? = null
    /**
     * These Boolean fields are nullable, so null is a third state distinct from false.
     */
    var is_subscribe: Boolean? = null
    var is_lookup: Boolean? = null
    /**
     * Typed as java.util.ArrayList, unlike the read-only List fields, so it can be changed in
     * place.
     */
    var grade_job_status: ArrayList<String>? = null
    var nfc_param: NfcParamData? = null
    var close_count_btn: Boolean? = null
    var home_search_right_ad: HomeSearchRightAdData? = null
    var splash_img_url: String? = null
    var splash_img_qm_url: String? = null
    var splash_url: String? = null
    var apply_success_img: String? = null
    var apply_success_img_click_url: String? = null
    var import_user_project_ids: List<String>? = null
    var init_resume_success_ad_img_click_url: String? = null
    var live_polyv_info: LivePolyvInfo? = null
    var prohibit_share_urls: List<String>? = null
    var favorite_urls: List<String>? = null
}
