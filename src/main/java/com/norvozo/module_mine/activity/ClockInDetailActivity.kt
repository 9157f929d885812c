/*
 * Shows one clock-in record fetched by id, lets an auditor approve or reject it, and lets the
 * record's owner delete it once rejected. initialize reads the "auth" and "id" extras, wires the
 * buttons, then requests the detail. Each network call (detail, audit, delete) shows a loading
 * indicator, folds errors into a response with onErrorReturn, and handles both outcomes in
 * doOnNext. bindData turns a ClockInListItem into button visibility and a list of non-empty cells;
 * it runs after the detail load and again after a successful audit, so the screen follows the
 * state the server returns. Audit and delete results are posted on the default EventBus, and only
 * the detail subscription is disposed in onDestroy.
 */
package com.norvozo.module_mine.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_mine.R
import com.norvozo.module_mine.bean.ClockInCheckResult
import com.norvozo.module_mine.bean.ClockInDetailResult
import com.norvozo.module_mine.bean.ClockInListItem
import com.norvozo.module_mine.databinding.ActivityClockInDetailBinding
import com.norvozo.module_mine.dialog.ClockInNoPassDialog
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.module_mine.viewmodel.ClockInDetailViewModel
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.BaseModel
import com.tool.common.entity.ProguardKeep
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.EventManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.util.ToastUtils

import org.greenrobot.eventbus.EventBus

import retrofit2.Response
import com.tool.common.util.optional.Action1

@Route(path = "/ClockInDetailActivity/service")
class ClockInDetailActivity : BaseMVVMActivity<ClockInDetailViewModel>() {
    /**
     * The binding is built by reflectively calling the generated static inflate(LayoutInflater),
     * and the first access also calls setContentView. The first touch of binding in initViews is
     * therefore what puts the layout on screen.
     */
    private val binding by lazy {
        val inflate =
            ActivityClockInDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityClockInDetailBinding
        setContentView(inflate.root)
        return@lazy inflate
    }
    /**
     * Defaults to 0 when the "id" extra is missing, and is passed unchanged to the detail, audit
     * and delete requests.
     */
    private var clockInId: Int = 0

    /**
     * 来自 intent 的 "auth"，为2时可审核打卡记录
     */
    private var authType: Int = 1

    /**
     * Set by requestDetail, then invoked and cleared in onDestroy.
     */
    private var detailDispose: (() -> Unit)? = null

    /**
     * A type of 1 renders content as text. Any other type treats content as an image source for
     * sdvImg. Cells left with empty content are dropped by bindData's filter.
     */
    data class Cell(
        var title: String,
        var content: String = "",
        var type: Int = 1
    ) : ProguardKeep

