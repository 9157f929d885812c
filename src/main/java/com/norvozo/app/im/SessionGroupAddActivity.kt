/*
 * Lets the user create a conversation group, or edit an existing one, through the IM SDK's
 * conversation manager, then finishes with a result for the caller. A non-empty EDIT_NAME extra
 * selects edit mode, which loads the group's current members into fetchedConversations and
 * baselineConversations. selectedConversations backs the list: picks from the selection screen
 * replace it, and delete taps shrink it. Saving checks the input and then creates the group, or
 * renames it if needed and reconciles membership in updateSession. For built-in system groups, the
 * membership changes are also reported to the server.
 */
package com.norvozo.app.im

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.databinding.ImActivitySessionGroupAddBinding
import com.norvozo.app.im.net.IMNetApi
import com.norvozo.util_base_module.utils.LList
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.util.ImageUtil
import com.tencent.qcloud.tuicore.util.ThreadHelper
import com.tool.common.base.BaseActivity
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.KeyboardUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.DataTransfer
import com.tool.common.util.ToastUtils

class SessionGroupAddActivity : BaseActivity() {

    /**
     * EDIT_NAME and ALREADY_GROUPS are read from the launching intent. ADD_RESULT and EDIT_RESULT
     * are written to the result. SELECT_LIST keys the list handed back through DataTransfer.
     */
    companion object {
        const val EDIT_NAME = "edit_name"
        const val EDIT_RESULT = "edit_result"
        const val ALREADY_GROUPS = "already_groups"
        const val ADD_RESULT = "add_result"
        const val SELECT_LIST = "select_list"
        const val SELECT_ID_LIST = "select_id_list"
    }

