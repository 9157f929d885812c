/*
 * Shows the end-of-live summary: host avatar and name, an optional company home page link, the
 * live duration and a closing notice. initialize attaches listeners and observers first, then
 * supplies the detail, either the one carried in jumpParam or one requested from LiveEndViewModel
 * by session number. All view updates happen in the observers, and two LiveData streams both drive
 * tvLiveDuration, so whichever emits last decides it.
 */
package com.norvozo.module_live.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_live.databinding.LiveActivityLiveEndBinding
import com.norvozo.module_live.viewmodel.LiveEndViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.jump.LiveEndJumpParam
import com.tool.common.entity.param.LiveSceneDetailRequestParam
import com.tool.common.entity.result.LiveSceneDetailData
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.TimeUtil
import kotlin.jvm.JvmField

/**
 * 直播结束
 */
@Route(path = "/LiveEndActivity/service")
class LiveEndActivity : BaseMVVMActivity<LiveEndViewModel>() {
    /**
     * Inflating on first access also installs the layout, so the first binding use in initView is
     * what sets the content view.
     */
    private val binding by lazy { LiveActivityLiveEndBinding.inflate(layoutInflater).apply { setContentView(root) } }

    /**
     * ARouter injects this under the given key; if nothing is passed it stays null and initData
     * requests a detail with a null session number.
     */
    @Autowired(name = "jump_to_dynamic_add_param")
    @JvmField
    var jumpParam: LiveEndJumpParam? = null

    private fun initData() {
        // A detail already carried in the jump parameter is reused rather than fetched; postValue
        // hands it to the observer asynchronously.
        if (jumpParam?.liveDetail != null) {
            mViewModel?.liveSceneDetailLiveData?.postValue(jumpParam?.liveDetail)
        } else {
            mViewModel?.getLiveSceneDetail(
                LiveSceneDetailRequestParam().apply {
                    this.liveSessionNo = jumpParam?.liveSessionNo
                })
        }
    }

    override fun initialize() {
        initView()
        initListeners()
        observeLiveData()
        initData()
    }

    private fun initView() {
        binding.commonTitleView.setBottomLineVisibility(View.GONE)
        binding.tvCheckCompanyHomePage.gone()
    }

    private fun initListeners() {
        binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }
        binding.tvCheckCompanyHomePage.setOnClickListener {
            // Reads the detail currently held; with no detail yet or an empty home page, the tap
            // does nothing.
            mViewModel?.liveSceneDetailLiveData?.value?.run {
                if (companyHomePage.isNullOrEmpty()) return@run
                AppRouterService.getAppRouterService()?.openWebPage(this@LiveEndActivity, companyHomePage)
            }
        }
    }

    private fun observeLiveData() {
        mViewModel?.liveSceneDetailLiveData?.observe(this) {
            it?.run {
                binding.sdvHead.setImageURI(it.avatar)
                binding.tvName.text = it.orgNickname
                if (!companyHomePage.isNullOrEmpty()) {
                    binding.tvCheckCompanyHomePage.visible()
                } else {
                    binding.tvCheckCompanyHomePage.gone()
                }
                // Duration shows only for a positive openTime, multiplied by 60 before formatting,
                // so 5 is passed as 300.
                if (it.openTime != null) {
                    if (it.openTime!! > 0) {
                        binding.tvLiveDuration.visible()
                        binding.tvLiveDuration.text = TimeUtil.fenToString(it.openTime!! * 60)
                    } else {
                        binding.tvLiveDuration.gone()
                    }
                } else {
                    binding.tvLiveDuration.gone()
                }

                // A null or empty closePreview hides the notice; otherwise its text is shown.
                closePreview.run {
                    if (this.isNullOrEmpty()) {
                        binding.tvCloseNotice.gone()
                    } else {
                        binding.tvCloseNotice.text = this
                        binding.tvCloseNotice.visible()
                    }
                }
            }
        }
        // A null value hides the duration even if the detail observer showed it, and a value
        // overrides the one from openTime.
        mViewModel?.liveTimeDurationLiveData?.observe(this) {
            if (it != null) {
                binding.tvLiveDuration.visible()
                binding.tvLiveDuration.text = TimeUtil.fenToString(it * 60)
            } else {
                binding.tvLiveDuration.gone()
            }
        }
    }
}
