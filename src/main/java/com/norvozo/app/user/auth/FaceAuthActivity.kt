/*
 * Shows a consent screen before face verification and hands the outcome back to the calling
 * activity through setResult. onCreate sets up the consent checkbox, loads the statement HTML from
 * LauncherManager, and reads the auth type and certify ID extras. Tapping agree checks consent and
 * then takes one of two paths. The "ALI" path runs IdentityPlatform.faceVerify and returns its
 * code. The "VELTEFEN" path requests the FACE_AUTH permission group, starts FaceSdkManager and
 * returns its token. The caller reads the result extras by the companion keys.
 */
package com.norvozo.app.user.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.aliyun.identity.platform.api.IdentityPlatform
import com.aliyun.identity.platform.api.IdentityResponse
import com.veltefen.face.FaceSdkManager
import com.veltefen.face.inter.OnGetResultListener
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivityFaceAuthConfirmBinding
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseActivity
import com.tool.common.manager.LauncherManager
import com.tool.common.util.ClickUrlSpanUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import org.json.JSONException
import org.json.JSONObject

class FaceAuthActivity : BaseActivity() {

    /**
     * The first access inflates the layout and makes it the content view, so the first binding use
     * in onCreate is what installs the screen.
     */
    private val binding by lazy { ActivityFaceAuthConfirmBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /**
     * Stays empty when the extra is absent; it is passed unchanged to faceVerify and echoed back
     * in the result.
     */
    private var certifyId: String = ""

    private var authType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivSelect.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        // Enlarges the small checkbox's touch area by 10dp converted to pixels.
        ViewUtils.setTouchDelegate(binding.ivSelect, DisplayUtil.dip2px(10f))

        binding.tvAgree.setOnClickListener {
            agree(it)
        }

        // The callback may deliver null, so the default login page data is used instead and the
        // statement always gets text.
        LauncherManager.getIns().reqLoginPageData {
            val data = it ?: LauncherManager.getIns().defaultLoginPageData
            setHtmlText(binding.tvStatement, data.real_auth_msg, false)
        }

        // Tapping the statement text toggles the same consent state as the checkbox.
        binding.tvStatement.setOnClickListener {
            binding.ivSelect.isSelected = !binding.ivSelect.isSelected
        }

        // A missing auth type falls back to "ALI". Any value other than "ALI" or "VELTEFEN" makes
        // agree do nothing after the consent check.
        authType = intent?.getStringExtra(AUTH_TYPE) ?: "ALI"
        certifyId = intent?.getStringExtra(CERTIFY_ID) ?: ""
    }

    private fun agree(v: View?) {
        // Ignores rapid repeat taps so the SDK is not started twice.
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        // The checkbox's selected state is the only consent flag; without it nothing starts.
        if (!binding.ivSelect.isSelected) {
            ToastUtils.show("请先同意个人信息使用授权书")
            return
        }
        if (authType == "ALI") {
            // Taken before the SDK starts, so the later log spans the whole face verification.
            val userAuthTime = System.currentTimeMillis()
            // The callback sets RESULT_OK with the certify ID and SDK code for every response, so
            // the caller must judge success from the code.
            IdentityPlatform.getInstance().faceVerify(certifyId, null) { response: IdentityResponse ->
                if (GlobalContext.isDebug()) {
                    Log.d("net-log", "${response.code}${response.message}")
                }
                val intent = Intent()
                intent.putExtra(CERTIFY_ID, certifyId)
                intent.putExtra(SDK_CODE, response.code)
                setResult(RESULT_OK, intent)
                finish()
                // Still runs after finish, because finish only schedules the activity's close.
                GPLogger.authenticationFaceShowLog(userAuthTime)
                true
            }
        } else if (authType == "VELTEFEN") {
            XXPermissions.with(this)
                .permission(Permission.Group.FACE_AUTH)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant starts nothing and shows no message.
                        if (all) {
                            val actionInfo = JSONObject()
                            try {
                                // A JSONException is only printed; the SDK still starts with
                                // whatever the object holds.
                                actionInfo.put("actionList", "341")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            FaceSdkManager.start(this@FaceAuthActivity, actionInfo, object : OnGetResultListener {
                                override fun onSuccess(token: String?) {
                                    val intent = Intent()
                                    // A null token is returned as an empty string.
                                    intent.putExtra(EID_LINK_TOKEN, token ?: "")
                                    setResult(RESULT_OK, intent)
                                    finish()
                                }

                                override fun onFailed(code: String?, msg: String?, detail: String?) {
                                    // No result is set and the screen stays open, so the user can
                                    // tap agree again.
                                    ToastUtils.show(detail ?: "认证失败，请稍后重试")
                                }
                            })
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // Only a permanent denial opens the permission settings page; an ordinary
                        // denial does nothing.
                        if (never) {
                            XXPermissions.startPermissionActivity(this@FaceAuthActivity)
                        }

                    }

                })
        }
    }

    /**
     * Shows the HTML text with clickable links and no underlines.
     */
    private fun setHtmlText(textView: TextView, html: String?, multi: Boolean) {
        // On API 24 and later compact mode is used and multi is ignored. On older versions the
        // line height is the multiplier times the font height plus the added pixels. So multi
        // gives half the font height, and single gives a fixed 16dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else if (multi) {
            textView.text = Html.fromHtml(html)
            textView.setLineSpacing(DisplayUtil.dip2px(0f).toFloat(), 0.5f)
        } else {
            textView.text = Html.fromHtml(html)
            textView.setLineSpacing(DisplayUtil.dip2px(16f).toFloat(), 0f)
        }
        ClickUrlSpanUtil.stripUnderlines(textView)
        // A transparent highlight means a tapped link shows no coloured background.
        textView.highlightColor = ContextCompat.getColor(GlobalContext.getAppContext(), R.color.transparency)
        // Links only respond to taps with LinkMovementMethod set.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * AUTH_TYPE and CERTIFY_ID are read as input. SDK_CODE and CERTIFY_ID are returned by the
     * faceVerify path, and EID_LINK_TOKEN by the FaceSdkManager path.
     */
    companion object {
        const val SDK_CODE = "sdk_code"
        const val CERTIFY_ID = "certify_id"
        const val AUTH_TYPE = "auth_type"
        const val EID_LINK_TOKEN = "eid_link_token"
    }
}
