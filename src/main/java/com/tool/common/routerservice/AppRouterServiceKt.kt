/*
 * Top-level shortcut to AppRouterService.getAppRouterService(), exposed to Java as
 * AppRouterServiceKt.
 */
@file:JvmName("AppRouterServiceKt")

package com.tool.common.routerservice

fun getAppRouterService() = AppRouterService.getAppRouterService()
