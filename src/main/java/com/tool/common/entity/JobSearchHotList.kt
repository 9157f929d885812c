/*
 * Holds the hot search terms as plain strings.
 */
package com.tool.common.entity

/**
 * 热搜列表
 */
class JobSearchHotList : ProguardKeep {
    var list: List<String>? = null
}
