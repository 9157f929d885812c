/*
 * Opens the detail screen for one dynamic item, using the four @Autowired routed fields.
 * initialize validates them first and finishes at once if the id is empty or the type is not 2, 3
 * or 4. Otherwise it sets a light status bar and puts one detail fragment into flContainer, chosen
 * by dynamicType. Every fragment receives the id, the source value and the extra params bean. The
 * article and image fragments also receive a fresh random UUID.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.databinding.ActivityDynamicDetailBinding
import com.norvozo.module_community.fragment.DynamicArticleDetailFragment
import com.norvozo.module_community.fragment.DynamicImageDetailFragment
import com.norvozo.module_community.fragment.DynamicVideoListContainerFragment
import com.norvozo.module_community.viewmodel.DynamicDetailActivityViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.DynamicDetailExtraParamBean
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.ToastUtils
import java.util.UUID
import kotlin.jvm.JvmField

/**
 * @Description  社区动态详情
 */
@FitBatterySelf
@Route(path = "/DynamicDetailActivity/service")
class DynamicDetailActivity: BaseMVVMActivity<DynamicDetailActivityViewModel>() {

    /**
     * binding is first touched in showDetailFragment, because initView does not use it. So when
     * checkParams fails, the layout is never inflated.
     */
    private val binding by lazy {
        ActivityDynamicDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    @JvmField
    @Autowired(name = "dynamic_id")
    var dynamicId: String? = null

    @JvmField
    @Autowired(name = "dynamic_type")
    var dynamicType: Int = 0  // 2，图文 3，视频 4，文章

    /**
     * Defaults to 1 when the route does not pass it. It is forwarded to the fragment unchanged.
     */
    @JvmField
    @Autowired(name = "dynamic_detail_from")
    var dynamicDetailFrom: Int = 1

    /**
     * Can stay null. putSerializable then stores a null entry under the same key.
     */
    @JvmField
    @Autowired(name = "DYNAMIC_DETAIL_EXTRA_PARAMS")
    var extraParamBean: DynamicDetailExtraParamBean? = null

    override fun initialize() {
        // Validation runs before any view work, so a bad request shows only a toast. The return
        // after finish stops the remaining setup steps.
        if (!checkParams()) {
            finish()
            return
        }
        initView()
        showDetailFragment()
        initExtra()
        initData()
    }

    private fun checkParams(): Boolean {
        // isEmpty is true for both null and "", so either one closes the screen.
        if(TextUtils.isEmpty(dynamicId)) {
            ToastUtils.show("动态不存在")
            return false
        }

        // These are the only accepted types. For example, a route that omits dynamic_type leaves
        // the default 0, which fails the contains check below and shows the unsupported-type
        // toast.
        val checkTypes = arrayListOf(
            2,
            3,
            4)

        if (!checkTypes.contains(dynamicType)) {
            ToastUtils.show("不支持的动态类型")
            return false
        }
        return true
    }

    private fun showDetailFragment() {
        // checkParams has already limited the type to 2, 3 or 4, so the else branch in practice
        // handles type 2.
        when (dynamicType) {
            4 -> {
                supportFragmentManager.beginTransaction().replace(
                    binding.flContainer.id,
                    DynamicArticleDetailFragment.getInstance(
                        Bundle().apply {
                            putString("dynamic_id", dynamicId)
                            putInt("dynamic_detail_from", dynamicDetailFrom)
                            // A new UUID is generated each time this runs. Two openings of the
                            // same dynamic id therefore carry different values.
                            putString("dynamic_detail_uuid", UUID.randomUUID().toString())
                            putSerializable("DYNAMIC_DETAIL_EXTRA_PARAMS", extraParamBean)
                        }
                    )
                ).commitAllowingStateLoss()
            }
            3 -> {
                supportFragmentManager.beginTransaction().replace(
                    binding.flContainer.id,
                    DynamicVideoListContainerFragment.getInstance(
                        Bundle().apply {
                            putString("dynamic_id", dynamicId)
                            putInt("dynamic_detail_from", dynamicDetailFrom)
                            // Unlike the other two branches, the video container receives no
                            // dynamic_detail_uuid.
                            putSerializable("DYNAMIC_DETAIL_EXTRA_PARAMS", extraParamBean)
                        }
                    )
                ).commitAllowingStateLoss()
            }
            else -> {
                supportFragmentManager.beginTransaction().replace(
                    binding.flContainer.id,
                    DynamicImageDetailFragment.getInstance(
                        Bundle().apply {
                            putString("dynamic_id", dynamicId)
                            putInt("dynamic_detail_from", dynamicDetailFrom)
                            putString("dynamic_detail_uuid", UUID.randomUUID().toString())
                            putSerializable("DYNAMIC_DETAIL_EXTRA_PARAMS", extraParamBean)
                        }
                    )
                ).commitAllowingStateLoss()
            }
        }
    }

    private fun initView() {
        BatteryFitUtil.setStatusBarLightMode(this)
    }

    private fun initExtra() {

    }

    private fun initData() {

    }

    /**
     * Uses the default handling. The detail fragment was added without addToBackStack, so a back
     * press reaches the activity's own finish rather than popping that fragment.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Routes the back key through onBackPressed and consumes it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
