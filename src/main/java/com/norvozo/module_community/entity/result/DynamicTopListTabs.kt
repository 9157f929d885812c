/*
 * Wraps the list of leaderboard tabs; the list is null until set.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

class DynamicTopListTabs : Serializable {
    var list: List<DynamicTopListTabData>? = null
}
