/*
 * Lists the friend accounts other users have opened for the current user and lets the user add
 * one. A pull-to-refresh calls reqReceiveFriendAccounts, and the LiveData result is built into
 * rows in populateList. Tapping the add row opens a chat-user picker. Its result either opens the
 * edit page for an account already listed or sends an invite. A successful invite opens a
 * one-to-one chat with that user. selectedUser carries the picked user from onActivityResult to
 * onInviteResult, and initView must assign mViewModel before initLiveDataObserve and autoRefresh
 * use it.
 */
package com.norvozo.module_mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.FriendReceiveAdapter
import com.norvozo.module_mine.databinding.FragmentFriendAccountBinding
import com.norvozo.module_mine.viewmodel.FriendAccViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.ChatUserForFriendAcc
import com.tool.common.entity.FriendAccount
import com.tool.common.entity.FriendAccountListData
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService

class FriendAccReceiveFragment : BaseMVVMFragment<FriendAccViewModel>(R.layout.fragment_friend_account) {

    private val binding: FragmentFriendAccountBinding by FragmentBindingDelegate(FragmentFriendAccountBinding::class.java, false)

    /**
     * Starts with no data; populateList replaces its contents on every load.
     */
    private var adapter = FriendReceiveAdapter(null)

    /**
     * Set in onActivityResult and read when the invite result arrives; the chat is opened for
     * whoever was picked last.
     */
    private var selectedUser: ChatUserForFriendAcc? = null

    /**
     * The layout argument is unused; the request's result comes back through
     * receiveFriendAccountsLiveData, and populateList stops the spinner.
     */
    private fun requestRefresh(refreshLayout: RefreshLayout) {
        mViewModel?.reqReceiveFriendAccounts()
    }

    private fun onAccountsLoaded(data: FriendAccountListData?) {
        populateList(data)
    }

    private fun onInviteResult(success: Boolean?) {
        // A null or false result does nothing.
        if (success != true) return
        AppRouterService.appRouterService?.imC2CChat(selectedUser?.im_id, "", true)
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Reads from the field adapter, not the shadowing parameter; rows of any other type, such
        // as the type 3 placeholder, ignore clicks.
        val acc = this.adapter.getItem(pos)
        // type 1: existing account, type 2: entry for adding a new one
        when (acc.type) {
            1 -> {
                PageJumpManager.Mine.openFriendAccEditPage(
                    acc.user_im_id,
                    acc.friend_im_id,
                    acc.invite_id
                )
            }

            2 -> {
                // Request code 20010 must match the branch in onActivityResult that handles the
                // picked user.
                PageJumpManager.GuoPin.openFriendAccountSelectPageForResult(requireActivity(), 20010)
            }
        }
    }

    private fun initEventListener() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { requestRefresh(it) }
    }

    private fun initLiveDataObserve() {
        mViewModel?.receiveFriendAccountsLiveData?.observe(viewLifecycleOwner, Observer { onAccountsLoaded(it) })
        mViewModel?.inviteFriendAccLiveData?.observe(viewLifecycleOwner, Observer { onInviteResult(it) })
    }

    private fun initView() {
        mViewModel = getActivityViewModel(FriendAccViewModel::class.java)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, pos -> onItemClicked(adapter, view, pos) }
    }

    private fun populateList(accountListData: FriendAccountListData?) {
        // Runs before the null check so the spinner stops even when the load returns no data.
        binding.refreshLayout.finishRefresh()
        accountListData?: return
        binding.tvTip.text = accountListData.notice
        val maxNum = accountListData.max_num
        val list = mutableListOf<FriendAccount>()
        list.addAll(accountListData.list ?: listOf())
        // add entry while below the allowed maximum
        if (list.size < (maxNum ?: 0)) {
            val acc = FriendAccount()
            acc.type = 2
            list.add(acc)
        }
        // empty placeholder
        if (accountListData.list.isNullOrEmpty()) {
            val acc = FriendAccount()
            acc.type = 3
            list.add(acc)
        }
        adapter.setList(list)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            20010 -> {
                val chatUser = data?.getSerializableExtra(
                    "friend_account_detail"
                ) as? ChatUserForFriendAcc? ?: return
                selectedUser = chatUser
                // Matches the picked user against user_im_id of the listed accounts; a match opens
                // its edit page instead of inviting again.
                val existAcc = adapter.data.find { it.user_im_id == selectedUser?.im_id }
                if (existAcc != null) {
                    PageJumpManager.Mine.openFriendAccEditPage(
                        existAcc.user_im_id,
                        existAcc.friend_im_id,
                        existAcc.invite_id
                    )
                    return
                }
                // A null im_id is sent as an empty string.
                mViewModel?.inviteFriendAcc(selectedUser?.im_id ?: "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        // autoRefresh fires the refresh listener, which makes the first request.
        binding.refreshLayout.autoRefresh()
    }

    override fun onVisible(isVisible: Boolean?) {
        super.onVisible(isVisible)
        if (isVisible == true) {
            // Reloads each time the base class reports the fragment visible.
            binding.refreshLayout.autoRefresh()
        }
    }

    companion object {
        fun getInstance(bundle: Bundle): FriendAccReceiveFragment {
            val fragment = FriendAccReceiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