    /**
     * The layout id is -1 because onCreateDefViewHolder is overridden to inflate
     * clock_in_datail_item directly.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.clock_in_datail_item))
        }

        /**
         * The cast holds because onCreateDefViewHolder always creates a BaseItemHolder.
         */
        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val titleView: TextView = getView(R.id.tvTitle)
            private val contentView: TextView = getView(R.id.tvContent)
            private val imageView: SimpleDraweeView = getView(R.id.sdvImg)
            fun setData(item: Cell) {
                titleView.text = item.title
                // Both views are set on every bind because holders are recycled: a holder that
                // showed an image must hide it when reused for text.
                if (item.type == 1) {
                    contentView.isVisible = true
                    imageView.isVisible = false
                    contentView.text = item.content
                } else {
                    contentView.isVisible = false
                    imageView.isVisible = true
                    LoadPicUtils.setControllerListener(
                        imageView,
                        item.content,
                        DisplayUtil.dip2px(159F),
                        true
                    )
                }
            }

        }

        /**
         * attachToRoot is false so the RecyclerView attaches the row itself, while layout params
         * still come from the parent.
         */
        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }
    }

    override fun initialize() {
        initViews()
        initData()
    }

    fun initViews() {
        // A missing "auth" extra gives 1, which takes the non-auditor branch in bindData.
        authType = intent.getIntExtra("auth", 1)
        clockInId = intent.getIntExtra("id", 0)
        // Both start hidden until bindData decides from the record's audit state.
        binding.ivDel.isVisible = false
        binding.llAction.isVisible = false
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnNopass.setOnClickListener {
            // 拒绝打卡
            ClockInNoPassDialog(this).apply {
                // Rejection sends audit 3 with the dialog's text, and a null text becomes an empty
                // string.
                confirmAction = Action1 {
                    submitAudit(clockInId, 3, it ?: "")
                }
            }.show()
        }
        binding.btnPass.setOnClickListener {
            // 通过打卡
            ConfirmDialog(this).apply {
                setSelfTitle("确认符合")
                setContent("请确认该打卡记录是否符合实际情况？")
                setBtn("取消", "确定")
                setRightClickAction {
                    // Approval sends audit 2 with the default empty auditResult.
                    submitAudit(clockInId, 2)
                }
            }.show()
        }
        binding.ivDel.setOnClickListener {
            // 删除打卡
            ConfirmDialog(this).apply {
                setSelfTitle("删除")
                setContent("您确定要删除该打卡记录？")
                setBtn("取消", "确定")
                setRightClickAction {
                    requestDelete(clockInId)
                }
            }.show()
        }
    }

    private fun submitAudit(id: Int, audit: Int, auditResult: String = "") {
        showLoading()
        // onErrorReturn wraps the failure with eResponse, so the stream never reaches onError.
        // doOnNext then handles transport and server failures in the same else branch, and
        // cancelLoading runs on both paths.
        MineNetApi.reqClockInCheck(id, audit, auditResult).transformerThread()
            .onErrorReturn {
                cancelLoading()
                return@onErrorReturn eResponse<ClockInCheckResult>(it)
            }
            .doOnNext { response ->
                cancelLoading()
                val isSuc = response.succeed(false)

                // Success requires succeed(false), HTTP 200 and non-null data. Otherwise the
                // server's msg is toasted, which may itself be null.
                if (isSuc && response.code() == 200 && response.body()?.data != null) {
                    ToastUtils.show("操作成功！")
                    val data = response.body()?.data ?: return@doOnNext
                    // Rebinding with the returned item hides the action bar once the audit is no
                    // longer 1.
                    bindData(data)
                    // A null audit is reported as 1 in the event, and a null audit_cn as an empty
                    // string.
                    val audit = data.audit ?: 1
                    val auditCn = data.audit_cn ?: ""
                    EventBus.getDefault()
                        .post(EventManager.ClockInCheck(data.id, audit, auditCn))
                } else {
                    ToastUtils.show(response.body()?.msg)
                }
            }
            .subscribe()
    }

    private fun initData() {
        requestDetail(clockInId)
    }

    fun bindData(data: ClockInListItem) {
        // Example: authType 2 with audit 1 shows the action bar, and authType 1 with audit 3 shows
        // the delete icon. Every other combination hides both.
        if (authType == 2) {
            binding.ivDel.isVisible = false
            // 审核状态为1时才显示下方两个按钮（拒绝打卡、确认符合）
            binding.llAction.isVisible = data.audit == 1
        } else {
            // 审核状态为3（未通过）时可以删除
            binding.ivDel.isVisible = data.audit == 3
            binding.llAction.isVisible = false
        }
        if (data.top_text.isNullOrEmpty()) {
            binding.tvTopText.isVisible = false
        } else {
            binding.tvTopText.isVisible = true
            binding.tvTopText.text = data.top_text
        }
        // Rows appear in this fixed order, and only the photo row uses type 2.
        val sourceList = mutableListOf<Cell>()
        sourceList.add(Cell("客户/雇主/合作方", data.customer ?: ""))
        sourceList.add(Cell("项目名称", data.project ?: ""))
        sourceList.add(Cell("目的/目标", data.intent_cn ?: ""))
        sourceList.add(Cell("对接方", data.contact_person ?: ""))
        sourceList.add(Cell("情况描述/评价", data.describe ?: ""))
        sourceList.add(Cell("合作机会/关注点", data.niche ?: ""))
        sourceList.add(Cell("客户/雇主/合作方需求", data.customer_demand ?: ""))
        sourceList.add(Cell("下一步考虑/安排", data.next_steps ?: ""))
        // This cell is never empty because it always contains the full-width parentheses, so it
        // survives the filter even when name and mobile are both null.
        sourceList.add(Cell("打卡人", "${data.nick_name ?: ""}（${data.mobile ?: ""}）"))
        sourceList.add(Cell("同行团队成员", data.other_within ?: ""))
        sourceList.add(Cell("地理位置", data.district ?: ""))
        sourceList.add(Cell("打卡照片", data.photo ?: "", type = 2))
        // Cells whose content is empty are removed, so missing fields produce no rows.
        val filterList = sourceList.filterTo(ArrayList()) {
            !TextUtils.isEmpty(it.content)
        }
        // Each call builds a new adapter and layout manager, replacing the previous ones. This
        // matters when bindData runs again after an audit.
        val cellAdapter = CellAdapter(filterList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = cellAdapter
        cellAdapter.addChildClickViewIds(R.id.sdvImg)
        // position indexes filterList. Only sdvImg is registered, so only a photo tap opens the
        // preview, with a single image at index 0.
        cellAdapter.setOnItemChildClickListener { _, view, position ->
            val item = cellAdapter.getItem(position)
            when (view.id) {
                R.id.sdvImg -> {
                    // 预览
                    val images: ArrayList<PreviewImageBean> = ArrayList()
                    images.add(PreviewImageBean(item.content))
                    PreviewImageActivity.launch(
                        this@ClockInDetailActivity,
                        PreviewImageIntentBuilder.with(this@ClockInDetailActivity)
                            .enableIndicator(false)
                            .enableSaveImg(true)
                            .images(images)
                            .params(PreviewExtraParams(0))
                            .build()
                    )
                }
            }
        }
    }

    private fun requestDelete(id: Int) {
        showLoading()
        MineNetApi.reqClockInDelete(id).transformerThread()
            .onErrorReturn {
                cancelLoading()
                return@onErrorReturn eResponse<BaseModel>(it)
            }
            .doOnNext { response ->
                cancelLoading()
                val isSuc = response.succeed(false)

                // Unlike audit, delete does not need response data. On success it posts
                // ClockInDelete with the id and closes the screen.
                if (isSuc && response.code() == 200) {
                    ToastUtils.show("删除成功！")
                    EventBus.getDefault().post(EventManager.ClockInDelete(id))
                    finish()
                } else {
                    ToastUtils.show(response.body()?.msg)
                }
            }
            .subscribe()
    }

    private fun requestDetail(id: Int) {
        showLoading()
        // The returned Disposable is kept so onDestroy can stop a pending detail request.
        val detailDisposable = MineNetApi.reqClockInDetail(id).transformerThread()
            .onErrorReturn {
                cancelLoading()
                return@onErrorReturn eResponse<ClockInDetailResult>(it)
            }
            .doOnNext { response ->
                cancelLoading()
                val isSuc = response.succeed(false)

                if (isSuc && response.code() == 200 && response.body()?.data != null) {
                    // data was checked for null in the condition just above.
                    bindData(response.body()?.data!!)
                } else {
                    ToastUtils.show(response.body()?.msg)
                }
            }
            .subscribe()
        detailDispose = { detailDisposable.dispose() }
    }

    override fun onDestroy() {
        // Disposing stops a response that arrives late from running doOnNext and binding views
        // after destroy.
        detailDispose?.invoke()
        detailDispose = null
        super.onDestroy()
    }
}
