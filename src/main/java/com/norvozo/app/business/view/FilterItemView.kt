/*
 * Displays one filter section: a title, an optional clickable subtitle and a three-column grid of
 * dictionary options. A layout attribute fixes once whether a multi-select or a single-select
 * adapter backs the grid. Callers set the listener, then call renderData, which creates the
 * adapter on first use, adds an optional no-limit entry at the front, and passes on to
 * insertAndUpdateSelectData to merge and apply the prior selection. The key "-1001" marks the
 * no-limit choice everywhere, and a missing selection falls back to a map holding only that entry.
 * Read methods ask whichever adapter type matches multiSelect.
 */
package com.norvozo.app.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.R
import com.norvozo.app.business.adpater.FilterMultiItemAdapter
import com.norvozo.app.business.adpater.FilterSingleItemAdapter
import com.norvozo.app.business.bean.FilterSelectBean
import com.norvozo.app.business.constant.FilterConstant
import com.tool.common.dict.entity.DictModel

class FilterItemView : FrameLayout {
    /**
     * Stays null until renderData assigns it.
     */
    var filterType: FilterConstant.FilterType? = null
        private set
    private var selectBean: FilterSelectBean? = null
    /**
     * Holds the caller's own list reference, so the no-limit entry renderData adds at index 0 also
     * appears in the caller's list.
     */
    private var dataList: MutableList<DictModel>? = null
    private lateinit var titleView: TextView
    private lateinit var subTitleView: TextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Fixed at construction; every method uses it to pick which adapter type to cast to.
     */
    private var multiSelect = false
    private var showSubTitle = false
    private var titleText: String? = ""
    private var subTitleText: String? = ""

