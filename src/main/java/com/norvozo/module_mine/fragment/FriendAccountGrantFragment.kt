/*
 * Lets the user grant a friend account access. It shows the friend's profile, relation choices and
 * permission list from the shared FriendAccViewModel, and collects a relation, an expiry date or
 * the long-term switch, and agreement consent. It then submits them as a FriendAccAddParam.
 * onViewCreated sets up views, then click handlers, then LiveData observers. Each non-null detail
 * emission is cached in detail, which submit reads for the invite and IM ids. A true result from
 * addFriendAccLiveData opens a C2C chat with the friend and finishes the host activity.
 */
package com.norvozo.module_mine.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.FriendAccPermissionAdapter
import com.norvozo.module_mine.adapter.FriendAccRelationHAdapter
import com.norvozo.module_mine.databinding.FragmentFriendAccountGrantBinding
import com.norvozo.module_mine.viewmodel.FriendAccViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.FriendAccAddParam
import com.tool.common.entity.FriendAccDetail
import com.tool.common.entity.FriendAccRelation
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.ui.PickerViewUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.RichText
import com.tool.common.util.TimeUtil
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Date

class FriendAccountGrantFragment :
    BaseMVVMFragment<FriendAccViewModel>(R.layout.fragment_friend_account_grant) {
    companion object {
        fun getInstance(bundle: Bundle): FriendAccountGrantFragment {
            val fragment = FriendAccountGrantFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read from the arguments under "friend_acc_relation" by the Autowired injector; a tap in the
     * relation list overwrites it, and submit sends its value as friend_type.
     */
    @Autowired(name = "friend_acc_relation")
    @JvmField
    var accRelation: FriendAccRelation? = null
    /**
     * Stays null until the first non-null detail arrives, so a submit before that sends null
     * invite and IM ids.
     */
    private var detail: FriendAccDetail? = null
    private var timePicker: TimePickerView? = null
    /**
     * Set only by the picker callback; while null, formatDate shows the hint text.
     */
    private var selectedDate: Date? = null
    private val _binding by FragmentBindingDelegate(FragmentFriendAccountGrantBinding::class.java, false)
    private val relationAdapter = FriendAccRelationHAdapter(null)
    private val permissionAdapter = FriendAccPermissionAdapter(null)

    /**
     * Placeholder for tvTime; submit compares the displayed text with it to tell whether a date
     * was picked.
     */
    private val selectTimeHint="请选择时间"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
    }

    private fun initEventListener() {
        _binding.tvTime.setOnClickListener { showTimePicker(it) }
        // The agreement checkbox state lives only in ivSelect's selected flag, which submit reads
        // back.
        _binding.llAgreement.setOnClickListener { _binding.ivSelect.isSelected = !_binding.ivSelect.isSelected }
        _binding.tvConfirm.setOnClickListener { submit(it) }
    }

    private fun initLiveDataObserve() {
        mViewModel?.friendAccDetailLiveData?.observe(viewLifecycleOwner, {
            bindDetail(it)
        })
        mViewModel?.addFriendAccLiveData?.observe(viewLifecycleOwner, {
            // Only true reacts; false or null leaves the page open.
            if (it == true) {
                AppRouterService.getAppRouterService()
                    ?.imC2CChat(detail?.friend_im_id, "", true)
                requireActivity().finish()
            }
        })
    }

    private fun initView() {
        // Activity-scoped, so the fragment shares detail and results with the host; it must be
        // assigned before initLiveDataObserve subscribes.
        mViewModel = getActivityViewModel(FriendAccViewModel::class.java)
        _binding.relationRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        _binding.relationRecycler.adapter = relationAdapter
        _binding.recycler.layoutManager = LinearLayoutManager(context)
        _binding.recycler.adapter = permissionAdapter
        relationAdapter.setOnItemClickListener { _, _, position ->
            relationAdapter.changeSelect(position)
            // A tapped item replaces any relation passed in the arguments.
            accRelation = relationAdapter.getItem(position)
            _binding.tvRelation.visible()
            _binding.tvRelation.text = accRelation?.label
        }
        // A relation supplied up front hides the selection list, while the label row below still
        // shows it.
        if (accRelation != null) {
            _binding.relationContainer.gone()
        }
        _binding.tvRelation.text = accRelation?.label
        _binding.tvRelation.visibility = if (accRelation?.label.isNullOrEmpty()) View.GONE else View.VISIBLE
        _binding.tvTime.text = formatDate(selectedDate)
        // Turning on the long-term switch disables the date field; submit then skips the date
        // check and sends is_long_time 1.
        _binding.switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            _binding.tvTime.isEnabled = !isChecked
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date?): String {
        if (date == null) {
            return selectTimeHint
        }
        return try {
            val format = SimpleDateFormat("yyyy年MM月dd日")
            format.format(date)
        } catch (e: Exception) {
            ""
        }
    }

   private fun submit(view: View) {
       if (ClickUtils.isFastDoubleClick(view)) {
           return
       }
        if (accRelation == null) {
            ToastUtils.show("请选择亲友关系")
            return
        }
        // A date is required only when the switch is off and tvTime still shows the hint.
        if (!_binding.switchBtn.isChecked&&_binding.tvTime.text?.toString()==selectTimeHint){
            ToastUtils.show(selectTimeHint)
            return
        }
        if (_binding.ivSelect.isSelected.not()){
            // The toast is built from the agreement text itself, so it names the protocol the user
            // must accept.
            ToastUtils.show("请先"+_binding.tvAgreement.text)
            return
        }
        val param = FriendAccAddParam()
        param.invite_id = detail?.invite_id
        param.friend_im_id = detail?.friend_im_id
        param.friend_type = accRelation?.value
        // Switch on gives 1, switch off gives 2.
        param.is_long_time = if (_binding.switchBtn.isChecked) 1 else 2
        // Converts the displayed date from the yyyy年MM月dd日 pattern used by formatDate to
        // yyyy-MM-dd; with the switch on, the text may still be the hint and is passed through
        // unchanged.
        val format = TimeUtil.changeFormat(
            "yyyy年MM月dd日",
            "yyyy-MM-dd",
            _binding.tvTime.text?.toString()
        )
        param.expire_time=format
        // Sends the value of every permission whose default_checked is true, with a null value
        // replaced by an empty string; the data comes from bindDetail.
        val list = permissionAdapter.data.filter { p -> p.default_checked == true }.map { p -> p.value ?: "" }
        param.permission_codes = list.toMutableList()
        mViewModel?.reqAddFriendAcc(param)
    }

    private fun bindDetail(data: FriendAccDetail?) {
        if (data == null) {
            return
        }
        detail = data
        _binding.tvName.text = detail?.friend_info?.nick_name
        _binding.tvPhone.text = detail?.friend_info?.mobile
        // A missing avatar falls back to a default derived from the friend's IM id.
        val path = if (TextUtils.isEmpty(detail?.friend_info?.avatar)) StringUtil.getDefAvatar(detail?.friend_im_id)
        else detail?.friend_info?.avatar
        LoadPicUtils.loadPortraitWithDp(_binding.ivHead, path, 60f, 60f)
        // Builds two clickable spans: the first toggles the checkbox by simulating a click on
        // llAgreement, and the second opens the protocol URL.
        _binding.tvAgreement.text = RichText.compose(
            RichText.decorate("同意").clickableWithoutUnderline({
                _binding.llAgreement.performClick()
            }, ContextCompat.getColor(GlobalContext.getAppContext(), R.color.color_FF333333)).asCharsequence(),
            RichText.decorate(detail?.protocol?.text?.toString() ?: "").clickableWithoutUnderline({
                PageJumpManager.GuoPin.openWebPage(detail?.protocol?.url)
            }, Color.parseColor("#5182F4")).asCharsequence()
        )
        // The transparent highlight hides the tap flash, and LinkMovementMethod is needed for the
        // span clicks to fire.
        _binding.tvAgreement.highlightColor = ContextCompat.getColor(GlobalContext.getAppContext(), R.color.transparency)
        _binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        relationAdapter.setList(detail?.friend_account_type)
        permissionAdapter.setList(detail?.friend_account_permission)
    }

    private fun showTimePicker(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // The picker is built once and reused, so its callback and title are fixed on first open.
        if (timePicker == null) {
            // Shows only year, month and day columns; a picked date is stored and displayed
            // through formatDate.
            val timePickerBuilder = TimePickerBuilder(requireContext()) { date, v ->
                if (date != null) {
                    selectedDate = date
                    _binding.tvTime.text = formatDate(date)
                }
            }.setType(true, true, true, false, false, false)
            timePicker = PickerViewUtil.setValidTimeParam(timePickerBuilder, requireContext(), "权限截止时间")
        }
        timePicker?.show()
    }
}
