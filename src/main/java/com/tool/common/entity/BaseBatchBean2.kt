/*
 * Keeps two Retrofit responses, each with its own body type, together as one value.
 */
package com.tool.common.entity

import java.io.Serializable
import retrofit2.Response

class BaseBatchBean2<T1, T2>(var response1: Response<T1>, var response2: Response<T2>) :
    Serializable {
}
