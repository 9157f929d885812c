/*
 * Shows a paged list of seal verification records, which SealViewModel loads and SealListAdapter
 * displays from the shared records list. initialize wires the views, listeners and observer, then
 * calls autoRefresh, whose refresh listener resets page to 1 and requests the list, while
 * load-more increments page first. handleResult replaces the list on page 1 and appends on later
 * pages, and only a full page_size batch keeps loading enabled. Each row's buttons either preview
 * the original image, or download and open the result PDF, or, for check_type 1, save a picture of
 * the row's result view.
 */
package com.norvozo.app.business.seal

import android.graphics.Color
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.app.R
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.business.seal.adapter.SealListAdapter
import com.norvozo.app.business.seal.viewmodel.SealViewModel
import com.norvozo.app.databinding.ActivitySealListBinding
import com.norvozo.app.im.PdfBrowseActivity
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.param.SealRecordListParam
import com.tool.common.entity.result.SealRecord
import com.tool.common.entity.result.SealRecordList
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.ui.statusbar.FitStatusBarColor
import com.tool.common.util.ToastUtils

@Route(path = "/SealListActivity/service")
@FitStatusBarColor(statusColor = Color.WHITE)
@FitBatterySelf
@UnSupportCommand
open class SealListActivity : BaseMVVMActivity<SealViewModel>() {

    /**
     * The adapter is handed this same list. It is cleared and refilled only on page 1.
     */
    private val records = ArrayList<SealRecord>()

    private val adapter = SealListAdapter(records)

    private val emptyView by lazy {
        EmptyView(this).apply {
            setBackgroundColor(Color.parseColor("#e6eef7"))
            setContent(R.drawable.talent_tab_no_data, "暂无印章核验记录哦~")
        }
    }

    /**
     * A single parameter object is reused for every request. Its page is overwritten before each
     * request, and page_size 20 is the threshold that decides whether more pages exist.
     */
    private val listParam = SealRecordListParam().apply {
        page = 1
        page_size = 20
    }

    /**
     * Incremented before a load-more request and decremented again if that page comes back empty,
     * so the next load-more asks for the same page number.
     */
    private var page = 1

    /**
     * Inflating the binding also sets it as the content view, so the first access attaches the
     * layout.
     */
    private val binding by lazy {
        ActivitySealListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }


    private fun initView() {
        BatteryFitUtil.setStatusBarLightMode(this)
        BatteryFitUtil.fitBatteryMargin(binding.clTop)
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@SealListActivity)
            adapter = this@SealListActivity.adapter
        }
        adapter.addChildClickViewIds(R.id.tv_download)
        adapter.addChildClickViewIds(R.id.tv_browse_pic)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)

            when (view.id) {
                R.id.tv_browse_pic -> {
                    if (!TextUtils.isEmpty(item.file_original_url)) {
                        PreviewImageActivity.launch(
                            this,
                            PreviewImageIntentBuilder.with(this)
                                .enableIndicator(false)
                                .enableSaveImg(true)
                                .images(arrayListOf(PreviewImageBean(item.file_original_url)))
                                .params(PreviewExtraParams(0)).build()
                        )
                    } else {
                        ToastUtils.show("图片不存在")
                    }
                }

                R.id.tv_download -> {
                    // A null check_type or any value other than 1 downloads the result PDF, and
                    // exactly 1 saves the row image instead.
                    if (item.check_type == null || item.check_type != 1) {
                        if (!TextUtils.isEmpty(item.file_result_url)) {
                            showLoading()
                            // The callback dismisses the loading state. An empty path opens
                            // nothing and shows no message.
                            mViewModel?.downloadPDF(item.file_result_url) { path ->
                                cancelLoading()
                                if (!TextUtils.isEmpty(path)) {
                                    PdfBrowseActivity.openPage(this, path, "印章核验结果文件")
                                }
                            }
                        } else {
                            ToastUtils.show("文件不存在")
                        }
                    } else {
                        saveSealImage(position)
                    }

                }

            }
        }

    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            requestList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            page++
            requestList()
        }
    }

    private fun observeData() {
        mViewModel?.apply {
            resultRecordListData?.observe(this@SealListActivity) { list ->
                handleResult(list)
            }
        }
    }

    private fun requestList() {
        listParam.page = page
        mViewModel?.reqSealRecordList(listParam)
    }

    /**
     * 保存印章结果截图
     */
    private fun saveSealImage(position: Int) {
        // Works only for a row that is bound on screen, because findViewHolderForAdapterPosition
        // returns null otherwise and the method then returns with no message. Any exception thrown
        // while setting up the save shows the failure toast.
        try {
            val holder = binding.rvList.findViewHolderForAdapterPosition(position)
            holder ?: return
            val re = holder.itemView.findViewById<LinearLayout>(R.id.ll_tab1_result_pic)
            showLoading()
            mViewModel?.saveViewToGallery(this@SealListActivity, re) {
                cancelLoading()
                if (it) {
                    ToastUtils.show("保存成功")
                } else {
                    ToastUtils.show("保存失败")
                }
            }
        } catch (e: java.lang.Exception) {
            ToastUtils.show("保存失败")
            e.printStackTrace()
        }
    }

    /**
     * Example: if page 1 returns 20 items, hasMore is true; if it returns 7, no-more-data is set.
     * On a later page, an empty result rolls page back, 20 items are appended with loading left
     * open, and 7 items are appended and end loading.
     */
    private fun handleResult(data: SealRecordList?) {
        var res = data?.list
        // On page 1, null data clears the list, shows the empty view and leaves hasMore false.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            val hasMore = data?.let {
                LList.getCount(it.list) >= listParam.page_size
            } ?: false
            records.clear()
            if (res == null || res.isEmpty()) {
                adapter.setEmptyView(emptyView)
            } else {
                adapter.removeEmptyView()
                records.addAll(res)
            }
            adapter.setList(records)
            binding.refreshLayout.setNoMoreData(!hasMore)
        } else {
            if (res == null || res.isEmpty()) {
                binding.refreshLayout.finishLoadMore()
                if (page > 1) {
                    page--
                }
            } else {
                adapter.addData(res)
                if (LList.getCount(res) >= listParam.page_size) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

    }

    /**
     * Scrolls to the top only when there are rows. The refresh layout's autoRefresh then fires the
     * refresh listener, which reloads from page 1.
     */
    fun autoRefresh() {
        if (adapter.itemCount > 0) {
            binding.rvList.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }

    /**
     * The observer is registered before autoRefresh, so the first result is delivered to
     * handleResult.
     */
    override fun initialize() {
        initView()
        bindListeners()
        observeData()
        initData()
        autoRefresh()
    }

    private fun initData() {

    }

}
