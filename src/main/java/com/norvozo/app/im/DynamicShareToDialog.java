/*
 * Builds a dialog that confirms sending a community dynamic to chosen conversations. The
 * constructor inflates the layout, and onCreate binds the views and wires both buttons. setData
 * then fills the avatar list and the dynamic's preview. Each button calls the stored listener, if
 * one is set, and then dismisses the dialog.
 */
package com.norvozo.app.im;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.app.im.adapter.PersonHeaderAdapter;
import com.norvozo.ui_base_module.dialog.CommonDialog;
import com.norvozo.util_base_module.utils.DisplayUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tool.common.entity.DynamicShareModel;
import com.tool.common.ui.decoration.UltraSpaceItemDecoration;

import java.util.List;

/**
 * Asks before a dynamic of the community is sent to the chosen conversations: lists their avatars
 * and shows the dynamic's author, text and picture; the right button sends, the left one only
 * closes.
 */
public class DynamicShareToDialog extends CommonDialog {
    private RecyclerView listView;
    private PersonHeaderAdapter headerAdapter;
    private TextView titleView;
    private TextView contentView;
    private SimpleDraweeView pictureView;
    private final Context context;
    /**
     * May stay null; the buttons then only close the dialog.
     */
    private OnClickListener clickListener;

    /** Views are bound in onCreate, so setData must come after show(). */
    public DynamicShareToDialog(Context context) {
        super(context, R.style.NoAnimDialog);
        this.context = context;
        setContentView(View.inflate(context, R.layout.dialog_im_share_home_page, null));
    }

    @Override
    protected void initDialogAttrs(Context context) {
        super.initDialogAttrs(context);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Makes the dialog narrower than the screen by dip2px(60) pixels and centres it.
        params.width = DisplayUtil.INSTANCE.getScreenWidth() - DisplayUtil.INSTANCE.dip2px(60);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = findViewById(R.id.rv_list);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        pictureView = findViewById(R.id.sdv_pic);
        // Puts a horizontal gap of dip2px(10) between the avatars and no vertical gap.
        listView.addItemDecoration(new UltraSpaceItemDecoration.Builder().dividerWidth(DisplayUtil.INSTANCE.dip2px(10), 0).build());
        headerAdapter = new PersonHeaderAdapter(context);
        listView.setAdapter(headerAdapter);
        findViewById(R.id.tvRight).setOnClickListener(v -> {
            // The listener runs before dismiss, while the dialog is still showing, and the dialog
            // closes whether or not a listener is set.
            if (clickListener != null) clickListener.onRightClick();
            dismiss();
        });
        findViewById(R.id.tvLeft).setOnClickListener(v -> {
            if (clickListener != null) clickListener.onLeftClick();
            dismiss();
        });
    }

    public void setData(DynamicShareModel dynamic, List<V2TIMConversation> data) {
        // Uses an empty model for a null dynamic so the getters below have an object to read,
        // which gives the generic title and no picture.
        if (dynamic == null) {
            dynamic = new DynamicShareModel();
        }
        headerAdapter.setNewInstance(data);
        String author = dynamic.getAuthorNickName();
        // An author "A" gives the title "分享 A 的动态"; an empty author name gives the generic "分享动态".
        titleView.setText(TextUtils.isEmpty(author) ? "分享动态" : "分享 " + author + " 的动态");
        // Shows the dynamic's title when it has one and falls back to its content otherwise.
        contentView.setText(TextUtils.isEmpty(dynamic.getTitle()) ? dynamic.getContent() : dynamic.getTitle());
        if (TextUtils.isEmpty(dynamic.getSmallUrl())) {
            pictureView.setVisibility(View.GONE);
        } else {
            pictureView.setImageURI(dynamic.getSmallUrl());
        }
    }

    public void setOnEventClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    /** The right button sends; the left one closes the dialog and does nothing else by default. */
    public interface OnClickListener {
        void onRightClick();

        /**
         * Defaults to nothing, so a caller only has to implement onRightClick.
         */
        default void onLeftClick() {
        }
    }
}
