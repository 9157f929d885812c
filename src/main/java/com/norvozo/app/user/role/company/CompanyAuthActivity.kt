/*
 * Runs a four-step company authorization flow: initView builds four step views, and a ViewPager
 * with setNoScroll(true) shows them. Page changes notify the steps and update the progress node
 * indicator. initData sends three independent requests. Auth info fills step one and jumps to the
 * step the server reports, dictionary data goes to step two, and the company list feeds the
 * switch-company dialog. Every step moves the pager through one shared action that calls goToStep.
 * Back and the back icon open role selection, and the more menu offers switching company,
 * switching to the personal role, or logging out.
 */
package com.norvozo.app.user.role.company

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.hall.dialog.SwitchCompanyDialog
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.app.user.role.RoleSelectActivity
import com.norvozo.app.util.AppFrontBackHelper
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.SimpleCompanyInfo
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import com.xuexiang.xui.utils.KeyboardUtils

@UnSupportCommand
class CompanyAuthActivity : BaseActivity() {
    /**
     * Inflating also sets the content view, so the first access, in initView during onCreate, is
     * what puts the layout on screen.
     */
    private val binding by lazy(CompanyAuthBindingInflater(this))
    /**
     * There is one title per page, so indexes 0 to 3 match both the pager positions and the range
     * that goToStep accepts.
     */
    private val stepTitles = arrayListOf("加入单位", "完善单位资料", "上传认证资料", "平台审核")
    /**
     * initView fills this once with steps one to four in order, so each index equals a pager
     * position.
     */
    private val stepViews = ArrayList<CompanyAuthStepBaseView>()
    private val pagerAdapter = StepPagerAdapter()
    /**
     * The list is empty until the company list response arrives, and while it is empty the more
     * dialog hides its switch-company entry.
     */
    private var companies:MutableList<SimpleCompanyInfo> = ArrayList()
    /**
     * The callback receives the keyboard's new visibility, and when the keyboard hides, focusTips
     * moves focus back to the tips view.
     */
    private val keyboardListener = KeyboardUtils.SoftKeyboardToggleListener {
        focusTips(it)
    }
    /**
     * Step four, at index 3, is refreshed on return to the foreground only if it is the page being
     * shown.
     */
    private val frontListener = object : AppFrontBackHelper.OnActivityLifecycle {
        override fun onFront() {
            if (binding.viewPager.currentItem == 3) stepViews.getOrNull(3)?.onPageSelect()
        }
    }


    var humanResources:String? = null

    override fun finish() {
        // The listener is unregistered in finish, so it stops before the activity is torn down,
        // and again in onDestroy for when the activity is destroyed without finish().
        AppFrontBackHelper.ins.unRegister(frontListener)
        super.finish()
    }

