package com.tool.common.net

import java.util.concurrent.ConcurrentHashMap
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes the Retrofit services of the app, one Retrofit per base address, all on the shared
 * OkHttp client (see [OkHttpClientManager], which adds [NetInterceptor]). Calls answer with
 * RxJava observables and Gson-read bodies.
 */
object RetrofitClient {

    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    private fun retrofit(baseUrl: String): Retrofit = retrofits.getOrPut(baseUrl) {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClientManager.getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * The service of the given interface on the base address (the app's server by default).
     */
    @JvmStatic
    @JvmOverloads
    fun <T> getService(service: Class<T>, baseUrl: String = Domain.HOST_URL): T =
        retrofit(baseUrl).create(service)

    /**
     * The common library's own calls ([NetApiService]).
     */
    @JvmStatic
    @JvmOverloads
    fun getNetService(baseUrl: String = Domain.HOST_URL): NetApiService =
        getService(NetApiService::class.java, baseUrl)
}
