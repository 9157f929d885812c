/*
 * Holds a titled list of usage and help entries for the mine section.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

class UsageAndHelp(
    var data: List<UsageItem>?,
    var title: String?
) : ProguardKeep
