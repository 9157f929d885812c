/*
 * Hosts a career label picker screen reached by route. It receives the labels already chosen
 * through injection and passes them to a CareerLabelFragment. The title bar's right-hand action is
 * forwarded to the shared view model as a confirm signal. The back key and the title bar's left
 * icon both go through onBackPressed.
 */
package com.norvozo.module_mine.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.R
import com.norvozo.module_mine.bean.CareerLabelBean
import com.norvozo.module_mine.databinding.MineActivityCareerLabelBinding
import com.norvozo.module_mine.fragment.CareerLabelFragment
import com.norvozo.module_mine.viewmodel.CareerLabelViewModel
import com.tool.common.base.BaseMVVMActivity
import kotlin.jvm.JvmField

@Route(path = "/CareerLabelActivity/service")
class CareerLabelActivity: BaseMVVMActivity<CareerLabelViewModel>() {

    @Autowired(name = "career_label_selected")
    @JvmField
    var selectedLabels: ArrayList<CareerLabelBean>? = null

    /**
     * Inflating the binding also sets it as the content view, so its first access, in initView,
     * must come before any view is used.
     */
    private val binding: MineActivityCareerLabelBinding by lazy {
        MineActivityCareerLabelBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initialize() {
        initView()

        showCareerLabelFragment()

        bindLeftClick()
    }

    private fun bindLeftClick() {
        binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }
    }

    private fun initView() {
        binding.commonTitleView.setBackgroundColor(
            ContextCompat.getColor(
                this@CareerLabelActivity,
                R.color.color_FFFFFFFF
            )
        )
        binding.commonTitleView.setRightTextClickAction {
            // Confirm is only signalled here: nothing in this activity reads the flag, and nothing
            // is posted if the view model is null.
            mViewModel?.clickConfirmLiveData?.postValue(true)
        }
    }

    private fun showCareerLabelFragment() {
        val bundle = Bundle()
        // Uses the same key as the injected extra, so the fragment gets the same list, which may
        // be null.
        bundle.putSerializable("career_label_selected", selectedLabels)
        val fragment = CareerLabelFragment.getInstance(bundle)
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, fragment)
            .commitAllowingStateLoss()
    }
}
