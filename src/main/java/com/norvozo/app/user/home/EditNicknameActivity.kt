/*
 * Lets the user edit a nickname passed in through the "nick_name_source" extra and saves it to the
 * server. A text watcher caps input at ten characters and shows the clear button only when there
 * is text. On save, an unchanged name just closes the screen, while a successful request returns
 * the new name to the caller under "nick_name_update" with RESULT_OK.
 */
package com.norvozo.app.user.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.norvozo.app.R
import com.norvozo.app.base.BaseActivity
import com.tool.common.util.TextWatcherAdapter
import com.norvozo.app.user.UserNetApi
import com.norvozo.app.utils.KeyboardUtils2
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils

/**
 * 编辑昵称
 */
class EditNicknameActivity : BaseActivity() {
    private val textWatcher = NicknameTextWatcher()
    private var originalNickname = ""

    private val ivBack: ImageView by lazy { findViewById(R.id.ivBack) }
    private val tvSave: TextView by lazy { findViewById(R.id.tvSave) }
    private val edit: EditText by lazy { findViewById(R.id.edit) }
    private val ivClose: ImageView by lazy { findViewById(R.id.ivClose) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit_nickname)
        ivBack.setOnClickListener { finish() }
        tvSave.setOnClickListener { saveNickname(it) }
        // The watcher is attached before the initial setText, so the clear button's visibility is
        // also set for the prefilled name.
        edit.addTextChangedListener(textWatcher)
        originalNickname = intent?.getStringExtra("nick_name_source") ?: ""
        edit.setText(originalNickname)
        ivClose.setOnClickListener { edit.setText("") }
    }

    override fun onDestroy() {
        super.onDestroy()
        edit.removeTextChangedListener(textWatcher)
    }

    /**
     * Every exit passes through here, including back, an unchanged save and a successful save, so
     * the keyboard is hidden first.
     */
    override fun finish() {
        KeyboardUtils2.hideKeyboard(this, edit)
        super.finish()
    }

    private fun saveNickname(it: View) {
        if (ClickUtils.isFastClick(it)) {
            return
        }
        val nickname = edit.text?.toString()
        if (nickname.isNullOrEmpty()) {
            ToastUtils2.show("请输入昵称")
            return
        }
        // Comparing against the prefilled value skips the request when nothing changed.
        if (nickname == originalNickname) {
            finish()
            return
        }
        // onErrorReturn turns a stream failure into a response item, so failures also reach
        // doOnNext and its toast instead of ending the stream with an error. Only body code 1
        // counts as success.
        UserNetApi.updateUserInfo(nickname = nickname).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.body()?.code == 1) {
                    ToastUtils2.show("保存成功")
                    val intent = Intent()
                    intent.putExtra("nick_name_update", nickname)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    ToastUtils2.show(it.body()?.msg ?: "保存失败")
                }
            }
            .subscribe()
    }

    private inner class NicknameTextWatcher : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            val content = s?.toString()
            ivClose.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (content.isNullOrEmpty()) {
                return
            }
            // Truncating calls setText, which re-enters this method with exactly 10 characters and
            // so stops there. For example, pasting 12 characters keeps the first 10 and puts the
            // cursor at the end.
            if (content.length > 10) {
                edit.setText(content.subSequence(0, 10))
                edit.setSelection(10)
                ToastUtils2.show("最多可输入10个字符")
            }
        }
    }
}
