/*
 * Lets the user build a cascaded education filter and hands it back to the caller as a
 * MajorFilterBean. A degree is picked from a grid filled by DictDataManager, while study level,
 * subject category, major category and major are each picked in EduBaseSearchActivity and come
 * back through searchLauncher. Five private fields hold the current choice, and the select*
 * setters are their only writers, each updating one field and its view. Cascading is done by the
 * callers: choosing a higher level clears the levels below it. On open, a passed-in filterBean is
 * replayed through the setters once the degree list has loaded.
 */
package com.norvozo.module_job.activity

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_job.R
import com.norvozo.module_job.adapter.DegreeAdapter
import com.norvozo.module_job.databinding.JobActivityMajorFilterBinding
import com.norvozo.module_job.viewmodel.MajorFilterViewModel
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.EducationConstant
import com.tool.common.dict.ui.search.EduBaseSearchActivity
import com.tool.common.entity.MajorFilterBean
import com.tool.common.expandfun.dp2px
import com.tool.common.expandfun.visible
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.ToastUtils
import kotlin.jvm.JvmField

/**
 * 专业选择筛选页
 *
 */
@Route(path = "/MajorFilterActivity/service")
class MajorFilterActivity : BaseMVVMActivity<MajorFilterViewModel>() {

    /**
     * The first access inflates the layout and calls setContentView, so the content view is set
     * when initView first touches binding.
     */
    private val binding: JobActivityMajorFilterBinding by lazy {
        JobActivityMajorFilterBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Stays null until initView runs; every use goes through ?., so a call made earlier is
     * silently skipped.
     */
    private var degreeAdapter: DegreeAdapter? = null

    //回显数据
    @JvmField
    @Autowired(name = "MAJOR_FILTER_SELECT_DATA")
    var filterBean: MajorFilterBean? = null

    /**
     * Order matters: initView creates degreeAdapter before bindListeners attaches the item click
     * to it, and initData runs last so the restored selection has an adapter to render into.
     */
    override fun initialize() {
        initView()
        bindListeners()
        initStub()
        initData()
    }

    private fun initStub() {

    }

    /**
     * The loading indicator stays up across both requests, because cancelLoading runs only inside
     * the nested getAllMajorClassify callback. The degree list and the restored selection are
     * applied before that second request starts.
     */
    private fun initData() {
        showLoading()
        DictDataManager.getIns().getOnlyEducation { topDegree ->
            binding.nestedScrollView.visible()
            applyDegreeList(topDegree)
            //需要先拿到所有专业大类数据
            DictDataManager.getIns().getAllMajorClassify {

                cancelLoading()
            }
        }
    }

    /**
     * Keeps only entries that pass EducationConstant.isAboveHighSchool and whose value is not the
     * one excluded string. Matches are added only when LList.getCount reports at least one, but
     * the adapter is given tempList either way, so no match clears the grid.
     */
    private fun applyDegreeList(list: List<DictModel>?) {
        degreeAdapter?.let {
            val tempList = mutableListOf<DictModel>()
            list?.filter {
                EducationConstant.isAboveHighSchool(it.value) && it.value != "113mDwwz"
            }.let {
                if (LList.getCount(it) > 0) {
                    tempList.addAll(it!!)
                }
            }
            it.setNewInstance(tempList)
        }
        // The setters assign only their own field and view, with no cascade, so this replay order
        // clears nothing and all five saved values survive.
        filterBean?.let {
            selectEduLevel(filterBean?.eduLevelSel)
            selectSubjectCategory(filterBean?.subjectCategorySel)
            //学历
            selectEducation(filterBean?.eduSel)
            selectMajorCategory(filterBean?.majorCategorySel)
            //专业
            selectMajor(filterBean?.majorSel)
        }
    }

    private fun initView() {
        // Spacing between grid items is 12dp and 17dp, converted to pixels with dp2px.
        binding.rvDegree.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(12.dp2px(), 17.dp2px())
                .build()
        )
        degreeAdapter = DegreeAdapter(this)
        binding.rvDegree.adapter = degreeAdapter
    }

    /**
     * Current filter state. Only the select* setters write it, and tvSure packs all five into the
     * returned bean.
     */
    private var educationSelect: DictModel? = null
    private var majorCategorySelect: MajorModel? = null
    private var majorSelect: MajorModel? = null
    private var eduLevelSelect: MajorModel? = null
    private var subjectCategorySelect: MajorModel? = null

