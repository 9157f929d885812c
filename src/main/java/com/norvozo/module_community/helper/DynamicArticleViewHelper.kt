/*
 * Keeps a rich-text editor and its style toolbar in step in both directions, and only after
 * renderRichTextEvent has been called once to wire them. Editor callbacks pass the active
 * RichEditor types and the reported text and background colours into updateToolbarState, which
 * sets the selected state of the title, inline style, list, alignment, background and colour
 * controls. Toolbar taps go the other way through handleRichAction and applyTextColor, which send
 * commands to the editor. All state lives in the bound views; the helper keeps nothing besides the
 * context and the binding.
 */
package com.norvozo.module_community.helper

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicArticleAddBinding
import com.norvozo.module_community.view.ArticleRichTextStyleContainer
import com.norvozo.module_community.view.ArticleRichTextStyleContainer.ColorType.TYPE_333333
import com.norvozo.module_community.view.ArticleRichTextStyleContainer.ColorType.TYPE_37AD2B
import com.norvozo.module_community.view.ArticleRichTextStyleContainer.ColorType.TYPE_4A78E8
import com.norvozo.module_community.view.ArticleRichTextStyleContainer.ColorType.TYPE_999999
import com.norvozo.module_community.view.ArticleRichTextStyleContainer.ColorType.TYPE_E54740
import com.norvozo.module_community.view.ArticleRichTextStyleContainer.ColorType.TYPE_E8A610
import com.norvozo.module_community.view.ArticleRichTextStyleContainer.ColorType.TYPE_EB840C
import com.norvozo.module_community.view.ArticleRichTextStyleContainer.ColorType.TYPE_NONE
import jp.wasabeef.richeditor.RichEditor
import jp.wasabeef.richeditor.ScrollRichEditor
import com.tool.common.util.optional.Action1

/**
 * The context is used only to resolve colour resources; the binding supplies the editor
 * (editorContent) and the toolbar (articleRichTextStyleContainer).
 */
class DynamicArticleViewHelper(val context:Context, val _binding:FragmentDynamicArticleAddBinding) {

    //颜色是否相同
    private fun isSameColor(foreColorValue:String,targetColor:String):Boolean{
        return try {
            // Colours are compared as parsed ARGB ints, not as strings, so "#333333" and
            // "#FF333333" match because the 6-digit form parses with alpha FF.
            val color1 = Color.parseColor(foreColorValue)
            val color2 = Color.parseColor(targetColor)
            color1 == color2
        }catch (e:Exception){
            // Color.parseColor throws IllegalArgumentException on any string it cannot parse, so
            // such a colour counts as different and selects nothing.
            e.printStackTrace()
            false
        }
    }

    //是否是普通字号
    private fun isNormalHeading(types:List<RichEditor.Type>):Boolean =
        !types.contains(RichEditor.Type.H1) && !types.contains(RichEditor.Type.H2) && !types.contains(
            RichEditor.Type.H3) && !types.contains(RichEditor.Type.H4) && !types.contains(
            RichEditor.Type.H5) && !types.contains(RichEditor.Type.H6)


    //更新对齐方式状态
    private fun updateAlignState(types:List<RichEditor.Type>){
        // The checks run in the order left, centre, right, and the first match wins, so at most
        // one alignment button is selected. A list with no justify type clears all three.
        if(types.contains(RichEditor.Type.JUSTIFYLEFT)){
            _binding.articleRichTextStyleContainer.setLeftAlignSelect(true)
            _binding.articleRichTextStyleContainer.setCenterAlignSelect(false)
            _binding.articleRichTextStyleContainer.setRightAlignSelect(false)
        }else if(types.contains(RichEditor.Type.JUSTIFYCENTER)){
            _binding.articleRichTextStyleContainer.setLeftAlignSelect(false)
            _binding.articleRichTextStyleContainer.setCenterAlignSelect(true)
            _binding.articleRichTextStyleContainer.setRightAlignSelect(false)
        }else if(types.contains(RichEditor.Type.JUSTIFYRIGHT)){
            _binding.articleRichTextStyleContainer.setLeftAlignSelect(false)
            _binding.articleRichTextStyleContainer.setCenterAlignSelect(false)
            _binding.articleRichTextStyleContainer.setRightAlignSelect(true)
        }else{
            _binding.articleRichTextStyleContainer.setLeftAlignSelect(false)
            _binding.articleRichTextStyleContainer.setCenterAlignSelect(false)
            _binding.articleRichTextStyleContainer.setRightAlignSelect(false)
        }
    }

