/*
 * Watches activity lifecycle events and turns text in the first item of the system clipboard into
 * an in-app prompt. It acts only on resume of an activity that is not annotated UnSupportCommand,
 * while the app is in the foreground and the user is logged in, and then it posts a delayed check
 * for a video-interview invite code. A return to the foreground (once MainActivity has been
 * created) or a call to checkCommand posts a delayed parse through QuickUtil.exec instead, which
 * picks one of four command dialogs. Both paths clear the clipboard on a match so the same text
 * does not prompt again.
 */
package com.norvozo.app.business.router.clipboard

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.norvozo.app.business.videointerview.InterviewEntryActivity
import com.norvozo.app.business.videointerview.membermanage.ConfirmActionDialog
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.app.util.AppFrontBackHelper
import com.norvozo.app.util.QuickUtil
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.CurrentActManager
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.DialogUtils
import com.tool.common.util.QRCodeUtil
import java.util.regex.Pattern

class CommandManager private constructor() : AppFrontBackHelper.OnActivityLifecycle {

    /**
     * All delayed checks are posted on this main-looper handler, so onBack can drop every pending
     * check with one call.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * onBack sets this and onFront clears it; while it is true, onActivityResumed posts nothing.
     */
    private var inBackground = false

    /**
     * Any missing clipboard service, clip, item or text ends the check silently. The clipboard is
     * cleared before the dialog is shown, so a later resume finds no code even if the user
     * cancels.
     */
    private fun checkClipboardInvite(activity: Activity) {
        val clipboardManager = GlobalContext.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val primaryClip = clipboardManager.primaryClip ?: return
        if (primaryClip.itemCount <= 0) return
        val item = primaryClip.getItemAt(0) ?: return
        val text = item.text ?: return
        val content = text.toString()

        if (GlobalContext.isDebug()) Log.d(TAG, "clipboard:$content")

        val inviteCode = extractInviteCode(content)
        if (inviteCode.isNullOrEmpty()) return

        ClipBoardUtil.cleanClipBoard(GlobalContext.getAppContext())
        val dialog = ConfirmActionDialog(activity).apply {
            setContent("是否确定跳转到视频面试页面")
            setLeft("取消")
            setRight("确定")

            // On confirm, InterviewEntryActivity is opened with the code in the "invite_code"
            // extra.
            confirmAction = Action0 {
                val intent = Intent(activity, InterviewEntryActivity::class.java)
                intent.putExtra("invite_code", inviteCode)
                activity.startActivity(intent)
            }
        }
        DialogUtils.safeShow(dialog)
    }

    /**
     * Returns null unless the text has both marker phrases and the invite-code label. It then
     * returns the first run of 9 ASCII letters or digits after the label. For example, "label:
     * AB12cd34Z" yields "AB12cd34Z", and a 12-character run yields only its first 9 characters.
     */
    private fun extractInviteCode(content: String): String? {
        var result: String? = null
        if (content.contains("国聘") && content.contains("视频面试入口")) {
            val indexOf = content.indexOf("邀请码")
            if (indexOf == -1) return null
            val subSequence = content.subSequence(indexOf, content.length)
            val matcher = Pattern.compile("([0-9a-zA-Z]{9})").matcher(subSequence)
            if (matcher.find()) {
                result = matcher.group(0)
            }
        }
        return result
    }

    private fun postClipboardCheck() {
        // The delay is 500 ms on Android 10 and later, otherwise 300 ms. The current activity is
        // read when the post runs, not when it is scheduled.
        val delay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 500L else 300L
        handler.postDelayed({ showCommandDialog(CurrentActManager.ins().currentActivity) }, delay)
    }

    /**
     * A null activity or text that QuickUtil.exec cannot parse does nothing and leaves the
     * clipboard as it is. The homepage type is tested first, then a non-empty coid, then the live
     * type, and anything else gets the generic dialog.
     */
    private fun showCommandDialog(activity: Activity?) {

        activity ?: return

        val clipboardManager = GlobalContext.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val primaryClip = clipboardManager.primaryClip ?: return
        if (primaryClip.itemCount <= 0) return
        val item = primaryClip.getItemAt(0) ?: return
        val text = item.text ?: return
        val content = text.toString()
        val data = QuickUtil.exec(content) ?: return
        ClipBoardUtil.cleanClipBoard(GlobalContext.getAppContext())
        val isH5 = QRCodeUtil.getType(data.type) == QRCodeUtil.Type.HOMEPAGE

        val isCompany = !data.coid.isNullOrEmpty()
        val isVideo = QRCodeUtil.getType(data.type) == QRCodeUtil.Type.LIVE


        val dialog = when {
            isH5 -> CommandHomePageDialog(activity)
            isCompany -> CommandLogoDialog(activity)
            isVideo -> CommandLiveDialog(activity)
            else -> CommandDialog(activity)
        }
        dialog.setData(data)
        dialog.show()
    }

    fun checkCommand(activity: Activity) {
        // Uses the same delay rule as onActivityResumed, so there is no delay below Android 10.
        val delay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 500L else 0L
        handler.postDelayed({ showCommandDialog(activity) }, delay)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity.javaClass.isAnnotationPresent(UnSupportCommand::class.java)) return
        if (inBackground) return
        if (!LoginUtils.isLogin()) return
        val delay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 500L else 0L

        handler.postDelayed({ checkClipboardInvite(activity) }, delay)
    }

    override fun onBack() {
        inBackground = true
        handler.removeCallbacksAndMessages(null)
    }

    override fun onFront() {
        inBackground = false
        if (MainActivity.isCreated) postClipboardCheck()
    }

    companion object {

        /**
         * Built by the holder object, which the JVM initialises on first access.
         */
        val ins: CommandManager = SingletonHolder.holder

        private const val TAG = "CommandManager"
    }

    private object SingletonHolder {
        val holder = CommandManager()
    }
}
