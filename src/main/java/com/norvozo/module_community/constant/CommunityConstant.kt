/*
 * Holds string codes for community tabs, tab source types and a recommended sub-channel, plus
 * layout sizes and image ratio limits for the community screens. The nested sealed classes only
 * group companion constants.
 */
package com.norvozo.module_community.constant

import com.norvozo.util_base_module.utils.DisplayUtil

class CommunityConstant {
    sealed class FIRST_TAB_CODE {
        companion object {
            const val RECOMEND_TAB_CODE = "TC001"
            const val ATTENTION_TAB_CODE = "TC002"
            const val DOINGS_TAB_CODE = "TC004"
            const val ARTICLE_TAB_CODE = "TC005"
            const val UNIT_TAB_CODE = "TC003"
            const val LIVE_TAB_CODE = "TC006"

        }
    }

    sealed class TAB_SOURCE_TYPE {
        companion object {
            const val TAB_SOURCE_TYPE_SYS = "sys"
            const val TAB_SOURCE_TYPE_ACTIVITY = "activity"
            const val TAB_SOURCE_TYPE_CHANNEL = "channel"
        }
    }

    sealed class REC_SUB_TAB_CODE {
        companion object {
            const val CHANNEL_CODE_ZX_MEMBER = "ZX_MEMBER"
        }
    }

    companion object {
        /**
         * These are getters, so each read recomputes the value from the current display metrics.
         */
        val extraHeight get() = DisplayUtil.dip2px(20f)
        /**
         * Multiplies before dividing, so integer truncation happens once. For example, a 1556 px
         * screen gives 523*1556/778 = 1046 px.
         */
        val slideLayerHeight get() = 523 * DisplayUtil.getScreenHeight() / 778

        //正完选中状态
        const val DOING_PERFECT_SELECTED_DYNAMIC = "0"

        //图片限制宽高比例
        const val maxWidthHeightRatio = 1.34f
        const val minWidthHeightRatio = 0.75f

        const val ALL_CHANNEL_CODE = "ALL_CHANNEL_CODE"

        /**
         * 话题标签最大数量
         */
        val MAX_SELECT_TOPIC_COUNT = 50
    }


}
