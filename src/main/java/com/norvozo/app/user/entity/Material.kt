/*
 * Holds six nullable, mutable AuthDataItem lists, one per material category such as qualification,
 * mandate, license and recruit.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

class Material(
    var qualification: MutableList<AuthDataItem>?,
    var mandate: MutableList<AuthDataItem>?,
    var license: MutableList<AuthDataItem>?,
    var other: MutableList<AuthDataItem>?,
    var dispatch: MutableList<AuthDataItem>?,
    var recruit: MutableList<AuthDataItem>?,
) : ProguardKeep
