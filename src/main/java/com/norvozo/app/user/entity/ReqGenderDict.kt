/*
 * Carries an array of alias strings; because it is an Array, data-class equals compares
 * references.
 */
package com.norvozo.app.user.entity

import com.norvozo.app.base.entity.ProguardKeep

data class ReqGenderDict(
        var alias: Array<String>
) : ProguardKeep
