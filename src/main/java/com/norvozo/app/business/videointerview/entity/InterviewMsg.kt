package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

// 群聊、私聊
// 图片、文件、文本
class InterviewMsg: ProguardKeep {
    /**
     * These strings are the values that type, chat_type and receive_type carry, so each must match
     * the server's spelling exactly.
     */
    companion object {
        // 群聊
        const val CHAT_TYPE_GROUP = "group"
        // 私聊
        const val CHAT_TYPE_PRIVATE = "private"

        // 所有人
        const val RECEIVE_TYPE_ALL = "all"
        // 会议中的人员
        const val RECEIVE_TYPE_MEETING = "meeting"
        // 等待室的人员
        const val RECEIVE_TYPE_WAITING = "waiting"

        // 文本消息
        const val MSG_TYPE_TEXT = "text"
        // 带链接的文件消息
        const val MSG_TYPE_FILE = "file"
        // 带链接的图片消息
        const val MSG_TYPE_IMAGE = "image"
        // 截屏通知消息
        const val MSG_TYPE_NOTICE = "notice"


        // 发送给司仪和老师
        const val OWNER_TEACHER = "ownerAndTeacher"
        // 发送给司仪和学生
        const val OWNER_USER = "ownerAndUser"
        // 发送给老师和学生
        const val TEACHER_USER = "teacherAndUser"
        // 发送给司仪、老师和学生
        const val OWNER_TEACHER_USER = "ownerAndTeacherAndUser"

        // 司仪
        const val OWNER = "owner"
        // 老师
        const val TEACHER = "teacher"
        // 学生
        const val USER = "user"
    }

    /**
     * size is an Int here but a String in InterviewMsgSendParam; size_cn is its display text.
     */
    var size: Int? = null
    var size_cn: String? = null

    //    发送人的基础信息
    var send_user: InterviewUserInfo? = null

    //    消息文本，当类型为 text 时，为发送文本；
    //    当类型为 file 时，为文件链接；
    //    当类型为 image 时，为图片链接；
    //    当类型为 notice 时为“非截屏用户截屏了”。
    var msg: String? = null
    var time: Long? = null

    // 接收类型
    var receive_type: String? = null
    // 消息的类型,会议消息消息，类型为字符串，范围是 text, file, image, notice
    var type: String? = null
    /**
     * Holds CHAT_TYPE_GROUP or CHAT_TYPE_PRIVATE. Group fills receive_user_list and private fills
     * receive_user, so read the matching one.
     */
    var chat_type: String? = null
    // 消息内容的类型 text, file, image, notice（列表按它和 type 是否为 send 选样式）
    var msg_type: String? = null
    var name: String? = null
    var thumbnail: String? = null
    //    receive_type == group 接收者的数组
    var receive_user_list: List<InterviewUserInfo>? = null
    // 私聊时的接收人
    var receive_user: InterviewUserInfo? = null

    var desc: String? = null
}
