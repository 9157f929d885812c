/*
 * Time range request with startTime and endTime strings, both null until set.
 */
package com.norvozo.module_live.entity.param

import com.tool.common.entity.ProguardKeep

class LiveCenterDateInfoParam:ProguardKeep {
    var startTime : String ?= null
    var endTime : String ?= null
}
