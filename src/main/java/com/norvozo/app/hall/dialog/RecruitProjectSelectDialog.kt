/*
 * Lets the user pick several recruit projects from a list, with the chosen ones mirrored in a
 * horizontal strip. Both adapters share the same bean objects, and the isSelected flag on each
 * bean drives the ticks in the full list. Toggling a list row adds it to or removes it from the
 * strip. Deleting from the strip clears the flag and refreshes the list. Confirming hands
 * sureAction a new list copied from the strip. setSelectList restores an earlier choice by id.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogRecruitProjectSelectBinding
import com.norvozo.app.hall.adapter.RecruitProjectAdapter
import com.norvozo.app.hall.adapter.RecruitProjectHorizontalAdapter
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.RecruitProjectBean
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class RecruitProjectSelectDialog(context: Context, val dataList: MutableList<RecruitProjectBean>?) : CommonDialog(context, R.style.BottomDialog) {
    var sureAction: Action1<List<RecruitProjectBean>>? = null

    private val binding by lazy {
        DialogRecruitProjectSelectBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private var horizontalAdapter: RecruitProjectHorizontalAdapter? = null
    private var listAdapter: RecruitProjectAdapter? = null
    init {
        // initView must run before setClickListeners, since the listeners attach through null-safe
        // calls on the adapters. In the other order they would silently not attach.
        initView()
        setClickListeners()

        setListData()
    }

    private fun setListData() {
        listAdapter?.setNewInstance(dataList)
    }

    private fun setClickListeners() {
        binding.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvSure.setOnClickListener {
                // The strip data is copied into a fresh ArrayList, so the receiver gets a snapshot
                // apart from later adapter changes.
                sureAction?.call(ArrayList<RecruitProjectBean>().apply { horizontalAdapter?.data?.let { addAll(it) } })
                dismiss()
            }

            horizontalAdapter?.run {
                addChildClickViewIds(R.id.ivDelete)
                setOnItemChildClickListener({adapter,view, pos->
                    if (view.id==R.id.ivDelete){
                        // The flag is cleared before removal so that the full list refresh below
                        // drops the tick for this bean.
                        horizontalAdapter?.data?.get(pos)?.isSelected = false
                        horizontalAdapter?.removeAt(pos)
                        listAdapter?.notifyDataSetChanged()
                    }
                })
            }
            listAdapter?.setOnItemClickListener { adapter, view, pos ->
                listAdapter?.data?.get(pos)?.let {
                    // A null flag counts as unselected, so the first tap sets it to true.
                    it.isSelected = !(it.isSelected?:false)
                    listAdapter?.notifyDataSetChanged()

                    if (it.isSelected==true)
                        horizontalAdapter?.addData(it)
                    else horizontalAdapter?.remove(it)

                    selectContainer.visibility = View.VISIBLE
                }
            }

        }
    }

    private fun initView() {
        binding.run {
            hRecycler.layoutManager = XLinearLayoutManager(context, XLinearLayoutManager.HORIZONTAL,false)
            horizontalAdapter = RecruitProjectHorizontalAdapter(context)
            hRecycler.adapter = horizontalAdapter
            listAdapter = RecruitProjectAdapter(context)
            rvList.adapter = listAdapter
        }

    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            // The sheet is 65% of the screen height, for example 1300 px on a 2000 px screen.
            height = (DisplayUtil.getScreenHeight() * 0.65f).toInt()
            gravity = Gravity.BOTTOM
        }
    }

    fun setSelectList(mSelectList: List<RecruitProjectBean>?) {
        // A null or empty selection returns early, leaving the strip hidden and all flags
        // untouched.
        if (LList.getCount(mSelectList)==0)return
        binding.selectContainer.visibility = View.VISIBLE
        val ids = mSelectList?.map { it.id }
        ids?.let { token->
            val list = ArrayList<RecruitProjectBean>()
            listAdapter?.data?.forEach {
                // Every bean in the list is overwritten, so beans whose id is not given become
                // unselected. For example, ids [3, 7] against list ids 1, 3, 7 flag only 3 and 7.
                // The strip is rebuilt in list order, not in the order given.
                it.isSelected = token.contains(it.id)
                if (it.isSelected==true)list.add(it)
            }
            listAdapter?.notifyDataSetChanged()
            horizontalAdapter?.setNewInstance(list)
        }
    }
}
