/*
 * Declares no fields, so its payload exposes nothing beyond serializability.
 */
package com.tool.common.entity.result

import java.io.Serializable

class ClockInDestinationData : Serializable
