/*
 * Shows a bottom sheet where the user picks a work status from grouped dictionary options,
 * possibly together with a grade, and saves the choice to the server. show() loads the status
 * groups and the grade list. The groups are flattened into title rows and option rows in
 * StatusAdapter. Tapping an option either selects it directly or, when its value is listed in
 * LauncherManager.ins.gradeJobStatus, opens a grade picker that switches the selection only after
 * a grade is picked. The adapter's selectedItem, selectGrade and selectGradeCn hold the state that
 * both the rows and submit() read, and forceSelectGrade makes the picker non-cancellable and
 * submits as soon as a grade is chosen.
 */
package com.norvozo.app.hall.mine

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogSwitchWorkStatusBinding
import com.norvozo.app.databinding.SwitchWorkStatusItemOptionBinding
import com.norvozo.app.databinding.SwitchWorkStatusItemTitleBinding
import com.norvozo.module_mine.bean.EditPersonInfoParam
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.net.DictNetApi
import com.tool.common.entity.ProguardKeep
import com.tool.common.manager.LauncherManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.PickerViewUtil
import com.tool.common.user.UserDataManager
import com.tool.common.util.DialogUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

class SwitchWorkStatusDialog(val mContext: Context) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    /**
     * Receives the submitted option's DictModel, and only after editPersonInfo succeeds.
     */
    var successAction: Action1<DictModel>? = null

    /**
     * Reading this the first time also makes the inflated root the dialog's content view, so
     * initViews in init is what attaches the layout during construction.
     */
    private val bindingLazy: Lazy<DialogSwitchWorkStatusBinding> = lazy {
        DialogSwitchWorkStatusBinding.inflate(LayoutInflater.from(mContext)).apply {
            setContentView(root)
        }
    }

    /**
     * Ninety percent of the screen height, truncated; for example a 2000 px screen gives 1800.
     */
    private val sheetHeight: Int = (DisplayUtil.getScreenHeight() * 0.9).toInt()
    private var loadingDialog: MiniLoadingDialog? = null
    /**
     * Declared before init so it already exists when initViews attaches it to the recycler; it
     * starts with no data.
     */
    private val adapter = StatusAdapter(null)

    init {
        initViews()
    }

    private val binding: DialogSwitchWorkStatusBinding
        get() = bindingLazy.value

    private fun loadWorkStatusGroups() {
        // Seeds the grade from the stored user info before the list arrives, so the title row can
        // show the saved grade.
        adapter.selectGrade = UserDataManager.ins.userInfo?.grade
        adapter.selectGradeCn = UserDataManager.ins.userInfo?.grade_cn
        showLoading()
        DictNetApi.reqWorkStatusGroup()
            .transformerThread()
            .onErrorReturn { t -> t.eResponse() }
            .doOnNext { response ->
                dismissLoading()
                if (response.succeed(failHintStr = "请求失败")) {
                    // Each group becomes one title row (type 1) that keeps the group's items,
                    // followed by one option row (type 2) per item; groups A{a1,a2} and B{b1} give
                    // A, a1, a2, B, b1.
                    val datas = mutableListOf<ItemModel>()

                    response.body()?.data?.list?.forEach { group ->
                        val naming = ItemModel().apply {
                            type = 1
                            title = group.group_name
                            itemOptionList = group.items
                        }
                        datas.add(naming)
                        group.items?.map { item -> ItemModel().apply {
                            type = 2
                            option = item
                        } }?.let { datas.addAll(it) }
                    }
                    adapter.setList(datas)
                    // Preselects the first option whose value equals the user's saved job_status;
                    // when nothing matches, nothing is selected.
                    datas.firstOrNull { it.option?.value == UserDataManager.ins.userInfo?.job_status }?.let {
                        adapter.setSelect(it)
                    }
                }
            }
            .subscribe()
    }

    private fun initViews() {
        /*设置高度*/
        binding.root.layoutParams?.run { height = sheetHeight }
        /*展开*/
        findBottomSheetBehavior()?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.skipCollapsed = true
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener { submit() }
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = adapter

        // Title rows ignore taps. Options that need a grade open the picker with the tapped row,
        // so the selection moves only after a grade is picked. Other options clear the grade and
        // take the selection at once.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let {
                when (it.type) {
                    StatusAdapter.TYPE_TITLE -> {}
                    StatusAdapter.TYPE_OPTION -> {
                        if (needsGradeSelection(it)) {
                            // 需要选择年级

                            forceSelectGrade = false
                            showGradePicker(it)
                        } else {
                            adapter.selectGrade = null
                            adapter.selectGradeCn = null
                            adapter.setSelect(it)
                            // A full refresh is needed as well because every title row's grade
                            // label depends on the new selection, not only the two rows that
                            // setSelect refreshes.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        // The grade label on a title row reopens the picker without changing the selected option.
        adapter.onClickSelectGrade = Action0 {
            forceSelectGrade = false
            showGradePicker()
        }

    }

    private fun findBottomSheetBehavior(): BottomSheetBehavior<View>? {
        return window?.findViewById<View?>(R.id.design_bottom_sheet)?.let { BottomSheetBehavior.from(it) }
    }

    /**
     * Reuses a single loading dialog and only swaps its message on later calls.
     */
    private fun showLoading(msg: String = "数据加载中...") {
        if (loadingDialog == null) {
            loadingDialog = MiniLoadingDialog(mContext, R.style.LoadingDialog, msg).apply {
                setCancelable(true)
            }
        } else {
            loadingDialog!!.updateMessage(msg)
        }
        DialogUtils.safeShow(loadingDialog)
    }

    private fun dismissLoading() {
        DialogUtils.safeDismiss(loadingDialog)
    }

    /**
     * Filled by loadGradeData. These two initializers run after init, so nothing called from
     * initViews may read them before they are set.
     */
    private var gradeList: List<DictModel>? = null
    /**
     * When true, the picker cannot be closed by an outside touch or the back key, and picking a
     * grade submits at once if an option is selected. User taps and detaching the dialog reset it.
     */
    var forceSelectGrade = false

    private fun showGradePicker( changeToItem: ItemModel? = null) {
        // With no grades yet, the list is fetched and the picker is reopened with the same
        // changeToItem once data arrives.
        if (LList.isEmpty(gradeList)) {
            ToastUtils.show("加载中...")
            loadGradeData(true, changeToItem)
            return
        }

        val data = gradeList
        val picker = OptionsPickerBuilder(mContext) { _, position, _, _ ->
            adapter.selectGrade = data?.getOrNull(position)?.value
            adapter.selectGradeCn = data?.getOrNull(position)?.label
            if (changeToItem != null) {
                adapter.setSelect(changeToItem)
            }

            adapter.notifyDataSetChanged()
            // In forced mode, choosing a grade saves straight away provided some option is
            // selected.
            if (forceSelectGrade && adapter.selectedItem?.option != null) {
                submit()
            }
            false
        }
            .isDialog(true)
            .setOutSideCancelable(!forceSelectGrade)
        val pickerView = PickerViewUtil.setCommonParam<DictModel>(
            picker,
            mContext,
            "年级",
            null,
            null,
            "为了给您提供更精准的服务，请确认您的年级",
            ContextCompat.getColor(mContext, R.color.color_FF4569DE),
            ContextCompat.getColor(mContext, R.color.color_FFF0F5FF),
            forceSelectGrade,
            forceSelectGrade,
        )
        pickerView.setKeyBackCancelable(!forceSelectGrade)
        pickerView.setPicker(data)
        val window = pickerView.dialog.window
        if (window != null) {
            //设置弹窗动画
            window.setWindowAnimations(R.style.dialog_common_anim)
            //设置Dialog的出现位置 此处为底部
            window.setGravity(Gravity.BOTTOM)
            //获取Dialog的参数
            val params = WindowManager.LayoutParams()
            params.copyFrom(window.attributes)
            //设置弹窗的宽度为屏幕宽度
            params.width = DisplayUtil.getScreenWidth()
            //将参数回传给window
            window.attributes = params
        }

        // Puts the wheel on the current grade; for values g1, g2, g3 with selectGrade g2 the index
        // is 1. An unknown or null grade gives -1, and the wheel keeps its default position.
        val index = gradeList?.map { it.value }?.indexOf(adapter.selectGrade) ?: -1
        if (index != -1) {
            pickerView.setSelectOptions(index)
        }
        pickerView.show()
    }

    private fun loadGradeData(withOpenSelectGradeDialog: Boolean = false, changeToItem: ItemModel? = null) {
        DictDataManager.ins.getGradeData { data ->
            gradeList = data?.grade
            // The picker is reopened only when asked for and the list is non-empty, so an empty
            // result does not send showGradePicker back here in a loop.
            if (withOpenSelectGradeDialog && LList.getCount(gradeList) > 0) {
                showGradePicker(changeToItem)
            }
        }
    }

    /**
     * 该状态是否需要选择年级
     */
    private fun needsGradeSelection(item: ItemModel?): Boolean {
        // A null or empty option value never needs a grade; otherwise the answer is membership in
        // the launcher's gradeJobStatus list.
        val value = item?.option?.value
        if (TextUtils.isEmpty(value)) {
            return false
        }
        return LauncherManager.ins.gradeJobStatus.contains(value)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears forced mode so a later show() is forced only if the caller sets it again.
        forceSelectGrade = false
    }

    override fun show() {
        super.show()
        // Both loads run on every show. In forced mode the grade picker opens by itself once the
        // grades arrive.
        loadWorkStatusGroups()
        loadGradeData(forceSelectGrade)
    }

    private fun submit() {
        val item = adapter.selectedItem
        val selectItem = item?.option
        // Only an option row can be submitted; with nothing selected the user is prompted and no
        // request is made.
        if (selectItem == null) {
            ToastUtils.show("请先选择")
            return
        }

        val param = EditPersonInfoParam()
        param.job_status = selectItem.value
        // The grade is sent only for statuses that need one; any other status sends an empty
        // grade.
        param.grade = if (needsGradeSelection(adapter.selectedItem)) adapter.selectGrade else ""

        showLoading()
        MineNetApi.editPersonInfo(param)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                dismissLoading()
                // On failure the sheet stays open with its selection, so the user can retry.
                if (response.succeed()) {
                    dismiss()
                    successAction?.call(selectItem)
                }
            }
            .subscribe()
    }

    /**
     * Passes -1 as the layout id because each row's view comes from a view binding in
     * onCreateDefViewHolder.
     */
    class StatusAdapter(data: MutableList<ItemModel>?) :
        BaseQuickAdapter<ItemModel, BaseViewHolder>(-1, data) {
        companion object {
            const val TYPE_TITLE = 1
            const val TYPE_OPTION = 2
        }
        /**
         * Shared with the dialog: these three values decide which rows are drawn as selected and
         * what submit() sends.
         */
        var selectedItem: ItemModel? = null
        var selectGrade: String? = null
        var selectGradeCn: String? = null

        inner class TitleHolder(private val titleBinding: SwitchWorkStatusItemTitleBinding) : BaseItemHolder(titleBinding) {
            override fun setData(item: ItemModel) {
                titleBinding.tvTitle.setText(item.title)
                titleBinding.tvGrade.visibility = if (isGradeVisible(item)) View.VISIBLE else View.GONE
                titleBinding.tvGrade.text = if (!TextUtils.isEmpty(selectGradeCn)) {
                    "年级·$selectGradeCn>"
                } else {
                    "选择年级>"
                }
                titleBinding.tvGrade.setOnClickListener {
                    onClickSelectGrade?.call()
                }
            }

            /**
             * 是否显示选择年级
             */
            private fun isGradeVisible(item: ItemModel): Boolean {
                // Shows the grade label only under the title whose group contains the selected
                // option, and only if that option needs a grade; with b1 selected in group B, only
                // B's title shows it.
                val value = selectedItem?.option?.value
                if (TextUtils.isEmpty(value)) {
                    return false
                }
                val optionCount = item.itemOptionList?.find { it.value == selectedItem?.option?.value }
                return optionCount != null && LauncherManager.ins.gradeJobStatus.contains(selectedItem?.option?.value)
            }
        }

        inner class OptionHolder(private val optionBinding: SwitchWorkStatusItemOptionBinding) : BaseItemHolder(optionBinding) {
            override fun setData(item: ItemModel) {
                optionBinding.tvTitle.setText(item.option?.label)
                // Compares through ItemModel.equals, so the row matches by type, title and option
                // rather than by instance.
                optionBinding.icon.isSelected = selectedItem == item
            }
        }

        open class BaseItemHolder(binding: ViewBinding) : BaseViewHolder(binding.root) {
            open fun setData(item: ItemModel) {}
        }

        var onClickSelectGrade: Action0? = null

        override fun getDefItemViewType(position: Int): Int {
            // A position without an item falls back to the title type.
            return getItemOrNull(position)?.type?: TYPE_TITLE
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return when(viewType) {
                TYPE_TITLE -> TitleHolder(SwitchWorkStatusItemTitleBinding.inflate(LayoutInflater.from(context), parent, false))
                TYPE_OPTION -> OptionHolder(SwitchWorkStatusItemOptionBinding.inflate(LayoutInflater.from(context), parent, false))
                else -> BaseItemHolder(SwitchWorkStatusItemTitleBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }

        override fun convert(holder: BaseViewHolder, item: ItemModel) {
            (holder as BaseItemHolder).setData(item)
        }

        fun getSelectItem(): ItemModel? {
            return selectedItem
        }

        fun setSelect(item: ItemModel?) {
            // Selecting the item that is already selected does nothing. Otherwise the positions of
            // the old and new selection are looked up before and after the change, and only those
            // two rows are redrawn.
            if (item == selectedItem) return
            val lastPos = getItemPosition(selectedItem)
            selectedItem = item
            val currentPos = getItemPosition(selectedItem)
            notifyItemChanged(lastPos)
            notifyItemChanged(currentPos)
        }



    }

    class ItemModel : ProguardKeep {
        var type: Int = 0
        var title: String? = null
        var option: DictModel? = null
        var itemOptionList: List<DictModel>? = null

        /**
         * Equality ignores itemOptionList, so two title rows with the same title and type count as
         * equal; this is what setSelect, the row lookups and the match against the saved
         * job_status rely on.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ItemModel

            if (type != other.type) return false
            if (title != other.title) return false
            if (option != other.option) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (option?.hashCode() ?: 0)
            return result
        }
    }

}
