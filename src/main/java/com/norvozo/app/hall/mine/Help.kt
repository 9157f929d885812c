package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

/**
 *
 * @className Help
 */
class Help (var About: UsageAndHelp?, var usage_and_help: UsageAndHelp?): ProguardKeep
