/*
 * Groups social counts. The three Long counts start as null, while community_count starts at 0.
 */
package com.tool.common.entity

class   FriendStatistics : ProguardKeep {
    var my_fans_count: Long? = null//粉丝数
    var my_followed_count: Long? = null //我关注的人
    var likes: Long? = null //获赞数
    var community_count: Int? = 0 //社区动态
}
