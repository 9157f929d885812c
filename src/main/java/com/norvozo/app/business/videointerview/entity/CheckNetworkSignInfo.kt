package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

/**
 * Up-link and down-link tests use separate identities. Pair each userSig with its own userID,
 * never across directions.
 */
data class CheckNetworkSignInfo(var currtime: Long,//时间戳
                                var downLinkSig: String?,//下行测试 userSig
                                var sdkAppId: String?,//SDKAppID
                                var upLinkSig: String?,//上行测试 userSig
                                var userIdDownLink: String?,//下行测试 userID
                                var userIdUpLink: String?//上行测试 userID
) : ProguardKeep {

}
