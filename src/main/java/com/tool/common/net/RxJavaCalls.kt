package com.tool.common.net

import com.tool.common.entity.BaseModel
import io.reactivex.Observable
import retrofit2.Response

/*
 * The helpers of RxJavaUtils.kt in the form of plain calls, eResponse(error), for callers written
 * that way.
 */

fun <T> eResponse(error: Throwable): Response<T> = error.eResponse()

fun <T> transformerThread(observable: Observable<T>): Observable<T> = observable.transformerThread()

/**
 * Also takes a response whose type is not spelled out (Response<*>, or null for no response);
 * its body is a BaseModel, as every response of the app's calls. A null failHintStr keeps the
 * default hint.
 */
@Suppress("UNCHECKED_CAST")
fun succeed(response: Response<*>?, needFailHint: Boolean = true, failHintStr: String? = null): Boolean =
    (response as? Response<out BaseModel>)?.let {
        if (failHintStr == null) it.succeed(needFailHint) else it.succeed(needFailHint, failHintStr)
    } ?: false

/** The same, called on a response whose type is not spelled out: response.succeed(needFailHint). */
@JvmName("succeedAny")
fun Response<*>?.succeed(needFailHint: Boolean = true): Boolean = com.tool.common.net.succeed(this, needFailHint)
