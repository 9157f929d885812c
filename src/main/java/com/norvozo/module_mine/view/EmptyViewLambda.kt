/*
 * Builds a white-backed empty-state view whose text is "暂无" followed by the name of the
 * FollowClassify made from the owner's classifyId.
 */
package com.norvozo.module_mine.view

import android.graphics.Color
import com.norvozo.module_mine.R
import kotlin.jvm.functions.Function0

internal class EmptyViewLambda(private val owner: FollowListView) : Function0<EmptyView> {
    override fun invoke(): EmptyView {
        return EmptyView(owner.context).apply {
            setBackgroundColor(Color.WHITE)
            setContent(R.drawable.no_data, "暂无${FollowClassifyTabView.FollowClassify(owner.classifyId).name}")
        }
    }
}
