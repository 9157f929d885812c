/*
 * Holds two nullable mutable AreaCodeItem lists, hotList and allList.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

data class AreaCodeList(
    var hotList: MutableList<AreaCodeItem>?,
    var allList: MutableList<AreaCodeItem>?
):ProguardKeep
