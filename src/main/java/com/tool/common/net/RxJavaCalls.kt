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

fun succeed(response: Response<out BaseModel>, needFailHint: Boolean = true): Boolean =
    response.succeed(needFailHint)