    /**
     * Back does not finish this screen; it opens role selection instead.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        switchToCompany()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        // Registration comes after initView because the listener reads binding and stepViews.
        AppFrontBackHelper.ins.register(frontListener)
    }

    override fun onDestroy() {
        KeyboardUtils.removeKeyboardToggleListener(keyboardListener)
        AppFrontBackHelper.ins.unRegister(frontListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume puts focus on the tips view, the same target focusTips uses once the
        // keyboard hides.
        if (!binding.tvTips.hasFocus()) {
            binding.tvTips.requestFocus()
        }
    }

    private fun focusTips(show: Boolean) {
        if (!show && !binding.tvTips.hasFocus()) binding.tvTips.requestFocus()
    }

    private fun goToStep(index: Int) {
        // Indexes outside 0 to 3 are ignored, and the change is not animated.
        if (index in 0..3) {
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    private fun showLogoutDialog() {
        TwoBtnDialog(this).apply {
            setContent("确定退出登录？")
            // Only the right button logs out, and the screen then finishes.
            setRightClick {
                LoginUtils.logout(this@CompanyAuthActivity)
                finish()
            }
        }.show()
    }

    private fun showSwitchCompanyDialog() {
        SwitchCompanyDialog(this).apply {
            hideAddItem()
            setData(companies)
            // A null selection leaves everything unchanged.
            sureAction = Action1 { info ->
                info ?: return@Action1
                switchCompany(info)
            }
        }.show()
    }

    private fun showMoreDialog(view: View) {
        // If there is no company, the switch-company entry is hidden.
        val isNotAuth = companies.isEmpty()
        // Repeated fast taps on the same view open nothing.
        if (ClickUtils.isFastDoubleClick(view)) return
        CompanyAuthMoreDialog(this).apply {
            if (isNotAuth){
                hideSwitchCompany()
            }
            clickAction = Action1 { position ->
                when(position) {
                    0 -> showSwitchCompanyDialog()
                    1 -> switchToPersonalRole()
                    2 -> showLogoutDialog()
                }
            }
        }.show()
    }

    private fun switchCompany(companyInfo:SimpleCompanyInfo?) {
        showLoading()
        // A null info sends an empty company id. onErrorReturn turns a stream error into a
        // response, so doOnNext always runs and loading is always cancelled. On failure the screen
        // stays open.
        UserNetApi.switchCompany(companyInfo?.company_id.orEmpty()).transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                cancelLoading()
                if (response.succeed()) {
                    LoginUtils.saveLoginThenJump(response.body()?.data,this, 4)
                    finish()
                }
            }.subscribe()
    }

    private fun switchToPersonalRole() {
        showLoading()
        // Error handling matches switchCompany: loading always ends, and the screen finishes only
        // when the switch succeeds.
        UserNetApi.switchRole("personal").transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                cancelLoading()
                if (response.succeed()) {
                    LoginUtils.saveLoginThenJump(response.body()?.data, this, 5)
                    finish()
                }
            }.subscribe()
    }

    private fun initData() {
        UserNetApi.reqCompanyAuthInfo().transformerThread().onErrorReturn { eResponse(it) }.doOnNext { response ->
            if (response.succeed(false)) {
                response.body()?.data?.let {
                    (stepViews.getOrNull(0) as? CompanyAuthStep1)?.setFillData(it)
                    // The server step is 1-based, and a null step means step 1. For example, step
                    // 3 gives index 2, while step 0 gives -1, which goToStep ignores.
                    goToStep((it.step ?: 1) - 1)
                    if (!it.top_tip.isNullOrEmpty()) {
                        binding.tvTips.text = it.top_tip
                    }
                }
            }
        }.subscribe()
        // The cast is checked, so the dictionary data is dropped if page 1 is not a
        // CompanyAuthStep2.
        DictDataManager.getIns().getCompanyAuthRelated {
            (stepViews.getOrNull(1) as? CompanyAuthStep2)?.setDictData(it)
        }
        UserNetApi.reqCompanyList().transformerThread().onErrorReturn { eResponse(it) }.doOnNext { response ->
            if (response.succeed(false)) {
                response.body()?.data?.list?.let {
                    companies.clear()
                    companies.addAll(it)
                    // The company returned by findUnAuthCompany is removed from its parent's
                    // children when it has a parent and that list is mutable, or else from the
                    // top-level list.
                    val unCompany = SimpleCompanyInfo.findUnAuthCompany(it)
                    if (unCompany != null){
                        val parent = unCompany.parent
                        if (parent != null){
                            (parent.children as? MutableList)?.remove(unCompany)
                        }else{
                            companies.remove(unCompany)
                        }
                    }
                }
            }
        }.subscribe()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { switchToCompany() }
        binding.ivMore.setOnClickListener { showMoreDialog(it) }
        // At first only the first node is marked.
        binding.nodePoint.setNodeData(stepTitles, mutableSetOf(0))
        // All four steps share this action, so any step can jump to any index that goToStep
        // accepts.
        val action = Action1<Int> { goToStep(it) }

        CompanyAuthStep1(this).apply {
            stepAction = action
            stepViews.add(this)
        }
        CompanyAuthStep2(this).apply {
            stepAction = action
            stepViews.add(this)
        }
        CompanyAuthStep3(this).apply {
            stepAction = action
            stepViews.add(this)
        }
        CompanyAuthStep4(this).apply {
            stepAction = action
            // Step four controls the tips banner: show sets the text and makes it visible, and
            // hide makes it gone.
            refreshTopTipAction = Action2 { show, tip ->
                if (show) {
                    binding.tvTips.text = tip
                    binding.tvTips.visibility = View.VISIBLE
                } else {
                    binding.tvTips.visibility = View.GONE
                }
            }
            stepViews.add(this)
        }
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setNoScroll(true)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The new page is notified first. The previous page then logs while selectedPage
                // still holds its index, and only then is selectedPage updated. Updating it first
                // would log the wrong page.
                stepViews.getOrNull(position)?.onPageSelect()
                stepViews.getOrNull(selectedPage)?.sendLog()
                selectedPage = position
                KeyboardUtils.forceCloseKeyboard(binding.viewPager)
                // Mark every step up to the current one as reached
                val items = mutableSetOf<Int>()
                var i = 0
                while (i <= position) {
                    items.add(i)
                    i++
                }
                binding.nodePoint.setNodeData(stepTitles, items)
            }
        })
        // This is removed again in onDestroy.
        KeyboardUtils.addKeyboardToggleListener(this, keyboardListener)
    }

    /**
     * This holds the page selected last. It starts at 0 to match the pager's first page.
     */
    private var selectedPage = 0

    private fun switchToCompany() {
        val intent = Intent(this, RoleSelectActivity::class.java)
        // These flags start role selection in a cleared new task rather than on top of this
        // screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * The four step views are kept for the adapter's whole life. destroyItem does nothing, so
     * views stay attached to the container.
     */
    inner class StepPagerAdapter : PagerAdapter() {
        override fun getCount() = stepViews.size
        override fun isViewFromObject(view: View, obj: Any) = view == obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = stepViews[position]
            // A view is added only when it has no parent, so instantiating a page again does not
            // attach it twice.
            if (view.parent == null) container.addView(view)
            return view
        }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}
    }
}
