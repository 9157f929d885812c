/*
 * Carries the hall's banner item lists, one nullable list per slot, plus a nullable rolling
 * interval for the middle banner, so every reader must handle null for each slot.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

class Ad (         //大厅banner
    var long_banner_fix1: List<HallBannerItem>?,     //固定宽，固定高，上方Banner框
    var long_banner_rolling: List<HallBannerItem>?, //固定宽，固定高，中间滚动的banner位置
    var long_banner_fix2: List<HallBannerItem>?,             //固定宽，固定高，下方方Banner框
    var GP_APP_index_main_banner: List<HallBannerItem>?,
    var GP_APP_campus_index_main_banner: List<HallBannerItem>?,     //校园精品大厅首页的广告位数据item
    var GP_mobile_special_subject: List<HallBannerItem>?,
    var long_banner_rolling_time: Int?,              //中间滚动banner时间

): ProguardKeep {

}
