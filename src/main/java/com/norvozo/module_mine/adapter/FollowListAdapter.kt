/*
 * Shows a RecyclerView list of user rows for one of three follow categories held in
 * mFollowClassifyId: followed, mutual and fans. Rows are built from the follow_list_item layout in
 * onCreateDefViewHolder, and convert hands each item to BaseItemHolder.setData. setData reads the
 * adapter's classify id and viewed-user fields at bind time. The update and remove methods edit
 * the backing data list in place and then redraw the whole list with notifyDataSetChanged, so
 * setFollowClassifyId should be called before those edits for the category rules to apply.
 */
package com.norvozo.module_mine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_mine.R
import com.norvozo.module_mine.bean.FollowListItem
import com.norvozo.module_mine.view.FollowClassifyTabView
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.user.UserDataManager

/**
 * The layout id -1 given to the base class is not used for rows, because onCreateDefViewHolder
 * inflates follow_list_item itself.
 */
class FollowListAdapter(data: MutableList<FollowListItem>?) : BaseQuickAdapter<FollowListItem, BaseViewHolder>(-1, data) {
    //默认值为0，关注列表对应的id
    var mFollowClassifyId = 0

    /**
     * This is the user whose list is being viewed. When it is null, empty or equal to the
     * logged-in user's id, rows show their action buttons; otherwise every action row stays
     * hidden.
     */
    var mUserId: String? = ""

    var mUserType: String? = ""

    var mCompanyId: String? = ""

    /**
     * 设置当前关注分类及所查看的用户信息，并刷新列表
     */
    fun setFollowClassifyId(followClassifyId: Int,userId:String?,userType:String?,companyId:String?) {
        mFollowClassifyId = followClassifyId
        mUserId = userId
        mUserType = userType
        mCompanyId = companyId
        // A full redraw is needed because every row's buttons depend on the fields set just above.
        notifyDataSetChanged()
    }

