/*
 * Company subscription page: base paging fields plus a company list.
 */
package com.tool.common.entity

class JobSubscribeComList : JobSubscribeBaseList() {
    var list: List<JobSubscribeCompanyDetail>? = null
}
