/*
 * Shows a bottom sheet that lists the given DictModel entries and lets the user mark entries
 * through AdminProblemAdapter. Tapping tvSure hands the adapter's selectedData to
 * clickOperationAction. Item taps go straight to adapter.setSelectedItem, setContent preloads an
 * earlier selection, and tvCancel and tvOk only dismiss without reporting anything.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.AdminProblemAdapter
import com.norvozo.module_mine.databinding.HomePageAdminDialog3Binding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.optional.Action1

class HomePageAdminDialog3(val activity: FragmentActivity, typeList: MutableList<DictModel>?) : CommonDialog(activity, R.style.BottomDialog) {
    private val binding: HomePageAdminDialog3Binding by lazy {
        // Calls the generated binding's static inflate(LayoutInflater) by reflection, which is why
        // the receiver is null; the lazy delegate creates the binding on its first use inside
        // init.
        HomePageAdminDialog3Binding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
                as HomePageAdminDialog3Binding

    }
    /**
     * Must stay above init, because Kotlin runs property initializers and init blocks in source
     * order and initView reads this adapter.
     */
    private val adapter: AdminProblemAdapter = AdminProblemAdapter(typeList)

    init {
        setContentView(binding.root)
        initView()
    }

    var clickOperationAction: (Action1<MutableList<DictModel>>)? = null

    private fun onCancelClick(it: View) {
        this.dismiss()
    }

    private fun onOkClick(it: View) {
        this.dismiss()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener(this::onCancelClick)

        binding.tvOk.setOnClickListener(this::onOkClick)
        binding.tvSure.isSelected = true
        binding.tvSure.setOnClickListener(this::onSureClick)
        binding.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { a, v, p ->
            onItemClick(a, v, p)
        }
    }

    private fun onSureClick(it: View) {
        clickOperationAction?.call(adapter.selectedData)
        this.dismiss()
    }


    private fun onItemClick(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
        adapter.getItem(p).let { adapter.setSelectedItem(it) }
    }

    /**
     * Stretches the window to the full screen width and pins it to the bottom edge so it opens as
     * a bottom sheet.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let { params ->
            params.width = DisplayUtil.getScreenWidth()
            params.gravity = Gravity.BOTTOM
        }
    }

    fun setContent(selectedList: MutableList<DictModel>?) {
        adapter.setSelectedList(selectedList)
    }

}
