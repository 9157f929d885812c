/*
 * Runs a screen for picking career labels and sends the chosen ones back to the host activity.
 * Labels passed in the arguments are shown as pre-selected in careerLabelView, after a
 * custom-label button, while three fixed categories go to CareerLabelCategoryAdapter once matching
 * labels are marked on a background thread. Selection changes in the adapter are mirrored into
 * careerLabelView, and a deletion there unselects the item in the adapter. Custom labels come from
 * a dialog, which only opens while fewer than 10 labels are selected. When the shared view model's
 * confirm LiveData emits true, the selected labels are set as the activity result and the activity
 * finishes.
 */
package com.norvozo.module_mine.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import bolts.Task
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.CareerLabelCategoryAdapter
import com.norvozo.module_mine.bean.CareerLabelBean
import com.norvozo.module_mine.bean.CareerLabelCategoryBean
import com.norvozo.module_mine.databinding.MineFragmentCareerLabelBinding
import com.norvozo.module_mine.dialog.AddCareerLabelDialog
import com.norvozo.module_mine.viewmodel.CareerLabelViewModel
import com.norvozo.ui_base_module.helper.ItemHelper
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.dp2px
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.AppUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Supplier

/**
 * Function:选择职业标签
 */
class CareerLabelFragment : BaseMVVMFragment<CareerLabelViewModel>(R.layout.mine_fragment_career_label) {
    private val binding by FragmentBindingDelegate(MineFragmentCareerLabelBinding::class.java, false)

