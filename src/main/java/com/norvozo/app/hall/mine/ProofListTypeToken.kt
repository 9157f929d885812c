/*
 * Captures List<ProofData> as a runtime type so Gson can deserialize it.
 */
package com.norvozo.app.hall.mine

import com.google.gson.reflect.TypeToken
import com.tool.common.entity.ProofData

internal class ProofListTypeToken : TypeToken<List<ProofData>>()
