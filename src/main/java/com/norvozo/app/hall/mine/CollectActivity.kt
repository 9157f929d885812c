/*
 * Lists the user's collection and follow categories and opens the matching page when one is
 * tapped. onCreate builds the list, binds the click handler, then requests the items with a
 * loading indicator. A successful response replaces the adapter's data. Items with link_type 1 go
 * to a built-in page chosen by biz_type, and the others open their link_url through a scheme.
 */
package com.norvozo.app.hall.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityCollectBinding
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.SettingItem
import com.tool.common.expandfun.gone
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.SchemeUtils
import retrofit2.Response

class CollectActivity : BaseActivity() {

    // Inflates the binding reflectively on first use and sets it as the content view
    private val binding: ActivityCollectBinding by lazy {
        val viewBinding = ActivityCollectBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCollectBinding
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Stays null until initView runs, which is why bindItemClickListener must come after it.
     */
    private var adapter: CellAdapter? = null

    private fun bindItemClickListener() {
        adapter?.setOnItemClickListener(this::onItemClicked)
    }

    private fun initView() {
        binding.ivBack.setOnClickListener(this::onBackClick)
        adapter = CellAdapter(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = adapter
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is looked up through LList with the current adapter data, and a null result is
        // ignored.
        val it = LList.getElement(this.adapter?.data, position)
        if (it != null) {
            // An unmatched biz_type falls through the when block and does nothing.
            if (it.link_type == 1) {
                when (it.biz_type) {
                    "favorite_picture" -> {
                        PageJumpManager.Talent.openImageCollect()
                    }
                    "dynamic_collection" -> {
                        PageJumpManager.Community.openDynamicCollectionPage()
                    }
                    "follow_topics" -> {
                        PageJumpManager.Community.openDynamicTopicCollectionPage()
                    }
                    "favorite_resume_list" -> {
                        PageJumpManager.Talent.openResumeCollect()
                    }
                    "favorite_express_letter" -> {
                        PageJumpManager.Talent.openExpressLetterCollect()
                    }
                }
            } else if (!it.link_url.isNullOrEmpty()) {
                SchemeUtils.openPage(it.link_url, this)
            }
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun requestCollectFollow() {
        // The loading indicator is cancelled in handleCollectFollowResult, which also runs on
        // errors because onErrorReturn supplies a response.
        showLoading()
        UserNetApi.reqCollectFollow().transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext {
                handleCollectFollowResult(it)
            }.subscribe()
    }

    private fun handleCollectFollowResult(response: Response<*>) {
        cancelLoading()
        // On failure the list keeps whatever it showed before.
        if (!response.succeed(false)) {
            return
        }
        (response.body() as CollectFollowResult?)?.let {
            adapter?.setNewInstance(it.data?.toMutableList())
        }
    }

    /**
     * initView must run before bindItemClickListener, since that method reaches the adapter
     * through a safe call and would silently bind nothing while it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindItemClickListener()
        requestCollectFollow()
    }

    class CellAdapter(val mContext: Context) :
        BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.setting_cell_item) {

        /**
         * Only the title is shown; the content view is always hidden in this list.
         */
        override fun convert(holder: BaseViewHolder, item: SettingItem) {
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            val tvContent = holder.getView<TextView>(R.id.tvContent)
            tvTitle.text = item.title
            tvContent.gone()
        }

    }

}
