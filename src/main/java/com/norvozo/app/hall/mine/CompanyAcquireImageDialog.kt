/*
 * Shows a bottom-anchored sheet with two choice rows, a cancel row and an optional row of up to
 * four preset avatars. Tapping choice row one or two sends 1 or 2 to the click action, and tapping
 * an avatar sends its list entry to the avatar action. Every tap, cancel included, closes the
 * dialog. The view binding is inflated and set as content during construction, so setters may be
 * called right after the constructor. The avatar row stays as laid out until setDefaultAvatar
 * fills or hides it.
 */
package com.norvozo.app.hall.mine

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogCompanyAcquireImageBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.dict.entity.DictDefaultContactAvatar
import com.tool.common.dict.entity.DictDefaultContactAvatarList
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.DialogUtils
import com.tool.common.util.optional.Action1

class CompanyAcquireImageDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    private var clickAction: Action1<Int>? = null
    private var avatarClickAction: Action1<DictDefaultContactAvatar>? = null

    /**
     * The first access inflates the layout and installs it as the dialog content. That first
     * access happens in init through initView, so every later binding use finds the content
     * already set.
     */
    private val binding by lazy {
        DialogCompanyAcquireImageBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        binding.tvItem1.setOnClickListener { onItem1Click(it) }
        binding.tvItem2.setOnClickListener { onItem2Click(it) }
        binding.tvItemCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onItem1Click(view: View?) {
        // The action runs before the dismiss. A null action still closes the dialog.
        clickAction?.call(1)
        DialogUtils.safeDismiss(this)
    }

    private fun onItem2Click(view: View?) {
        clickAction?.call(2)
        DialogUtils.safeDismiss(this)
    }

    private fun onCancelClick(view: View?) {
        DialogUtils.safeDismiss(this)
    }

    /**
     * The index is fixed per slot. setDefaultAvatar attaches this listener only when the list has
     * more than that index, so the captured list is long enough for it.
     */
    private fun onAvatar1Click(list: List<DictDefaultContactAvatar>, view: View?) {
        avatarClickAction?.call(list[0])
        DialogUtils.safeDismiss(this)
    }

    private fun onAvatar2Click(list: List<DictDefaultContactAvatar>, view: View?) {
        avatarClickAction?.call(list[1])
        DialogUtils.safeDismiss(this)
    }

    private fun onAvatar3Click(list: List<DictDefaultContactAvatar>, view: View?) {
        avatarClickAction?.call(list[2])
        DialogUtils.safeDismiss(this)
    }

    private fun onAvatar4Click(list: List<DictDefaultContactAvatar>, view: View?) {
        avatarClickAction?.call(list[3])
        DialogUtils.safeDismiss(this)
    }

    fun setAvatarClickAction(action: Action1<DictDefaultContactAvatar>?) {
        avatarClickAction = action
    }

    fun setClickAction(action: Action1<Int>?) {
        clickAction = action
    }

    /**
     * Every label not passed falls back to its Chinese default.
     */
    fun setText(item1: String = "拍照", item2: String = "从相册中选择", cancelText: String = "取消") {
        binding.tvItem1.text = item1
        binding.tvItem2.text = item2
        binding.tvItemCancel.text = cancelText
    }

    /**
     * Stretches the window to full width and pins it to the bottom edge. If the window or its
     * attributes are null, the method leaves them unchanged.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        val window = this.window ?: return
        val params = window.attributes ?: return
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
    }

    /**
     * A null avatar argument or an empty list hides the whole row and returns. For example, take
     * two entries where the second's file_id equals currFileId. Slots one and two show, only slot
     * two's highlight is visible, and slots three and four stay gone. Entries beyond the fourth
     * are ignored.
     */
    fun setDefaultAvatar(avatar: DictDefaultContactAvatarList?, currFileId: String?) {
        val list = avatar?.list
        binding.llAvatarList.isGone = list.isNullOrEmpty()
        if (list.isNullOrEmpty()) {
            return
        }
        // All four slots are hidden first. Without this, calling again with a shorter list would
        // leave slots from the earlier call showing.
        binding.llAvatar1.isGone = true
        binding.llAvatar2.isGone = true
        binding.llAvatar3.isGone = true
        binding.llAvatar4.isGone = true
        if (list.isNotEmpty()) {
            binding.llAvatar1.isGone = false
            // isInvisible hides the highlight but keeps its space. A null file_id matches a null
            // currFileId, so that entry gets highlighted.
            binding.ivAvatar1Bg.isInvisible = list[0].file_id != currFileId
            binding.llAvatar1.setOnClickListener { onAvatar1Click(list, it) }
            // A null URL is passed as an empty string. The image loads at 60 by 60 dp with the
            // default user drawable.
            LoadPicUtils.loadPortraitWithDp(binding.ivAvatar1,
                    list[0].file_url ?: "",
                    60f,
                    60f,
                    R.drawable.gp_user_default)
        }
        if (list.size > 1) {
            binding.llAvatar2.isGone = false
            binding.ivAvatar2Bg.isInvisible = list[1].file_id != currFileId
            binding.llAvatar2.setOnClickListener { onAvatar2Click(list, it) }
            LoadPicUtils.loadPortraitWithDp(binding.ivAvatar2,
                    list[1].file_url ?: "",
                    60f,
                    60f,
                    R.drawable.gp_user_default)
        }
        if (list.size > 2) {
            binding.llAvatar3.isGone = false
            binding.ivAvatar3Bg.isInvisible = list[2].file_id != currFileId
            binding.llAvatar3.setOnClickListener { onAvatar3Click(list, it) }
            LoadPicUtils.loadPortraitWithDp(binding.ivAvatar3,
                    list[2].file_url ?: "",
                    60f,
                    60f,
                    R.drawable.gp_user_default)
        }
        if (list.size > 3) {
            binding.llAvatar4.isGone = false
            binding.ivAvatar4Bg.isInvisible = list[3].file_id != currFileId
            binding.llAvatar4.setOnClickListener { onAvatar4Click(list, it) }
            LoadPicUtils.loadPortraitWithDp(binding.ivAvatar4,
                    list[3].file_url ?: "",
                    60f,
                    60f,
                    R.drawable.gp_user_default)
        }
    }
}