    /**
     * Inflates the binding reflectively and sets it as the content view on first access. initView
     * touches it first in onCreate, so the layout is in place before any view is used.
     */
    private val binding: ImActivitySessionGroupAddBinding by lazy {
        val inflated = ImActivitySessionGroupAddBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ImActivitySessionGroupAddBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Read once, when the activity is constructed.
     */
    private val systemGroups = TUILogin.getImSystemGroup()

    private var editMode = false
    /**
     * The adapter is built over this list. It is refilled after loading and after each selection
     * result.
     */
    private val selectedConversations = arrayListOf<V2TIMConversation>()
    private val adapter = EditAdapter(selectedConversations)
    private var originalName = ""
    private var alreadyGroups = arrayListOf<String>()
    /**
     * Members at load time; updateSession diffs the final list against their IDs.
     */
    private var fetchedConversations = arrayListOf<V2TIMConversation>()
    private var baselineConversations = arrayListOf<V2TIMConversation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData(){
        originalName = intent?.getStringExtra(EDIT_NAME) ?: ""
        alreadyGroups = intent?.getStringArrayListExtra(ALREADY_GROUPS) ?: arrayListOf()
        // A missing or empty name means a new group.
        editMode = originalName.length > 0
        binding.et.setText(originalName)
        if(editMode){
            // A system group's name can't be edited, so saving it takes the same-name path.
            if(LList.getCount(systemGroups) > 0){
                if(systemGroups.contains(originalName)){
                    binding.et.isEnabled = false
                }
            }

            binding.tvTitle.text = "修改分组"
            showLoading()
            val filter = V2TIMConversationListFilter()
            filter.conversationGroup = originalName
            // A single request starting at 0 with a count of 1500; no further pages are fetched.
            V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 1500,
                object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(result: V2TIMConversationResult?) {
                        cancelLoading()
                        result?.conversationList?.let {
                            fetchedConversations.addAll(it)
                        }
                        // The selection starts as the loaded members. The same items are copied as
                        // the baseline for the system-group report.
                        selectedConversations.clear()
                        selectedConversations.addAll(fetchedConversations)
                        adapter.setList(selectedConversations)
                        if (LList.getCount(fetchedConversations) > 0){
                            fetchedConversations.forEach {
                                baselineConversations.add(it)
                            }
                        }

                    }

                    // Without the current members the edit can't be diffed, so a load failure
                    // closes the screen.
                    override fun onError(code: Int, desc: String?) {
                        cancelLoading()
                        ToastUtils.show("操作失败")
                        finish()
                    }
                })
        }
    }

    fun initView(){
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRight.setOnClickListener { save(it) }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // Only iv_del is handled; it removes that row from the adapter, whose data save and
        // updateSession read.
        adapter.addChildClickViewIds(R.id.iv_del, R.id.tv_add)
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.iv_del -> {
                    adapter.removeAt(position)
                }
            }
        }

        binding.tvAdd.setOnClickListener { selectSessions(it) }

    }

    /**
     * Sends every listed conversation ID along with the name. On success it returns the name under
     * ADD_RESULT and finishes; on failure the screen stays open.
     */
    private fun createGroup(name: String){
        if(alreadyGroups.contains(name)){
            ToastUtils.show("分组名字重复")
            return
        }
        val list = arrayListOf<String>()
        adapter.data.forEach {
            list.add(it.conversationID)
        }
        V2TIMManager.getConversationManager().createConversationGroup(
            name,
            list,
            object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                override fun onSuccess(result: List<V2TIMConversationOperationResult>?) {
                    setResult(RESULT_OK, Intent().putExtra(ADD_RESULT, name))

                    finish()
                }

                override fun onError(code: Int, desc: String) {
                    if(code == 51011){
                        ToastUtils.show("分组名称过长")
                    }
                    else{
                        ToastUtils.show("操作失败")
                    }
                }
            })
    }


    /**
     * Passes the currently selected IDs to the picker, after a double-click guard and closing the
     * keyboard.
     */
    private fun selectSessions(view: View){
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        KeyboardUtils.closeKeyboard(this, binding.et)
        val idList = arrayListOf<String>()
        selectedConversations.forEach {
            idList.add(it.conversationID)
        }
        SelectConversationAndGroupActivity.selectForSessionGroup(selectLauncher, this, idList)
    }

    /**
     * Nothing is sent unless the name is non-empty and at least one conversation is listed.
     */
    private fun save(view: View){
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        val name = binding.et.text?.toString()

        if(name.isNullOrEmpty()){
            ToastUtils.show("请输入分组名称")
            return
        }
        if(adapter.itemCount <= 0){
            ToastUtils.show("请至少添加一个会话")
            return
        }

        // With an unchanged name the rename is skipped, and the empty old name keeps updateSession
        // from setting EDIT_RESULT.
        if(editMode){
            if(name == originalName){
                updateSession("", name)
            }
            else{
                val other = arrayListOf<String>()
                other.addAll(alreadyGroups)
                other.remove(originalName)
                if(other.contains(name)){
                    ToastUtils.show("分组名字重复")
                    return
                }
                // Membership is reconciled under the new name only after the rename succeeds.
                V2TIMManager.getConversationManager().renameConversationGroup(originalName, name, object :
                    V2TIMCallback{
                    override fun onSuccess() {
                        updateSession(originalName, name)
                    }

                    override fun onError(code: Int, desc: String) {
                        ToastUtils.show("操作失败")
                    }

                })
            }
        }
        else{
            createGroup(name)
        }
    }
    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val selectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result: ActivityResult? ->
        onSelectResult(result)
    }

    /**
     * Only RESULT_OK replaces the whole selection; any other result leaves it unchanged.
     */
    private fun onSelectResult(result: ActivityResult?){
        if(result?.resultCode == RESULT_OK){
            DataTransfer.getAndClose<ArrayList<V2TIMConversation>>(SELECT_LIST, arrayListOf())?.let {
                selectedConversations.clear()
                selectedConversations.addAll(it)
                adapter.setList(selectedConversations)
            }

        }
    }


    /**
     * Diffs by conversation ID. add is the loaded IDs minus the current ones. del is the current
     * IDs, skipping "-1", minus the loaded ones. del goes to addConversationsToGroup and add goes
     * to deleteConversationsFromGroup. Example: loaded {A,B} and current {B,C} give del [C] and
     * add [A].
     */
    private fun updateSession(oldName: String, newName: String){
        val add = arrayListOf<String>()
        add.addAll(fetchedConversations.map { it.conversationID })
        val del = arrayListOf<String>()
        del.addAll(adapter.data.map { it.conversationID }.filter { it != "-1" })

        add.removeAll(del.toSet())
        del.removeAll(fetchedConversations.map { it.conversationID }.toSet())
        // One count per SDK call, plus one for the final complete() call, so the report and finish
        // run after whichever comes last. Example: del [C] and add [A] give 3, and two successes
        // plus the final call bring it to 0. An error sets it to -1, so later decrements never
        // reach 0 and the screen stays open.
        var pending = 1 + (if(del.isNotEmpty()) 1 else 0) + (if(add.isNotEmpty()) 1 else 0)
        fun complete(){
            if(--pending == 0){
                reportBuiltinGroup(newName)
                finish()
            }
        }
        if(del.isNotEmpty()){
            V2TIMManager.getConversationManager().
                addConversationsToGroup(newName, del, object : V2TIMValueCallback<List<V2TIMConversationOperationResult>>{
                    override fun onSuccess(result: List<V2TIMConversationOperationResult>?) {
                        complete()
                    }

                    override fun onError(code: Int, desc: String) {
                        pending = -1
                        ToastUtils.show("操作失败")
                    }
                })
        }
        if(add.isNotEmpty()){
            V2TIMManager.getConversationManager().
            deleteConversationsFromGroup(newName, add, object : V2TIMValueCallback<List<V2TIMConversationOperationResult>>{
                override fun onSuccess(result: List<V2TIMConversationOperationResult>?) {
                    complete()
                }

                override fun onError(code: Int, desc: String) {
                    pending = -1
                    ToastUtils.show("操作失败")
                }
            })
        }

        // Only the rename path passes a non-empty old name, so only it returns [old, new].
        if(oldName.length > 0 && newName.length > 0){
            setResult(RESULT_OK, Intent().putStringArrayListExtra(EDIT_RESULT, arrayListOf(oldName, newName)))
        }

        // Reports and finishes once every membership call has succeeded.
        complete()
    }

    // Reports membership changes of a built-in system group to the server.
    private fun reportBuiltinGroup(name: String?){
        // Reads the system group list fresh. It skips the report for an empty name, an empty list,
        // or a name that is not a system group.
        val builtin = TUILogin.getImSystemGroup()
        if(name.isNullOrEmpty() || builtin.isNullOrEmpty()){
            return
        }
        if(!builtin.contains(name)){
            return
        }

        // Example: baseline {A,B} and current {B,C} give add [C] and del [A].
        val currentConversation = adapter.data

        val add = arrayListOf<String>()
        val del = arrayListOf<String>()

        currentConversation.forEach { current->
            if(!baselineConversations.any { it.conversationID == current.conversationID }){
                add.add(current.conversationID)
            }
        }
        baselineConversations.forEach {each->
            if(!currentConversation.any { it.conversationID == each.conversationID }){
                del.add(each.conversationID)
            }
        }
        // onErrorReturn turns a failed request into an eResponse value instead of an error. The
        // call is not awaited, because finish() runs right after this returns.
        ThreadHelper.INST.execute {
            IMNetApi.reqZxpBuiltinGroup(arrayListOf(name), add, del)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }
                .doOnNext {
                    it.succeed()
                }
                .subscribe()
        }

    }

    /**
     * onCreateDefViewHolder is overridden to always build a NormalItemHolder from the session-item
     * layout, which keeps the cast in convert valid.
     */
    private class EditAdapter(data: MutableList<V2TIMConversation>?): BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(-1, data){
        override fun convert(holder: BaseViewHolder, item: V2TIMConversation) {
            (holder as BaseItemHolder).setData(item)
        }

        override fun getDefItemViewType(position: Int): Int {
            return 1
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return NormalItemHolder(parent.getItemView(R.layout.chat_session_group_del_session_item))
        }

        class NormalItemHolder(view: View): BaseItemHolder(view){
            private val nameView: TextView = getView(R.id.tv_name)
            private val avatarView: SimpleDraweeView = getView(R.id.iv_pic)
            /**
             * When userID is empty, the avatar falls back from faceUrl to a local group avatar
             * built from groupID. Otherwise faceUrl is used as is. Both are loaded at 38×38 dp
             * with the default user icon as the placeholder.
             */
            override fun setData(item: V2TIMConversation) {
                nameView.text = item.showName
                if (TextUtils.isEmpty(item.userID)) {
                    val avatarUrl = if (TextUtils.isEmpty(item.faceUrl)) {
                        ImageUtil.getLocalGroupAvatar(item.groupID)
                    } else {
                        item.faceUrl
                    }
                    LoadPicUtils.loadPortraitWithDp(avatarView, avatarUrl, 38f, 38f, R.drawable.core_default_user_icon)
                } else {
                    LoadPicUtils.loadPortraitWithDp(avatarView, item.faceUrl, 38f, 38f, R.drawable.core_default_user_icon)
                }
            }
        }
        open class BaseItemHolder(view: View): BaseViewHolder(view){
            open fun setData(item: V2TIMConversation){}
        }
    }

}
