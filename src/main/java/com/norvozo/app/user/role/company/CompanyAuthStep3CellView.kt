/*
 * Shows a title, a content text and a star marker in a FrameLayout row. setData sets all three,
 * and the star shows unless isNecessary is false; setContent changes only the content and leaves
 * the title and star as they were.
 */
package com.norvozo.app.user.role.company

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.norvozo.app.databinding.CompanyAuthStep3CellViewBinding

class CompanyAuthStep3CellView @JvmOverloads constructor(context : Context, attr : AttributeSet? = null,defStyle : Int = 0)
    :FrameLayout(context,attr,defStyle) {

    private val binding = CompanyAuthStep3CellViewBinding.inflate(LayoutInflater.from(context),this,true)

    fun setData(title: String?, content: String?, isNecessary: Boolean = true) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.ivStar.isVisible = isNecessary
    }

    fun setContent(content: String?) {
        binding.tvContent.text = content
    }
}
