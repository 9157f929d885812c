/*
 * Lets the user pick a three-level dictionary selection. The first list holds the top-level
 * entries, the second list holds the children of the selected entry, and a dialog shows the third
 * level. Data arrives asynchronously from DictDataManager.getZwfl. setupRecyclerViews then wires
 * both lists, and restoreSelection reapplies the selection supplied by the caller. Every finish
 * path except back goes through returnResult: confirming in the dialog, tapping a childless
 * second-level item, or getting a result from the search screen.
 */
package com.tool.common.dict.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.tool.common.base.BaseActivity
import com.tool.common.databinding.ActivityExpectJobSelectBinding
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.search.DictSearchActivity
import com.tool.common.util.DataTransfer
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class ExpectJobSelectActivity : BaseActivity() {

    companion object {
        /**
         * The result intent carries no extras; the chosen triple is only stored in DataTransfer
         * under this key before RESULT_OK is set.
         */
        const val BACK_DATA_KEY = "expect_job_back_data"
        /**
         * Holds the caller's previous selection as a triple; restoreSelection reads it through
         * getAndClose.
         */
        const val ARGUMENT_DATA_KEY = "expect_job_argument_data"
    }

    private var stepOneData: List<DictModel>? = null
    private var stepTwoData: List<DictModel>? = null

    /**
     * setContentView runs on first access, so the binding use in onCreate is what attaches the
     * layout.
     */
    private val binding by lazy {
        ActivityExpectJobSelectBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * The data fields are still null when the adapters are built, so both start empty and are
     * filled later through setList.
     */
    private var stepOneAdapter = ExpectJobStepOneAdapter(stepOneData?.toMutableList())
    private var stepTwoAdapter = ExpectJobStepTwoAdapter(stepTwoData?.toMutableList())

    /**
     * On confirm, the dialog's third-level choice is combined with the current positions of both
     * lists.
     */
    private val selectDialog by lazy {
        JobFlowSelectDialog(this).apply {
            setConfirmAction { third ->
                confirmSelection(third)
            }
        }
    }

    /**
     * Registered during construction because the Activity Result API rejects registration once the
     * activity is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == RESULT_OK) {
            // A missing extra, or one that is not a Triple, returns silently and leaves this
            // screen open.
            val dictTriple =
                result.data?.getSerializableExtra("search_result_job_industry") as? Triple<DictModel?, DictModel?, DictModel?>
                    ?: return@registerForActivityResult
            returnResult(dictTriple)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            searchBg.setOnClickListener {
                val intent = Intent(this@ExpectJobSelectActivity, DictSearchActivity::class.java)
                intent.putExtra("search_type", 1)
                resultLauncher.launch(intent)
            }
        }
        initData()
    }

    private fun initData() {
        // Nothing is bound to the lists until this callback delivers the top-level data.
        DictDataManager.ins.getZwfl({
            stepOneData = it
            setupRecyclerViews()
        })
    }

    private fun returnResult(dictTriple: Triple<DictModel?, DictModel?, DictModel?>) {
        // The triple is stored before finish so it is already available when the caller handles
        // RESULT_OK.
        DataTransfer.openAndSet(BACK_DATA_KEY, dictTriple)
        setResult(RESULT_OK)
        finish()
    }

    // Restores the selection passed in by the caller, opening the dialog for the third level if present
    private fun restoreSelection() {
        var argData: Triple<DictModel?, DictModel?, DictModel?>? =
            DataTransfer.getAndClose(ARGUMENT_DATA_KEY, null)
        if (argData == null)
            // With no argument, the first entry is selected; the second list already shows its
            // children from setupRecyclerViews.
            stepOneAdapter.setSelected(0)
        else {
            val firIndex = stepOneAdapter.getItemPosition(argData.first)
            if (firIndex != -1) {
                stepOneAdapter.setSelected(firIndex)
                binding.recyclerView1.scrollToPosition(firIndex)
                // The second list still holds the first entry's children, so it must be refilled
                // before the second element is looked up.
                stepTwoData = stepOneData!![firIndex].children
                stepTwoAdapter.setList(stepTwoData)
                val secIndex = stepTwoAdapter.getItemPosition(argData.second)
                if (secIndex != -1) {
                    stepTwoAdapter.setSelected(secIndex)
                    binding.recyclerView2.scrollToPosition(secIndex)
                    val thirList =
                        (stepTwoAdapter.getItem(secIndex)).children
                    // The dialog opens only when the restored second-level entry has children, and
                    // it preselects the third element.
                    if (thirList != null) {
                        selectDialog.setData(thirList)
                        selectDialog.setSelect(argData.third)
                        selectDialog.show()
                    }
                }
            } else
                stepOneAdapter.setSelected(0)
        }
    }

    private fun confirmSelection(dictModel: DictModel?) {
        val firSelected =
            stepOneAdapter.getItem(stepOneAdapter.selectPos)
        val secSelected =
            stepTwoAdapter.getItem(stepTwoAdapter.selectPos)
        val result = Triple(firSelected, secSelected, dictModel)
        returnResult(result)
    }

    private fun setupRecyclerViews() {
        binding.recyclerView1.layoutManager = XLinearLayoutManager(this)
        binding.recyclerView1.adapter = stepOneAdapter
        stepOneAdapter.setList(stepOneData)
        // Changing the first level replaces the second list and clears its selection to -1, so no
        // stale second-level choice stays marked.
        stepOneAdapter.setOnItemClickListener { _, _, pos ->
            stepOneAdapter.setSelected(pos)
            stepTwoData = stepOneData!![pos].children
            stepTwoAdapter.setList(stepTwoData)
            stepTwoAdapter.setSelected(-1)
        }

        binding.recyclerView2.layoutManager = XLinearLayoutManager(this)
        binding.recyclerView2.adapter = stepTwoAdapter
        // Defaults to the children of the first entry, matching the default selection of position
        // 0.
        stepTwoData = stepOneData?.firstOrNull()?.children
        stepTwoAdapter.setList(stepTwoData)
        stepTwoAdapter.setOnItemClickListener { _, _, pos ->
            stepTwoAdapter.setSelected(pos)
            val children = stepTwoAdapter.getItem(pos).children
            if (children != null) {
                selectDialog.setData(children)
                selectDialog.show()
            } else
                confirmSelection(null)
        }

        // Runs last, once both adapters hold data, so position lookups by item can succeed.
        restoreSelection()
    }
}
