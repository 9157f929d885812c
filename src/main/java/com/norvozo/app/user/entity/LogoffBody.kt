/*
 * reason_desc defaults to an empty string, so callers using named arguments may omit it.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

data class LogoffBody(
        var reason: Int,
        var reason_desc: String = "",
        var code: String
) : ProguardKeep
