/*
 * Four nullable strings for realtime audio and video, split into group_ and c_ pairs.
 */
package com.norvozo.app.im.entity

import com.tool.common.entity.ProguardKeep

class ShatSettingModel: ProguardKeep {
    var group_realtime_audio: String? = null
    var group_realtime_video: String? = null
    var c_realtime_video: String? = null
    var c_realtime_audio: String? = null
}
