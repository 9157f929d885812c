/*
 * Shows the candidates of one interview arrangement group and records their check-in, either by
 * reading an ID card over NFC or by toggling statuses by hand and submitting them as a batch.
 * initialize requests the candidate list. Its observer then stores the appid, initialises the eid
 * SDK and asks for the NFC permission, while onResume turns on reader mode. A scanned tag goes
 * through eid.readIDCard, then getNfcInfo, then the NFC observer, which matches the card number to
 * a candidate and opens the confirm page. Manual edits collect in statusDataList, which the
 * activity shares by reference with CellAdapter; refreshCandidateStatus prunes it, and a
 * successful submit copies it into the candidates.
 */
package com.norvozo.app.business.nfccheckin

import android.annotation.SuppressLint
import android.graphics.Color
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veltefen.idocr.sdk.bean.VeltefenResult
import com.veltefen.idocr.sdk.listener.OnGetResultListener
import com.norvozo.app.R
import com.norvozo.app.business.nfcUtils.MyNfcManager
import com.norvozo.app.business.nfcUtils.NfcListener
import com.norvozo.app.business.nfcUtils.ReadCardManager
import com.norvozo.app.business.nfcUtils.SpUtils
import com.norvozo.app.business.nfccheckin.viewmodel.NfcViewModel
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityNfcVerificationBinding
import com.norvozo.app.databinding.VerificationCandidateItemBinding
import com.norvozo.ui_base_module.dialog.NoticeDialog
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.Candidate
import com.tool.common.entity.CandidateStatusData
import com.tool.common.entity.InterviewArrangementGroup
import com.tool.common.entity.NfcConfirmData
import com.tool.common.entity.param.CandidateCheckInRequestParam
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.EventManager
import com.tool.common.manager.LauncherManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.storage.PreferenceStore
import com.tool.common.ui.statusbar.FitStatusBarColor
import com.tool.common.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@UnSupportCommand
@FitStatusBarColor(statusColor = Color.WHITE)
@Route(path = "/VerificationActivity/service")
class VerificationActivity : BaseMVVMActivity<NfcViewModel>() {

