/*
 * Shows a centered confirmation dialog with a title, two buttons and avatars for the conversations
 * being shared to, built by hand inside one LinearLayout. The constructor sets the layout, and
 * onCreate binds the views through initViews. setContent then stores the list and calls
 * refreshContent, which picks one of three builders by list size. Each builder picks an avatar URL
 * per conversation, treating an empty user ID as a group, and loads it at 40 by 40 dp. Either
 * button dismisses the dialog and then reports to the listener set through the OnClickListener
 * method.
 */
package com.norvozo.app.im;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.ui_base_module.dialog.CommonDialog;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.norvozo.util_base_module.utils.StringUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.util.ImageUtil;
import com.tool.common.fresco.util.LoadPicUtils;

import java.util.List;

public class ShareContactDialog extends CommonDialog {
    TextView titleView;
    TextView leftButton;
    TextView rightButton;
    TextView contentView;
    LinearLayout contentLayout;
    List<V2TIMConversation> conversations;
    /**
     * Avatars per grid row; it also caps the list size that still fits a single horizontal row in
     * refreshContent.
     */
    int columnCount = 5;
    /**
     * Both buttons call this without a null check, so it must be set before either is clicked.
     */
    ShareContactDialog.OnClickListener listener;

    public ShareContactDialog(Context context) {
        super(context, R.style.NoAnimDialog);
        setContentView(R.layout.dialog_im_share_contact);
    }

