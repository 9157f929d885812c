/*
 * Lets the user pick an interview arrangement group, then opens the NFC verification page for that
 * group. Tapping the select row shows a loading indicator and asks NfcViewModel for the group
 * list. Each emission of the list LiveData dismisses the loading and opens
 * SelectArrangementGroupDialog, either with the groups and the current selection or with null
 * data. The dialog's confirm callback stores selectedGroup, which is the only state here and
 * decides whether the check-in button is enabled and what the row shows.
 */
package com.norvozo.app.business.nfccheckin

import android.graphics.Color
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.app.business.nfccheckin.dialog.SelectArrangementGroupDialog
import com.norvozo.app.business.nfccheckin.viewmodel.NfcViewModel
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityNfcVerificationEntryBinding
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.InterviewArrangementGroup
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.statusbar.FitStatusBarColor

@UnSupportCommand
@Route(path = "/VerificationEntryActivity/service")
@FitStatusBarColor(statusColor = Color.WHITE)
class VerificationEntryActivity : BaseMVVMActivity<NfcViewModel>() {

    /**
     * The first access inflates the layout and sets it as the content view, so initView's first
     * binding use attaches the layout.
     */
    private val binding: ActivityNfcVerificationEntryBinding by lazy {
        ActivityNfcVerificationEntryBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Starts as null, is set only by the dialog confirm callback and is passed on when check-in is
     * clicked.
     */
    private var selectedGroup: InterviewArrangementGroup? = null

    override fun initialize() {
        initView()
        bindClickListeners()
        observeArrangementGroups()
        initData()
    }

    private fun initData() {

    }

    /**
     * With no group chosen yet, this disables the check-in button and shows the placeholder text.
     */
    private fun initView() {
        updateSelectionView()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick() }
        binding.llSelect.setOnClickListener { onSelectClick() }
        binding.tvCheckIn.setOnClickListener { onCheckInClick() }
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * Every tap requests the list again. The dialog is opened from the observer when the reply
     * arrives, not here.
     */
    private fun onSelectClick() {
        showLoading()
        mViewModel?.reqInterviewArrangementGroupList()
    }

    private fun onCheckInClick() {
        // Does nothing while no group is chosen; the button is disabled in that state too.
        selectedGroup?.let {
            PageJumpManager.GuoPin.openNfcVerificationPage(it)
        }
    }

    private fun observeArrangementGroups() {
        mViewModel?.getArrangementGroupListLiveData()?.observe(this) { groups ->
            cancelLoading()
            // A non-empty list opens the dialog with the current group preselected. Otherwise the
            // dialog is given null data.
            if (LList.getCount(groups) > 0) {
                // 显示选择安排组对话框
                SelectArrangementGroupDialog(this).apply {
                    setData(groups)
                    setSelectedItem(selectedGroup)
                    setConfirmAction { group ->
                        onGroupSelected(group)
                    }
                }.show()
            } else {
                // 显示空状态对话框
                SelectArrangementGroupDialog(this).apply {
                    setData(null)
                }.show()
            }
        }
    }

    /**
     * The callback's group is nullable. A null value returns the page to the disabled, placeholder
     * state.
     */
    private fun onGroupSelected(group: InterviewArrangementGroup?) {
        selectedGroup = group
        updateSelectionView()
    }

    /**
     * Enabled state, label text and text colour all come from whether selectedGroup is null.
     */
    private fun updateSelectionView() {
        if (selectedGroup != null) {
            // 设置为可用状态
            binding.tvCheckIn.isEnabled = true
            binding.tvArrangementName.text = selectedGroup?.arrangement_name
            binding.tvArrangementName.setTextColor(Color.parseColor("#ff333333"))
        } else {
            // 设置为禁用状态
            binding.tvCheckIn.isEnabled = false
            binding.tvArrangementName.text = "请选择面试安排"
            binding.tvArrangementName.setTextColor(Color.parseColor("#ff999999"))
        }
    }
}
