/*
 * Shows the accounts remembered on this device and lets the user switch to one, add another
 * through login, or remove some in a manage mode. initData builds a list of Cell rows (the
 * signed-in account first, then the other saved accounts, then an optional add row) and hands it
 * to ListAdapter, whose holders draw each row type. Taps on rows lead to switchToAccount,
 * switchToLogin or removeAccount2, and the manage button toggles the adapter's editMode. A
 * successful switch comes back from the view model through observeSwitchSuccess, which saves the
 * login and closes the screen after a delay.
 */
package com.norvozo.app.hall.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.AccountSwitchItemAccountBinding
import com.norvozo.app.databinding.AccountSwitchItemAddBinding
import com.norvozo.app.databinding.AccountSwitchItemCurrentBinding
import com.norvozo.app.databinding.ActivityAccountSwitchBinding
import com.norvozo.app.hall.viewmodel.AccountSwitchModel
import com.norvozo.app.user.login.LoginActivity
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.login.manager.LivePolyvInfoManager
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.user.MultiAccountManager
import com.tool.common.user.UserDataManager
import com.tool.common.user.entity.AccountUserModel
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils

@Route(path = "/AccountSwitchActivity/service")
class AccountSwitchActivity : BaseMVVMActivity<AccountSwitchModel>() {
    companion object {
        /**
         * Caps the rows counting the current account and the other saved accounts: with the
         * current account plus 3 others the list has 4 rows, so the add row still fits, but with 4
         * others it has 5 rows and the add row is left out.
         */
        private const val MAX_ACCOUNT_COUNT = 5
    }

    /**
     * One list row: type is one of the ListAdapter TYPE_ constants, and model is null only for the
     * add row.
     */
    data class Cell(
        var type: Int,
        var model: AccountUserModel? = null
    ) {

    }

    @SuppressLint("SetTextI18n")
    class ListAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {
        companion object {
            const val TYPE_CURRENT = 1
            const val TYPE_ACCOUNT = 2
            const val TYPE_ADD = 3

            /**
             * Sent as a partial-update payload so rows only re-apply the edit-mode look instead of
             * rebinding avatar and text.
             */
            const val PAYLOAD_EDIT_MODE = 100
        }

        /**
         * Read by the inner holders when they bind, so it must be set before the adapter is
         * notified.
         */
        var editMode = false

        /**
         * Lets convert call setData and fitEditMode without knowing the row type; the defaults do
         * nothing, which is what the add row relies on.
         */
        open class BaseItemHolder(binding: ViewBinding) : BaseViewHolder(binding.root) {
            open fun setData(item: Cell) {
            }

            open fun fitEditMode() {
            }
        }

        inner class CurrentItemHolder(private val binding: AccountSwitchItemCurrentBinding) :
            BaseItemHolder(binding) {
            /**
             * An empty or missing avatar URL falls back to a default avatar derived from im_id,
             * and the row ends by applying the current edit mode so a full rebind matches it.
             */
            override fun setData(item: Cell) {
                val model = item.model
                var url = model?.show_avatars ?: ""
                if (url.isEmpty()) {
                    url = StringUtil.getDefAvatar(model?.im_id)
                }
                LoadPicUtils.loadPortraitWithDp(binding.ivHead, url, 40f, 40f)
                binding.tvName.text = model?.nickname
                binding.tvMobile.text = "手机号：${model?.mobile}"
                fitEditMode()
            }

            /**
             * The current account cannot be removed, so in edit mode it is only dimmed rather than
             * given a delete control.
             */
            override fun fitEditMode() {
                binding.root.alpha = if (editMode) {
                    0.7f
                } else {
                    1f
                }
            }
        }

