/*
 * Shows the members of an interview room in a pull-to-refresh RecyclerView, with per-member mute
 * of microphone or camera, kick-out, and a multi-select invite for members who are waiting.
 * setData replaces the one shared members list that the adapter also holds, then resets the
 * selection. Selected members live in adapter.selectedUid, keyed by user_id. Rows are redrawn with
 * payload 100 for the selection and 101 for the media state. Every request sends the room's
 * interviewToken and is held in one CompositeDisposable until release().
 */
package com.norvozo.app.business.videointerview.membermanage

import com.tool.common.util.optional.Action1
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IntRange
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.business.videointerview.offcut.TipDialog
import com.norvozo.app.databinding.MemberListViewBinding
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.ClickUtils
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Func0
import com.yan.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class MembersListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = MemberListViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The same list instance is passed to the adapter and exposed as userList and data, so setData
     * changes it in place and never swaps the reference.
     */
    private val members = arrayListOf<InterviewUserInfo>()
    private val adapter = MembersAdapter(members)
    /**
     * release() clears this container, which disposes requests still in flight so their callbacks
     * no longer touch the rows; clear rather than dispose keeps it usable for later requests.
     */
    private val disposable = CompositeDisposable()
    /**
     * Supplied by the host. It runs on pull-to-refresh and three seconds after a successful
     * kick-out; when it is null, those paths only animate or remove the row.
     */
    var refreshAct: Action0? = null
    /**
     * Read only by invite, and only in rooms whose roomInfo.single is 1.
     */
    var hasCandidate: Func0<Boolean>? = null
    val userList: ArrayList<InterviewUserInfo>
        get() = members

    val mAdapter: MembersAdapter
        get() = adapter

    val data: ArrayList<InterviewUserInfo>
        get() = members

    fun release() {
        disposable.clear()
    }

    init {
        binding.ivSelectAll.isSelected = false
        binding.selectClick.setOnClickListener {
            selectAll()
        }
        binding.tvInvite.setOnClickListener {
            invite(it)
        }
        setupRefresh()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.item, R.id.tvMicro, R.id.tvCamera, R.id.tvKickOut)
        adapter.setOnItemChildClickListener { _, v, pos ->
            val item = adapter.getItem(pos)
            when (v.id) {
                R.id.item -> {
                    // Only members with wait_online == 1 can be selected; taps on other rows are
                    // ignored.
                    if (item.wait_online != 1) return@setOnItemChildClickListener
                    // A null user_id falls back to "-1", the same key selectAll uses, so the add
                    // and remove here match the entries it creates.
                    val id = item.user_id ?: "-1"
                    val ivSelect = v.findViewById<ImageView>(R.id.ivSelect) ?: return@setOnItemChildClickListener
                    if (!ivSelect.isEnabled) return@setOnItemChildClickListener
                    // The toggle follows the checkbox state as last bound by the adapter, not a
                    // lookup in the set.
                    if (ivSelect.isSelected) adapter.selectedUid.remove(id)
                    else adapter.selectedUid.add(id)
                    // payload 100: refresh the selection state only
                    adapter.notifyItemChanged(pos, 100)
                }
                R.id.tvMicro -> muteAudio(v, pos)
                R.id.tvCamera -> muteVideo(v, pos)
                R.id.tvKickOut -> {
                    KickOutDialog(context).apply {
                        // The question is built from three coloured pieces: grey text with t_cn,
                        // the member's name in blue, and a grey ending.
                        val prefix = RichText.decorate("是否将${item.t_cn}\"").apply { color(Color.parseColor("#333333")) }
                        val nameText = RichText.decorate(item.name ?: "").apply { color(Color.parseColor("#026fff")) }
                        val suffix = RichText.decorate("\"移出面试间？").apply { color(Color.parseColor("#333333")) }
                        val charSequence = RichText.compose(prefix.asCharsequence(), nameText.asCharsequence(), suffix.asCharsequence())
                        setContent(charSequence)
                        // The dialog passes its enterAgain choice straight through to the kick-out
                        // request.
                        confirmAction = Action1 { enterAgain ->
                            kickOut(v, item, enterAgain)
                        }
                        show()
                    }
                }
            }
        }
    }
    /**
     * Type 1 hides the invite bar. updateInviteState skips its work while the bar is hidden, so
     * call this before setData or the select-all state is not refreshed.
     */
    fun setType(@IntRange(from = 1,to = 3) userType:Int){
        adapter.type = userType
        binding.clInvite.visibility = if (userType == 1) View.GONE else View.VISIBLE
    }
    private fun muteVideo(v: View, pos: Int) {
        // Repeated fast taps on the same button are dropped before any request is sent.
        if (ClickUtils.isFastDoubleClick(v)) return
        val item = adapter.getItem(pos)
        // A selected button sends action 2, otherwise 1; after success that number becomes
        // video_status, e.g. selected → 2.
        val action = if (v.isSelected) 2 else 1
        val params = HashMap<String, Any>()
        params["action"] = action
        params["id"] = item.user_id ?: ""
        params["t"] = item.t
        disposable.add(
            InterviewNetApi.muteVideoOne(RoomDataManager.ins.interviewToken, params)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }.doOnNext {
                    if (it.succeed(failHintStr = "操作失败，请重试")) {
                        // Local state changes only after the server confirms.
                        item.video_status = action
                        // payload 101: refresh the media state only
                        adapter.notifyItemChanged(pos, 101)
                    }
                }.subscribe()
        )
    }

    /**
     * Same flow as muteVideo, but the confirmed action is stored in speak_status.
     */
    private fun muteAudio(v: View, pos: Int) {
        if (ClickUtils.isFastDoubleClick(v)) return
        val item = adapter.getItem(pos)
        val action = if (v.isSelected) 2 else 1
        val params = HashMap<String, Any>()
        params["action"] = action
        params["id"] = item.user_id ?: ""
        params["t"] = item.t
        disposable.add(
            InterviewNetApi.muteAudioOne(RoomDataManager.ins.interviewToken, params)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }.doOnNext {
                    if (it.succeed(failHintStr = "操作失败，请重试")) {
                        item.speak_status = action
                        adapter.notifyItemChanged(pos, 101)
                    }
                }
                .subscribe()
        )
    }


    private fun setupRefresh() {
        val layout = binding.pullRefreshLayout
        // Only pull-down refresh is enabled; the list does not load more pages.
        layout.setLoadMoreEnable(false)
        layout.setRefreshEnable(true)
        layout.setTargetView(binding.recyclerView)
        layout.setHeaderView(ClassicsHeader(layout.context, false))
        layout.setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
        layout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
            override fun onRefresh() {
                refreshAct?.call()
                // The spinner closes after a fixed 500 ms, whether or not the work started by
                // refreshAct has finished.
                layout.postDelayed({
                    binding.pullRefreshLayout.refreshComplete()
                }, 500)
            }
        })
    }

    fun autoRefresh() {
        binding.pullRefreshLayout.autoRefresh()
    }

    /**
     * A null list leaves the view empty. Either way the selection is cleared through
     * updateInviteState.
     */
    fun setData(list: ArrayList<InterviewUserInfo>?) {
        members.clear()
        list?.apply { members.addAll(this) }
        adapter.setList(members)
        updateInviteState()
    }

    private fun updateInviteState() {
        if (binding.clInvite.visibility != View.VISIBLE) return
        // Both branches clear the selection; the only difference is whether select-all can be
        // tapped.
        val has = members.find { it.wait_online == 1 } != null
        if (has) {
            binding.selectClick.isEnabled = true
            binding.ivSelectAll.isEnabled = true
            selectAll(false)
        } else {
            binding.selectClick.isEnabled = false
            binding.ivSelectAll.isEnabled = false
            selectAll(false)
        }
    }

    private fun selectAll(force: Boolean? = null) {
        // A null force flips the current icon state, e.g. selected becomes unselected and the set
        // is emptied; false always clears.
        val isSelectedAll = force ?: !binding.ivSelectAll.isSelected
        binding.ivSelectAll.isSelected = isSelectedAll
        adapter.selectedUid.clear()
        if (isSelectedAll) {
            members.forEach {
                if (it.wait_online == 1) adapter.selectedUid.add(it.user_id ?: "-1")
            }
        }
        // Every row is redrawn with the selection-only payload so each checkbox matches the set.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 100)
    }

    private fun invite(v: View?) {
        // Nothing is sent with an empty selection. In single rooms nothing is sent while
        // hasCandidate reports true.
        if (ClickUtils.isFastDoubleClick(v!!)) return
        val selectedUid = adapter.selectedUid
        if (selectedUid.isEmpty()) {
            ToastUtils.show("请选择需要邀请的人")
            return
        }
        val isSingleOrGroup = RoomDataManager.ins.roomEntity?.roomInfo?.single == 1
        if (isSingleOrGroup && hasCandidate?.call() == true) {
            TipDialog(context).apply {
                setContent("当前面试者未结束面试\n不可邀请下一位")
                show()
            }
            return
        }
        // Ids are joined with commas and the trailing comma is cut, e.g. {"a","b"} → "a,b".
        val ids = StringBuilder()
        selectedUid.forEach {
            ids.append(it).append(",")
        }
        val id = if (ids.isNotEmpty()) ids.substring(0, ids.length - 1) else ids
        disposable.add(
            InterviewNetApi.invite(RoomDataManager.ins.interviewToken, id.toString())
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }.doOnNext {
                    if (it.succeed(failHintStr = "操作失败，请重试")) {
                        ToastUtils.show("操作成功")
                    }
                }
                .subscribe()
        )
    }

    private fun kickOut(v: View?, item: InterviewUserInfo, enterAgain: Boolean) {
        if (ClickUtils.isFastDoubleClick(v!!)) return
        disposable.add(
            InterviewNetApi.kickOut(RoomDataManager.ins.interviewToken, item.user_id ?: "", enterAgain)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }.doOnNext {
                    if (it.succeed(failHintStr = "操作失败，请重试")) {
                        ToastUtils.show("操作成功")
                        // After success the host refresh runs at 3 s. At 4 s the row is removed
                        // from the adapter by matching the item object.
                        postDelayed({
                            callRefreshAct()
                        }, 3000)
                        postDelayed({
                            removeMember(item)
                        }, 4000)
                    }
                }
                .subscribe()
        )
    }

    private fun callRefreshAct(){
        refreshAct?.call()
    }

    private fun removeMember(item:InterviewUserInfo){
        return adapter.remove(item)
    }
}
