/*
 * Shows a fixed list of filter tabs followed by the user's conversation groups, and lets the user
 * add, rename and delete those groups. The initial rows come from `filterTabs`, and the names
 * returned by the IM conversation manager are appended after them. Adding and renaming both open
 * `SessionGroupAddActivity` through one launcher. Its result either appends a new name or replaces
 * an old one in `groups`. Edit mode shows the edit and delete icons only on rows after the tabs,
 * and deleting asks for confirmation and changes the list only when the SDK call succeeds.
 */
package com.norvozo.app.im

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.ImActivitySessionGroupEditBinding
import com.norvozo.util_base_module.utils.LList
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils

@Route(path = "/SessionGroupEditActivity/service")
class SessionGroupEditActivity : BaseActivity() {
    /**
     * The first access inflates the layout and installs it as the content view, and `initView` in
     * `onCreate` is that first access.
     */
    private val binding: ImActivitySessionGroupEditBinding by lazy { ImActivitySessionGroupEditBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val imSystemGroups = TUILogin.getImSystemGroup()
    /**
     * The number of tabs matters because the adapter treats positions up to `filterTabs.lastIndex`
     * as non-editable. With four tabs, rows 0 to 3 never show icons.
     */
    private val filterTabs = if (UserDataManager.getIns().isZxpService)
        arrayListOf("全部", "快信", "未读", "@我", "咨询老师", "示例官方") else
        arrayListOf("全部", "快信", "未读", "@我")
    /**
     * This list starts with the tab labels, so the tabs always occupy the leading positions before
     * any fetched group names.
     */
    private val groups = ArrayList<String>(filterTabs)
    private val groupAdapter: ShowGroupAdapter = ShowGroupAdapter(groups)
    /**
     * Registered as a property initializer so the registration happens before the activity starts,
     * as the Activity Result API requires. A result holds either `add_result` (a new name) or
     * `edit_result` as [old, new]. For example, ["A", "B"] finds "A" in `groups`, replaces it with
     * "B" and redraws that row. If "A" is not found, nothing changes.
     */
    private val addGroupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val addData = it.data?.extras?.getString("add_result")
        val editData = it.data?.extras?.getStringArrayList("edit_result")
        if (addData.isNullOrEmpty().not()) {
            groupAdapter.addData(addData!!)
        }
        if (editData.isNullOrEmpty().not()) {
            val findOld = groups.indexOf(editData!![0])
            if (findOld == -1) return@registerForActivityResult
            groups[findOld] = editData[1]
            groupAdapter.notifyItemChanged(findOld)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // On success, non-null names are appended after the tabs and the adapter is reset to
        // `groups`. A null or empty result, or an error, leaves only the tabs.
        V2TIMManager.getConversationManager().getConversationGroupList(object : V2TIMValueCallback<List<String?>> {
            override fun onSuccess(v2TIMConversationGroupList: List<String?>?) {
                if (v2TIMConversationGroupList.isNullOrEmpty()) return

                // 去除空数据
                v2TIMConversationGroupList.filterNotNull().let {
                    groups.addAll(it)
                    groupAdapter.setList(groups)
                }
            }

            override fun onError(code: Int, desc: String?) {

            }
        })
    }

    fun initView() {
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.tvRight.setOnClickListener(::onEditClick)
        binding.tvAdd.setOnClickListener(::onAddClick)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // With no item animator, the full-range refresh in `toggleEditMode` redraws rows
            // without change animations.
            it.itemAnimator = null
            it.adapter = groupAdapter
        }
        groupAdapter.run {
            // Registering these ids is what makes the child click listener fire for the edit and
            // delete icons.
            addChildClickViewIds(R.id.iv_edit, R.id.iv_del)
            setOnItemChildClickListener { adapter, view, position ->
                this@SessionGroupEditActivity.onItemChildClick(adapter, view, position)
            }
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onEditClick(view: View?) {
        toggleEditMode(view)
    }

    private fun onAddClick(view: View?) {
        openAddGroup(view)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The row's name at the clicked position is what the confirmation dialog or edit screen
        // works with.
        val dataString = groupAdapter.getItem(position)
        when (view?.id) {
            R.id.iv_del -> confirmDelete(dataString)
            R.id.iv_edit -> openEditGroup(dataString)
        }
    }

    private fun openEditGroup(oldName: String) {
        // Passes the name being renamed along with every current name, including the tab labels.
        addGroupLauncher.launch(Intent(this, SessionGroupAddActivity::class.java).apply { putExtra("edit_name", oldName);putExtra("already_groups", groups) })
    }

    private fun deleteGroup(delete: String) {
        V2TIMManager.getConversationManager().deleteConversationGroup(delete, object : V2TIMCallback {
            override fun onSuccess() {
                // The row is removed by value only after the server confirms the deletion. On
                // failure the list stays as it was.
                groupAdapter.remove(delete)
            }

            override fun onError(code: Int, desc: String?) {
                ToastUtils.show("操作失败")
            }
        })
    }

    private fun confirmDelete(needDelete: String) {
        TwoBtnDialog(this).run {
            setContent("确认删除该会话分组？")
            // Deletion runs only from the right button. Dismissing the dialog in any other way
            // keeps the group.
            setRightClick { deleteGroup(needDelete) }
            show()
        }
    }

    private fun openAddGroup(view: View?) {
        // Ignores rapid repeat taps so the add screen is not launched twice.
        if (ClickUtils.isFastDoubleClick(view)) return

        addGroupLauncher.launch(Intent(this, SessionGroupAddActivity::class.java).apply { putExtra("already_groups", groups) })
    }

    private fun toggleEditMode(view: View?) {
        if (ClickUtils.isFastDoubleClick(view)) return

        // Every row is rebound so `setData` recomputes icon visibility under the new mode. The
        // header label then switches between its save and edit texts.
        groupAdapter.editMode = !groupAdapter.editMode
        groupAdapter.notifyItemRangeChanged(0, groupAdapter.itemCount)
        binding.tvRight.text = if (groupAdapter.editMode) "保存" else "编辑"
    }

    inner class ShowGroupAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(-1, data) {
        var editMode = false
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseItemHolder(parent.getItemView(R.layout.dialog_chat_session_group_show_item))

        override fun convert(holder: BaseViewHolder, item: String) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val deleteView by lazy { getView<View>(R.id.iv_del) }
            private val editView by lazy { getView<View>(R.id.iv_edit) }
            private val contentView by lazy { getView<TextView>(R.id.tvContent) }

            @SuppressLint("ClickableViewAccessibility")
            fun setData(item: String) {
                contentView.text = item
                // `bindingAdapterPosition` is compared with the last tab index, so only fetched
                // group rows get icons.
                if (editMode && bindingAdapterPosition > filterTabs.lastIndex)
                    ViewUtils.setVisibility(View.VISIBLE, deleteView, editView) else
                    ViewUtils.setVisibility(View.GONE, deleteView, editView)

                // System groups keep their edit icon but never show the delete icon, even in edit
                // mode.
                if (LList.getCount(imSystemGroups) > 0 && imSystemGroups.contains(item)) {//系统会话分组，不让删除
                    ViewUtils.setVisibility(View.GONE, deleteView)
                }
            }
        }
    }
}
