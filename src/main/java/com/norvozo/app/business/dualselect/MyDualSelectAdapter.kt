/*
 * Binds a list of SxhInfo records to rows built from the my_dual_select_item layout. The adapter
 * creates each row as an ItemHolder, and convert hands the record to ItemHolder.setData. setData
 * fills the title, time, cover image, two counters and an audit status area. The title starts with
 * an image span that is made by rendering a separate label layout into a bitmap. Every visibility
 * and status text is reset or set on each bind, so a recycled row never keeps the previous
 * record's state.
 */
package com.norvozo.app.business.dualselect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.SxhInfo
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.CenterAlignImageSpan
import com.tool.common.util.RichText
import com.tool.common.util.TextViewUtil
import com.tool.common.util.ViewUtils

class MyDualSelectAdapter(data: List<SxhInfo>?) :
    BaseQuickAdapter<SxhInfo, BaseViewHolder>(-1, data?.toMutableList()) {

    /**
     * Every holder is created here as an ItemHolder, which is what lets convert cast without a
     * type check.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ItemHolder(parent.getItemView(R.layout.my_dual_select_item))
    }

    override fun convert(holder: BaseViewHolder, item: SxhInfo) {
        val itemHolder = holder as ItemHolder
        itemHolder.setData(item)
    }

    /**
     * Each view lookup is lazy, so it is resolved once on first use and then reused on every later
     * rebind of the same holder.
     */
    class ItemHolder(itemView: View) : BaseViewHolder(itemView) {

        private val tvTitle by lazy {
            getView<TextView>(R.id.tv_title)
        }
        private val tvTime by lazy {
            getView<TextView>(R.id.tv_time)
        }
        private val tvCompanyNum by lazy {
            getView<TextView>(R.id.tv_company_num)
        }
        private val tvApplyNum by lazy {
            getView<TextView>(R.id.tv_apply_num)
        }
        private val ivImage by lazy {
            getView<SimpleDraweeView>(R.id.iv_image)
        }
        private val ivForm by lazy {
            getView<ImageView>(R.id.iv_form)
        }
        private val tvAdjust by lazy {
            getView<TextView>(R.id.tv_adjust)
        }
        private val tvApplyAnew by lazy {
            getView<TextView>(R.id.tv_apply_anew)
        }
        private val tvTalents by lazy {
            getView<TextView>(R.id.tv_talents)
        }
        private val tvCompany by lazy {
            getView<TextView>(R.id.tv_company)
        }
        private val tvStatus by lazy {
            getView<TextView>(R.id.tv_status)
        }

        /**
         * The label is inflated with no parent, which is why the lint warning is suppressed.
         */
        @SuppressLint("InflateParams")
        private fun createTypeSpan(ctx: Context, content: String): CenterAlignImageSpan {
            val textView = LayoutInflater.from(ctx)
                .inflate(R.layout.my_dual_select_list_type_text, null) as TextView
            textView.text = content
            // The UNSPECIFIED spec with size 0 lets the label take its natural size for the given
            // text. The layout call then gives it that width and height, so the drawing cache has
            // real dimensions.
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            textView.measure(w, w)
            textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
            val bitmap =
                Bitmap.createBitmap(textView.width, textView.height, Bitmap.Config.ARGB_8888)
            //利用bitmap生成画布
            val canvas = Canvas(bitmap)
            //把textView绘制到canvas上
            canvas.translate(-textView.scrollX.toFloat(), -textView.scrollY.toFloat())
            textView.draw(canvas)
            //启用Drawing Cache属性
            textView.isDrawingCacheEnabled = true
            val drawBitmap =
                textView.drawingCache.copy(Bitmap.Config.ARGB_8888, true)
            textView.destroyDrawingCache()
            val bmpDrawable =
                BitmapDrawable(GlobalContext.getResources(), drawBitmap)
            // The bounds are set to the bitmap's intrinsic size so the span reserves exactly the
            // label's width and height in the line.
            bmpDrawable.setBounds(0, 0, bmpDrawable.intrinsicWidth, bmpDrawable.intrinsicHeight)
            return CenterAlignImageSpan(bmpDrawable)
        }

        fun setData(item: SxhInfo) {

            // Two leading spaces are added before the title. The span covers only index 0, so the
            // first space is replaced by the label image and the second keeps a gap before the
            // title. For example, a title of "Fair" becomes "  Fair", and the image sits on
            // character 0.
            val ss = SpannableString("  ${item.title}");
            val typeSpan = createTypeSpan(itemView.context, item.type_name ?: "")
            ss.setSpan(typeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTitle.text = ss;

            tvTime.text = item.show_time
            // Values other than 1 and 2 hide the icon, so a recycled row does not show a stale
            // online or offline icon.
            when (item.hoding_type) {
                1 -> {
                    ivForm.visibility = View.VISIBLE
                    ivForm.setImageResource(R.drawable.sxh_online)
                }
                2 -> {
                    ivForm.visibility = View.VISIBLE
                    ivForm.setImageResource(R.drawable.sxh_offline)
                }
                else -> {
                    ivForm.visibility = View.GONE
                }
            }
            // The cover is requested at 135 by 77 dp, with the rounded grey drawable as its
            // placeholder.
            LoadPicUtils.loadPortraitWithDp(
                ivImage, item.show_cover_img, 135f, 77f, R.drawable.bg_round_rect_eeeeee_6radius
            )

            // A null count is shown as 0. Only the number is drawn in the blue colour, between two
            // grey text pieces.
            tvCompanyNum.text = RichText.compose(
                RichText.decorate("单位").color(Color.parseColor("#999999")).asCharsequence(),
                RichText.decorate("${item.attend_company_num ?: 0}")
                    .color(Color.parseColor("#2D93FA")).asCharsequence(),
                RichText.decorate("家").color(Color.parseColor("#999999")).asCharsequence()
            )
            tvApplyNum.text = RichText.compose(
                RichText.decorate("报名").color(Color.parseColor("#999999")).asCharsequence(),
                RichText.decorate("${item.attend_num ?: 0}")
                    .color(Color.parseColor("#2D93FA")).asCharsequence(),
                RichText.decorate("人").color(Color.parseColor("#999999")).asCharsequence()
            )
            // This reset is required before the audit branch because holders are reused. For an
            // audit value outside 1 to 3, the status is left empty and all four action views stay
            // hidden.
            tvStatus.text = ""
            ViewUtils.setVisibility(View.GONE, tvAdjust, tvTalents, tvCompany, tvApplyAnew)
            when (item.audit) {
                1 -> {
                    tvAdjust.visibility = View.VISIBLE
                    tvStatus.text = "审核中"
                    tvStatus.setTextColor(Color.parseColor("#2D93FA"))
                }
                2 -> {
                    tvAdjust.visibility = View.VISIBLE
                    tvTalents.visibility = View.VISIBLE
                    tvCompany.visibility = View.VISIBLE
                    tvStatus.text = "审核通过"
                    tvStatus.setTextColor(Color.parseColor("#49C265"))
                }
                // The reason icon is added only when audit_reason has text. Its size is 13 dp
                // converted to pixels by DisplayUtil.dip2px.
                3 -> {
                    tvApplyAnew.visibility = View.VISIBLE
                    if (item.audit_reason.isNullOrEmpty()) {
                        tvStatus.text = "审核不通过"
                    } else {
                        TextViewUtil.addIconEnd(
                            tvStatus,
                            "审核不通过",
                            R.drawable.reason_explain,
                            DisplayUtil.dip2px(13f)
                        )
                    }
                    // The grey status colour is applied in both sub-cases of status 3.
                    tvStatus.setTextColor(Color.parseColor("#999999"))
                }
            }
        }
    }
}
