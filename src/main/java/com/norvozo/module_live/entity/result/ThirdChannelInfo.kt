/*
 * Holds the settings of one live channel as plain mutable properties. Every property is nullable
 * and starts as null, so any value the source leaves out simply stays null, and each reader has to
 * null-check what it uses. The class has no methods and no logic of its own. Its only link to the
 * rest of the code is that it implements ProguardKeep.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.ProguardKeep

class ThirdChannelInfo : ProguardKeep{
    var advertType: String? = null
    var publisher: String? = null
    var linkMicLimit: Int? = null
    var waitImage: String? = null
    var m3u8Url1: String? = null
    var m3u8Url2: String? = null
    var currentTimeMillis: Long? = null
    var userId: String? = null
    var streamType: String? = null
    var advertImage: String? = null
    var logoImage: String? = null
    var coverImage: String? = null
    var scene: String? = null
    var m3u8Url: String? = null
    /**
     * Flag-like values such as this one are typed String, unlike autoPlay and passwdRestrict, so
     * readers compare text instead of testing a Boolean.
     */
    var isOnlyAudio: String? = null
    var coverHref: String? = null
    var waitHref: String? = null
    var cutoffImage: String? = null
    var autoPlay: Boolean? = null
    var channelLogoImage: String? = null
    var advertHref: String? = null
    var logoPosition: String? = null
    var advertDuration: String? = null
    var cnAndEnLiveEnabled: String? = null
    var pureRtcEnabled: String? = null
    var cutoffHref: String? = null
    var channelPasswd: String? = null
    var isLowLatency: String? = null
    var warmUpFlv: String? = null
    var channelViewerPasswd: String? = null
    var logoHref: String? = null
    var advertFlvUrl: String? = null
    var logoOpacity: Int? = null
    var description: String? = null
    var stream: String? = null
    var advertFlvVid: String? = null
    var pushEnUrl: String? = null
    var url: String? = null
    var passwdEncrypted: String? = null
    var passwdRestrict: Boolean? = null
    var m3u8Url3: String? = null
    var advertWidth: String? = null
    var playerColor: String? = null
    var name: String? = null
    var closeDanmu: String? = null
    var advertHeight: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var type: String? = null
    var channelId: String? = null
}
