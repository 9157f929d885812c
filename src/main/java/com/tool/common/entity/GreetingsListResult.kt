/*
 * Data class wrapping GreetingsList as BaseModel response data. Its generated equals and hashCode
 * cover only data.
 */
package com.tool.common.entity

data class GreetingsListResult(
    var data: GreetingsList?
):BaseModel()
