/*
 * Lets the user edit a company's annotation labels on a draggable flow layout. Labels passed in
 * through the router fill the layout at start. Adding, deleting and reordering each send a request
 * through the view model, and the LiveData observers change the layout only when a result comes
 * back. Deleting takes several steps: the layout's own delete is intercepted, a usage check runs,
 * a confirm dialog shows, and only the confirmed delete removes the tag and posts an EventBus
 * message carrying apply_id. initialize fills the layout before it wires the listeners and
 * observers.
 */
package com.norvozo.module_talent.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_talent.R
import com.norvozo.module_talent.databinding.ActivitySetAnnotationLabelBinding
import com.norvozo.module_talent.dialog.AddCommentDialog
import com.norvozo.module_talent.viewmodel.SetAnnotationLabelViewModel
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.AddCompanyLabelParam
import com.tool.common.entity.CheckCompanyLabelParam
import com.tool.common.entity.DelCompanyLabelParam
import com.tool.common.entity.SortCompanyLabelParam
import com.tool.common.event.EventMessage
import com.tool.common.ui.widget.dragflow.DragHandler
import com.tool.common.ui.widget.dragflow.bean.TagInfo
import com.tool.common.ui.widget.dragflow.listener.OnTagClickListener
import com.tool.common.ui.widget.labelFlow.Label
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import org.greenrobot.eventbus.EventBus

@Route(path = "/SetAnnotationLabelActivity/service")
class SetAnnotationLabelActivity : BaseMVVMActivity<SetAnnotationLabelViewModel>() {
    /**
     * apply_id is only passed along, in the delete request and in the event posted after a delete.
     */
    @JvmField
    @Autowired(name = "apply_id")
    var apply_id: String? = null

    /**
     * company_id goes into every add, check, delete and sort request.
     */
    @JvmField
    @Autowired(name = "company_id")
    var company_id: String? = null

    /**
     * When list is null, the layout's tags are set to null.
     */
    @JvmField
    @Autowired(name = "labList")
    var list: ArrayList<Label>? = null
    /**
     * Tag ids captured at drag start and compared at drag end, so that no sort request is sent
     * when the order did not change.
     */
    private var tagIdsBeforeDrag: List<String>? = null

    /**
     * The first access inflates the layout and calls setContentView, so the view is attached on
     * the first use of binding, which is setupDragFlow called from initialize.
     */
    private val binding: ActivitySetAnnotationLabelBinding by lazy {
        ActivitySetAnnotationLabelBinding.inflate(layoutInflater)
            .also { setContentView(it.root)
        }
    }

    /**
     * 初始化拖拽流布局
     */
    private fun setupDragFlow() {
        // Initial labels become tags of type 0, and each tag's selected state comes from its
        // label's checked flag.
        binding.dragFlowLayout.tags = list?.let { addTags(it, 0) }
        binding.dragFlowLayout.enableDragAndDrop()
        binding.dragFlowLayout.setIsEdit(true)
        //更新标签列表显示状态
        refreshTipVisibility()
    }

