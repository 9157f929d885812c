/*
 * Shows a read-only preview of an article taken from previewDataLiveData, with the current user's
 * profile as the author. The view model comes from the hosting activity, so whatever the activity
 * or another fragment posts there is drawn here. Apart from observing, the fragment only offers a
 * back button that finishes the activity.
 */
package com.norvozo.module_community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicArticlePreviewBinding
import com.norvozo.module_community.viewmodel.DynamicArticlePreviewViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.user.UserDataManager
import com.tool.common.util.AppUtil
import com.tool.common.util.JointUtil
import java.text.SimpleDateFormat
import java.util.Calendar

class DynamicArticlePreviewFragment :
    BaseMVVMFragment<DynamicArticlePreviewViewModel>(R.layout.fragment_dynamic_article_preview) {

    companion object {
        fun getInstance(bundle: Bundle): DynamicArticlePreviewFragment {
            return DynamicArticlePreviewFragment().apply { arguments = bundle }
        }
    }

    private val binding by FragmentBindingDelegate(FragmentDynamicArticlePreviewBinding::class.java, false)

    /**
     * Replaces the default view model with the activity-scoped one, so the preview shares its data
     * with the host.
     */
    override fun createViewModel(provider: ViewModelProvider?) {
        mViewModel = getActivityViewModel(DynamicArticlePreviewViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEventListener()
        initLiveDataObserve()
    }

    private fun initEventListener() {
        binding.ivLeft.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.previewDataLiveData?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.apply {
                val userInfo = UserDataManager.ins.getUserInfo()
                // When personalPublic is "N", the official logo, the official nickname and the
                // blue badge are shown. Otherwise the personal avatar is shown with the company
                // nickname for boss roles or the plain nickname for others, and the badge appears
                // only when is_bole is 1.
                if (it.personalPublic == "N") {
                    LoadPicUtils.loadPortraitWithDp(sdvHead, userInfo?.show_logo, 35f, 35f)
                    tvNickname.text = userInfo?.official_nickname
                    ivIdentifyBiaoshi.setImageResource(R.mipmap.icon_blue_v_biaoshi)
                    ivIdentifyBiaoshi.visible()
                } else {
                    LoadPicUtils.loadPortraitWithDp(sdvHead, userInfo?.show_avatars, 35f, 35f)
                    tvNickname.text = if (UserDataManager.ins.isBossRole()) {
                        userInfo?.company_nick_name
                    } else {
                        userInfo?.nick_name
                    }
                    ivIdentifyBiaoshi.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1)
                    ivIdentifyBiaoshi.visibility = if (userInfo?.is_bole == 1) View.VISIBLE else View.GONE
                }

                tvTitle.text = it.title
                tvTime.text = formatPublishTime()
                // This code only ever makes the topics view visible; with no topics it keeps
                // whatever visibility the layout gave it. Topics a and b render as "#a #b".
                if (!it.topics.isNullOrEmpty()) {
                    tvTopics.visible()
                    tvTopics.text = JointUtil.joint(it.topics!!.map { topic -> "#${topic.paramName}" }, " ")
                }
                // The HTML is loaded on the UI thread after a 10 ms delay rather than at once.
                AppUtil.runOnUiThreadDelayed({
                    articleWebView.loadHtml(it.content)
                }, 10L)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatPublishTime(): String {
        return try {
            val sdf = SimpleDateFormat("MM-dd HH:mm")
            "发布于 ${sdf.format(Calendar.getInstance().time)}"
        } catch (e: Exception) {
            ""
        }
    }
}
