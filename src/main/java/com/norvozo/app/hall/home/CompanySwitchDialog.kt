/*
 * Shows a bottom-sheet dialog with one row per company. Tapping a row reports its zero-based
 * position through clickAction, the add row reports 1000, and cancel dismisses the dialog. Rows
 * are built once in init from companyList. The lazy binding calls setContentView on first access,
 * which happens in initView.
 */
package com.norvozo.app.hall.home

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogSwitchCompanyBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.entity.SimpleCompanyInfo
import com.tool.common.util.DialogUtils
import com.tool.common.util.optional.Action1

/**
 * 切换公司
 */
@Deprecated("旧业务")
class CompanySwitchDialog(context: Context, companyList: List<SimpleCompanyInfo>) :
    CommonDialog(context, R.style.BottomDialog) {

    private val binding: DialogSwitchCompanyBinding by lazy {
        DialogSwitchCompanyBinding.inflate(
            layoutInflater
        ).apply {
            setContentView(root)
        }
    }

    private var clickAction: Action1<Int>? = null

    init {
        initView()
        // Removes any views the container already holds before the rows are added.
        binding.llCompanyList.removeAllViews()
        if (companyList.isNotEmpty()) {
            var index = 0
            companyList.forEach {
                // Copying the index into a val gives each row's listener its own value: the third
                // company reports 2.
                val position = index
                val view = inflateItemView(R.layout.switch_company_item)
                val textView = view.findViewById<TextView>(R.id.tvTitle)
                var name = it.company_name
                // Companies with audit status 1 get a grey suffix, which is why the name is
                // rendered as HTML.
                if (it.company_audit_status == 1){
                    name += " <font color='#999999'>(未认证)</a>"
                }
                // On API 24 and later the compact-mode overload is used, and older versions use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView?.text = Html.fromHtml(name, Html.FROM_HTML_MODE_COMPACT)
                }else{
                    textView?.text = Html.fromHtml(name)
                }
                textView?.setOnClickListener { view -> onItemClick(position, view) }
                binding.llCompanyList.addView(view)
                index++
            }
        }
    }

    private fun onItemClick(index: Int, view: View) {
        clickAction?.call(index)
    }

    private fun inflateItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(context).inflate(layoutResId, null)
    }

    private fun onAddClick(view: View) {
        // 1000 shares the callback with row indices, so it stays distinct only while the list has
        // at most 1000 companies.
        clickAction?.call(1000)
    }

    private fun onCancelClick(view: View) {
        DialogUtils.safeDismiss(this)
    }

    private fun initView() {
        binding.llAdd.setOnClickListener { view -> onAddClick(view) }
        binding.tvItemCancel.setOnClickListener { view -> onCancelClick(view) }
    }

    /**
     * Once the row is hidden, the value 1000 can no longer be emitted.
     */
    fun hideAddItem() {
        binding.llAdd.visibility = View.GONE
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Stretches the window to full width and pins it to the bottom edge.
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * Clicks do nothing until an action is set, and again after it is set back to null.
     */
    fun setClickAction(action: Action1<Int>?) {
        clickAction = action
    }

}
