/*
 * Keeps three Retrofit responses, each with its own body type, together as one value.
 */
package com.tool.common.entity

import java.io.Serializable
import retrofit2.Response

class BaseBatchBean3<T1, T2, T3>(
    var response1: Response<T1>,
    var response2: Response<T2>,
    var response3: Response<T3>
) :
    Serializable {
}
