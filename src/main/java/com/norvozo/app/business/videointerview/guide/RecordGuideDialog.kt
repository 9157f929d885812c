/*
 * Dialog that asks the server to start recording an interview for the users given through
 * setUsers. Start takes up to 16 user ids from that list and joins them with commas. It also
 * records each id in RoomDataManager.ins.recordUIDs, then calls InterviewNetApi.recordStart with
 * the room token. The result goes to recordStartSuccessAction1 as a success flag.
 */
package com.norvozo.app.business.videointerview.guide

import android.content.Context
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.DialogInterviewRecordGuideBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class RecordGuideDialog(context: Context): CommonDialog(context, R.style.NoAnimDialog) {


    private val binding: DialogInterviewRecordGuideBinding by lazy {
        DialogInterviewRecordGuideBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val users = arrayListOf<InterviewUserInfo>()

    /**
     * Receives true or false after each start request, whether or not the request succeeded.
     */
    var recordStartSuccessAction1: Action1<Boolean>? = null

    init {
        initView()
    }

    // 返回点击
    private fun onCancelClick(view: View) {
        dismiss()
    }

    // 录制启动点击
    private fun onRecordStartClick(view: View) {
        startRecord(view)
    }

    private fun initView() {
        binding.ivMicroProgress1.setImageLevel(0)
        binding.ivMicroProgress2.setImageLevel(0)

        binding.ivMicroProgress1.setImageLevel(8000)
        binding.ivMicroProgress2.setImageLevel(8000)

        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.tvStart.setOnClickListener {
            onRecordStartClick(it)
        }
    }

    private fun startRecord(view: View) {
        // Ignores rapid repeat taps, so one tap cannot fire several start requests.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }

        val token = RoomDataManager.ins.interviewToken

        var uids = ""

        // 最多录制16人
        var len = users.size.coerceAtMost(16)
        for (i in 0 until len) {
            uids += users.get(i).user_id + ","
            RoomDataManager.ins.recordUIDs.add(users.get(i).user_id ?: "-1")
        }
        // Trims the trailing comma. With no users the string stays empty, and the guard avoids
        // calling substring with end −1.
        if (uids.length > 0) {
            uids = uids.substring(0, uids.length - 1)
        }

        
            InterviewNetApi.recordStart(token, uids)
        .transformerThread()
            .onErrorReturn {
                // Turns a failure into a response object, so doOnNext still runs and the callback
                // is still told the result.
                it.eResponse()
            }
            .doOnNext {
                // 录制启动
                val success = it.succeed()
                if (success) {
                    ToastUtils.show("录制开始")
                    dismiss()
                }
                // On failure the dialog stays open and only the callback is told.
                recordStartSuccessAction1?.call(success)
            }.subscribe()

    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            it.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
        }
    }

    /**
     * Copies the caller's entries into this dialog's own list, replacing any earlier ones; call it
     * before starting.
     */
    fun setUsers(users: MutableList<InterviewUserInfo>) {
        this.users.let {
            it.clear()
            it.addAll(users)
        }
    }


}
