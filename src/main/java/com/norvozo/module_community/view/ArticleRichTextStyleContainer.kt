/*
 * Inflates a rich-text formatting toolbar into this layout, then wires its title, style, list,
 * alignment, indent, background and colour controls to two optional callbacks. Each tap reports a
 * RichHandle constant through handleAction, or a resolved colour int through handleColorAction.
 * The title buttons, the background toggle and the colour swatches update their own selected state
 * before reporting. Every other button only reports, and its highlight changes only when the owner
 * calls the matching setXxxSelect method. This lets the host keep the toolbar in step with the
 * formatting at the text cursor.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.tool.common.util.optional.Action1

/**
 * The view children are created and bound during construction, so every lateinit child field is
 * ready as soon as either constructor returns.
 */
class ArticleRichTextStyleContainer : ConstraintLayout {

    /**
     * Each constant carries a fixed number from 0 to 7 in declaration order. TYPE_NONE has no
     * swatch of its own, so passing it to setColorSelect deselects all seven swatches.
     */
    enum class ColorType {
        TYPE_NONE {
            override val value: Int = 0
        },
        TYPE_333333 {
            override val value: Int = 1
        },
        TYPE_999999 {
            override val value: Int = 2
        },
        TYPE_E54740 {
            override val value: Int = 3
        },
        TYPE_EB840C {
            override val value: Int = 4
        },
        TYPE_E8A610 {
            override val value: Int = 5
        },
        TYPE_37AD2B {
            override val value: Int = 6
        },
        TYPE_4A78E8 {
            override val value: Int = 7
        };

        /**
         * Each constant overrides this value, so it does not depend on declaration order the way
         * ordinal does.
         */
        abstract val value: Int
    }

    /**
     * These are the actions reported through handleAction, numbered 1 to 15 with no gaps. The
     * constant sent for each button is fixed in initEventListener.
     */
    enum class RichHandle {
        BIG_TITLE {
            override val value: Int = 1
        },
        SMALL_TITLE {
            override val value: Int = 2
        },
        NORMAL_TITLE {
            override val value: Int = 3
        },
        BOLD {
            override val value: Int = 4
        },
        ITALIC {
            override val value: Int = 5
        },
        UNDER_LINE {
            override val value: Int = 6
        },
        DELETE_LINE {
            override val value: Int = 7
        },
        ORDER_NUMBER {
            override val value: Int = 8
        },
        ORDER_DOT {
            override val value: Int = 9
        },
        ALIGN_LEFT {
            override val value: Int = 10
        },
        ALIGN_CENTER {
            override val value: Int = 11
        },
        ALIGN_RIGHT {
            override val value: Int = 12
        },
        SUO_JIN {
            override val value: Int = 13
        },
        CANCEL_SUO_JIN {
            override val value: Int = 14
        },
        BG_COLOR {
            override val value: Int = 15
        };

        abstract val value: Int
    }


    /**
     * Set by each constructor before init runs, and used both for inflating the layout and for
     * resolving swatch colours.
     */
    private lateinit var context: Context
    /**
     * Receives the RichHandle for every formatting button tapped. When it is null, taps still
     * update the title, background and swatch selection, but nothing is reported.
     */
    var handleAction: Action1<RichHandle>? = null
    /**
     * Receives the colour int resolved from resources, not the ColorType, when a swatch is tapped.
     */
    var handleColorAction: Action1<Int>? = null

    /**
     * Only the attribute-set constructors exist, so this view is built from XML or with an
     * explicit AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        init()
    }

    /**
     * The order matters: initView must bind every lateinit child before initEventListener reads
     * them. Swapping the two calls would throw UninitializedPropertyAccessException.
     */
    private fun init() {
        initView()
        initEventListener()
    }

