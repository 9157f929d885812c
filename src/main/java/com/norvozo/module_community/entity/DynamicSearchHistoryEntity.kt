/*
 * Serializable wrapper around a mutable list of search words.
 */
package com.norvozo.module_community.entity

import java.io.Serializable

class DynamicSearchHistoryEntity(var searchWords:MutableList<String>) : Serializable
