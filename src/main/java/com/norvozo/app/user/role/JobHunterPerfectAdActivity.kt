/*
 * Shows an ad image taken from LauncherManager's launch model. A tap opens that model's click URL
 * through SchemeUtils, and a long press hands the image to ImageHandleHelper. The Next button and
 * the back key both go to MainActivity and pass on the resume_url extra this screen received. The
 * task is cleared on the way, so MainActivity becomes its root.
 */
package com.norvozo.app.user.role

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityJobhunterPerfectAdBinding
import com.norvozo.app.hall.MainActivity
import com.tool.common.base.BaseActivity
import com.tool.common.image.ImageHandleHelper
import com.tool.common.manager.LauncherManager
import com.tool.common.util.SchemeUtils

@UnSupportCommand
class JobHunterPerfectAdActivity : BaseActivity() {
    private val binding by lazy {
        ActivityJobhunterPerfectAdBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Created on first long press, with this activity passed to the helper.
     */
    private val imageHelper by lazy { ImageHandleHelper(this) }

    private fun onPicClick(view: View){
        SchemeUtils.openPage(LauncherManager.getIns().launchModel?.init_resume_success_ad_img_click_url,this)
    }


    /**
     * Null until initData runs in onCreate; a missing extra stays null and is passed on as null.
     */
    private var resumeUrl: String? = null
    private fun initData(){
        resumeUrl = intent.getStringExtra("resume_url")
    }

    private fun initView(){
        binding.ivPic.setImageURI(LauncherManager.getIns().launchModel?.init_resume_success_ad_img)
        binding.ivPic.setOnClickListener(this::onPicClick)
        binding.ivPic.setOnLongClickListener(this::onPicLongClick)
        binding.tvNext.setOnClickListener(this::onNextClick)
    }

    private fun onPicLongClick(view: View): Boolean {
        imageHelper.imageLongPress(
            LauncherManager.getIns().launchModel?.init_resume_success_ad_img,
            "图片",
            "other"
        )
        // Returning true consumes the long press, so the tap listener does not also fire and open
        // the URL.
        return true
    }

    private fun onNextClick(view: View){
        jumpToMain(resumeUrl)
    }

    private fun jumpToMain(resumeUrl: String?){
        Intent(this,MainActivity::class.java).apply {
            putExtra("resume_url",resumeUrl)
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from
            // MainActivity cannot return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does not just close this screen. It routes to MainActivity the same way Next does.
        jumpToMain(resumeUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }
}
