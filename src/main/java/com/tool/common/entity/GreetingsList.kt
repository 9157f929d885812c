/*
 * Data class wrapping a nullable list of GreetingsData; equality compares that list.
 */
package com.tool.common.entity

import java.io.Serializable

data class GreetingsList(
    var list: List<GreetingsData>?
):ProguardKeep, Serializable
