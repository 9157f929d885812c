/*
 * Collects a cancellation reason and an optional description, then opens the confirm step.
 * onCreate wires the clicks and starts fetchReasons, which fills parallel lists of reason keys and
 * texts from a dictionary request. showReasonPicker shows the texts and records the chosen index,
 * and desLauncher takes the description back from LogoffDesActivity. openLogoffConfirm sends the
 * chosen numeric key and the description to LogoffActivity. The result of that step decides
 * whether this screen closes and whether it passes "back_and_finish" on to its own caller.
 */
package com.norvozo.app.user.logoff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.norvozo.app.R
import com.norvozo.app.base.BaseActivity
import com.norvozo.app.gpbean.DictListBean
import com.norvozo.app.http.net.HttpCallback3
import com.norvozo.app.http.net.PublicAPIUtils
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.util.AppContext
import com.tool.common.util.ClickUtils

class LogoffReasonActivity : BaseActivity(),View.OnClickListener {

    /**
     * Built on first launch, once the activity is attached, and then reused for every later
     * launch.
     */
    private val desIntent: Intent by lazy { Intent(this, LogoffDesActivity::class.java) }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logoff_reason)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)

        findViewById<ConstraintLayout>(R.id.clReason).setOnClickListener(this)

        findViewById<ConstraintLayout>(R.id.clDes).setOnClickListener(this)

        findViewById<TextView>(R.id.tvLogoff).setOnClickListener(this)

        findViewById<TextView>(R.id.tvBoggle).setOnClickListener(this)
        // Starting the fetch here means the list is usually filled by the first tap on the reason
        // row.
        fetchReasons()
    }

    /**
     * Registered during construction, because the activity result API requires registration before
     * the activity is STARTED.
     */
    private val desLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val editContent = data?.getStringExtra("edit_content")
                val tvDes = findViewById<ConstraintLayout>(R.id.clDes).findViewById<TextView>(R.id.tvDes)
                val tvExplainContent = findViewById<ConstraintLayout>(R.id.clDes).findViewById<TextView>(R.id.tvExplainContent)
                // 根据填写的注销说明更新文本视图的内容
                tvDes?.text = editContent
                // For example, null or "" hides tvDes and puts the placeholder back in
                // tvExplainContent. Any non-empty text is shown and clears that placeholder.
                tvDes?.visibility = if (!editContent.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvExplainContent?.text = if(!editContent.isNullOrEmpty()) "" else "请选择"
            }
        }

    private val logoffLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A missing extra reads as 0. A value of 1 is passed up to this screen's caller
                // before finishing, 2 only finishes, and any other value keeps this screen open.
                val backAndFinish = data?.getIntExtra("back_and_finish",0)

                if(backAndFinish == 1){

                    setResult(Activity.RESULT_OK,Intent().apply {
                        putExtra("back_and_finish",backAndFinish)
                    })
                    finish()
                }else if(backAndFinish == 2){
                    finish()
                }

            }
        }

    /**
     * reasonIds and reasonTexts are filled together, so index i in one matches index i in the
     * other.
     */
    private var reasonIds = ArrayList<String>()
    private var reasonTexts = ArrayList<String>()
    /**
     * Set while a request is in flight, so showReasonPicker does not start a second one.
     */
    private var fetching = false
    /**
     * -1 means no reason has been picked yet; openLogoffConfirm refuses to continue in that state.
     */
    private var reasonIndex = -1

    private fun fetchReasons(){
        fetching = true
        PublicAPIUtils.getInstance(AppContext.getContext()).getDictList("2","GP_c_account_cancel_reason",object : HttpCallback3<Any>{
            override fun failed(msg: String) {
                ToastUtils2.show(msg)
                fetching = false
            }

            override fun success(data: Any?) {

                // Data that is not a DictListBean clears the flag and leaves the lists empty, so
                // the next picker tap fetches again.
                val bean = data as? DictListBean ?: run { fetching = false; return }

                val reasons = bean.data?.GP_c_account_cancel_reason

                if (reasons != null) {
                    // Entries are appended without clearing first. A fetch is only started again
                    // while reasonIds is empty, so the lists are not filled twice through that
                    // path.
                    reasons.forEach {
                        reasonIds.add(it.key)
                        reasonTexts.add(it.value)

                    }

                }
                fetching = false
            }
        })
    }

    private fun showReasonPicker(){
        // While the list is empty, this starts a fetch if none is running, shows a wait toast and
        // returns; the user has to tap again.
        if(reasonIds.isEmpty()){
            if(!fetching){
                fetchReasons()
            }
            ToastUtils2.show("请稍后")
            return
        }
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this,
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    //返回的分别是三个级别的选中位置

                    reasonIndex = options1
                    // options1 indexes reasonTexts. The same index picks the key from reasonIds in
                    // openLogoffConfirm.
                    findViewById<ConstraintLayout>(R.id.clReason).findViewById<TextView>(R.id.tvReasonContent)?.text = reasonTexts[options1]

                }
            })
            .setTitleText("选择注销原因")
            .setTextColorOut(ContextCompat.getColor(AppContext.getContext(), R.color.colorFF999999))
            .setTitleSize(18)
            .setSubmitColor(ContextCompat.getColor(AppContext.getContext(),R.color.black))
            .setCancelColor(ContextCompat.getColor(AppContext.getContext(),R.color.black))
            .setBgColor(ContextCompat.getColor(AppContext.getContext(),R.color.white))
            .setDividerColor(ContextCompat.getColor(AppContext.getContext(),R.color.colorsF3F3F7))
            .setTextColorCenter(ContextCompat.getColor(AppContext.getContext(),R.color.colorsDD0000))
            .setTitleBgColor(ContextCompat.getColor(AppContext.getContext(),R.color.colorsF3F3F7))
            .setOutSideColor(ContextCompat.getColor(AppContext.getContext(),R.color.transparent))
            .setContentTextSize(16)
            .setSubCalSize(16)
            .setLineSpacingMultiplier(2f)
            .build<String>()
        // Only one level of options is set, so options1 is the only position the listener reads.
        pvOptions.setPicker(reasonTexts)
        pvOptions.show()

    }

    private fun openLogoffConfirm(){
        if(reasonIndex == -1){
            ToastUtils2.show("请选择注销原因")
            return
        }

        try{
            // The key must parse as an Int. If toInt throws, the catch below ends the method
            // without opening the confirm step.
            val i = reasonIds[reasonIndex].toInt()

            val intent = Intent(this, LogoffActivity::class.java).apply {
                putExtra("reason_code",i)
                val tvDes = findViewById<ConstraintLayout>(R.id.clDes)
                    .findViewById<TextView>(R.id.tvDes)
                // This sends whatever tvDes currently shows: the description returned by
                // desLauncher, or the layout's own text if none was ever returned.
                putExtra("reason_des",tvDes?.text)
            }
            logoffLauncher.launch(intent)
        }catch (e:Exception){
        }


    }
    private fun launchDesActivity(){
        desLauncher.launch(desIntent)
    }
    override fun onClick(v: View) {
        if (ClickUtils.isFastClick(v)) {
            return
        }
        when (v.id) {
            // tvBoggle and ivBack both close without setting a result.
            R.id.tvBoggle->finish()
            R.id.ivBack -> {finish()}
            R.id.clReason -> showReasonPicker()
            R.id.clDes -> launchDesActivity()
            R.id.tvLogoff -> openLogoffConfirm()
        }
    }
}
