/*
 * Data holder for one job fair entry, with every field nullable. `class` is back-quoted because
 * class is a Kotlin keyword.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

class JobFair(
    var `class`: Int?,
    var class_text: String?,
    var cover_img: String?,
    var cover_img_text: String?,
    var end_time: Int?,
    var registration_time: String?,
    var start_time: Int?,
    var status: Int?,
    var status_text: String?,
    var timestamp: Int?,
    var title: String?,
    var type_text: String?,
    var inter_choice_url: String?
) : ProguardKeep {

}
