/*
 * Text view that draws its own background from XML attributes. readAttributes copies styled values
 * into fields. buildDrawable applies stroke, corner radius, a two-colour gradient and the shape to
 * one shared GradientDrawable. updateBackground then fills that drawable and installs it, wrapped
 * in a ripple when activeMotion is set. The public setters change a field and then either rebuild
 * through updateBackground or push a ColorStateList straight onto the same drawable, so all
 * appearance state ends up in mGradientDrawable. During drawing, the text and a left or right
 * compound drawable are centred horizontally together.
 */
package com.norvozo.ui_base_module.view.shape

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.norvozo.ui_base_module.R

/**
 * * Function:TextView 图形控件
 */
class GPShapeTextView : AppCompatTextView {

    /**
     * Single drawable reused for the view's lifetime. buildDrawable mutates it rather than
     * creating a new one, so a background already holding it shows later changes. It is created in
     * readAttributes, which runs from the constructor before any other member touches it.
     */
    private lateinit var mGradientDrawable: GradientDrawable
    /**
     * Uniform corner radius in pixels, where 0 leaves the drawable's corners untouched.
     * setCornerRadii resets it to 0 so a later rebuild does not overwrite per-corner radii.
     */
    private var radius = 0f
    private var strokeWidth = 0

    private var startColor: Int = 0
    private var endColor: Int = 0
    private var strokeColor = 0
    private var backgroundColor = 0
    private var pressedColor = 0
    private var unEnabledColor = 0
    /**
     * 0 selects a left-to-right gradient, and any other value selects top-to-bottom.
     */
    private var orientation = 0
    /**
     * Compared with the GradientDrawable shape constants; a value matching none of them leaves the
     * drawable's shape unchanged.
     */
    private var shape = 0
    private var activeMotion = false //是否有水波纹
    private var colorStateList: ColorStateList? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        readAttributes(attrs)
    }

    private fun buildDrawable(): GradientDrawable {

        val gd = mGradientDrawable
        gd.setStroke(strokeWidth, strokeColor)
        // Skipped at 0 so per-corner radii set through setCornerRadii survive each rebuild.
        if (radius != 0f) {
            gd.cornerRadius = radius
        }
        // A gradient is applied only when both end colours are non-zero, so a fully transparent
        // colour (0) at either end disables it.
        if (startColor != 0 && endColor != 0) {
            gd.orientation = if (orientation == 0) {
                GradientDrawable.Orientation.LEFT_RIGHT
            } else {
                GradientDrawable.Orientation.TOP_BOTTOM
            }
            gd.colors = intArrayOf(startColor, endColor)
        }

        when (shape) {
            GradientDrawable.RECTANGLE -> gd.shape = GradientDrawable.RECTANGLE
            GradientDrawable.LINE -> gd.shape = GradientDrawable.LINE
            GradientDrawable.OVAL -> gd.shape = GradientDrawable.OVAL
            GradientDrawable.RING -> gd.shape = GradientDrawable.RING
        }
        return gd
    }

    private fun readAttributes(attrs: AttributeSet?) {
        mGradientDrawable = GradientDrawable()
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GPShapeTextView)

        backgroundColor =
            typedArray.getColor(R.styleable.GPShapeTextView_shapeTvBackgroundColor, backgroundColor)
        strokeWidth =
            typedArray.getDimensionPixelSize(R.styleable.GPShapeTextView_shapeTvStrokeWidth, strokeWidth)
        strokeColor =
            typedArray.getColor(R.styleable.GPShapeTextView_shapeTvStrokeColor, strokeColor)
        // Read as whole pixels, so a fractional dimension is rounded to an integer before becoming
        // the float radius.
        radius =
            typedArray.getDimensionPixelSize(R.styleable.GPShapeTextView_shapeTvRadius, 0).toFloat()
        startColor = typedArray.getColor(R.styleable.GPShapeTextView_shapeTvStartColor, startColor)
        endColor = typedArray.getColor(R.styleable.GPShapeTextView_shapeTvEndColor, endColor)

        orientation = typedArray.getInt(R.styleable.GPShapeTextView_shapeTvOrientation, orientation)
        shape = typedArray.getInt(R.styleable.GPShapeTextView_shapeTvShape, shape)

        activeMotion = typedArray.getBoolean(R.styleable.GPShapeTextView_shapeTvActiveMotion, activeMotion)
        pressedColor = typedArray.getColor(R.styleable.GPShapeTextView_shapeTvPressedColor, pressedColor)
        unEnabledColor = typedArray.getColor(R.styleable.GPShapeTextView_shapeTvUnEnabledColor, unEnabledColor)

        // custom corners
        val normalRadius = radius.toInt()
        // Each corner defaults to the uniform radius, so an unset corner cannot be told apart from
        // one equal to it. Example: radius 8px with only the top-left corner set to 16px gives
        // radii 16,16,8,8,8,8,8,8.
        val cornerTopLeftRadius =
            typedArray.getDimensionPixelSize(
                R.styleable.GPShapeTextView_shapeTvTopLeftRadius,
                normalRadius
            )
        val cornerTopRightRadius =
            typedArray.getDimensionPixelSize(
                R.styleable.GPShapeTextView_shapeTvTopRightRadius,
                normalRadius
            )
        val cornerBottomLeftRadius =
            typedArray.getDimensionPixelSize(
                R.styleable.GPShapeTextView_shapeTvBottomLeftRadius,
                normalRadius
            )
        val cornerBottomRightRadius =
            typedArray.getDimensionPixelSize(
                R.styleable.GPShapeTextView_shapeTvBottomRightRadius,
                normalRadius
            )
        // Per-corner radii are applied only when at least one corner differs from the uniform
        // value; otherwise the uniform cornerRadius from buildDrawable is kept.
        if (cornerTopLeftRadius != normalRadius || cornerTopRightRadius != normalRadius
            || cornerBottomLeftRadius != normalRadius || cornerBottomRightRadius != normalRadius
        ) {
            // Each corner takes an x and y pair, in the order top-left, top-right, bottom-right,
            // bottom-left, as GradientDrawable expects.
            setCornerRadii(
                floatArrayOf(
                    cornerTopLeftRadius.toFloat(), cornerTopLeftRadius.toFloat(),
                    cornerTopRightRadius.toFloat(), cornerTopRightRadius.toFloat(),
                    cornerBottomRightRadius.toFloat(), cornerBottomRightRadius.toFloat(),
                    cornerBottomLeftRadius.toFloat(), cornerBottomLeftRadius.toFloat()
                )
            )
        }
        // Runs after setCornerRadii has cleared radius, so buildDrawable leaves the per-corner
        // values in place.
        updateBackground()
        // gravity
        gravity = Gravity.CENTER
        typedArray.recycle()
    }

    private fun updateBackground() {
        val gd = buildDrawable()
        gd.setColor(backgroundColor)
        // Made clickable so the pressed state and the ripple can trigger without a click listener.
        isClickable = true
        if (activeMotion) {
            // A background is installed only when none exists, so later rebuilds just mutate the
            // drawable already in place. setNormalBackgroundColor clears the background first to
            // force reinstallation.
            if (background == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (pressedColor == 0) {
                    // Without an explicit pressed colour, the ripple falls back to a fixed colour,
                    // which is then stored in pressedColor.
                    pressedColor = Color.parseColor("#ff666666")
                }
                val colorStateList = ColorStateList.valueOf(pressedColor)
                // The shared drawable becomes the ripple's content layer, with no separate mask.
                background = RippleDrawable(colorStateList, mGradientDrawable, null)
            }
        } else {
            if (background == null) {
                if (pressedColor != 0 || colorStateList != null) {
                    if (pressedColor == 0) {
                        return
                    }
                    // Installs a pressed, disabled and normal colour list on the drawable before
                    // it becomes the background.
                    setPressedUnEnabledColor(pressedColor, unEnabledColor)
                    background = mGradientDrawable
                } else {
                    background = mGradientDrawable
                }
            }
        }
    }

    private fun setCornerRadii(radii: FloatArray) {
        radius = 0f
        mGradientDrawable.cornerRadii = radii
    }

    /**
     * For a left (index 0) or right (index 2) compound drawable, adds the icon width, the text
     * width and the drawable padding, then shifts the canvas by half the spare width so icon and
     * text sit centred together. Example: width 300, icon 40, text 100 and padding 10 give
     * realWidth 150 and a 75px shift.
     */
    override fun onDraw(canvas: Canvas) {
        val drawables: Array<Drawable?>? = compoundDrawables
        if (drawables != null) {
            // 从左开始
            val drawable = drawables[0]
            val drawablePadding = compoundDrawablePadding
            if (drawable != null) {
                val realWidth = drawable.intrinsicWidth + paint.measureText(text.toString()) + drawablePadding
                setPadding(0, paddingTop, (width - realWidth).toInt(), paddingBottom)
                canvas.translate((width - realWidth) / 2, 0f)
            }
            // 右侧图标
            val drawable1 = drawables[2]
            if (drawable1 != null) {
                val realWidth = drawable1.intrinsicWidth + paint.measureText(text.toString()) + drawablePadding
                setPadding(0, paddingTop, (width - realWidth).toInt(), paddingBottom)
                canvas.translate((width - realWidth) / 2, 0f)
            }
        }
        super.onDraw(canvas)
    }

    /**
     * 设置背景颜色
     */
    fun setNormalBackgroundColor(normalBackgroundColor: Int) {
        this.backgroundColor = normalBackgroundColor
        // Cleared so updateBackground installs the drawable again instead of only mutating it.
        background = null
        updateBackground()
    }

    /**
     * 设置边框颜色
     */
    fun setNormalStrokeColor(normalStrokeColor: Int) {
        // Rebuilds the stroke on the shared drawable, which is the same object the installed
        // background draws.
        this.strokeColor = normalStrokeColor
        updateBackground()
    }

    /**
     * 设置边框宽度
     */
    fun setNormalStrokeWidth(normalStrokeWidth: Int) {
        this.strokeWidth = normalStrokeWidth
        updateBackground()
    }

    /**
     * 设置按压颜色
     */
    fun setPressedColor(pressedColor: Int) {
        // The default entry captures backgroundColor as it is now; the empty state array matches
        // every state the pressed entry does not.
        this.pressedColor = pressedColor
        colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(pressedColor, backgroundColor)
        )
        // A ColorStateList fill is applied only on Lollipop and later; earlier versions keep the
        // previous colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mGradientDrawable.color = colorStateList
        }
    }

    /**
     * 设置按压颜色
     */
    fun setPressedUnEnabledColor(pressedColor: Int, unEnabledColor: Int) {
        this.pressedColor = pressedColor
        this.unEnabledColor = unEnabledColor
        // Entries are matched in order, so pressed wins over disabled, and the empty set is the
        // fallback. The negated state_enabled matches a view that is not enabled.
        colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(pressedColor,unEnabledColor,backgroundColor)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mGradientDrawable.color = colorStateList
        }
    }

    /**
     * 设置圆角
     */
    fun setRadius(radius: Float) {
        // A non-zero value replaces any per-corner radii on the drawable when rebuilt, while 0
        // leaves the current corners as they are.
        this.radius = radius
        updateBackground()
    }

    /**
     * 设置不可用颜色
     */
    fun setUnEnabledColor(unEnabledColor: Int) {
        this.unEnabledColor = unEnabledColor
        // The disabled entry comes first and the normal state uses the current backgroundColor.
        colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(unEnabledColor, backgroundColor)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mGradientDrawable.color = colorStateList
        }
    }
}
