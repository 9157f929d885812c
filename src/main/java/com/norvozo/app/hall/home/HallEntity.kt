package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

/**
 * Plain holder for the hall's ad, channel list, famous company, job fair list and news, each
 * nullable.
 */
class HallEntity(
    // ad
    var ad: Ad?,
    // channel
    var channel: List<Channel>?,
    // famous_company
    var famous_company: FamousCompany?,
    // inter_choice_list
    var inter_choice_list: JobFairList?,
    // news
    var news: News?
): ProguardKeep
