/*
 * Lets the user pick a school, company, major or major category by typing a keyword, and returns
 * the choice to the caller as an activity result. onCreate first reads the launching intent for
 * the search type, title and confirm-button flag, then wires the views. Typing triggers searches
 * in two ways: a 200 ms debounced text stream searches without a loading indicator, and the
 * keyboard search action searches with one. Schools and companies come from network calls. Majors
 * and categories come from DAO queries run on a background executor that post back through
 * AppUtil.runOnUiThread. Every path fills the one shared adapter, and picking a row or confirming
 * free text ends in finishWithResult.
 */
package com.tool.common.dict.ui.search

import com.norvozo.util_base_module.func.Action0
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import bolts.Task
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.ui_base_module.view.placeholder.layout.GPPlaceHolderManager
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.OnClickNoFastListener
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tool.common.R
import com.tool.common.base.BaseActivity
import com.tool.common.databinding.ActivitySchoolMajorSearchBinding
import com.tool.common.db.MajorCategoryDao
import com.tool.common.db.MajorDao
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.entity.MajorResult
import com.tool.common.dict.entity.SearchCompanyResult
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.net.DictNetApi
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.AppUtil
import com.tool.common.util.TextWatcherAdapter
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.xuexiang.xui.utils.KeyboardUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import retrofit2.Response

/**
 * 院校搜索
 */
class SchoolSearchActivity : BaseActivity() {

    /**
     * Intent extra keys and search type codes. Each type code pairs with the result key
     * finishWithResult uses; for example, TYPE_MAJOR (2) returns its item under
     * SEARCH_RESULT_MAJOR.
     */
    companion object {
        /**
         * 显示右侧确认按钮
         */
        const val IS_SHOW_RIGHT_CONFIRM_BUTTON = "is_show_right_confirm_button"

        /**
         * 搜索类型
         * @see TYPE_SCHOOL
         * @see TYPE_MAJOR
         */
        const val SEARCH_TYPE = "search_type"
        // 页面标题内容
        const val TITLE_CONTENT = "title_content"

        // 搜索目的地为院校
        const val TYPE_SCHOOL = 1
        const val SEARCH_RESULT_SCHOOL = "search_result_school"

        // 搜索目的地为专业
        const val TYPE_MAJOR = 2
        const val SEARCH_RESULT_MAJOR = "search_result_major"
        // 搜索目的地为专业的父节点
        const val TYPE_MAJOR_CATEGORY = 4
        const val SEARCH_RESULT_MAJOR_CATEGORY = "search_result_major_category"

        // 学历key
        const val EDUCATION = "education"

        // 公司
        const val TYPE_COMPANY = 3
        /**
         * Company results are returned under this key, but the value is still a MajorModel, as it
         * is for every type.
         */
        const val SEARCH_RESULT_COMPANY = "search_result_company"
    }

