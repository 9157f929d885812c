/*
 * Bottom sheet that lists FriendAccRelation entries in a vertical RecyclerView and hands the
 * tapped entry to selectFun. The caller fills the list with setData and sets selectFun. The dialog
 * closes when cancel is pressed or when selectFun returns true for the tapped item.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.DialogFriendAccSelectRelationBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.FriendAccRelation
import com.tool.common.util.optional.Func1

class FriendAccSelectRelationDialog(context: Context) : CommonDialog(context, R.style.BottomDialog){

    /**
     * Returning true closes the dialog. Returning false, or leaving the callback null, keeps it
     * open so another entry can be picked.
     */
    var selectFun : Func1<FriendAccRelation,Boolean>? = null


    private val bindingLazy = lazy {
        DialogFriendAccSelectRelationBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * The first access, made in initView from init, inflates the layout and installs it as the
     * content view.
     */
    private val binding by bindingLazy


    private val adapter = FriendAccRelationAdapter(null)

    /**
     * Row height comes from the screen width: for example 1080 px / 4.4 = 245.45, truncated to 245
     * px.
     */
    private val itemHeight = (DisplayUtil.getScreenWidth() / 4.4f).toInt()

    init {
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (selectFun?.call(item) == true){
                dismiss()
            }
        }
    }

    fun setData(list: List<FriendAccRelation>){
        adapter.setList(list)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            // The window is sized to show four rows plus 90 dp for the rest of the layout. With
            // 245 px rows that is 980 px plus 90 dp converted to pixels.
            height = itemHeight * 4 + DisplayUtil.dip2px(90f)
            gravity = Gravity.BOTTOM
        }
    }
}
