package com.norvozo.app.business.main.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.activitys.HomeEventPlanActivity
import com.norvozo.app.base.BaseActivity
import com.norvozo.app.base.entity.GPBaseModel
import com.norvozo.app.base.entity.ProguardKeep
import com.norvozo.app.business.videointerview.InterviewEntryActivity
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.utils.ContentFormatUtils
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.AppContext
import com.tool.common.util.ClickUtils

import io.reactivex.functions.Consumer

import retrofit2.Response

class ApplyFeedbackDetailActivity: BaseActivity() {
    private val cells = mutableListOf<CellModel>()
    private val adapter = SimpleAdapter(cells)
    private var detail: FeedbackDetail? = null
    /**
     * This is the fallback reapply URL from the intent, used only when the loaded detail has none.
     */
    private var reapplyUrl: String = ""

    class SimpleAdapter(
        list: MutableList<CellModel>?
    ) :
        BaseQuickAdapter<CellModel, BaseViewHolder>(-1, list) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Each row is built from apply_feedback_detail_item here rather than from a layout id
            // given to the base adapter.
            return BaseItemHolder(parent.inflate(R.layout.apply_feedback_detail_item))
        }

        override fun convert(holder: BaseViewHolder, item: CellModel) {
            (holder as BaseItemHolder).bind(item)
        }

        fun ViewGroup.inflate(@LayoutRes layoutResId: Int): View =
            LayoutInflater.from(this.context).inflate(layoutResId, this, false)

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val tvTitle by lazy { getView<TextView>(R.id.tvTitle) }
            private val tvDes by lazy { getView<TextView>(R.id.tvDes) }
            private val tvEnter by lazy { getView<TextView>(R.id.tvDesRightEnter) }

            fun bind(item: CellModel) {
                tvTitle.text = item.title

                // Links in the description open HomeEventPlanActivity with their URL.
                ContentFormatUtils.formatContent(
                    AppContext.context(),
                    item.des, tvDes
                ) { url -> HomeEventPlanActivity.startWithUrl(this@SimpleAdapter.context, url) }

                if (item.interviewEnter) {
                    tvEnter.visibility = View.VISIBLE
                    tvDes.visibility = View.GONE
                } else {
                    tvDes.visibility = View.VISIBLE
                    tvEnter.visibility = View.GONE
                }

                // This re-measures tvDes after its text and visibility change while the holder is
                // reused.
                tvDes.requestLayout()
            }
        }

    }

    /**
     * interviewEnter is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    data class CellModel(var title: String, var des: String) : ProguardKeep {
        var interviewEnter = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_feedback_detail)
        initView()

        intent?.let { i ->
            val from = i.getStringExtra("from")
            reapplyUrl = i.getStringExtra("reapply_url") ?: ""
            // "from_apply_job" loads by apply id and source, and any other value loads by feedback
            // id. A missing id extra becomes 0 and is still requested.
            if (from == "from_apply_job") {
                val applyId = i.getIntExtra("apply_id", 0)
                val source = i.getStringExtra("source") ?: ""
                loadApplyFeedbackDetail(applyId, source)
            } else {
                val feedbackId = i.getIntExtra("feedback_id", 0)
                loadFeedbackDetail(feedbackId)
            }
        }
    }

    private fun initView() {
        // Both the back icon and tvKnow simply close the page with no result set.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }

        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener { v ->
            submitConfirmation(v)
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener { v ->
            submitConfirmation(v)
        }

        adapter.addChildClickViewIds(R.id.tvDesRightEnter)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvDesRightEnter -> {
                    val item = adapter.getItemOrNull(position)
                    if (null != item && item.interviewEnter) {
                        startInterviewEntry()
                    }
                }
            }
        }

    }

    private fun submitConfirmation(v: View) {
        // This skips rapid repeat taps so one tap sends only one confirm request or one reapply
        // launch.
        if (ClickUtils.isFastClick(v)) return
        detail?.let { d ->
            if (d.biz_type == 13) {
                // 简历被退回：确认按钮跳转重新申请，两个按钮最后都关闭页面
                if (v.id == R.id.tvSure) {
                    // A reapply URL in the detail wins. The intent's "reapply_url" is used only
                    // when it is null or empty, and if both are empty an empty URL is passed on.
                    val reapplyUrl = detail?.reapply_url
                    HomeEventPlanActivity.startWithUrl(
                        this,
                        if (reapplyUrl.isNullOrEmpty()) this.reapplyUrl else reapplyUrl
                    )
                }
                // For returned resumes no confirm request is sent. Both buttons close the page,
                // and only tvSure opens the reapply page first.
                finish()

            } else {
                // tvCancel sends state 2 and every other caller sends 1. The same value goes back
                // to the caller as "feedback_confirm_state".
                val state = if (v.id == R.id.tvCancel) 2 else 1
                val req =
                    ReqJoinOrRefuseInviteBody(d.id.toString(), state.toString())
                UserNetApi.respondInvite(req).transformerThread()
            .onErrorReturn { it.eResponse() }.doOnNext(object :
                    Consumer<Response<GPBaseModel>> {
                    override fun accept(t: Response<GPBaseModel>) {
                        if (t.body()?.code == 1) {
                            // detail was non-null when the request was sent, because
                            // submitConfirmation only runs inside detail?.let.
                            setResult(RESULT_OK, Intent().also { i ->
                                i.putExtra("feedback_id", detail!!.id)
                                i.putExtra("feedback_confirm_state", state)
                            })
                            finish()
                        } else {
                            ToastUtils2.show(t.body()?.msg ?: "请求失败")
                        }
                    }
                }).subscribe()
            }
        }
    }


    private fun startInterviewEntry() {
        detail?.let { detail ->
            detail.content?.let { content ->
                content.code?.let {
                    startActivity(Intent(this, InterviewEntryActivity::class.java).also {
                        // The code is read again from the field. It was just checked non-null, so
                        // it is what gets passed as "invite_code".
                        it.putExtra("invite_code", this.detail?.content?.code)
                    })
                }
            }
        }
    }

    private fun loadFeedbackDetail(feedbackId: Int) {
        UserNetApi.getFeedbackDetail(feedbackId.toString()).transformerThread()
            .onErrorReturn { it.eResponse() }.doOnNext(object :
            Consumer<Response<ApplyFeedbackDetailResult>> {
            override fun accept(t: Response<ApplyFeedbackDetailResult>) {
                val isSuccess = t.body()?.code == 1
                // detail is stored even when code is not 1. In that case the screen stays unbound
                // but still holds the data.
                detail = t.body()?.data
                // The id from the intent replaces the one in the response, because it is the id
                // sent with the confirm request and returned in the result. The apply path keeps
                // the server's id.
                detail?.id = feedbackId
                if (isSuccess) {
                    bindDetail(detail)
                } else {
                    ToastUtils2.show(t.body()?.msg ?: "请求失败")
                }
            }
        }).subscribe()
    }

    private fun loadApplyFeedbackDetail(applyId: Int, source: String) {
        UserNetApi.getApplyFeedbackDetail(applyId, source).transformerThread()
            .onErrorReturn { it.eResponse() }.doOnNext(object : Consumer<Response<ApplyFeedbackDetailResult>> {
            override fun accept(t: Response<ApplyFeedbackDetailResult>) {
                val isSuccess = t.body()?.code == 1
                detail = t.body()?.data
                if (isSuccess) {
                    bindDetail(detail)
                } else {
                    ToastUtils2.show(t.body()?.msg ?: "请求失败")
                }
            }
        }).subscribe()
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail(detail: FeedbackDetail?) {
        detail?.let { v ->
            val newCells = mutableListOf<CellModel>()
            // Types 0, 1, 3 and 11 show only the progress row and the "know" button.
            if (v.biz_type == 0
                || v.biz_type == 1
                || v.biz_type == 3
                || v.biz_type == 11
            ) {
                // 应聘进展
                findViewById<TextView>(R.id.tvTitle).text = "应聘进展"
                findViewById<TextView>(R.id.tvGreetings).text = v.user_name + "您好！"
                findViewById<TextView>(R.id.tvCongrats).text =
                    "感谢您应聘${v.company_name}的${v.jobs_name}。"
                newCells.add(CellModel("应聘进展", v.biz_title ?: ""))

                findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
                findViewById<TextView>(R.id.tvSure).visibility = View.GONE
                findViewById<TextView>(R.id.tvKnow).visibility = View.VISIBLE
            } else if (v.biz_type == 100) {
                // 标题、内容和条目都取自 content 中的 alter 字段
                val content = v.content
                // With no content, the title and congrats text keep the layout's text and no rows
                // are added. The buttons are still switched to "know".
                content?.let { vc ->

                    findViewById<TextView>(R.id.tvTitle).text = vc._alter_title

                    findViewById<TextView>(R.id.tvGreetings).visibility = View.GONE

                    findViewById<TextView>(R.id.tvCongrats).text = vc._alter_content

                    vc._alter_item_list?.forEach {
                        newCells.add(CellModel(it.title ?: "", it.value ?: ""))
                    }
                }

                findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
                findViewById<TextView>(R.id.tvSure).visibility = View.GONE
                findViewById<TextView>(R.id.tvKnow).visibility = View.VISIBLE
            } else {
                // Offer notices rename the time and address rows and skip the job and company
                // rows.
                val isOffer = v.biz_type == 10
                val isResume = v.biz_type == 13
                // Only status 0 offers accept and decline. Any other value, or null, shows the
                // single "know" button.
                val isOnInvite = v.response_status == 0 // 0待操作
                val bizTitle = v.biz_title

                findViewById<TextView>(R.id.tvTitle).text = "${bizTitle}通知"
                findViewById<TextView>(R.id.tvGreetings).text = v.user_name + "您好！"
                if (isOffer) {
                    findViewById<TextView>(R.id.tvCongrats).text =
                        "恭喜您通过层层筛选，已被单位拟录用，具体信息如下："
                } else if (isResume) {
                    findViewById<TextView>(R.id.tvCongrats).text =
                        "感谢您应聘${v.company_name}的${v.jobs_name}。\n您的简历未通过审核，已被退回。"
                } else {
                    findViewById<TextView>(R.id.tvCongrats).text =
                        "恭喜您通过层层筛选，获得${bizTitle}资格，${bizTitle}信息如下："

                    newCells.add(CellModel("应聘职位", v.jobs_name ?: ""))
                    newCells.add(CellModel("应聘单位", v.company_name ?: ""))
                }
                v.content?.let { vc ->
                    if (!vc.activity_time.isNullOrEmpty()) {
                        newCells.add(
                            CellModel(
                                if (isOffer) {
                                    "拟入职时间"
                                } else {
                                    "${bizTitle}时间"
                                },
                                vc.activity_time!!
                            )
                        )
                    }
                    if (!vc.activity_type.isNullOrEmpty()) {
                        // An unknown activity_type still adds a "类型" row with an empty value.
                        val des = when (vc.activity_type) {
                            "normal" -> "线下"
                            "video" -> "线上"
                            else -> ""
                        }
                        newCells.add(CellModel("类型", des))
                    }

                    if (!vc.address.isNullOrEmpty()) {
                        newCells.add(
                            CellModel(
                                if (isOffer) {
                                    "入职报到地址"
                                } else {
                                    "${bizTitle}地址"
                                },
                                vc.address!!
                            ).also {
                                // Only an address row for biz_type 6 that also has an invite code
                                // gets the enter button. bind() then hides its description, and
                                // the click handler starts the interview only for rows with this
                                // flag.
                                it.interviewEnter = v.biz_type == 6 && !vc.code.isNullOrEmpty()
                            })
                    }

                    if (!vc.code.isNullOrEmpty()) {
                        newCells.add(CellModel("面试邀请码", vc.code!!))
                    }

                    if (!vc.method.isNullOrEmpty()) {
                        newCells.add(CellModel("面试方式", vc.method!!))
                    }

                    if (!vc.feedback_deadline.isNullOrEmpty()) {
                        newCells.add(CellModel("截止反馈时间", vc.feedback_deadline!!))
                    }

                    if (!vc.contacts.isNullOrEmpty()) {
                        newCells.add(CellModel("联系人", vc.contacts!!))
                    }

                    if (!vc.contact_number.isNullOrEmpty()) {
                        newCells.add(CellModel("联系电话", vc.contact_number!!))
                    }

                    if (!vc.notes.isNullOrEmpty()) {
                        // The same notes field is labelled as the return reason for returned
                        // resumes.
                        newCells.add(CellModel(if (isResume) "退回原因" else "注意事项", vc.notes!!))
                    }
                }

                if (isOnInvite) {
                    findViewById<TextView>(R.id.tvCancel).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvSure).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvKnow).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
                    findViewById<TextView>(R.id.tvSure).visibility = View.GONE
                    findViewById<TextView>(R.id.tvKnow).visibility = View.VISIBLE
                }
                // This runs after the response_status branch on purpose. A returned resume always
                // shows both buttons with reapply labels, whatever response_status says.
                if (isResume) {
                    findViewById<TextView>(R.id.tvCancel).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCancel).text = "放弃申请"
                    findViewById<TextView>(R.id.tvSure).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvSure).text = "修改提交"
                    findViewById<TextView>(R.id.tvKnow).visibility = View.GONE
                }


            }

            // Rows are appended to the existing list, not replacing it, so a second bind would
            // keep the earlier rows.
            cells.addAll(newCells)
            adapter.setList(cells)
        }
    }
}
