/*
 * A centered dialog that asks before sharing a favorited item into a chat. It shows the chat's
 * avatar and the item's title, or its image URL when there is no title. Callers must call setData
 * before the dialog is first shown, because onCreate builds the views once and reads both objects
 * when it fills them. Each of the two buttons passes the tap to the optional OnClickListener and
 * then closes the dialog. Tapping the content text opens the item's URL through SchemeUtils.
 */
package com.norvozo.app.hall.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.app.im.adapter.PersonHeaderAdapter;
import com.norvozo.ui_base_module.dialog.CommonDialog;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.norvozo.util_base_module.utils.StringUtil;
import com.tencent.qcloud.tuicore.util.ImageUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.tool.common.entity.FavoriteImageDetail;
import com.tool.common.fresco.util.LoadPicUtils;
import com.tool.common.util.SchemeUtils;

public class ExpressLetterCollectShareToDialog extends CommonDialog {
    private FavoriteImageDetail favoriteImage;
    private ChatInfo chatInfo;

    private Context context;
    private TextView rightButton;
    private TextView leftButton;
    private TextView titleView;
    private TextView contentView;
    private SimpleDraweeView headView;
    private PersonHeaderAdapter headerAdapter;
    private OnClickListener listener;

    public ExpressLetterCollectShareToDialog(Context context) {
        super(context, R.style.NoAnimDialog);
        this.context = context;
        setContentView(View.inflate(context, R.layout.dialog_im_share_collect_express_letter, null));
    }

    @Override
    protected void initDialogAttrs(Context context) {
        super.initDialogAttrs(context);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is the screen width minus 60dp, which leaves a margin on each side. For
        // example, on a 1080px-wide screen where dip2px(60) gives 180, the dialog is 900px wide.
        params.width = DisplayUtil.INSTANCE.getScreenWidth() - DisplayUtil.INSTANCE.dip2px(60);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initViews fills the view fields that bindListeners and fillData use
        // next.
        initViews();
        bindListeners();
        fillData();
    }

    private void fillData() {
        String faceUrl = "";
        // Group chats with no face URL use a local group avatar built from the chat ID. One-to-one
        // chats use StringUtil's default avatar for the same ID.
        if (TUIChatUtils.isGroupChat(chatInfo.getType())) {
            faceUrl = TextUtils.isEmpty(chatInfo.getFaceUrl()) ?
                    ImageUtil.getLocalGroupAvatar(chatInfo.getId()) :
                    chatInfo.getFaceUrl();
        } else {
            faceUrl = TextUtils.isEmpty(chatInfo.getFaceUrl()) ? StringUtil.getDefAvatar(chatInfo.getId()) :
                    chatInfo.getFaceUrl();
        }
        // The portrait is requested at 40 by 40, with core_default_user_icon passed as the
        // fallback resource.
        LoadPicUtils.Companion.loadPortraitWithDp(headView, faceUrl, 40, 40, R.drawable.core_default_user_icon);
        // The title is shown when it is non-empty. When the title is null or empty, the raw image
        // URL is shown instead.
        contentView.setText(TextUtils.isEmpty(favoriteImage.getTitle()) ? favoriteImage.getImage_url() : favoriteImage.getTitle());
    }

    private void bindListeners() {
        rightButton.setOnClickListener(view1 -> onRightClicked(view1));
        leftButton.setOnClickListener(view1 -> onLeftClicked(view1));
    }


    private void initViews() {
        rightButton = findViewById(R.id.tvRight);
        leftButton = findViewById(R.id.tvLeft);
        titleView = findViewById(R.id.tv_title);
        headView = findViewById(R.id.sdv_head);
        contentView = findViewById(R.id.tvContent);
        // The click reads favoriteImage when it fires, so it uses whatever setData stored last.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeUtils.Companion.openPage(favoriteImage.getImage_url(), getContext());
            }
        });
    }

    /**
     * The listener is optional. The callback runs first, and the dialog is dismissed either way.
     */
    private void onRightClicked(View v) {
        if (listener != null) {
            listener.onRightClick();
        }
        dismiss();
    }

    private void onLeftClicked(View v) {
        if (listener != null) {
            listener.onLeftClick();
        }
        dismiss();
    }

    /**
     * Only stores references. The views read them once, in onCreate, so calling this after the
     * first show leaves the displayed content unchanged.
     */
    public void setData(FavoriteImageDetail favoriteImageDetail, ChatInfo chatInfo) {
        this.favoriteImage = favoriteImageDetail;
        this.chatInfo = chatInfo;
    }

    /**
     * Replaces any earlier listener. Passing null makes the buttons only dismiss the dialog.
     */
    public void setOnEventClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Callback for the two buttons, invoked just before the dialog dismisses itself.
     */
    public interface OnClickListener<T> {
        void onLeftClick();

        void onRightClick();
    }
}
