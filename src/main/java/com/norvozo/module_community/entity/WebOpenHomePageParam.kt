/*
 * Serializable parameters with imid and usertype for opening a home page.
 */
package com.norvozo.module_community.entity

import java.io.Serializable

//微信小程序 跳转 首页
class WebOpenHomePageParam : Serializable {
    var imid: String? = null
    var usertype: String? = null
}
