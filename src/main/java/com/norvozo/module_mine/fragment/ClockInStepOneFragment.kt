/*
 * Runs the first step of a clock-in form. It fills the destination options from dictionary data,
 * restores a saved draft, tracks the chosen location and, once the required fields pass
 * validation, copies them into the activity-scoped ViewModel before asking for photo permissions.
 * Draft JSON is built from the current field values and compared with the stored draft on back
 * press, so a save prompt appears only when something changed. The location comes either from the
 * address picker through changeLocation or from a location fix through locationSuccessLiveData,
 * and both write mSelectLocation, whose title validation requires. A non-null photo result posts
 * jumpToStepTwoFragment to move on.
 */
package com.norvozo.module_mine.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.norvozo.module_mine.R
import com.norvozo.module_mine.bean.ClockInFormParamBean
import com.norvozo.module_mine.databinding.MineFragmentClockInStep1Binding
import com.norvozo.module_mine.viewmodel.ClockInViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.SoftKeyBoardListener
import com.tool.common.base.BaseNavigationFragment
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.result.ClockInDestinationBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.map.MapDataManager
import com.tool.common.ui.KeyboardUtils
import com.tool.common.util.AnimUtil
import com.tool.common.util.GsonUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class ClockInStepOneFragment : BaseNavigationFragment<ClockInViewModel>(R.layout.mine_fragment_clock_in_step_1) {

    private val _binding: MineFragmentClockInStep1Binding by
        FragmentBindingDelegate(MineFragmentClockInStep1Binding::class.java, true)

    /**
     * Check icon in the project row's right slot: selected means no_project 0, unselected means 1.
     * It is assigned in initView, which must run before fillForm, validateForm, hasAnyInput or
     * buildDraftJson read it.
     */
    private lateinit var ivSelectIcon: ImageView
    /**
     * Kept so onDestroyView can unregister the listener, whose callbacks reach into the binding.
     */
    private var softKeyBoardListener: SoftKeyBoardListener? = null

    companion object {
        fun getInstance(): ClockInStepOneFragment {
            return ClockInStepOneFragment()
        }
    }

    override fun createViewModel(provider: ViewModelProvider?) {
        // Scoped to the activity rather than the fragment, so the form, location and step-switch
        // LiveData are shared with other fragments of the same activity.
        mViewModel = ViewModelProvider(mActivity)[ClockInViewModel::class.java]
    }

    override fun initial() {
        // initView comes first because it assigns ivSelectIcon, which the draft restore started by
        // initData reads.
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }

    private fun saveDraft() {
        val json = buildDraftJson()
        mViewModel?.clockInFormDraftStore?.set(json)
        ToastUtils.show("暂存成功")
    }

    private fun initData() {
        DictDataManager.ins.getClockInPurpose(Action1 {
            // Each dictionary item becomes exactly one ClockInDestinationBean with label as name
            // and value as code; a null list gives a null resultList.
            val resultList = it?.flatMapTo(ArrayList<ClockInDestinationBean>()) { model ->
                ArrayList<ClockInDestinationBean>().apply {
                    add(ClockInDestinationBean().apply {
                        this.name = model.label
                        this.code = model.value
                    })
                }
            }
            _binding.layoutForm.itemDestination.renderData(resultList)
            // Restoring runs after renderData, so the draft's intent_cn is applied to an already
            // populated option list.
            mViewModel?.checkClockInFormDraft(mActivity) {form->
                fillForm(form)
            }
        })
    }

    private fun fillForm(formBean: ClockInFormParamBean) {
        _binding.layoutForm.itemCustom.content = formBean.customer?:""
        _binding.layoutForm.itemProject.content = formBean.project?:""
        // Worked case: a draft with no_project 0 shows the icon selected, and any other value,
        // including 1, shows it unselected. Missing text fields become empty strings.
        ivSelectIcon.isSelected = formBean.no_project==0
        ivSelectIcon.setImageResource(if (ivSelectIcon.isSelected) R.mipmap.common_icon_select_yes else R.mipmap.common_icon_select_no)
        _binding.layoutForm.itemDestination.checkAndSetSelectItem(formBean.intent_cn)
        _binding.layoutForm.itemCommunicationTargets.content = formBean.contact_person?:""
        _binding.layoutForm.itemVisitingSituation.content = formBean.describe?:""
        _binding.layoutForm.itemBusinessOpportunity.content = formBean.niche?:""
        _binding.layoutForm.itemCustomerDemand.content = formBean.customer_demand?:""
        _binding.layoutForm.itemNextPlan.content = formBean.next_steps?:""
        _binding.layoutForm.itemOtherInternalParticipants.content = formBean.other_within?:""
    }

    private fun initEventListener() {
        _binding.commonTitleView.setLeftIconClickAction { onBackPressed() }
        _binding.commonTitleView.setRightTextClickAction {
            // A draft is saved only when hasAnyInput finds something; otherwise only a toast is
            // shown.
            if (hasAnyInput()) saveDraft() else ToastUtils.show("您尚未填写任何信息")
        }
        _binding.layoutForm.itemLocationAddress.setOnClickListener {
            // Hands the picker the current mSelectLocation, which is null until a location has
            // been chosen or fixed.
            PageJumpManager.Mine.openClockInAddressSelectPage(
                mActivity,
                20008,
                mViewModel?.mSelectLocation
            )
        }
        _binding.tvPhoto.setOnClickListener {
            // Validation also copies the fields into clockInForm, so the permission and photo flow
            // starts only with a filled form.
            if (validateForm()) {
                mViewModel?.reqPermissions(mActivity)
            }
        }
        softKeyBoardListener = SoftKeyBoardListener.setListener(mActivity, keyBoardListener)
    }

    // Hides the bottom bar while the soft keyboard is shown and fades it back in afterwards.
    private val keyBoardListener = object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
            _binding.clBottom.gone()
            // Alpha is reset to 0 so the fade in keyBoardHide always starts from transparent.
            _binding.clBottom.alpha = 0f
        }

        override fun keyBoardHide(height: Int) {
            _binding.clBottom.visible()
            _binding.clBottom.animate().alpha(1f).setDuration(100).start()
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.changeLocation?.observe(viewLifecycleOwner, Observer {
            // A null location is stored as null and blanks the address text.
            mViewModel?.mSelectLocation = it
            _binding.layoutForm.itemLocationAddress.content = if (TextUtils.isEmpty(it?.title)) "" else it!!.title
        })
        mViewModel?.locationSuccessLiveData?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val data = MapDataManager.ins.pos
                if (data != null) {
                    // The fix's address becomes the PoiItem title, which validateForm treats as
                    // the address. The point stays null unless both latitude and longitude are
                    // present.
                    mViewModel?.mSelectLocation = PoiItem(
                        "",
                        data.latitude?.toDouble()?.let { latitude ->
                            data.longitude?.toDouble()?.let { longitude ->
                                LatLonPoint(
                                    latitude,
                                    longitude
                                )
                            }
                        },
                        data.address,
                        ""
                    )
                }
                // With no fix data, mSelectLocation keeps its earlier value while the address text
                // is cleared.
                _binding.layoutForm.itemLocationAddress.content = if (TextUtils.isEmpty(data?.address)) "" else data?.address!!
            }
        })
        mViewModel?.photoSuccessLiveData?.observe(viewLifecycleOwner, Observer {
            if(it!=null){
                // Any non-null photo result advances to step two.
                mViewModel?.jumpToStepTwoFragment?.postValue(true)
            }
        })
    }

    private fun initView() {
        // Inflated without a parent and attached as the project row's right slot; tapping anywhere
        // in it flips the icon and its image together.
        var noProjectView = View.inflate(mActivity, R.layout.mine_click_in_no_project_approval_view, null)
        ivSelectIcon = noProjectView.findViewById(R.id.iv_select_icon)
        _binding.layoutForm.itemProject.setRightSlotView(noProjectView)
        noProjectView.setOnClickListener {
            ivSelectIcon.isSelected = !ivSelectIcon.isSelected
            ivSelectIcon.setImageResource(if (ivSelectIcon.isSelected) R.mipmap.common_icon_select_yes else R.mipmap.common_icon_select_no)
        }
    }

    private fun validateForm(): Boolean {
        val customer = _binding.layoutForm.itemCustom.content
        val project = _binding.layoutForm.itemProject.content
        // Inverted mapping: a selected icon gives 0 and an unselected one gives 1.
        val noProject = if (!ivSelectIcon.isSelected) 1 else 0
        val selectItem = _binding.layoutForm.itemDestination.selectItem
        val contactPerson = _binding.layoutForm.itemCommunicationTargets.content
        val describe = _binding.layoutForm.itemVisitingSituation.content
        val niche = _binding.layoutForm.itemBusinessOpportunity.content
        val customerDemand = _binding.layoutForm.itemCustomerDemand.content
        val nextSteps = _binding.layoutForm.itemNextPlan.content
        val otherWithin = _binding.layoutForm.itemOtherInternalParticipants.content
        // Checks run in a fixed order: customer, project, destination, contact, description, then
        // location. The first empty one shows a toast, shakes its row and stops. Niche, customer
        // demand, next steps and other participants are optional.
        if (TextUtils.isEmpty(customer)) {
            ToastUtils.show("请输入客户/雇主/合作方")
            AnimUtil.playShakeAnim(_binding.layoutForm.itemCustom, mActivity)
            return false
        }
        if (TextUtils.isEmpty(project)) {
            ToastUtils.show("请输入项目名称")
            AnimUtil.playShakeAnim(_binding.layoutForm.itemProject, mActivity)
            return false
        }
        if (TextUtils.isEmpty(selectItem?.name)) {
            ToastUtils.show("请选择目的/目标")
            AnimUtil.playShakeAnim(_binding.layoutForm.itemDestination, mActivity)
            return false
        }
        if (TextUtils.isEmpty(contactPerson)) {
            ToastUtils.show("请输入对接方")
            AnimUtil.playShakeAnim(_binding.layoutForm.itemCommunicationTargets, mActivity)
            return false
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.show("请输入情况描述/评价")
            AnimUtil.playShakeAnim(_binding.layoutForm.itemVisitingSituation, mActivity)
            return false
        }
        val address = mViewModel?.mSelectLocation?.title
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请选择地理位置")
            AnimUtil.playShakeAnim(_binding.layoutForm.itemLocationAddress, mActivity)
            return false
        }

        // Reached only when every required check passes. Latitude and longitude stay null if the
        // selected location has no point.
        mViewModel?.clockInForm?.apply {
            this.customer = customer
            this.project = project
            this.no_project = noProject
            this.intent = selectItem?.code
            this.intent_cn = selectItem?.name
            this.contact_person = contactPerson
            this.describe = describe
            this.niche = niche
            this.customer_demand = customerDemand
            this.next_steps = nextSteps
            this.other_within = otherWithin
            this.district = mViewModel?.mSelectLocation?.title
            this.latitude = mViewModel?.mSelectLocation?.latLonPoint?.latitude
            this.longitude = mViewModel?.mSelectLocation?.latLonPoint?.longitude
        }
        return true
    }

    // True when any field is filled in or the project icon is selected.
    private fun hasAnyInput(): Boolean {
        val customer = _binding.layoutForm.itemCustom.content
        val project = _binding.layoutForm.itemProject.content
        val noProject = !ivSelectIcon.isSelected
        val selectItem = _binding.layoutForm.itemDestination.selectItem
        val contactPerson = _binding.layoutForm.itemCommunicationTargets.content
        val describe = _binding.layoutForm.itemVisitingSituation.content
        val niche = _binding.layoutForm.itemBusinessOpportunity.content
        val customerDemand = _binding.layoutForm.itemCustomerDemand.content
        val nextSteps = _binding.layoutForm.itemNextPlan.content
        val otherWithin = _binding.layoutForm.itemOtherInternalParticipants.content
        return !TextUtils.isEmpty(customer) ||
            !TextUtils.isEmpty(project) || !noProject ||
            !TextUtils.isEmpty(selectItem?.name) ||
            !TextUtils.isEmpty(contactPerson) ||
            !TextUtils.isEmpty(describe) ||
            !TextUtils.isEmpty(niche) ||
            !TextUtils.isEmpty(customerDemand) ||
            !TextUtils.isEmpty(nextSteps) ||
            !TextUtils.isEmpty(otherWithin)
    }

    private fun buildDraftJson(): String {
        // Location fields are not part of the draft, so a restored draft leaves the address to be
        // picked again.
        return GsonUtils.toJson(ClockInFormParamBean().apply {
            customer = _binding.layoutForm.itemCustom.content
            project = _binding.layoutForm.itemProject.content
            no_project = if (!ivSelectIcon.isSelected) 1 else 0
            val selectItem = _binding.layoutForm.itemDestination.selectItem
            this.intent = selectItem?.code
            this.intent_cn = selectItem?.name
            contact_person = _binding.layoutForm.itemCommunicationTargets.content
            describe = _binding.layoutForm.itemVisitingSituation.content
            niche = _binding.layoutForm.itemBusinessOpportunity.content
            customer_demand = _binding.layoutForm.itemCustomerDemand.content
            next_steps = _binding.layoutForm.itemNextPlan.content
            other_within = _binding.layoutForm.itemOtherInternalParticipants.content
        })
    }

    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(mActivity)
        if (hasAnyInput()) {
            var json = buildDraftJson()
            var draft = mViewModel?.clockInFormDraftStore?.get()
            // Equal JSON means the stored draft already matches the screen, so the page closes
            // without asking; otherwise the dialog's confirm action saves and then finishes.
            if (!TextUtils.equals(draft, json)) {
                mViewModel?.showConfirmSaveDialog(mActivity) {
                    saveDraft()
                    mActivity.finish()
                }
            } else {
                mActivity.finish()
            }
        } else {
            mActivity.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the keyboard listener, whose callbacks touch _binding, once the view is
        // gone.
        softKeyBoardListener?.let { SoftKeyBoardListener.onDestroy(it) }
    }
}