    /**
     * The layout is inflated and set as content view on first access, so the first use of binding
     * in onCreate is what attaches the layout.
     */
    private val binding: ActivitySchoolMajorSearchBinding by lazy {
        ActivitySchoolMajorSearchBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Keeps the clear icon and the right button in step with the text. When the field empties, it
     * clears the list and dismisses the placeholder; search ignores empty keywords, so this is
     * where stale results are removed.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvRight.isEnabled = !s.isNullOrEmpty()

            // For the company type the right button, too, is enabled only while text is typed.
            if (searchType == TYPE_COMPANY) {
                binding.tvRight.isEnabled = !s.isNullOrEmpty()
            }

            if (s.isNullOrEmpty()) {
                searchAdapter.setNewInstance(null)
                renderEmpty(false)
            }
        }
    }

    private var placeHolderManager: GPPlaceHolderManager? = null

    private val adapter: SchoolMajorSearchAdapter by lazy { SchoolMajorSearchAdapter(null) }

    /**
     * Alias for the same lazily built adapter. Every result handler and the item click go through
     * it.
     */
    private val searchAdapter get() = adapter

    /**
     * Holds the network subscriptions made by search and is cleared in onDestroy. The debounced
     * text subscription is kept separately in searchDisposable.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set from the SEARCH_TYPE extra. A value of 0, or any code not in the companion, sends
     * initTitle, search and finishWithResult into their else branches.
     */
    private var searchType: Int = 0

    /**
     * Education level from the EDUCATION extra. Its value scopes the major and category lookups,
     * and a fixed fallback code is used when it is absent.
     */
    private var selectedDict: DictModel? = null

    private var searchDisposable: Disposable? = null

    private var titleContent: String? = null

    private var showRightConfirm = true

    /**
     * Sets the title from TITLE_CONTENT, or a per-type default when that is null. For the two
     * major types it also reads the education extra and asks DictDataManager to request data for
     * that value.
     */
    private fun initTitle() {
        when (searchType) {
            TYPE_SCHOOL -> {
                binding.tvTitle.text = titleContent ?: "毕业院校"
            }

            TYPE_COMPANY -> {
                binding.tvTitle.text = titleContent ?: "所属上级单位"
                binding.editText.setText("")
            }

            TYPE_MAJOR -> {
                binding.tvTitle.text = titleContent ?: "专业名称"

                // takeIf and the safe cast leave selectedDict null when the extra is missing or is
                // not a DictModel, so the fallback code is used instead.
                selectedDict = intent?.getSerializableExtra(EDUCATION).takeIf { it is DictModel } as? DictModel

                DictDataManager.getIns().reqMajor(selectedDict?.value ?: "112fo3K6")
            }

            TYPE_MAJOR_CATEGORY -> {
                binding.tvTitle.text = titleContent ?: "专业分类"

                selectedDict = intent?.getSerializableExtra(EDUCATION).takeIf { it is DictModel } as? DictModel

                DictDataManager.getIns().reqMajorCategory(selectedDict?.value ?: "112fo3K6")
            }

            else -> {

            }
        }
    }

    /**
     * Returns at once on a null or empty keyword. Network types add their subscription to
     * disposables, while local types run the DAO query on the bolts background executor.
     * isShowLoading is true only on the keyboard search action.
     */
    private fun search(keyword: String?, isShowLoading: Boolean) {
        if (keyword.isNullOrEmpty()) return

        when (searchType) {
            TYPE_SCHOOL -> {
                if (isShowLoading) showLoading()
                transformerThread(DictNetApi.reqSchoolList(keyword, 10))
                    .onErrorReturn {
                        // A failed request becomes a Response from eResponse, so doOnNext still
                        // runs and cancels loading. A body that is not a MajorResult is then
                        // treated as no data.
                        return@onErrorReturn schoolErrorResponse(it)
                    }.doOnNext {
                        onSchoolSearchResponse(this, keyword, it)
                    }.subscribe().run {
                        disposables.add(this)
                    }
            }

            TYPE_COMPANY -> {
                if (isShowLoading) showLoading()
                transformerThread(DictNetApi.searchCompany(keyword))
                    .onErrorReturn {
                        return@onErrorReturn companyErrorResponse(it)
                    }.doOnNext {
                        onCompanySearchResponse(this, keyword, it)
                    }.subscribe().run {
                        disposables.add(this)
                    }
            }

            TYPE_MAJOR -> {
                if (isShowLoading) showLoading()
                Task.BACKGROUND_EXECUTOR.execute {
                    queryMajors(this, keyword)
                }
            }

            TYPE_MAJOR_CATEGORY -> {
                if (isShowLoading) showLoading()
                Task.BACKGROUND_EXECUTOR.execute {
                    queryMajorCategories(this, keyword)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Cancels loading and hands the company list to the adapter with the current key and type.
     * Unlike the other handlers, it never calls renderEmpty.
     */
    private fun onCompanySearchResponse(
        activity: SchoolSearchActivity,
        keyword: String?,
        it: Response<*>
    ) {
        activity.cancelLoading()
        val result = it.body() as? SearchCompanyResult
        val data = result?.data?.list

        activity.searchAdapter.run {
            this.key = keyword ?: ""
            mType = activity.searchType
            setList(data)
        }
    }

    /**
     * Cancels loading. A non-empty school list gets a MajorModel flagged isExtraTip inserted at
     * index 0, so 3 schools become 4 rows with the tip first. toMutableList copies the list, so
     * the response body is not changed. An empty result with a keyword shows the empty scene
     * instead.
     */
    private fun onSchoolSearchResponse(
        activity: SchoolSearchActivity,
        keyword: String?,
        it: Response<*>
    ) {
        activity.cancelLoading()
        val result = it.body() as? MajorResult
        val data = result?.data?.school?.toMutableList()

        activity.searchAdapter.run {
            this.key = keyword ?: ""
            mType = activity.searchType

            if (LList.getCount(data) > 0) {
                data?.add(0, MajorModel().apply {
                    this.isExtraTip = true
                })

                setList(data)
                activity.renderEmpty(false)
            } else {
                if (!TextUtils.isEmpty(keyword)) {
                    activity.renderEmpty(true)
                } else {
                    activity.renderEmpty(false)
                    setList(data)
                }
            }
        }
    }

    /**
     * Runs on the background executor and queries at most 10 majors for the education value and
     * keyword. It then passes the list to onMajorsLoaded through AppUtil.runOnUiThread.
     */
    private fun queryMajors(
        activity: SchoolSearchActivity,
        keyword: String,
    ) {
        val data = MajorDao.getInstance().getList(activity.selectedDict?.value ?: "112fo3K6", keyword, 10)
        AppUtil.runOnUiThread {
            onMajorsLoaded(
                activity,
                keyword,
                data
            )
        }
    }

    /**
     * Follows the same rule as the school handler but without the tip row: rows for a non-empty
     * list, and the empty scene when a keyword found nothing.
     */
    private fun onMajorsLoaded(
        activity: SchoolSearchActivity,
        keyword: String?,
        data: MutableList<MajorModel>?
    ) {
        activity.cancelLoading()

        activity.searchAdapter.run {
            this.key = keyword ?: ""
            mType = activity.searchType

            if (LList.getCount(data) > 0) {
                setList(data)
                activity.renderEmpty(false)
            } else {
                if (!TextUtils.isEmpty(keyword)) {
                    activity.renderEmpty(true)
                } else {
                    activity.renderEmpty(false)
                    setList(data)
                }
            }
        }
    }

    /**
     * Category counterpart of queryMajors. It uses MajorCategoryDao with the same fallback code
     * and the same limit of 10.
     */
    private fun queryMajorCategories(
        activity: SchoolSearchActivity,
        keyword: String,
    ) {
        val data = MajorCategoryDao.getInstance()
            .getList(activity.selectedDict?.value ?: "112fo3K6", keyword, 10)
        AppUtil.runOnUiThread {
            onMajorCategoriesLoaded(
                activity,
                keyword,
                data
            )
        }
    }

    private fun onMajorCategoriesLoaded(
        activity: SchoolSearchActivity,
        keyword: String?,
        data: MutableList<MajorModel>?
    ) {
        activity.cancelLoading()

        activity.searchAdapter.run {
            this.key = keyword ?: ""
            mType = activity.searchType

            if (LList.getCount(data) > 0) {
                setList(data)
                activity.renderEmpty(false)
            } else {
                if (!TextUtils.isEmpty(keyword)) {
                    activity.renderEmpty(true)
                } else {
                    activity.renderEmpty(false)
                    setList(data)
                }
            }
        }
    }

    /**
     * Delegates to eResponse. The type parameter lets onErrorReturn produce the Response type each
     * stream expects.
     */
    private fun <T> schoolErrorResponse(it: Throwable): Response<T> {
        return eResponse(it)
    }

    private fun <T> companyErrorResponse(it: Throwable): Response<T> {
        return eResponse(it)
    }

    /**
     * Passing true clears the adapter and shows the empty scene. Passing false only dismisses the
     * placeholder and leaves the current rows untouched.
     */
    fun renderEmpty(isEmpty: Boolean) {

        if (isEmpty) {
            searchAdapter.setNewInstance(null)
            placeHolderManager?.showEmptyScene()
        } else {
            placeHolderManager?.dismiss()
        }
    }

    /**
     * Closes the keyboard, puts the item under the result key for the current search type, and
     * finishes.
     */
    private fun finishWithResult(item: MajorModel) {
        KeyboardUtils.forceCloseKeyboard(binding.editText)

        setResult(Activity.RESULT_OK, Intent().putExtra(when (searchType) {
            TYPE_SCHOOL -> {
                SEARCH_RESULT_SCHOOL
            }

            TYPE_COMPANY -> {
                SEARCH_RESULT_COMPANY
            }

            TYPE_MAJOR -> {
                SEARCH_RESULT_MAJOR
            }

            TYPE_MAJOR_CATEGORY -> {
                SEARCH_RESULT_MAJOR_CATEGORY
            }

            else -> {
                ""
            }
        }, item))
        finish()
    }

    /**
     * The keyboard is closed here so that both the back arrow and the result path close it.
     */
    override fun finish() {
        KeyboardUtils.forceCloseKeyboard(binding.editText)
        super.finish()
    }

    /**
     * Must run before initTitle and the placeholder setup, because both branch on searchType. A
     * missing type gives 0, and a missing confirm flag defaults to showing the button.
     */
    private fun initParams() {
        searchType = intent?.getIntExtra(SEARCH_TYPE, 0) ?: 0
        titleContent = intent.getStringExtra(TITLE_CONTENT)
        showRightConfirm = intent.getBooleanExtra(IS_SHOW_RIGHT_CONFIRM_BUTTON, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initParams()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.editText.setPadding(0, 0, 0, 0)
        binding.editText.addTextChangedListener(textWatcher)
        // Only the keyboard search action searches with loading shown. Returning true consumes
        // that action, and every other action is left to the default handling.
        binding.editText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.editText.text?.toString(), true)

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.ivClear.setOnClickListener {
            // Setting empty text fires the text watcher, which clears the list and the
            // placeholder.
            binding.editText.setText("")
        }

        binding.tvRight.setOnClickListener {
            submitCustomLabel()
        }

        // Starts disabled until the watcher sees text, so this button cannot submit an empty
        // label.
        binding.tvRight.isEnabled = false

        if (showRightConfirm) {
            binding.tvRight.visible()
        } else {
            binding.tvRight.gone()
        }

        // For schools, the empty scene gets a confirm button that submits the typed text as a
        // custom entry. Every other type gets a plain not-found message.
        placeHolderManager = GPPlaceHolderManager(this, binding.recyclerView).apply {
            emptyLayout?.setEmptyBean(EmptyBean().apply {
                imageResId = R.mipmap.common_icon_search_empty

                if (searchType == TYPE_SCHOOL) {
                    type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT_WITH_CLICK_BUTTON
                    title = "暂未找到院校信息\n点击确认仍使用本名称录入"
                    clickButtonText = "确认"
                } else {
                    type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                    title = "暂未找到相关信息"
                }
            })?.setOnClickListener(object : OnClickNoFastListener() {
                override fun onNoFastClick(v: View?) {
                    submitCustomLabel()
                }
            })
        }

        binding.recyclerView.layoutManager = XLinearLayoutManager(this)
        binding.recyclerView.adapter = searchAdapter
        // Tapping a row returns that row's MajorModel as the result.
        searchAdapter.setOnItemClickListener { _, _, position ->
            val item = searchAdapter.getItem(position)

            finishWithResult(item)
        }
        // Routes the adapter's extra confirm action to the same free-text submission as the right
        // button.
        searchAdapter.clickExtraConfirmAction = Action0 {
            submitCustomLabel()
        }

        // Runs after the adapter and placeholder are ready. For the company type it also resets
        // the text to empty.
        initTitle()
        // RxBinding emits the current text on subscription and then each change, and the empty
        // first value is dropped by search. debounce waits for 200 ms without a change, so typing
        // "abc" quickly fires one search for "abc", with no loading indicator.
        searchDisposable = RxTextView.textChanges(binding.editText)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                search(it.toString(), false)
            }
            .subscribe()
    }

    /**
     * Returns a MajorModel whose only field set is the trimmed typed text as its label. This is
     * the path for names that are not in the results.
     */
    private fun submitCustomLabel() {
        finishWithResult(MajorModel().apply {
            label = this@SchoolSearchActivity.binding.editText.text?.toString()?.trim()
        })
    }

    /**
     * Removes the watcher, disposes the debounced stream and clears the pending network
     * subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.editText.removeTextChangedListener(textWatcher)
        searchDisposable?.dispose()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the field regains focus and the soft keyboard reappears after
        // returning to the screen.
        binding.editText.requestFocus()
        KeyboardUtils.showSoftInput(binding.editText)
    }
}
