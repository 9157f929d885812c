package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

/**
 * Every field is a String, size included. to_user_ids must always be set, and its allowed values
 * depend on receive_type.
 */
class InterviewMsgSendParam : ProguardKeep {
    /**
    to_user_ids 字段必传。
        1、如果 receive_type 为 private 时，可选值可以是
        （1）字符串 all，
        （2）多个用户 norvozo_id， norvozo_id 使用英文逗号拼接传递，如 norvozo_id1,norvozo_id2。
        （3）多类用户 `owner` 、`teacher`、`user`，用逗号拼接传递，可同时传递。使用 all 等同于指定班级所有人，即 `owner`、`teacher`、`user` 同时指定。

        2、如果 receive_type 为 group 时，可选值可以是
        （1）字符串 all
        （2）多个组别 _ol`，`waiting，如 `100001_ol，100002_ol`, `100001_waiting，100002_waiting`
        （3）多类用户 `owner`、`teacher`、`user`，可同时传递。使用 all 等同于指定班级所有人，即` owner、teacher、user` 同时指定。
    */
    var to_user_ids: String? = null

    /**
     * As on InterviewMsg, file and image types put the link in msg.
     */
    var msg: String? = null
    var size: String? = null

    // 消息的类型,会议消息消息，类型为字符串，范围是 text, file, image, notice
    var type: String? = null

    // 文件名
    var name: String? = null

    // 接收类型
    var receive_type: String? = null
}
