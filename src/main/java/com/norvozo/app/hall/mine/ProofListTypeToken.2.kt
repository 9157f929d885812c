package com.norvozo.app.hall.mine

import com.google.gson.reflect.TypeToken
import com.tool.common.entity.ProofData

/**
 * The subclass keeps the generic type List<ProofData?> for Gson at runtime.
 */
internal class ProofListTypeToken : TypeToken<List<ProofData?>?>()
