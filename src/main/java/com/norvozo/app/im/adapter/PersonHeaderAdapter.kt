/*
 * Loads a 40×40 dp avatar for each V2TIMConversation into the sdv_head view of every
 * share_layout_item_person_head row, with core_default_user_icon as the default image. Group and
 * one-to-one conversations each pick an image source when faceUrl is empty.
 */
package com.norvozo.app.im.adapter

import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.util_base_module.utils.StringUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.util.ImageUtil
import com.tool.common.fresco.util.LoadPicUtils

class PersonHeaderAdapter(context: Context) : BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(R.layout.share_layout_item_person_head, null) {
    override fun convert(holder: BaseViewHolder, item: V2TIMConversation) {

        val sdv = holder.getView<SimpleDraweeView>(R.id.sdv_head)

        // An empty userID is taken as a group conversation, so an empty faceUrl falls back to the
        // local avatar ImageUtil returns for groupID.
        if (TextUtils.isEmpty(item.userID)) {
            val face =
                    if (TextUtils.isEmpty(item.faceUrl)) ImageUtil.getLocalGroupAvatar(item.groupID) else item.faceUrl
            LoadPicUtils.loadPortraitWithDp(
                sdv,
                face,
                40f, 40f,
                R.drawable.core_default_user_icon
            )
        } else {
            // One-to-one case: a null or empty faceUrl is replaced by StringUtil's default avatar
            // for userID.
            LoadPicUtils.loadPortraitWithDp(
                sdv,
                if (item.faceUrl.isNullOrEmpty()) StringUtil.getDefAvatar(item.userID) else item.faceUrl
                , 40f, 40f,
                R.drawable.core_default_user_icon
            )
        }
    }

}