    private fun initEventListener() {
        // Kept so the lambdas below can reach this container's members explicitly.
        val container = this;
        // The three title buttons act as a single-choice group. Each one selects itself and clears
        // the other two before reporting, so exactly one stays highlighted after any title tap.
        tv_big_title.setOnClickListener {
            tv_big_title.isSelected = true;
            tv_small_title.isSelected = false;
            tv_normal_title.isSelected = false;
            handleAction?.call(RichHandle.BIG_TITLE)
        }

        tv_small_title.setOnClickListener {
            tv_big_title.isSelected = false;
            tv_small_title.isSelected = true;
            tv_normal_title.isSelected = false;
            handleAction?.call(RichHandle.SMALL_TITLE)
        }

        tv_normal_title.setOnClickListener {
            tv_big_title.isSelected = false;
            tv_small_title.isSelected = false;
            tv_normal_title.isSelected = true;
            handleAction?.call(RichHandle.NORMAL_TITLE)
        }

        // Unlike the titles, the style, list, alignment and indent buttons do not change their own
        // selection here. The owner has to call setBoldSelect and the other setters, for example
        // after applying the style.
        cl_bold.setOnClickListener {
            handleAction?.call(RichHandle.BOLD)
        }

        cl_italic.setOnClickListener {
            handleAction?.call(RichHandle.ITALIC)
        }

        cl_under_line.setOnClickListener {
            handleAction?.call(RichHandle.UNDER_LINE)
        }
        cl_delete_line.setOnClickListener {
            handleAction?.call(RichHandle.DELETE_LINE)
        }
        cl_order_number.setOnClickListener {
            handleAction?.call(RichHandle.ORDER_NUMBER)
        }
        cl_order_dot.setOnClickListener {
            handleAction?.call(RichHandle.ORDER_DOT)
        }
        cl_align_left.setOnClickListener {
            handleAction?.call(RichHandle.ALIGN_LEFT)
        }
        cl_align_center.setOnClickListener {
            handleAction?.call(RichHandle.ALIGN_CENTER)
        }
        cl_align_right.setOnClickListener {
            handleAction?.call(RichHandle.ALIGN_RIGHT)
        }
        cl_suojin.setOnClickListener {
            handleAction?.call(RichHandle.SUO_JIN)
        }
        cl_cancel_suojin.setOnClickListener {
            handleAction?.call(RichHandle.CANCEL_SUO_JIN)
        }
        // This button toggles: a tap flips the current selection before reporting. A receiver that
        // calls isTextBgSelect() therefore already sees the new state, for example true after the
        // first tap from a cleared state.
        cl_text_bg_color.setOnClickListener {
            container.setTextBgSelect(!container.cl_text_bg_color.isSelected)
            handleAction?.call(RichHandle.BG_COLOR)
        }

        // Each swatch tap selects only that swatch through setColorSelect, then reports its
        // colour. Selecting one therefore clears whichever swatch was selected before.
        v_color_333333.setOnClickListener {
            container.setColorSelect(ColorType.TYPE_333333)
            // ContextCompat.getColor resolves the colour resource against the current theme and
            // returns the packed ARGB int.
            handleColorAction?.call(ContextCompat.getColor(context, R.color.color_FF333333))
        }
        v_color_999999.setOnClickListener {
            container.setColorSelect(ColorType.TYPE_999999)
            handleColorAction?.call(ContextCompat.getColor(context, R.color.color_FF999999))
        }
        v_color_e54740.setOnClickListener {
            container.setColorSelect(ColorType.TYPE_E54740)
            handleColorAction?.call(ContextCompat.getColor(context, R.color.color_FFE54740))
        }
        v_color_eb840c.setOnClickListener {
            container.setColorSelect(ColorType.TYPE_EB840C)
            handleColorAction?.call(ContextCompat.getColor(context, R.color.color_FFEB840C))
        }
        v_color_e8a610.setOnClickListener {
            container.setColorSelect(ColorType.TYPE_E8A610)
            handleColorAction?.call(ContextCompat.getColor(context, R.color.color_FFE8A610))
        }
        v_color_37ad2b.setOnClickListener {
            container.setColorSelect(ColorType.TYPE_37AD2B)
            handleColorAction?.call(ContextCompat.getColor(context, R.color.color_FF37AD2B))
        }
        v_color_4a78e8.setOnClickListener {
            container.setColorSelect(ColorType.TYPE_4A78E8)
            handleColorAction?.call(ContextCompat.getColor(context, R.color.color_FF4A78E8))
        }

    }

