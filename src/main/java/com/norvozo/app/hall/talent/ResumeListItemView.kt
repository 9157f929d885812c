/*
 * Fills one applicant card from an Apply record: avatar, name, summary text, applied job, time,
 * optional work and education lines, horizontal tag and comment lists, a viewed mark, and either a
 * talent-pool label or a chat button. setData rewrites every view on each call, so one view can be
 * rebound to different records. A null record is stored but leaves the previous contents on
 * screen. isTalentPool is read only inside setData, so it must be set before binding.
 * HorizontalSpaceItemDecoration spaces both lists.
 */
package com.norvozo.app.hall.talent

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvozo.app.R
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.ApplyItem2Binding
import com.norvozo.app.hall.home.CompanyApplyCommentAdapter
import com.norvozo.app.hall.home.CompanyApplyTagAdapter
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.Apply
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.user.UserDataManager

class ResumeListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var data: Apply? = null
    private val binding =
        ApplyItem2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * When true, and the record is not in stock, the chat button is hidden.
     */
    var isTalentPool: Boolean = false
    init {
        makeRootVisible()
    }

    private fun makeRootVisible() {
        binding.root.visibility = View.VISIBLE
    }

    /**
     * Set数据源
     */
    fun setData(data: Apply?) {
        this.data = data
        // Returns before touching any view, so a reused card keeps whatever it showed before.
        if(data == null) return

        // 1.用户头像
        LoadPicUtils.loadPortraitWithDp(
            binding.ivHead,
            data.resume_show_avatar,
            43f,
            43f,
            R.drawable.gp_user_default
        )
        // 2.姓名
        binding.tvUserName.text = data.resume_full_name
        // 3.组合文字
        binding.tvCombinationText.text = data.combination_text

        // 4.申请职位名称
        var applyJobName = data.apply_job_name
        // The project selection is read on every bind from the shared RecruitProjectDataManager
        // instance.
        val isDailyType = RecruitProjectDataManager.ins.curSelItem.isDaily
        // 非 daily 项目时，岗位名后拼接所属公司名
        if(!isDailyType){
            // The company name is appended only outside daily projects and only when it is
            // non-null and non-empty; job A with company B shows as A·B.
            data.job_info?.company_name?.let {
                if (it.isNotEmpty()) {
                    applyJobName = "${applyJobName}·${data.job_info?.company_name}"
                }
            }
        }

        binding.tvApplyJobName.text = applyJobName

        // 5.申请时间
        binding.tvApplyTime.text = data.apply_time

        // 6.第二行信息
        binding.tvApplyWorkInfo.text = data.apply_work_info
        // The work row is hidden, not just emptied, when the text is null or empty; the education
        // row below follows the same rule.
        binding.llLine2.visibility = if (data.apply_work_info.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 7.第三行教育信息
        binding.tvApplyEducationInfo.text = data.apply_education_info
        binding.llLine3.visibility = if (data.apply_education_info.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 8.标签
        binding.rvTag.setHasFixedSize(true)
        binding.rvTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A new adapter is made on each bind; null tags are passed on as null.
        binding.rvTag.adapter = CompanyApplyTagAdapter(data.tags?.toMutableList())
        // 添加间隔
        if(binding.rvTag.itemDecorationCount == 0){
            // The itemDecorationCount check keeps repeated binds on a reused view from stacking
            // gaps.
            binding.rvTag.addItemDecoration(HorizontalSpaceItemDecoration(6))
        }
        // Empty tags use INVISIBLE, which keeps the row's space, while empty comments below use
        // GONE.
        binding.rvTag.visibility = if (data.tags.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        // 9.评论
        binding.rvComment.setHasFixedSize(true)
        binding.rvComment.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvComment.adapter = CompanyApplyCommentAdapter(data.comment?.toMutableList())

        // 添加间隔
        if(binding.rvComment.itemDecorationCount == 0){
            binding.rvComment.addItemDecoration(HorizontalSpaceItemDecoration(6))
        }

        binding.rvComment.visibility = if(data.comment.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 10.已查看
        binding.ivViewed.visibility = if (data.is_viewed == true) {
            View.VISIBLE
        } else View.GONE

        // 人才库标识
        if(data.is_stock==true){
            // Records in stock always hide the chat button, whatever isTalentPool holds.
            binding.tvStock.visible()
            binding.tvToIM.gone()
        } else {
            binding.tvStock.gone()
            // 当前是人才库项目下或运营管理员，发起沟通按钮不展示
            binding.tvToIM.visibility = if(isTalentPool ||  UserDataManager.ins.isOpsAdmin) GONE else VISIBLE
        }

    }

    /**
     * 水平方向间隔
     */
    class HorizontalSpaceItemDecoration(private val horizontalSpacing: Int) :
        RecyclerView.ItemDecoration() {
        /**
         * Only the right edge gets an offset, so gaps appear between items and never before the
         * first.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // An item is last when its adapter position equals itemCount - 1. Without an adapter
            // no item counts as last, so every item gets the gap.
            val isLastItem = parent.adapter?.let {
                parent.getChildAdapterPosition(view) == it.itemCount - 1
            } ?: false

            if (!isLastItem) {
                // horizontalSpacing goes to DisplayUtil.dip2px as a float, and the result becomes
                // the right offset.
                outRect.right = DisplayUtil.dip2px(horizontalSpacing.toFloat())
            }
        }
    }
}
