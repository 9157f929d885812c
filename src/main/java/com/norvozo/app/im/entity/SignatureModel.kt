/*
 * Mutable holder for IM chat configuration, nesting TUILogin types, GreetingsData and a
 * ShatSettingModel; SignatureModelResult carries it as its data. Lists and objects start as null,
 * flags as false.
 */
package com.norvozo.app.im.entity

import com.tencent.qcloud.tuicore.TUILogin
import com.tool.common.entity.GreetingsData
import com.tool.common.entity.ProguardKeep

class SignatureModel : ProguardKeep {
    var chat_role: TUILogin.ChatRoleInfo? = null
    var signature: String? = null
    var appid: Int = 0
    var im_id: String? = null
    var create_group:Boolean = false
    var gp_helper_chat_role = false
    var zxp_helper_chat_role = false
    var phrases: MutableList<TUILogin.phrases>? = null
    var zxp_phrases: MutableList<TUILogin.zxpPhrases>? = null
    var warn_info: TUILogin.WarnInfo? = null
    // im 系统群
    var im_system_group: MutableList<String>? = null
    var im_find_service: MutableList<TUILogin.findService>? = null
    /**
     * Starts at 1, while appid, the other Int, starts at 0.
     */
    var forward_multiple_num: Int = 1

    // 开场语
    var greetings: MutableList<GreetingsData>? = null

    // 员工常用语
    var common_phrases: MutableList<String>? = null

    // 职位常用语
    var common_zxp_phrases: MutableList<String>? = null

    var chat_setting : ShatSettingModel? = null
}
