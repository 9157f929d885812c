/*
 * Declares one package-level mutable group string, shared process-wide and null at start.
 */
package com.norvozo.module_community.entity.param

var group: String? = null