    /**
     * These children are public, so code outside the class can read or change them directly as
     * well as through the setters.
     */
    lateinit var tv_big_title: TextView
    lateinit var tv_small_title: TextView
    lateinit var tv_normal_title: TextView
    lateinit var cl_bold: ConstraintLayout
    lateinit var iv_bold: ImageView
    lateinit var cl_italic: ConstraintLayout
    lateinit var iv_italic: ImageView
    lateinit var cl_under_line: ConstraintLayout
    lateinit var iv_underline: ImageView
    lateinit var cl_delete_line: ConstraintLayout
    lateinit var iv_delline: ImageView
    private lateinit var cl_order_number: ConstraintLayout
    lateinit var iv_order_number: ImageView
    private lateinit var cl_order_dot: ConstraintLayout
    lateinit var iv_order_dot: ImageView
    private lateinit var cl_align_left: ConstraintLayout
    lateinit var iv_align_center: ImageView
    private lateinit var cl_align_center: ConstraintLayout
    lateinit var iv_align_left: ImageView
    private lateinit var cl_align_right: ConstraintLayout
    lateinit var iv_align_right: ImageView
    private lateinit var cl_suojin: ConstraintLayout
    lateinit var iv_suojin: ImageView
    private lateinit var cl_cancel_suojin: ConstraintLayout
    lateinit var iv_cancel_suojin: ImageView
    private lateinit var cl_text_bg_color: ConstraintLayout
    lateinit var iv_text_bg: ImageView

    /**
     * The seven swatches match the seven non-NONE ColorType constants one to one.
     */
    private lateinit var v_color_333333: View
    private lateinit var v_color_999999: View
    private lateinit var v_color_e54740: View
    private lateinit var v_color_eb840c: View
    private lateinit var v_color_e8a610: View
    private lateinit var v_color_37ad2b: View
    private lateinit var v_color_4a78e8: View

    /**
     * The layout ids must exist with these exact types. A missing id gives a null result from
     * findViewById, which fails when assigned to these non-null fields.
     */
    private fun initView() {
        // Because a root is passed, the layout is attached to this container, and the returned
        // view is that root. The lookups below therefore search this container's own subtree.
        val view = ViewGroup.inflate(context, R.layout.dynamic_layout_article_rich_text_style_container, this);

        tv_big_title = view.findViewById(R.id.tv_big_title)
        tv_small_title = view.findViewById(R.id.tv_small_title)
        tv_normal_title = view.findViewById(R.id.tv_normal_title)
        cl_bold = view.findViewById(R.id.cl_bold)
        iv_bold = view.findViewById(R.id.iv_bold)
        cl_italic = view.findViewById(R.id.cl_italic)
        iv_italic = view.findViewById(R.id.iv_italic)
        cl_under_line = view.findViewById(R.id.cl_under_line)
        iv_underline = view.findViewById(R.id.iv_underline)
        cl_delete_line = view.findViewById(R.id.cl_delete_line)
        iv_delline = view.findViewById(R.id.iv_delline)
        cl_order_number = view.findViewById(R.id.cl_order_number)
        iv_order_number = view.findViewById(R.id.iv_order_number)

        cl_order_dot = view.findViewById(R.id.cl_order_dot)
        iv_order_dot = view.findViewById(R.id.iv_order_dot)

        cl_align_left = view.findViewById(R.id.cl_align_left)
        iv_align_center = view.findViewById(R.id.iv_align_center)

        cl_align_center = view.findViewById(R.id.cl_align_center)
        iv_align_left = view.findViewById(R.id.iv_align_left)

        cl_align_right = view.findViewById(R.id.cl_align_right)
        iv_align_right = view.findViewById(R.id.iv_align_right)

        cl_suojin = view.findViewById(R.id.cl_suojin)
        iv_suojin = view.findViewById(R.id.iv_suojin)
        cl_cancel_suojin = view.findViewById(R.id.cl_cancel_suojin)
        iv_cancel_suojin = view.findViewById(R.id.iv_cancel_suojin)

        cl_text_bg_color = view.findViewById(R.id.cl_text_bg_color)
        iv_text_bg = view.findViewById(R.id.iv_text_bg)

        v_color_333333 = view.findViewById(R.id.v_color_333333)
        v_color_999999 = view.findViewById(R.id.v_color_999999)
        v_color_e54740 = view.findViewById(R.id.v_color_e54740)
        v_color_eb840c = view.findViewById(R.id.v_color_eb840c)
        v_color_e8a610 = view.findViewById(R.id.v_color_e8a610)
        v_color_37ad2b = view.findViewById(R.id.v_color_37ad2b)
        v_color_4a78e8 = view.findViewById(R.id.v_color_4a78e8)
    }

