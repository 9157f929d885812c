/*
 * Carries non-null search text and an unchecked Int selectTabType.
 */
package com.norvozo.module_community.model

import java.io.Serializable

class ExecuteSearchModel(
    val searchText: String,
    val selectTabType: Int
):Serializable{
}