    private fun bindListeners() {
        binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }
        // Tapping the degree whose non-empty value equals the adapter's currentSelectValue
        // deselects it; any other tap selects the tapped item. For example, with A selected,
        // tapping A gives null and tapping B gives B. Both paths then clear the four lower levels.
        degreeAdapter?.setOnItemClickListener { adapter, _, position ->
            val dictModel =
                LList.getElement(degreeAdapter?.data, position)

            dictModel?.let {
                if (!TextUtils.isEmpty(it.value) &&
                    TextUtils.equals(
                        degreeAdapter?.currentSelectValue,
                        it.value
                    )
                ) {
                    selectEducation(null)
                } else {
                    selectEducation(it)
                }
                //每次切换学历，其余的都需要重置
                selectEduLevel(null)
                selectSubjectCategory(null)
                selectMajorCategory(null)
                selectMajor(null)
            }
        }
        // Each picker below checks that the levels above it are set, shows a toast and returns if
        // not, and otherwise opens EduBaseSearchActivity with its own search_type; the choice
        // arrives in searchLauncher.
        binding.clEduLevelSelect.setOnClickListener {
            if (educationSelect == null) {
                ToastUtils.show("请先选择学历")
                return@setOnClickListener
            }
            searchLauncher.launch(
                Intent(
                    this,
                    EduBaseSearchActivity::class.java
                ).apply {
                    putExtra("search_type", 5)
                    putExtra("is_show_right_confirm_button", false)
                    putExtra("education", educationSelect)
                }
            )
        }
        // Needs both a degree and a study level, and passes both to the search screen.
        binding.clSubjectCategorySelect.setOnClickListener {
            if (educationSelect == null) {
                ToastUtils.show("请先选择学历")
                return@setOnClickListener
            }
            if (eduLevelSelect == null) {
                ToastUtils.show("请选择学习层次")
                return@setOnClickListener
            }
            searchLauncher.launch(
                Intent(
                    this,
                    EduBaseSearchActivity::class.java
                ).apply {
                    putExtra("search_type", 6)
                    putExtra("is_show_right_confirm_button", false)
                    putExtra("education", educationSelect)
                    putExtra("education_level", eduLevelSelect)
                }
            )
        }
        // Needs degree, study level and subject category, but puts only the degree and subject
        // category into the intent.
        binding.clMajorCategorySelect.setOnClickListener {
            if (educationSelect == null) {
                ToastUtils.show("请先选择学历")
                return@setOnClickListener
            }
            if (eduLevelSelect == null) {
                ToastUtils.show("请选择学习层次")
                return@setOnClickListener
            }
            if (subjectCategorySelect == null) {
                ToastUtils.show("请选择学科门类")
                return@setOnClickListener
            }
            searchLauncher.launch(
                Intent(
                    this,
                    EduBaseSearchActivity::class.java
                ).apply {
                    putExtra("search_type", 4)
                    putExtra("is_show_right_confirm_button", false)
                    putExtra("education", educationSelect)
                    putExtra("subject_category", subjectCategorySelect)
                }
            )
        }
        // Needs only a degree; the study level, subject category and major category are passed as
        // they stand, which may be null.
        binding.clMajorNameSelect.setOnClickListener {
            if (educationSelect == null) {
                ToastUtils.show("请先选择学历")
                return@setOnClickListener
            }
            searchLauncher.launch(
                Intent(
                    this,
                    EduBaseSearchActivity::class.java
                ).apply {
                    putExtra("search_type", 2)
                    putExtra("is_show_right_confirm_button", false)
                    putExtra("education_level", eduLevelSelect)
                    putExtra("subject_category", subjectCategorySelect)
                    putExtra("major_category", majorCategorySelect)
                    putExtra("education", educationSelect)
                }
            )
        }
        binding.tvReset.setOnClickListener {
            resetSelections()
        }
        // Returns the five current fields under the same extra key that the injector reads, so the
        // caller can pass this bean back in later to restore the selection.
        binding.tvSure.setOnClickListener {
            val intent = Intent()
            val bean = MajorFilterBean()
            bean.eduSel = educationSelect
            bean.majorCategorySel = majorCategorySelect
            bean.majorSel = majorSelect
            bean.eduLevelSel = eduLevelSelect
            bean.subjectCategorySel = subjectCategorySelect
            intent.putExtra("MAJOR_FILTER_SELECT_DATA", bean)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Clears all five levels; because the setters do not cascade, the order of these calls has no
     * effect.
     */
    private fun resetSelections() {
        selectEducation(null)
        selectMajorCategory(null)
        selectMajor(null)
        selectEduLevel(null)
        selectSubjectCategory(null)
    }

    /**
     * With null, renderSelect receives a null value, which is how the grid is told to show no
     * selected degree.
     */
    private fun selectEducation(topDegreeModel: DictModel?) {
        educationSelect = topDegreeModel
        degreeAdapter?.renderSelect(topDegreeModel?.value)
    }

    /**
     * A null label shows the placeholder in grey. An empty label keeps its empty text but still
     * gets the grey colour, because the colour check uses isEmpty and the text uses ?:.
     */
    private fun selectMajor(majorModel: MajorModel?) {
        majorSelect = majorModel
        binding.tvMajorName.text = majorModel?.label ?: "请选择专业名称"

        binding.tvMajorName.setTextColor(
            ContextCompat.getColor(
                this,
                if (!TextUtils.isEmpty(majorModel?.label)) R.color.color_FF333333
                else R.color.color_FFACACAC
            )
        )
    }

    /**
     * Same pattern as selectMajor, for the study level row.
     */
    private fun selectEduLevel(majorModel: MajorModel?) {
        eduLevelSelect = majorModel
        binding.tvEduLevel.text = majorModel?.label ?: "请选择学习层次"

        binding.tvEduLevel.setTextColor(
            ContextCompat.getColor(
                this,
                if (!TextUtils.isEmpty(majorModel?.label)) R.color.color_FF333333
                else R.color.color_FFACACAC
            )
        )
    }

    /**
     * Same pattern as selectMajor, for the major category row.
     */
    private fun selectMajorCategory(majorModel: MajorModel?) {
        majorCategorySelect = majorModel
        binding.tvMajorCategory.text = majorModel?.label ?: "请选择专业分类"

        binding.tvMajorCategory.setTextColor(
            ContextCompat.getColor(
                this,
                if (!TextUtils.isEmpty(majorModel?.label)) R.color.color_FF333333
                else R.color.color_FFACACAC
            )
        )
    }

    /**
     * Same pattern as selectMajor, for the subject category row.
     */
    private fun selectSubjectCategory(majorModel: MajorModel?) {
        subjectCategorySelect = majorModel
        binding.tvSubjectCategory.text = majorModel?.label ?: "请选择学科门类"

        binding.tvSubjectCategory.setTextColor(
            ContextCompat.getColor(
                this,
                if (!TextUtils.isEmpty(majorModel?.label)) R.color.color_FF333333
                else R.color.color_FFACACAC
            )
        )
    }

    /**
     * Registered in a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        //学历，专业门类，专业名称
        if (result != null) {
            // 接收返回扩展值
            if (result.resultCode == RESULT_OK) {
                // Each extra is read with as?, so a missing extra, a null intent or a value that
                // is not a MajorModel becomes null.
                val intent = result.data
                val selectEduLevel: MajorModel? = intent?.getSerializableExtra(
                    "search_result_edu_level"
                ) as? MajorModel
                val selectSubjectCategory: MajorModel? =
                    intent?.getSerializableExtra(
                        "search_result_subject_category"
                    ) as? MajorModel
                val selectMajor: MajorModel? =
                    intent?.getSerializableExtra(
                        "search_result_major"
                    ) as? MajorModel
                val selectMajorCategory: MajorModel? =
                    intent?.getSerializableExtra(
                        "search_result_major_category"
                    ) as? MajorModel

                // Only the highest non-null level is applied, and the levels below it are cleared.
                // For example, a result that carries both a study level and a major sets the study
                // level and clears the major.
                if (selectEduLevel != null) {
                    selectEduLevel(selectEduLevel)
                    // 因为多级联动，所以需要重置下面的选中（学科门类、专业大类、专业）
                    selectSubjectCategory(null)
                    selectMajorCategory(null)
                    selectMajor(null)
                } else if (selectSubjectCategory != null) {
                    // A new subject category keeps the current study level and clears only the
                    // major category and the major.
                    selectSubjectCategory(selectSubjectCategory)
                    // 因为多级联动，所以需要重置下面的选中（专业大类、专业）
                    selectMajorCategory(null)
                    selectMajor(null)
                } else if (selectMajorCategory != null) {
                    selectMajorCategory(selectMajorCategory)
                    // 因为多级联动，所以需要重置下面的选中（专业）
                    selectMajor(null)
                } else if (selectMajor != null) {
                    // A major alone changes nothing else, so the chosen levels above it stay as
                    // they were.
                    selectMajor(selectMajor)
                }
            }
        }
    }

}
