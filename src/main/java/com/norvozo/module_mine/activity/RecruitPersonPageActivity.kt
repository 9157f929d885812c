/*
 * Hosts RecruitPersonPageFragment for the person named by the "im_id" extra and uses a light
 * status bar. mIMId is filled by the ARouter injector, and initialize passes it to the fragment in
 * a Bundle. The activity also hides the soft keyboard after touches that leave the focused input.
 * Profile text returned under request code 20006 goes to the view model.
 */
package com.norvozo.module_mine.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.databinding.ActivityRecruitPersonPageBinding
import com.norvozo.module_mine.fragment.RecruitPersonPageFragment
import com.norvozo.module_mine.viewmodel.RecruitPersonPageViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.ViewUtils
import kotlin.jvm.JvmField

@Route(path = "/RecruitPersonPageActivity/service")
@FitBatterySelf
class RecruitPersonPageActivity : BaseMVVMActivity<RecruitPersonPageViewModel>() {

    @JvmField
    @Autowired(name = "im_id")
    var mIMId: String? = null

    private val binding: Lazy<ActivityRecruitPersonPageBinding> = lazy { RecruitPersonPageBindingInflater(this)() as ActivityRecruitPersonPageBinding }


    private fun setupFragment(){
        val bundle = Bundle()
        bundle.putString("im_id", mIMId)
        val fragment = RecruitPersonPageFragment.getInstance(bundle)
        // binding.value inflates and sets the content view here if not yet done, so flContainer
        // exists. commitAllowingStateLoss lets the replace proceed even after state has been
        // saved.
        supportFragmentManager.beginTransaction().replace(binding.value.flContainer.id,fragment).commitAllowingStateLoss()
    }

    private fun initView() {
        BatteryFitUtil.setStatusBarLightMode(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Acts only on ACTION_UP and only when ViewUtils judges the touch to be outside the
        // focused view; the event always continues to super.
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v != null && ViewUtils.isShouldHideInput(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initialize() {
        initView()
        setupFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 20006){
            if(data!=null){
                val content = data.getStringExtra("person_profile_content")
                // Missing or empty text is ignored, so editProfile only receives non-empty
                // content.
                if(!TextUtils.isEmpty(content)){
                    mViewModel?.editProfile(content!!)
                }
            }

        }



    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here and routed through onBackPressed, so super.onKeyDown never
        // receives it.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            onBackPressed()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