    companion object {

        // Callers put the previously chosen labels under "career_label_selected" as a serializable
        // ArrayList; initArguments reads that key and finishWithResult writes the same key back.
        fun getInstance(bundle: Bundle): CareerLabelFragment {
            val fragment = CareerLabelFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until initView runs; every use goes through a safe call, so touching it earlier
     * does nothing.
     */
    private var categoryAdapter: CareerLabelCategoryAdapter? = null

    /**
     * 推荐标签 (用户之前选择的标签）
     * 之前保存的职业标签
     */
    var selectedLabels: ArrayList<CareerLabelBean>? = null

    override fun createViewModel(defaultViewModelProviderFactory: ViewModelProvider?) {
        // Scoped to the host activity, so this fragment shares one CareerLabelViewModel, and its
        // clickConfirmLiveData, with anything else that gets it from mActivity.
        mViewModel = ViewModelProvider(mActivity).get(CareerLabelViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView must create the adapter before initEventListener attaches
        // actions to it, and initData fills the adapter only after its actions are in place.
        initArguments()
        initView()
        initEventListener()
        initLiveDataObserver()
        initData()
    }

    private fun initArguments() {
        val bundle = arguments
        // The safe cast gives null for a missing or differently typed value, and the element type
        // is not checked.
        selectedLabels = bundle?.getSerializable("career_label_selected") as? ArrayList<CareerLabelBean>
    }

    private fun initData() {
        populateCategories()
    }

    private fun initEventListener() {
        // Labels are matched by labelName, not by object identity, so a category's "C++" matches a
        // pre-selected "C++" from the arguments.
        categoryAdapter?.chooseChangeAction = object : Action1<CareerLabelBean> {
            override fun call(item: CareerLabelBean?) {
                if (item == null) return

                val selectedData = binding.careerLabelView.getData()
                // With nothing in the view there is nothing to search: a selected item is added
                // and an unselected one is ignored.
                if (LList.getCount(selectedData) == 0) {
                    if (item.isSelected == true) {
                        binding.careerLabelView.addData(item)
                    }
                } else {
                    val findIndex = ItemHelper.getItemModelIndexByCondition(
                        selectedData!!,
                        object : ItemHelper.ICondition<CareerLabelBean> {
                            override fun getCondition(labelBean: CareerLabelBean): Boolean {
                                return TextUtils.equals(labelBean.labelName, item.labelName)
                            }
                        }
                    )
                    // Adding only when the name is absent avoids duplicates. For example,
                    // selecting "C++" when "C++" was passed in leaves a single entry. Unselecting
                    // removes the entry at the index found by name.
                    if (item.isSelected == true) {
                        if (findIndex < 0) {
                            binding.careerLabelView.addData(item)
                        }
                    } else {
                        if (findIndex >= 0) {
                            binding.careerLabelView.removeData(findIndex)
                        }
                    }
                }
            }

        }
        // Lets the adapter ask for the current count, which is read live from careerLabelView
        // through getSelectCount.
        categoryAdapter?.selectCountSupplier = Supplier {
            getSelectCount()
        }

        // Keeps both lists in step when a label is deleted from careerLabelView: the matching
        // adapter item is unselected.
        binding.careerLabelView.setDelItemAction(object : Action1<CareerLabelBean?> {
            override fun call(item: CareerLabelBean?) {
                if (item == null) return
                categoryAdapter?.unSelectItem(item)
            }

        })

        binding.careerLabelView.setClickAddLabelAction {
            onClickAddLabel()
        }
    }

    /**
     * 获取当前选择的标签数量
     */
    private fun getSelectCount(): Int {
        return LList.getCount(binding.careerLabelView.getSelectData())
    }

    /**
     * 点击添加自定义标签
     */
    private fun onClickAddLabel() {
        //最多可添加10个标签
        val selectCount = LList.getCount(binding.careerLabelView.getSelectData())
        // The limit counts getSelectData: at 10 or more, a toast is shown and the dialog stays
        // closed; at 9, the dialog opens.
        if (selectCount >= 10) {
            ToastUtils.show("最多可添加10个标签")
            return
        }
        //选中的标签数量少于10个，弹出弹窗
        showAddLabelDialog()
    }

    private fun initView() {
        binding.rvCategoryList.addItemDecoration(
            UltraSpaceItemDecoration.Builder().dividerWidth(13.dp2px(), 0)
                .build()
        )
        categoryAdapter = CareerLabelCategoryAdapter(mActivity)
        binding.rvCategoryList.adapter = categoryAdapter
    }


    private fun initLiveDataObserver() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Values
        // of false or null pass through, but finishWithResult ignores them.
        mViewModel?.clickConfirmLiveData?.observe(viewLifecycleOwner) {
            finishWithResult(it)
        }
    }

    /**
     * 按下确定后，选中的标签返回给之前的页面
     */
    private fun finishWithResult(hasClickConfirm: Boolean?) {
        if (hasClickConfirm == true) {
            // The selection is copied into a new ArrayList so the extra is a serializable
            // ArrayList. A null selection gives an empty list rather than a missing extra.
            val intent = Intent().apply {
                //选中的标签返回给之前的页面
                val list = ArrayList<CareerLabelBean>()
                val selectedData = binding.careerLabelView.getSelectData()
                if (selectedData != null) {
                    list.addAll(selectedData)
                }
                putExtra("career_label_selected", list)
            }
            // The result is set before finish so the caller receives RESULT_OK with this intent.
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }
    }

    /**
     * 构造分类列表数据
     */
    private fun populateCategories() {
        //推荐标签 (用户之前选择的标签）
        kotlin.run {
            // Builds the recommended category: the "自定义" plus-button entry comes first, followed
            // by any labels passed in, all marked selected.
            val recommendCategory = CareerLabelCategoryBean()
            val labelList = ArrayList<CareerLabelBean>()
            val customLabel = CareerLabelBean().apply {
                this.labelName = "自定义"
                this.isPlusButton = true
            }
            labelList.add(customLabel)
            // Marking isSelected here makes careerLabelView treat the passed labels as already
            // chosen.
            if (LList.getCount(selectedLabels) > 0) {
                selectedLabels?.forEach {
                    it.isSelected = true
                }
                labelList.addAll(selectedLabels!!)
            }

            recommendCategory.apply {
                this.categoryName = "推荐标签"
                this.subTitleName = "根据您的求职意向推荐以下职业标签"
                this.labelList = labelList
            }

            // The select-category flag is set before setData, so careerLabelView has it when the
            // data arrives.
            binding.careerLabelView.setSelectCategroy(true)
            binding.careerLabelView.setData(recommendCategory)
        }

        // Three fixed categories with six labels each; the second and third differ only by the "2"
        // and "3" suffixes on their names.
        val categoryList = ArrayList<CareerLabelCategoryBean>()

        CareerLabelCategoryBean().apply {
            this.categoryName = "软件分类"
            val labelList = ArrayList<CareerLabelBean>()
            CareerLabelBean().apply {
                this.labelName = "平面设计"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "交互设计"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "C++"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "C语言"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "用户体验设计"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "熟悉office办公软件"
                labelList.add(this)
            }
            this.labelList = labelList
            categoryList.add(this)
        }

        CareerLabelCategoryBean().apply {
            this.categoryName = "软件分类2"
            val labelList = ArrayList<CareerLabelBean>()
            CareerLabelBean().apply {
                this.labelName = "平面设计2"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "交互设计2"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "C++2"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "C语言2"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "用户体验设计2"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "熟悉office办公软件2"
                labelList.add(this)
            }
            this.labelList = labelList
            categoryList.add(this)
        }

        CareerLabelCategoryBean().apply {
            this.categoryName = "软件分类3"
            val labelList = ArrayList<CareerLabelBean>()
            CareerLabelBean().apply {
                this.labelName = "平面设计3"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "交互设计3"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "C++3"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "C语言3"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "用户体验设计3"
                labelList.add(this)
            }
            CareerLabelBean().apply {
                this.labelName = "熟悉office办公软件3"
                labelList.add(this)
            }
            this.labelList = labelList
            categoryList.add(this)
        }

        // Marking runs off the main thread and the adapter is updated back on the UI thread. The
        // categoryList is not touched on the main thread in between.
        Task.BACKGROUND_EXECUTOR.execute {
            processInBackground(categoryList)
        }
    }

    private fun processInBackground(categoryList: ArrayList<CareerLabelCategoryBean>){
        //之前选择的标签需要勾选上
        markSelectedLabels(categoryList)
        AppUtil.runOnUiThread {
            updateAdapter(categoryList)
        }
    }

    private fun updateAdapter(categoryList: ArrayList<CareerLabelCategoryBean>) {
        categoryAdapter?.setNewInstance(categoryList)
    }


    /**
     * 之前选择的标签需要勾选上
     * @param categoryList
     */
    private fun markSelectedLabels(categoryList: ArrayList<CareerLabelCategoryBean>?){
        // Returns early when there are no categories or no labels passed in, because nothing could
        // match.
        if(LList.getCount(categoryList) == 0){
            return
        }
        if(LList.getCount(selectedLabels) == 0){
            return
        }
        categoryList?.forEach {
            val labelList = it.labelList
            if (labelList != null) {
                // Every category label whose name equals a passed-in label's name gets isSelected
                // = true. With selectedLabels ["C++"], "C++" in "软件分类" is marked, but "C++2" is
                // not, since matching is exact. The lookup in onEach repeats the filter's, so its
                // null check always passes.
                labelList.filter { item ->
                    selectedLabels?.find { selected ->
                        TextUtils.equals(
                            item.labelName, selected.labelName
                        )
                    } != null
                }.onEach { item ->
                    val find = selectedLabels?.find { selected ->
                        TextUtils.equals(
                            item.labelName,
                            selected.labelName
                        )
                    }
                    if (find != null) {
                        item.isSelected = true
                    }
                }
            }
        }
    }


    /**
     * 显示添加自定义职业标签的弹窗
     */
    private fun showAddLabelDialog() {
        val dialog = AddCareerLabelDialog(mActivity)
        dialog.setContent("","添加职业标签",10,"请输入职业标签")
        // The dialog hands back the entered text, which becomes a new selected label.
        dialog.confirmAction = Action1 {
            addCustomLabel(it)
        }
        dialog.show()
    }

    /**
     * 添加自定义职业标签
     */
    private fun addCustomLabel(labelName:String)  = binding.careerLabelView.run{
        val labelBean = CareerLabelBean()
        labelBean.labelName = labelName
        labelBean.isSelected = true
        this.addData(labelBean)
    }
}
