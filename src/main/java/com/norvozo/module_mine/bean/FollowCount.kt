/*
 * Holds two counters: how many users are followed and how many fans.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProguardKeep

import java.io.Serializable

class FollowCount: ProguardKeep, Serializable {
    var my_followed_count = 0 //我的关注
    var my_fans_count = 0 //我的粉丝
}
