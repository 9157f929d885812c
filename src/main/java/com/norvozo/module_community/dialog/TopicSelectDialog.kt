/*
 * Shows a bottom dialog where the user searches topics, picks some, and gets the picked list back
 * through confirmAction. The constructor builds the views, wires the click and dismiss handlers,
 * and starts a debounced stream on the search box. Each text change sends a network search, marks
 * the results against selectedTopics, and puts them in the adapter. The dialog and the adapter
 * share the same selectedTopics list. The adapter's selectAction and each search result refresh
 * the title count and the confirm button. Dismissing hides the keyboard and ends every
 * subscription.
 */
package com.norvozo.module_community.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicTopicSelectAdapter
import com.norvozo.module_community.entity.param.TopicSearchParam
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tool.common.entity.result.TopicListResult
import com.tool.common.entity.result.TopicSearchResult
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.KeyboardUtils
import com.tool.common.util.RichText
import com.tool.common.util.optional.Action1

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import com.norvozo.util_base_module.func.Action0

/**
 *  Desc : 动态话题选择
 */
class TopicSelectDialog(val mActivity: Activity) : CommonDialog(
    mActivity,
    R.style.BottomDialog
) {


    /**
     * Holds the per-search network subscriptions so the dismiss listener can clear any still
     * running.
     */
    private val disposables = CompositeDisposable()

    private lateinit var titleView: TextView

    private lateinit var confirmView: TextView

    private lateinit var cancelView: TextView

    private lateinit var listView: RecyclerView

    private lateinit var searchView: EditText

    private lateinit var topicAdapter: DynamicTopicSelectAdapter

    /**
     * The same list instance is given to the adapter and to confirmAction. setData changes it in
     * place rather than replacing it, so that shared reference stays valid.
     */
    private val selectedTopics = ArrayList<TopicListResult.TopicBean>()

    /**
     * Kept apart from disposables because this is the long-lived text-change stream, not a single
     * request.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Receives the live selectedTopics list itself, not a snapshot.
     */
    var confirmAction: Action1<ArrayList<TopicListResult.TopicBean>>? = null



    /**
     * The order matters: findViewById needs the content view, bindListeners needs topicAdapter
     * from initView, and bindSearch needs searchView.
     */
    init {
        setContentView(R.layout.dynamic_dialog_topic_select)
        initView()
        bindListeners()
        bindSearch()
    }

    private fun bindSearch() {
        // textChanges emits the current text on subscription, so an empty search runs 200 ms after
        // construction even with no typing. Typing "abc" quickly gives a single search for "abc".
        // Because debounce emits off the main thread, observeOn brings the work back before views
        // are touched.
        searchDisposable = RxTextView.textChanges(searchView)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val searchParam = TopicSearchParam()
                searchParam.content = it.toString()
                searchTopics(searchParam)
            }
            .subscribe()
    }

    private fun initView() {
        titleView = findViewById(R.id.tvTitle)
        confirmView = findViewById(R.id.tv_confirm)
        cancelView = findViewById(R.id.tv_cancel)
        listView = findViewById(R.id.rv_list)
        searchView = findViewById(R.id.cet_search)
        topicAdapter = DynamicTopicSelectAdapter(context, selectedTopics)
        listView.adapter = topicAdapter
    }


    private fun bindListeners() {
        cancelView.setOnClickListener {
            dismiss()
        }
        confirmView.setOnClickListener {
            confirmAction?.call(selectedTopics)
            dismiss()
        }

        // Runs when the adapter changes the selection, so the header count and button state follow
        // it.
        topicAdapter.selectAction = Action0 {
            updateTitle()
            updateConfirmButton()
        }
        // Also runs on confirm, since that path calls dismiss too.
        setOnDismissListener {
            KeyboardUtils.hideSoftInput(mActivity, searchView)
            searchDisposable?.dispose()
            disposables.clear()
        }
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            // Multiplies before dividing to avoid integer truncation: a 1624 px screen gives 1624
            // * 724 / 812 = 1448 px.
            height = DisplayUtil.getScreenHeight() * 724 / 812
            gravity = Gravity.BOTTOM
        }
    }


    /**
     * With 3 selected, the title becomes "添加话题·" in dark grey followed by "3" in blue. With none
     * selected, it shows the plain label.
     */
    private fun updateTitle() {
        val selectedSize = LList.getCount(selectedTopics)

        if (selectedSize > 0) {
            val title = RichText.compose(
                RichText.decorate("添加话题·").color(ContextCompat.getColor(context, R.color.color_333333))
                    .asCharsequence(),
                RichText.decorate("$selectedSize").color(ContextCompat.getColor(context, R.color.color_FF4267B2))
                    .asCharsequence()
            )

            titleView.text = title
        } else {
            titleView.text = "添加话题"
        }
    }


    /**
     * With nothing selected, the button is grey and disabled, so confirmAction can't fire with an
     * empty list.
     */
    private fun updateConfirmButton() {
        val selectedSize = LList.getCount(selectedTopics)

        if (selectedSize > 0) {
            confirmView.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))
            confirmView.isEnabled = true
        } else {
            confirmView.setTextColor(ContextCompat.getColor(context, R.color.color_FF999999))
            confirmView.isEnabled = false
        }
    }


    private fun searchTopics(searchParam: TopicSearchParam) {

        //搜索内容为空的时候,重置以选择话题
        if (TextUtils.isEmpty(searchParam.content) && LList.getCount(selectedTopics) > 0) {
            searchParam.topicIdsSelected =
                selectedTopics.filter { !TextUtils.isEmpty(it.paramId) }.map { it.paramId!! }
        }

        val disposable = CommunityNetApi.topicSearchList(searchParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                if (response.succeed(false)) {
                    val searchResult = response.body()
                    val topicSearchData = searchResult?.data

                    if (topicSearchData != null && LList.getCount(topicSearchData.list) > 0) {
                        // A selected paramId is matched against a result's topicCode. A selected
                        // topic with paramId "12" marks the result whose topicCode is "12".
                        val selectedCodes = selectedTopics.map { it.paramId }

                        topicSearchData.list?.forEach { itTopic ->
                            itTopic.isSelected =
                                selectedCodes.contains(itTopic.topicCode)
                        }

                        topicAdapter.setNewInstance(topicSearchData.list)
                    } else {
                        // A missing or empty result list clears the adapter.
                        topicAdapter.setNewInstance(null)
                    }

                    updateTitle()
                    updateConfirmButton()
                }
            }
            .subscribe()

        disposables.add(disposable)
    }


    /**
     * Replaces the selection's contents. An empty input leaves selectedTopics empty.
     */
    fun setData(mSelectList: List<TopicListResult.TopicBean>) {
        selectedTopics.clear()
        if (LList.getCount(mSelectList) > 0) {
            selectedTopics.addAll(mSelectList)
        }
    }

}
