/*
 * Job subscription page: base paging fields plus a job detail list.
 */
package com.tool.common.entity

class JobSubscribeList : JobSubscribeBaseList() {
    var list: List<JobSubscribeDetail>? = null
}
