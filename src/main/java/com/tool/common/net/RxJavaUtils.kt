/*
 * Helpers for Retrofit responses in RxJava chains: extensions that turn a Throwable into 400 error
 * responses carrying a user-facing message, a success check that can show a toast, and a scheduler
 * shortcut.
 */
package com.tool.common.net

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.R
import com.tool.common.entity.BaseBatchBean2
import com.tool.common.entity.BaseBatchBean3
import com.tool.common.entity.BaseModel
import com.tool.common.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Message choice: offline gives net_not_available, online with a JsonSyntaxException gives "数据异常",
 * anything else net_error; the error body has no media type.
 */
fun <T> Throwable.eResponse(): Response<T> {
    if (GlobalContext.isDebug()) Log.e("rxjava-request-error:", this.cause?.toString() ?: this.message ?: "--")
    var msg:String = GlobalContext.getString(R.string.net_error)
    if(!NetUtils.isNetworkConnected(GlobalContext.getAppContext())){
        msg = GlobalContext.getString(R.string.net_not_available)
    }else{
        if(this is JsonSyntaxException) msg = "数据异常"
    }
    return Response.error(400, ResponseBody.create(null, msg))
}

fun <T1,T2> Throwable.eResponseBatch2(): BaseBatchBean2<T1,T2> {
    if (GlobalContext.isDebug()) Log.e("rxjava-request-error:", this.cause?.toString() ?: this.message ?: "--")
    var msg:String = GlobalContext.getString(R.string.net_error)
    if(!NetUtils.isNetworkConnected(GlobalContext.getAppContext())){
        msg = GlobalContext.getString(R.string.net_not_available)
    }else{
        if(this is JsonSyntaxException) msg = "数据异常"
    }
    // Both slots receive the same message so the callback sees the failure whichever response it
    // reads.
    return BaseBatchBean2(Response.error(400, ResponseBody.create(null, msg)), Response.error(400, ResponseBody.create(null, msg)))
}

fun <T1,T2,T3> Throwable.eResponseBatch3(): BaseBatchBean3<T1,T2,T3> {
    if (GlobalContext.isDebug()) Log.e("rxjava-request-error:", this.cause?.toString() ?: this.message ?: "--")
    var msg:String = GlobalContext.getString(R.string.net_error)
    if(!NetUtils.isNetworkConnected(GlobalContext.getAppContext())){
        msg = GlobalContext.getString(R.string.net_not_available)
    }else{
        if(this is JsonSyntaxException) msg = "数据异常"
    }
    return BaseBatchBean3(Response.error(400, ResponseBody.create(null, msg)), Response.error(400, ResponseBody.create(null, msg)), Response.error(400, ResponseBody.create(null, msg)))
}

/**
 * ok needs a non-null body whose isSuccess is true. On failure a toast shows, unless disabled or
 * code is -66 or -666, preferring body msg, then the error body text, then failHintStr; reading
 * errorBody consumes it.
 */
fun Response<out BaseModel>.succeed(needFailHint:Boolean = true, failHintStr: String = "请求失败",): Boolean {
    val ok = this.body()?.isSuccess() == true
    if (!ok && needFailHint && this.body()?.code != -66 && this.body()?.code != -666) ToastUtils.show(this.body()?.msg ?: this.errorBody()?.string() ?: failHintStr)
    return ok
}

/**
 * Work runs on the io scheduler and results arrive on the Android main thread.
 */
fun <T> Observable<T>.transformerThread(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