    /**
     * 设置页面事件监听
     */
    private fun bindListeners() {
        binding.commonTitleView.setLeftIconClickAction(object : Action1<View> {
            override fun call(t: View?) {
                onBackPressed()
            }
        })
        binding.tvAddLabel.setOnClickListener {
            // The cap is checked against the tags the layout currently holds; at 150 or more, a
            // toast shows and no dialog opens.
            if (LList.getCount(binding.dragFlowLayout.tagInfos) >= 150) {
                ToastUtils.show("已达到批注可选项上限150个，无法继续添加")
                return@setOnClickListener
            }
            showAddCommentDialog()
        }

        binding.dragFlowLayout.setOnTagClickListener(object : OnTagClickListener {
            override fun onTagClick(tagInfo: TagInfo) {
                //标签点击
            }

            // Returning true keeps the layout from removing the tag itself. Removal waits for the
            // usage check, the confirm dialog and the delete response observed in
            // observeViewModel.
            override fun onInterceptDeleteTag(tagInfo: TagInfo): Boolean {
                var paramModel = CheckCompanyLabelParam().apply {
                    comment_code = tagInfo.tagId
                    company_id = this@SetAnnotationLabelActivity.company_id
                }
                mViewModel?.checkCompanyLabelIsUsed(paramModel, tagInfo)
                return true
            }

            override fun onTagDelete(tagInfo: TagInfo) {
            }
        })

        binding.dragFlowLayout.setOnDragEventListener(object : DragHandler.DragEventListener {
            override fun onDragStart() {
                // Snapshot of the tag ids in display order, taken before the drag moves anything.
                val tagNameList = binding.dragFlowLayout.tagInfos.map { it.tagId }
                tagIdsBeforeDrag = tagNameList
            }

            override fun onDragEnd() {
                val tagNameList = binding.dragFlowLayout.tagInfos.map { it.tagId }
                // An empty layout sends no sort.
                if (LList.getCount(tagNameList) == 0) return

                //顺序未变更则不调接口
                if (LList.getCount(tagIdsBeforeDrag) > 0 && tagIdsBeforeDrag == tagNameList) {
                    // List equality compares element by element, so the same ids in the same order
                    // mean nothing moved. A missing or empty snapshot falls through and the sort
                    // is sent.
                    return
                }
                var param = SortCompanyLabelParam().apply {
                    company_id = this@SetAnnotationLabelActivity.company_id
                    // order is the full id list in its new display order: dragging the third of
                    // ids a, b, c to the front sends c, a, b.
                    order = tagNameList
                }
                mViewModel?.sortCompanyLabel(param)
            }
        })
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * The back key goes to onBackPressed, which only finishes the activity; other keys get the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 订阅 ViewModel 可观察字段
     */
    private fun observeViewModel() {
        mViewModel?.addCompanyLabelLiveData?.observe(this, Observer { tagInfo ->
            tagInfo?.let {
                // Added tags get type 0 like the initial ones. Visibility is refreshed because the
                // first tag added to an empty list must make the layout show.
                tagInfo.type = 0
                binding.dragFlowLayout.addTag(it, true)
                refreshTipVisibility()
            }
        })
        mViewModel?.checkCompanyLabelLiveData?.observe(this, Observer { model ->
            model?.let {
                // The check result carries the tagInfo it ran for and is_used, which picks the
                // dialog text and is sent back in the delete request.
                showDeleteConfirm(model.tagInfo, model.is_used)
            }
        })
        mViewModel?.delCompanyLabelLiveData?.observe(this, Observer { model ->
            model?.let {
                // The tag leaves the layout only after the delete response arrives.
                binding.dragFlowLayout.deleteTag(model.tagInfo)
                //同步本地标签列表展示
                refreshTipVisibility()
                // Posts event code 10001 with apply_id and the list returned by the delete
                // response.
                EventBus.getDefault()
                    .post(EventMessage(10001, apply_id, model.list))
            }
        })
    }

    /**
     * 刷新标签列表显示状态
     */
    private fun refreshTipVisibility() {
        // The tip and the layout show together when at least one tag exists and hide together once
        // the last tag is deleted.
        if (LList.getCount(binding.dragFlowLayout.tagInfos) > 0) {
            binding.tvTip.visibility = View.VISIBLE
            binding.dragFlowLayout.visibility = View.VISIBLE
        } else {
            binding.tvTip.visibility = View.GONE
            binding.dragFlowLayout.visibility = View.GONE
        }
    }

    /**
     * 添加标签 dialog
     */
    private fun showAddCommentDialog() {
        var addCommentDialog = AddCommentDialog(
            this,
            binding.dragFlowLayout.tagInfos
        )
        // Empty input sends nothing. Otherwise an add request goes out with sort 3 and the typed
        // name, and the tag appears only when addCompanyLabelLiveData delivers it.
        addCommentDialog.confirmAction = Action1 {
            //校验当前输入
            if (TextUtils.isEmpty(it)) {
                return@Action1
            }
            //添加标签
            var paramModel = AddCompanyLabelParam().apply {
                sort = 3
                name = it
                company_id = this@SetAnnotationLabelActivity.company_id
            }
            mViewModel?.addCompanyLabel(paramModel)
        }
        addCommentDialog.show()
    }

    /**
     * 删除批注标签二次确认dlg
     */
    private fun showDeleteConfirm(tagInfo: TagInfo, isUsed: Boolean?) {
        val dialog = ConfirmDialog(this)
            .apply {
                // Only the right button sends the delete request; is_used echoes the check result.
                setRightClickAction {
                    //删除批注标签
                    var param = DelCompanyLabelParam().apply {
                        comment_code = tagInfo.tagId
                        company_id = this@SetAnnotationLabelActivity.company_id
                        is_used = isUsed
                        apply_id = this@SetAnnotationLabelActivity.apply_id
                    }
                    mViewModel?.delCompanyLabel(param, tagInfo)
                }
            }
        // The message is built from three colored pieces: the prompt, which is longer only when
        // isUsed is true (null counts as not used), then the tag name in a second color, then a
        // question mark.
        val content = RichText.compose(
            RichText.decorate(
                if (isUsed == true) {
                    "该批注已被使用，删除后相关简历的批注信息将被清空，是否确认删除"
                } else "是否确认删除"
            ).color(ContextCompat.getColor(this, R.color.color_FF333333)).asCharsequence(),
            RichText.decorate(tagInfo.tagName).color(ContextCompat.getColor(this, R.color.color_FFBA0E14)).asCharsequence(),
            RichText.decorate("?").color(ContextCompat.getColor(this, R.color.color_FF333333)).asCharsequence()
        )

        dialog.setSelfTitle("删除批注可选项")
        dialog.setContent(content)
        dialog.setBtn("取消", "确定")

        dialog.show()
    }

    /**
     * Converts labels to tags in list order and gives every tag the same type; an empty list gives
     * an empty result.
     */
    fun addTags(tagList: List<Label>, type: Int): List<TagInfo> {
        val data: MutableList<TagInfo> = ArrayList()
        val tagCount = LList.getCount(tagList)
        var tag: Label? = null
        var info: TagInfo? = null
        if (tagCount > 0) {
            for (i in 0 until tagCount) {
                tag = tagList[i]
                info = TagInfo().apply {
                    this.type = type
                    this.tagName = tag.text
                    this.tagId = tag.tag
                    this.isSelected = tag.checked == true
                }
                data.add(info)
            }
        }
        return data
    }

    /**
     * Runs view setup, then fills the layout, then wires the listeners, then the observers.
     */
    override fun initialize() {
        initView()
        setupDragFlow()
        bindListeners()
        observeViewModel()
    }

    private fun initView() {

    }
}
