/*
 * Builds a centred confirmation dialog for sharing a user's home page. It shows the owner's
 * avatar, a title and hint line, and a list of the target conversations. The constructor sets the
 * content view and onCreate finds the views and binds the buttons, so setData must run only after
 * the dialog is created, when headerAdapter and the views exist. Either button calls the matching
 * listener method, if one is set, and then dismisses.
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
import com.tool.common.entity.HomePageShareModel;
import com.tool.common.ui.decoration.UltraSpaceItemDecoration;

import java.util.List;

/**
 * @desc:分享主页弹窗选择好友
 */
public class HomePageShareToDialog extends CommonDialog {
    private SimpleDraweeView avatarView;
    private RecyclerView listView;
    private PersonHeaderAdapter headerAdapter;
    private TextView titleView;
    private TextView contentView;
    private TextView rightButton;
    private TextView leftButton;
    private Context context;
    private OnClickListener clickListener;



    public HomePageShareToDialog(Context context) {
        super(context, R.style.NoAnimDialog);
        this.context=context;
        setContentView(View.inflate(context, R.layout.dialog_im_share_home_page,null));
    }

    private void bindClickListeners(){
        rightButton.setOnClickListener(this::onRightClicked);
        leftButton.setOnClickListener(this::onLeftClicked);
    }

    private void initViews(){
        listView = findViewById(R.id.rv_list);
        rightButton=findViewById(R.id.tvRight);
        leftButton=findViewById(R.id.tvLeft);
        contentView=findViewById(R.id.tv_content);
        titleView=findViewById(R.id.tv_title);
        avatarView= findViewById(R.id.sdv_pic);
        // Items are spaced 10 dp apart, converted to pixels for the device.
        listView.addItemDecoration(new UltraSpaceItemDecoration.Builder().dividerWidth(DisplayUtil.INSTANCE.dip2px(10), 0).build());
        headerAdapter = new PersonHeaderAdapter(context);
        listView.setAdapter(headerAdapter);
    }





    /**
     * The listener runs before dismiss, and the dialog is dismissed whether or not a listener is
     * set.
     */
    private void onRightClicked(View view){
        if(clickListener!=null) clickListener.onRightClick();
        this.dismiss();
    }

    private void onLeftClicked(View view){
        if(clickListener!=null) clickListener.onLeftClick();
        this.dismiss();
    }

    @Override
    protected void initDialogAttrs(Context context) {
        super.initDialogAttrs(context);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the screen width less 60 dp, which leaves 30 dp on each side once the dialog is
        // centred.
        params.width = DisplayUtil.INSTANCE.getScreenWidth()- DisplayUtil.INSTANCE.dip2px(60);

        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindClickListeners();
    }

    public void setData(@NonNull HomePageShareModel pageInfo, List<V2TIMConversation> data){
        String pageType;
        // A bole_level above zero picks the first page-type label; null, zero or negative picks
        // the personal one. With nickname X the title reads "分享 X 的个人主页"; without a nickname it is
        // "分享" plus the label.
        if(pageInfo.getBole_level()!=null&&pageInfo.getBole_level()>0){
            pageType="伯主主页";
        }else{
            pageType="个人主页";
        }
        headerAdapter.setNewInstance(data);
        titleView.setText(TextUtils.isEmpty(pageInfo.getNickName())?"分享"+pageType:"分享 "+pageInfo.getNickName()+" 的"+pageType);
        contentView.setText("点击查看TA的"+pageType);
        avatarView.setImageURI(pageInfo.getShow_avatars());
    }


    /**
     * Only one listener is kept, and a later call replaces it. Null makes both buttons simply
     * close the dialog.
     */
    public void setOnEventClickListener(OnClickListener listener){
        clickListener=listener;
    }
    /** The right button sends; the left one closes the dialog and does nothing else by default. */
    public interface OnClickListener{
        void onRightClick();
        /**
         * Because this method has an empty default, callers need only implement onRightClick.
         */
        default void onLeftClick() {
        }
    }
}
