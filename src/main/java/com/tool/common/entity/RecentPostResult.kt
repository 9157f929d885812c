/*
 * BaseModel response whose data field carries a nullable RecentPost.
 */
package com.tool.common.entity

class RecentPostResult : BaseModel() {
    var data:RecentPost? = null
}
