/*
 * Open base for subscription pages, sharing paging counts, the subscribe flag, ad data and renewal
 * data.
 */
package com.tool.common.entity

open class JobSubscribeBaseList : ProguardKeep{
    var page = 0
    var page_size = 0
    var total = 0
    var is_subscribe: Boolean? = null
    var ads_list_by_alias: AdBroadcast? = null
    var renewal_link: Renewal? = null
}
