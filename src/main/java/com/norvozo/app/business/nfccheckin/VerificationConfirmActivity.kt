/*
 * Shows the identity data read from NFC, the arrangement group details and the group's attendance
 * tallies, and lets the user toggle the current candidate's check-in. initialize runs initView,
 * which reads mNfcConfirmData and fills the tallies, then wires the clicks, observes the view
 * model and fills the ID fields. A click sends the inverse of currCandidate's is_signed_in through
 * NfcViewModel. On a true reply the same flip is written locally, an NfcCheckIn event goes out on
 * EventBus and the page closes.
 */
package com.norvozo.app.business.nfccheckin

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.util.Base64
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.app.business.nfccheckin.viewmodel.NfcViewModel
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityNfcVerificationConfirmBinding
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.CandidateStatusData
import com.tool.common.entity.NfcConfirmData
import com.tool.common.entity.param.CandidateCheckInRequestParam
import com.tool.common.manager.EventManager
import com.tool.common.ui.statusbar.FitStatusBarColor
import com.tool.common.util.ToastUtils
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

@UnSupportCommand
@Route(path = "/VerificationConfirmActivity/service")
@FitStatusBarColor(statusColor = Color.WHITE)
class VerificationConfirmActivity : BaseMVVMActivity<NfcViewModel>() {
    /**
     * Marked for ARouter autowiring under the key nfc_confirm_data. Every read below uses safe
     * calls, so a null value leaves the views blank instead of crashing.
     */
    @Autowired(name = "nfc_confirm_data")
    @JvmField
    var mNfcConfirmData: NfcConfirmData? = null
    /**
     * The first access inflates the layout and calls setContentView, so the first touch of
     * binding, in initView, is what puts the layout on screen.
     */
    private val binding: ActivityNfcVerificationConfirmBinding by lazy {
        ActivityNfcVerificationConfirmBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initialize() {
        initView()
        bindClickListeners()
        observeCheckInData()
        initData()
    }

    private fun initData() {
        val nfcData = mNfcConfirmData?.nfcData

        binding.tvName.text = nfcData?.name
        binding.tvBirthDate.text = nfcData?.birthDate
        binding.tvIdnum.text = nfcData?.idnum
        binding.tvValidity.text = "${nfcData?.beginTime}-${nfcData?.endTime}"
        try {
            // picture holds Base64 image bytes. If decodeByteArray cannot read them it returns
            // null and the photo is left as it was. A Base64.decode failure is swallowed by the
            // catch.
            if (!TextUtils.isEmpty(nfcData?.picture)) {
                val b = Base64.decode(nfcData?.picture, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
                if (bitmap != null) {
                    binding.ivPhoto.setImageBitmap(bitmap)
                }
            }
        } catch (e: Exception) {
        }

    }


    private fun initView() {
        // finish() does not return from this method, so the lines below still run and set null
        // texts through safe calls.
        if (mNfcConfirmData == null) {
            ToastUtils.show("参数不正确")
            finish()
        }
        binding.tvCaseName.text = mNfcConfirmData?.interviewArrangementGroup?.interview_case?.case_name
        binding.tvArrangementName.text = mNfcConfirmData?.interviewArrangementGroup?.arrangement_name
        binding.tvStartTime.text = mNfcConfirmData?.interviewArrangementGroup?.case_schedule_date
        updateCheckInStatus()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick() }
        binding.tvCheckIn.setOnClickListener { onCheckInClick() }
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * Builds a one-element list for currCandidate's ciid in group agid. An is_signed_in of 1
     * requests 0, and any other value, including null, requests 1.
     */
    private fun onCheckInClick() {
        showLoading()
        mViewModel?.reqCandidateCheckIn(CandidateCheckInRequestParam().apply {
            data = arrayListOf(CandidateStatusData().apply {
                this.ciid = mNfcConfirmData?.currCandidate?.ciid
                this.is_signed_in = if (mNfcConfirmData?.currCandidate?.is_signed_in == 1) {
                    0
                } else {
                    1
                }
            })
            agid = mNfcConfirmData?.interviewArrangementGroup?.agid
        })
    }

    private fun observeCheckInData() {
        // Loading is dismissed on every emission. Only a true value changes state; on false or
        // null the page stays as it is.
        mViewModel?.getCandidateCheckInData()?.observe(this) { isSuccess ->
            cancelLoading()
            if (isSuccess == true) {
                // The flip is derived from the still unchanged local value, so it matches what
                // onCheckInClick sent. For example, 1 gives isCheckIn false, which shows the
                // cancel toast and stores 0.
                val checkIn = mNfcConfirmData?.currCandidate?.is_signed_in == 1
                val isCheckIn = !checkIn
                ToastUtils.show(if (isCheckIn) "签到成功" else "取消成功")
                mNfcConfirmData?.currCandidate?.is_signed_in = if (isCheckIn) 1 else 0
                val ciid = mNfcConfirmData?.currCandidate?.ciid
                // The first list entry with the same ciid is updated too, so the counts that
                // updateCheckInStatus recomputes stay in step with currCandidate.
                mNfcConfirmData?.candidateList?.find {
                    it.ciid == ciid
                }?.is_signed_in = if (isCheckIn) 1 else 0
                updateCheckInStatus()
                // Subscribers receive the updated currCandidate just before this page closes.
                EventBus.getDefault().post(EventManager.NfcCheckIn(mNfcConfirmData?.currCandidate))
                finish()
            }
        }
    }

    private fun updateCheckInStatus() {
        val candidateCount = LList.getCount(mNfcConfirmData?.candidateList)
        var checkInCount = 0
        var unChecInCount = 0
        val attendanceRate: String
        // The guard avoids dividing by zero when the list is empty or null.
        if (candidateCount > 0) {
            mNfcConfirmData?.candidateList?.forEach {
                val isCheckIn = it.is_signed_in
                // A null value, or any value other than 1, counts toward unChecInCount.
                if (isCheckIn != null && isCheckIn == 1) {
                    checkInCount++
                } else {
                    unChecInCount++
                }
            }
            // toInt truncates. For example, 2 signed in out of 3 gives 66.66, which becomes "66%".
            attendanceRate = ((checkInCount / candidateCount.toFloat()) * 100).toInt().toString() + "%"
        } else {
            attendanceRate = "0%"
        }
        binding.tvCount.text = candidateCount.toString()
        binding.tvSignedIn.text = checkInCount.toString()
        binding.tvUnsignedIn.text = unChecInCount.toString()
        binding.tvAttendanceRate.text = attendanceRate
        // The button label reflects the current candidate's state, so the same button both checks
        // in and cancels.
        val isCheckIn = mNfcConfirmData?.currCandidate?.is_signed_in == 1
        binding.tvCheckIn.text = if (isCheckIn) {
            "确认取消"
        } else {
            "确认签到"
        }

    }


}
