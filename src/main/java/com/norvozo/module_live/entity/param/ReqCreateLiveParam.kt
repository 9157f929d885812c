/*
 * Request body describing a live session: its content, start time, preview and view-limit flags,
 * linked job, website and product ids, mic count and an uploaded cover. Every field except
 * dataSource starts null, and flags and counts are kept as Strings rather than Booleans or
 * numbers.
 */
package com.norvozo.module_live.entity.param

import com.tool.common.entity.ProguardKeep

class ReqCreateLiveParam:ProguardKeep {
    var bindingJobs           : MutableList<String>  ? = null
    var closePreview          : String               ? = null //看详情是否全部关闭
    var officialWebsiteIds    : MutableList<String>  ? = null
    var previewFlag           : String               ? = null  // StringYesNo
    var previewContent        : String               ? = null
    var sessionName           : String               ? = null //内容 直播内容
    var startTime             : String               ? = null //直播开始时间yyyy-MM-dd HH:mm:ss
    var viewLimit             : String               ? = null //是否打开查看限制
    var liveSessionNo         : String               ? = null //自己编辑才有
    var productIds            : MutableList<String>  ? = null //产品的Id
    /**
     * The only non-null field here; it starts as "app", so callers need not set it.
     */
    var dataSource            : String               = "app"
    var __ossFiles__          :CoverUploadOssEntity  ? = null //上传的封面
    var connectMicCount       : String  ? = null  //连麦人数
}
