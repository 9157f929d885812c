/*
 * Shows a dialog that lists interview users, lets the user tick up to RECORD_TOTAL_MAX of them for
 * recording, and sends the chosen ids to the server. setData copies RoomDataManager's current
 * record ids into the adapter's selection, toggles the clicked user and fills the list. Tapping a
 * row toggles that user through ListAdapter.changeSelect(pos). The right button sends a request
 * only when the selection is non-empty and differs from the stored set. On a successful response
 * the stored set is replaced, the dialog closes and changeAction receives true.
 */
package com.norvozo.app.business.videointerview.offcut

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.DialogInterviewRecordChangeBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import java.util.TreeSet

class RecordChangeDialog(context: Context) :
    CommonDialog(context, R.style.NoAnimDialog) {

    /**
     * Both changeSelect overloads refuse to add an id once this many are selected; removing an id
     * is always allowed.
     */
    companion object {
        /** 录制最多人数 */
        const val RECORD_TOTAL_MAX = 16
    }

    /**
     * 参数1，true 为成功
     */
    var changeAction: Action1<Boolean>? = null

    // 通过反射调用 inflate 创建 binding，并设置为对话框内容
    private val binding by lazy {
        (DialogInterviewRecordChangeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogInterviewRecordChangeBinding)
            .apply {
                // The layout is set the first time binding is read, which happens in initView
                // during construction.
                setContentView(root)
            }
    }

    /**
     * 用户列表
     */
    private val userList = arrayListOf<InterviewUserInfo>()

    /**
     * 列表显示adapter
     */
    private val adapter = ListAdapter(userList)

    /**
     * TreeSet iterates in sorted order, so equal sizes plus pairwise-equal elements mean equal
     * contents; {"a","b"} against {"a","c"} fails at the second step.
     */
    private fun isSameUidSet(s1: TreeSet<String>, s2: TreeSet<String>): Boolean {
        if (s1.size != s2.size) {
            return false
        }
        val iterator1 = s1.iterator()
        val iterator2 = s2.iterator()
        while (iterator1.hasNext()) {
            // iterator2 cannot run out first because the sizes already matched.
            if (iterator1.next() != iterator2.next()) {
                return false
            }
        }
        return true
    }

    /**
     * This block sits after the userList and adapter declarations, so the adapter already exists
     * when initView attaches it.
     */
    init {
        initView()
    }

    private fun initView() {
        with(binding) {
            tvLeft.setOnClickListener {
                dismiss()
            }
            tvRight.setOnClickListener {
                // Ignoring fast repeat taps keeps one tap from sending duplicate recordStart
                // requests.
                if (ClickUtils.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                val recordUids = RoomDataManager.ins.recordUIDs
                val newRecordUids = adapter.selectUid
                if (isSameUidSet(recordUids, newRecordUids)) {
                    ToastUtils.show("录制成员未变动")
                    return@setOnClickListener
                }
                // This check runs after the sameness check, so when both the stored and the new
                // sets are empty the "unchanged" toast is shown instead.
                if (newRecordUids.size == 0) {
                    ToastUtils.show("未添加录制成员")
                    return@setOnClickListener
                }
                startRecord(newRecordUids)
            }
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener { _, _, postion ->
                adapter.changeSelect(postion)
            }
        }
    }

    /**
     * 全量设置uid进行录制
     */
    private fun startRecord(uIds: TreeSet<String>) {
        // Builds a comma-separated id string in userList order, not in sorted set order; selected
        // ids that are missing from userList are left out. With users u1,u2,u3 and selection
        // {u3,u1}, this yields "u1,u3".
        var uid = ""
        userList.forEach {
            val userId = it.user_id
            if (uIds.contains(userId)) {
                uid += "${userId},"
            }
        }
        // Removes the trailing comma; if no selected id matched a user, the string stays as it
        // was.
        if (uid.isNotEmpty()) {
            uid = uid.substring(0, uid.length - 1)
        }
        InterviewNetApi.recordStart(
            RoomDataManager.ins.interviewToken,
            uid
        ).transformerThread().onErrorReturn {
            // onErrorReturn replaces a stream error with the value from eResponse, so a failure
            // reaches doOnNext as a response rather than ending the stream with an error.
            it.eResponse()
        }.doOnNext {
            if (it.succeed()) {
                // The stored set changes only on success; addAll copies the ids, so later toggles
                // in the adapter do not touch it. On failure the dialog stays open and nothing
                // changes.
                RoomDataManager.ins.recordUIDs.clear()
                RoomDataManager.ins.recordUIDs.addAll(uIds)
                ToastUtils.show("操作成功")
                dismiss()
                changeAction?.call(true)
            }
        }.subscribe()
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            // The width is the screen width minus 30dp; the height is a fixed 500dp.
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
            height = DisplayUtil.dip2px(500f)
        }
    }

    /**
     * 设置用户列表
     *
     * @param list 用户列表
     * @param clickUser 已点击的用户
     */
    fun setData(list: ArrayList<InterviewUserInfo>?, clickUser: InterviewUserInfo?) {
        // The setter copies the stored ids into the adapter's own set, so toggling in the dialog
        // leaves RoomDataManager unchanged until a request succeeds.
        adapter.selectUid = RoomDataManager.ins.recordUIDs
        // If the clicked user is already being recorded, this deselects them; otherwise it adds
        // them unless the cap is reached, without a toast.
        adapter.changeSelect(clickUser?.user_id)
        userList.clear()
        if (list != null) {
            userList.addAll(list)
        }
        // The selection is set before the rows are bound, so each row shows its correct tick on
        // first display.
        adapter.setList(userList)
    }

    /**
     * The layout id -1 is never inflated, because onCreateDefViewHolder inflates the item layout
     * itself.
     */
    class ListAdapter(data: MutableList<InterviewUserInfo>?) :
        BaseQuickAdapter<InterviewUserInfo, BaseViewHolder>(-1, data) {

        companion object {
            private const val PAYLOAD_SELECT = 100
        }

        /**
         * 已选的uid列表
         */
        private val selectedUids = TreeSet<String>()

        /**
         * 已选成员列表
         */
        var selectUid: TreeSet<String>
            get() = selectedUids
            set(value) {
                selectedUids.clear()
                selectedUids.addAll(value)
            }

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        /**
         * 选中状态更新
         */
        fun changeSelect(userId: String?) {
            // This silent overload, used by setData, neither shows a toast nor refreshes a row.
            val isSelected = selectedUids.contains(userId)
            if (!isSelected && selectedUids.size >= RECORD_TOTAL_MAX) {
                return
            }
            if (!isSelected) {
                selectedUids.add(userId ?: "-1")
            } else {
                selectedUids.remove(userId)
            }

        }

        /**
         * 选中状态更新
         */
        fun changeSelect(pos: Int) {
            // This overload, used for row taps, shows a toast when the cap blocks an addition and
            // refreshes only the tapped row.
            val item = getItem(pos)
            val isSelected = selectedUids.contains(item.user_id)
            if (!isSelected && selectedUids.size >= RECORD_TOTAL_MAX) {
                ToastUtils.show("最多支持同时录制${RECORD_TOTAL_MAX}人")
                return
            }
            if (!isSelected) {
                selectedUids.add(item.user_id ?: "-1")
            } else {
                selectedUids.remove(item.user_id)
            }
            // The payload routes the refresh to the payload convert overload, which updates only
            // the tick and does not rebind the whole row.
            notifyItemChanged(pos, PAYLOAD_SELECT)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.dialog_interview_record_change_item))
        }

        override fun convert(holder: BaseViewHolder, item: InterviewUserInfo) {
            (holder as BaseItemHolder).setData(item)
        }

        override fun convert(
            holder: BaseViewHolder,
            item: InterviewUserInfo,
            payloads: List<Any>
        ) {
            // Payloads other than PAYLOAD_SELECT are ignored.
            payloads.forEach {
                when (it) {
                    PAYLOAD_SELECT -> {
                        (holder as? BaseItemHolder)?.updateSelect(item)
                    }
                }
            }
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

            private val tvProfile by lazy {
                getView<TextView>(R.id.tvProfile)
            }
            private val tvName by lazy {
                getView<TextView>(R.id.tvName)
            }
            private val tvRole by lazy {
                getView<TextView>(R.id.tvRole)
            }

            /**
             * 勾选状态
             */
            private val ivSelect by lazy {
                getView<View>(R.id.ivSelect)
            }

            private val colorNormal = Color.parseColor("#333333")
            private val colorBlue = Color.parseColor("#026fff")
            private val colorRed = Color.parseColor("#EE5252")

            @SuppressLint("SetTextI18n")
            fun setData(item: InterviewUserInfo) {
                tvName.text = item.name
                // The current user's own row gets a "(我)" suffix.
                if (RoomDataManager.ins.roomEntity?.userInfo?.user_id == item.user_id) {
                    tvName.text = "${item.name}(我)"
                }
                // The first character of the name is used as the avatar text; an empty or null
                // name leaves it blank.
                tvProfile.text = if (item.name.isNullOrEmpty()) "" else item.name!!.substring(0, 1)
                tvRole.text = item.t_cn
                // Role values 2 and 3 get their own text colour and background; every other value
                // uses the grey style.
                when (item.t) {
                    2 -> {
                        tvRole.setTextColor(colorBlue)
                        tvRole.setBackgroundResource(R.drawable.bg_round_rect_1a026fff_3radius)
                    }
                    3 -> {
                        tvRole.setTextColor(colorRed)
                        tvRole.setBackgroundResource(R.drawable.bg_round_rect_1ae76265_3radius)
                    }
                    else -> {
                        tvRole.setTextColor(colorNormal)
                        tvRole.setBackgroundResource(R.drawable.bg_round_rect_ededed_3radius)
                    }
                }
                updateSelect(item)
            }

            fun updateSelect(item: InterviewUserInfo) {
                // Reads the outer adapter's selectedUids, so the tick always reflects the
                // adapter's current selection.
                ivSelect.isSelected = selectedUids.contains(item.user_id)
            }

        }


    }

}
