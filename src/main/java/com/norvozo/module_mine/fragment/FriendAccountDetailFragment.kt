/*
 * Shows one friend-account binding and lets the user edit or unbind it. FriendAccViewModel
 * supplies the detail through LiveData. bindDetail fills the header, expiry date, long-term switch
 * and permission list, and decides whether the current user may edit. Edits go out through
 * submitUpdate, and unbinding goes through a confirmation dialog and then unbindAccount; when
 * either reports success, the host activity closes. friendAccDetail, cached by bindDetail,
 * supplies the ids for both requests, and the expiry date is converted between the display pattern
 * yyyy年MM月dd日 and the server patterns.
 */
package com.norvozo.module_mine.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.FriendAccPermissionAdapter
import com.norvozo.module_mine.databinding.FragmentFriendAccountDetailBinding
import com.norvozo.module_mine.viewmodel.FriendAccViewModel
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.FriendAccAddParam
import com.tool.common.entity.FriendAccDetail
import com.tool.common.entity.FriendAccDetailParam
import com.tool.common.expandfun.gone
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.ui.PickerViewUtil
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.TimeUtil
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Date

class FriendAccountDetailFragment : BaseMVVMFragment<FriendAccViewModel>(R.layout.fragment_friend_account_detail) {

    private val _binding: FragmentFriendAccountDetailBinding by FragmentBindingDelegate(
        FragmentFriendAccountDetailBinding::class.java,
        false
    )
    /**
     * Set only by bindDetail; submitUpdate and unbindAccount read their ids from it, so those ids
     * stay null until a detail has arrived.
     */
    private var friendAccDetail: FriendAccDetail? = null
    /**
     * Built on the first tap of the date field and reused after that.
     */
    private var timePicker: TimePickerView? = null
    /**
     * Last date picked; bindDetail falls back to it when the server sends no expire_time.
     */
    private var selectedDate: Date? = null
    private val permissionAdapter = FriendAccPermissionAdapter(null)
    /**
     * Serves as both the date placeholder and the toast text; submitUpdate compares the field text
     * against it to tell that no date was chosen.
     */
    private val defaultTimeHint = "请选择时间"
    companion object {
        fun getInstance(bundle: Bundle): FriendAccountDetailFragment {
            val fragment = FriendAccountDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it assigns mViewModel; without it the null-safe calls in
        // initLiveDataObserve would skip every observer.
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    private fun initEventListener() {
        _binding.tvTime.setOnClickListener { showTimePicker(it) }
        _binding.tvConfirm.setOnClickListener { submitUpdate(it) }
        _binding.tvUnbind.setOnClickListener { showUnbindDialog(it) }

    }


    private fun initLiveDataObserve() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; only
        // a true result closes the activity.
        mViewModel?.friendAccDetailLiveData?.observe(viewLifecycleOwner) { detail ->
            bindDetail(detail)
        }
        mViewModel?.updateFriendAccLiveData?.observe(viewLifecycleOwner) {
            if(it == true) {
                ToastUtils.show("编辑成功")
                requireActivity().finish()
            }
        }
        mViewModel?.unbindFriendAccLiveData?.observe(viewLifecycleOwner) {
            if(it == true) {
                ToastUtils.show("解绑成功")
                requireActivity().finish()
            }
        }
    }

    private fun initView() {
        mViewModel = getActivityViewModel(FriendAccViewModel::class.java)
        _binding.recycler.layoutManager = LinearLayoutManager(context)
        _binding.recycler.adapter = permissionAdapter
        // Turning long-term on disables the date field, and turning it off enables it again.
        _binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            _binding.tvTime.isEnabled = !isChecked
        }

    }


    private fun submitUpdate(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // A date is required only when the switch is off; with the switch off and the placeholder
        // still shown, the toast appears and nothing is sent.
        if ((!_binding.switchBtn.isChecked) && (_binding.tvTime.text?.toString() == defaultTimeHint)) {
            ToastUtils.show(defaultTimeHint)
            return
        }
        val param = FriendAccAddParam()
        param.invite_id = friendAccDetail?.invite_id
        param.friend_im_id = friendAccDetail?.friend_im_id
        param.friend_type = friendAccDetail?.friend_type
        // 1 means long-term and 2 means dated.
        param.is_long_time = if(_binding.switchBtn.isChecked) 1 else 2
        // Converts the displayed text back to the server pattern yyyy-MM-dd; this runs even when
        // long-term is on.
        param.expire_time = TimeUtil.changeFormat("yyyy年MM月dd日", "yyyy-MM-dd", _binding.tvTime.text?.toString())
        // Sends the value of each checked row; a null value is sent as an empty string.
        param.permission_codes = permissionAdapter.data.filter { it.default_checked == true }.map { it.value ?: "" }.toMutableList()
        mViewModel?.updateFriendAcc(param)

    }

