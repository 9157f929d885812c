/*
 * Lets the user search a local education dictionary of majors, major categories, study levels or
 * subject categories, and returns the picked or typed entry to the caller as the activity result.
 * Intent extras fix the search type and the parent models used to filter. A list for that type is
 * loaded once in onCreate. After that, text changes are debounced into search(), which queries
 * EduBaseDao and passes the list to showResults to decide between the list and the empty
 * placeholder. Picking a row, or confirming the typed text, goes through finishWithResult, which
 * stores the entry under a key chosen by the search type.
 */
package com.tool.common.dict.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.ui_base_module.view.placeholder.layout.GPPlaceHolderManager
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.OnClickNoFastListener
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tool.common.base.BaseActivity
import com.tool.common.databinding.ActivityEduBaseSearchBinding
import com.tool.common.db.EduBaseDao
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.MajorModel
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.xuexiang.xui.utils.KeyboardUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 学历字典搜索
 */
class EduBaseSearchActivity : BaseActivity() {
    /**
     * SEARCH_TYPE carries one of the TYPE_ codes, EDUCATION and the other model keys carry the
     * parent filters, and the SEARCH_RESULT_ keys name the extra that holds the returned
     * MajorModel.
     */
    companion object {

        const val TYPE_SCHOOL = 1
        const val TYPE_MAJOR = 2
        const val TYPE_COMPANY = 3
        const val TYPE_MAJOR_CATEGORY = 4
        const val TYPE_EDU_LEVEL = 5
        const val TYPE_SUBJECT_CATEGORY = 6

        const val SEARCH_RESULT_MAJOR = "search_result_major"
        const val SEARCH_RESULT_MAJOR_CATEGORY = "search_result_major_category"
        const val SEARCH_RESULT_EDU_LEVEL = "search_result_edu_level"
        const val SEARCH_RESULT_SUBJECT_CATEGORY = "search_result_subject_category"

        const val TITLE_CONTENT = "title_content"
        const val SEARCH_TYPE = "search_type"
        const val EDUCATION = "education"
        const val EDUCATION_LEVEL = "education_level"
        const val SUBJECT_CATEGORY = "subject_category"
        const val MAJOR_CATEGORY = "major_category"
        const val IS_SHOW_RIGHT_CONFIRM_BUTTON = "is_show_right_confirm_button"
    }

