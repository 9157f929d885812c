/*
 * Shows a web page with an optional video laid over its top, and hands both to a floating window
 * when the user moves to another screen of the app. onCreate reads the PreachVideoEntity extra and
 * attaches the shared video view. The first onResume sets cookies and loads the entity's link URL.
 * onPause records whether the video was playing; onStop then posts floatingStarter, which parks
 * the WebView in ShareViewCenter and starts FloatingVideoService, and the next onResume stops that
 * service and puts a parked WebView back. The page reaches the app through the APPMETHOD
 * JavaScript bridge, its file chooser and link clicks, which are routed by host.
 */
package com.norvozo.app.business.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import com.norvozo.app.base.web.BaseWebActivity
import com.norvozo.app.base.web.RichEditorWebview
import com.norvozo.app.base.web.x5.PathUtils
import com.norvozo.app.databinding.ActivityPreachBinding
import com.norvozo.app.hall.job.JobDetailActivity
import com.norvozo.app.util.AppFrontBackHelper
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.SdkVersionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.map.MapDataManager
import com.tool.common.map.PositionData
import com.tool.common.storage.StorageUtils
import com.tool.common.user.UserDataManager
import com.tool.common.user.entity.UserModel
import com.tool.common.util.AppUtil
import com.tool.common.util.BuildUtils
import com.tool.common.util.VersionUtil
import com.tool.common.util.ViewUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

class PreachActivity : BaseWebActivity() {
    /**
     * Held from onShowFileChooser until onActivityResult or clearFileCallback answers it, and set
     * to null after each answer so the page is answered at most once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null //WebView回调对象
    /**
     * Timestamped cache path chosen in openFileChooser before the camera starts. onActivityResult
     * falls back to it when the chooser result carries no Uri, because the camera writes to
     * EXTRA_OUTPUT.
     */
    private var cameraImagePath //拍照图片路径
            : String? = null

    private var awaitingResult = false

    /**
     * Set only in initData. When it is null there is no video and, in this class, no page URL
     * either.
     */
    private var videoEntity: PreachVideoEntity? = null      // 视频数据
    /**
     * Starts as WRAP_CONTENT and stays that way unless videoRatio is above zero.
     */
    private var videoHeight = ViewGroup.LayoutParams.WRAP_CONTENT  // 视频高度
    private var videoView: SimpleVideoView? = null          // 视频view
    /**
     * Written in onPause and read by onStop and the next onResume, which resets it to false.
     */
    private var wasPlaying = false  // 当前是否正在播放

