/*
 * Shows a swipeable intro of five drawable pages with a row of dots that tracks the current page,
 * and leaves for the login screen from the last page. initView fills imageResList before it
 * creates the adapter and the dots, because page count, dot count and the last-page index all come
 * from that list. The page-change listener keeps currentPage up to date, and the touch handler
 * reads it so that a left swipe on the last page also opens login. goToLogin stores false under
 * FIRST_IN_FOR_GUIDE and replaces the task, and it runs at most once.
 */
package com.norvozo.app.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvozo.app.R
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityGuideBinding
import com.norvozo.app.user.login.LoginActivity
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.storage.PreferenceStore
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf

@UnSupportCommand
@FitBatterySelf
class GuideActivity : BaseActivity(), View.OnTouchListener, View.OnClickListener {
    private var currentPage = 0
    /**
     * Raw screen X in pixels at the last ACTION_DOWN. ACTION_MOVE compares against it to measure
     * how far a swipe has travelled.
     */
    private var touchStartX = 0
    // Guards against opening the login page more than once
    private var navigating = false
    /**
     * The first access inflates the layout and calls setContentView, so the content view is set by
     * whichever code touches binding first, which is initView.
     */
    private val binding by lazy { ActivityGuideBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Empty until initView runs. Its size is the page count, the dot count and the basis of the
     * last-page check.
     */
    private val imageResList = ArrayList<Int>()

    companion object {
        const val FIRST_IN_FOR_GUIDE = "first_in_for_guide"
    }

    /**
     * The manager is force-unwrapped, so it must not be null. Each page becomes a GuideFragment
     * carrying its position and its drawable id.
     */
    inner class StepAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int = imageResList.size

        override fun getItem(position: Int): Fragment {
            return GuideFragment.ins(position, imageResList[position])
        }
    }

    private fun goToLogin() {
        if (navigating) {
            return
        }
        navigating = true
        PreferenceStore.ofBoolean(FIRST_IN_FOR_GUIDE, true).set(false)
        // The two flags start login as the root of a fresh task and clear this task, so pressing
        // back from login cannot return to the guide.
        val loginIntent = Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(loginIntent)
        finish()
    }

    /**
     * Old dots are removed first, so calling this again does not add duplicates. A count of zero
     * leaves the row empty. Each dot is 7dp square with 5dp side margins and is not clickable, so
     * only page changes move the selection.
     */
    private fun initIndicators(count: Int) {
        binding.group.removeAllViews()
        if (count <= 0) {
            return
        }
        val btnMargin = DisplayUtil.dip2px(5f)
        val btnSize = DisplayUtil.dip2px(7f)
        for (i in 0 until count) {
            val btn = RadioButton(this)
            btn.isClickable = false
            btn.buttonDrawable = null
            btn.setBackgroundResource(R.drawable.guide_red_dot)
            val layoutParams = LinearLayout.LayoutParams(btnSize, btnSize)
            layoutParams.leftMargin = btnMargin
            layoutParams.rightMargin = btnMargin
            binding.group.addView(btn, layoutParams)
        }
    }

    private fun selectIndicator(index: Int) {
        // Indexes beyond the last dot are ignored rather than failing in getChildAt.
        if (index > binding.group.childCount - 1) {
            return
        }
        (binding.group.getChildAt(index) as? RadioButton)?.isChecked = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        imageResList.add(R.drawable.guide_1)
        imageResList.add(R.drawable.guide_2)
        imageResList.add(R.drawable.guide_3)
        imageResList.add(R.drawable.guide_4)
        imageResList.add(R.drawable.guide_5)
        val stepAdapter = StepAdapter(supportFragmentManager)
        binding.tvLogin.setOnClickListener(this)
        binding.viewpager.adapter = stepAdapter
        initIndicators(imageResList.size)
        selectIndicator(0)
        binding.viewpager.setOnTouchListener(this)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                // With five images, position 4 is the last page. There the login button replaces
                // the dots. On any other page the button is gone and the dots show.
                if (currentPage == imageResList.size - 1) {
                    binding.tvLogin.visibility = View.VISIBLE
                    binding.group.visibility = View.INVISIBLE
                } else {
                    binding.tvLogin.visibility = View.GONE
                    binding.group.visibility = View.VISIBLE
                }
                selectIndicator(position)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvLogin -> goToLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        BatteryFitUtil.setStatusBarLightMode(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStartX = event.rawX.toInt()
            // This fires only on the last page once the finger has moved more than 120 px to the
            // left. For example, down at 600 and move to 470 gives 130, which triggers login.
            // Later move events repeat the call, and the navigating flag makes them return early.
            MotionEvent.ACTION_MOVE -> if (currentPage == imageResList.size - 1 && touchStartX - event.rawX.toInt() > 120) {
                goToLogin()
            }
        }
        // The value returned here decides whether the ViewPager also handles the event. When it is
        // false, the pager still pages normally.
        return super.onTouchEvent(event)
    }
}
