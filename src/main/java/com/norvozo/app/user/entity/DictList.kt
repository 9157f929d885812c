/*
 * Wraps a nullable list of GenderData entries; null means no list.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

data class DictList(
        var gender: ArrayList<GenderData>?
) : ProguardKeep
