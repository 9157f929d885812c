/*
 * Five Int counters, each starting at zero rather than null, so unset counts read as 0.
 */
package com.tool.common.entity

class JobClassifyCount:ProguardKeep{

    var draft_count:Int=0
    var online_count:Int=0
    var offline_count:Int=0
    var processing_count:Int=0
    var refuse_count:Int=0

}
