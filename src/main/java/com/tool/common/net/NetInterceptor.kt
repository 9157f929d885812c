/*
 * Encrypts outgoing request bodies and decrypts incoming response bodies, then inspects the
 * plaintext JSON for a few response codes before handing the response on. Encryption happens only
 * when the request carries header encrypt=1, and decryption only when the response header
 * data-encrypt equals AES256, so calls without these headers pass through with bodies unchanged.
 * For requests whose URL starts with Domain.HOST_URL, the original headers and body are captured
 * first so the debug log shows the plaintext. Reaction to the code field happens on a peeked copy,
 * so the caller still reads the full body, and any failure there is printed and ignored.
 */
package com.tool.common.net

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import bolts.Task
import com.alibaba.fastjson.util.IOUtils
import com.norvozo.ui_base_module.dialog.ToastDialog
import com.norvozo.util_base_module.utils.CurrentActManager
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.UpdateAppModel
import com.tool.common.entity.UrlModel
import com.tool.common.manager.LauncherManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.GsonUtils
import com.tool.common.util.LogUtils
import java.nio.charset.Charset
import java.util.regex.Pattern
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject

class NetInterceptor : Interceptor {

    companion object {
        private const val encryptHeader = "encrypt"
        private const val encryptHeaderValue = "1"
        private const val responseEncryptHeader = "data-encrypt"
        private const val encryptAlgorithm = "AES256"
        private const val aesKey = "YOUR_AES_KEY"
        private const val logTag = "net-log"
    }




