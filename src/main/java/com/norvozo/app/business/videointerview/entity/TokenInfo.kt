/*
 * Data class carrying one token string, which may be null.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

/**
 * Callers must handle a null token before using it.
 */
data class TokenInfo(var token: String?) : ProguardKeep
