/*
 * Hosts a JobCardListFragment inside a titled screen and passes it the keyword list from the
 * launching intent. initialize runs the setup in a fixed order: first the fragment, then the title
 * back action, then the title text. Back presses are intercepted while the view model reports
 * long-press mode, so the fragment leaves that mode and the screen stays open.
 */
package com.norvozo.module_job.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.norvozo.module_job.databinding.JobActivityRecCardListBinding
import com.norvozo.module_job.fragment.JobCardListFragment
import com.norvozo.module_job.viewmodel.JobCardListViewModel
import com.tool.common.base.BaseMVVMActivity

class JobCardListRecActivity : BaseMVVMActivity<JobCardListViewModel>() {

    // Inflates the binding on first access and sets its root as the content view
    private val bindingLazy: Lazy<JobActivityRecCardListBinding> = lazy {
        // inflate is called reflectively as a static method, which is why invoke gets a null
        // receiver.
        val inflated = JobActivityRecCardListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as JobActivityRecCardListBinding
        setContentView(inflated.root)
        inflated
    }
    private val binding: JobActivityRecCardListBinding get() = bindingLazy.value
    private var fragment: JobCardListFragment? = null

    companion object{
        val SUB_JOB_KEYWORD = "sub_job_keyword"
    }


    private fun initView() {

    }

    private fun initTitleAction() {
        binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }



    }

    private fun initFragment() {
        // A missing extra yields a null list, which is still put into the arguments unchanged.
        val list = intent?.getStringArrayListExtra(SUB_JOB_KEYWORD)
        val arguments = Bundle().apply {
            putStringArrayList(SUB_JOB_KEYWORD,list)
        }

        fragment = JobCardListFragment.getInstance(arguments)
        // The !! cannot fail because fragment was assigned on the line above; state loss is
        // allowed, so the commit goes through even after the state is saved.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment!!).commitAllowingStateLoss()
    }


    private fun initData() {
        // A missing "page_title" extra falls back to the fixed default title.
        binding.commonTitleView.setTitleText(intent?.getStringExtra("page_title") ?: "推荐岗位")


    }

    override fun initialize() {
        initView()
        initFragment()
        initTitleAction()
        initEvent()
        initData()

    }

    private fun initEvent() {


    }

    override fun onBackPressed() {
        // A null view model or LiveData value counts as not being in long-press mode, so back then
        // closes the screen.
        if (mViewModel?.longPressStatusLiveData?.value == true)
            fragment?.cancelSendMode()
        else
            super.onBackPressed()

    }


}
