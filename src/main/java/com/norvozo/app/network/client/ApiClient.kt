package com.norvozo.app.network.client

import com.tool.common.net.RetrofitClient

/**
 * Makes the Retrofit services of the signed calls (app.user.UserNetApi) for a base URL; the
 * Retrofit instances are RetrofitClient's, one per host.
 */
object ApiClient {

    @JvmStatic
    fun <T> createService(service: Class<T>, baseUrl: String): T =
        RetrofitClient.getService(service, baseUrl)
}
