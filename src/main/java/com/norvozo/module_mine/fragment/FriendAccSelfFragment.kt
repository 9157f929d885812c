/*
 * Lists the friend accounts the current user has granted to others and lets them grant a new one.
 * Each load shows the server list plus one add row. Tapping the add row requests relation types,
 * and the dialog that follows sends the picked relation to handleRelationSelected. That method
 * opens a web page, shows the upper-limit message, or stores the relation and opens the chat-user
 * picker. The picker's result opens the edit page with the current user as owner, the picked user
 * as friend and the stored relation. accountListData and selectedRelation are the state shared
 * between these steps.
 */
package com.norvozo.module_mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.FriendAccGrantAdapter
import com.norvozo.module_mine.databinding.FragmentFriendAccountBinding
import com.norvozo.module_mine.dialog.FriendAccSelectRelationDialog
import com.norvozo.module_mine.viewmodel.FriendAccViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.ChatUserForFriendAcc
import com.tool.common.entity.FriendAccRelation
import com.tool.common.entity.FriendAccount
import com.tool.common.entity.FriendAccountListData
import com.tool.common.manager.PageJumpManager
import com.tool.common.user.UserDataManager
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Func1

class FriendAccSelfFragment : BaseMVVMFragment<FriendAccViewModel>(R.layout.fragment_friend_account) {

    private val binding: FragmentFriendAccountBinding by FragmentBindingDelegate(FragmentFriendAccountBinding::class.java, false)

    private var adapter = FriendAccGrantAdapter(null)

    /**
     * Set just before the picker opens and passed to the edit page when the picker returns.
     */
    private var selectedRelation: FriendAccRelation? = null

    /**
     * The last loaded data, read by handleRelationSelected for its upper_limit check.
     */
    private var accountListData: FriendAccountListData? = null

    /**
     * Returns true when it opened a page and false when it only showed the limit message; the
     * value goes back to the dialog through selectFun.
     */
    private fun handleRelationSelected(relation: FriendAccRelation): Boolean {
        // A relation with a redirect_url opens that web page and skips the limit check and the
        // picker.
        if (!relation.redirect_url.isNullOrEmpty()) {
            PageJumpManager.GuoPin.openWebPage(relation.redirect_url)
            return true
        }
        // Any non-empty upper_limit text blocks granting, and that text is the toast shown.
        if (!accountListData?.upper_limit.isNullOrEmpty()) {
            ToastUtils.show(accountListData?.upper_limit)
            return false
        }
        selectedRelation = relation
        PageJumpManager.GuoPin.openFriendAccountSelectPageForResult(requireActivity(), 20009)
        return true
    }

    private fun requestRefresh(refreshLayout: RefreshLayout) {
        mViewModel?.reqGrantFriendAccounts()
    }

    private fun onGrantListLoaded(data: FriendAccountListData?) {
        populateList(data)
    }

    private fun initEventListener() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { requestRefresh(it) }
    }

    private fun initLiveDataObserve() {
        // Both observers run on the activity-scoped view model assigned in initView, so initView
        // must run first.
        mViewModel?.grantFriendAccountsLiveData?.observe(viewLifecycleOwner, Observer { onGrantListLoaded(it) })
        mViewModel?.relationListLiveData?.observe(viewLifecycleOwner, Observer { onRelationListLoaded(it) })
    }

    private fun initView() {
        mViewModel = getActivityViewModel(FriendAccViewModel::class.java)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, pos -> onItemClicked(adapter, view, pos) }
    }

    /**
     * Each non-empty emission builds and shows a new dialog; a null or empty list shows nothing.
     */
    private fun onRelationListLoaded(list: List<FriendAccRelation>?) {
        if (list.isNullOrEmpty()) return
        val dialog = FriendAccSelectRelationDialog(requireContext())
        dialog.setData(list)
        dialog.selectFun = Func1 { onRelationPicked(it) }
        dialog.show()
    }

    private fun onRelationPicked(relation: FriendAccRelation): Boolean {
        return handleRelationSelected(relation)
    }

    /**
     * Uses the field adapter; rows that are neither type 1 nor type 2 ignore clicks.
     */
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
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
                // Instead of opening the picker directly, the add row first fetches relations, and
                // the picker opens only after one is chosen.
                mViewModel?.reqRelationList()
            }
        }
    }

    private fun populateList(data: FriendAccountListData?) {
        binding.refreshLayout.finishRefresh()
        // Stored before the null check, so after a failed load handleRelationSelected sees no
        // upper_limit and lets the user pick.
        accountListData = data
        data?: return
        binding.tvTip.text = data.notice
        val list = mutableListOf<FriendAccount>()
        list.addAll(data.list ?: listOf())
        // The add row is appended on every load with no count check; the limit is applied only
        // when a relation is picked.
        val inviteItem = FriendAccount()
        inviteItem.type = 2
        list.add(inviteItem)
        adapter.setList(list)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            20009 -> {
                val chatUser = (data?.getSerializableExtra(
                    "friend_account_detail"
                ) as? ChatUserForFriendAcc) ?: return
                // Picking one's own account shows a message and stops here.
                if (chatUser.im_id == UserDataManager.ins.userImId) {
                    ToastUtils.show("无法为自己开通亲友账号哦")
                    return
                }
                // Matches on friend_im_id, since the granted list holds the current user's own
                // accounts; with no match the edit page gets an empty invite id.
                val existAcc = adapter.data.find { it.friend_im_id == chatUser.im_id }
                val inviteId = existAcc?.invite_id ?: ""
                // selectedRelation is still the one chosen before the picker opened; it is not
                // cleared afterwards.
                PageJumpManager.Mine.openFriendAccEditPage(
                    UserDataManager.ins.userImId,
                    chatUser.im_id,
                    inviteId,
                    selectedRelation
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        binding.refreshLayout.autoRefresh()
    }

    override fun onVisible(isVisible: Boolean?) {
        super.onVisible(isVisible)
        if (isVisible == true) {
            binding.refreshLayout.autoRefresh()
        } else {
            // Stops any running refresh when the fragment is hidden, so the spinner is not left
            // spinning.
            binding.refreshLayout.finishRefresh()
        }
    }

    companion object {
        fun getInstance(bundle: Bundle): FriendAccSelfFragment {
            val fragment = FriendAccSelfFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
