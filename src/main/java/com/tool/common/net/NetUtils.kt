/*
 * Runs two or three Retrofit observables in parallel on the io scheduler, pairs their first
 * responses into a BaseBatchBean2 or BaseBatchBean3 and hands that to an Action1 callback on the
 * main thread. A failure in any source is replaced by a batch whose every slot is a 400 error
 * response, so the callback runs for success and failure alike. It also offers a plain
 * connectivity check used when building those error messages.
 */
package com.tool.common.net

import android.content.Context
import android.net.ConnectivityManager
import com.tool.common.entity.BaseBatchBean2
import com.tool.common.entity.BaseBatchBean3
import com.tool.common.entity.BaseModel
import com.tool.common.util.optional.Action1
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * 描述:网络辅助工具
 */
class NetUtils {
    companion object{
        /**
         * zip emits only once every source has emitted; if a source completes without a value,
         * action is never called. The returned Disposable cancels all sources.
         */
        fun <T1:BaseModel,T2:BaseModel> httpPostBatch2(observable1: Observable<Response<T1>>?,observable2: Observable<Response<T2>>?, action: Action1<BaseBatchBean2<T1, T2>>): Disposable {
                return Observable
                    .zip(
                        observable1?.subscribeOn(Schedulers.io()),
                        observable2?.subscribeOn(Schedulers.io()),
                        { t1, t2-> combineBatch2(t1,t2) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { errorBatch2 { it } }
                    .doOnNext { callBatch2(action, it) }
                    .subscribe()
            }
        private fun <T1:BaseModel,T2:BaseModel> combineBatch2(t1:Response<T1>, t2:Response<T2>): BaseBatchBean2<T1, T2> {
            return BaseBatchBean2(t1, t2)
        }

        private fun <T1:BaseModel,T2:BaseModel> errorBatch2(it:()->Throwable):BaseBatchBean2<T1, T2>{
            return it.invoke().eResponseBatch2()
        }

        private fun <T1:BaseModel,T2:BaseModel> callBatch2(action: Action1<BaseBatchBean2<T1, T2>>?, bean:BaseBatchBean2<T1, T2>){
            action?.call(bean)
        }
        /**
         * Same flow as httpPostBatch2 with a third source; all three must emit before the callback
         * runs.
         */
        fun <T1:BaseModel,T2:BaseModel,T3:BaseModel> httpPostBatch3(observable1: Observable<Response<T1>>?,observable2: Observable<Response<T2>>?,observable3: Observable<Response<T3>>?, action: Action1<BaseBatchBean3<T1, T2,T3>>): Disposable {
            return Observable
                .zip(
                    observable1?.subscribeOn(Schedulers.io()),
                    observable2?.subscribeOn(Schedulers.io()),
                    observable3?.subscribeOn(Schedulers.io()),
                    { t1, t2, t3-> combineBatch3(t1,t2,t3) })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { errorBatch3 { it } }
                .doOnNext { callBatch3(action, it) }
                .subscribe()
        }
        private fun <T1:BaseModel,T2:BaseModel,T3:BaseModel> combineBatch3(t1:Response<T1>, t2:Response<T2>,t3: Response<T3>): BaseBatchBean3<T1, T2, T3> {
            return BaseBatchBean3(t1, t2,t3)
        }

        private fun <T1:BaseModel,T2:BaseModel,T3:BaseModel> errorBatch3(it:()->Throwable):BaseBatchBean3<T1, T2, T3>{
            return it.invoke().eResponseBatch3()
        }

        private fun <T1:BaseModel,T2:BaseModel,T3:BaseModel> callBatch3(action: Action1<BaseBatchBean3<T1, T2, T3>>?, bean:BaseBatchBean3<T1, T2, T3>){
            action?.call(bean)
        }

        /**
         * Returns false for a null context or when no active network exists; otherwise reports
         * isAvailable of the active network.
         */
        fun isNetworkConnected(context: Context?): Boolean {
            if (context != null) {
                val mConnectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mNetworkInfo = mConnectivityManager.activeNetworkInfo
                if (mNetworkInfo != null) {
                    return mNetworkInfo.isAvailable
                }
            }
            return false
        }
    }
}