    /**
     * The request text is read into its own Buffer before encryption, so the logged body is the
     * plaintext; an empty body is logged as "无参数".
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val isTrueUrl = chain.request().url.toString().startsWith(Domain.HOST_URL)
        var requestBody = ""
        var requestHeader = ""
        if (isTrueUrl){
            val bodyStr = chain.request().body?.let {
                val buffer = Buffer()
                it.writeTo(buffer)
                var charset: Charset? = IOUtils.UTF8
                val mediaType = it.contentType()
                if (mediaType != null) {
                    charset = mediaType.charset(charset)
                }
                // The non-null assertion holds because charset starts as UTF8 and
                // MediaType.charset returns that default when the content type names no charset.
                buffer.readString(charset!!)
            }?:""
            requestHeader = GsonUtils.toJson(chain.request().headers)
            requestBody = if (bodyStr == "") "无参数" else bodyStr
        }
        // Decryption wraps proceed directly, so every check below works on plaintext JSON rather
        // than cipher text.
        val req = encryptRequest(chain.request())
        val res = decryptResponse(chain.proceed(req))
        try {
            val contentType = res.body?.contentType()?.type
            // Image bodies are returned untouched so binary data is never parsed as JSON.
            if (contentType == "image") return res
            // peekBody copies at most 1024 * 1024 * 2 = 2,097,152 bytes without consuming the
            // body; a longer body is cut off and its JSON parse fails, so extractCode returns null
            // and handleUpdate's own catch swallows the error.
            val resStr = res.peekBody(1024 * 1024 * 2L)?.string() ?: return res
            val code = extractCode(resStr)
            if (code == "-1002") {
                logout(extractUrl(resStr))
            } else if (code == "-666") {
                // ToastDialog is shown through the main Looper because intercept may run on an
                // OkHttp worker thread.
                Handler(Looper.getMainLooper()).post {
                    showMessageDialog(resStr)
                }
            } else {
                handleUpdate(resStr)
            }
            // The action header read here is only set by encryptRequest in debug builds.
            if (GlobalContext.isDebug()) {
                val logStr = "\t==========requestHeader：$requestHeader\n\t=========requestBody：$requestBody\n\t=======::action:${req.header("action")}$resStr"
                Log.d(logTag, "res::action:"+ req.header("action").toString() + resStr)
                LogUtils.dAll(NetInterceptor::class.java.simpleName,logStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    /**
     * data may be a nested object or a JSON string, since optString returns the object's text; a
     * missing data gives an empty string, whose JSONObject constructor throws and is caught. Only
     * update == 3 with an existing launchModel is acted on: its four update fields are copied,
     * saved, and a check is started on the UI thread.
     */
    private fun handleUpdate(resStr: String?) {
        try {
            val jo_res = JSONObject(resStr ?: "{}")
            val jo_data = JSONObject(jo_res.optString("data"))
            val updateStr = jo_data.optString("__update__")
            val info = GsonUtils.fromJson(updateStr, UpdateAppModel::class.java)
            if (info != null && info.update == 3) {
                if (LauncherManager.ins.launchModel != null) {
                    LauncherManager.ins.saveLaunchInfo(LauncherManager.ins.launchModel?.apply {
                        update = info.update
                        update_msg = info.update_msg
                        update_url = info.update_url
                        update_file_md5 = info.update_file_md5
                    })
                    Task.UI_THREAD_EXECUTOR.execute {
                        refreshUpdate()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun refreshUpdate() {
        AppRouterService.appRouterService?.checkUpdate(3)
    }

    /**
     * 描述：解密接口返回数据
     */
    private fun decryptResponse(res: Response): Response {
        // 不需要解密
        if (res.header(responseEncryptHeader) != encryptAlgorithm) return res
        // string() consumes and closes the original body, so both return paths below must attach a
        // new body.
        val resBody = res.body ?: return res
        val encryped = resBody.string()
        // If decryption yields null or empty text, the response is returned with the original text as its body.
        val originData = AESUtils.decrypt(encryped, aesKey)
        if (originData.isNullOrEmpty()) {
            return res.newBuilder().body(ResponseBody.create(resBody.contentType(), encryped)).build()
        }
        // 响应体只能读取一次，因此用明文重新创建响应体
        val mediaType = resBody.contentType()

        // 把密文替换为明文
        val newRespBody = ResponseBody.create(mediaType, originData)
        val newRespBuilder = res.newBuilder().body(newRespBody)
        return newRespBuilder.build()
    }

    /**
     * 加密请求参数
     */
    private fun encryptRequest(req: Request): Request {
        // 不需要加密
        if (req.header(encryptHeader) != encryptHeaderValue) return req
        val body = req.body ?: return req
        val buffer = Buffer()
        body.writeTo(buffer)
        // Reading the body here drains it into the buffer, which is why a fresh RequestBody is
        // built below.
        val oldParams = buffer.readUtf8()

        buffer.close()
        if (oldParams.isEmpty()) return req
        // In debug builds head.action from the JSON body is kept, e.g. {"head":{"action":1001}}
        // gives 1001; a non-JSON body or release build gives 0.
        val timeCode = if (GlobalContext.isDebug()) {
            Log.d(logTag, "req::$oldParams")
            try {
                JSONObject(oldParams).optJSONObject("head")?.optInt("action") ?: 0
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }
        // encrypt params
        val encrptParams = AESUtils.encrypt(oldParams, aesKey)?.replace("[\\n\\r]".toRegex(), "")
        if (encrptParams.isNullOrEmpty()) {
            return req
        }
        val newBody = RequestBody.create(body.contentType(), encrptParams)

        // set header and body
        val newReq = req.newBuilder()
            .header("Content-Type", newBody.contentType().toString())
            .header("Content-Length", newBody.contentLength().toString())
            .method(req.method, newBody).apply {
                if (GlobalContext.isDebug())header("action",timeCode.toString())
            }
        return newReq.build()
    }

    /**
     * 提取code
     */
    private fun extractCode(resStr: String?): String? {
        // optString turns a numeric code into text, so {"code":-1002} yields "-1002"; a missing
        // code yields "" and non-JSON text yields null.
        return try {
            JSONObject(resStr ?: "{}").optString("code")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 提取msg
     */
    private fun extractMsg(resStr: String?): String? {
        return try {
            JSONObject(resStr ?: "{}").optString("msg")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 提取url
     */
    private fun extractUrl(resStr: String?): String? {
        // Returns the url only when it passes isValidUrl; otherwise null reaches logout.
        try {
            val urlModel = GsonUtils.fromJson(
                JSONObject(resStr ?: "{}").optString("data"),
                UrlModel::class.java
            )
            val url = urlModel?.url ?: ""
            return if (isValidUrl(url)) urlModel?.url else null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * url正则校验
     */
    private fun isValidUrl(urls: String): Boolean {
        // Trims characters up to ' ' from both ends, as String.trim does, then requires the whole
        // remainder to match the pattern; scheme and port are optional, so "  example.com/a "
        // passes as "example.com/a".
        if (TextUtils.isEmpty(urls)) {
            return false
        }
        val urlPattern = Pattern
            .compile("((http[s]?|ftp)://)?(([a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,7}))|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:\\d+)?([/|\\?|#][a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?")
        // 去掉首尾的空白和控制字符
        var len = urls.length - 1
        var st = 0
        var startFound = false
        // st advances over leading blanks until the first visible character, then len moves back
        // over trailing ones; an all-blank string ends with st past len, giving an empty string
        // that fails the match.
        while (st <= len) {
            val charAt: Char = urls.get(if (!startFound) st else len)
            val isBlank = charAt <= ' '
            if (!startFound) {
                if (!isBlank) startFound = true else st++
            } else {
                if (!isBlank) break else len--
            }
        }
        return urlPattern.matcher(urls.subSequence(st, len + 1).toString()).matches()
    }

    /**
     * 退出登录
     */
    private fun logout(url: String?) {
        AppRouterService.appRouterService?.logout(url)
    }

    private fun showMessageDialog(resStr: String) {
        // The dialog is attached to whichever activity CurrentActManager reports as current, with
        // the response msg as its text.
        val activity =
            CurrentActManager.ins().currentActivity
        val dialog = ToastDialog(activity)
        dialog.setContent(
            extractMsg(resStr),
            "我知道了"
        )
        dialog.show()
    }
}