    /**
     * Reflects the toggle state kept by the background button's click handler or by
     * setTextBgSelect.
     */
    fun isTextBgSelect(): Boolean {
        return cl_text_bg_color.isSelected
    }

    /**
     * Each setter below marks both the wrapper layout and its icon, so selector drawables on
     * either one show the state. These setters do not call handleAction.
     */
    fun setBoldSelect(isSelect: Boolean) {
        cl_bold.isSelected = isSelect;
        iv_bold.isSelected = isSelect;
    }

    fun setCancelSuoJinSelect(isSelect: Boolean) {
        cl_cancel_suojin.isSelected = isSelect;
        iv_cancel_suojin.isSelected = isSelect;
    }

    fun setCenterAlignSelect(isSelect: Boolean) {
        cl_align_center.isSelected = isSelect;
        iv_align_center.isSelected = isSelect;
    }

    /**
     * Assigns every swatch, so exactly one is selected for a real colour type and none for
     * TYPE_NONE. Passing TYPE_E54740, for example, leaves only v_color_e54740 selected.
     */
    fun setColorSelect(colorType: ColorType) {
        v_color_333333.isSelected = colorType == ColorType.TYPE_333333;
        v_color_999999.isSelected = colorType == ColorType.TYPE_999999;
        v_color_e54740.isSelected = colorType == ColorType.TYPE_E54740;
        v_color_eb840c.isSelected = colorType == ColorType.TYPE_EB840C;
        v_color_e8a610.isSelected = colorType == ColorType.TYPE_E8A610;
        v_color_37ad2b.isSelected = colorType == ColorType.TYPE_37AD2B;
        v_color_4a78e8.isSelected = colorType == ColorType.TYPE_4A78E8;
    }

    fun setDelLineSelect(isSelect: Boolean) {
        cl_delete_line.isSelected = isSelect;
        iv_delline.isSelected = isSelect;
    }

    fun setItalicSelect(isSelect: Boolean) {
        cl_italic.isSelected = isSelect;
        iv_italic.isSelected = isSelect;
    }

    fun setLeftAlignSelect(isSelect: Boolean) {
        cl_align_left.isSelected = isSelect;
        iv_align_left.isSelected = isSelect;
    }

    fun setOrderDotSelect(isSelect: Boolean) {
        cl_order_dot.isSelected = isSelect;
        iv_order_dot.isSelected = isSelect;
    }

    fun setOrderNumberSelect(isSelect: Boolean) {
        cl_order_number.isSelected = isSelect;
        iv_order_number.isSelected = isSelect;
    }

    fun setRightAlignSelect(isSelect: Boolean) {
        cl_align_right.isSelected = isSelect;
        iv_align_right.isSelected = isSelect;
    }

    fun setSuoJinSelect(isSelect: Boolean) {
        cl_suojin.isSelected = isSelect;
        iv_suojin.isSelected = isSelect;
    }

    /**
     * Called by the background button's own click handler, and usable by the owner to restore the
     * state without triggering handleAction.
     */
    fun setTextBgSelect(isSelect: Boolean) {
        cl_text_bg_color.isSelected = isSelect;
        iv_text_bg.isSelected = isSelect;
    }

    fun setUnderLineSelect(isSelect: Boolean) {
        cl_under_line.isSelected = isSelect;
        iv_underline.isSelected = isSelect;
    }
}