    private var nfcAdapter: NfcAdapter? = null
    /**
     * Uses layout id -1 because rows are built from view binding in onCreateDefViewHolder. Row
     * content depends on two inputs: the manual flag and the activity's pending-status list.
     */
    class CellAdapter(data: MutableList<Candidate>?) :
        BaseQuickAdapter<Candidate, BaseViewHolder>(-1, data) {

        /**
         * Holds the activity's own statusDataList, not a copy, so later changes to that list show
         * on the next notify.
         */
        private var statusData: MutableList<CandidateStatusData>? = null
        private var manualMode = false

        @SuppressLint("NotifyDataSetChanged")
        fun setCandidateStatusData(list: MutableList<CandidateStatusData>?, index: Int? = -1) {
            this.statusData = list
            when (index) {
                -1 -> {
                    notifyDataSetChanged()
                }

                else -> {
                    notifyItemChanged(index ?: 0)
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setManual(manual: Boolean) {
            this.manualMode = manual
            notifyDataSetChanged()
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                VerificationCandidateItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun convert(holder: BaseViewHolder, item: Candidate) {
            // The cast holds because onCreateDefViewHolder only ever creates BaseItemHolder.
            with(holder as BaseItemHolder) {
                setData(item, manualMode, statusData)
            }
        }

        class BaseItemHolder(private val binding: VerificationCandidateItemBinding) :
            BaseViewHolder(binding.root) {

            fun setData(
                data: Candidate,
                manualMode: Boolean,
                statusData: MutableList<CandidateStatusData>?
            ) {
                // Stripes rows by layout position: even rows are white and odd rows grey, so rows
                // 0, 1, 2 come out white, grey, white.
                binding.llRoot.setBackgroundColor(
                    Color.parseColor(
                        if (layoutPosition % 2 == 0) {
                            "#FFFFFF"
                        } else {
                            "#E7E7E7"
                        }
                    )
                )
                binding.tvOrder.text = data.order.toString()
                binding.tvName.text = data.candidate_name

                // INVISIBLE, unlike GONE, keeps the button's space in the row when manual mode is
                // off.
                binding.tvOperate.visibility = if (manualMode) View.VISIBLE else View.INVISIBLE

                // A pending local change takes precedence over the candidate's own state
                val pending = statusData?.findLast { it.ciid == data.ciid }
                // A pending entry wins over the server state. If a candidate has is_signed_in 1
                // but a pending 0, the row shows not signed with the sign-in action. Any value
                // other than 1 counts as not signed.
                val status = if (pending != null) pending.is_signed_in else data.is_signed_in
                if (status != 1) {
                    binding.tvSigned.text = "否"
                    binding.tvSigned.setTextColor(Color.parseColor("#ffe37318"))
                    binding.tvOperate.text = "签到"
                    binding.tvOperate.setTextColor(Color.parseColor("#ffe37318"))
                } else {
                    binding.tvSigned.text = "是"
                    binding.tvSigned.setTextColor(Color.parseColor("#e6000000"))
                    binding.tvOperate.text = "取消"
                    binding.tvOperate.setTextColor(Color.parseColor("#ff4080ff"))
                }
            }
        }
    }

    @JvmField
    @Autowired(name = "interview_arrangement_group")
    var mInterviewArrangementGroup: InterviewArrangementGroup? = null
    /**
     * Starts empty; setList fills it when the candidate list arrives.
     */
    private val cellAdapter = CellAdapter(null)
    /**
     * Pending manual changes, one entry per ciid. It is cleared on a new list, after a successful
     * submit and on leaving manual mode, and while it is non-empty the submit button is enabled.
     */
    private var statusDataList: MutableList<CandidateStatusData> = mutableListOf()
    /**
     * The first access inflates the layout and also sets it as the content view, so initView's
     * first use attaches the screen.
     */
    private val binding by lazy {
        ActivityNfcVerificationBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    //直接更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nfcCheckIn(data: EventManager.NfcCheckIn) {
        // Writes the event's status into any pending entry and into the candidate itself, so the
        // row reflects it either way; an event with a null candidate is ignored.
        data.candidate?.let {new ->
            statusDataList.find {
                it.ciid == new.ciid
            }?.apply {
                is_signed_in = new.is_signed_in
            }

            cellAdapter.data.find {
                it.ciid == new.ciid
            }?.apply {
                is_signed_in = new.is_signed_in
            }
            cellAdapter.notifyDataSetChanged()
            updateStatistics()
        }

    }

    override fun initialize() {
        // Registers before anything loads so check-in events are not missed; onDestroy
        // unregisters. initData runs last because its result drives the observers set up just
        // before.
        EventBus.getDefault().register(this)
        initView()
        bindListeners()
        observeViewModel()
        initData()
    }

    private fun observeViewModel() {
        mViewModel?.getCandidateListLiveData()?.observe(this) {
            cancelLoading()
            // Pending changes are dropped on each new list, since they refer to the previous data.
            // Every delivery also repeats the SDK init and the permission request.
            statusDataList.clear()
            cellAdapter.setList(it)
            updateStatistics()
            val appid = LauncherManager.ins.launchModel?.nfc_param?.appid ?: ""
            // The appid is stored before the SDK init that follows; a missing nfc_param gives an
            // empty string.
            SpUtils.setAppid(applicationContext, appid)
            initEidSdk()
            requestNfcPermission()
        }
        mViewModel?.getCandidateCheckInData()?.observe(this) {candidateCheckInData->
            cancelLoading()
            // A null or false result counts as failure. On success, pending statuses are copied
            // into the candidates before clearing, so rows keep the submitted state once the
            // pending overlay is gone.
            val isOk = candidateCheckInData == true
            ToastUtils.show(if (isOk) "提交成功" else "提交失败")
            if (isOk) {
                statusDataList.forEach {status->
                    cellAdapter.data.find {
                        it.ciid == status.ciid
                    }?.apply {
                        is_signed_in = status.is_signed_in
                    }
                }
                statusDataList.clear()
                refreshCandidateStatus()
                exitManualMode()
            }
        }
        mViewModel?.getNfcLiveData()?.observe(this) { nfcDataEntity->
            cancelLoading()
            nfcDataEntity?.let { idCard ->
                val candidate = cellAdapter.data.find {
                    // Matching ignores case, so an ID number ending in "x" matches one stored with
                    // "X". Only unsigned candidates open the confirm page, which receives the
                    // whole list, the group, the card data and the matched candidate.
                    it.id_card.equals(idCard.idnum, ignoreCase = true)
                }
                if (candidate == null){
                    ToastUtils.show("安排内未找到被评人，请确认姓名及证件号")
                    return@observe
                }
                if (candidate.is_signed_in != 1){
                    val confirmData = NfcConfirmData()
                    confirmData.candidateList = cellAdapter.data
                    confirmData.interviewArrangementGroup = mInterviewArrangementGroup
                    confirmData.nfcData = idCard
                    confirmData.currCandidate = candidate
                    PageJumpManager.GuoPin.openNfcVerificationConfirmPage(confirmData)
                }else {
                    ToastUtils.show("已签到，无需重复签到")
                }
            }


        }
    }


    private fun initData() {
        // Without an arrangement group (initView has closed the page) or its id, nothing is loaded.
        val agid = mInterviewArrangementGroup?.agid ?: return
        showLoading()
        mViewModel?.reqCandidateList(agid)
    }

    private fun updateStatistics() {
        // The rate is truncated, not rounded. With 2 of 3 signed, 2/3*100 = 66.67 becomes 66%. An
        // empty list leaves all counts at 0 and the rate at "0%". Counts use the candidates' own
        // state and ignore pending edits.
        var rate = "0%"
        var signedCount = 0
        var unsignedCount = 0
        val list = cellAdapter.data
        val count = LList.getCount(list)
        if (count > 0) {
            list.forEach {
                if (it.is_signed_in == 1) {
                    signedCount++
                } else {
                    unsignedCount++
                }
            }
            val p = (signedCount.toFloat() / count.toFloat() * 100).toInt()
            rate = "$p%"
        }
        binding.tvCount.text = count.toString()
        binding.tvSignedIn.text = signedCount.toString()
        binding.tvUnsignedIn.text = unsignedCount.toString()
        binding.tvAttendanceRate.text = rate
        // Submit is enabled only while there are pending changes; handleBack also reads this flag.
        binding.tvCheckIn.isEnabled = LList.getCount(statusDataList) > 0
    }

    private fun initView() {
        if (mInterviewArrangementGroup == null) {
            ToastUtils.show("参数不正确")
            finish()
        }
        binding.tvCaseName.text = mInterviewArrangementGroup?.interview_case?.case_name
        binding.tvArrangementName.text = mInterviewArrangementGroup?.arrangement_name
        binding.tvStartTime.text = mInterviewArrangementGroup?.case_schedule_date
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Without an item animator, single-row notifyItemChanged refreshes redraw in place
            // with no change animation.
            itemAnimator = null
            adapter = cellAdapter
        }
        updateStatistics()

    }

    private fun exitManualMode() {
        // Discards pending edits; the following refresh, with an empty list and the default index,
        // redraws every row from server state.
        statusDataList.clear()
        cellAdapter.setManual(false)
        refreshCandidateStatus()
        binding.tvAllOk.gone()
        binding.tvAllCancel.gone()
        binding.tvCheckIn.gone()
        binding.tvEdit.visible()
        binding.tvTip.visible()
    }

    private fun handleBack() {
        // A visible edit button means the page is not in manual mode. In manual mode, pending
        // edits prompt a discard confirmation, and with no edits the page just leaves manual mode.
        if (binding.tvEdit.visibility == View.VISIBLE) {
            finish()
        } else {
            if (binding.tvCheckIn.isEnabled) {
                val noticeDialog = NoticeDialog(this@VerificationActivity)
                noticeDialog.setContent("修改将不会被保存")
                noticeDialog.setRightClick {
                    exitManualMode()
                }
                noticeDialog.show()
            } else {
                exitManualMode()
            }
        }

    }

    private val permission = arrayListOf("android.permission.NFC")

    private fun requestNfcPermission() {
        // The request runs only on versions above Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            XXPermissions.with(this)
                .permission(permission)
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        PreferenceStore.ofBoolean(HAS_NFC_PERMISSION, false).set(false)
                        permissions.contains("android.permission.NFC")
                    }

                    override fun onDenied(denied: MutableList<String>, never: Boolean) {
                        PreferenceStore.ofBoolean(HAS_NFC_PERMISSION, false).set(true)
                        // When the user chose never to be asked again, a dialog is shown instead,
                        // since the system prompt will not appear.
                        if (never) {
                            AppNotification.showPermissionDialog(
                                this@VerificationActivity,
                                "开启获取NFC权限"
                            )
                        }
                    }

                })
        }
    }

    private fun initEidSdk() {
        // Sets ReadCardManager.eid, which onNfcEvent needs; tags read before this point only
        // produce a toast.
        ReadCardManager.initEid(this)

    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener {
            handleBack()
        }
        binding.tvEdit.setOnClickListener {
            // Entering manual mode shows the operate buttons and the batch controls and hides the
            // tip.
            cellAdapter.setManual(true)
            binding.tvEdit.gone()
            binding.tvAllCancel.visible()
            binding.tvAllOk.visible()
            binding.tvCheckIn.visible()
            binding.tvTip.gone()
        }
        binding.tvCheckIn.setOnClickListener {
            val noticeDialog = NoticeDialog(this@VerificationActivity)
            noticeDialog.setContent("是否批量修改签到状态？")
            noticeDialog.setRightClick {
                showLoading()
                // Sends the whole pending list with the group's agid; the outcome arrives through
                // getCandidateCheckInData.
                mViewModel?.reqCandidateCheckIn(CandidateCheckInRequestParam().apply {
                    this.data = statusDataList
                    agid = mInterviewArrangementGroup?.agid
                })
            }
            noticeDialog.show()
        }
        binding.tvAllOk.setOnClickListener {
            statusDataList.clear()
            // Queues a sign-in for every candidate, then the refresh drops those already signed.
            // With 5 candidates of whom 2 are signed, 3 pending entries remain.
            cellAdapter.data.forEach {
                statusDataList.add(CandidateStatusData().apply {
                    ciid = it.ciid
                    is_signed_in = 1
                })
            }
            refreshCandidateStatus()
        }
        binding.tvAllCancel.setOnClickListener {
            statusDataList.clear()
            // Queues a sign-out for everyone; the refresh leaves only candidates that are
            // currently signed.
            cellAdapter.data.forEach {
                statusDataList.add(CandidateStatusData().apply {
                    ciid = it.ciid
                    is_signed_in = 0
                })
            }
            refreshCandidateStatus()
        }

        // Only the operate view is registered, so only its taps reach the child click listener.
        cellAdapter.addChildClickViewIds(R.id.tv_operate)
        cellAdapter.setOnItemChildClickListener { _, view, position ->
            val item = cellAdapter.getItem(position)
            when (view.id) {
                R.id.tv_operate -> {
                    toggleCandidateSignIn(item, position)
                }

            }
        }
    }

    private fun toggleCandidateSignIn(item: Candidate?, index: Int? = -1) {
        // An existing pending entry is flipped; otherwise a new entry is added with the opposite
        // of the candidate's state. For a candidate with 0, the first tap adds 1, and the second
        // tap flips it back to 0, which refreshCandidateStatus then removes.
        item?.let {data->
            val status = statusDataList.find {
                it.ciid == data.ciid
            }
            if (status != null) {
                status.is_signed_in = if (status.is_signed_in != 1) 1 else 0
            } else {
                statusDataList.add(CandidateStatusData().apply {
                    is_signed_in = if (data.is_signed_in != 1) 1 else 0
                    ciid = data.ciid
                })
            }
            refreshCandidateStatus(index)
        }

    }

    // Drops pending changes that already match the candidate's current state
    private fun refreshCandidateStatus(index: Int? = -1) {
        // Matches are collected first and removed afterwards, so statusDataList is not changed
        // while it is being searched.
        val removeList = mutableListOf<CandidateStatusData>()
        cellAdapter.data.forEach { candidate ->
            val status = statusDataList.find {
                it.ciid == candidate.ciid && it.is_signed_in == candidate.is_signed_in
            }
            if (status != null) {
                removeList.add(status)
            }
        }
        statusDataList.removeAll(removeList)
        // Hands the pruned list, the same object, to the adapter and passes the index through so a
        // single toggle rebinds only its row.
        cellAdapter.setCandidateStatusData(statusDataList, index)
        updateStatistics()
    }


    companion object {
        /**
         * Preference key written by the permission callbacks.
         */
        const val HAS_NFC_PERMISSION = "has_nfc_permission"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware back goes through the same manual-mode handling as the back icon; returning
        // true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private val eidResultListener = object : OnGetResultListener {

        override fun onStart() {
            super.onStart()
            // The loading message stays until onFailed cancels it or the NFC observer receives the
            // result.
            showLoading("开始读卡，请勿把身份证移开")
        }

        override fun onFailed(code: Int, msg: String, biz_id: String) {
            ToastUtils.show(msg)
            cancelLoading()
        }

        override fun onSuccess(result: VeltefenResult) {
            // Only the request id is passed on; the view model resolves it into card data that
            // reaches the NFC observer.
            mViewModel?.getNfcInfo(result.reqId)
        }

    }
    private val nfcListener = object :NfcListener{
        override fun onNfcError(boolean: Boolean) {
            // A false flag is treated as NFC being unavailable on the device.
            if (!boolean){
                ToastUtils.show("设备不支持NFC")
            }
        }

        override fun onNfcEvent(tag: Tag?) {
            val eid = ReadCardManager.eid
            if (eid==null) {
                ToastUtils.show("eid对象为空，请初始化sdk成功后再使用sdk功能。")
            }else{
                eid.readIDCard(tag, eidResultListener)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reader mode is turned on through MyNfcManager on every resume, with nfcListener
        // receiving tags.
        nfcAdapter = MyNfcManager.enableReaderMode(this, nfcListener)
    }

}
