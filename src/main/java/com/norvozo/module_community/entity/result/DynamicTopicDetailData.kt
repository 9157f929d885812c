/*
 * Holds a topic's name, share link, view count, collect flag and its page of posts.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class DynamicTopicDetailData : Serializable{
    var meCollect: Int?=null
    var pageRes: DynamicTopDetailPageRes?=null
    var shareUrl: String?=null
    var topicName: String?=null
    var viewNum: Long?=null
}
