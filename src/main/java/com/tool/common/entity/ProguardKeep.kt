package com.tool.common.entity

/**
 * @Description proguard keep 接口
 */
interface ProguardKeep {
}