    /**
     * 取消关注，取消相互关注、取消粉丝
     */
    fun handleDataList(list:List<FollowListItem>){
        // An empty list changes nothing and skips the redraw.
        if(list.size > 0){
            for(item in list){
                // For each incoming item, getItemData returns the last entry with that id. Only
                // that one entry is removed, so an id that appears twice in data leaves one copy
                // behind.
                val data = getItemData(item.id)
                if(data!=null){
                    this.data.remove(data)
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // convert casts every holder to BaseItemHolder, which only holds because holders are
        // created here.
        return BaseItemHolder(parent.getItemView(R.layout.follow_list_item))
    }

    /**
     * Only the first entry with this id is renamed. The list is redrawn even when no entry
     * matches.
     */
    fun updateFollowNickName(id: Int,nickName:String){
        val item = data.firstOrNull() { it.id == id }
        item?.let {item->
            item.nick_name = nickName
        }
        notifyDataSetChanged()
    }

    /**
     * When the id is already present, only follow_type and nick_name are copied onto the existing
     * entry. When it is absent, the item is appended only if it belongs in the current category:
     * mutual (2) takes type 2, followed (1) takes type 1 or 2, and fans (3) takes type 2 or 3. For
     * example, a type 1 item arriving while the fans list is shown is not added, and the list is
     * only redrawn.
     */
    fun updateFollowItem(followListItem: FollowListItem) {
        var item = data.firstOrNull() { it.id == followListItem.id }
        if(item == null){
            //当前分类下未找到一样数据(也就是最新更新数据没有展示在当前分类下)
            if(mFollowClassifyId == 2 && followListItem.follow_type  == 2){
                //若是在相互关注列表，关注状态为相互关注时，则添加一条数据
                addData(followListItem)
            }else if(mFollowClassifyId == 1){
                //若是在关注列表
                if(followListItem.follow_type  == 2){
                    // These branches redraw and return early, so the list is still redrawn exactly
                    // once.
                    addData(followListItem)
                    notifyDataSetChanged()
                    return
                }else if(followListItem.follow_type  == 1){
                    addData(followListItem)
                    notifyDataSetChanged()
                    return
                }
            }else if(mFollowClassifyId == 3){
                //若是在粉丝列表，关注状态为2或3时，则添加一条数据
                if(followListItem.follow_type  == 2){
                    addData(followListItem)
                }else if(followListItem.follow_type == 3){
                    addData(followListItem)
                }
            }

        }else{
            //更新数据
            item.follow_type = followListItem.follow_type
            item.nick_name = followListItem.nick_name
        }
        notifyDataSetChanged()
    }

    /**
     * Sets follow_type on the first entry with this id, then redraws. A missing id leaves the data
     * unchanged.
     */
    fun updateFollowStatus(id: Int,status: Int){
        val item = data.firstOrNull() { it.id == id }
        item?.let {item->
            item.follow_type = status
        }
        notifyDataSetChanged()
    }


    /**
     * The search walks backward from the end, so with duplicate ids it finds a different entry
     * than the firstOrNull lookups in the update methods.
     */
    fun getItemData(id:Int):FollowListItem?{
        val iterator = data.listIterator(data.size)
        while (iterator.hasPrevious()){
            val item = iterator.previous()
            if(item.id==id){
                return item
            }
        }
        return null
    }

    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching to RecyclerView.
        return (LayoutInflater.from(context).inflate(layoutResId, this, false))
    }

    override fun convert(holder: BaseViewHolder, item: FollowListItem) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view){
        /**
         * Each view is looked up on first use and then cached for the life of the reused holder.
         */
        private val tvNickName : TextView by lazy {getView<TextView>(R.id.tvNickName)}
        private val tvIdentityTag : TextView by lazy {getView<TextView>(R.id.tvIdentityTag)}
        private val ivAvatars : SimpleDraweeView by lazy {getView<SimpleDraweeView>(R.id.ivAvatars)}
        private val llFriend : LinearLayout by lazy {getView<LinearLayout>(R.id.llFriend)}
        private val llFollowed : LinearLayout by lazy {getView<LinearLayout>(R.id.llFollowed)}
        private val llFans : LinearLayout by lazy {getView<LinearLayout>(R.id.llFans)}
        private val tvFansStatus : TextView by lazy {getView<TextView>(R.id.tvFansStatus)}
        private val tvFollowedStatus : TextView by lazy {getView<TextView>(R.id.tvFollowedStatus)}
        private val tvFriendStatus : TextView by lazy {getView<TextView>(R.id.tvFriendStatus)}
        private val tvFriendChat : TextView by lazy {getView<TextView>(R.id.tvFriendChat)}
        private val ivBoleLevel : ImageView by lazy {getView<ImageView>(R.id.iv_bole_level)}

        fun setData(item: FollowListItem) {
            tvNickName.text = item.nick_name
            tvIdentityTag.text = item.identity_tag
            tvIdentityTag.visibility = if(item.identity_tag.isNullOrEmpty()) View.GONE else View.VISIBLE
            // When show_avatars is null or empty, the avatar URL comes from
            // StringUtil.getDefAvatar using imid. The image is loaded at 40 by 40 dp with
            // gp_user_default as the fallback drawable.
            LoadPicUtils.loadPortraitWithDp(ivAvatars,  if(item.show_avatars.isNullOrEmpty()) StringUtil.getDefAvatar(item.imid)
                else item.show_avatars, 40f,40f, R.drawable.gp_user_default)
            // All three action rows are hidden first, so a recycled holder does not keep the row
            // from its previous binding. At most one row is shown again below.
            llFriend.visibility = View.GONE
            llFollowed.visibility = View.GONE
            llFans.visibility = View.GONE
            // A bole_level of 1, 2 or 3 selects the matching small badge. Any other value,
            // including null, hides the badge.
            if(item.bole_level==1){
                ivBoleLevel.visibility = View.VISIBLE
                ivBoleLevel.setImageResource( R.mipmap.icon_bozhu_biaoshi_small_1)
            }else if(item.bole_level==2){
                ivBoleLevel.visibility = View.VISIBLE
                ivBoleLevel.setImageResource( R.mipmap.icon_bozhu_biaoshi_small_2)
            }else if(item.bole_level==3){
                ivBoleLevel.visibility = View.VISIBLE
                ivBoleLevel.setImageResource( R.mipmap.icon_bozhu_biaoshi_small_3)
            }else{
                ivBoleLevel.visibility = View.GONE
            }
            //mUserId 为null或者和登录的id相同时，列表全部显示
            if ((this@FollowListAdapter.mUserId.isNullOrEmpty()||(!mUserId.isNullOrEmpty()&&mUserId==UserDataManager.ins.userId))) {
                // In the mutual list, follow_type 1 or 2 shows the chat button. Any other value
                // shows the status label from FollowClassify instead, with null treated as 0.
                if (mFollowClassifyId == 2) {
                    llFriend.visibility = View.VISIBLE
                    if (item.follow_type == 2 || item.follow_type == 1) {
                        tvFriendChat.visibility = View.VISIBLE
                        tvFriendStatus.visibility = View.GONE
                    } else {
                        tvFriendChat.visibility = View.GONE
                        tvFriendStatus.visibility = View.VISIBLE
                        tvFriendStatus.text = FollowClassifyTabView.FollowClassify(item.follow_type ?: 0).btnName
                    }
                } else if (mFollowClassifyId == 1) {
                    // In the followed list, follow_type 1 or 2 gets the grey style. Every other
                    // value, including null, gets the red style.
                    llFollowed.visibility = View.VISIBLE
                    tvFollowedStatus.text = FollowClassifyTabView.FollowClassify(item.follow_type ?: 0).btnName
                    if (item.follow_type == 2 || item.follow_type == 1) {
                        tvFollowedStatus.setBackgroundResource(R.drawable.bg_round_rect_cccccc_45radius)
                        tvFollowedStatus.setTextColor(Color.parseColor("#999999"))
                    } else {
                        tvFollowedStatus.setBackgroundResource(R.drawable.bg_round_rect_e01616_45radius)
                        tvFollowedStatus.setTextColor(Color.parseColor("#E01616"))
                    }
                } else if (mFollowClassifyId == 3) {
                    // In the fans list, type 2 is grey and types 0, 1 and 3 are red, with null
                    // counted as 0. Any other value hides the status label. Each branch sets
                    // visibility itself because a recycled holder may still have the label hidden.
                    llFans.visibility = View.VISIBLE
                    tvFansStatus.text = FollowClassifyTabView.FollowClassify(item.follow_type?:0).btnName
                    if ((item.follow_type ?: 0) == 2) {
                        tvFansStatus.visibility = View.VISIBLE
                        tvFansStatus.setBackgroundResource(R.drawable.bg_round_rect_cccccc_45radius)
                        tvFansStatus.setTextColor(Color.parseColor("#999999"))
                    } else if ((item.follow_type ?: 0) == 1) {
                        tvFansStatus.visibility = View.VISIBLE
                        tvFansStatus.setBackgroundResource(R.drawable.bg_round_rect_e01616_45radius)
                        tvFansStatus.setTextColor(Color.parseColor("#E01616"))
                    } else if ((item.follow_type ?: 0) == 3) {
                        tvFansStatus.visibility = View.VISIBLE
                        tvFansStatus.setBackgroundResource(R.drawable.bg_round_rect_e01616_45radius)
                        tvFansStatus.setTextColor(Color.parseColor("#E01616"))
                    } else if((item.follow_type ?: 0) == 0){
                        tvFansStatus.visibility = View.VISIBLE
                        tvFansStatus.setBackgroundResource(R.drawable.bg_round_rect_e01616_45radius)
                        tvFansStatus.setTextColor(Color.parseColor("#E01616"))
                    }else{
                        tvFansStatus.visibility = View.GONE
                    }
                }
            }
        }
    }
}