    private fun updateListState(types:List<RichEditor.Type>){
        // An ordered list takes precedence over an unordered one when both types are present, so
        // at most one list button is selected.
        if(types.contains(RichEditor.Type.ORDEREDLIST)) {
            _binding.articleRichTextStyleContainer.setOrderNumberSelect(true)
            _binding.articleRichTextStyleContainer.setOrderDotSelect(false)
        }else if(types.contains(RichEditor.Type.UNORDEREDLIST)) {
            _binding.articleRichTextStyleContainer.setOrderNumberSelect(false)
            _binding.articleRichTextStyleContainer.setOrderDotSelect(true)
        }else{
            _binding.articleRichTextStyleContainer.setOrderNumberSelect(false)
            _binding.articleRichTextStyleContainer.setOrderDotSelect(false)
        }
    }


    /**
     * 应用文本颜色
     */
    private fun applyTextColor(colorValue:Int){
        // The ARGB int comes from the toolbar's handleColorAction. The colour swatch is not
        // selected here; updateColorState selects it from the colour the editor reports back.
        _binding.editorContent.setTextColor(colorValue)
    }


    /**
     * 处理富文本工具列表操作事件
     */
    private fun handleRichAction(handle: ArticleRichTextStyleContainer.RichHandle?){
        //标题
        if(handle?.value == ArticleRichTextStyleContainer.RichHandle.BIG_TITLE.value)
            // BIG_TITLE maps to H3 and SMALL_TITLE maps to H4, the same levels updateTitleState
            // checks. If a level changes here, it must change there too, or the title buttons will
            // stop reflecting the applied heading.
            _binding.editorContent.setHeading(3)
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.SMALL_TITLE.value)
            _binding.editorContent.setHeading(4)
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.NORMAL_TITLE.value)
            // After cancelHeading, updateTitleState selects the normal button only when none of
            // H1–H6 is present.
            _binding.editorContent.cancelHeading()


        //加粗
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.BOLD.value){
            // setBold takes a callback that receives a Boolean. toggleBold flips the bold button
            // only when that flag is true; the other three inline styles below follow the same
            // pattern.
            _binding.editorContent.setBold { toggleBold(it) }
        }
        //斜体
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.ITALIC.value){
            _binding.editorContent.setItalic { toggleItalic(it) }
        }
        //下划线
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.UNDER_LINE.value){
            _binding.editorContent.setUnderline { toggleUnderline(it) }
        }
        //删除线
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.DELETE_LINE.value){
            _binding.editorContent.setStrikeThrough { toggleStrikeThrough(it) }
        }
        //数字列表
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.ORDER_NUMBER.value)
            // The list and alignment commands below do not touch the toolbar. Their buttons are
            // set later by updateListState and updateAlignState from the types the editor reports.
            _binding.editorContent.setNumbers()
        //黑点列表
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.ORDER_DOT.value)
            _binding.editorContent.setBullets()
        //左对齐
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.ALIGN_LEFT.value)
            _binding.editorContent.setAlignLeft()
        //居中对齐
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.ALIGN_CENTER.value)
            _binding.editorContent.setAlignCenter()
        //右对齐
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.ALIGN_RIGHT.value)
            _binding.editorContent.setAlignRight()
        //缩进
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.SUO_JIN.value)
            _binding.editorContent.setIndent()
        //取消缩进
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.CANCEL_SUO_JIN.value)
            _binding.editorContent.setOutdent()
        //背景色
        else if(handle?.value == ArticleRichTextStyleContainer.RichHandle.BG_COLOR.value){
            // The colour depends on the background button's selected state at the time of the
            // call: selected applies color_FFFFF0A3, otherwise color_FFFFFFFF. updateToolbarState
            // marks the button selected only when the editor reports #FFFFF0A3, so this resource
            // and that literal must stay in step.
            val bgSelect =
                _binding.articleRichTextStyleContainer.isTextBgSelect() //当前富文本工具栏 选中状态
            //设置富文本背景色
            _binding.editorContent.setTextBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (bgSelect) R.color.color_FFFFF0A3 else R.color.color_FFFFFFFF
                )
            )
        }
    }


    //加粗选中更新
    private fun toggleBold(selected: Boolean) {
        // When the flag is false, nothing changes. When it is true, the button's current
        // isSelected is inverted, so this toggles the button relative to the view rather than
        // setting it from the editor's types.
        if(!selected)return
        _binding.articleRichTextStyleContainer.setBoldSelect(!(_binding.articleRichTextStyleContainer.cl_bold.isSelected))
    }

    //斜体选中更新
    private fun toggleItalic(selected: Boolean) {
        if(!selected)return
        _binding.articleRichTextStyleContainer.setItalicSelect(!_binding.articleRichTextStyleContainer.cl_italic.isSelected)
    }

    //下划线选中更新
    private fun toggleUnderline(selected: Boolean) {
        if(!selected)return
        _binding.articleRichTextStyleContainer.setUnderLineSelect(!_binding.articleRichTextStyleContainer.cl_under_line.isSelected)
    }

    //删除线选中更新
    private fun toggleStrikeThrough(selected: Boolean) {
        if(!selected)return
        _binding.articleRichTextStyleContainer.setDelLineSelect(!_binding.articleRichTextStyleContainer.cl_delete_line.isSelected)
    }


    /**
     * This is called from both editor callbacks. When types is null, it returns before touching
     * anything, so every control keeps its previous state. Title, list, alignment, background and
     * colour are refreshed on every call.
     */
    private fun updateToolbarState(
        types: List<RichEditor.Type>?,
        isSelectChange: Boolean,
        foreColorValue: String?,
        backColorValue: String?
    ) {
        //不存在样式类型
        types ?: return

        //更新标题样式
        updateTitleState(types)

        // The four inline toggles are rewritten from types only when the selection moves. On a
        // plain state change they keep whatever the toggle functions last set.
        if (isSelectChange) {
            //是否包含加粗
            if (types.contains(RichEditor.Type.BOLD)) _binding.articleRichTextStyleContainer.setBoldSelect(
                true
            )
            else _binding.articleRichTextStyleContainer.setBoldSelect(false)
            //是否包含斜体
            if (types.contains(RichEditor.Type.ITALIC)) _binding.articleRichTextStyleContainer.setItalicSelect(
                true
            )
            else _binding.articleRichTextStyleContainer.setItalicSelect(false)
            //是否包含下划线
            if (types.contains(RichEditor.Type.UNDERLINE)) _binding.articleRichTextStyleContainer.setUnderLineSelect(
                true
            )
            else _binding.articleRichTextStyleContainer.setUnderLineSelect(false)
            //是否包含删除线
            if (types.contains(RichEditor.Type.STRIKETHROUGH)) _binding.articleRichTextStyleContainer.setDelLineSelect(
                true
            )
            else _binding.articleRichTextStyleContainer.setDelLineSelect(false)
        }

        //是否包含列表 数字，点
        updateListState(types)

        //是否包含对齐方式
        updateAlignState(types)

        //是否包含背景
        if(backColorValue != null){
            // The background button is selected only when the reported colour parses equal to
            // #FFFFF0A3. For example, "#FFF0A3" selects it, while "#FFFFFF" or an unparseable
            // value clears it.
            _binding.articleRichTextStyleContainer.setTextBgSelect(isSameColor(backColorValue, "#FFFFF0A3"))
        }
        else _binding.articleRichTextStyleContainer.setTextBgSelect(false)

        //是否包含前景
        updateColorState(types, foreColorValue)
    }

    private fun updateColorState(types: List<RichEditor.Type>, foreColorValue: String?) {
        // Only the seven palette colours select a swatch. Any other colour or a null value selects
        // TYPE_NONE.
        if (foreColorValue != null) {
            // The branches are tried in order and the first equal colour wins. For example,
            // "#e54740" parses to 0xFFE54740, fails the first two checks and selects TYPE_E54740.
            when {
                isSameColor(foreColorValue, "#FF333333") -> {_binding.articleRichTextStyleContainer.setColorSelect(
                    TYPE_333333)}
                isSameColor(foreColorValue, "#FF999999") -> {_binding.articleRichTextStyleContainer.setColorSelect(
                    TYPE_999999)}
                isSameColor(foreColorValue, "#FFE54740") -> {_binding.articleRichTextStyleContainer.setColorSelect(
                    TYPE_E54740)}
                isSameColor(foreColorValue, "#FFEB840C") -> {_binding.articleRichTextStyleContainer.setColorSelect(
                    TYPE_EB840C)}
                isSameColor(foreColorValue, "#FFE8A610") -> {_binding.articleRichTextStyleContainer.setColorSelect(
                    TYPE_E8A610)}
                isSameColor(foreColorValue, "#FF37AD2B") -> {_binding.articleRichTextStyleContainer.setColorSelect(
                    TYPE_37AD2B)}
                isSameColor(foreColorValue, "#FF4A78E8") -> {_binding.articleRichTextStyleContainer.setColorSelect(
                    TYPE_4A78E8)}
                else -> {_binding.articleRichTextStyleContainer.setColorSelect(TYPE_NONE)}
            }
        } else _binding.articleRichTextStyleContainer.setColorSelect(TYPE_NONE)
    }

    private fun updateTitleState(types: List<RichEditor.Type>) {
        // H3 is checked before H4, so the big title wins if both are present.
        if(types.contains(RichEditor.Type.H3)) {
            _binding.articleRichTextStyleContainer.tv_big_title.isSelected = true
            _binding.articleRichTextStyleContainer.tv_small_title.isSelected = false
            _binding.articleRichTextStyleContainer.tv_normal_title.isSelected = false
        }
        else if(types.contains(RichEditor.Type.H4)) {
            _binding.articleRichTextStyleContainer.tv_big_title.isSelected = false
            _binding.articleRichTextStyleContainer.tv_small_title.isSelected = true
            _binding.articleRichTextStyleContainer.tv_normal_title.isSelected = false
        }
        //普通字体
        else if(isNormalHeading(types)) {
            _binding.articleRichTextStyleContainer.tv_big_title.isSelected = false
            _binding.articleRichTextStyleContainer.tv_small_title.isSelected = false
            _binding.articleRichTextStyleContainer.tv_normal_title.isSelected = true
        }
        else
        {
            // This is reached for H1, H2, H5 or H6 without H3 or H4. None of those levels has a
            // button, so all three are cleared; for example, [H1, BOLD] leaves no title button
            // selected.
            _binding.articleRichTextStyleContainer.tv_big_title.isSelected = false
            _binding.articleRichTextStyleContainer.tv_small_title.isSelected = false
            _binding.articleRichTextStyleContainer.tv_normal_title.isSelected = false
        }
    }


    /**
     * 渲染富文本事件
     */
    fun renderRichTextEvent(){
        // This wires both directions. Until it runs, the editor does not update the toolbar, and
        // toolbar taps do not reach the editor.
        _binding.editorContent.setOnDecorationChangeListener(object :ScrollRichEditor.OnDecorationStateListener{
            override fun onSelectChangeListener(
                text: String?,
                types: List<RichEditor.Type>?,
                foreColor: String?,
                bgColor: String?
            ) {
                // A selection change passes true, so bold, italic, underline and strikethrough are
                // reset to match the new selection's types.
                updateToolbarState(types, true, foreColor, bgColor)
            }

            override fun onStateChangeListener(
                text: String?,
                types: List<RichEditor.Type>?,
                foreColor: String?,
                bgColor: String?
            ) {
                // The editor's text and background colours are refreshed before the toolbar is
                // updated with false, which leaves the four inline toggles untouched.
                _binding.editorContent.refreshTextColor() //刷新字体颜色
                _binding.editorContent.refreshTextBgColor() //刷新背景颜色
                updateToolbarState(types, false, foreColor, bgColor)
            }

        })

        // A colour tap goes straight to the editor. Every other tool is routed by its RichHandle
        // through handleRichAction.
        _binding.articleRichTextStyleContainer.handleColorAction = Action1 { applyTextColor(it) }
        _binding.articleRichTextStyleContainer.handleAction = Action1 { handleRichAction(it)  }
    }


}
