/*
 * Declares an empty class LiveEntity with no fields or behavior.
 */
package com.tool.common.live.entity

class LiveEntity
