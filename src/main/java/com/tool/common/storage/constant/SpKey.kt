/*
 * Groups two string key constants; as const vals they are inlined at each use.
 */
package com.tool.common.storage.constant

class SpKey {
    companion object {
        const val KEY_IS_FIRST_SHOW_DYNAMIC_DRAFT_TIP_PREFIX =
            "KEY_IS_FIRST_SHOW_DYNAMIC_DRAFT_TIP_"

        const val CLOCK_IN_FORM_DRAFT = "CLOCK_IN_FORM_DRAFT"
    }
}
