/*
 * Provides a pager-indicator tab title that changes only its text colour when selected. Also
 * provides a small model for follow-relationship categories, keyed by an integer id. The model
 * maps each id to a tab name and a button label. It compares instances by id alone.
 */
package com.norvozo.module_mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SuppressLint("AppCompatCustomView")
class FollowClassifyTabView(context: Context): TextView(context,null),
    IPagerTitleView {

    /**
     * Both colours default to 0, which is fully transparent, so set them before the indicator
     * selects or deselects this tab.
     */
    var normalColor = 0
    var selectedColor = 0




    /**
     * Runs once from init. Long titles stay on a single line and end in an ellipsis. The 8dp side
     * padding is converted to pixels for the screen density.
     */
    private fun initView(context: Context){
        gravity = Gravity.CENTER
        val padding = UIUtil.dip2px(context, 8.0)
        setPadding(padding,0,padding,0)
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        scaleX = 1.0f
        scaleY = 1.0f
    }

    /**
     * Scale is reset to 1 in both states, so selection changes colour only.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        scaleX = 1.0f
        scaleY = 1.0f
    }

    /**
     * Left empty, so the title does not animate while the pager scrolls.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {


    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    init {
        initView(context)
    }

    class FollowClassify(var classifyId: Int) {


        /**
         * 对应界面的 btn 文案
         */
        val btnName:String get(){
            // Ids outside 0–3 give an empty string; for example, ID_FANS (3) gives "回关".
            return when(classifyId){
                ID_OTHER->{
                    "关注"
                }
                ID_FOLLOWED->{
                    "已关注"
                }
                ID_FRIEND->{
                    "互关"
                }
                ID_FANS->{
                    "回关"
                }
                else->{
                    ""
                }
            }
        }

        val name:String get(){
            return when(classifyId){
                ID_OTHER->{
                    "陌生人"
                }
                ID_FOLLOWED->{
                    "关注"
                }
                ID_FRIEND->{
                    "好友"
                }
                ID_FANS->{
                    "粉丝"
                }
                else->{
                    ""
                }
            }
        }

        var count: Int = 0

        /**
         * Only classifyId is compared, so entries with different counts are equal and share a
         * hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FollowClassify

            if (classifyId != other.classifyId) return false

            return true
        }

        override fun hashCode(): Int {
            return classifyId
        }

        companion object {

            const val ID_OTHER = 0
            const val ID_FOLLOWED = 1
            const val ID_FRIEND = 2
            const val ID_FANS = 3
        }
    }

}