    /**
     * Job parameter kept while the overlay dialog or settings screen is open, so either choice can
     * still open the job afterwards.
     */
    private var pendingJobParam: String? = null
    /**
     * The first access inflates the layout and calls setContentView, so initView must run before
     * anything else touches the views.
     */
    private val binding: ActivityPreachBinding by lazy {
        ActivityPreachBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * A single Intent is used both to start and to stop the floating service. floatingStarter adds
     * the video extra to this same instance.
     */
    private val serviceIntent: Intent by lazy {
        Intent(this, FloatingVideoService::class.java)
    }

    /**
     * Registered as a field initializer because the Activity Result API must be registered before
     * the activity starts. Whatever the settings screen returns, the stored job is opened.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onJobDetailResult(result)
        }

    /**
     * Flipped by AppFrontBackHelper. onStop starts the floating video only while the app as a
     * whole is still in front, for example when another of its screens covers this one.
     */
    private var inForeground = true // 是否在前台
    private val frontBackListener = object : AppFrontBackHelper.OnActivityLifecycle {
        override fun onFront() {
            inForeground = true
        }

        override fun onBack() {
            inForeground = false

        }
    }


    /**
     * Posted with a one-second delay by startFloatingVideo and removed in onDestroy, so a pending
     * start cannot fire after the activity is gone.
     */
    private val floatingStarter: Runnable by lazy {
        Runnable {
            // 开启视频播放
            ShareViewCenter.getInstance().saveWebView(binding.webView)
            startService(serviceIntent.putExtra(EXTRA_DATA, videoEntity))
        }
    }

    /**
     * Places the shared video view at the top of webViewContainer unless the entity asks for
     * background playback (isBLW == 1) or is null.
     */
    private fun attachVideoView() {
        videoEntity.let { data ->
            if (data == null) {
                return@let
            }
            // 判断是否播放背景
            val isBLW = data.isBLW
            if (isBLW == 1) {
                return@let
            } else {
                // 非背景播放
                if ((videoEntity?.videoRatio ?: 0.0) > 0) {
                    // The height follows the aspect ratio at full screen width: a width of 1080
                    // with ratio 1.6 gives 675. A ratio of zero or none keeps the previous height.
                    videoHeight =
                        (DisplayUtil.getScreenWidth() / videoEntity?.videoRatio!!).toInt()
                }
                videoView = VideoShare.ins.getVideoView()
                // A view can have only one parent, so it is detached from wherever it was before
                // being added here.
                ViewUtils.removeViewFormParent(videoView)
                val layoutParams = ViewGroup.LayoutParams(
                    DisplayUtil.getScreenWidth(),
                    videoHeight
                )
                binding.webViewContainer.addView(videoView, layoutParams)
                videoView?.setUrl(data.videoUrl)
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        // Sets the base class webView field to this binding's view, and this first binding access
        // also inflates the layout.
        webView = binding.webView
        binding.ivBack.setOnClickListener {
            onBackClicked(it)
        }
        binding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }
        with(binding.webView.settings) {
            // Appends the app version to the user agent, so the page can tell that it runs inside
            // the app.
            userAgentString = userAgentString + " jobapp/" + VersionUtil.getAppVersionName()
            javaScriptEnabled = true
            if (BuildUtils.isTest) {
                // Remote debugging of page content is turned on only in test builds.
                WebView.setWebContentsDebuggingEnabled(true)
            }
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            domStorageEnabled = true
            loadWithOverviewMode = true
            // Pages are always fetched from the network, never from the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存:
            javaScriptCanOpenWindowsAutomatically = true
        }
        // Exposes this activity's @JavascriptInterface methods, such as gpApp_toJobDetail, to page
        // scripts under the name APPMETHOD.
        binding.webView.addJavascriptInterface(this, "APPMETHOD")
        binding.webView.webChromeClient = MyWebChromeClient()
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            onDownloadRequested(url)
        }
        //滚动监听
        binding.webView.setOnScrollChangeListener(ScrollChangeListener())
    }

    private fun initData() {
        val intent = intent
        // A missing extra, or one of the wrong type, leaves videoEntity null through the safe
        // cast.
        videoEntity = intent?.getSerializableExtra(EXTRA_DATA) as? PreachVideoEntity
        // 清空共享的webView
        ShareViewCenter.getInstance().saveWebView(null)
        attachVideoView()
    }

    /**
     * Steps back through the page history first and closes the screen only when there is no
     * history left.
     */
    private fun onBackClicked(view: View) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onDownloadRequested(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Hands the URL to the base class permission request, with an empty second argument.
        reqPermission(url, "")
    }

    /**
     * Needs a jobId string in the JSON. A null parameter becomes "{}". That case, malformed JSON
     * and a missing key all end in the swallowed exception, so nothing opens.
     */
    private fun openJobDetail(jsonParam: String?) {
        try {
            val json = JSONObject(jsonParam ?: "{}")
            val jobId = json.getString("jobId")
            val jobIntent = Intent(this, JobDetailActivity::class.java)
            jobIntent.putExtra("job_id", jobId)
            startActivity(jobIntent)
        } catch (_: Exception) {
        }
    }

    /**
     * Runs after the overlay settings screen returns, whether or not permission was granted, and
     * opens the job saved by handleJobDetail.
     */
    private fun onJobDetailResult(result: ActivityResult) {
        awaitingResult = true
        openJobDetail(pendingJobParam)
    }

    /**
     * 执行JS
     */
    private fun evaluateScript(trigger: String) {
        // No result callback is passed, so any value the script returns is dropped.
        binding.webView.evaluateJavascript(trigger, null)
    }

    /**
     * Only URLs starting with http act. Own-host pages load in this WebView and others go to an
     * external app. Anything else is dropped, because shouldOverrideUrlLoading still returns true
     * for it.
     */
    private fun loadHttpUrl(url: String) {
        if (url.startsWith("http")) {
            if (isOwnHost(url)) {
                binding.webView.loadUrl(url)
            } else {
                try {
                    // Starting the external app throws when no app can handle the URL. The
                    // exception is caught, so the click simply does nothing.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Accepts the host of the entity's link URL, a listed domain, or any subdomain of one. The dot
     * before the suffix means a host that merely ends with the same letters without a dot is
     * refused. Test builds add one more domain.
     */
    private fun isOwnHost(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val pageHost = videoEntity?.linkUrl?.let { Uri.parse(it).host }
        val domains = mutableListOf("jobportal.example", "learnsite.example")
        if (BuildUtils.isTest) domains.add("staging.example")
        return host == pageHost || domains.any { host == it || host.endsWith(".$it") }
    }

    /**
     * Puts the video back after onPause paused it, unless background playback is on. The view may
     * have been moved into the floating window, so it is re-added only when the container no
     * longer holds it.
     */
    private fun resumeVideoIfNeeded() {
        videoEntity?.let { data ->
            // 判断是否播放背景
            val isBLW = data.isBLW == 1
            if (!isBLW && wasPlaying) {
                videoView = VideoShare.ins.getVideoView()
                if (binding.webViewContainer.indexOfChild(videoView) == -1) {
                    if ((videoEntity?.videoRatio ?: 0.0) > 0) {
                        videoHeight =
                            (DisplayUtil.getScreenWidth() / videoEntity?.videoRatio!!).toInt()
                    }
                    ViewUtils.removeViewFormParent(videoView)
                    val layoutParams = ViewGroup.LayoutParams(
                        DisplayUtil.getScreenWidth(),
                        videoHeight
                    )
                    binding.webViewContainer.addView(videoView, layoutParams)
                }
                videoView?.hideControlUi(false)
                // Clears any completion handler set elsewhere before playback resumes.
                videoView?.completeAction = null
                videoView?.player?.resume()
            }
        }
    }

    /**
     * Reached only when canDrawOverlays is false, which can happen only on API 23 and up. Choosing
     * "no" opens the job at once; choosing "yes" goes to the system settings page.
     */
    private fun requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val dialog = TwoBtnDialog(this)
                // The dialog asks whether to open settings to allow overlay windows for
                // small-window video playback.
                dialog.setContent("小窗播放视频需要在应用设置中开启悬浮窗权限，是否前往开启权限？", "否", "是")
                dialog.setRightClick {
                    openOverlaySettings()
                }
                dialog.setLeftClick {
                    openJobDetailNow()
                }
                dialog.show()
            }
        }
    }

    private fun openOverlaySettings() {
        awaitingResult = true
        // The package: Uri opens the overlay settings for this app only.
        overlayPermissionLauncher.launch(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
        )
    }

    private fun openJobDetailNow() {
        // 执行跳转
        openJobDetail(pendingJobParam)
    }

    /**
     * 注入用户信息
     */
    private fun injectUserInfo(parms: String?) {
        // Empty or null input sends nothing. Otherwise JSONObject.quote turns the text into a
        // JavaScript string literal, so quotes inside it cannot end the argument early.
        if (!TextUtils.isEmpty(parms)) {
            evaluateScript("javascript:APP_SET_USERINFO(${JSONObject.quote(parms)})")
        }
    }

    /**
     * Clears every cookie, then writes one JSON cookie and one token cookie for the fixed domain.
     * It writes the same pair for the test domain in test builds, and for the second domain when
     * the URL's host contains it.
     */
    private fun setCookies(url: String?, json: JSONObject) {
        if (url == null) {
            return
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        CookieManager.setAcceptFileSchemeCookies(true)
        cookieManager.setAcceptCookie(true)
        // An empty string when nobody is logged in.
        val loginToken = this.loginToken
        try {
            val userInfo: UserModel? = UserDataManager.getIns().getUserInfo()
            val pos: PositionData? = MapDataManager.getIns().getPos()
            if (userInfo != null) {
                // When a user is known, cookie_userId carries the login token rather than the user
                // id. The logged-out branch writes empty strings for a larger set of keys.
                json.put("cookie_userId", loginToken)
                json.put("cookie_userHeaderUrl", userInfo.show_avatars)
                json.put("cookie_nickName", userInfo.full_name)
            } else {
                json.put("cookie_userId", "")
                json.put("cookie_memberId", "")
                json.put("cookie_userHeaderUrl", "")
                json.put("cookie_RealNameAuth", "")
                json.put("cookie_nickName", "")
                json.put("cookie_isSkillAuth", "")
            }
            // With no known position, both coordinates are sent as "0.0".
            json.put("cookie_lon", (pos?.longitude ?: 0.0).toString())
            json.put("cookie_lat", (pos?.latitude ?: 0.0).toString())
            json.put("version", VersionUtil.getAppVersionName())
            json.put("cookie_webType", "GP_App")
            json.put("cookie_language", "1")
        } catch (e: JSONException) {
        }

        // The JSON object's toString form becomes the cookie value.
        cookieManager.setCookie(url, "cookie=$json;Domain=.jobportal.example;Path =/")
        cookieManager.setCookie(url, "__token__=$loginToken;Domain=.jobportal.example;Path =/")
        if (BuildUtils.isTest) {
            cookieManager.setCookie(url, "cookie=$json;Domain=.staging.example;Path =/")
            cookieManager.setCookie(url, "__token__=$loginToken;Domain=.staging.example;Path =/")
        }
        try {
            val host = Uri.parse(url).host
            if (!TextUtils.isEmpty(host)) {
                // Only the host is tested, using contains, so any host that includes that text
                // gets the extra cookies.
                if (host!!.contains("learnsite.example")) {
                    cookieManager.setCookie(url, "cookie=$json;Domain=.learnsite.example;Path =/")
                    cookieManager.setCookie(url, "__token__=$loginToken;Domain=.learnsite.example;Path =/")
                }
            }
        } catch (ignore: Exception) {
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The loading overlay is removed at 80 percent progress, before the page has fully
            // finished.
            if (newProgress >= 80) hideLoading()
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            binding.tvTitle.text = title
        }

        /**
         * Returning true tells the WebView that the app owns this request and will answer
         * filePathCallback later. The permission result decides whether the chooser opens. On
         * Tiramisu and up only CAMERA is requested; below that, the camera and storage group is
         * requested.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            this@PreachActivity.filePathCallback = filePathCallback
            XXPermissions.with(this@PreachActivity)
                .permission(
                    *(if (SdkVersionUtils.isTIRAMISU())
                        arrayOf(Permission.CAMERA)
                    else
                        Permission.Group.CameraRW)
                )
                .request(ChooserPermissionRequest(this@PreachActivity))
            return true
        }
    }

    /**
     * Builds a chooser whose main choice is a gallery pick, with the camera and a generic
     * open-document picker as extra entries. Results come back in onActivityResult under
     * REQUEST_FILE_CHOOSER.
     */
    internal fun openFileChooser() {
        //相册
        val picImage = Intent(Intent.ACTION_PICK, null)
        picImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*")
        //拍照
        val takePhoto = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The millisecond timestamp gives each call its own photo path.
        cameraImagePath = StorageUtils.getCachePath("images") + System.currentTimeMillis() + ".jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(
                this,
                GlobalContext.getPackageName() + ".fileProvider", File(
                    cameraImagePath!!
                )
            )
            takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        } else {
            takePhoto.putExtra(
                MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                    File(
                        cameraImagePath!!
                    )
                )
            )
        }
        // The array size of 2 matches the two extra intents set below.
        val extraInitialIntents = arrayOfNulls<Intent>(2)
        extraInitialIntents[0] = takePhoto
        val intent1 = Intent(Intent.ACTION_CHOOSER)
        intent1.putExtra(Intent.EXTRA_TITLE, "File Chooser")
        intent1.putExtra(Intent.EXTRA_INTENT, picImage)
        val intent2 = Intent(Intent.ACTION_GET_CONTENT)
        intent2.addCategory(Intent.CATEGORY_OPENABLE)
        intent2.setType("*/*")
        extraInitialIntents[1] = intent2
        intent1.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraInitialIntents)
        startActivityForResult(intent1, REQUEST_FILE_CHOOSER)
    }

