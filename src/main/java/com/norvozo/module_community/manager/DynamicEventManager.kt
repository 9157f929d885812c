/*
 * Groups plain holder classes, each carrying the values for one kind of change to dynamics,
 * channels or topics. The outer class keeps no state, and the nested classes are not inner, so
 * each one is built without an outer instance.
 */
package com.norvozo.module_community.manager

import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.tool.common.model.DynamicCollectStateChangeModel
import com.tool.common.model.PinTopModel
import com.tool.common.model.SetPrivateOrPublicModel
import com.tool.common.model.TopicCollectStateChangeModel

class DynamicEventManager {
    companion object {
        const val TYPE_UPDATE_COLLECT = 1
        const val TYPE_UPDATE_CLICK_PRAISE = 2
    }

    /**
     * type is an unchecked Int, so values other than the two constants above can be stored; the
     * bean may be null, and both fields stay reassignable after construction.
     */
    class UpdateDynamicInfo(var type: Int, var dynamicRecommendBean: DynamicRecommendBean?)

    class DeleteDynamic(var trendsId: String)

    class RefreshMyDynamicList(val typeList: List<Int>)

    class SetPrivateOrPublic(val model: SetPrivateOrPublicModel)

    class PinTop(val model: PinTopModel)

    class SetPrivateOrPublicChange(val model: SetPrivateOrPublicModel)

    class DynamicCollectStateChange(val model: DynamicCollectStateChangeModel)

    class TopicCollectStateChange(val model: TopicCollectStateChangeModel)

    class CloseDynamicDetail(val trendsId: String)

    class SelectChannelTab(val needSelectTab: ChannelBean)

    class RefreshChannelTabs(val allSelectList: List<ChannelBean>, val needSelectTab: ChannelBean?)
}