    /**
     * Reading this the first time inflates the layout and also calls setContentView, so whichever
     * code touches binding first attaches the view.
     */
    private val binding by lazy { ActivityEduBaseSearchBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private var showConfirmButton = true
    /**
     * Stays 0 when the extra is missing, and 0 matches no branch in loadInitialData, search or
     * finishWithResult.
     */
    private var searchType = 0
    private var educationModel: DictModel? = null
    private var educationLevelModel: MajorModel? = null
    private var subjectCategoryModel: MajorModel? = null
    private var majorCategoryModel: MajorModel? = null
    private var titleContent: String? = null

    /**
     * Runs on every edit with no delay, so the clear icon and the confirm button follow the text
     * at once. It also clears the list as soon as the field is empty, without waiting for the
     * debounced search.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.ivClear.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.tvRight.setEnabled(s?.isNotEmpty() == true)

            if (searchType == TYPE_COMPANY) {
                binding.tvRight.setEnabled(s?.isNotEmpty() == true)
            }

            if (s == null || s.isEmpty()) {
                adapter.setNewInstance(null)
                renderEmpty(false)
            }
        }
    }

    private val adapter by lazy { SchoolMajorSearchAdapter(null) }

    private val disposables = CompositeDisposable()
    private var textSubscription: Disposable? = null

    private var placeHolderManager: GPPlaceHolderManager? = null

    /**
     * The isFinishing checks stop setup when initParams or loadInitialData has already closed the
     * screen for a missing model, so no debounced subscription is made in that case.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        if (isFinishing) return
        binding.run {
            ivBack.setOnClickListener { onBackClick(it) }

            editText.setPadding(0, 0, 0, 0)
            editText.addTextChangedListener(textWatcher)
            editText.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
            ivClear.setOnClickListener { onClearClick(it) }
            tvRight.setOnClickListener { onConfirmClick(it) }

            tvRight.setEnabled(false)
            if (showConfirmButton) {
                tvRight.visible()
            } else {
                tvRight.gone()
            }

            // For TYPE_SCHOOL the empty scene gets a button that submits the typed text as a new
            // entry; other types get a plain empty scene.
            placeHolderManager = GPPlaceHolderManager(this@EduBaseSearchActivity, recyclerView)
            placeHolderManager?.run {
                emptyLayout?.run {
                    val bean = EmptyBean().apply {
                        imageResId = com.tool.common.R.mipmap.common_icon_search_empty
                        if (searchType == TYPE_SCHOOL) {
                            type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT_WITH_CLICK_BUTTON
                            title = "暂未找到院校信息\n点击确认仍使用本名称录入"
                            clickButtonText = "确认"
                        } else {
                            type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                            title = "暂未找到相关信息"
                        }
                    }
                    setEmptyBean(bean)?.setOnClickListener(object : OnClickNoFastListener() {
                        override fun onNoFastClick(v: View?) {
                            submitTypedText()
                        }
                    })
                }
            }


            recyclerView.setLayoutManager(XLinearLayoutManager(this@EduBaseSearchActivity))
            recyclerView.setAdapter(adapter)
            // Rows return the tapped item. The adapter's extra confirm action and the empty-scene
            // button both return the typed text instead.
            adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
            adapter.setClickExtraConfirmAction { onExtraConfirm() }
            loadInitialData()
        }

        if (isFinishing) return
        // RxBinding's textChanges emits the current text on subscribe, so search("") runs once
        // after 200 ms, and then once per pause of 200 ms in typing.
        textSubscription = RxTextView.textChanges(binding.editText)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onTextChanged(it) }
                .subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.editText.removeTextChangedListener(textWatcher)
        textSubscription?.dispose()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        binding.editText.requestFocus()
        KeyboardUtils.showSoftInput(binding.editText)
    }

    override fun finish() {
        // Closing the keyboard here covers every exit path. It also inflates the binding if finish
        // runs from initParams before onCreate has touched it.
        KeyboardUtils.forceCloseKeyboard(binding.editText)
        super.finish()
    }

    private fun initParams() {
        searchType = intent?.getIntExtra(SEARCH_TYPE, 0) ?: 0
        titleContent = intent.getStringExtra(TITLE_CONTENT)
        showConfirmButton = intent.getBooleanExtra(IS_SHOW_RIGHT_CONFIRM_BUTTON, true)

        // A missing or wrongly typed education extra closes the screen. The non-null assertions on
        // educationModel later rely on this.
        educationModel = intent?.getSerializableExtra(EDUCATION) as? DictModel
        if (educationModel == null) {
            ToastUtils.show("没有选择学历")
            finish()
        }
        educationLevelModel = intent?.getSerializableExtra(EDUCATION_LEVEL) as? MajorModel
        subjectCategoryModel = intent?.getSerializableExtra(SUBJECT_CATEGORY) as? MajorModel
        majorCategoryModel = intent?.getSerializableExtra(MAJOR_CATEGORY) as? MajorModel
    }

    /**
     * Loads the full list for the type with an empty query. TYPE_MAJOR_CATEGORY and
     * TYPE_SUBJECT_CATEGORY close the screen with a toast when their parent model is missing,
     * which is what makes the later non-null assertions hold for those types.
     */
    private fun loadInitialData() {
        when (searchType) {
            TYPE_MAJOR -> {
                binding.tvTitle.text = titleContent ?: "专业名称"
                EduBaseDao.getInstance().getMajorList(educationModel!!.value, "", educationLevelModel?.id ?: 0,
                        subjectCategoryModel?.id ?: 0, majorCategoryModel?.id ?: 0, 1000)
                        .run { showResults(this, null) }
            }
            TYPE_MAJOR_CATEGORY -> {
                if (subjectCategoryModel == null) {
                    ToastUtils.show("请选择学科门类")
                    finish()
                    return
                }
                binding.tvTitle.text = titleContent ?: "专业分类"
                EduBaseDao.getInstance().getList(subjectCategoryModel!!.id, "", 1000)
                        .run { showResults(this, null) }
            }
            TYPE_EDU_LEVEL -> {
                binding.tvTitle.text = titleContent ?: "学习层次"
                // setText("") fires textWatcher, which clears the adapter and hides the
                // placeholder before the new list is set on the next lines.
                binding.editText.setText("")
                EduBaseDao.getInstance().getList(educationModel!!.value, "", 1, 1000)
                        .run { showResults(this, null) }
            }
            TYPE_SUBJECT_CATEGORY -> {
                if (educationLevelModel == null) {
                    ToastUtils.show("请选择学习层次")
                    finish()
                    return
                }
                binding.tvTitle.text = titleContent ?: "学科门类"
                binding.editText.setText("")
                EduBaseDao.getInstance().getList(educationLevelModel!!.id, "", 1000)
                        .run { showResults(this, null) }
            }
            else -> {
            }
        }
    }

    /**
     * true clears the list and shows the empty scene; false only hides the placeholder and leaves
     * the list's content as it is.
     */
    fun renderEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            adapter.setNewInstance(null)
            placeHolderManager?.showEmptyScene()
        } else {
            placeHolderManager?.dismiss()
        }
    }

    private fun onBackClick(view: View) = finish()

    private fun onClearClick(view: View) {
        binding.editText.setText("")
    }

    private fun onConfirmClick(view: View) {
        submitTypedText()
    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the activity's own adapter by position, ignoring the adapter passed in by the
        // callback.
        finishWithResult(adapter.getItem(position))
    }

    private fun onExtraConfirm() {
        submitTypedText()
    }

    private fun onTextChanged(text: CharSequence) {
        search(text.toString())
    }

    /**
     * The IME search key queries at once and skips the debounce. Returning true consumes the
     * action, while other actions fall through to default handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                search(binding.editText.text?.toString())
                return true
            }
        }
        return false
    }

    /**
     * The returned model has only its trimmed label set, with no id, so the caller gets free text
     * it must tell apart from dictionary rows.
     */
    private fun submitTypedText() {
        val bean = MajorModel().apply {
            this.label = binding.editText.text?.toString()?.trim()
        }
        finishWithResult(bean)
    }

    /**
     * Three cases. A non-empty result replaces the list. An empty result for a real query such as
     * "abc" shows the empty scene. An empty result for a null or blank query hides the placeholder
     * and shows the empty list, so the initial load never shows "not found".
     */
    private fun showResults(models: List<MajorModel>, input: String? = null) {
        if (LList.getCount(models) > 0) {
            adapter.setList(models)
            renderEmpty(false)
        } else {
            if (!TextUtils.isEmpty(input)) {
                renderEmpty(true)
            } else {
                renderEmpty(false)
                adapter.setList(models)
            }
        }
    }

    /**
     * Only the four dictionary types query anything; for TYPE_SCHOOL, TYPE_COMPANY or 0 the list
     * is left as it is.
     */
    private fun search(input: String?) {
        when (searchType) {
            TYPE_MAJOR -> {
                EduBaseDao.getInstance().getMajorList(educationModel!!.value, input, educationLevelModel?.id
                        ?: 0,
                        subjectCategoryModel?.id ?: 0, majorCategoryModel?.id ?: 0, 1000)
                        .run { showResults(this, input) }
            }
            TYPE_SUBJECT_CATEGORY -> {
                EduBaseDao.getInstance().getList(educationLevelModel!!.id, input, 1000)
                        .run { showResults(this, input) }
            }
            TYPE_EDU_LEVEL -> {
                EduBaseDao.getInstance().getList(educationModel!!.value, input, 1, 1000)
                        .run { showResults(this, input) }
            }
            TYPE_MAJOR_CATEGORY -> {
                EduBaseDao.getInstance().getList(subjectCategoryModel!!.id, input, 1000)
                        .run { showResults(this, input) }
            }
        }
    }

    private fun finishWithResult(bean: MajorModel?) {
        KeyboardUtils.forceCloseKeyboard(binding.editText)

        // For example, searchType 5 stores the bean under SEARCH_RESULT_EDU_LEVEL. Types without
        // their own key fall to the else branch.
        val key = when (searchType) {
            TYPE_MAJOR -> SEARCH_RESULT_MAJOR
            TYPE_MAJOR_CATEGORY -> SEARCH_RESULT_MAJOR_CATEGORY
            TYPE_EDU_LEVEL -> SEARCH_RESULT_EDU_LEVEL
            TYPE_SUBJECT_CATEGORY -> SEARCH_RESULT_SUBJECT_CATEGORY
            else -> ""
        }
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(key, bean) })
        finish()
    }

}
