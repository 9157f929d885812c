/*
 * Shows one friend account's state by placing one of three fragments in a single container, chosen
 * from the detail that the view model returns. initialize sets up the header, observes the detail
 * LiveData, and then requests that detail using the three ids taken from the intent. The is_bind
 * value picks the detail, grant or invalid fragment, and each choice replaces whatever fragment
 * was showing before.
 */
package com.norvozo.module_mine.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.databinding.ActivityFriendAccountEditBinding
import com.norvozo.module_mine.fragment.FriendAccountDetailFragment
import com.norvozo.module_mine.fragment.FriendAccountGrantFragment
import com.norvozo.module_mine.fragment.FriendAccountInvalidFragment
import com.norvozo.module_mine.viewmodel.FriendAccViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.FriendAccDetail
import com.tool.common.entity.FriendAccDetailParam
import com.tool.common.user.UserDataManager

@Route(path = "/FriendAccountEditActivity/service")
class FriendAccountEditActivity : BaseMVVMActivity<FriendAccViewModel>() {

    private val binding: ActivityFriendAccountEditBinding by lazy {
        ActivityFriendAccountEditBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    @JvmField
    @Autowired(name = "friend_acc_user_im_id")
    var userImId: String? = null

    @JvmField
    @Autowired(name = "friend_acc_friend_im_id")
    var friendImId: String? = null

    @JvmField
    @Autowired(name = "friend_acc_invite_id")
    var inviteId: String? = null

    override fun initialize() {
        initView()
        observeDetailLiveData()
        initData()
    }

    private fun observeDetailLiveData() {
        mViewModel?.friendAccDetailLiveData?.observe(this) {
            handleDetailStatus(it)
        }
    }

    private fun handleDetailStatus(detail: FriendAccDetail?) {
        if (detail == null) {
            return
        }
        // is_bind decides the page: 1 shows the detail fragment, and 2 shows the grant page unless
        // the friend id is the user's own. 3 shows an unbound notice, and any other value leaves
        // the container unchanged.
        val status = detail.is_bind
        when (status) {
            1 -> showDetailFragment()
            2 -> {
                // Example: when the returned friend_im_id equals the signed-in user's im id, the
                // invalid notice replaces the grant form.
                if (detail.friend_im_id == UserDataManager.ins.userImId
                ) {
                    showInvalidFragment("无法为自己开通亲友账号哦")
                } else {
                    showGrantFragment()
                }
            }
            3 -> showInvalidFragment("亲友账号已解绑")
            else -> {
            }
        }
    }

    private fun initData() {
        mViewModel?.let {
            // These ids come from the injected fields and are null whenever the matching extras
            // were absent.
            val param = FriendAccDetailParam().apply {
                user_im_id = userImId
                friend_im_id = friendImId
                invite_id = inviteId
            }
            it.reqFriendAccDetail(param)
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finishOnBack() }
        binding.tvTitle.text = "亲友账号"
    }

    private fun finishOnBack() {
        finish()
    }

    // 展示各类账号信息时
    private fun showDetailFragment() {
        // The detail fragment receives an empty bundle, so it gets none of the ids.
        val bundle = Bundle()
        val fgDetail = FriendAccountDetailFragment.getInstance(bundle)
        // commitAllowingStateLoss lets the swap go through even when the callback arrives after
        // state was saved, though that change may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fgDetail)
            .commitAllowingStateLoss()
    }

    // 开通亲友账号时
    private fun showGrantFragment() {
        val bundle = Bundle()
        // The relation object passes straight from the launching intent to the grant fragment
        // under the same key, and is null if the caller did not supply it.
        bundle.putSerializable("friend_acc_relation",
            intent?.getSerializableExtra("friend_acc_relation")
        )
        val fragmentGrant = FriendAccountGrantFragment.getInstance(bundle)
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragmentGrant)
            .commitAllowingStateLoss()
    }

    // 异常状态下，比如账号invalid时展示invalid状态
    private fun showInvalidFragment(tip: String) {
        // The tip text is the only argument the invalid fragment receives.
        val bundle = Bundle().apply {
            putString("tip", tip)
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, FriendAccountInvalidFragment.getInstance(bundle))
            .commitAllowingStateLoss()
    }
}
