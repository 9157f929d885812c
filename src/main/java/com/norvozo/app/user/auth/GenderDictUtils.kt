/*
 * Fetches the gender dictionary from the user API and keeps it in one shared list. loadGenderList
 * returns nothing, and callers read genderList once the response stream has filled it.
 */
package com.norvozo.app.user.auth

import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.user.entity.GenderData
import com.norvozo.app.user.entity.GenderDictResult
import io.reactivex.functions.Consumer
import retrofit2.Response

object GenderDictUtils {
    val genderList: ArrayList<GenderData> by lazy {
        ArrayList<GenderData>()
    }

    // Requests the gender dictionary only while the cached list is still empty
    fun loadGenderList() {
        if (genderList.isNotEmpty()) return
        UserNetApi.getGenderDict().transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext(Consumer<Response<GenderDictResult>> { response ->
                if (response.body()?.code == 200) {
                    // Entries are added only when the body's code is 200. Any other reply leaves
                    // the list empty, so a later call requests again.
                    response.body()?.data?.gender?.apply {
                        for (gender in this) {
                            genderList.add(gender)
                        }
                    }
                }
            })
            .subscribe()
    }
}
