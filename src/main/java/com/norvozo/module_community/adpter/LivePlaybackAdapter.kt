/*
 * Binds live playback entries to rows inflated from community_item_live_playback, each showing a
 * cover, session name, company logo and organisation name.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.CommunityLivePlaybackBean
import android.widget.TextView

/**
 * The layout id is -1 because rows are inflated in onCreateDefViewHolder instead.
 */
class LivePlaybackAdapter(data: MutableList<CommunityLivePlaybackBean>?) :
    BaseQuickAdapter<CommunityLivePlaybackBean, BaseViewHolder>(
        -1, data
    ) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return LivePlaybackHolder(parent.getItemView(R.layout.community_item_live_playback))
    }

    override fun convert(holder: BaseViewHolder, item: CommunityLivePlaybackBean) {
        // This cast is unchecked: holders are expected to come from onCreateDefViewHolder, and any
        // other holder type throws ClassCastException.
        val mHolder = holder as LivePlaybackHolder
        mHolder.setData(item)
    }

    inner class LivePlaybackHolder(view: View) : BaseViewHolder(view) {
        /**
         * Each view is looked up by id on first access and then reused for every later bind of
         * this holder.
         */
        private val ivCover by lazy {
            getView<SimpleDraweeView>(
                R.id.iv_cover
            )
        }
        private val tvTitle by lazy { getView<TextView>(R.id.tv_title) }
        private val ivCompanyLogo by lazy {
            getView<SimpleDraweeView>(
                R.id.iv_company_logo
            )
        }
        private val tvCompanyName by lazy { getView<TextView>(R.id.tv_company_name) }

        @SuppressLint("SetTextI18n")
        fun setData(item: CommunityLivePlaybackBean) {
            // The cover and logo are set straight from their URIs; a missing coverFile passes null
            // instead of a url.
            ivCover.setImageURI(item.coverFile?.url)
            tvTitle.text = item.sessionName
            ivCompanyLogo.setImageURI(item.avatar)
            tvCompanyName.text = item.orgName
        }
    }
}