    /**
     * Only assigns the callback field; the method shares its name with the nested interface.
     */
    public void OnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    void initViews(){
        titleView = findViewById(R.id.tvTitle);
        rightButton = findViewById(R.id.tvRight);
        leftButton = findViewById(R.id.tvLeft);
        contentView = findViewById(R.id.tvContent);
        contentLayout = findViewById(R.id.llContent);
        // Starts the container empty before refreshContent fills it.
        contentLayout.removeAllViews();

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is told, so the callback runs with
                // the dialog already closing.
                dismiss();
                listener.onRightClick();
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onLeftClick();
            }
        });
    }

    @Override
    protected void initDialogAttrs(Context context) {
        super.initDialogAttrs(context);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is the screen width less dip2px(60f), and centering splits that gap evenly;
        // for example, if dip2px(60f) is 180 on a 1080-pixel screen, the dialog is 900 pixels wide
        // with 90 on each side.
        layoutParams.width = DisplayUtil.INSTANCE.getScreenWidth() - DisplayUtil.INSTANCE.dip2px(60f);
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only here, so setContent works only once the dialog has been
        // created, for example after show(); called earlier, titleView is still null.
        initViews();
    }

    public void setContent(String title,String left,String right,List<V2TIMConversation> conversations){
        titleView.setText(title);
        leftButton.setText(left);
        rightButton.setText(right);
        this.conversations = conversations;
        refreshContent();
    }

    void refreshContent(){
        contentLayout.removeAllViews();
        // A null or empty list leaves the area empty. One conversation gets a single avatar with
        // its name, 2 to columnCount (5) get one horizontal row, and 6 or more get the grid.
        if (conversations!=null&&conversations.size()>0){
            if (conversations.size() == 1){
                addSingleConversation(conversations.get(0));
            }
            else if (conversations.size()<= columnCount){
                addConversationRow(conversations);
            }
            else {
                addConversationGrid(conversations);
            }
        }
    }

    /**
     * 创建一行的容器，topMargin 为该行上边距
     */
    LinearLayout createRowLayout(int topMargin) {
        // Inflating with a null parent drops the layout params of the XML root, so they are set
        // below instead.
        LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.im_conversation_share_line_item, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the rows share any extra height of the vertical container equally.
        params.weight = 1;
        params.setMargins(0,topMargin,0,0);
        item.setLayoutParams(params);
        return item;
    }

    private void addConversationRow(List<V2TIMConversation> conversations) {
        // The orientation is set on each call because the grid builder switches the same container
        // to vertical.
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (conversations!=null&&conversations.size()>0){
            for (V2TIMConversation conversation:
                    conversations) {
                LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.im_conversation_share_logo_item, null);
                SimpleDraweeView ivLogo = item.findViewById(R.id.ivLogo);
                // An empty user ID marks a group. When the face URL is empty, a group falls back
                // to a local avatar keyed by its group ID, and a user falls back to a default
                // avatar from its user ID.
                boolean isGroup = TextUtils.isEmpty(conversation.getUserID());
                if (isGroup) {
                    String faceUrl = TextUtils.isEmpty(conversation.getFaceUrl()) ? ImageUtil.getLocalGroupAvatar(conversation.getGroupID()) : conversation.getFaceUrl();
                    LoadPicUtils.Companion.loadPortraitWithDp(ivLogo,faceUrl,40f,40f, R.drawable.core_default_user_icon);
                } else {
                    String faceUrl = TextUtils.isEmpty(conversation.getFaceUrl()) ? StringUtil.getDefAvatar(conversation.getUserID()) : conversation.getFaceUrl();
                    LoadPicUtils.Companion.loadPortraitWithDp(ivLogo,faceUrl,40f,40f, R.drawable.core_default_user_icon);
                }
                contentLayout.addView(item);
            }
        }
    }

    private void addSingleConversation(V2TIMConversation conversation) {
        // Clears again, so only this single item remains even when the method is called outside
        // refreshContent.
        contentLayout.removeAllViews();
        if (conversation == null) {
            return;
        }
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.im_conversation_share_one_item, null);
        SimpleDraweeView ivLogo = item.findViewById(R.id.ivLogo);
        TextView tvName = item.findViewById(R.id.tvName);
        boolean isGroup = TextUtils.isEmpty(conversation.getUserID());
        if (isGroup) {
            String faceUrl = TextUtils.isEmpty(conversation.getFaceUrl()) ? ImageUtil.getLocalGroupAvatar(conversation.getGroupID()) : conversation.getFaceUrl();
            LoadPicUtils.Companion.loadPortraitWithDp(ivLogo,faceUrl,40f,40f, R.drawable.core_default_user_icon);
        } else {
            String faceUrl = TextUtils.isEmpty(conversation.getFaceUrl()) ? StringUtil.getDefAvatar(conversation.getUserID()) : conversation.getFaceUrl();
            LoadPicUtils.Companion.loadPortraitWithDp(ivLogo,faceUrl,40f,40f, R.drawable.core_default_user_icon);
        }
        // Only this single-conversation layout shows a name; the row and the grid show avatars
        // alone.
        tvName.setText(conversation.getShowName());
        contentLayout.addView(item);
    }

    private void addConversationGrid(List<V2TIMConversation> conversations) {
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        if (conversations!=null&&conversations.size()>0){
            // The row count is the ceiling of size over columnCount: 12 conversations give 12/5 =
            // 2 with remainder 2, so 3 rows.
            int row = conversations.size()/columnCount;
            if (conversations.size()%columnCount>0){
                row+=1;
            }
            LinearLayout[] layouts = new LinearLayout[row];
            for (int i = 0;i<row;i++){
                LayoutInflater.from(getContext()).inflate(R.layout.im_conversation_share_logo_item, null);
                // Only rows after the first get the top spacing from the dimension resource.
                int topMargin = i == 0 ?0:getContext().getResources().getDimensionPixelSize(R.dimen.im_cantact_share_row_top);
                layouts[i] = createRowLayout(topMargin);
            }
            for (int i = 0;i< conversations.size();i++){
                // Integer division puts item i in row i/5, so items 0 to 4 fill row 0, 5 to 9 fill
                // row 1, and 10 and 11 fill row 2.
                int lineIndex = i/columnCount;
                V2TIMConversation conversation = conversations.get(i);
                LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.im_conversation_share_logo_item, null);
                SimpleDraweeView ivLogo = item.findViewById(R.id.ivLogo);
                boolean isGroup = TextUtils.isEmpty(conversation.getUserID());
                if (isGroup) {
                    String faceUrl = TextUtils.isEmpty(conversation.getFaceUrl()) ? ImageUtil.getLocalGroupAvatar(conversation.getGroupID()) : conversation.getFaceUrl();
                    LoadPicUtils.Companion.loadPortraitWithDp(ivLogo,faceUrl,40f,40f, R.drawable.core_default_user_icon);
                } else {
                    String faceUrl = TextUtils.isEmpty(conversation.getFaceUrl()) ? StringUtil.getDefAvatar(conversation.getUserID()) : conversation.getFaceUrl();
                    LoadPicUtils.Companion.loadPortraitWithDp(ivLogo,faceUrl,40f,40f, R.drawable.core_default_user_icon);
                }
                layouts[lineIndex].addView(item);
            }
            // 用不可见的占位项补齐最后一行
            int childCount = layouts[row-1].getChildCount();
            // With 12 conversations the last row holds 2, so 3 placeholders are added to reach 5
            // cells. INVISIBLE, unlike GONE, keeps their space. With 10 conversations the last row
            // is already full and none are added.
            int visibleCount = childCount;
            while (visibleCount<columnCount){
                LinearLayout placeHolderView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.im_conversation_share_logo_item, null);
                placeHolderView.setVisibility(View.INVISIBLE);
                layouts[row-1].addView(placeHolderView);
                visibleCount++;
            }
            // Rows are attached only after all are filled, top to bottom in index order.
            for (int i = 0;i<row;i++){
                LinearLayout item = layouts[i];
                contentLayout.addView(item);
            }
        }
    }

    public interface OnClickListener<T> {
        void onLeftClick();

        void onRightClick();
    }
}
