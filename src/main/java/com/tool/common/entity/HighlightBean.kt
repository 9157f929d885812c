package com.tool.common.entity

import java.io.Serializable

/**
 * A range of a text, from start (inclusive) to end (exclusive), that is shown highlighted.
 */
class HighlightBean(var start: Int = 0, var end: Int = 0) : ProguardKeep, Serializable
