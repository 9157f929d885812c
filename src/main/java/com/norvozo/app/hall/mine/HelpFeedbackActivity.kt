/*
 * Runs the help and feedback screen: it sets up the list, shows a loading state, then requests the
 * help data once. On success it passes the contact section to the HelpView and flattens the About
 * and usage sections into one list. In that list each section is a title row (type 1) followed by
 * its entries, which are retagged as type 2 or 3. The adapter picks a layout from that type. The
 * click handler uses the same type to choose which log to send before it reports the click.
 */
package com.norvozo.app.hall.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivityHelpFeedbackBinding
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.SchemeUtils

/**
 * 帮助与反馈
 *
 * @className HelpFeedbackActivity
 */
class HelpFeedbackActivity : BaseActivity() {
    // inflates the binding on first use and sets it as the content view
    private val binding by lazy {
        ActivityHelpFeedbackBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val adapter = CellAdapter()//帮助使用
    private var helpFeedbackData: HelpFeedbackData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView is the first code to read binding, so the lazy block inflates the layout and
        // sets the content view here, before loading is shown.
        initView()
        showLoading()
        initData()
    }

    private fun initData() {
        // onErrorReturn turns a stream error into a response object, so doOnNext still runs and
        // the succeed() check decides between binding the data and just ending the loading state.
        UserNetApi.helpFeedback()
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                if (it.succeed()) {
                    helpFeedbackData = it.body()?.data
                    bindData()
                } else {
                    cancelLoading()
                }
            }
            .subscribe()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = adapter
        // Every row is clickable, including title rows. A title row matches neither branch of the
        // when, so it logs nothing, but it still reaches openPage and clickReport.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            SchemeUtils.openPage(item.h5_page, this)
            // Type 2 marks About entries and type 3 marks usage entries, as assigned in bindData.
            when(item.type){
                2 ->{
                    GPLogger.helpAboutUsClickLog(item, position)
                }
                3 ->{
                    GPLogger.helpUsageClickLog(item, position)
                }
            }
            UserNetApi.clickReport(item.id, "document")
        }
    }

    private fun bindData() {
        cancelLoading()
        // A null contact_us hides the whole top view; see HelpView.setData.
        binding.helpView.setData(helpFeedbackData?.contact_us)
        val list: MutableList<UsageItem> = mutableListOf()

        // Example: About has 2 entries and usage has 3, giving header, 2 type-2 rows, header, 3
        // type-3 rows, 7 rows in total. A null or empty data list skips that section's header too.
        helpFeedbackData?.help?.About?.also { about ->
            about.data?.also {
                if (it.isNotEmpty()) {
                    val item = UsageItem()
                    item.type = 1
                    item.title = about.title
                    list.add(item)
                    it.forEach {
                        // The response objects are changed in place, so the tag travels with the
                        // item into both the adapter and the click handler.
                        it.type = 2
                    }
                    list.addAll(it)
                }
            }
        }

        helpFeedbackData?.help?.usage_and_help?.also { usage ->
            usage.data?.also {
                if (it.isNotEmpty()) {
                    val item = UsageItem()
                    item.type = 1
                    item.title = usage.title
                    list.add(item)
                    it.forEach {
                        it.type = 3
                    }
                    list.addAll(it)
                }

            }
        }

        // setList replaces any rows shown before.
        adapter.setList(list)
    }

    /**
     * 帮助使用
     */
    class CellAdapter(data: MutableList<UsageItem>? = null) : BaseQuickAdapter<UsageItem, BaseViewHolder>(-1, data) {

        /**
         * The view type is the item's own type field.
         */
        override fun getDefItemViewType(position: Int): Int = getItem(position).type

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
            LayoutInflater.from(context).inflate(layoutResId, this, false)

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Only type 1 gets the title layout; types 2 and 3 share the entry layout.
            return if (viewType == 1) {
                BaseItemHolder(parent.getItemView(R.layout.mine_help_v_item_title))
            } else {
                BaseItemHolder(parent.getItemView(R.layout.mine_help_v_item))
            }
        }

        override fun convert(holder: BaseViewHolder, item: UsageItem) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * Both layouts are read through tvTitle, so each must contain a TextView with that id.
         */
        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val titleView = getView<TextView>(R.id.tvTitle)

            fun setData(item: UsageItem) {
                titleView.text = item.title
            }
        }

    }

}