    private fun showTimePicker(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        if (timePicker == null) {
            // A null date is ignored; otherwise the date is stored and shown in display form.
            val builder = TimePickerBuilder(requireContext()) { date: Date?, view1: View? ->
                if (date == null) return@TimePickerBuilder

                selectedDate = date
                _binding.tvTime.text = formatDate(selectedDate)
            }
                .setType(true, true, true, false, false, false)

            timePicker = PickerViewUtil.setValidTimeParam(builder, requireContext(), "权限截止时间")
        }
        timePicker?.show()
    }


    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date?): String {
        // With no date, the placeholder is returned, which keeps the submitUpdate check working.
        if (date == null)
            return defaultTimeHint
        return try {
            SimpleDateFormat("yyyy年MM月dd日").format(date)
        } catch (_: Exception) {
            ""
        }
    }

    private fun showUnbindDialog(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        val dialog = ConfirmDialog(requireContext())
        dialog.setSelfTitle("解绑亲友账号")
        dialog.setContent("解绑后无法共享简历、投递，是否确认？")
        dialog.setBtn("取消", "确认解绑")
        // Only the right-hand confirm button triggers the unbind request.
        dialog.setRightClickAction {
            // 调用解绑接口
            unbindAccount()
        }
        dialog.show()
    }

    private fun unbindAccount() {
        val param = FriendAccDetailParam().apply {
            user_im_id = friendAccDetail?.user_im_id
            friend_im_id = friendAccDetail?.friend_im_id
            invite_id = friendAccDetail?.invite_id
        }
        mViewModel?.unbindFriendAcc(param)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail(data: FriendAccDetail?) {
        if (data == null) return
        friendAccDetail = data
        // The current user owns this binding when their IM id matches user_im_id; the owner's
        // grants can be edited.
        val itIsMine = UserDataManager.getIns().userImId == data.user_im_id
        permissionAdapter.grantIsSelf = itIsMine
        // A non-owner gets a read-only view: confirm hidden, date and switch locked, and the title
        // changed.
        if (!itIsMine) {
            _binding.tvConfirm.gone()
            _binding.tvTime.isEnabled = false
            _binding.switchBtn.isEnabled = false
            _binding.tvGrantTitle.text = "TA为我开通的"
        }
        // Always shows the other party: the friend when the user is the owner, the owner
        // otherwise.
        val account = if (itIsMine) data.friend_info else data.user_info
        val imId = if (itIsMine) data.friend_im_id else data.user_im_id
        _binding.tvName.text = account?.nick_name
        _binding.tvPhone.text = account?.mobile
        // An empty avatar falls back to a default derived from the same imId.
        var head =  if(TextUtils.isEmpty(account?.avatar)) { StringUtil.getDefAvatar(imId)} else { account?.avatar}
        LoadPicUtils.loadPortraitWithDp(_binding.ivHead, head, 60F, 60F )
        _binding.tvRelation.text = data.friend_type_cn
        val expireTime = data.expire_time
        // With no expiry from the server, the field shows the last picked date or the placeholder;
        // otherwise the server timestamp is converted to display form.
        if (expireTime.isNullOrEmpty()) {
            _binding.tvTime.text = formatDate(selectedDate)
        } else {
            _binding.tvTime.text =
                TimeUtil.changeFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", expireTime)
        }
        // Setting this also fires the switch listener, which enables or disables the date field.
        _binding.switchBtn.isChecked = data.is_long_time == 1
        data.friend_account_permission?.forEach {
            // A row is checked when its value appears in permission_codes; a null code list leaves
            // default_checked null, which submitUpdate treats as unchecked.
            it.default_checked = data.permission_codes?.contains(it.value)
            if(!itIsMine) {
                it.allow_edit = false
            }
        }
        // The list is handed over only after its rows have been updated above.
        permissionAdapter.setList(data.friend_account_permission)
    }

}