        inner class AccountItemHolder(private val binding: AccountSwitchItemAccountBinding) :
            BaseItemHolder(binding) {
            override fun setData(item: Cell) {
                val model = item.model
                var url = model?.show_avatars ?: ""
                if (url.isEmpty()) {
                    url = StringUtil.getDefAvatar(model?.im_id)
                }
                LoadPicUtils.loadPortraitWithDp(binding.ivHead, url, 40f, 40f)
                binding.tvName.text = model?.nickname
                binding.tvMobile.text = "手机号：${model?.mobile}"
                fitEditMode()
            }

            /**
             * The delete control exists only on other-account rows and shows only while editMode
             * is on.
             */
            override fun fitEditMode() {
                if (editMode) {
                    visible(binding.tvDel)
                } else {
                    gone(binding.tvDel)
                }
            }
        }

        class AddItemHolder(val _binding: AccountSwitchItemAddBinding) :
            BaseItemHolder(_binding)

        /**
         * Row type comes from the Cell itself, so one adapter serves all three layouts.
         */
        override fun getDefItemViewType(position: Int): Int {
            return getItem(position).type
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Any unknown type falls back to the account layout.
            return when (viewType) {
                TYPE_CURRENT -> CurrentItemHolder(
                    AccountSwitchItemCurrentBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
                TYPE_ACCOUNT -> AccountItemHolder(
                    AccountSwitchItemAccountBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
                TYPE_ADD -> AddItemHolder(
                    AccountSwitchItemAddBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
                else -> AccountItemHolder(
                    AccountSwitchItemAccountBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }
        }

        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * Only the edit-mode payload is handled; a payload bind with other payloads changes
         * nothing.
         */
        override fun convert(holder: BaseViewHolder, item: Cell, payloads: List<Any>) {
            val itemHolder = holder as? BaseItemHolder
            payloads.forEach {
                if (it == PAYLOAD_EDIT_MODE) {
                    itemHolder?.fitEditMode()
                }
            }
        }
    }

    /**
     * The first access inflates the layout and also sets it as content, so the first use of
     * binding, in initView, is what puts the layout on screen.
     */
    private val binding by lazy {
        ActivityAccountSwitchBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val cells = ArrayList<Cell>()

    private val adapter = ListAdapter(null)

    /**
     * A single shared instance, so manage mode can remove and re-add the same add row.
     */
    private val addCell = Cell(ListAdapter.TYPE_ADD)

    /**
     * The account built from the stored user and token goes first; removing it from the saved list
     * keeps it from showing twice, as far as remove matches it. The manage button shows only if
     * other accounts remain, and the add row plus tip show only while there is room under
     * MAX_ACCOUNT_COUNT.
     */
    private fun initData() {
        val userInfo = UserDataManager.ins.getUserInfo()
        val loginInfo = LoginDataManager.ins.getLoginInfo()
        val currentAccTemp = AccountUserModel.trans(userInfo, loginInfo?.token)
        cells.add(Cell(ListAdapter.TYPE_CURRENT, currentAccTemp))
        val accounts = MultiAccountManager.ins.getAccounts()
        accounts.remove(currentAccTemp)
        cells.addAll(accounts.map { Cell(ListAdapter.TYPE_ACCOUNT, it) })
        if (accounts.isNotEmpty()) {
            visible(binding.tvMange)
        }
        if (cells.size < MAX_ACCOUNT_COUNT) {
            cells.add(addCell)
            visible(binding.tvTip)
        }
        adapter.setList(cells)
    }


    private fun initView() {
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(this@AccountSwitchActivity)
            // With no item animator, edit-mode payload updates and row removals are applied
            // without animation.
            itemAnimator = null
            adapter = this@AccountSwitchActivity.adapter
        }
        // The delete control must be registered as a child click view or the child click listener
        // never fires for it.
        this.adapter.addChildClickViewIds(R.id.tv_del)
        this.adapter.setOnItemChildClickListener { adp, view, position ->
            val item = this.adapter.getItem(position)
            when (view.id) {
                R.id.tv_del -> {
                    // Removal happens only after the user confirms in the dialog, through its
                    // right button.
                    TwoBtnDialog(this).apply {
                        setContent("确认移除该账号吗？移除代表清除该账号在本设备的登录记录", "取消", "确认")
                        setRightClick {
                            removeAccount2(item)
                        }
                    }.show()
                }
            }
        }
        // Taps are ignored in edit mode; a tap on the current account row matches no case and does
        // nothing.
        this.adapter.setOnItemClickListener { adp, view, position ->
            if (this.adapter.editMode) {
                return@setOnItemClickListener
            }
            when (this.adapter.getItem(position).type) {
                ListAdapter.TYPE_ACCOUNT -> switchToAccount(view, this.adapter.getItem(position).model)
                ListAdapter.TYPE_ADD -> switchToLogin(view)
            }
        }
    }

    /**
     * Drops the account from the saved store and from the adapter, then shows a toast naming it.
     */
    private fun removeAccount2(item: Cell) {
        MultiAccountManager.ins.removeAccount(item.model)
        adapter.remove(item)
        ToastUtils.show("已将${item.model?.nickname}从本设备中移除")
    }

    /**
     * Saves the signed-in account into the saved list before switching so it can be switched back
     * to; a rapid repeat tap or a null target is ignored.
     */
    private fun switchToAccount(view: View, targetAcc: AccountUserModel?) {
        if (ClickUtils.isFastDoubleClick(view) || targetAcc == null) {
            return
        }
        //对切换的当前账号做保存
        val currentAcc = cells.firstOrNull { it.type == ListAdapter.TYPE_CURRENT }
        currentAcc?.let {
            MultiAccountManager.ins.addAccount(it.model)
        }
        mViewModel?.switchAccount(targetAcc)
    }

    /**
     * Saves the current account, sets the add-state flag, then clears the stored login and user
     * data so the login screen starts fresh. CLEAR_TASK with NEW_TASK clears the existing task, so
     * this screen and those under it are not returned to.
     */
    private fun switchToLogin(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        //对切换的当前账号做保存
        val currentAcc = cells.firstOrNull { it.type == ListAdapter.TYPE_CURRENT }
        currentAcc?.let {
            MultiAccountManager.ins.addAccount(it.model)
        }
        MultiAccountManager.ins.setAddStateFlag()

        LoginDataManager.ins.clearLoginInfo()
        UserDataManager.ins.clearUserInfo()
        startActivity(Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener {
            onBackClicked()
        }
        binding.tvMange.setOnClickListener {
            onManageClicked(it)
        }
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * Entering edit mode removes the add row and tip; leaving it hides the manage button when only
     * the current row remains and re-adds the add row when there is room, for example 3 rows leave
     * room under 5.
     */
    private fun onManageClicked(it: View) {
        if (ClickUtils.isFastDoubleClick(it)) {
            return
        }
        adapter.editMode = !adapter.editMode
        // Notifies all rows before the add row is removed, using the payload so only fitEditMode
        // runs.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, ListAdapter.PAYLOAD_EDIT_MODE)
        if (adapter.editMode) {
            binding.tvMange.text = "完成"
            gone(binding.tvTip)
            adapter.remove(addCell)
        } else {
            binding.tvMange.text = "管理"
            if (adapter.itemCount == 1) {
                gone(binding.tvMange)
            }
            if (adapter.itemCount < MAX_ACCOUNT_COUNT) {
                adapter.addData(addCell)
                visible(binding.tvTip)
            }
        }
    }

    /**
     * The result is a pair: its second part may carry live_polyv_info, stored if present, and its
     * first part is passed on to be saved as the new login. The screen finishes 1000 ms later on
     * lazyHandler.
     */
    private fun observeSwitchSuccess() {
        mViewModel?.switchSuccessLiveData?.observe(this) {
            it?.second?.live_polyv_info?.let {
                LivePolyvInfoManager.ins.setLivePolyvInfo(it)
            }
            LoginUtils.saveLoginThenJump(it?.first, this)
            lazyHandler.postDelayed({
                finishActivity()
            }, 1000)
        }
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * initView runs before initData so the adapter is attached to the list before the rows are
     * set.
     */
    override fun initialize() {
        initView()
        bindClickListeners()
        observeSwitchSuccess()

        initData()
    }
}