    /**
     * Does nothing without a video or while the service is already running. Otherwise the start
     * happens one second later.
     */
    private fun startFloatingVideo() {
        if (videoEntity == null) return
        if (FloatingVideoService.isStarted()) {
            return
        }
        AppUtil.runOnUiThreadDelayed(floatingStarter, 1000.toLong())
    }

    /**
     * Answers the page with null so its pending chooser closes. The callback may be answered only
     * once, which is why it is reset afterwards.
     */
    internal fun clearFileCallback() {
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * Writes the bitmap into the images cache folder and returns its absolute path, or null on an
     * I/O error. mkdir creates only the last folder level.
     */
    private fun saveImage(name: String, bmp: Bitmap?): String? {
        val destDir = File(StorageUtils.getCachePath("images"))
        if (!destDir.exists()) {
            destDir.mkdir()
        }
        val file = File(destDir, "$name.jpg")
        try {
            val fos = FileOutputStream(file)
            bmp!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file.absolutePath
    }

    /**
     * Sets cookies first, then loads the URL with the login token in an AppToken header, so both
     * are in place for the first request. A null URL sets and loads nothing.
     */
    private fun synCookies(url: String?) {
        val json = JSONObject()
        try {
            setCookies(url, json)
            if (url != null) {
                val extraHeaders: MutableMap<String, String> = HashMap()
                extraHeaders["AppToken"] = loginToken
                binding.webView.loadUrl(url, extraHeaders)
            }
        } catch (e: Exception) {
        }
    }

    private fun hideLoading() {
        cancelLoading()
    }

    /**
     * Read fresh on each access rather than cached.
     */
    private val loginToken: String
        get() = LoginDataManager.getIns().getLoginInfo()?.token ?: ""

    private val REQUEST_FILE_CHOOSER = 1000
    private val REQUEST_CROP = 1001
    /**
     * Limits cookie setup and the first page load to the first onResume.
     */
    private var firstResume = true

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is treated as a return that changed user data. The page gets the fresh
        // id, name and avatar through APP_SET_USERINFO.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //需要刷新部分数据
            try {
                val userInfo: UserModel? = UserDataManager.getIns().getUserInfo()
                if (userInfo != null) {
                    val userInfoJson = JSONObject()
                    userInfoJson.put("cookie_userId", userInfo.id)
                    userInfoJson.put("cookie_nickName", userInfo.full_name)
                    userInfoJson.put("cookie_userHeaderUrl", userInfo.show_avatars)
                    val paramsString = userInfoJson.toString()
                    injectUserInfo(paramsString)
                }
            } catch (e: JSONException) {
            }
        } else if (requestCode == REQUEST_FILE_CHOOSER) {
            try {
                var fileUri: Uri? = null
                // A cancelled pick leaves fileUri null.
                if (data != null && resultCode == RESULT_OK) {
                    fileUri = data.data
                }

                // 如果浏览器返回的结果为 null，就尝试使用之前保存的路径
                if (fileUri == null && cameraImagePath != null && !cameraImagePath!!
                        .isEmpty()
                ) {
                    // The camera returns no data Uri when EXTRA_OUTPUT was given, so the saved
                    // path is checked on disk instead.
                    val imageFile = File(cameraImagePath)
                    if (imageFile.exists()) {
                        // 如果文件真实存在，构建一个可以使用的 Uri
                        fileUri = Uri.fromFile(imageFile)
                        // 通知相册刷新（让相册里能立刻看到新照片）
                        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        scanIntent.setData(fileUri)
                        sendBroadcast(scanIntent)
                    }
                }
                if (fileUri != null) {
                    val filePath = PathUtils.getFilePathByUri(this, fileUri)
                    if (!TextUtils.isEmpty(filePath)) {
                        // 确保拿到的路径指向的是一个真实存在的文件
                        val file = File(filePath)
                        if (file.exists() && file.isFile) {
                            // 构建新的 Uri
                            val extraFilePath = Uri.fromFile(file)
                            if (filePathCallback != null && extraFilePath != null) {
                                // 将这个新的 Uri 传给 WebView
                                filePathCallback!!.onReceiveValue(
                                    arrayOf(extraFilePath)
                                )
                                filePathCallback = null // 清空回调
                                return // 成功，直接退出
                            }
                        }
                    }
                }
                // 如果所有上面的方法都失败了，就执行保底的驳回操作
                clearFileCallback()
            } catch (ignored: Exception) {
                // Any exception also answers the page with null, so the chooser is never left
                // pending.
                clearFileCallback()
            }
        } else if (requestCode == REQUEST_CROP) {
            val bundle = Intent().extras
            if (bundle != null) {
                // get bitmap
                val bmpCrop = bundle.getParcelable<Bitmap>("data")
                // 保存到本地
                val fileName = "crop"
                val destAbsPath = saveImage(fileName, bmpCrop)
                if (destAbsPath != null && !destAbsPath.isEmpty()) {
                    // 确保拿到的路径指向的是一个真实存在的文件
                    val file = File(destAbsPath)
                    if (file.exists() && file.isFile) {
                        // 构建新的 Uri
                        val extraFilePath = Uri.fromFile(file)
                        if (filePathCallback != null && extraFilePath != null) {
                            // 将这个新的 Uri 传给 WebView
                            filePathCallback!!.onReceiveValue(
                                arrayOf(extraFilePath)
                            )
                            filePathCallback = null // 清空回调
                            return // 成功，直接退出
                        }
                    }
                }
            }
            // Every path that does not hand a file to the page ends here.
            clearFileCallback()
        }
    }

