package com.tool.common.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tool.common.R
import com.tool.common.util.DialogUtils
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

/**
 * Base of the sheets that come up from the bottom of the screen: the layout of
 * [getLayoutResId], as wide as the screen and [getWindowHeight] high, set up in
 * [onAfterViewCreated].
 */
abstract class BaseBottomDialogFragment : DialogFragment() {

    lateinit var mActivity: FragmentActivity

    private var miniLoading: MiniLoadingDialog? = null

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * The height of the sheet in pixels; by default as high as its content.
     */
    protected open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Runs once the view exists, to set it up.
     */
    protected open fun onAfterViewCreated() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onAfterViewCreated()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight())
            setGravity(Gravity.BOTTOM)
        }
    }

    fun showLoading() {
        val dialog = miniLoading ?: MiniLoadingDialog(mActivity, R.style.LoadingDialog, "数据加载中...").apply {
            setCancelable(true)
            miniLoading = this
        }
        DialogUtils.safeShow(dialog)
    }

    fun cancelLoading() {
        DialogUtils.safeDismiss(miniLoading)
    }
}
