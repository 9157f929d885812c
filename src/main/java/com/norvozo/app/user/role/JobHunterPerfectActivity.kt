/*
 * Runs a three-page profile completion flow in a ViewPager whose pages are fixed step views kept
 * in stepViews. On creation it builds the steps and wires each step's next action: the first two
 * advance the pager, and the last one leaves the flow. It then requests base info and passes the
 * result to every step. Each page change updates the title text and fade, shows skip only on the
 * last page, passes the first step's work status to the second, and stamps the page's start time.
 * Leaving goes to either the main screen or an ad screen and clears the task.
 */
package com.norvozo.app.user.role

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityJobhunterPerfectBinding
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.user.entity.BaseData
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.manager.LauncherManager
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.user.UserInfoUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action2

@UnSupportCommand
class JobHunterPerfectActivity : BaseActivity() {

    companion object {
        const val STEP = "step"
    }

    /**
     * Inflated through a reflective call to the binding's static inflate. First access also sets
     * it as the content view, and that first access happens in initView.
     */
    private val binding: ActivityJobhunterPerfectBinding by lazy {
        (ActivityJobhunterPerfectBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityJobhunterPerfectBinding)
            .apply { setContentView(root) }
    }

    /**
     * Ordered pages: the list index matches the pager position, the titles index and the adapter's
     * count.
     */
    private val stepViews = arrayListOf<PerfectStepBaseView>()
    private val pagerAdapter = StepPagerAdapter()
    private val titles = arrayListOf("请选择您的求职状态", "请填写您的基本信息", "请填写您的求职意向")
    /**
     * One listener is shared by all steps, so the scroll of whichever page is visible drives the
     * title fade.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        updateTitleAlpha(scrollY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DictDataManager.ins.getGenderEducationPolitical {
        }
        initView()
        initData()
    }

    private fun initData() {
        // Errors are mapped to an eResponse value instead of ending the stream, so doOnNext runs
        // either way. A null body gives null data to every step.
        UserNetApi.reqBaseInfo()
            .transformerThread()
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                val result = it.body()
                fillStepData(result?.data)
            }
            .subscribe()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.tvSkip.setOnClickListener {
            // Skipping leaves with no resume URL and logs using the third step's start time.
            // getOrNull stops this from throwing if that step is absent.
            navigateToMain(null)
            GPLogger.informationStep3ShowLog(stepViews.getOrNull(2)?.startTime,2)
        }
        val step1 = JobHunterPerfectStep1(this).apply {
            // The pager moves to the reported index plus one, so the step must pass its own index.
            nextAction = Action2 { integer, s ->
                binding.viewPager.currentItem = integer + 1
            }
            setOnScrollChangeListener(scrollListener)
            // Set here because ViewPager does not fire onPageSelected for the page shown first.
            startTime = System.currentTimeMillis()
        }
        stepViews.add(step1)
        val step2 = JobHunterPerfectStep2Container(this).apply {
            setAction { integer, s ->
                binding.viewPager.currentItem = integer + 1
            }
            setOnScrollChangeListener(scrollListener)
        }
        stepViews.add(step2)
        stepViews.add(JobHunterPerfectStep3(this).apply {
            // The final step's string is forwarded as the resume URL.
            nextAction = Action2 { integer, s ->
                navigateToMain(s)
            }
            setOnScrollChangeListener(scrollListener)
        })

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setNoScroll(true)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tvTitle.text = titles[position]
                binding.tvSkip.visibility = if (position == 2) View.VISIBLE else View.GONE
                // Each page keeps its own scroll offset, so the fade is recomputed for the page
                // just shown.
                updateTitleAlpha(stepViews[position].scrollY)
                // Entering the second page copies the first step's current work status into it and
                // clears its check hint.
                if (position == 1) {
                    (stepViews.getOrNull(1) as? JobHunterPerfectStep2Container)?.let { container2 ->
                        container2.setWorkStatus((stepViews.getOrNull(0) as? JobHunterPerfectStep1)?.curWorkStatus)
                        container2.hideCheckHint()
                    }
                }
                stepViews.getOrNull(position)?.startTime = System.currentTimeMillis()

            }
        })
        // A STEP extra of 2 opens on index 1, the second page, and shows a prompt. A missing
        // intent or extra gives 0 and stays on the first page.
        if (intent?.getIntExtra(STEP, 0) == 2) {
            ToastUtils.show("请先完善基本信息")
            binding.viewPager.currentItem = 1
        }
    }


    /**
     * Every step receives the same base data, which may be null, and fills itself from it.
     */
    private fun fillStepData(base: BaseData?) {
        stepViews.forEach {
            it.setFillData(base)
        }
    }

    private fun navigateToMain(resumeUrl: String?) {
        UserInfoUtils.refreshUserInfo()
        // A null launch model or an empty ad image goes straight to the main screen. Otherwise the
        // ad screen receives the resume URL.
        if (TextUtils.isEmpty(LauncherManager.ins.getLaunchModel()?.init_resume_success_ad_img)) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtra("resume_url", resumeUrl)
                // Both targets clear the task, so pressing back cannot return to these steps.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        } else {
            startActivity(Intent(this, JobHunterPerfectAdActivity::class.java).apply {
                putExtra("resume_url", resumeUrl)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
        finish()
    }



    /**
     * The title stays invisible for the first 20dp of scroll and then fades in over the next 30dp.
     * For example, if 20dp is 40px and 30dp is 60px, a scrollY of 70 gives (70-40)/60 = 0.5.
     */
    private fun updateTitleAlpha(scrollY: Int) {
        val alpha = if (scrollY > DisplayUtil.dip2px(20f)) {
            (scrollY - DisplayUtil.dip2px(20f)) * 1f / DisplayUtil.dip2px(30.0f)
        } else {
            0f
        }
        binding.tvTitle.alpha = alpha
    }

    override fun onBackPressed() {
        // Back moves to the previous page and only exits the activity from the first page.
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Serves the prebuilt step views instead of creating new ones, so each page keeps its state
     * for as long as the activity lives.
     */
    inner class StepPagerAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = stepViews[position]
            // The pager may ask for a step that is still attached, and adding a view that already
            // has a parent would throw.
            if (view.parent == null) {
                container.addView(view)
            }
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The returned step view itself serves as the page key, compared by equality.
            return view == obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(stepViews[position])
        }

        override fun getCount(): Int {
            return stepViews.size
        }
    }
}
