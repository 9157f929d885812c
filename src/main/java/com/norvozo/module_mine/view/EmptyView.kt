/*
 * Shows a placeholder image with optional text for screens that have no data. Both constructors
 * inflate the layout into this frame and set a default image. Callers can later replace the image
 * and text, or move the content block up or down.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.EmptyViewBinding

class EmptyView : FrameLayout {

    private val binding: EmptyViewBinding

    constructor(context: Context) : super(context) {
        binding = EmptyViewBinding.inflate(LayoutInflater.from(context),this,true).apply {
            ivEmpty.setImageResource(R.drawable.no_data)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = EmptyViewBinding.inflate(LayoutInflater.from(context),this,true).apply {
            ivEmpty.setImageResource(R.drawable.no_data)
        }
    }

    fun setBias(bias:Float){
        // The cast assumes llContainer sits directly inside a ConstraintLayout, and it throws
        // ClassCastException otherwise. The vertical bias runs from 0 at the top to 1 at the
        // bottom, and 0.5 centres the block.
        val layoutParams:ConstraintLayout.LayoutParams = binding.llContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.verticalBias = bias
    }

    /**
     * Replaces both the default image and the text; a null content leaves the text empty.
     */
    fun setContent(@DrawableRes resId:Int,content:String?){
        binding.apply {
            ivEmpty.setImageResource(resId)
            tvEmpty.text = content
        }
    }

}
