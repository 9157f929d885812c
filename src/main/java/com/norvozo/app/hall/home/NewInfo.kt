/*
 * One news entry; HallNewsView shows its title, opens link_url and reports id on tap.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

class NewInfo(
    var create_time: String?,
    var id: Int?,
    var link_url: String?,
    var title: String?
) : ProguardKeep
