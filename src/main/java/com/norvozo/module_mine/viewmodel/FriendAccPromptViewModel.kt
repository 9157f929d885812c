/*
 * Declares no members; all behaviour comes from BaseViewModel.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application

import com.tool.common.base.BaseViewModel

class FriendAccPromptViewModel(application: Application) : BaseViewModel(application) {
}
