/*
 * Pairs a non-null path with an integer type code, compared by value as a data class.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.ProguardKeep

data class LocalFileData(
    var filePath: String, //本地选择文件的路径
    var type: Int
) : ProguardKeep