    /**
     * The system back button also walks the page history before leaving.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first, because it creates the binding and sets the content view that
        // initData's video placement uses.
        initView()
        initData()
        // The loading overlay stays up until MyWebChromeClient reports 80 percent progress.
        showLoading()
        //注册前后台监听
        AppFrontBackHelper.ins.register(frontBackListener)
    }

    /**
     * Destroys the WebView, stops the floating service, releases the shared video and removes any
     * pending floating start, so nothing outlives the activity through the shared WebView or video
     * singletons.
     */
    override fun onDestroy() {
        binding.webView.destroy()
        //销毁小窗
        stopService(serviceIntent)
        AppFrontBackHelper.ins.unRegister(frontBackListener)
        VideoShare.ins.release()
        ShareViewCenter.getInstance().saveWebView(null)
        AppUtil.removeHandlerCallbacks(floatingStarter)
        super.onDestroy()
    }

    /**
     * Records whether the video was playing before pausing it, because onStop and onResume read
     * wasPlaying later.
     */
    override fun onPause() {
        super.onPause()
        val player = videoView?.player
        wasPlaying = player?.isPlaying ?: false
        if (wasPlaying) {
            player?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back ends any floating window. If the service parked the WebView in
        // ShareViewCenter, it is resized to fill the container, re-added through checkAndAddView,
        // and then the share is cleared.
        stopService(serviceIntent)
        if (ShareViewCenter.getInstance().getWebView() != null) {
            binding.webView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.webView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning layoutParams back makes the view apply the changed width and height.
            binding.webView.layoutParams = binding.webView.layoutParams
            ViewUtils.checkAndAddView(
                binding.webViewContainer,
                ShareViewCenter.getInstance().getWebView()
            )
            ShareViewCenter.getInstance().saveWebView(null)
        }
        videoEntity?.let { data ->
            if (firstResume) {
                synCookies(data.linkUrl)
            }
        }
        resumeVideoIfNeeded()
        // Reset only after resumeVideoIfNeeded has read wasPlaying.
        firstResume = false
        wasPlaying = false
        awaitingResult = false
    }

    override fun onStop() {
        super.onStop()
        //判断当前activity是否全部隐藏不可见的，并且有webView视频在播放，则显示被移除的视频
        if (!isFinishing && inForeground && canDrawOverlays()) {
            // Entities set for background playback always float; others float only if onPause
            // found them playing.
            val isBLW = videoEntity != null && videoEntity?.isBLW == 1
            if (isBLW) {
                startFloatingVideo()
            } else if (wasPlaying) {
                startFloatingVideo()
            }
        }
    }

    @JavascriptInterface
    override fun gpApp_toJobDetail(jsonParam: String?) {
        // Bridge calls arrive off the main thread, so the work is posted through lazyHandler
        // before it touches any views.
        lazyHandler.post { handleJobDetail(jsonParam) }
    }

    /**
     * With overlay permission the job opens at once, which leaves onStop able to float the video.
     * Without it, the parameter is stored and the dialog decides what happens.
     */
    private fun handleJobDetail(jsonParam: String?) {
        if (canDrawOverlays()) {
            openJobDetail(jsonParam)
        } else {
            // 显示权限申请弹框
            pendingJobParam = jsonParam
            requestOverlayPermission()
        }
    }

    private fun canDrawOverlays(): Boolean {
        // Below API 23 there is no runtime overlay permission, so it counts as granted.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this))
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    /**
     * The video sits over the top of the page, so it moves up with the page as the page scrolls.
     */
    inner class ScrollChangeListener : RichEditorWebview.OnScrollChangeListener {
        override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {}

        override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {}

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            // For example, a scroll to t = 300 moves the video 300 pixels up.
            videoView?.translationY = -t.toFloat()
        }
    }

    inner class MyWebViewClient : WebViewClient() {
        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?,
        ) {
            // Test builds continue past SSL errors. Other builds keep the WebView's default
            // handling, which cancels the load.
            if (BuildUtils.isTest) {
                handler?.proceed()
            } else {
                super.onReceivedSslError(view, handler, error)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) {
                return false
            }
            loadHttpUrl(url)
            return true
        }
    }


    companion object {
        private const val EXTRA_DATA = "data"

        /**
         * A null context starts nothing. The entity may be null, in which case the activity opens
         * without a video.
         */
        fun showPreachVideo(context: Context?, entity: PreachVideoEntity?) {
            if (context == null) return
            val intent = Intent(context, PreachActivity::class.java)
            intent.putExtra(EXTRA_DATA, entity)
            context.startActivity(intent)
        }
    }
}