    private val context: Context
    private var listener: FilterEventListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        // 读取自定义属性
        readAttributes(context, attrs)
        // 初始化界面
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        // 读取自定义属性
        readAttributes(context, attrs)
        // 初始化界面
        initView()
    }

    /**
     * Must run after readAttributes, because it copies titleText, subTitleText and showSubTitle
     * into the views.
     */
    private fun initView() {
        inflate(context, R.layout.view_filter_item_view, this)

        titleView = findViewById(R.id.tv_title)
        subTitleView = findViewById(R.id.tv_sub_title)
        recyclerView = findViewById(R.id.rv_list)

        titleView.text = titleText
        subTitleView.text = subTitleText
        subTitleView.visibility = if (showSubTitle) View.VISIBLE else View.GONE

        //监听点击
        subTitleView.setOnClickListener { v ->
            listener?.onClickCheckAll()
        }

        // 初始化 RecyclerView
        val layoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = layoutManager
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FilterItemView
        )
        // Attributes are read by position in the styleable array, so these indices depend on the
        // attribute order declared for FilterItemView.
        multiSelect = typedArray.getBoolean(1, false)
        showSubTitle = typedArray.getBoolean(0, false)
        titleText = typedArray.getString(3)
        subTitleText = typedArray.getString(2)
        typedArray.recycle()
    }

    //更新数据
    private fun applySelectList(selectArray: HashMap<String, DictModel>?) {
        // A null selection becomes a map holding only the no-limit entry; if the adapter is absent
        // or of the other type, the safe cast makes this a no-op.
        if (multiSelect) {
            val adapter = recyclerView.adapter as? FilterMultiItemAdapter
            adapter?.setSelectList(selectArray ?: HashMap<String, DictModel>().apply {
                this["-1001"] = FilterConstant.noLimit
            })
        } else {
            val adapter = recyclerView.adapter as? FilterSingleItemAdapter
            adapter?.setSelectList(selectArray ?: HashMap<String, DictModel>().apply {
                this["-1001"] = FilterConstant.noLimit
            })
        }
    }

    fun getDataList(): List<DictModel>? {
        return if (multiSelect) {
            val adapter = recyclerView.adapter as? FilterMultiItemAdapter
            adapter?.data
        } else {
            val adapter = recyclerView.adapter as? FilterSingleItemAdapter
            adapter?.data
        }
    }

    /**
     * In multi mode this returns the size of the adapter's selected map. In single mode it returns
     * 0 or 1.
     */
    fun getSelectCount(): Int {
        if (multiSelect) {
            val adapter = recyclerView.adapter as? FilterMultiItemAdapter
            return adapter?.getSelectedValueList()?.size ?: 0
        }
        val adapter = recyclerView.adapter as? FilterSingleItemAdapter
        // Elvis binds tighter than ==, so a missing adapter compares "-1001" and yields 0; a
        // selected value such as "3" yields 1.
        return if (adapter?.getSelectItemValue() ?: "-1001" == "-1001") {
            0
        } else {
            1
        }
    }

    fun getSelectList(): HashMap<String, DictModel>? {
        return if (multiSelect) {
            val adapter = recyclerView.adapter as? FilterMultiItemAdapter
            adapter?.getSelectedValueList()
        } else {
            val adapter = recyclerView.adapter as? FilterSingleItemAdapter
            adapter?.getSelectedValueList()
        }
    }

    /**
     * Merges selected entries that are not among the options into the grid, resets the adapter
     * data, applies the selection and notifies the listener.
     */
    fun insertAndUpdateSelectData(selectArray: HashMap<String, DictModel>?) {

        //插入选中列表里有而所有选项里没有的值
        val list: MutableList<DictModel> = ArrayList()
        // Works on a copy, so dataList itself is never extended by the merged entries.
        val currentDataList = ArrayList<DictModel>().apply {
            dataList?.let { addAll(it) }
        }
        // Map keys are matched against each option's value; for example, options [noLimit, A, B]
        // and selection {C} give [noLimit, C, A, B].
        selectArray?.forEach { (key, value) ->
            if (!currentDataList.any { it.value == key }) {
                list.add(value)
            }
        }
        if (list.size > 0) {
            // Extra entries are inserted just after the no-limit option; if the list has no such
            // option, they are not added at all.
            val noLimitItem = currentDataList.find { it.value == "-1001" }
            noLimitItem?.let {
                val index = currentDataList.indexOf(it)
                currentDataList.addAll(if (index >= 0) index + 1 else 0, list)
            }
        }

        if (multiSelect) {
            val adapter = recyclerView.adapter as? FilterMultiItemAdapter
            adapter?.setNewInstance(currentDataList)
        } else {
            val adapter = recyclerView.adapter as? FilterSingleItemAdapter
            adapter?.setNewInstance(currentDataList)
        }
        applySelectList(selectArray)

        // Fires on every call, including each renderData, not only on user taps.
        listener?.onChooseChange()
    }

    //重置筛选项
    fun resetSelect() {
        // Before the first renderData there is no adapter, so there is nothing to reset.
        if (recyclerView.adapter == null) {
            return
        }
        if (multiSelect) {
            val adapter = recyclerView.adapter as? FilterMultiItemAdapter
            adapter?.setSelectList(HashMap<String, DictModel>().apply {
                this["-1001"] = FilterConstant.noLimit
            })
        } else {
            val adapter = recyclerView.adapter as? FilterSingleItemAdapter
            adapter?.setSelectList(HashMap<String, DictModel>().apply {
                this["-1001"] = FilterConstant.noLimit
            })
        }
    }

    fun renderData(
        filterType: FilterConstant.FilterType,
        fillterItemBeanList: MutableList<DictModel>?,
        filterSelectBean: FilterSelectBean?,
        noLimitItem: DictModel?
    ) {
        this.filterType = filterType
        this.selectBean = filterSelectBean
        this.dataList = fillterItemBeanList

        // A null or empty list hides the section, but the adapter below is still created and given
        // that list.
        if (fillterItemBeanList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            noLimitItem?.let {
                // Inserts into the caller's list, so calling again with the same list adds the
                // entry a second time.
                fillterItemBeanList.add(0, noLimitItem)
            }
        }

        var selectList: HashMap<String, DictModel>? = null
        // An empty selection counts as none and falls through to the no-limit default.
        filterSelectBean?.selectList?.let {
            if (it.isNotEmpty()) {
                selectList = it
            }
        }
        if (selectList == null) {
            selectList = HashMap<String, DictModel>().apply {
                this["-1001"] = FilterConstant.noLimit
            }
        }

        if (multiSelect) {
            // The adapter is built only once and keeps the listener that is set at that moment. A
            // listener set after the first renderData therefore never reaches the adapter.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = FilterMultiItemAdapter(listener)
            }
            val adapter = recyclerView.adapter as? FilterMultiItemAdapter
            adapter?.setNewInstance(fillterItemBeanList)
            insertAndUpdateSelectData(selectList!!)
        } else {
            if (recyclerView.adapter == null) {
                recyclerView.adapter = FilterSingleItemAdapter(listener)
            }
            val adapter = recyclerView.adapter as? FilterSingleItemAdapter
            adapter?.setNewInstance(fillterItemBeanList)
            insertAndUpdateSelectData(selectList!!)
        }
    }

    /**
     * Used by subtitle clicks and insertAndUpdateSelectData, and handed to the adapter when
     * renderData first creates it.
     */
    fun setOnFilterEventListener(filterEventListener: FilterEventListener) {
        this.listener = filterEventListener
    }


    /**
     * onClickCheckAll has an empty default, so implementers need to supply only onChooseChange.
     */
    interface FilterEventListener {
        fun onClickCheckAll() {}
        fun onChooseChange()
    }
}
