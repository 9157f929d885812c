/*
 * Shows one seal verification record full-screen and lets the user save it as an image. ARouter
 * fills mSealRecord, then initialize fills the picture and texts, picks background drawables from
 * the view model by result, and wires the back and download buttons.
 */
package com.norvozo.app.business.seal

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.norvozo.app.R
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.business.seal.viewmodel.SealViewModel
import com.norvozo.app.databinding.ActivitySealResultPreviewBinding
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.result.SealRecord
import com.tool.common.util.ToastUtils
import kotlin.jvm.JvmField

@UnSupportCommand
@Route(path = "/SealResultPreviewActivity/service")
class SealResultPreviewActivity : BaseMVVMActivity<SealViewModel>() {

    /**
     * Inflated on first access, which also calls setContentView, so the first touch in initView
     * installs the layout.
     */
    private val _binding by lazy { ActivitySealResultPreviewBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    @JvmField
    @Autowired(name = "seal_record")
    var mSealRecord: SealRecord? = null

    private fun initView() {

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_FF000000)
            .init()
        if (mSealRecord ==null){
            finish()
        }
        _binding.ivTab1ResultPic.setImageURI(mSealRecord?.file_original_url)
        _binding.tvTab1Similarity.text = mSealRecord?.similarity_cn
        _binding.tvTab1Result.text = mSealRecord?.result_cn
        // A null result is passed to the view model as an empty string for both background
        // lookups.
        _binding.llTab1Result.setBackgroundResource(mViewModel!!.getResultBg(mSealRecord?.result?:""))
        _binding.llTab1ResultHead.setBackgroundResource(mViewModel!!.getResultHeadBg(mSealRecord?.result?:""))

    }

    /**
     * initView runs first because it installs the layout the click listeners need.
     */
    override fun initialize() {
        initView()
        bindClickListeners()
        initExtra()
        initData()
    }

    private fun initExtra() {

    }

    private fun bindClickListeners() {
        _binding.ivLeft.setOnClickListener {
            finish()
        }
        _binding.ivDownloadButton.setOnClickListener {
            showLoading()
            // The loading shown above is cancelled in the callback whether saving succeeded or
            // failed.
            mViewModel?.saveViewToGallery(this, _binding.clBody) {
                cancelLoading()
                if (it) {
                    ToastUtils.show("保存成功")
                } else {
                    ToastUtils.show("保存失败")
                }
            }
        }
    }

    private fun initData() {
    }
}
