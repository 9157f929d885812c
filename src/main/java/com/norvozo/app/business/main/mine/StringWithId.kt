/*
 * Pairs a string id with a string value; neither may be null.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

data class StringWithId(
        var id: String,
        var str: String
) : ProguardKeep
