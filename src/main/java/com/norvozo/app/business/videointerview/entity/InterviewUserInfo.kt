package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

class InterviewUserInfo : ProguardKeep {
    var app_id = 0

    // 是否检测通过摄像头 1 通过 0 不通过
    var check_camera = 0

    // 是否检测通过麦克风 1 通过 0 不通过
    var check_micro = 0

    // 是否检测通过网络 1 通过 0 不通过
    var check_network = 0

    // 是否检测通过音频 1 通过 0 不通过
    var check_speaker = 0
    var hidden = 0
    var id = 0
    var mobile: String? = null
    var name: String? = null

    // 是否拉取简历 1 需要 0 不需要
    var pull_resume = 0
    var record = 0
    var resume_name: String? = null
    var resume_url: String? = null
    var room_id = 0
    var sort = 0

    // 语音状态 1：开始讲话 0：闭麦状态
    var speak_status = 0
    var speak_status_cn: String? = null

    // 应聘者状态
    // 面试状态 0:未开始 1:等待中 2:进行中 3:即将结束 4:已结束
    var status = 0
    var status_cn: String? = null

    // 流程状态  1：系统测试 2：候选人双向测试 3：候选人单向测试 4：面试中 5：面试结束
    var t = 0
    var t_cn: String? = null
    var type = 0
    var user_id: String? = null

    //是否为出境摄像头 0不是，1是
    var videoFly = 0

    // 视频状态 1：打开视频状态 0：闭麦状态
    var video_status = 0
    var video_status_cn: String? = null
    var wait_online = 0

    /**
     * Identity is room_id plus user_id only, so two snapshots of one user with different status or
     * mic flags compare equal in list lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals this class.
        if (other?.javaClass != InterviewUserInfo::class.java) return false

        other as InterviewUserInfo

        if (room_id != other.room_id) return false
        if (user_id != other.user_id) return false

        return true
    }

    /**
     * Hashes the same two fields as equals; a null user_id adds 0, e.g. room_id 5 gives 155.
     */
    override fun hashCode(): Int {
        var result = room_id
        result = 31 * result + (user_id?.hashCode() ?: 0)
        return result
    }

    companion object {
        // 候选人
        const val ROLE_CANDIDATE = 1

        // 组织者
        const val ROLE_ORGANIZER = 2

        // 面试官
        const val ROLE_INTERVIEWER = 3
    }
}
