/*
 * Declares a view model with nothing beyond what BaseViewModel provides.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application

import com.tool.common.base.BaseViewModel

class MyDynamicViewModel(application: Application) : BaseViewModel(application)
